/*
 * Loads the bundled printer catalogue from an asset into Realm when constructed, then answers
 * questions about it: which printer names the current flavor may use, each printer's
 * flavor-specific detail, configure action and cash drawer support, and whether printing is
 * enabled in preferences. The companion builds the print label map from a JSON asset, merging the
 * chosen language with English. getPrintersBundle joins the converted printer list, the enabled
 * printer details and the labels into one map. The flavor is "zoho" or "sellquick", picked from
 * appSettings.isZoho, and it selects which PrinterDetail entry is read.
 */
package com.rennero.sellquick.repository

import android.content.Context

import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Printer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrinterDetail
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.registrationlibrary.mappers.JSONMapper
import com.rennero.sellquick.utils.RealmManager

import io.realm.Realm
import io.realm.RealmConfiguration

class PrinterRepository(realmConfiguration: RealmConfiguration, private val context: Context) {
    /**
     * Shared Realm instance; every query and the rewrite in updatePrintersFromJson go through it.
     */
    private val realm: Realm = RealmManager.realmInstance
    private var appSettings: AppSettings
    private val appContextInstance: AppContext

    companion object {
        /**
         * Parsed once, on first access; the asset is read with !!, so a missing file throws here.
         */
        private val printLabelsJSON: Map<String, Any> by lazy {
            JSONMapper().jsonStringToMap(AppContext.loadJSONFromAsset("printResources/PrintLabels")!!)
        }
        private val appContext = AppContext.instance(MainApplication.fragmentApplicationContext)

        @JvmStatic
        fun fetchPrintLabels(): Map<String, Any> {
            // PRELOC switched on keeps both languages, so the flag is inverted: it is true when
            // only the translated text should remain.
            val isOnlyCommonLabelsNeeded = !appContext.configurationFactory().configForKey("PRELOC").switchValue()
            val language = appContext.appSettings().printLabelLanguage
            val englishMap = fetchMapFromJson("English (en)", "sales")
            // English is returned as is and skips the merge loop.
            if(language == "English (en)"){
                return englishMap
            } else {
                // Missing labels fall back to English; PRELOC decides whether the English text is appended or stripped
                return fetchMapFromJson(language, "sales").also{
                    // languageMap is the same mutable map held inside the lazily parsed JSON, so
                    // edits persist between calls; the contains check keeps repeated calls from
                    // appending English twice.
                    languageMap->
                    run {
                        for ((key, value) in englishMap) {
                            when {
                                !languageMap.containsKey(key) -> languageMap[key] = value
                                // For example, "Precio" with English "Price" becomes "Precio <br>
                                // Price", while "Total" against "Total" is left alone.
                                !isOnlyCommonLabelsNeeded && !(languageMap[key] as String).contains(value as String) -> languageMap[key] = languageMap[key].toString() + " <br> " + value
                                // Strips an English part appended on an earlier call: "Precio <br>
                                // Price" becomes "Precio " with its trailing space kept.
                                isOnlyCommonLabelsNeeded -> languageMap[key] = (languageMap[key]!! as String).substringBefore("<br>")

                            }
                        }
                    }
                }
            }

        }

        private fun fetchMapFromJson(language: String, category: String): MutableMap<String, Any> {
            // An unknown language maps to null, and the cast then throws.
            val innerMap =
                printLabelsJSON[AppConstants.AppSettingsConstants.PRINT_LABEL_LANGUAGES[language]] as MutableMap<String, Any>
            return innerMap[category] as MutableMap<String, Any>
        }

        @JvmStatic
        fun fetchPrintLabel(key: String): String {
            // Goes through peripheralController rather than calling fetchPrintLabels directly; a
            // missing key gives null and the String cast throws.
            return appContext.peripheralController().fetchPrintLabels()[key] as String
        }
    }

    init {
        // Runs before appContextInstance and appSettings are assigned; the import itself touches
        // only realm.
        updatePrintersFromJson()
        appContextInstance = AppContext.instance(context.applicationContext)
        appSettings = appContextInstance.appSettings()
    }

    fun getPrintersBundle(): HashMap<String, Any> {
        val bundle = hashMapOf<String, Any>()
        bundle["printers"] = convert(getPrinterList())
        bundle["printer_config_details"] =
            AppPreferences.getEnabledPrinterDetails(context)
        bundle["printLabels"] =
            fetchPrintLabels()
        return bundle
    }

