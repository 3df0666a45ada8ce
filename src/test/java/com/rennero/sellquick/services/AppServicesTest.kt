/*
 * Checks the post-login licence validation and the register selection services against a local
 * backend server, after the screen driver has launched the app. login() imitates the registration
 * screens: it posts to the server's mAuth path under the demo or live prefix, writes the returned
 * X-Auth-Token into the key-value store, refreshes the API client's token, and returns the same
 * values as the login map the validations take. await turns a callback-style service call into a
 * return value by pumping the main looper until one of its callbacks runs. tearDown removes the
 * register keys so the next test starts with no register chosen.
 */
package com.rennero.sellquick.services

import android.os.Looper
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.startBackend
import com.rennero.sellquick.validators.LoginInfoValidations
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.service.CompletionHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.backend.BackendServer

/**
 * The app's own services after the start against the backend stand-in: the post-login licence
 * check and the register selection.
 */
@RunWith(RobolectricTestRunner::class)
class AppServicesTest {

    private lateinit var server: BackendServer
    private lateinit var appContext: AppContext

    @Before
    fun setUp() {
        server = startBackend()
        ScreenDriver().launch()
        appContext = AppContext.instance(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // The app's key-value store outlives the test: the next one starts with no register chosen
        for (key in listOf("registerId", "registerName", "registerKey", "companyId")) appContext.keystore().delete(key)
        server.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls for up to 20 seconds of wall-clock time, running the main looper's tasks every 20
        // ms so that posted callbacks complete.
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    private fun <T> await(call: (CompletionHandler<T>) -> Unit): T {
        var done = false
        // result and error are set by whichever callback runs; a failure is rethrown as an
        // AssertionError with its cause kept.
        var result: T? = null
        var error: Throwable? = null
        call(object : CompletionHandler<T>() {
            override fun onSuccess(value: T) { result = value; done = true }
            override fun onFailure(throwable: Throwable) { error = throwable; done = true }
        })
        waitFor("no answer") { done }
        if (error != null) throw AssertionError("call failed", error)
        // !! also makes a success that carries null fail the test.
        return result!!
    }

    /** Logs in as the registration screens do, and returns the cookies the login map carries. */
    private fun login(mode: String, query: String): Map<String, Any> {
        val store = appContext.keystore()
        store.putString("signUpLibrary_baseUrl", server.baseUrl() + "/" + mode)
        // The live flag follows the mode, so it is true only for "live".
        appContext.registerLibraryContext().registrationKeyStoreOperations().saveGoToLive(mode == "live")
        val apiClient = appContext.libraryContext().apiClient()
        // The token is the X-Auth-Token entry of the response map; the cast fails the test if the
        // server sends none.
        val token = apiClient.post(server.baseUrl() + "/" + mode + "/mAuth?" + query, "", "").getResponseMap()["X-Auth-Token"] as String
        store.putString("signUpLibrary_cookieKey", "X-Auth-Token")
        store.putString("signUpLibrary_cookieValue", token)
        store.putString("signUpLibrary_cookieFromResponse", "JSESSIONID=$token")
        // Called only after the cookie keys are written, so the service calls that follow go out
        // with the new token.
        apiClient.updateAuthToken()
        return mapOf("cookieKey" to "X-Auth-Token", "cookieValue" to token, "cookieFromResponse" to "JSESSIONID=$token",
                "is_in_internet_mode" to true)
    }

    private fun shownTitle(): String? =
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }?.titleView?.text?.toString()

    @Test
    fun demoLoginPassesTheLicenceCheckAndKeepsItsToken() {
        val details = login("demo", "customerId=5001&email=shop%40example.com&demo=true")
        LoginInfoValidations(appContext, appContext.libraryContext()).startValidations(details)
        // The wait ends once the stored cookie value equals the token in the login map.
        waitFor("credentials restored") { appContext.keystore().getString("signUpLibrary_cookieValue") == details["cookieValue"] }
        assertFalse(shownTitle() == "License expired")
    }

    @Test
    fun liveLoginWithExpiredLicenceIsRefused() {
        val details = login("live", "username=admin&password=admin123&customerId=5001")
        LoginInfoValidations(appContext, appContext.libraryContext()).startValidations(details)
        waitFor("licence refused") { shownTitle() != null }
        assertEquals("License expired", shownTitle())
        // A refused licence leaves the stored cookie value empty.
        assertEquals("", appContext.keystore().getString("signUpLibrary_cookieValue"))
        // the sale-time check reads the expiry date the login kept
        assertTrue(appContext.appSettings().hasLicenseExpiryDateEnded())
    }

    @Test
    fun registerChosenFromTheServerIsSavedWithItsKey() {
        login("demo", "customerId=5001&email=shop%40example.com&demo=true")
        val registerService = appContext.registerService()
        // Lists the registers, takes the first, puts to it, fetches it by id and saves it; the
        // saved id and name must match the listed entry.
        val registers = registerService.getRegisterListFromResponse(await<APIResponse> { registerService.getRegisterList(it) })
        assertTrue(registers.isNotEmpty())
        val chosen = registers[0]
        await<APIResponse> { registerService.putToRegister(chosen, it) }
        val register = registerService.getRegisterFromResponse(await<APIResponse> { registerService.getRegisterForId(chosen["id"].toString(), it) })
        registerService.runValidationsAndSaveRegisterDetails(register)

        val settings = appContext.appSettings()
        assertEquals(chosen["id"].toString(), settings.getRegisterId())
        assertEquals(chosen["name"], settings.getRegisterName())
        assertFalse(settings.shouldRegister())
    }

    @Test
    fun registerWithoutItsInvoiceSequenceIsReportedNotSaved() {
        login("demo", "customerId=5001&email=shop%40example.com&demo=true")
        val registerService = appContext.registerService()
        val chosen = registerService.getRegisterListFromResponse(await<APIResponse> { registerService.getRegisterList(it) })[0]
        val register = registerService.getRegisterFromResponse(await<APIResponse> { registerService.getRegisterForId(chosen["id"].toString(), it) })
        // The register map without its invoiceSequence key must fail validation and leave
        // shouldRegister true.
        assertFalse(registerService.runValidationsAndSaveRegisterDetails(register - "invoiceSequence"))
        assertTrue(appContext.appSettings().shouldRegister())
    }
}
