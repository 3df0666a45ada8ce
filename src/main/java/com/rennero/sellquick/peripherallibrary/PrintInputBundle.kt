/*
 * Carries one print or e-mail request: template data, template, layout parameters and flags for
 * printing, mailing and the drawer.
 */
package com.rennero.sellquick.peripherallibrary

data class PrintInputBundle(
    var printData: MutableMap<String,Any>,
    var printTemplate: String,
    var additionalParameters: MutableMap<String,Any> = HashMap(),
    var shouldPrint: Boolean = true,
    var isEmailInvoice: Boolean = false,
    var openCashDrawer : Boolean?=false
)
