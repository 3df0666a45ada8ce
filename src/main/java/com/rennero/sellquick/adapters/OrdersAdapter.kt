/*
 * Shows a list of orders grouped by day, with a date separator row ahead of each group, and lets
 * the user load one order into the sales cart. The activity passes a raw order list to
 * notifyDataSetChanged(ordersList). That method rebuilds the flat orders list, switches between
 * the list and the empty placeholder, and refreshes the view. Each row's bind decides whether it
 * draws a separator or an order. Tapping an order row checks connectivity and status, then asks
 * for confirmation before fetchSelectedOrder fetches the full order and hands it back to the
 * activity.
 */
package com.rennero.sellquick.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.R
import com.rennero.sellquick.mappers.OrdersMapper
import com.rennero.sellquick.modals.OrdersActivity
import com.rennero.sellquick.utils.simpleDialog
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Covers the unchecked cast of the fetched "products" value to a list of maps in
 * fetchSelectedOrder.
 */
@Suppress("UNCHECKED_CAST")
class OrdersAdapter(val ordersActivity: OrdersActivity) : RecyclerView.Adapter<OrdersAdapter.OrdersViewHolder>() {

    /**
     * Holds separator rows and order rows together in display order. A separator map holds only
     * the "dateSeparator" key, which is how bind tells the two kinds apart.
     */
    var orders: ArrayList<HashMap<String, Any>> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrdersViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_orders_line_item, parent,false)
        return OrdersViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrdersViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    /**
     * The count includes separator rows, so it is larger than the number of orders whenever any
     * orders exist.
     */
    override fun getItemCount(): Int = orders.size

    /**
     * Rebuilds the rows from scratch and then calls the base no-argument notifyDataSetChanged. It
     * writes the reformatted date back into each input map, so the caller's maps are changed. For
     * example, orders o1 (day A), o2 (day B) and o3 (day A) become [sep A, o1, o3, sep B, o2].
     */
    fun notifyDataSetChanged(ordersList: ArrayList<HashMap<String, Any>>) {
        orders.clear()
        // Group orders by date, keeping first-seen order, and prefix each group with a separator row
        val groupByDate: MutableMap<Any?, ArrayList<HashMap<String, Any>>> = mutableMapOf()
        // The map from mutableMapOf keeps insertion order, so groups appear in the order their
        // first order was seen. Orders keep their input order within a group.
        for (order in ordersList) {
            // Grouping uses this rewritten string, so orders whose dates format to the same value
            // share one separator.
            order["orderDate"] = GftDateTimeFormatter.formatGivenDateForPattern(order["orderDate"].toString(), "yyyy-MM-dd")
            val dateList = groupByDate.getOrPut(order["orderDate"]) { arrayListOf() }
            dateList.add(order)
        }
        for ((key, value) in groupByDate) {
            val dateSeparator = HashMap<String, Any>()
            // The group key itself is stored, and bind later reads only its first ten characters.
            dateSeparator["dateSeparator"] = key!!
            orders.add(dateSeparator)
            orders.addAll(value)
        }
        // Runs before the refresh so the list's visibility matches the new contents. Any non-empty
        // input yields at least two rows, a separator and an order.
        toggleEmptyOrdersScreen()
        notifyDataSetChanged()
    }

    /**
     * Looks both views up on the activity on each call, so the activity's layout must contain both
     * ids.
     */
    private fun toggleEmptyOrdersScreen() {
        if (orders.size > 0) {
            ordersActivity.findViewById<RecyclerView>(R.id.orders_recycler_view).visibility = View.VISIBLE
            ordersActivity.findViewById<LinearLayout>(R.id.empty_orders).visibility = View.GONE
        } else {
            ordersActivity.findViewById<RecyclerView>(R.id.orders_recycler_view).visibility = View.GONE
            ordersActivity.findViewById<LinearLayout>(R.id.empty_orders).visibility = View.VISIBLE
        }
    }

    /**
     * Declared inner so rows can reach ordersActivity and the adapter's own functions.
     */
    inner class OrdersViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(order: HashMap<String, Any>) {
            // Both row kinds share one layout. Each branch sets the visibility of both parts
            // because recycled holders may have shown the other kind before.
            if (order.containsKey("dateSeparator")) {
                view.findViewById<TextView>(R.id.date_separator).visibility = View.VISIBLE
                view.findViewById<RelativeLayout>(R.id.order_row_list_container).visibility = View.GONE
                // The key must be at least ten characters long or substring throws. Those
                // characters are read as yyyy-MM-dd and shown as dd-MM-yyyy.
                view.findViewById<TextView>(R.id.date_separator).text = GftDateTimeFormatter.formatGivenDateForPattern(order["dateSeparator"].toString().substring(0, 10),
                    "yyyy-MM-dd", "dd-MM-yyyy")
            } else {
                val status = order["status"].toString()
                view.findViewById<TextView>(R.id.date_separator).visibility = View.GONE
                view.findViewById<RelativeLayout>(R.id.order_row_list_container).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.order_no).text = "Order No: " + order["orderNo"]
                view.findViewById<TextView>(R.id.additional_info).text = "Counter: " + order["registerName"]
                val salesman = OrdersMapper.getSalesman(order)
                // A missing salesman shows "Sales Person: -".
                view.findViewById<TextView>(R.id.sales_person_detail).text = "Sales Person:" + (salesman?.repName ?: " -")
                view.findViewById<TextView>(R.id.reference_number).text = getOrderRefNo(order)
                view.findViewById<TextView>(R.id.amount).text = GftCurrencyFormatter.format(order["totalAmount"].toString())

                when {
                    // Status is matched against the app's string resources, and each known status
                    // gets its own label text and coloured background.
                    status == ordersActivity.fetchString(R.string.partial_supply) -> {
                        view.findViewById<TextView>(R.id.status).text = ordersActivity.fetchString(R.string.partial_supply)
                        view.findViewById<TextView>(R.id.status).background = ContextCompat.getDrawable(view.context, R.drawable.status_left_yellow)
                    }
                    status == ordersActivity.fetchString(R.string.pending) -> {
                        view.findViewById<TextView>(R.id.status).text = ordersActivity.fetchString(R.string.pending)
                        view.findViewById<TextView>(R.id.status).background = ContextCompat.getDrawable(view.context, R.drawable.status_left_green)
                    }
                    status == ordersActivity.fetchString(R.string.deleted_or_expired) -> {
                        view.findViewById<TextView>(R.id.status).text = ordersActivity.fetchString(R.string.deleted_or_expired)
                        view.findViewById<TextView>(R.id.status).background = ContextCompat.getDrawable(view.context, R.drawable.status_left_red)
                    }
                }
            }
            // Registered on every bind so the lambda captures the order now in this holder.
            // Separator rows hide this container, so only order rows take taps.
            view.findViewById<RelativeLayout>(R.id.order_row_list_container).onClick {
                // Without a connection the tap stops here with a toast, before any dialog appears.
                if (!ordersActivity.appContext.appSettings().isInternetConnected()) {
                    ordersActivity.toast.alertToast("Please check your internet connection")
                    return@onClick
                } else if (order["status"].toString() == "Deleted/Expired") {
                    ordersActivity.simpleDialog("Cannot convert Deleted/Expired Order to Sale",
                            "You cannot convert Deleted/Expired Order ${order["orderNo"]} to Sale")
                } else
                    ordersActivity.run { promptLoadingOrderToCart(order) }
            }
        }

        private fun getOrderRefNo(order: HashMap<String, Any>): String {
            // A null or empty reference number is shown as "Reference No : 0".
            return if (order["orderRefNo"] != null && order["orderRefNo"] != "")
                "Reference No : " + order["orderRefNo"] else "Reference No : 0"
        }
    }

    /**
     * The order's "id" must be an Int or the cast throws before the request starts. On success it
     * takes the first result, dismisses the HUD, and runs runOrderValidations on its products. The
     * validation callback sets the whole order as the "order" extra with result code 5997 and
     * finishes the activity.
     */
    private fun fetchSelectedOrder(order: HashMap<String, Any>) {
        ordersActivity.run {
            spinner.setAndShowHud("Please Wait", "Fetching Order ${order["orderNo"]}...")
            ordersService.fetchById(ordersBaseUrl, order["id"] as Int, {
                val orderDetails = it[0]
                println("GET->orders: $orderDetails")
                val products = orderDetails["products"] as ArrayList<HashMap<String, Any>>
                spinner.dismissHud()
                runOrderValidations(products) {
                    Intent().apply { putExtra("order", orderDetails); setResult(5997, this) }.also { finish() }
                }
            }, {
                // On failure the HUD switches to a failure result showing the error's message.
                spinner.updateResultHud("Failure", 1000, "Failed to fetch Order ${order["orderNo"]}", it.message)
            })
        }
    }

    /**
     * Nothing is fetched until the user presses LOAD. CANCEL just closes the dialog.
     */
    internal fun promptLoadingOrderToCart(order: HashMap<String, Any>) {
        MaterialDialog.Builder(ordersActivity).title("Load Order ${order["orderNo"]} to Sales Cart")
            .content("Do you want to load Order ${order["orderNo"]} to Sale ?")
            .onPositive { _, _ -> fetchSelectedOrder(order) }
            .positiveText("LOAD")
            .negativeText("CANCEL")
            .positiveColorRes(R.color.colorAccent)
            .negativeColorRes(R.color.colorSecondaryAccent)
            .show()
            .also {
                // Runs after show(), once the action buttons exist, so their labels are not forced
                // to all caps.
                it.getActionButton(DialogAction.POSITIVE).isAllCaps = false
                it.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
            }
    }

}
