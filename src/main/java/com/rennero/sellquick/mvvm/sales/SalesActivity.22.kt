package com.rennero.sellquick.mvvm.sales

import com.rennero.sellquick.AppContext

/**
 * Functionalities are reset before restartApplication runs, in that order.
 */
fun SalesActivity.restart() {
    AppContext.instance(this)
        .resetFunctionalities()
        .restartApplication(this)
}
