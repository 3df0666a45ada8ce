// Stand-in for kotlinx.android.synthetic.main.fragment_supported_printers.view (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout fragment_supported_printers): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.fragment_supported_printers.view

import com.rennero.sellquick.R

val android.view.View.cancel: android.view.View
    get() = findViewById(R.id.cancel)

val android.view.View.titlebar_heading: android.widget.TextView
    get() = findViewById(R.id.titlebar_heading)

val android.view.View.empty_screen_logo: android.widget.ImageView
    get() = findViewById(R.id.empty_screen_logo)
