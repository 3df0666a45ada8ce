/*
 * Handles the result of a login request made from LoginActivity. A response carrying an
 * X-Auth-Token is stored as the cookie and announced through a local broadcast, then the activity
 * is finished; any other outcome goes through onFailure. Failures branch three ways: a
 * license-exceeded message offers a retry dialog, and live mode tries to refresh server details or
 * switch between intranet and internet URLs. Demo mode shows a retry dialog. Retries go back
 * through the same path by calling performClick on the supplied login button.
 */
package com.rennero.sellquick.registrationlibrary.handlers

import android.content.Intent
import android.text.Html
import android.widget.Button

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.registrationlibrary.R
import com.rennero.sellquick.registrationlibrary.RegisterResponseValidator
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext
import com.rennero.sellquick.registrationlibrary.activities.LoginActivity
import com.rennero.sellquick.registrationlibrary.client.APIResponse
import com.rennero.sellquick.registrationlibrary.db.StoreOperations
import com.rennero.sellquick.registrationlibrary.mappers.JSONMapper
import com.rennero.sellquick.registrationlibrary.services.CompletionHandler
import com.rennero.sellquick.registrationlibrary.services.RegistrationService

import java.io.Serializable

class LoginCompletionHandler(private val context: LoginActivity, private val loginButton: Button, private val spinner: Spinner) : CompletionHandler<APIResponse>() {

    /**
     * Collaborators come from the shared library context and are resolved once per handler
     * instance.
     */
    private val registrationLibraryContext: RegistrationLibraryContext = RegistrationLibraryContext.getInstance(context)
    private val storeOperations: StoreOperations = registrationLibraryContext.registrationKeyStoreOperations()
    private val registerResponseValidator: RegisterResponseValidator = registrationLibraryContext.registerResponseValidator()
    private val registrationService: RegistrationService = registrationLibraryContext.registrationService()
    private val toast = CustomToast(context)


    override fun onSuccess(response: APIResponse) {
        val loginMap = HashMap<String, Any>()
        val mapper = JSONMapper()
        // The body is parsed as JSON into a map; the token must be a top-level String entry under
        // X-Auth-Token.
        loginMap.putAll(mapper.jsonStringToMap(response.body()))

        if (loginMap.containsKey("X-Auth-Token")) {
            spinner.dismissHud()
            saveCookieAndFinishLogin(loginMap["X-Auth-Token"] as String)
        } else {
            // A successful response without a token is treated as a login failure, and that path
            // also dismisses the spinner.
            onFailure(Throwable(context.getString(R.string.no_xauth_token_error)))
        }

    }

    /**
     * The cookie is stored before the broadcast and the activity finish, so the token is persisted
     * before listeners are notified and the login screen closes.
     */
    fun saveCookieAndFinishLogin(authToken: String) {
        storeOperations.saveCookieKey("X-Auth-Token")
        storeOperations.saveCookieValue(authToken)
        triggerLocalBroadcast()
        registrationLibraryContext.finishLoginActivity(context)
    }

    override fun onFailure(throwable: Throwable) {
        spinner.dismissHud()
        // The license check runs first, whatever the live or demo setting; it matches
        // case-sensitively, unlike the lower-cased check in the live flow.
        if (throwable.message!!.contains("Purchased License count exceeded")) {
            licenseExceededValidation()
        } else {
            // getGoToLive chooses between the live recovery flow and the demo retry dialog.
            if (storeOperations.getGoToLive()) loginErrorFlowForLive(throwable) else loginErrorFlowForDemo(throwable)
        }
    }

    private fun loginErrorFlowForLive(throwable: Throwable) {
        val errorMessage = throwable.message!!
        // Only connection errors, matched case-insensitively, trigger the server refresh; every
        // other live error just shows its message as a toast.
        if (errorMessage.lowercase().contains("cannot connect")) {
            spinner.setAndShowHud("Please Wait", "Fetching latest user details")
            registrationService.postUserDetailsToSam(object : CompletionHandler<APIResponse>() {

                override fun onSuccess(successObject: APIResponse) {

                    // checkIfUrlChanged reports through the HAS_SAM_DATA_CHANGED entry whether the
                    // fetched details differ; that entry must be a non-null Boolean.
                    val resultMap = registerResponseValidator.checkIfUrlChanged()
                    if (resultMap[HAS_SAM_DATA_CHANGED] as Boolean) {
                        spinner.dismissHud()
                        saveNewDetailsToDb(resultMap)
                        context.selectAndSaveBaseUrl()
                        // Resubmits the login with the newly selected base URL by simulating a
                        // tap, which reruns the activity's login action.
                        loginButton.performClick()
                    } else {
                        showSwitchConnectionLogic()
                    }

                }

                override fun onFailure(throwable: Throwable) {
                    showSwitchConnectionLogic()
                }

                // Shared by the refresh's no-change and failure outcomes; the toast shows the
                // original login error captured from the enclosing function, not the refresh
                // error.
                private fun showSwitchConnectionLogic() {
                    spinner.dismissHud()
                    if (storeOperations.isBothIntranetAndInternetUrlAvailable()) {
                        switchConnectionModesAlert()
                    } else {
                        toast.alertToast(throwable.message)
                    }
                }

            }, false, true)
        } else {
            toast.alertToast(throwable.message)
        }
    }

