/*
 * Opens the app on its sales screen with a local backend, then writes store settings into the
 * keystore. It also writes a location, a GST tax with its split and a sales transaction prefix
 * into Realm. Two calculators from AppContext are then checked: one rounds a bill and the other
 * builds an invoice number prefix. setUp has to write this data before each test, because the
 * expected prefix is built from the location's bill prefix, the register name and the prefix
 * fields.
 */
package com.rennero.sellquick.utils

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Location
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Tax
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxGroup
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TransactionPrefix
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TransactionPrefixFields
import io.realm.Realm
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cart totals and the checkout through the calculators the cart takes from AppContext: the rounded bill and the invoice
 * prefix, with the store's location, taxes and prefix fields in Realm.
 */
@RunWith(RobolectricTestRunner::class)
class CartFormulasTest {

    private lateinit var appContext: AppContext
    private lateinit var sales: SalesActivity
    /**
     * JUnit builds a new test object for each test, so each test starts its own server here and
     * stops it in tearDown.
     */
    private val server = startBackend()

    @Before
    fun setUp() {
        val driver = ScreenDriver()
        driver.launch()
        // single() fails unless exactly one SalesActivity is among the launched activities.
        sales = driver.activities.filterIsInstance<SalesActivity>().single()
        appContext = AppContext.instance(RuntimeEnvironment.getApplication())
        appContext.appSettings()
        val store = appContext.keystore()
        store.putLong("companyId", 1)
        // "C1" is the register name that appears as the till code in the prefix.
        store.putString("registerName", "C1")
        store.putInt("divisionId", 7)
        val realm = Realm.getInstance(appContext.realmConfig())
        realm.executeTransaction {
            // billPrefix "SHOPX" is cut to the Company Prefix field's length of 3, giving "SHO".
            it.copyToRealmOrUpdate(Location().apply { id = 1; stateCode = 29; billPrefix = "SHOPX" })
            it.copyToRealmOrUpdate(Tax().apply {
                id = 5; type = "GST"; value = 18.0; percentage = 18.0
                taxGroups.add(TaxGroup().apply { id = 51; type = "CGST"; value = 9.0 })
                taxGroups.add(TaxGroup().apply { id = 52; type = "SGST"; value = 9.0 })
                taxGroups.add(TaxGroup().apply { id = 53; type = "IGST"; value = 18.0 })
            })
            it.copyToRealmOrUpdate(TransactionPrefix().apply {
                id = 1; type = "Sales"
                // Fields are joined in position order. Hyphen puts "-" after a field and None adds
                // nothing, so the order is company prefix, "-", till code, "-", running number.
                transactionPrefixFields.add(TransactionPrefixFields().apply { id = 1; name = "Company Prefix"; position = 1; length = 3; delimiter = "Hyphen" })
                transactionPrefixFields.add(TransactionPrefixFields().apply { id = 2; name = "Till Code"; position = 2; length = 2; delimiter = "Hyphen" })
                transactionPrefixFields.add(TransactionPrefixFields().apply { id = 3; name = "Transaction Running Number"; position = 3; length = 5; delimiter = "None" })
            })
        }
        realm.close()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun roundOffCalculatorRoundsTheBill() {
        // "Upper" takes 123.45 up to 124.0, and the round-off is the difference, 124.0 - 123.45 =
        // 0.55.
        val result = appContext.roundOffCalculator().calculate(123.45, "Upper", 100)
        assertEquals(124.0, result["roundedAmount"]!!.toDouble(), 0.001)
        assertEquals(0.55, result["roundOffAmount"]!!.toDouble(), 0.001)
        // "Near" takes 123.45 to 123.0, since .45 is under half.
        assertEquals(123.0, appContext.roundOffCalculator().calculate(123.45, "Near", 100)["roundedAmount"]!!.toDouble(), 0.001)
    }

    @Test
    fun transactionPrefixCalculatorBuildsTheInvoicePrefix() {
        // 42 is padded to the running number's 5 digits, 00042, then joined as SHO-C1-00042.
        assertEquals("SHO-C1-00042", appContext.transactionPrefixCalculator().calculate(42, null, null, "Sales"))
    }
}
