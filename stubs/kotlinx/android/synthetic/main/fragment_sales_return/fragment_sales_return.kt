// Stand-in for kotlinx.android.synthetic.main.fragment_sales_return (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout fragment_sales_return): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.fragment_sales_return

import com.rennero.sellquick.R

val androidx.fragment.app.Fragment.advancedSearch: android.view.View
    get() = requireView().findViewById(R.id.advancedSearch)

val androidx.fragment.app.Fragment.billListRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.billListRecyclerView)

val androidx.fragment.app.Fragment.searchView: androidx.appcompat.widget.SearchView
    get() = requireView().findViewById(R.id.searchView)
