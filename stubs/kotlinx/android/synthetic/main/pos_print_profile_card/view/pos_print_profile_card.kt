// Stand-in for kotlinx.android.synthetic.main.pos_print_profile_card.view (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout pos_print_profile_card): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.pos_print_profile_card.view

import com.rennero.sellquick.R

val android.view.View.description: android.widget.TextView
    get() = findViewById(R.id.description)

val android.view.View.imageView: android.widget.ImageView
    get() = findViewById(R.id.imageView)

val android.view.View.print_card: android.view.View
    get() = findViewById(R.id.print_card)

val android.view.View.checkbox: android.widget.CheckBox
    get() = findViewById(R.id.checkbox)
