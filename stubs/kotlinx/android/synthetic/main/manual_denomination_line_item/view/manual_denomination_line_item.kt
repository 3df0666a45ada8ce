// Stand-in for kotlinx.android.synthetic.main.manual_denomination_line_item.view (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout manual_denomination_line_item): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.manual_denomination_line_item.view

import com.rennero.sellquick.R

val android.view.View.add_line_item: android.view.View
    get() = findViewById(R.id.add_line_item)

val android.view.View.manual_denomination_value: android.widget.EditText
    get() = findViewById(R.id.manual_denomination_value)

val android.view.View.manual_denomination_value_layout: com.google.android.material.textfield.TextInputLayout
    get() = findViewById(R.id.manual_denomination_value_layout)

val android.view.View.manual_quantity_value: android.widget.EditText
    get() = findViewById(R.id.manual_quantity_value)

val android.view.View.manual_quantity_value_layout: com.google.android.material.textfield.TextInputLayout
    get() = findViewById(R.id.manual_quantity_value_layout)

val android.view.View.total: android.widget.EditText
    get() = findViewById(R.id.total)
