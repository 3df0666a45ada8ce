/*
 * Asks the retail API whether an addon license is valid and records the answer in
 * AppSettings.userHasBflLicense. The POST runs on a background thread, and the flag is set on the
 * UI thread. It is true only for a 201 response whose result status is "success" and whose first
 * entry's expiry date falls after yesterday.
 */
package com.rennero.sellquick.services

import android.content.Context
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.synclibrary.client.APIClient
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.mapper.JSONMapper
import com.rennero.synclibrary.service.URLFactory
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.joda.time.LocalDate
import java.text.SimpleDateFormat
import java.util.Calendar

class LicenseValidationService(private val context: Context, private val urlFactory: URLFactory, internal val apiClient: APIClient) {
    private val appContext: AppContext = AppContext.instance(context)
    internal val appSettings: AppSettings

    init {
        appSettings = appContext.appSettings()
    }

    fun validateLicense(addonCode :String) {
        val licenseUrl = appSettings.baseUrl + "/api/retail/v1/addonLicenseDetails?isResponseRequired=true"
        // addonCode is inserted verbatim as the JSON value, so a string code must arrive already
        // quoted.
        val requestBody =  "{\n    \"addonLicenseDetails\":[{\n        \"addonCode\": " + addonCode+ " \n     }]\n}"
        doAsync {
            var apiResponse: APIResponse? = null

            // With no catch, a failing post still runs the finally block, which records false
            // because apiResponse is null, before the exception propagates.
            try {
                apiResponse = apiClient.post(licenseUrl, requestBody, "")
            } finally {
                uiThread {
                    // The `!!` is needed because a captured var cannot be smart-cast inside the
                    // lambda.
                    if (apiResponse != null && apiResponse!!.statusCode() == 201) {
                        appSettings.userHasBflLicense = isUserHasValidBflLicense(apiResponse!!)
                    }else {
                        appSettings.userHasBflLicense = false
                    }
                }

            }
        }
    }

    /**
     * One day before the device's current date, formatted as year-month-day in the default time
     * zone.
     */
    private fun getYesterdayDateString(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -1)
        return dateFormat.format(cal.time)

    }

    // Valid when the status is "success" and the first entry's expiry date is after yesterday
    internal fun isUserHasValidBflLicense(apiResponse: APIResponse): Boolean{
        // Only the status is read from this first parse.
        val result = JSONMapper().jsonStringToMap(apiResponse.body())["result"] as LinkedHashMap<String, String>
        val resultStatus = result["status"]
        val status = resultStatus.equals("success", ignoreCase = true)

        val resultValues = JSONMapper().jsonStringToMap(apiResponse.body())["result"] as LinkedHashMap<*, *>
        // Only the first entry of "ids" is examined.
        val ids = resultValues["ids"] as ArrayList<*>
        val data = (ids[0] as LinkedHashMap<*, *>)["data"] as LinkedHashMap<String, String>
        val expiryDate =data["expiryDate"]
        // Both dates become local midnights, so an expiry of today is after yesterday and valid,
        // while an expiry of yesterday is equal and invalid.
        val backDate = LocalDate.parse(getYesterdayDateString()).toDate()
        val currentExpiryDate =LocalDate.parse(expiryDate).toDate()
        return currentExpiryDate.after(backDate) && status
    }

}
