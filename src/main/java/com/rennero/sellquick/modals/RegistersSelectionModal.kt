/*
 * Links this device to a sales register from the sales screen. In live mode it may first ask for a
 * location, then fetches registers from RegisterService and claims one. In demo mode it creates a
 * register instead. Each network call is asynchronous, and the next step starts inside the
 * previous CompletionHandler's onSuccess, so the flow is a chain of callbacks. The locationMap and
 * registerList fields keep the fetched records so that a dialog position can be mapped back to a
 * server record. Error dialogs loop back into startRegistrationForLive, and a successful claim
 * ends in getRegisterForIdAndSave.
 */
package com.rennero.sellquick.modals

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.services.RegisterService
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.mapper.JSONMapper
import com.rennero.synclibrary.service.CompletionHandler

class RegistersSelectionModal(context: Context) {

    private val appContext: AppContext = AppContext.instance(context)
    private val registerService: RegisterService = appContext.registerService()
    /**
     * The constructor casts the given context to SalesActivity, so building this class with any
     * other Context throws ClassCastException.
     */
    private val salesScreenContext: SalesActivity = context as SalesActivity
    private val toast: CustomToast = CustomToast(context)
    /**
     * Holds the raw location records from the last location fetch. It is lateinit, so
     * selectLocation must run only after startLocationSelectionForLive's onSuccess has assigned
     * it. Entry i matches item i in the location dialog because the names are added in the same
     * order.
     */
    private lateinit var locationMap: List<Map<String, Any>>
    /**
     * The multi-register choice dialog. It stays null until showRegisterSelectionDialog reaches
     * its third case, which is why every dismiss and visibility reset goes through safe calls.
     */
    private var selectionModal: MaterialDialog? = null
    private var appSettings: AppSettings = appContext.appSettings()
    private var selectedRegisterPosition: Int = 0
    /**
     * Register records from the last list fetch. Both the positional selectRegister and the
     * positional getRegisterForIdAndSave index into it with !!, so they must run only after a
     * fetch has assigned it, and while it still holds the list the position came from.
     */
    private var registerList: List<Map<String, Any>>? = null
    /**
     * The single register parsed by getRegisterFromResponse when the response has a register
     * entry; its status and sessionId fields drive the branches in the isZoho paths.
     */
    private var register: Map<String, Any>? = null


    /**
     * This is the entry point. Live mode goes through location and register selection, and any
     * other mode creates a demo register.
     */
    fun startRegistersSelection() {

        if (appSettings.isInLiveMode) {
            startLocationSelectionForLive()
        } else {
            startRegistrationForDemo()
        }

    }

    /**
     * When settings say no location choice is needed, it goes straight to register selection.
     * Otherwise it fetches the locations, collects their names in server order, and hands them to
     * showLocationSelectionDialog.
     */
    private fun startLocationSelectionForLive() {

        if (!appSettings.shouldSelectLocation()) {
            startRegistrationForLive()
            return
        }

        val locationList: ArrayList<String> = ArrayList()
        registerService.getLocationList(object : CompletionHandler<APIResponse>() {
            override fun onSuccess(apiResponse: APIResponse) {

                // A missing response map is sent through onFailure, so the user sees the same
                // toast and alert as on a network error.
                val responseMap = apiResponse.responseMap ?: return onFailure(Throwable("Cannot fetch available locations from server"))

                // The payload is cast without a check. It is expected to hold a list of maps under
                // locations, each with a name and an id.
                locationMap = responseMap["locations"] as List<Map<String, Any>>

                locationMap.forEach { location -> locationList.add(location["name"] as String) }

                showLocationSelectionDialog(locationList)
            }

            override fun onFailure(throwable: Throwable) {
                salesScreenContext.nullSafeSpinner.dismissHud()
                toast.alertToast(throwable.message)

                // The message is compared exactly. An authorization or licence failure gets only
                // the toast, while any other failure also gets the no-internet alert. The same
                // rule is repeated in the later live handlers.
                if (throwable.message != "Authorization Failed or License Expired, Please Login") {
                    salesScreenContext.showNeutralAlert(R.string.registration_error_title, R.string.no_internet_available_error_message)
                }
            }
        })
    }

