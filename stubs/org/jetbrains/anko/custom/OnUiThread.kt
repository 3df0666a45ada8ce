// Stand-in for org.jetbrains.anko.custom.onUiThread (Anko, not served by Maven Central): runs f on the main thread.
package org.jetbrains.anko.custom

import android.content.Context
import android.os.Handler
import android.os.Looper

fun Context.onUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        f()
    } else {
        Handler(Looper.getMainLooper()).post { f() }
    }
}
