// Stand-in for kotlinx.android.synthetic.main.search_filter_bottom_sheet.view (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout search_filter_bottom_sheet): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.search_filter_bottom_sheet.view

import com.rennero.sellquick.R

val android.view.View.apply_filter: android.widget.Button
    get() = findViewById(R.id.apply_filter)

val android.view.View.clear_filter: android.widget.Button
    get() = findViewById(R.id.clear_filter)

val android.view.View.close_filter: android.view.View
    get() = findViewById(R.id.close_filter)

val android.view.View.bill_mode: android.widget.Spinner
    get() = findViewById(R.id.bill_mode)

val android.view.View.bill_mode_layout: android.view.View
    get() = findViewById(R.id.bill_mode_layout)

val android.view.View.bill_number_filter: android.widget.EditText
    get() = findViewById(R.id.bill_number_filter)

val android.view.View.bill_number_layout: android.view.View
    get() = findViewById(R.id.bill_number_layout)

val android.view.View.contact_number_layout: android.view.View
    get() = findViewById(R.id.contact_number_layout)

val android.view.View.customer_contact_filter: android.widget.EditText
    get() = findViewById(R.id.customer_contact_filter)

val android.view.View.customer_name_filter: android.widget.EditText
    get() = findViewById(R.id.customer_name_filter)

val android.view.View.customer_name_layout: android.view.View
    get() = findViewById(R.id.customer_name_layout)

val android.view.View.end_date_layout: android.view.View
    get() = findViewById(R.id.end_date_layout)

val android.view.View.from_date_filter: android.widget.EditText
    get() = findViewById(R.id.from_date_filter)

val android.view.View.select_customer: android.widget.EditText
    get() = findViewById(R.id.select_customer)

val android.view.View.select_customer_layout: android.view.View
    get() = findViewById(R.id.select_customer_layout)

val android.view.View.start_date_layout: android.view.View
    get() = findViewById(R.id.start_date_layout)

val android.view.View.status_filter: android.widget.Spinner
    get() = findViewById(R.id.status_filter)

val android.view.View.status_layout: android.view.View
    get() = findViewById(R.id.status_layout)

val android.view.View.tender_type_filter: android.widget.Spinner
    get() = findViewById(R.id.tender_type_filter)

val android.view.View.tender_type_layout: android.view.View
    get() = findViewById(R.id.tender_type_layout)

val android.view.View.to_date_filter: android.widget.EditText
    get() = findViewById(R.id.to_date_filter)
