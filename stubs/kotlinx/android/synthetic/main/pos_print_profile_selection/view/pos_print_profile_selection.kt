// Stand-in for kotlinx.android.synthetic.main.pos_print_profile_selection.view (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout pos_print_profile_selection): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.pos_print_profile_selection.view

import com.rennero.sellquick.R

val android.view.View.print_profile_selection_header: android.widget.LinearLayout
    get() = findViewById(R.id.print_profile_selection_header)

val android.view.View.select_profile_title: android.widget.TextView
    get() = findViewById(R.id.select_profile_title)

val android.view.View.print_profile_grid_view: android.widget.GridView
    get() = findViewById(R.id.print_profile_grid_view)

val android.view.View.close_profile_select: android.view.View
    get() = findViewById(R.id.close_profile_select)

val android.view.View.done_profile_select: android.view.View
    get() = findViewById(R.id.done_profile_select)
