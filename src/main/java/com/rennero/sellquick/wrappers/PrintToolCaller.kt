/*
 * Builds a bill layout from the print profile and field data held in ProductHolder, then renders
 * it to a bitmap, prints it and can save it as a PDF. initializeDataForPrintToolCall must run
 * first. It reads the first bill entry, sets up a CustomView with the invoice number, print type,
 * fonts, email flags and the mapped profile and fields, then binds the print generator and returns
 * analytics values. makePrintDesignAndPrint then shows a progress HUD when a printer is enabled
 * and sets up the web view client. After that it converts the view to a bitmap, saves and prints
 * it, and loads it into the web view.
 */
package com.rennero.sellquick.wrappers

import android.os.Handler
import android.graphics.Typeface

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.example.printtoollibrary.interfaces.CompletionHandler
import com.example.printtoollibrary.interfaces.ShowDialogsAndAlerts
import com.example.printtoollibrary.models.PrintModel
import com.example.printtoollibrary.printDesigner.CustomView
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintFieldDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail
import com.rennero.sellquick.mappers.PrintToolMapper
import com.rennero.sellquick.peripherallibrary.PrintGenerator
import com.rennero.sellquick.utils.ProductHolder

class PrintToolCaller(var appContext: AppContext) {
    /**
     * Must be assigned before initializeDataForPrintToolCall, which reads it; otherwise that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var printType: String
    private lateinit var printToolData: MutableMap<String, Any>
    /**
     * The same map instance is returned on every call, and its fixed keys are overwritten each
     * time.
     */
    private var printDataForAnalytics = HashMap<String, String>()
    lateinit var customView: CustomView
    private lateinit var printGenerator: PrintGenerator
    var customerEmail = ""

    private lateinit var printModel: PrintModel

    private lateinit var printProfileDetail: List<PrintProfileDetail>
    private lateinit var printFieldDetail: List<PrintFieldDetail>
    var isCallFromEmailInvoice = false
    var isEmailInvoiceEnabled = false
    /**
     * Evaluated once at construction, so it holds the spinner of the activity context at that
     * moment, while makePrintDesignAndPrint sometimes looks the spinner up again.
     */
    val nullSafeSpinner = appContext.activityContext().nullSafeSpinner
    fun initializeDataForPrintToolCall(invoiceNo: String): HashMap<String, String> {

        printModel = ProductHolder.instance().printModel
        printToolData = ProductHolder.instance().printToolData
        // Only the first bill entry is used, and first() throws NoSuchElementException if the
        // shared map is empty.
        val billName = printToolData.keys.first()
        // Unchecked casts: a value of another type fails here or later with ClassCastException.
        val data = printToolData[billName] as MutableMap<String, Any>
        printProfileDetail = (data["PrintProfileDetail"]) as List<PrintProfileDetail>
        printFieldDetail = (data["PrintFieldDetail"]) as List<PrintFieldDetail>

        val printProfile = PrintToolMapper.mapPrintProfileDetail(printProfileDetail)
        val printFields = PrintToolMapper.mapPrintFieldDetail(printFieldDetail)

        customView = CustomView(appContext.activityContext())
        printGenerator = appContext.peripheralController().printGenerator()
        customView.setInvoiceNo(invoiceNo)
        customView.setPrintType(printType)
        printDataForAnalytics.put("invoiceNo", invoiceNo)
        // Profile values come from the first profile only, and an empty profile list throws here.
        printDataForAnalytics.put("profileName", printProfileDetail.first().getProfileName())
        printDataForAnalytics.put("profileId", printProfileDetail.first().getProfileCode().toString())
        printDataForAnalytics.put("profileType", printProfileDetail.first().getProfileType())
        printDataForAnalytics.put("billType", billName)

        // createFromAsset throws if a named font asset is not bundled in the app's assets.
        val arialNormalFont = Typeface.createFromAsset(customView.context.assets, "arial.ttf")
        val arialBoldFont = Typeface.createFromAsset(customView.context.assets, "arialFont.TTF")
        val arialItalicFont = Typeface.createFromAsset(customView.context.assets, "ArialCEItalic.ttf")

        val arialBoldItalicFont = Typeface.createFromAsset(customView.context.assets, "ArialCEBoldItalic.ttf")

        customView.setArialNormalFont(arialNormalFont)
        customView.setArialBoldFont(arialBoldFont)
        customView.setArialBoldItalicFont(arialBoldItalicFont)
        customView.setArialItalicFont(arialItalicFont)

        customView.setEmailInvoiceEnabled(isEmailInvoiceEnabled)
        customView.setCallFromEmailInvoice(isCallFromEmailInvoice)
        customView.customerEmail = this.customerEmail

        customView.setPrintDetails(printProfile, printFields, printModel, appContext.activityContext())


        // Binding here means printGenerator is already connected to its service when
        // makePrintDesignAndPrint passes it to saveImageAndPrint.
        printGenerator.bindPrintCallToService()
        return printDataForAnalytics
    }


