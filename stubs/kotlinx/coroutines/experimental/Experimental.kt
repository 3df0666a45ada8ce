// Stand-in for kotlinx.coroutines.experimental (the pre-1.0 coroutines API, not served any more): launch, async,
// runBlocking, Deferred and CommonPool as a thin layer over kotlinx-coroutines. As in that API, launch and async
// start coroutines with no parent job.
@file:OptIn(DelicateCoroutinesApi::class)

package kotlinx.coroutines.experimental

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async as asyncCoroutine
import kotlinx.coroutines.launch as launchCoroutine
import kotlinx.coroutines.runBlocking as runBlockingCoroutine
import kotlin.coroutines.EmptyCoroutineContext

typealias Deferred<T> = kotlinx.coroutines.Deferred<T>

typealias Job = kotlinx.coroutines.Job

/** The shared background pool. */
val CommonPool: CoroutineDispatcher = Dispatchers.Default

fun launch(context: CoroutineContext = Dispatchers.Default, block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launchCoroutine(context, block = block)

fun <T> async(context: CoroutineContext = Dispatchers.Default, block: suspend CoroutineScope.() -> T): Deferred<T> =
    GlobalScope.asyncCoroutine(context, block = block)

fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T =
    runBlockingCoroutine(context, block)