    /**
     * Checks the register this device already uses. If the response has one register, there are
     * four outcomes. Active with a sessionId equal to the stored one resumes through
     * incrementalSyncResources. Active with another session shows the unavailable dialog. Inactive
     * shows the closed dialog. Any other status claims the register again through selectRegister.
     * If the response has no register, it falls back to the list and the selection dialog.
     */
    fun getRegisterStatusForZakya(){

        // The HUD stays up across the chained calls. Failure handlers, logout buttons or the
        // offline branches dismiss it.
        salesScreenContext.nullSafeSpinner.setAndShowHud("Please Wait", "Fetching register details")
        val registerData: ArrayList<String> = ArrayList()

        registerService.getRegisterListForZoho(object : CompletionHandler<APIResponse>() {
            override fun onSuccess(apiResponse: APIResponse) {

                val register = apiResponse.responseMap["register"]

                if (register != null) {

                    this@RegistersSelectionModal.register = registerService.getRegisterFromResponse(apiResponse)

                    if(this@RegistersSelectionModal.register!!["status"] == "Active"){

                        // The stored id is turned into a Long and compared with the boxed map
                        // value. A match needs the map's sessionId to be a Long with the same
                        // number, for example 42L against a stored 42.
                        if(this@RegistersSelectionModal.register!!["sessionId"] == (appSettings.registerSessionId).toLong()){
                            appContext.activityContext().incrementalSyncResources()
                        }
                        else{
                            registerUnAvailableModal()
                        }
                    }
                    else if(this@RegistersSelectionModal.register!!["status"] == "Inactive"){
                        registerClosedAlertDialog()
                    }
                    else {
                        selectRegister(this@RegistersSelectionModal.register!!)
                    }
                }
                else {

                    // With no single register, the response is read as a list. Names are gathered
                    // in list order, so a dialog position indexes registerList directly.
                    registerList = registerService.getRegisterListFromResponse(apiResponse)

                    registerList!!.forEach { register -> registerData.add(register["name"] as String) }

                    showRegisterSelectionDialog(registerData)
                }
            }

            override fun onFailure(throwable: Throwable) {

                salesScreenContext.nullSafeSpinner.dismissHud()
                toast.alertToast(throwable.message)
                if (throwable.message != "Authorization Failed or License Expired, Please Login") {
                    salesScreenContext.showNeutralAlert(R.string.registration_error_title, R.string.no_internet_available_error_message)
                }
            }
        })
    }

