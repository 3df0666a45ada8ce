// Stand-in for kotlinx.android.synthetic.main.activity_orders (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout activity_orders): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.activity_orders

import com.rennero.sellquick.R

val android.app.Activity.advancedSearch: android.view.View
    get() = findViewById(R.id.advancedSearch)

val android.app.Activity.cancel: android.view.View
    get() = findViewById(R.id.cancel)

val android.app.Activity.invoiceEditText: android.widget.EditText
    get() = findViewById(R.id.invoiceEditText)

val android.app.Activity.orders_recycler_view: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.orders_recycler_view)

val android.app.Activity.searchInvoiceButton: android.view.View
    get() = findViewById(R.id.searchInvoiceButton)
