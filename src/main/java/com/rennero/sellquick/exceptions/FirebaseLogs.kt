/*
 * Sends a diagnostic report to Crashlytics when no payments are found. It logs the caller's
 * message and the names of all payments and payment groups as JSON, then records a non-fatal
 * exception.
 */
package com.rennero.sellquick.exceptions

import android.util.Log

import com.crashlytics.android.Crashlytics
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.services.gson

class FirebaseLogs(val appContext: AppContext) {

    fun noPaymentsFound(message : String) {
        try {
            val payments = appContext.paymentsRepository().findAll().map { "Name -> ${it.name}"}
            val paymentGroup = appContext.paymentGroupRepository().findAll().map { "Name -> ${it.name}" }
            Crashlytics.log(Log.ERROR, "message" , message)
            Crashlytics.log(Log.ERROR, "payments" , gson.toJson(payments))
            Crashlytics.log(Log.ERROR, "paymentGroups" , gson.toJson(paymentGroup))
            Crashlytics.logException(Throwable("No payments found"))
        } catch (exception: Exception) {
            Log.d("Exception", exception.message)
        }
    }
}
