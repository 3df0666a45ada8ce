// Stand-in for kotlinx.android.synthetic.main.fragment_offer_selection (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout fragment_offer_selection): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.fragment_offer_selection

import com.rennero.sellquick.R

val android.app.Fragment.cancel: android.view.View
    get() = view.findViewById(R.id.cancel)

val android.app.Fragment.header_view: android.view.View
    get() = view.findViewById(R.id.header_view)

val android.app.Fragment.offer_recycler_view: androidx.recyclerview.widget.RecyclerView
    get() = view.findViewById(R.id.offer_recycler_view)

val android.app.Fragment.submit: android.view.View
    get() = view.findViewById(R.id.submit)
