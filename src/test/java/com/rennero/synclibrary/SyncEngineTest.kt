/*
 * Exercises the sync library on its own, under a plain Application, against an in-process
 * BackendServer. setUp opens a SnappyDB key-value store and a Realm, and trims the bundled
 * syncmeta.json to the products, categories and taxes tables with pages of two rows. It also
 * stores the server's base URL and register settings, then builds a SyncLibraryContext. Tests
 * reach that context through SyncLibraryContext.instance(). The login helper posts to an auth URL,
 * stores the returned token under the keys the client reads, and builds a new context. await turns
 * a CompletionHandler callback into a blocking result by idling the main looper while it waits.
 */
package com.rennero.synclibrary

import android.app.Application
import android.os.Looper
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Tax
import com.rennero.synclibrary.exception.ApiException
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.rennero.synclibrary.service.CompletionHandler
import com.rennero.synclibrary.utils.KeyValueStore
import com.snappydb.DBFactory
import io.realm.Realm
import io.realm.RealmConfiguration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.backend.BackendServer

/**
 * The sync through the sync library against the backend stand-in: a demo login's token, then the app's
 * syncmeta.json (its product, category and tax tables, two rows a page) walked by SyncEngine into Realm.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncEngineTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer()
    private lateinit var store: KeyValueStore
    private lateinit var realmConfig: RealmConfiguration
    /**
     * Set by the listener's authorizationFailed callback; the two refused-request tests check it
     * after their call.
     */
    private var authorizationFailed = false

    private val listener = object : SyncLibraryListener {
        override fun progressUpdate(message: String) {}
        override fun failureMessageCallback(message: String) {}
        override fun authorizationFailed() { authorizationFailed = true }
        override fun getOneAuthToken(): HashMap<String, String> = HashMap()
    }

    private lateinit var db: com.snappydb.DB
    private lateinit var meta: String
    /**
     * Values the library fills into the placeholders of the sync URLs.
     */
    private val variables = hashMapOf("locationId" to "1", "syncTS" to "0", "companyId" to "1", "registerId" to "1", "userId" to "1")
    /**
     * Maps table names in syncmeta.json to Realm classes; setUp also uses its keys to drop every
     * other table from the meta.
     */
    private val tables = mapOf<String, Class<*>>("Products" to Product::class.java, "Categories" to Category::class.java, "Taxes" to Tax::class.java)

    @Before
    fun setUp() {
        // All URLs below are built from baseUrl() after the server has started.
        server.start(0)
        db = DBFactory.open(context, "appdb")
        store = KeyValueStore(db)
        Realm.init(context)
        realmConfig = RealmConfiguration.Builder().name("sync-test.realm").build()
        val json = JSONObject(context.assets.open("syncmeta.json").bufferedReader().readText())
        val kept = JSONArray()
        val all = json.getJSONArray("tablesSync")
        // Only entries whose tableName is a key of tables are kept, so the sync covers just these
        // three tables.
        for (i in 0 until all.length()) if (tables.containsKey(all.getJSONObject(i).getString("tableName"))) kept.put(all.getJSONObject(i))
        // fetchLimit "2" makes every table come in two-row pages, so the 9 products take five
        // pages.
        meta = json.put("tablesSync", kept).put("fetchLimit", "2").toString()
        // The "/demo" suffix sends requests to the server's demo side; the expired-licence test
        // replaces it with "/live".
        store.putString("signUpLibrary_baseUrl", server.baseUrl() + "/demo")
        store.putLong("locationId", 1)
        store.putString("registerId", "1")
        store.putString("registerName", "Counter 1")
        // The context built here holds no token, which the unauthenticated test depends on.
        newContext()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** A fresh library context: its client reads the stored token, as on the app's next start. */
    @Suppress("UNCHECKED_CAST")
    private fun newContext(): SyncLibraryContext {
        val libraryContext = SyncLibraryContext(store)
        libraryContext.initialize(realmConfig, meta, "", variables, db, "com.rennero.sellquick.commondomainmodellibrary.domain.models",
                tables as Map<String, Class<Any>>, listener, false, false, "test", "1.3.0")
        return libraryContext
    }

    private fun login(mAuthUrl: String): SyncLibraryContext {
        // The auth request itself carries no token. The new token is read from the response map
        // under X-Auth-Token, and the cast fails the test if it is absent.
        val token = SyncLibraryContext.instance().apiClient().post(mAuthUrl, "", "").getResponseMap()["X-Auth-Token"] as String
        // The next client reads its token from these three keys, which is why a new context is
        // built after writing them.
        store.putString("signUpLibrary_cookieKey", "X-Auth-Token")
        store.putString("signUpLibrary_cookieValue", token)
        store.putString("signUpLibrary_cookieFromResponse", "JSESSIONID=$token")
        return newContext()
    }

    /**
     * Calls the library with a handler that records the result or the error. It then idles the
     * main looper every 20 ms, for up to 20 seconds, so callbacks posted there can run.
     */
    private fun <T> await(call: (CompletionHandler<T>) -> Unit): T? {
        var done = false
        var result: T? = null
        var error: Throwable? = null
        call(object : CompletionHandler<T>() {
            override fun onSuccess(value: T) { result = value; done = true }
            override fun onFailure(throwable: Throwable) { error = throwable; done = true }
        })
        val end = System.currentTimeMillis() + 20000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // An error is rethrown with its cause before the done check, so the test reports the
        // library's failure rather than a timeout.
        if (error != null) throw AssertionError("sync failed", error)
        // done is still false here only when the 20 seconds ran out.
        assertTrue("no answer", done)
        return result
    }

    @Test
    fun fullThenIncrementalSyncFillsRealm() {
        login(server.baseUrl() + "/demo/mAuth?customerId=5001&email=shop%40example.com&demo=true")
        val engine = SyncLibraryContext.instance().syncEngine()
        // The full sync also records per-table sync timestamps, such as the categories one checked
        // below.
        await<APIResources> { engine.fullSyncAPIResources(it, listener) }

        val realm = Realm.getInstance(realmConfig)
        // All 9 products, 9 categories and 5 taxes arrive, although each page holds only two rows.
        assertEquals(9L, realm.where(Product::class.java).count())
        assertEquals(9L, realm.where(Category::class.java).count())
        assertEquals(5L, realm.where(Tax::class.java).count())
        assertTrue(store.getLong("categories_last_resource_sync_ts") > 0)

        // The new category is posted straight to the server, so only the incremental sync can
        // bring it into Realm.
        SyncLibraryContext.instance().apiClient().post(SyncLibraryContext.instance().urlFactory().urlForRetailResource("categories"),
                "{\"categories\":[{\"id\":4,\"name\":\"Bakery\",\"displayOrder\":4,\"status\":\"Active\"}]}", "")
        await<APIResources> { engine.incrementalSyncAPIResources(it, listener) }

        // Categories rise from 9 to 10 while products stay at 9, so the incremental sync added
        // only the new row.
        assertEquals(10L, realm.where(Category::class.java).count())
        assertEquals("Bakery", realm.where(Category::class.java).equalTo("id", 4L).findFirst()!!.name)
        assertEquals(9L, realm.where(Product::class.java).count())
    }

    @Test
    fun requestWithoutLoginIsRefusedAndReportedAsAuthorizationFailure() {
        // setUp stored no token, so the request is refused with ApiException and the listener's
        // authorizationFailed runs.
        try {
            SyncLibraryContext.instance().apiClient().get(SyncLibraryContext.instance().urlFactory().urlForRetailResource("products"), "")
            // fail throws AssertionError, which the ApiException catch does not take, so a request
            // that succeeds still fails the test.
            fail("401 must throw")
        } catch (expected: ApiException) {
        }
        assertTrue(authorizationFailed)
    }

    @Test
    fun liveStoreWithExpiredLicenceAnswers503AndLogsOut() {
        // The base URL is switched before login, so the context login builds talks to the live
        // side.
        store.putString("signUpLibrary_baseUrl", server.baseUrl() + "/live")
        val live = login(server.baseUrl() + "/live/mAuth?username=admin&password=admin123&customerId=5001")
        val loginInfo = live.apiClient().get(live.urlFactory().appendExtensionWithBaseUrl("/loginInfo"), "").getResponseMap()
        val organization = (loginInfo["user"] as Map<*, *>)["organization"] as Map<*, *>
        // The login itself succeeds and reports expiryDays 0; only the data request below is
        // refused.
        assertEquals(0, organization["expiryDays"])
        try {
            // With the expired licence the server answers 503, and the client reports it through
            // authorizationFailed as well.
            live.apiClient().get(live.urlFactory().urlForRetailResource("products"), "")
            fail("503 must throw")
        } catch (expected: ApiException) {
        }
        assertTrue(authorizationFailed)
    }
}
