/*
 * Sets up the app process at startup. It fixes the screen orientation, publishes the instance as a
 * static context and initializes Realm. It streams logcat to a per-launch file, registers
 * Crashlytics with its core disabled, and installs an uncaught-exception handler that posts to
 * sam. onCreate saves the previous default handler before installing its own, because the new
 * handler forwards every crash to that saved one.
 */
package com.rennero.sellquick

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Environment

import androidx.multidex.MultiDexApplication

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.postAndPrintStackTrace

import io.fabric.sdk.android.Fabric
import io.realm.Realm

import java.io.File
import java.io.IOException
import java.util.Date

class MainApplication : MultiDexApplication() {

    private var mDefaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    companion object {
        @JvmStatic
        lateinit var fragmentApplicationContext: MainApplication
        @JvmName("fragmentApplicationContextOf")
        fun getFragmentApplicationContext() = fragmentApplicationContext
        val date: Date = Date()
        /**
         * Built once when the companion loads, so each process launch writes to a new timestamped
         * file.
         */
        val CURRENT_LOG_FILE_NAME = "SQ_LOG_" + GftDateTimeFormatter.formatGivenDateForPattern(date.getTime(), "dd_MM_yyyy_HH_mm_ss") + "-ne.txt"
    }

    private fun isExternalStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state
    }

    override fun onCreate() {
        super<MultiDexApplication>.onCreate()
        initializeOrientation()
        fragmentApplicationContext = this
        Realm.init(this)
        initErrorHandling()
        AppPreferences.putBoolean(applicationContext, "app_started_first_time", true)

        //This is to log exception to sam
        mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(mCaughtExceptionHandler)
    }

    private fun initializeOrientation() {
        // Devices whose is_mobile resource is true are locked to portrait; all others use the
        // stored or device orientation.
        AppConstants.SELLQUICK_ORIENTATION = if(getApplicationContext().getResources().getBoolean (R.bool.is_mobile)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else getOrientation()
    }

    private fun getOrientation(): Int {
        var deviceOrientaion = resources.configuration.orientation
        // Reverse landscape is folded into landscape, so only the two plain values reach the
        // preference lookup.
        if (deviceOrientaion == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            deviceOrientaion = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        //Any orientation other than landscape or portrait is sent as landscape
        if (deviceOrientaion == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || deviceOrientaion == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            //DO NOTHING
        } else {
            deviceOrientaion = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // The device value is only the fallback when nothing is stored; a stored choice overrides
        // it.
        var selectedOrientation = AppPreferences.getInteger(applicationContext, "SELECTED_ORIENTATION", deviceOrientaion)
        //-100 selects the device orientation
        if (selectedOrientation == SettingsActivity.AUTO_ORIENTATION) selectedOrientation = deviceOrientaion
        return selectedOrientation
    }

    private fun initErrorHandling() {
        // The file logging runs before Fabric is set up.
        initErrorLoggingToFile()
        initFabric()
    }

    private fun initErrorLoggingToFile() {
        // Without mounted external storage, no log file is written for this launch.
        if (!isExternalStorageWritable()) {
            return
        }
        var systemDirectory = File(AppConstants.SELLQUICK_LOG_DIRECTORY)

        //For android versions above lollipop
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Above Lollipop, the app-specific external files directory replaces the fixed path.
            systemDirectory = File(getExternalFilesDir(null).toString() + "/SystemFilesSQ")
        }

        val logFile = File(systemDirectory, CURRENT_LOG_FILE_NAME)

        // mkdir creates only the last directory level.
        if (!systemDirectory.exists()) systemDirectory.mkdir()

        try {
            //clear previous logs
            Runtime.getRuntime().exec("logcat -c")
            // Clearing first keeps older output out of the new file; the filter passes every level
            // for the app label tag.
            Runtime.getRuntime().exec("logcat -f " + logFile + " " + applicationInfo.loadLabel(packageManager) + ":V")
        } catch (e: IOException) {
            // A failed exec is only reported, so startup continues without a log file.
            postAndPrintStackTrace(e)
        }

    }

    private fun initFabric() {
        // The core is built disabled, so the kit is registered without its crash reporting.
        val crashlyticsKit = Crashlytics.Builder()
                .core(CrashlyticsCore.Builder().disabled(true).build())
                .build()
        Fabric.with(this, crashlyticsKit)
    }

    /**
     * This is to log exception to sam
     */
    private val mCaughtExceptionHandler = object : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            val bugReportData = AnalyticsUtils.buildErrorMessage(throwable)
            AnalyticsUtils.postLogToSam(bugReportData.first, bugReportData.second, true, false)
            // Forwarding keeps the previous handler's handling after the report is posted.
            mDefaultUncaughtExceptionHandler!!.uncaughtException(thread, throwable)
        }
    }
}
