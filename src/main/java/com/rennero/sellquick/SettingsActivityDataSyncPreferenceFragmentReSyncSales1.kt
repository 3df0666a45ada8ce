/*
 * Completion callback for the sales upload. It turns the shared spinner hud into a success or
 * failure result. On failure it shows the throwable's message, which may be null.
 */
package com.rennero.sellquick

import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.service.CompletionHandler

class SettingsActivityDataSyncPreferenceFragmentReSyncSales1 internal constructor() : CompletionHandler<APIResponse>() {

    override fun onSuccess(apiResponse: APIResponse) {
        SettingsActivity.spinner!!.updateResultHud("success", 1000, "Upload Success", "Sales uploaded successfully")
    }

    override fun onFailure(throwable: Throwable) {
        SettingsActivity.spinner!!.updateResultHud("failure", 1000, "Sales upload failed", throwable.message)
    }
}