    /**
     * With the default true, a fetch runs only when shouldRegister reports that the device needs a
     * register. The retry and select dialogs pass false. When neither condition holds, the
     * activity is told that registration is already done.
     */
    private fun startRegistrationForLive(shouldCheckRegisterValidation: Boolean = true) {

        // Zoho registers are fetched again when validation is skipped, even if already registered
        if (appSettings.shouldRegister() || (!shouldCheckRegisterValidation && appSettings.isZoho) ) {

            salesScreenContext.nullSafeSpinner.setAndShowHud("Please Wait", "Fetching register details")
            val registerData: ArrayList<String> = ArrayList()

            if(appSettings.isZoho) {

                registerService.getRegisterListForZoho(object : CompletionHandler<APIResponse>() {
                    override fun onSuccess(apiResponse: APIResponse) {

                        val register = apiResponse.responseMap["register"]

                        if (register != null && appSettings.isZoho) {

                            this@RegistersSelectionModal.register = registerService.getRegisterFromResponse(apiResponse)

                            // A register already linked and Active means an open session. The user
                            // is asked to close it, and Try Again reruns this method. Any other
                            // status is claimed straight away.
                            if(this@RegistersSelectionModal.register!!["status"] == "Active"){
                                registerActiveModal(this@RegistersSelectionModal.register!!["name"].toString())
                            }
                            else {
                                selectRegister(this@RegistersSelectionModal.register!!)
                            }
                        }
                        else {

                            registerList = registerService.getRegisterListFromResponse(apiResponse)

                            registerList!!.forEach { register -> registerData.add(register["name"] as String) }

                            showRegisterSelectionDialog(registerData)
                        }
                    }

                    override fun onFailure(throwable: Throwable) {

                        salesScreenContext.nullSafeSpinner.dismissHud()
                        toast.alertToast(throwable.message)
                        if (throwable.message != "Authorization Failed or License Expired, Please Login") {
                            salesScreenContext.showNeutralAlert(R.string.registration_error_title, R.string.no_internet_available_error_message)
                        }
                    }
                })
            }
            else{
                // Accounts without isZoho get only a list, and the choice is claimed by position
                // later.
                registerService.getRegisterList(object : CompletionHandler<APIResponse>() {
                    override fun onSuccess(apiResponse: APIResponse) {

                        registerList = registerService.getRegisterListFromResponse(apiResponse)

                        registerList!!.forEach { register -> registerData.add(register["name"] as String) }

                        showRegisterSelectionDialog(registerData)
                    }

                    override fun onFailure(throwable: Throwable) {

                        salesScreenContext.nullSafeSpinner.dismissHud()
                        toast.alertToast(throwable.message)
                        if (throwable.message != "Authorization Failed or License Expired, Please Login") {
                            salesScreenContext.showNeutralAlert(R.string.registration_error_title, R.string.no_internet_available_error_message)
                        }
                    }
                })
            }

        } else {
            salesScreenContext.registrationSuccessful()
        }
    }

    /**
     * A single location is chosen without showing a dialog. With cancelable(false) and
     * autoDismiss(false), the dialog closes only through selectLocation or Logout. A which of -1
     * means no item is chosen, so nothing happens. An empty list still reaches the dialog, which
     * then has no items to pick.
     */
    private fun showLocationSelectionDialog(locationList: ArrayList<String>) {

        if (locationList.size == 1) {
            selectLocation(0)
            return
        }

        val locationDialog = MaterialDialog.Builder(salesScreenContext)
                .title("Company Selection")
                .items(locationList)
                .itemsCallbackSingleChoice(-1) { dialog, view, which, text ->
                    if (which != -1) {
                        selectLocation(which, dialog)
                        return@itemsCallbackSingleChoice true
                    }
                    false
                }
                .positiveText("Done")
                .negativeText("Logout")
                .onNegative { dialog, _ ->
                    salesScreenContext.nullSafeSpinner.dismissHud()
                    dialog.dismiss()
                    salesScreenContext.logout()
                }
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)
                .cancelable(false)
                .autoDismiss(false)
                .show()

