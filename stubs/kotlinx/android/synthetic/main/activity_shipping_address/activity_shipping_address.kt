// Stand-in for kotlinx.android.synthetic.main.activity_shipping_address (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout activity_shipping_address): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.activity_shipping_address

import com.rennero.sellquick.R

val android.app.Activity.add_new_address: android.view.View
    get() = findViewById(R.id.add_new_address)

val android.app.Activity.cancel: android.view.View
    get() = findViewById(R.id.cancel)

val android.app.Activity.empty_add_address: android.view.View
    get() = findViewById(R.id.empty_add_address)

val android.app.Activity.empty_list_layout: android.view.View
    get() = findViewById(R.id.empty_list_layout)

val android.app.Activity.list_layout: android.view.View
    get() = findViewById(R.id.list_layout)

val android.app.Activity.shipping_address_list: android.widget.ListView
    get() = findViewById(R.id.shipping_address_list)
