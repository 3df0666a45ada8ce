/*
 * Process-wide holder of the print tool's state: the contexts and orientation set by initialize,
 * the bill type set by updateExtraBundle, and the print data kept in one PrintToolRepository.
 * Callers reach it through getInstance, which creates the instance on first use.
 */
package com.example.printtoollibrary

import android.content.Context

import com.example.printtoollibrary.repositories.PrintToolRepository

/**
 * Single entry of the print tool: keeps the screens it draws for and the print data of the bill
 * type being printed.
 */
class PrintToolController private constructor() {

    /**
     * Because this is lateinit, reading it before initialize or updateContext has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityContext: Context
    var applicationContext: Context? = null
    var orientation: Int = 0
    var billType: String = ""
    private val printToolRepository = PrintToolRepository()

    fun initialize(activityContext: Context, orientation: Int, applicationContext: Context?) {
        this.orientation = orientation
        updateContext(activityContext, applicationContext)
    }

    fun updateContext(activityContext: Context, applicationContext: Context?) {
        this.activityContext = activityContext
        this.applicationContext = applicationContext
    }

    fun updatePrintToolData(printToolData: Map<String, Any>) {
        printToolRepository.updatePrintToolData(printToolData)
    }

    fun updateExtraBundle(billType: String) {
        this.billType = billType
    }

    fun printToolRepository(): PrintToolRepository = printToolRepository

    companion object {
        private var instance: PrintToolController? = null

        @JvmStatic
        fun getInstance(): PrintToolController {
            // The instance is created lazily on the first call, and later calls return the same
            // one, so state set by one caller is seen by all.
            if (instance == null) instance = PrintToolController()
            return instance!!
        }
    }
}