    /**
     * Depends on initializeDataForPrintToolCall having set customView, printGenerator and
     * printProfileDetail, since they are lateinit.
     */
    fun makePrintDesignAndPrint() {

        if (appContext.printerRepository().isPrinterEnabled()) {
            // Non-Roll forms get an open-ended HUD that the delayed dismissal at the end closes
            // after 2000 ms. Roll forms get a HUD with a 30000 ms timeout and no delayed
            // dismissal.
            if (printProfileDetail.first().getFormName() != "Roll")
                appContext.activityContext().nullSafeSpinner.setAndShowHud("Please wait", "Printing bill")
            else {
                appContext.activityContext().nullSafeSpinner.hudWithTimeOut("Please wait", "Printing bill", 30000, "Timeout", "during printing")
            }
        }

        customView.init(null)
        customView.postInvalidate()
        // A blank or whitespace-only limit falls back to 1000. A non-numeric value makes toLong
        // throw NumberFormatException.
        var pdfFileCount = appContext.appSettings().getStringPreference("pdf_files_count_limit").trim()
        if (pdfFileCount == "")
            pdfFileCount = "1000"
        // The PDF variant with dialog callbacks is used only when isZoho is false and the
        // save-as-PDF preference is on.
        if (appContext.appSettings().isZoho.not() && appContext.appSettings().getBooleanPreference("invoice_action_detailSave Invoice as PDF")) {
            customView.initializeWebViewClient(pdfFileCount.toLong(), object : ShowDialogsAndAlerts {
                override fun showHUD(title: String) {
                    nullSafeSpinner.setAndShowHud(title, "Please wait")
                }

                override fun hideHUD() {
                    nullSafeSpinner.dismissHud()
                }

                override fun showAlertToast(content: String) {
                }

                override fun showDialog(title: String, content: String, positiveButtonText: String, negativeButtonText: String, shouldPositiveButtonBeRed: Boolean, completionHandler: CompletionHandler) {
                    // Once the user has declined, later prompts are skipped: a toast shows the
                    // content and the handler reports failure.
                    if (appContext.appSettings().getBooleanPreference("user_selected_not_to_delete_pdfs")) {

                        CustomToast(appContext.activityContext()).alertToast(content)
                        completionHandler.onFailure()
                    } else {
                        MaterialDialog.Builder(appContext.activityContext())
                                .title(title)
                                .content(content)
                                .positiveText(positiveButtonText)
                                .negativeText(negativeButtonText)
                                .positiveColorRes(if (shouldPositiveButtonBeRed) R.color.sellquick_red else R.color.colorAccent)
                                .onPositive { _, _ ->
                                    completionHandler.onSuccess()

                                    // Accepting clears the stored refusal, so the next prompt
                                    // shows the dialog again.
                                    appContext.appSettings().setBooleanPreference("user_selected_not_to_delete_pdfs", false)
                                }
                                .onNegative { _, _ ->
                                    completionHandler.onFailure()

                                    // Declining stores the refusal, so later calls take the
                                    // toast-and-failure branch above.
                                    appContext.appSettings().setBooleanPreference("user_selected_not_to_delete_pdfs", true)
                                }.show().apply {
                                    this.getActionButton(DialogAction.POSITIVE).setAllCaps(false)
                                    this.getActionButton(DialogAction.NEGATIVE).setAllCaps(false)
                                }
                    }

                }
            })
        } else {
            customView.initializeWebViewClient()
        }

        // The bitmap is taken after init and the web view client setup, so it reflects the
        // configured design.
        val bitmap = customView.convertToBitmap()

        customView.saveImageAndPrint(bitmap, customView.bitmapPath, printGenerator, appContext.activityContext())

        customView.loadWebView(bitmap)
        if (printProfileDetail.first().getFormName() != "Roll") {
            // Handler() uses the calling thread's Looper, so this method must run on a thread that
            // has one, such as the main thread.
            Handler().postDelayed(Runnable { appContext.activityContext().nullSafeSpinner.dismissHud() }, 2000)
        }
    }
}
