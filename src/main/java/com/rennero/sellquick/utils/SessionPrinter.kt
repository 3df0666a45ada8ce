/*
 * Prints an end-of-session report from data supplied by the caller. printSessionReport picks a
 * page width from the connected printer's name and writes it into the shared printData map. It
 * then wraps the map with the HTML template in a PrintInputBundle, refreshes the peripherals and
 * sends the bundle to the print generator, which also opens the cash drawer. Only after that does
 * it check whether a printer is enabled. If none is, it asks the user to set one up and, on yes,
 * goes to settings by a route that depends on screen orientation. The template's placeholders and
 * sections decide which keys printData must hold.
 */
package com.rennero.sellquick.utils

import android.content.Context
import android.text.Html

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.peripherallibrary.PrintInputBundle
import com.rennero.sellquick.preferences.AppPreferences

/**
 * printSessionReport writes to printData and replaces its "width" entry, so the caller's map is
 * changed. The map should hold the template's keys, such as sessionHeader, sales, refunds,
 * netSales and cashSummary.
 */
class SessionPrinter(private val printData: MutableMap<String, Any>, private val context: Context) {

    /**
     * Chooses the report template from the stored printer name. Whatever that name is, including
     * the "none" default when nothing is stored, the result is SESSION_TEMPLATE.
     */
    private fun getTemplate(): String {
        val printerName = AppPreferences.getString(context, "printer_name", "none")
        // Names are matched ignoring case, so "ngx" and "NGX" take the same branch.
        return when {
            "NGX".equals(printerName, true) ->
                SESSION_TEMPLATE
            "Other Bluetooth Printers".equals(printerName, true) ->
                SESSION_TEMPLATE
            else -> SESSION_TEMPLATE
        }
    }

    /**
     * Builds and sends one print job, then asks for printer setup when the printer repository
     * reports no enabled printer. It must run where AppContext can supply an activity, since the
     * dialog and its strings come from it.
     */
    fun printSessionReport() {
        val appContext = AppContext.instance(context)
        val activity = appContext.activityContext()
        val peripheralController = appContext.peripheralController()
        val printGenerator = peripheralController.printGenerator()
        val template = getTemplate()
        // The width comes from the peripheral controller's printer name, not from the stored
        // preference that getTemplate reads. For example, "a4 printer" matches A4_PRINTER ignoring
        // case and gives "675px"; any other name gives "500px".
        val width = if (peripheralController.printerName().equals(A4_PRINTER, true)) A4_WIDTH else INCH_WIDTH

        // Overwrites any existing "width" so the template's {{width}} body style matches the
        // chosen paper.
        printData["width"] = width
        val printInputBundle = PrintInputBundle(printData, template)
        // The peripherals bundle is refreshed right before the job is handed to the generator.
        appContext.updatePeripheralsBundle()
        printGenerator.printAndOpenDrawer(printInputBundle)
        // This check runs after the print call, so the job is submitted even when no printer is
        // enabled. The dialog only adds a route to the settings.
        if (!appContext.printerRepository().isPrinterEnabled()) {
            // The content is HTML: a font tag, coloured with the integer from popup_content_color,
            // wraps the localized hint. The negative button has no handler of its own.
            val dialog = MaterialDialog.Builder(activity)
                    .title(activity.fetchString(R.string.printer_not_configured))
                    .content(Html.fromHtml("<font color=${ContextCompat.getColor(appContext.activityContext() , R.color.popup_content_color)}>${activity.fetchString(R.string.configure_printer_in_settings)}</font>"))
                    .positiveText(activity.fetchString(R.string.yes))
                    .negativeText(activity.fetchString(R.string.no))
                    .onPositive { _, _ ->
                        if(AppSettings.isPortrait) {
                            // In portrait, the reprint helper opens the settings fragment and is
                            // passed SESSION_SCREEN and "selectPrinter".
                            appContext.reprintHelper().initializeSettingsFragment(SESSION_SCREEN, "selectPrinter")
                        } else {
                            // In landscape, the redirect flag and redirect screen are set before
                            // the settings menu item is selected, so they are already in place
                            // when the navigation handler runs.
                            appContext.activityContext().navigationWrapper.isScreenRedirected = true
                            appContext.activityContext().navigationWrapper.reDirectedScreen = SESSION_SCREEN
                            appContext.activityContext().navigationWrapper.onNavigationItemSelected(appContext.activityContext().navigationView.menu.findItem(R.id.settings))
                        }
                    }.show()
            // Called on the dialog returned by show(), so the Yes and No labels keep the casing of
            // their string resources instead of being shown in capitals.
            dialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
            dialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
        }
    }

