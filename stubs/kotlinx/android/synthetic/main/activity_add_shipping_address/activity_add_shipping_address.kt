// Stand-in for kotlinx.android.synthetic.main.activity_add_shipping_address (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout activity_add_shipping_address): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.activity_add_shipping_address

import com.rennero.sellquick.R

val android.app.Activity.cancel: android.view.View
    get() = findViewById(R.id.cancel)

val android.app.Activity.done: android.view.View
    get() = findViewById(R.id.done)

val android.app.Activity.customer_address1: android.widget.EditText
    get() = findViewById(R.id.customer_address1)

val android.app.Activity.customer_address2: android.widget.EditText
    get() = findViewById(R.id.customer_address2)

val android.app.Activity.customer_email: android.widget.EditText
    get() = findViewById(R.id.customer_email)

val android.app.Activity.customer_mobile: android.widget.EditText
    get() = findViewById(R.id.customer_mobile)

val android.app.Activity.customer_name: android.widget.EditText
    get() = findViewById(R.id.customer_name)

val android.app.Activity.pin_code: android.widget.EditText
    get() = findViewById(R.id.pin_code)
