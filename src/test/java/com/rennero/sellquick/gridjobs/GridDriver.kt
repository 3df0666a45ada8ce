package com.rennero.sellquick.gridjobs

import android.view.View
import android.widget.TextView
import com.rennero.sellquick.start.ScreenDriver
import org.robolectric.shadows.ShadowToast

/** Taps the product tile (its card) that shows [name], as a finger on the tile would. */
fun ScreenDriver.tapTile(name: String, long: Boolean = false) {
    val label = views().firstOrNull { it is TextView && it.text.toString() == name && idName(it) == "product_name" }
            ?: throw IllegalArgumentException("no tile $name")
    var card: View? = label
    while (card != null && idName(card) != "product_card") card = card.parent as? View
    // the grid drops a second tap within a second
    settle(1100)
    if (long) card!!.performLongClick() else card!!.performClick()
    settle()
}

/** Opens the session the sales screen asks for before the first sale, with [cash] as the opening cash. */
fun ScreenDriver.openSession(cash: String) {
    type("session_dialog_amount", cash)
    click("session_dialog_ok")
}

fun ScreenDriver.lastToast(): String? = ShadowToast.getTextOfLatestToast()

private fun idName(v: View): String = if (v.id == View.NO_ID) "" else try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }

/** Taps the row of the shown list that reads [text], as a finger on the row would. */
fun ScreenDriver.pickRow(text: String) {
    val label = views().firstOrNull { it is TextView && it.text.toString().contains(text) }
            ?: throw IllegalArgumentException("no row $text")
    var row: View = label
    while (row.parent !is android.widget.AdapterView<*>) row = row.parent as View
    val list = row.parent as android.widget.AdapterView<*>
    val position = list.getPositionForView(row)
    // lists that handle the tap on the row itself have no item listener
    if (list.onItemClickListener != null) list.performItemClick(row, position, list.getItemIdAtPosition(position)) else row.performClick()
    settle()
}

/** Types [text] into the sales screen's search bar (opened first), and submits it when [submit]. */
fun ScreenDriver.search(text: String, submit: Boolean) {
    val searchView = views().filterIsInstance<androidx.appcompat.widget.SearchView>().first()
    if (searchView.isIconified) click("search_button")
    searchView.setQuery(text, submit)
    settle()
}

/** The sales screen under the other screens. */
val ScreenDriver.sales: com.rennero.sellquick.mvvm.sales.SalesActivity
    get() = activities.filterIsInstance<com.rennero.sellquick.mvvm.sales.SalesActivity>().single()

/** The cart's lines as name, SKU number and price. */
fun ScreenDriver.cartLines(): List<Triple<String?, String?, Double>> =
        sales.shoppingCartFragment.cart.values.map { Triple(it.productSku.name, it.productSku.skuNo, it.productSku.price) }

/** Animations end at once, as with the animator duration scale off in a device's developer options. */
fun animationsOff() {
    android.animation.ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
}
