/*
 * Builds the e-mail for a sale's invoice and saves it to the e-mail repository first. Then, when
 * the app reports internet, it posts the whole repository in one AsyncTask. syncEmailInvoiceData
 * is the shared sender: it maps every queued mail to JSON and posts it off the main thread. On a
 * 2xx reply it removes exactly the mails it sent, then reports success to the caller's
 * CompletionHandler. mailInvoice adds only a notice through the mail invoice listener on that
 * success.
 */
package com.rennero.sellquick.services

import android.os.AsyncTask
import android.util.Base64
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Email
import com.rennero.sellquick.mappers.MailMapper
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.synclibrary.SyncLibraryContext
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.exception.ApiException
import com.rennero.synclibrary.service.CompletionHandler
import java.io.File

/**
 * Mails a sale's invoice: the e-mail and its SalesBill.pdf are queued as an Email and posted to
 * the server as triggerMails when online; the queue is posted again with every offline sync.
 */
class EmailInvoiceService(private val appContext: AppContext, private val syncLibraryContext: SyncLibraryContext) {

    private val mailMapper = MailMapper()

    fun isEmailInvoiceEnabled(): Boolean = appContext.appSettings().getBooleanPreference(EMAIL_INVOICE_PREFERENCE)

    fun mailInvoice(email: String, invoiceNo: Long) {
        val mail = Email().apply {
            // toInt keeps only the low 32 bits, so an invoice number beyond Int range is stored
            // changed, while the listener still reports the original Long.
            this.invoiceNo = invoiceNo.toInt()
            toMailIds = email
            subject = appContext.appSettings().emailInvoiceSubject
            body = appContext.appSettings().emailInvoiceBody
            attachmentType = "application/pdf"
            attachmentExtension = "pdf"
            // Null when there is no external files directory or no SalesBill.pdf; the mail is then
            // queued without an attachment. Whatever PDF is on disk at this moment is the one
            // attached.
            attachmentContent = invoicePdf()?.let { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
        }
        // Saved before any network call, so an offline or failed send stays queued for a later
        // sync.
        appContext.emailInvoiceRepository().save(mail)
        if (appContext.appSettings().isInternetConnected()) {
            syncEmailInvoiceData(object : CompletionHandler<Void>() {
                override fun onSuccess(successObject: Void?) {
                    appContext.mailInvoiceListener().onInvoiceMailed(invoiceNo)
                }

                override fun onFailure(throwable: Throwable) {
                    throwable.printStackTrace()
                }
            })
        }
    }

    /**
     * Posts every queued e-mail; the ones the server took are removed from the queue.
     */
    fun syncEmailInvoiceData(completionHandler: CompletionHandler<Void>) {
        val repository = appContext.emailInvoiceRepository()
        if (repository.isEmpty()) {
            // An empty queue reports success at once, without a request.
            completionHandler.onSuccess(null)
            return
        }
        // The same list is posted and later removed, so mails queued while the post runs stay for
        // the next sync.
        val emails = repository.findAll()
        val json = mailMapper.map(emails ?: listOf())
        val url = syncLibraryContext.urlFactory().urlForRetailResource(DataSyncService.TRIGGER_MAIL)
        val postMailsTask = object : AsyncTask<Void?, Void?, APIResponse?>() {
            override fun doInBackground(vararg params: Void?): APIResponse? {
                return try {
                    syncLibraryContext.apiClient().post(url, json, "")
                } catch (e: ApiException) {
                    e.postAndPrintStackTrace()
                    null
                }
            }

            override fun onPostExecute(apiResponse: APIResponse?) {
                // onPostExecute runs on the main thread. A null response, which an ApiException
                // produces, and a non-2xx status both report the same failure and leave the queue
                // untouched.
                if (apiResponse != null && apiResponse.statusCode() in 200..299) {
                    repository.removeTriggeredEmails(emails)
                    completionHandler.onSuccess(null)
                } else {
                    completionHandler.onFailure(Throwable("Oops! Unable to connect to server"))
                }
            }
        }
        postMailsTask.execute()
    }

    private fun invoicePdf(): File? {
        val directory = appContext.applicationContext().getExternalFilesDir(null) ?: return null
        return File(directory, SALES_BILL_PDF).takeIf { it.exists() }
    }

    companion object {
        const val EMAIL_INVOICE_PREFERENCE = "invoice_action_detailEmail Invoice"
        const val SALES_BILL_PDF = "SalesBill.pdf"
    }
}
