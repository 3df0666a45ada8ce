// Stand-in for kotlinx.android.synthetic.main.activity_bill_cancel_reason (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout activity_bill_cancel_reason): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.activity_bill_cancel_reason

import com.rennero.sellquick.R

val android.app.Activity.bill_cancel_header: android.widget.TextView
    get() = findViewById(R.id.bill_cancel_header)

val android.app.Activity.header_cancel: android.view.View
    get() = findViewById(R.id.header_cancel)

val android.app.Activity.header_done: android.view.View
    get() = findViewById(R.id.header_done)

val android.app.Activity.manual_reason: android.widget.EditText
    get() = findViewById(R.id.manual_reason)

val android.app.Activity.reason_selection: android.widget.AutoCompleteTextView
    get() = findViewById(R.id.reason_selection)
