// Stand-in for kotlinx.android.synthetic.main.activity_slab_details (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout activity_slab_details): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.activity_slab_details

import com.rennero.sellquick.R

val android.app.Activity.cancel: android.view.View
    get() = findViewById(R.id.cancel)

val android.app.Activity.slab_items_list: android.widget.ListView
    get() = findViewById(R.id.slab_items_list)
