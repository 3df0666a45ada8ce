package com.rennero.sellquick.settingsjobs

import java.security.Permission

/** What System.exit(status) would have done, stopped before it ends the test's JVM. */
class ExitTrapped(val status: Int) : SecurityException("System.exit($status)")

/**
 * Runs [block] and stops the System.exit the app calls to restart itself (its process would end there);
 * returns the stopped exit, or null when the block did not call it.
 */
@Suppress("DEPRECATION")
fun trapExit(block: () -> Unit): ExitTrapped? {
    val previous = System.getSecurityManager()
    System.setSecurityManager(object : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
        override fun checkExit(status: Int) = throw ExitTrapped(status)
    })
    try {
        block()
        return null
    } catch (e: Throwable) {
        return generateSequence(e) { it.cause }.filterIsInstance<ExitTrapped>().firstOrNull() ?: throw e
    } finally {
        System.setSecurityManager(previous)
    }
}
