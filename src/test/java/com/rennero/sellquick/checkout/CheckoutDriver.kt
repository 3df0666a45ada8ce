package com.rennero.sellquick.checkout

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rennero.sellquick.R
import com.rennero.sellquick.gridjobs.tapTile
import com.rennero.sellquick.start.ScreenDriver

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
