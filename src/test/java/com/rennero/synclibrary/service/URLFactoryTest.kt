/*
 * Builds a URLFactory from the syncmeta.json in the source tree and a SnappyDB store, in a new
 * temporary directory, that holds only the base URL. The built URLs are compared as plain strings,
 * and no Robolectric runner is used. The cases cover API resource pages, table pages with their
 * query variables, a bare paginated path, and the demo login URL.
 */
package com.rennero.synclibrary.service

import com.rennero.sellquick.registrationlibrary.utils.StringUtils
import com.rennero.synclibrary.SyncConfiguration
import com.rennero.synclibrary.utils.KeyValueStore
import com.snappydb.DBFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.nio.file.Files

/**
 * The URLs the app builds from assets/syncmeta.json: paging joined to a query with "&", else opened with "?",
 * placeholders filled from the variables; the login URLs of the sign-up screens.
 */
class URLFactoryTest {

    private val base = "http://127.0.0.1:8080/demo"
    /**
     * The path is relative, so the test has to run with the module directory as its working
     * directory.
     */
    private val configuration = SyncConfiguration(File("src/main/assets/syncmeta.json").readText())
    /**
     * URLs other than the bare paginated path start with the base URL stored here under
     * signUpLibrary_baseUrl.
     */
    private val urlFactory = URLFactory(configuration, KeyValueStore(DBFactory.open(Files.createTempDirectory("kv").toString())).also {
        it.putString("signUpLibrary_baseUrl", base)
    })

    @Test
    fun apiResourcesPageUrls() {
        assertEquals("$base/api/retail/v1/apiResources?page=1&limit=100", urlFactory.urlForFullSyncAPIResources(1, 100))
        // With a query q=syncTS>>1700 present, the page parameters follow it with "&".
        assertEquals("$base/api/retail/v1/apiResources?q=syncTS>>1700&page=2&limit=100",
                urlFactory.urlForIncrementalSyncAPIResources(mapOf("syncTS" to "1700"), 2, 100))
    }

    @Test
    fun tablePageUrlsFillTheirVariables() {
        val products = configuration.tableSyncConfigurations().configurationForResource("products")
        assertEquals("$base/api/retail/v1/products?locationId=1&page=3&limit=100",
                urlFactory.urlForFullSyncTableResource("products", products.fullSyncQuery(), products.fullSyncReplacementVariables(),
                        mapOf("locationId" to "1"), 3, 100, products))
        assertEquals("$base/api/retail/v1/products?locationId=1&q=syncTS>>42&page=1&limit=100",
                urlFactory.urlForIncrementalSyncTableResource("products", products.incrementalSyncQuery(), products.incrementalSyncReplacementVariables(),
                        mapOf("locationId" to "1", "syncTS" to "42"), 1, 100, products))
        // urlForPaginatedSync adds no base URL; since "registers?q=a" already holds a "?", paging
        // is appended with "&".
        assertEquals("registers?q=a&page=2&limit=5", urlFactory.urlForPaginatedSync("registers?q=a", 2, 5))
    }

    @Test
    fun loginUrls() {
        // The "@" of the email is percent-encoded as %40, and demo=true is appended.
        assertEquals("$base/mAuth?customerId=5001&email=shop%40example.com&demo=true",
                StringUtils.generatemAuthUrlForDemo(base, "5001", "shop@example.com"))
    }
}
