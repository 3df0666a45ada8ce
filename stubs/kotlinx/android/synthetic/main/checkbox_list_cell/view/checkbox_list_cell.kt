// Stand-in for kotlinx.android.synthetic.main.checkbox_list_cell.view (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout checkbox_list_cell): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.checkbox_list_cell.view

import com.rennero.sellquick.R

val android.view.View.checkbox: android.widget.CheckBox
    get() = findViewById(R.id.checkbox)

val android.view.View.textLabel: android.widget.TextView
    get() = findViewById(R.id.textLabel)