        // Shows the button labels in their given mixed case instead of all caps. The other dialogs
        // below do the same.
        locationDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        locationDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    }

    /**
     * The position indexes locationMap. For example, the second name uses locationMap[1]["id"].
     * The id goes through toString().toLong(), so it must print as a plain integer such as 12. The
     * company is saved before startRegistrationForLive, so the register fetch starts after the
     * choice is stored.
     */
    private fun selectLocation(position: Int, locationDialog: MaterialDialog? = null) {

        val selectedLocationId = locationMap[position]["id"].toString().toLong()
        appSettings.saveCompanyId(selectedLocationId)
        locationDialog?.dismiss()
        startRegistrationForLive()
    }


    /**
     * Demo mode needs no choice: one call creates a register. On failure the no-internet alert is
     * shown without the authorization-message check that the live paths use.
     */
    private fun startRegistrationForDemo() {

        registerService.createRegisterForDemo(object : CompletionHandler<APIResponse>() {
            override fun onSuccess(successObject: APIResponse) {
                salesScreenContext.registrationSuccessful()

            }

            override fun onFailure(throwable: Throwable) {

                salesScreenContext.nullSafeSpinner.dismissHud()
                toast.alertToast(throwable.message)
                salesScreenContext.showNeutralAlert(R.string.registration_error_title, R.string.no_internet_available_error_message)
            }
        })
    }

    /**
     * Branches on the number of names. None shows a not-found dialog. One is claimed without
     * asking. More than one opens a choice dialog.
     */
    private fun showRegisterSelectionDialog(sampleRegisterData: ArrayList<String>) {

        if (sampleRegisterData.size == 0) {

            // The title and text differ for isZoho accounts. Try Again passes false, so the isZoho
            // flow fetches again even when settings say the device is registered.
            val title = if(appSettings.isZoho) R.string.register_not_found_zakya else R.string.register_not_found
            val content = if(appSettings.isZoho) R.string.default_register_inactive_alert_zakya else R.string.default_register_inactive_alert
            val simpleDialogInstance = MaterialDialog.Builder(salesScreenContext)
                    .title(title)
                    .content(content)
                    .cancelable(false)
                    .positiveText("Try Again")
                    .onPositive { _, _ -> startRegistrationForLive(false) }
                    .negativeText("Logout")
                    .onNegative { _, _ ->
                        salesScreenContext.nullSafeSpinner.dismissHud()
                        selectionModal?.dismiss()
                        salesScreenContext.logout()
                    }
                    .positiveColorRes(R.color.colorAccent)
                    .show()

            simpleDialogInstance.getActionButton(DialogAction.POSITIVE).isAllCaps = false
            simpleDialogInstance.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
        } else if (sampleRegisterData.size == 1) {
            // The isZoho flow uses the map overload and the others use the positional one. Both
            // claim registerList[0].
            if(appSettings.isZoho){
                selectRegister(this.registerList!![0])
            }
            else {
                selectRegister(0)
            }
        } else {
            selectionModal = MaterialDialog.Builder(salesScreenContext)
                    .title("Select a Register")
                    .items(sampleRegisterData)
                    .itemsCallbackSingleChoice(-1) { _, _, position, text ->
                        if (position != -1) {
                            // Continue is disabled while the claim is in flight. The positional
                            // selectRegister turns it back on in both its success and failure
                            // handlers.
                            selectionModal!!.getActionButton(DialogAction.POSITIVE).isEnabled = false
                            if(appSettings.isZoho){
                                selectedRegisterPosition = position
                                selectRegister(this.registerList!![position])
                            }
                            else {
                                selectRegister(position)
                            }
                            return@itemsCallbackSingleChoice true
                        }
                        false
                    }
                    .positiveText("Continue")
                    .negativeText("Logout")
                    .onNegative { _, _ ->
                        salesScreenContext.nullSafeSpinner.dismissHud()
                        selectionModal?.dismiss()
                        salesScreenContext.logout(false)
                    }
                    .cancelable(false)
                    .autoDismiss(false)
                    .show()
        }
    }

    /**
     * Shown when startRegistrationForLive finds the linked register Active. Try Again reruns the
     * default flow with validation, so shouldRegister is consulted again.
     */
    fun registerActiveModal(registerName: String){
        val registerActiveModal = MaterialDialog.Builder(salesScreenContext)
                .title("Register is already active")
                .content("The register "+ registerName +" linked with this device has an active open session. Please close the register and " +
                        "try again. Contact your admin if you do not have permission to close the register.")
                .cancelable(false)
                .positiveText("Try Again")
                .onPositive { _, _ -> startRegistrationForLive() }
                .negativeText("Logout")
                .onNegative { _, _ ->
                    salesScreenContext.nullSafeSpinner.dismissHud()
                    selectionModal?.dismiss()
                    salesScreenContext.logout(false)
                }
                .positiveColorRes(R.color.colorAccent)
                .show()

        registerActiveModal.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        registerActiveModal.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    }

    /**
     * Shown for result codes 1 and 2 from a claim, and for an Active register with another
     * session. Select Register passes false, so the list is fetched again.
     */
    fun registerUnAvailableModal(){
        val registerUnAvailableModal = MaterialDialog.Builder(salesScreenContext)
                .title("Register is unavailable")
                .content("The register that you are trying to map is not available. " +
                        "Please select another register and proceed.")
                .cancelable(false)
                .positiveText("Select Register")
                .onPositive { _, _ -> startRegistrationForLive(false) }
                .negativeText("Logout")
                .onNegative { _, _ ->
                    salesScreenContext.nullSafeSpinner.dismissHud()
                    selectionModal?.dismiss()
                    salesScreenContext.logout()
                }
                .positiveColorRes(R.color.colorAccent)
                .show()

        registerUnAvailableModal.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        registerUnAvailableModal.getActionButton(DialogAction.NEGATIVE).isAllCaps = false

    }

    /**
     * Shown for result code 4 from putToRegister. Try Again reruns the default flow with
     * validation.
     */
    fun closeActiveSessionModal(){
        val closeActiveSessionModal = MaterialDialog.Builder(salesScreenContext)
                .title("Close active session")
                .content("You already have an open session in another Register. Please close the current session to continue.")
                .cancelable(false)
                .positiveText("Try Again")
                .onPositive { _, _ -> startRegistrationForLive() }
                .negativeText("Logout")
                .onNegative { _, _ ->
                    salesScreenContext.nullSafeSpinner.dismissHud()
                    selectionModal?.dismiss()
                    salesScreenContext.logout()
                }
                .positiveColorRes(R.color.colorAccent)
                .show()

        closeActiveSessionModal.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        closeActiveSessionModal.getActionButton(DialogAction.NEGATIVE).isAllCaps = false

    }

    /**
     * Shown for result code 5 from putToRegister. Retry reruns the default flow with validation.
     */
    fun trialExpiredModal(){
        val trialExpiredModal = MaterialDialog.Builder(salesScreenContext)
                .title("Trial Expired")
                .content("Your trial of Zakya is over. Please upgrade your plan to enjoy our service.")
                .cancelable(false)
                .positiveText("Retry")
                .onPositive { _, _ -> startRegistrationForLive() }
                .negativeText("Logout")
                .onNegative { _, _ ->
                    salesScreenContext.nullSafeSpinner.dismissHud()
                    selectionModal?.dismiss()
                    salesScreenContext.logout()
                }
                .positiveColorRes(R.color.colorAccent)
                .show()

        trialExpiredModal.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        trialExpiredModal.getActionButton(DialogAction.NEGATIVE).isAllCaps = false

    }

    /**
     * Open Register claims appSettings.selectedRegisterMapForZakya again. selectRegister(Map)
     * stores that map after each claim response it receives, and the !! requires that such a
     * response has arrived before.
     */
    fun registerClosedAlertDialog(){
        val registerClosedAlertDialog = MaterialDialog.Builder(salesScreenContext)
                .title("This Register has been closed")
                .content("You cannot continue this session as this register has been closed. " +
                        "Please open this register again to continue billing.")
                .cancelable(false)
                .positiveText("Open Register")
                .onPositive { _, _ ->
                    selectRegister(appSettings.selectedRegisterMapForZakya!!)
                }
                .negativeText("Logout")
                .onNegative { _, _ ->
                    salesScreenContext.nullSafeSpinner.dismissHud()
                    selectionModal?.dismiss()
                    salesScreenContext.logout(false)
                }
                .positiveColorRes(R.color.colorAccent)
                .show()

        registerClosedAlertDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        registerClosedAlertDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    }

    /**
     * Select Register passes false, so startRegistrationForLive fetches the list again instead of
     * trusting the stored settings.
     */
    fun registerDeletedAlertDialog(){
        val registerClosedAlertDialog = MaterialDialog.Builder(salesScreenContext)
                .title("This Register has been deleted")
                .content("You cannot continue this session as this register has been deleted. " +
                        "Please select another register to be mapped with this device to continue billing.")
                .cancelable(false)
                .positiveText("Select Register")
                .onPositive { _, _ ->
                    startRegistrationForLive(false)
                }
                .negativeText("Logout")
                .onNegative { _, _ ->
                    salesScreenContext.nullSafeSpinner.dismissHud()
                    selectionModal?.dismiss()
                    salesScreenContext.logout(false)
                }
                .positiveColorRes(R.color.colorAccent)
                .show()

        registerClosedAlertDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        registerClosedAlertDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    }

    /**
     * Claims a register by position for accounts without isZoho. It sends registerList[position],
     * and on success it loads and saves the full record through the same index.
     */
    private fun selectRegister(registerPositionInList: Int) {

        if (appContext.appSettings().isInternetConnected) {
            registerService.putToRegister(registerList!![registerPositionInList], object : CompletionHandler<APIResponse>() {
                override fun onSuccess(putResponse: APIResponse) {
                    getRegisterForIdAndSave(registerPositionInList)
                    // getRegisterForIdAndSave is asynchronous, so the dialog closes before the
                    // register details arrive.
                    selectionModal?.view?.visibility = View.VISIBLE
                    selectionModal?.dismiss()
                    selectionModal?.getActionButton(DialogAction.POSITIVE)?.isEnabled = true
                }

                override fun onFailure(throwable: Throwable) {

                    var errorMessage: String

                    // The server text is matched against the string resource ignoring case (the
                    // true argument). A match is replaced with a clearer message. A null message
                    // falls back to the throwable's string form.
                    if (throwable.message?.contains(salesScreenContext.fetchString(R.string.few_of_counter_locations_are_not_mapped), true) == true) {
                        errorMessage = salesScreenContext.fetchString(R.string.selected_counter_not_mapped_to_logged_in_user)
                    } else {
                        errorMessage = throwable.message ?: throwable.toString()
                    }

                    selectionModal?.dismiss()
                    salesScreenContext.showLogoutAlert("Registration error", errorMessage)
                    selectionModal?.view?.visibility = View.VISIBLE
                    selectionModal?.getActionButton(DialogAction.POSITIVE)?.isEnabled = true
                }
            })
        } else {
            // Offline, no request is made. The dialog closes, the HUD is dismissed and the
            // no-internet alert is shown.
            selectionModal?.view?.visibility = View.VISIBLE
            selectionModal?.dismiss()
            salesScreenContext.nullSafeSpinner.dismissHud()
            salesScreenContext.showNeutralAlert(R.string.registration_error_title, R.string.no_internet_available_error_message)
        }
    }

    /**
     * Claims a register by record in the isZoho flow. The put response's result map carries either
     * a status or a code. Success stores the session id, sets the full-sync flag and loads the
     * register. Codes 1 and 2 show the unavailable dialog, 4 the active-session dialog, and 5 the
     * trial dialog. Anything else shows a logout alert with the server's error description.
     */
    fun selectRegister(selectedRegister: Map<String, Any>) {

        if (appContext.appSettings().isInternetConnected) {

            registerService.putToRegister(selectedRegister, object : CompletionHandler<APIResponse>() {
                override fun onSuccess(putResponse: APIResponse) {

                    // The status is checked for null before its String cast, so a result without a
                    // status falls through to the code checks.
                    if((putResponse.responseMap["result"] as HashMap<String, Any>)["status"] != null && (putResponse.responseMap["result"] as HashMap<String, Any>)["status"] as String == "Success"){

                        // The session id comes from the first entry of result.ids. For example,
                        // ids = [{sessionId: "77"}] stores "77".
                        registerService.setRegisterSessionIdForZoho(((putResponse.responseMap["result"] as HashMap<String, Any>)["ids"] as ArrayList<HashMap<String, String>>)[0]["sessionId"]!!)
                        // The flag is set before the register is loaded, and it stays set even if
                        // that load fails.
                        appSettings.fullSyncResourcesStatus = true

                        getRegisterForIdAndSave(selectedRegister)

                    }
                    else if((putResponse.responseMap["result"] as HashMap<String, Any>)["code"] as String == "1") {
                        registerUnAvailableModal()
                    }
                    else if((putResponse.responseMap["result"] as HashMap<String, Any>)["code"] as String == "2") {
                        registerUnAvailableModal()
                    }
                    else if((putResponse.responseMap["result"] as HashMap<String, Any>)["code"] as String == "4") {
                        closeActiveSessionModal()
                    }
                    else if((putResponse.responseMap["result"] as HashMap<String, Any>)["code"] as String == "5") {
                        trialExpiredModal()
                    }
                    else {
                        salesScreenContext.nullSafeSpinner.dismissHud()
                        salesScreenContext.showLogoutAlert("Registration error", putResponse.fetchErrorDescription())
                    }

                    // Runs after every branch above, so the record is stored whatever the result.
                    // registerClosedAlertDialog reads it back.
                    appSettings.selectedRegisterMapForZakya = selectedRegister

                    selectionModal?.view?.visibility = View.VISIBLE
                    selectionModal?.dismiss()
                }

                override fun onFailure(throwable: Throwable) {

                    var errorMessage: String

                    // Same message mapping as in the positional overload. A text matching the
                    // unmapped-locations string, ignoring case, is replaced.
                    if (throwable.message?.contains(salesScreenContext.fetchString(R.string.few_of_counter_locations_are_not_mapped), true) == true) {
                        errorMessage = salesScreenContext.fetchString(R.string.selected_counter_not_mapped_to_logged_in_user)
                    } else {
                        errorMessage = throwable.message ?: throwable.toString()
                    }

                    selectionModal?.dismiss()
                    salesScreenContext.showLogoutAlert("Registration error", errorMessage)
                    selectionModal?.view?.visibility = View.VISIBLE
                }
            })
        } else {
            selectionModal?.view?.visibility = View.VISIBLE
            selectionModal?.dismiss()
            salesScreenContext.nullSafeSpinner.dismissHud()
            // Unlike the positional overload, this uses a register-specific alert with its own
            // text.
            salesScreenContext.showNeutralAlertForRegister("No Network", "Please check your network connectivity")

        }
    }

    /**
     * Loads the full register by id and passes it to runValidationsAndSaveRegisterDetails. A false
     * result is turned into onFailure, so invalid data ends the same way as a network error. Only
     * after saving does the activity refresh its counter name and finish registration.
     */
    private fun getRegisterForIdAndSave(selectedRegister: Map<String, Any>) {

        registerService.getRegisterForId(selectedRegister["id"].toString(), object : CompletionHandler<APIResponse>() {
            override fun onSuccess(registerGetResponse: APIResponse) {

                // Reads the raw body text through JSONMapper rather than responseMap, and expects
                // the record under register.
                val register = JSONMapper().jsonStringToMap(registerGetResponse.body())["register"] as Map<String, Any>
                if (!registerService.runValidationsAndSaveRegisterDetails(register)) return onFailure(Throwable("Invalid register details"))
                salesScreenContext.initializeCounterName()
                salesScreenContext.registrationSuccessful()
            }

            override fun onFailure(throwable: Throwable) {
                toast.alertToast(throwable.message)
                salesScreenContext.nullSafeSpinner.dismissHud()
                salesScreenContext.showNeutralAlert(R.string.registration_error_title, R.string.no_internet_available_error_message)
            }
        })
    }

    /**
     * Works like the map overload, but takes the id from registerList at the given position, so
     * registerList must be unchanged since the choice was made.
     */
    private fun getRegisterForIdAndSave(registerPositionInList: Int) {

        registerService.getRegisterForId(registerList!![registerPositionInList]["id"].toString(), object : CompletionHandler<APIResponse>() {
            override fun onSuccess(registerGetResponse: APIResponse) {

                val register = JSONMapper().jsonStringToMap(registerGetResponse.body())["register"] as Map<String, Any>
                if (!registerService.runValidationsAndSaveRegisterDetails(register)) return onFailure(Throwable("Invalid register details"))
                salesScreenContext.initializeCounterName()
                salesScreenContext.registrationSuccessful()
            }

            override fun onFailure(throwable: Throwable) {
                toast.alertToast(throwable.message)
                salesScreenContext.nullSafeSpinner.dismissHud()
                salesScreenContext.showNeutralAlert(R.string.registration_error_title, R.string.no_internet_available_error_message)
            }
        })
    }


}
