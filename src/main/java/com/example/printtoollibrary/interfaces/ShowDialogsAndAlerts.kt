package com.example.printtoollibrary.interfaces

/**
 * Lets the print tool show progress, toasts and questions through the app's own widgets.
 */
interface ShowDialogsAndAlerts {
    fun showHUD(title: String)
    fun hideHUD()
    fun showAlertToast(content: String)
    fun showDialog(title: String, content: String, positiveButtonText: String, negativeButtonText: String, shouldPositiveButtonBeRed: Boolean, completionHandler: CompletionHandler)
}
