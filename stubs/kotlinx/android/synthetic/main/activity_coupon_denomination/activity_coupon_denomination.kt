// Stand-in for kotlinx.android.synthetic.main.activity_coupon_denomination (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout activity_coupon_denomination): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.activity_coupon_denomination

import com.rennero.sellquick.R

val android.app.Activity.denomination_list: android.widget.LinearLayout
    get() = findViewById(R.id.denomination_list)

val android.app.Activity.denomination_total_amount: android.widget.TextView
    get() = findViewById(R.id.denomination_total_amount)

val android.app.Activity.description_label: android.widget.TextView
    get() = findViewById(R.id.description_label)

val android.app.Activity.header_text: android.widget.TextView
    get() = findViewById(R.id.header_text)

val android.app.Activity.quantity_label: android.widget.TextView
    get() = findViewById(R.id.quantity_label)

val android.app.Activity.value_label: android.widget.TextView
    get() = findViewById(R.id.value_label)
