/*
 * Bridges callback code to coroutines: it suspends until the given function resumes the passed
 * continuation with a Boolean.
 */
package com.rennero.sellquick.utils

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

suspend fun runSuspendingFunction(function: (Continuation<Boolean>) -> Any?): Boolean {
  return suspendCoroutine { continuation -> function(continuation) }
}