    /**
     * The getter gets another JVM name because its default name would clash with the method below.
     */
    @get:JvmName("printerEnabled") val isPrinterEnabled: Boolean get() = isPrinterEnabled()
    fun isPrinterEnabled(): Boolean {
        // Throws if the stored details lack "enable_printer", since the null cannot be cast to
        // Boolean.
        return AppPreferences.getEnabledPrinterDetails(context)["enable_printer"] as Boolean
    }

    private fun getPrinterList(): List<Printer> {
        return realm.where(Printer::class.java).findAll()!!
    }

    fun isPrintersAvailable(): Boolean {
        return getPrinterList().isNotEmpty()
    }

    fun setDefaultPrinterName() {
        val printerName = AppPreferences.getString(context, "printer_name", "none")
        // A saved name that this flavor does not offer turns printing off and resets the name to
        // "none".
        if (availablePrinterNames().contains(printerName).not()) {
            AppPreferences.putBoolean(context, "enable_printer", false)
            AppPreferences.putString(context, "printer_name", "none")
        }
    }

    private fun convert(printers: List<Printer>): List<com.rennero.sellquick.peripherallibrary.models.Printer> {
        return printers.map {
            // Each printer is looked up again by name for its detail, and getConfigureAction
            // repeats that lookup.
            val printerDetail = getPrinterDetail(it.name!!)
            com.rennero.sellquick.peripherallibrary.models.Printer().apply {
                id = it.id
                name = it.name
                packageName = printerDetail!!.getPackageName()
                serviceAction = printerDetail.getServiceAction()
                configureAction = getConfigureAction(it.name!!)
                isCashDrawerSupport = printerDetail.getCashDrawerSupport()
            }
        }
    }

    fun availablePrinterNames(): ArrayList<String> {
        val printers = arrayListOf<String>()
        for (printer in realm.where(Printer::class.java).findAll()!!) {
            // The zoho flavor offers only these two printers; other flavors list every stored
            // printer in query order.
            if (appSettings.isZoho) {
                if (printer.name == "A4 Printer")
                    printers.add(printer.name!!)
                if (printer.name == "2 & 3 inch Bluetooth Printers")
                    printers.add(printer.name!!)
            } else {
                printers.add(printer.name!!)
            }
        }
        return printers
    }

    fun getPrinter(printerName: String): Printer? {
        return realm.where(Printer::class.java).equalTo("name", printerName).findFirst()
    }

    fun getPrinterDetail(printerName: String): PrinterDetail {
        val flavor = if (appSettings.isZoho) "zoho" else "sellquick"
        val printer = realm.where(Printer::class.java).equalTo("name", printerName).findFirst()!!
        // first throws NoSuchElementException when no detail matches the flavor, and findFirst()!!
        // throws for an unknown name.
        return printer.printerDetails.first { it.getFlavor() == flavor }
    }

    fun getConfigureAction(printerName: String): String {
        val flavor = if (appSettings.isZoho) "zoho" else "sellquick"
        val printer = realm.where(Printer::class.java).equalTo("name", printerName).findFirst()!!
        return printer.printerDetails.first { it.getFlavor() == flavor }.getConfigureAction()
    }

    fun updatePrintersFromJson() {
        val json = AppContext.loadFileFromAsset("printResources/printer.json")
        // Delete and re-import share one transaction, so the old catalogue is replaced as a whole.
        realm.beginTransaction()
        realm.delete(Printer::class.java)
        realm.createOrUpdateAllFromJson(Printer::class.java, json)
        realm.commitTransaction()
    }

    fun isCashDrawerSupported(printerName: String): Boolean {
        // The "none" name written by setDefaultPrinterName has no Realm row, so it is answered
        // before the lookup that would throw.
        if(printerName == "none") return false
        val flavor = if (appSettings.isZoho) "zoho" else "sellquick"

        val printer = realm.where(Printer::class.java).equalTo("name", printerName).findFirst()!!
        return printer.printerDetails.first { it.getFlavor() == flavor }.getCashDrawerSupport()

    }

}
