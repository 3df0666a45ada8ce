/*
 * Runs the registration screens one at a time under Robolectric against a local backend server,
 * building each activity from the intent the previous screen started. The demo test goes from the
 * landing screen through the sign-up form, the vertical choice, OTP entry and store selection. It
 * listens for the completion broadcast and then builds the login screen to check that the demo
 * token and URL are stored. The other tests check that the landing screen reopens the last visited
 * screen, and that a live login is refused on a wrong password but accepted on the right one.
 * waitFor pumps the main looper until background answers arrive.
 */
package com.rennero.sellquick.registrationlibrary

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.ContextWrapper
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonParser
import com.rennero.sellquick.registrationlibrary.activities.EnterOtpActivity
import com.rennero.sellquick.registrationlibrary.activities.LoginActivity
import com.rennero.sellquick.registrationlibrary.activities.RegisterActivity
import com.rennero.sellquick.registrationlibrary.activities.RegisterLandingActivity
import com.rennero.sellquick.registrationlibrary.activities.StoreSelectionActivity
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import com.rennero.androidproductcollection.utils.ViewUtils
import server.backend.BackendServer
import java.io.File
import java.time.Duration

/**
 * Sign-up and login through the registration screens against the backend stand-in: sign-up
 * details and vertical, the OTP SAM made (read from the stand-in's kept data), the demo store
 * chosen, then the demo login that stores the server's token; a live login refused on a wrong password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpAndLoginTest {

    /**
     * A new temporary folder for each test holds the backend's data file, which keptOtp reads
     * back.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var dataFile: File
    private lateinit var server: BackendServer
    /**
     * With Config naming a plain Application, this is a bare application rather than the app's own
     * application class.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Events logged through Host, in order; the login tests expect exactly one login_success in
     * it.
     */
    private val events = ArrayList<String>()

    /** The host screen that starts registration (the sales screen in the app) logs its events. */
    private inner class Host : ContextWrapper(app), RegistrationInterface {
        // samId is ignored and only the event name is recorded.
        override fun logEvent(event: String, samId: String) { events.add(event) }
    }

    @Before
    fun setUp() {
        dataFile = File(folder.root, "backend.json")
        server = BackendServer(dataFile.path)
        // Every URL the tests use is built from baseUrl(), so they do not depend on the port
        // passed here.
        server.start(0)
        // The library keeps one context per process; each test starts as a fresh install
        RegistrationLibraryContext::class.java.getDeclaredField("libraryContext").apply { isAccessible = true }.set(null, null)
        // Resetting the last-click time keeps a button press early in this test from being
        // swallowed by the debounce of a press made in the test before.
        ViewUtils.resetLastClickTime()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls for up to 20 seconds of wall-clock time, running the main looper's queued tasks
        // and sleeping 20 ms between checks so that callbacks posted from network threads get to
        // run; the final assertTrue names what timed out.
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    /** Taps the spinner field and picks [item] from the list it opens. */
    private fun pick(field: View, item: String) {
        field.performClick()
        val list = ShadowListPopupWindow.getLatestListPopupWindow()
        // first{} throws when no adapter entry equals item, which fails the test at once.
        val position = (0 until list.listView!!.adapter.count).first { list.listView!!.adapter.getItem(it) == item }
        list.setSelection(position)
        // After setSelection, the looper runs the tasks due within 200 ms before the item click is
        // performed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        list.performItemClick(position)
    }

    private fun keptOtp(email: String): String {
        // Reads the backend's data file directly, takes the leads entry whose emailId matches, and
        // returns its otp field, the code the server kept for that lead.
        val leads = JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonArray("leads")
        return leads.map { it.asJsonObject }.first { it["emailId"].asString == email }["otp"].asString
    }

    @Test
    fun demoSignUpWithOtpChoosesStoreAndLogsIn() {
        val libraryContext = RegistrationLibraryContext.getInstance(app)
        libraryContext.updateActivityContext(Host())
        val storeOperations = libraryContext.registrationKeyStoreOperations()
        // Points the library's SAM calls at the local server before the landing screen is built.
        libraryContext.store().putString("signUpLibrary_samBaseUrl", server.baseUrl() + "/sam")
        // The extras handed to the landing screen: product code 747, no welcome message, and OTP
        // generation on.
        val params = hashMapOf<String, Any>("productCode" to "747", "showWelcomeMessage" to false, "generateOtp" to true)
        Robolectric.buildActivity(RegisterLandingActivity::class.java,
                Intent(app, RegisterLandingActivity::class.java).putExtra("paramsFromBase", params)).setup()

        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.findViewById<EditText>(R.id.email_edit_text).setText("shop@example.com")
        register.findViewById<EditText>(R.id.mobile_edit_text).setText("9876543210")
        // The state list shows once India is picked from the country list
        assertEquals(View.GONE, register.findViewById<View>(R.id.state_spinner).visibility)
        // Picking India from the country list is what makes the state list appear, so the state
        // can only be picked after it.
        pick(register.findViewById(R.id.country_spinner), "India")
        pick(register.findViewById(R.id.state_spinner), "Tamil Nadu")
        register.findViewById<Button>(R.id.generate_otp_button).performClick()

        // A new lead is asked for its vertical first
        waitFor("vertical choice") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.items?.isNotEmpty() == true }
        val verticals = ShadowDialog.getLatestDialog() as MaterialDialog
        // Index 0 picks the first vertical offered, and the positive button confirms it.
        verticals.selectedIndex = 0
        verticals.getActionButton(DialogAction.POSITIVE).performClick()
        // peekNextStartedActivity leaves the intent in place; nextStartedActivity then takes it,
        // so it can build the OTP screen later.
        waitFor("OTP screen") { shadowOf(register).peekNextStartedActivity() != null }
        val toOtp = shadowOf(register).nextStartedActivity
        assertEquals(EnterOtpActivity::class.java.name, toOtp.component!!.className)

        // The form resumed after the OTP screen keeps the stored country and goes on
        val resumed = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        resumed.findViewById<Button>(R.id.generate_otp_button).performClick()
        // The new dialog must differ from the first and be showing, which proves the resumed form
        // asked for the vertical again rather than the test seeing the old dialog.
        waitFor("vertical choice again") { ShadowDialog.getLatestDialog() !== verticals && ShadowDialog.getLatestDialog().isShowing }

        // Built with the very intent the form started, so the OTP screen gets the extras the form
        // passed.
        val otpScreen = Robolectric.buildActivity(EnterOtpActivity::class.java, toOtp).setup().get()
        // Types the OTP the server kept for this email and validates it.
        otpScreen.findViewById<EditText>(R.id.otp_value_edit_text).setText(keptOtp("shop@example.com"))
        otpScreen.findViewById<Button>(R.id.validate_button).performClick()
        waitFor("store selection") { shadowOf(otpScreen).peekNextStartedActivity() != null }
        val toStores = shadowOf(otpScreen).nextStartedActivity
        assertEquals(StoreSelectionActivity::class.java.name, toStores.component!!.className)

        var signUp: HashMap<*, *>? = null
        // Registered before the store screen is built so the completion broadcast cannot be
        // missed; signUp stays null until it arrives, and waitFor below checks for that.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                signUp = intent.getSerializableExtra("registrationDetailsMap") as HashMap<*, *>
            }
        }, IntentFilter("registrationCompletedCallBack"))
        val stores = Robolectric.buildActivity(StoreSelectionActivity::class.java, toStores).setup().get()
        // The one location is not live yet: the demo server is chosen
        waitFor("live or demo") { ShadowDialog.getLatestDialog() is MaterialDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.NEGATIVE).performClick()
        // The negative button chose the demo server, so goToLive must stay false and the demo URL
        // must point at the local server's /demo path.
        waitFor("sign-up result") { signUp != null }
        assertTrue(stores.isFinishing)
        assertFalse(storeOperations.goToLive)
        assertEquals(server.baseUrl() + "/demo", storeOperations.demoUrl)

        // The device clock is well past the login button's one-second debounce
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Building the login screen alone performs the demo login, with no fields typed; the wait
        // ends once a cookie value is stored.
        waitFor("demo login") { storeOperations.cookieValue.isNotEmpty() }
        assertEquals(listOf("login_success"), events)
        assertEquals(server.baseUrl() + "/demo", storeOperations.baseUrl)
        assertTrue(login.isFinishing)
    }

    @Test
    fun landingReopensTheLeftOffScreenAndKeepsItRecorded() {
        val storeOperations = RegistrationLibraryContext.getInstance(app).registrationKeyStoreOperations()
        // Records the OTP screen as the place left off, before the landing screen is built.
        storeOperations.setVisitedScreen("EnterOtpActivity")
        val landing = Robolectric.buildActivity(RegisterLandingActivity::class.java).setup().get()
        assertEquals(EnterOtpActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
        assertTrue(landing.isFinishing)
        assertEquals("EnterOtpActivity", storeOperations.visitedScreen)
        // Resets the recorded screen to the landing screen after the checks.
        storeOperations.setVisitedScreen("RegisterLandingActivity")
    }

    @Test
    fun liveLoginWithWrongPasswordIsRefusedAndRightOneStoresTheToken() {
        val libraryContext = RegistrationLibraryContext.getInstance(app)
        libraryContext.updateActivityContext(Host())
        val storeOperations = libraryContext.registrationKeyStoreOperations()
        // What a live sign-up leaves: the store's customer and its internet URL
        storeOperations.setProductCode("747")
        storeOperations.saveLocationCustomerId("5001")
        storeOperations.saveInternetUrl(server.baseUrl() + "/live")
        // With goToLive true and an empty intranet URL, the login screen must take the internet
        // URL as its base URL, as asserted right after it is built.
        storeOperations.saveIntranetUrl("")
        storeOperations.saveGoToLive(true)
        // Moves the device clock past the login button's debounce so the first click counts.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(server.baseUrl() + "/live", storeOperations.baseUrl)
        login.findViewById<EditText>(R.id.username_edit_text).setText("admin")
        login.findViewById<EditText>(R.id.password_edit_text).setText("wrong")
        login.findViewById<Button>(R.id.login_button).performClick()
        // && binds tighter than ||, so the wait ends on a refusal (a toast shown and no event
        // logged) or on a stored cookie; the two assertions after it tell which happened.
        waitFor("refusal") { events.isEmpty() && ShadowToast.getLatestToast() != null || storeOperations.cookieValue.isNotEmpty() }
        assertEquals("", storeOperations.cookieValue)
        assertFalse(login.isFinishing)

        // Another two seconds keep the second click from being debounced as too close to the
        // first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        login.findViewById<EditText>(R.id.password_edit_text).setText("admin123")
        login.findViewById<Button>(R.id.login_button).performClick()
        waitFor("live login") { storeOperations.cookieValue.isNotEmpty() }
        assertEquals(listOf("login_success"), events)
        assertTrue(login.isFinishing)
    }
}