    /**
     * In these Mustache sections, {{#name}} renders once per item for a list and once for a truthy
     * value. It renders nothing for a missing, false or empty value, so refunds, netSales and
     * optional cash rows such as cashIn vanish when their keys are absent.
     */
    companion object {
        /**
         * Public key passed to both settings routes in the dialog's yes handler.
         */
        const val SESSION_SCREEN = "session_screen"
        /**
         * Default width for any printer other than A4_PRINTER.
         */
        private const val INCH_WIDTH = "500px"
        private const val A4_WIDTH = "675px"
        /**
         * Compared, ignoring case, with the peripheral controller's printer name.
         */
        private const val A4_PRINTER = "A4 Printer"
        private const val FEED_SIZE_FOR_AUTO_CUT = "0px"
        private const val FEED_SIZE_FOR_MANUAL_CUT = "75px"

        // Mustache template for the session report; {{width}} is filled in from printData
        private const val SESSION_TEMPLATE = "<!doctype html>\n<html lang='en' style ='width:500px'>\n\n<head>\n  <meta name=\"viewport\" id=\"view\" content=\"width=320px, minimum-scale=1.0, maximum-scale=1.0\">\n  <style>\n  body {\n    font-family: 'Arial';\n    font-size: 14px;\n   width:{{width}};\n   padding-bottom: 0px;  }\n  div.title {\n    margin-bottom: -40px;\n    text-align: center;\n  }\n  .header {\n    display: block;\n    clear: both;\n    overflow: hidden;\n    padding: 10px;\n    margin-top: 50px;\n  }\n  .grid {\n    background: white;\n    margin: 0 0 \$pad 0;\n    &: after {\n      /* Or @extend clearfix */\n      content: \"\";\n      display: table;\n      clear: both;\n    }\n  }\n  .grid[class*='col-']:last-of-type {\n    padding-right: 0;\n  }\n  * {\n    -webkit-box-sizing: border-box;\n    -moz-box-sizing: border-box;\n    box-sizing: border-box;\n  }\n  [class*='col-'] {\n    float: left;\n    padding-right: 1px;\n  }\n  /*This Column is place to display Address */\n  .col-2-3 {\n    width: 65.00%;\n  }\n  /*This Column is place to display invoice no,date  */\n  .col-1-3 {\n    text-align: left;\n    float: left;\n    width: 35.00%;\n  }\n  table {\n    width: 100%;\n    padding: 4px;\n  }\n  table th {\n    padding: 10px;\n    border-top: 2px solid black;\n    border-bottom: 2px solid black;\n  }\n  table th:first-child {\n    text-align: left;\n  }\n  table tr td,\n  table tr th {\n    font-size: 1.3em;\n  }\n  table tr td:first-child {\n    width: 30%;\n    overflow: hidden;\n    text-overflow: ellipsis;\n    white-space: nowrap;\n    max-width: 200px;\n    padding: 5px 5px 5px 10px;\n  }\n  table tr td:last-child {\n    font-size: 1.3em;\n    text-align: right;\n    width: 70%;\n  }\n  .strong {\n    font-weight: bold;\n  }\n  .total {\n    float: right;\n    font-size: 1.0em;\n  }\n  .total>h2 {\n    margin: 15px 0;\n  }\n  .header-detail > p {\n    font-size: 1.4em;\n    font-weight: bold;\n  }\n  tr.line > td {\n    border-top: 1px solid black;\n  }\n  </style>\n</head>\n\n<body>\n<b>  <!-- Title -->\n  <div class=\"title strong\">\n    <h1>Session Report</h1><newline/><newline/>\n  </div>\n\n  <!-- Session Header -->\n  {{#sessionHeader}}\n  <div class=\"header\">\n    <div class=\"grid\">\n        <div class=\"header-detail\" style= 'clear:left;font-weight:bold; padding-bottom:40px'>  \n            <span style= 'float:left;width:35%;font-size: 1.4em;font-weight: bold; '>Register</span>\n            <span style= 'float:left;width:65%;font-size: 1.4em;font-weight: bold; '>: {{registerName}}<newline/></span>\n        </div>\n        <div class=\"header-detail\" style= 'clear:left;font-weight:bold;padding-bottom:40px'>  \n            <span style= 'float:left;width:35%;font-size: 1.4em;font-weight: bold; '>User</span>\n            <span style= 'float:left;width:65%;font-size: 1.4em;font-weight: bold; '>: {{userEmail}}<newline/></span>\n        </div>\n        <div class=\"header-detail\" style= 'clear:left;font-weight:bold;padding-bottom:40px'>  \n            <span style= 'float:left;width:35%;font-size: 1.4em;font-weight: bold; '>Open time</span>\n            <span style= 'float:left;width:65%;font-size: 1.4em;font-weight: bold; '>: {{openTime}}<newline/></span>\n        </div>\n        <div class=\"header-detail\" style= 'clear:left;font-weight:bold;padding-bottom:40px'>  \n            <span style= 'float:left;width:35%;font-size: 1.4em;font-weight: bold; '>Close time</span>\n            <span style= 'float:left;width:65%;font-size: 1.4em;font-weight: bold; '>: {{closeTime}}<newline/></span>\n        </div>\n        <div class=\"header-detail\" style= 'clear:left;font-weight:bold;padding-bottom:40px'>  \n            <span style= 'float:left;width:35%;font-size: 1.4em;font-weight: bold; '>Print time</span>\n            <span style= 'float:left;width:65%;font-size: 1.4em;font-weight: bold; '>: {{printTime}}<newline/></span>\n        </div>\n    </div>\n  </div>\n  <div class=\"total\">\n    <newline/><h2>Total Sales : {{totalSales}}</h2><newline/>\n  </div>\n  {{/sessionHeader}}\n\n  <!-- Sales Details -->\n  <table cellspacing='0'>\n    <tr>\n      <th colspan=\"3\"><newline/>Sales<newline/><newline/></th>\n    </tr>\n    {{#sales}}\n    <tr>\n      <td>{{paymentName}}</td>\n      <td colspan=\"2\">{{value}}<newline/></td>\n    </tr>\n                {{#denominations}}\n                    <div class=\"sub\">\n                    <tr>\n                      <td >&emsp;<span>{{paymentName}}</span></td>\n                      <td colspan=\"2\">{{value}}<newline/></td>\n                    </tr>\n                    <div>\n                {{/denominations}}\n    {{/sales}}\n  </table>\n\n  <!-- Refund Details -->\n{{#refunds}}\n  <table cellspacing='0'>\n    <tr>\n      <th colspan=\"3\"><newline/>Refunds<newline/><newline/></th>\n    </tr>\n\n    <tr>\n      <td>{{paymentName}}</td>\n      <td colspan=\"2\">{{value}}<newline/></td>\n    </tr>\n\n  </table>\n {{/refunds}}\n{{#netSales}}\n  <!-- Net Sales -->\n  <table cellspacing='0'>\n    <tr>\n      <th colspan=\"3\"><newline/>Net Sales<newline/><newline/></th>\n    </tr>\n\n    <tr>\n      <td>{{paymentName}}</td>\n      <td colspan=\"2\">{{value}}<newline/></td>\n    </tr>\n\n  </table>\n{{/netSales}}\n  <!-- Cash Summary -->\n  <table cellspacing='0'>\n    <tr>\n      <th colspan=\"3\"><newline/>Cash Summary<newline/><newline/></th>\n    </tr>\n    {{#cashSummary}}\n    <tr>\n      <td>Opening Cash</td>\n      <td colspan=\"2\">: {{openingCash}}<newline/></td>\n    </tr>\n    <tr>\n      <td>Cash Sales</td>\n      <td colspan=\"2\">: {{cashSales}}<newline/></td>\n    </tr>\n{{#cashRefunds}}\n    <tr>\n      <td>Cash Refunds</td>\n      <td colspan=\"2\">: {{cashRefunds}}<newline/></td>\n    </tr>\n{{/cashRefunds}}\n{{#cashIn}}\n    <tr>\n      <td>Cash In</td>\n      <td colspan=\"2\">: {{cashIn}}<newline/></td>\n    </tr>\n{{/cashIn}}\n    <tr>\n      <td>Cash Out</td>\n      <td colspan=\"2\">: {{cashOut}}<newline/></td>\n    </tr>\n{{#advanceAmount}}\n    <tr>\n        <td>Advance Amount</td>\n        <td colspan=\"2\">: {{advanceAmount}}<newline/></td>\n    </tr>\n{{/advanceAmount}}\n{{#advanceReturn}}\n    <tr>\n        <td>Advance Return</td>\n        <td colspan=\"2\">: {{advanceReturn}}<newline/></td>\n    </tr>\n{{/advanceReturn}}\n{{#couponExcess}}\n    <tr class=\"strong line\">\n      <td>Excess Coupon</td>\n      <td colspan=\"2\">: {{couponExcess}}<newline/></td>\n    </tr>\n{{/couponExcess}}\n    <tr class=\"strong\">\n      <td>Expected Cash</td>\n      <td colspan=\"2\">: {{expectedCash}}<newline/></td>\n    </tr>\n    <tr class=\"strong\">\n      <td>Actual Cash</td>\n      <td colspan=\"2\">: {{actualCash}}<newline/></td>\n    </tr>\n    <tr class=\"strong\">\n      <td>{{balanceType}}</td>\n      <td colspan=\"2\">: {{balanceCash}}<newline/></td>\n    </tr>\n    {{/cashSummary}}\n  </table>\n\n\n\n\n\n</b></body>\n\n</html>"
    }


}
