/*
 * Checks that mailing an invoice sends the invoice and its PDF to the backend and then empties the
 * local email queue. The test signs in against an in-process BackendServer first. It stores the
 * returned X-Auth-Token and the server's base URL in KeyValueStore, which must happen before
 * AppContext is used. It then writes SalesBill.pdf to the external files directory and calls
 * mailInvoice. It pumps the main looper until the email repository is empty, and finally reads
 * triggerMails back from the server with the same token.
 */
package com.rennero.sellquick.services

import android.os.Looper
import android.util.Base64
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.synclibrary.utils.KeyValueStore
import com.snappydb.DBFactory
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.backend.BackendServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** E-mail: the invoice and its SalesBill.pdf are queued as an Email and posted to the retail server as triggerMails. */
@RunWith(RobolectricTestRunner::class)
class EmailInvoiceServiceTest {

    /**
     * A new server per test instance; it is started inside the test and stopped in tearDown, which
     * JUnit runs even when an assertion fails.
     */
    private val server = BackendServer()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * No connection is opened here; HttpURLConnection connects when a header or the input stream
     * is first read. A null token adds no header.
     */
    private fun request(method: String, url: String, token: String? = null): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            token?.let { setRequestProperty("X-Auth-Token", it) }
        }

    @Test
    fun aMailedInvoiceIsPostedWithItsPdfAndLeavesTheQueue() {
        server.start(0)
        val app = RuntimeEnvironment.getApplication()
        // The token comes back as a response header. The %40 in the query is the URL-encoded @ of
        // the e-mail address.
        val token = request("POST", server.baseUrl() + "/demo/mAuth?customerId=5001&email=shop%40example.com&demo=true")
            .getHeaderField("X-Auth-Token")
        // These three keys give the sign-up library its base URL and auth cookie, so the app's
        // requests reach this server carrying this token.
        val store = KeyValueStore(DBFactory.open(app, "appdb"))
        store.putString("signUpLibrary_baseUrl", server.baseUrl() + "/demo")
        store.putString("signUpLibrary_cookieKey", "X-Auth-Token")
        store.putString("signUpLibrary_cookieValue", token)

        val appContext = AppContext.instance(app)
        // The activity context is set before any service is used.
        appContext.updateActivityContext(Robolectric.buildActivity(SalesActivity::class.java).get())
        appContext.appSettings().setEmailInvoiceSubject("Your bill")
        // These bytes are the attachment; the last assertion compares them in Base64 form.
        val pdf = "%PDF-1.4 bill 1042".toByteArray()
        File(app.getExternalFilesDir(null), EmailInvoiceService.SALES_BILL_PDF).writeBytes(pdf)

        appContext.emailInvoiceService().mailInvoice("buyer@example.com", 1042)
        // Each pass idles the main looper and then sleeps 20 ms, stopping when the queue is empty
        // or 20000 ms have passed. On timeout the next assertion fails with its message.
        val end = System.currentTimeMillis() + 20000
        while (!appContext.emailInvoiceRepository().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue("the posted mail stays queued", appContext.emailInvoiceRepository().isEmpty())
        // Read with the same token; the response must be a JSON object holding a triggerMails
        // array.
        val mails = JSONObject(request("GET", server.baseUrl() + "/demo/api/retail/v1/triggerMails", token)
            .inputStream.bufferedReader().readText()).getJSONArray("triggerMails")
        // Exactly one entry, so a second post of the same mail would fail here.
        assertEquals(1, mails.length())
        val mail = mails.getJSONObject(0).toString()
        assertTrue(mail, mail.contains("buyer@example.com"))
        assertTrue(mail, mail.contains("Your bill"))
        // NO_WRAP yields Base64 without line breaks, so the server's JSON has to hold the
        // attachment as one unbroken string.
        assertTrue(mail, mail.contains(Base64.encodeToString(pdf, Base64.NO_WRAP)))
    }
}
