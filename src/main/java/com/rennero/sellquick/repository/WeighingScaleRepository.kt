/*
 * Keeps the weighing-scale catalog in Realm and reloads it from a bundled JSON asset each time the
 * repository is constructed. getWeighingScaleBundle pairs each stored scale with its
 * flavor-specific detail, where the flavor is zoho or sellquick depending on app settings. It
 * turns these into peripheral-library objects and adds the enabled-scale preferences.
 * setDefaultWeighingScaleName checks the saved preference against this catalog, so it depends on
 * the reload having run.
 */
package com.rennero.sellquick.repository

import android.content.Context

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighingScale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighingScaleDetail
import com.rennero.sellquick.peripherallibrary.models.WeighingScale as PeripheralWeighingScale
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.utils.RealmManager

import io.realm.Realm

class WeighingScaleRepository(private val context: Context) {
    /**
     * One Realm handle, taken at construction and reused by every query and by the reload
     * transaction.
     */
    private val realm : Realm = RealmManager.getRealmInstance()
    private val appContext: AppContext
    private var appSettings: AppSettings
    /**
     * The asset reload runs before appContext and appSettings are assigned, which works because it
     * only uses realm, already set by its declaration.
     */
    init {
        updateWeighingScalesFromJson()
        appContext = AppContext.instance(context.applicationContext)
        appSettings = appContext.appSettings()
    }

    fun updateWeighingScalesFromJson(){
        val json: String = AppContext.loadFileFromAsset("printResources/WeighingScale.json")
        // Delete and insert share one transaction, so scales removed from the asset do not linger
        // and the old catalog is fully replaced at commit.
        realm.beginTransaction()
        realm.delete(WeighingScale::class.java)
        realm.createOrUpdateAllFromJson(WeighingScale::class.java, json)
        realm.commitTransaction()
    }

    fun getWeighingScaleBundle(): HashMap<String, Any> {
        val bundle = HashMap<String, Any>()
        bundle["weighing_scales"] = convert(getWeighingScaleList())
        bundle["weighing_scale_config_details"] = AppPreferences.getEnabledWeighingScaleDetails(context)
        return bundle

    }
    fun isWeighingScaleEnabled(): Boolean {
        // Throws if the enable_weighing_scale entry is missing or is not a Boolean, because the
        // cast is to a non-nullable Boolean.
        return AppPreferences.getEnabledWeighingScaleDetails(context)["enable_weighing_scale"] as Boolean
    }
    private fun getWeighingScaleList(): List<WeighingScale> {
        return realm.where(WeighingScale::class.java).findAll()
    }

    /**
     * Gives Java callers a getter named weighingScaleAvailable, which re-queries Realm through the
     * function below.
     */
    @get:JvmName("weighingScaleAvailable") val isWeighingScaleAvailable: Boolean get() = isWeighingScaleAvailable()
    fun isWeighingScaleAvailable():Boolean {
        return getWeighingScaleList().isNotEmpty()
    }
    fun setDefaultWeighingScaleName(){
        val weighingScaleName = AppPreferences.getString(context, "weighing_scale_name", "none")
        // Example: a saved name ScaleX that is not in the catalog resets the name to none and
        // turns the enable flag off, while a name found in the catalog is left as it is.
        if (!availableWeighingScaleNames().contains(weighingScaleName)) {
            AppPreferences.putBoolean(context, "enable_weighing_scale", false)
            AppPreferences.putString(context, "weighing_scale_name", "none")
        }

    }
    private fun convert(weighingScales: List<WeighingScale>): List<PeripheralWeighingScale> {
        val bundleWeighingScale = mutableListOf<PeripheralWeighingScale>()
        for (weighingScale in weighingScales) {
            // Throws if the scale has no detail for the current flavor, because
            // getWeighingScaleDetail uses first with no default.
            val weighingScaleDetail = getWeighingScaleDetail(weighingScale.name)
            val newWeighingScale = PeripheralWeighingScale()
            newWeighingScale.id = weighingScale.id
            newWeighingScale.name = weighingScale.name
            newWeighingScale.packageName = weighingScaleDetail.packageName
            newWeighingScale.serviceAction = weighingScaleDetail.serviceAction
            // A null configure action is stored as an empty string.
            newWeighingScale.configureAction = getConfigureAction(weighingScale.name) ?: ""
            bundleWeighingScale.add(newWeighingScale)
        }
        return bundleWeighingScale
    }

    fun availableWeighingScaleNames(): ArrayList<String> {
        val weighingScaleNames = arrayListOf<String>()
        for (weighingScale in getWeighingScaleList()) {
            weighingScaleNames.add(weighingScale.name)
        }
        return weighingScaleNames
    }

    fun getWeighingScale(weighingScaleName: String): WeighingScale? {
        return realm.where(WeighingScale::class.java).equalTo("name", weighingScaleName).findFirst()
    }

    fun getWeighingScaleDetail(scaleName:String): WeighingScaleDetail {
        // The flavor string must exactly match a detail's flavor field. The !! throws when no
        // scale has this name, and first throws when none of its details matches.
        val flavor = if(appSettings.isZoho()) "zoho" else "sellquick"
        return realm.where(WeighingScale::class.java).equalTo("name", scaleName).findFirst()?.weighingScaleDetails!!.first { it.flavor == flavor }
    }

    fun getConfigureAction(scaleName:String): String? {
        val flavour = if(appSettings.isZoho()) "zoho" else "sellquick"
        // Same lookup as getWeighingScaleDetail, so it fails the same way for unknown names or
        // flavors. Only configureAction itself may come back null.
        return realm.where(WeighingScale::class.java).equalTo("name", scaleName).findFirst()?.weighingScaleDetails!!.first { it.flavor == flavour }.configureAction
    }
}
