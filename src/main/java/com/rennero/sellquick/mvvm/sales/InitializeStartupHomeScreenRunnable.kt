package com.rennero.sellquick.mvvm.sales

/**
 * Posted to the start-up handler thread; the home screen itself is set up on the UI thread since it
 * replaces fragments and the title.
 */
internal class InitializeStartupHomeScreenRunnable(private val activity: SalesActivity) : Runnable {
    override fun run() {
        activity.runOnUiThread { activity.initializeHomeScreen() }
    }
}