    private fun licenseExceededValidation() {
        // On Retry the login service is called with this same handler, because the lambda's this
        // is the enclosing handler, so the new response runs through onSuccess and onFailure
        // again.
        MaterialDialog.Builder(context)
                .title(context.getString(R.string.too_many_devices_logged_in))
                .content(Html.fromHtml(context.getString(R.string.license_exceeded)))
                .positiveText(context.getString(R.string.retry))
                .negativeText(context.getString(R.string.dismiss))
                .onPositive { dialog, which ->
                    registrationService.loginService(this, context.getmAuthUrl(), context.getRequestHeaders(true))
                    dialog.dismiss()
                }
                .onNegative { dialog, which -> dialog.dismiss() }
                .show()
    }

    /**
     * Both entries are read as nullable maps, so a result that lacks them still reaches
     * saveDetailsToStore.
     */
    private fun saveNewDetailsToDb(resultMap: HashMap<String, Any>) {
        val singleProductMap = resultMap["singleProduct"] as Map<String, Any>?
        val singleLocationMap = resultMap["singleLocation"] as Map<String, Any>?
        registerResponseValidator.saveDetailsToStore(singleProductMap, singleLocationMap, true)
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a mode; each choice stores the mode
     * name and sets the matching saved URL as the base URL before retrying the login.
     */
    private fun switchConnectionModesAlert(): MaterialDialog.Builder {
        val switchConnectionModes = MaterialDialog.Builder(context)
                .title(R.string.switch_connection_modes_title).content(R.string.switch_connection_modes_content)
                .positiveText(R.string.switch_to_internet_mode).negativeText(R.string.switch_to_intranet_mode)
                .positiveColorRes(R.color.signup_library_base_color).negativeColorRes(R.color.signup_library_base_color)
                .cancelable(false)
                .onPositive { dialog, which ->
                    storeOperations.setConnectionMode("internet")
                    storeOperations.saveBaseUrl(storeOperations.getInternetUrl())
                    loginButton.performClick()
                }
                .onNegative { dialog, which ->
                    storeOperations.setConnectionMode("intranet")
                    storeOperations.saveBaseUrl(storeOperations.getIntranetUrl())
                    loginButton.performClick()
                }
        // The dialog is built and not shown straight from the builder, so both button captions can
        // be set to mixed case before display; the returned builder is ignored by the caller.
        val dialog = switchConnectionModes.build()
        dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false)
        dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false)
        dialog.show()
        return switchConnectionModes
    }

    private fun loginErrorFlowForDemo(throwable: Throwable?) {
        // A null throwable yields an empty reason, so the content is just the prefix string.
        val errorMessage = if (throwable == null) "" else throwable.message!!
        val dialog = MaterialDialog.Builder(context)
                .title(R.string.unable_to_login)
                .content("${context.getString(R.string.login_failed_due_to)}$errorMessage")
                .positiveText(R.string.retry)
                .cancelable(false)
                .positiveColorRes(R.color.signup_library_base_color)
                .negativeColorRes(R.color.signup_library_base_color)
                .onPositive { dialog, which -> loginButton.performClick() }
                .show()
        // Only positive text is set, so Retry is the single action, and cancelable(false) keeps
        // the dialog open until it is pressed.
        dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false)
        dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false)
    }

    private fun triggerLocalBroadcast() {
        // Receivers registered for the loginCompletedCallBack action get the login return map
        // under loginDetailsMap; the map must be Serializable or the cast throws.
        val intent = Intent("loginCompletedCallBack")
        val loginReturnMap = registerResponseValidator.getLoginReturnMap() as Serializable
        intent.putExtra("loginDetailsMap", loginReturnMap)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

    }

    companion object {
        /**
         * Key in the map from checkIfUrlChanged that flags changed server details.
         */
        const val HAS_SAM_DATA_CHANGED = "hasChanged"
    }
}
