// Stand-in for Anko's doAsync / uiThread (org.jetbrains.anko, anko-commons, not served by Maven Central): runs a
// task on a background pool and hands results back to the main thread while the receiver is still alive.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private object BackgroundExecutor {
    val executor: ExecutorService = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())
}

internal object MainThread {
    val handler = Handler(Looper.getMainLooper())

    fun isCurrent(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()
}

private val crashLogger = { throwable: Throwable -> throwable.printStackTrace() }

/** Runs task on the background pool; a failure goes to exceptionHandler. */
fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = crashLogger, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.executor.submit<Unit> {
        try {
            context.task()
        } catch (thr: Throwable) {
            exceptionHandler?.invoke(thr)
        }
    }
}

/** Runs f with the receiver on the main thread, unless the receiver is gone. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (MainThread.isCurrent()) {
        f(ref)
    } else {
        MainThread.handler.post { f(ref) }
    }
    return true
}
