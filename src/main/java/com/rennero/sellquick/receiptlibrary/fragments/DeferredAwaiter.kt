/*
 * Suspends until each listed deferred completes, awaiting them in list order.
 */
package com.rennero.sellquick.receiptlibrary.fragments

import kotlinx.coroutines.experimental.Deferred

internal class DeferredAwaiter(private val deferredList: List<Deferred<*>>) {

    suspend fun await() {
        deferredList.forEach { it.await() }
    }
}
