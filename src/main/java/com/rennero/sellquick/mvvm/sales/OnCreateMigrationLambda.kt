/*
 * Zero-argument function that asks the app context to perform its object migration, handing it a
 * Runnable that initializes the activity.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.sellquick.utils.postAndPrintStackTrace

internal class OnCreateMigrationLambda(private val activity: SalesActivity) : () -> Unit {
    override fun invoke() = migrate()

    private fun migrate() {
        activity.appContext.performObjectMigration(Runnable {
            // Exceptions from initialize are reported and swallowed, so they do not propagate out
            // of the Runnable.
            try {
                activity.initialize()
            } catch (e: Exception) {
                e.postAndPrintStackTrace()
            }
        })
    }
}
