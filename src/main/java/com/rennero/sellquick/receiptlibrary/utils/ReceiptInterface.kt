/*
 * Declares the receipt operations a host supplies: loading input data, saving and completing
 * receipts through a callback, hiding menus, printing an HTML JSON string with printer settings,
 * and refreshing reprint data.
 */
package com.rennero.sellquick.receiptlibrary.utils

import android.view.Menu

import com.rennero.sellquick.atslibrary.CompletionHandler

interface ReceiptInterface {

    fun initializeData(inputParams: HashMap<String, Any>)
    fun saveReceipt(receiptMap: HashMap<String, Any>)
    fun resetReceiptsCartMode()
    fun receiptComplete(receiptMap: HashMap<String, Any>, completionHandler: CompletionHandler<HashMap<String, Any>>)
    fun hideReceiptMenus(menu: Menu)
    fun printReceipts(printHTMLJson: String, printerMap: Map<String, Any?>, printType: String)
    fun updateReprintData()

}
