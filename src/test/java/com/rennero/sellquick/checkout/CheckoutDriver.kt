package com.rennero.sellquick.checkout

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rennero.sellquick.R
import com.rennero.sellquick.start.ScreenDriver

private fun idName(v: View): String = if (v.id == View.NO_ID) "" else try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }

/** Taps the product tile (its card) that shows [name], as a finger on the tile would. */
fun ScreenDriver.tapTile(name: String) {
    val label = views().firstOrNull { it is TextView && it.text.toString() == name && idName(it) == "product_name" }
            ?: throw IllegalArgumentException("no tile $name")
    var card: View? = label
    while (card != null && idName(card) != "product_card") card = card.parent as? View
    // the grid drops a second tap within a second
    settle(1100)
    card!!.performClick()
    settle()
}

/** Switches the sales screen's bottom bar to [item] (R.id.cart_view or R.id.products_view). */
fun ScreenDriver.bottomBar(item: Int) {
    top!!.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = item
    settle()
}

/**
 * From the signed-in sales screen: taps the product tile (the first tap asks for the session, opened
 * with 500 as opening cash, and the product goes to the cart), opens the cart's checkout and pays
 * the whole amount in cash.
 */
fun ScreenDriver.sellForCash(product: String) {
    tapTile(product)
    type("session_dialog_amount", "500")
    click("session_dialog_ok")
    bottomBar(R.id.cart_view)
    click("pay")
    click("Cash")
    click("checkout_cart_pay_button")
    settle(5000)
}
