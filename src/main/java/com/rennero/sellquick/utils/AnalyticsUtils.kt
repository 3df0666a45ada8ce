package com.rennero.sellquick.utils

import com.crashlytics.android.Crashlytics

fun Throwable.postAndPrintStackTrace() {
  printStackTrace()
  Crashlytics.logException(this)
  AnalyticsUtils.postLogToSam(
      errorHeading = this.toString() + " || " + this.stackTrace.toString(),
      errorBody = this.stackTrace.toString() + " Caused by: " + this.cause?.stackTrace?.toString())
}

/**
 * Exception receivers resolve to this overload, so nothing goes through postLogToSam.
 */
fun Exception.postAndPrintStackTrace() {
  printStackTrace()
  Crashlytics.logException(this)
}
