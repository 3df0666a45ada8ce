/*
 * Fetches login info from the server after a sign-in, checks the license counts, expiry and
 * session state it reports, and then lets the sales activity continue. startValidations starts an
 * asynchronous GET, and on a 200 response the map is kept in a field and split into user and
 * organization maps that later steps read. The checks run in a chain: extractMapsFromJsonData,
 * validateLicense, validateExpiry, validateSessions. Each step either shows a dialog whose only
 * button returns to login, or calls the next step. Parsed values are held in fields between steps,
 * so a step relies on earlier ones having run; passing paths end in validationsCompleted.
 */
package com.rennero.sellquick.validators;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rennero.application.sessionlibrary.SessionContext;
import com.rennero.application.sessionlibrary.SessionDialog;
import com.rennero.application.sessionlibrary.repository.CashTransactionRepository;
import com.rennero.library.UiComponentsController;
import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.AppSettings;
import com.rennero.sellquick.R;
import com.rennero.sellquick.atslibrary.CustomToast;
import com.rennero.sellquick.mvvm.sales.SalesActivity;
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext;
import com.rennero.sellquick.registrationlibrary.db.StoreOperations;
import com.rennero.sellquick.repository.ResetFunctionalities;
import com.rennero.sellquick.repository.UnsyncedSalesRepository;
import com.rennero.sellquick.services.SessionPostService;
import com.rennero.sellquick.utils.AnalyticsUtilsKt;
import com.rennero.synclibrary.SyncLibraryContext;
import com.rennero.synclibrary.client.APIClient;
import com.rennero.synclibrary.client.APIResponse;
import com.rennero.synclibrary.exception.ApiException;
import com.rennero.synclibrary.mapper.JSONMapper;
import com.rennero.synclibrary.service.CompletionHandler;
import com.rennero.synclibrary.service.URLFactory;
import com.rennero.synclibrary.utils.KeyValueStore;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginInfoValidations {

    /**
     * Keys read from the organization map or the user map of the login-info response.
     */
    public static final String EXPIRY_DATE = "expiryDate";
    public static final String EXPIRY_DAYS = "expiryDays";
    public static final String OPEN_IPAD_SESSIONS = "openIpadSessions";
    public static final String TOTAL_NODES = "totalNodes";
    public static final String USED_NODES = "usedNodes";
    public static final String USED_USERS = "usedUsers";
    public static final String TOTAL_USERS = "totalUsers";
    public static final String REGISTERS = "registers";
    public static final String LOCATIONS = "locations";
    public static final String REGISTER_KEY = "registerKey";
    public static final String USER_OPEN_SESSION = "userOpenSession";

    private Context context;
    private AppSettings appsettings;
    private AppContext appContext;
    private SessionPostService sessionPostService;
    private CashTransactionRepository cashTransactionRepository;
    /**
     * Set only when the login-info request returns status 200; extractMapsFromJsonData reads it.
     */
    private Map<String, Object> loginInfoResponseMap;
    private Map<String, Object> userMap;
    private Map<String, Object> loginDetailsMap;
    private Map<String, Object> organizationMap;
    /**
     * These values stay null until setInstanceVariablesFromServerData fills them, which happens
     * only on the go-live path.
     */
    private Integer usedNodes;
    private Integer expiryDays;
    private Integer totalNodes;
    private Integer usedUsers;
    private Integer totalUsers;
    private ArrayList<Integer> openIpadSessions;
    private ArrayList<Object> userLocationList;
    private Integer userOpenSession;
    /**
     * Remains null when no server register matches the local register id, which makes the key
     * check in validateSessions fail.
     */
    private String registerKeyFromServer;
    private APIClient apiClient;
    private URLFactory urlFactory;
    private KeyValueStore store;
    private ResetFunctionalities resetFunctionalities;
    private RegistrationLibraryContext registerLibraryContext;
    private UiComponentsController ui;
    private StoreOperations registerStoreOperations;
    private SessionDialog sessionDialog;

    /**
     * Only gathers collaborators from the two contexts; no request is made here.
     */
    public LoginInfoValidations(AppContext appContext, SyncLibraryContext syncLibraryContext) throws SnappydbException {
        this.appContext = appContext;
        ui = appContext.uiComponentsController();
        context = appContext.applicationContext();

        apiClient = syncLibraryContext.apiClient();
        urlFactory = syncLibraryContext.urlFactory();
        store = syncLibraryContext.store();

        registerLibraryContext = appContext.registerLibraryContext();
        appsettings = appContext.appSettings();
        registerStoreOperations = registerLibraryContext.registrationKeyStoreOperations();
        sessionDialog = new SessionDialog();
        cashTransactionRepository = appContext.sessionContext().cashTransactionRepository();
        resetFunctionalities = appContext.resetFunctionalities();
        sessionPostService = appContext.sessionPostService();

    }

    /**
     * The details map is kept so restoreLoginCredentials can write the cookies back after the
     * stored credentials are deleted below. The auth token is refreshed before the request is
     * built.
     */
    public void startValidations(Map<String, Object> loginDetailsMap) {
        appsettings.updateIsFromLoginShouldFetchFavourites(true);
        this.loginDetailsMap = loginDetailsMap;
        apiClient.updateAuthToken();
        getLoginInfoFromWebReporter(new CompletionHandler<APIResponse>() {
            @Override
            public void onSuccess(APIResponse response) {
                extractMapsFromJsonData();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Only this exact message gets a toast. Any other failure, whether an ApiException
                // or a non-200 description, gets the blocking dialog.
                if ("Authorization Failed or License Expired, Please Login".equals(throwable.getMessage())) {
                    toast().alertToast(throwable.getMessage());
                } else {
                    getCommonBuilder()
                            .title("Cannot Reach Server")
                            .content(throwable.getMessage())
                            .show();
                }
            }
        });

        // This runs as soon as the request is started, without waiting for its result.
        resetFunctionalities.deleteLoginCredentials();

    }

    /**
     * The dialog can't be dismissed, so pressing Logout, which opens the login activity, is the
     * only way out.
     */
    private MaterialDialog.Builder getCommonBuilder() {
        MaterialDialog.Builder builder =  new MaterialDialog.Builder(activity())
                .cancelable(false)
                .positiveText("Logout")
                .onPositive((dialog, which) -> activity().startLoginActivity())
                .positiveColorRes(R.color.colorAccent);
        // Keeps the positive button label in its given case rather than all caps.
        builder.showListener(dialog -> ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).setAllCaps(false));
        return builder;
    }

    /**
     * The GET runs on a background thread, and the result is delivered to the handler in
     * onPostExecute.
     */
    public void getLoginInfoFromWebReporter(final CompletionHandler<APIResponse> completionHandler) {
        String loginInfoUrl = urlFactory.appendExtensionWithBaseUrl("/loginInfo");

        new AsyncTask<Void, Void, APIResponse>() {
            // Stores the checked ApiException, since doInBackground cannot throw it.
            Exception exception;

            @Override
            protected APIResponse doInBackground(Void... voids) {
                try {
                    return apiClient.get(loginInfoUrl, "");
                } catch (ApiException e) {
                    exception = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(APIResponse response) {
                super.onPostExecute(response);

                // The exception is checked first, so the null response returned on failure is
                // never dereferenced.
                if (exception != null) {
                    completionHandler.onFailure(exception);
                } else {
                    // The map is saved in the field and in settings before onSuccess, because
                    // extractMapsFromJsonData reads the field.
                    if (response.statusCode() == 200) {
                        loginInfoResponseMap = response.getResponseMap();
                        appsettings.setLoginInfo(loginInfoResponseMap);
                        completionHandler.onSuccess(response);
                    } else {
                        // Any other status becomes a Throwable that carries the server's error
                        // description.
                        completionHandler.onFailure(new Throwable(response.fetchErrorDescription()));
                    }
                }
            }
        }.execute();
    }

    /**
     * The user id goes through toString, so any numeric type parses, e.g. Integer 42 gives "42"
     * and then 42L. When the register is not go-live, license and session checks are skipped
     * entirely.
     */
    private void extractMapsFromJsonData() {
        userMap = (Map<String, Object>) loginInfoResponseMap.get("user");
        organizationMap = (Map<String, Object>) userMap.get("organization");
        appsettings.setUserId(Long.valueOf(userMap.get("id").toString()));
        if (registerStoreOperations.getGoToLive()) {
            validateLicense();
        } else {
            validationsCompleted();
        }
    }

    private void validateLicense() {
        // invalidServerDataAlert has already shown a dialog for the missing key, so nothing else
        // is shown.
        if (!setInstanceVariablesFromServerData()) return;

        // The node check comes before the user check. Equal counts pass, e.g. usedNodes 5 with
        // totalNodes 5 passes, while 6 with 5 blocks.
        if (usedNodes > totalNodes) {
            getCommonBuilder()
                    .title("License not available")
                    .content(ui.fetchString(R.string.node_license_not_available, context))
                    .show();
        } else if (usedUsers > totalUsers) {
            getCommonBuilder()
                    .title("License not available")
                    .content(ui.fetchString(R.string.user_license_not_available, context))
                    .show();
        } else {
            try {
                validateExpiry();
            } catch (SnappydbException e) {
                // A store error is only reported: no dialog is shown and the chain stops here.
                AnalyticsUtilsKt.postAndPrintStackTrace(e);
            }
        }
    }

    /**
     * Keys are checked in a fixed order, and the method returns false at the first missing one, so
     * at most one alert is shown. The casts expect the mapped JSON to hold Integer and ArrayList
     * values.
     */
    private boolean setInstanceVariablesFromServerData() {
        if (!organizationMap.containsKey(TOTAL_NODES)) {
            invalidServerDataAlert(TOTAL_NODES);
            return false;
        }
        totalNodes = (Integer) organizationMap.get(TOTAL_NODES);
        if (!organizationMap.containsKey(USED_NODES)) {
            invalidServerDataAlert(USED_NODES);
            return false;
        }
        usedNodes = (Integer) organizationMap.get(USED_NODES);
        if (!organizationMap.containsKey(USED_USERS)) {
            invalidServerDataAlert(USED_USERS);
            return false;
        }
        usedUsers = (Integer) organizationMap.get(USED_USERS);
        if (!organizationMap.containsKey(TOTAL_USERS)) {
            invalidServerDataAlert(TOTAL_USERS);
            return false;
        }
        totalUsers = (Integer) organizationMap.get(TOTAL_USERS);
        if (!organizationMap.containsKey(EXPIRY_DAYS)) {
            invalidServerDataAlert(EXPIRY_DAYS);
            return false;
        }
        expiryDays = (Integer) organizationMap.get(EXPIRY_DAYS);
        if (!userMap.containsKey(OPEN_IPAD_SESSIONS)) {
            invalidServerDataAlert(OPEN_IPAD_SESSIONS);
            return false;
        }
        openIpadSessions = (ArrayList<Integer>) userMap.get(OPEN_IPAD_SESSIONS);
        if (!userMap.containsKey(USER_OPEN_SESSION)) {
            invalidServerDataAlert(USER_OPEN_SESSION);
            return false;
        }
        userOpenSession = (Integer) userMap.get(USER_OPEN_SESSION);

        if (!organizationMap.containsKey(EXPIRY_DATE)) {
            invalidServerDataAlert(EXPIRY_DATE);
            return false;
        }

        // Saved before the registers check, so the date is kept even if that check fails.
        appsettings.saveExpiryDate((String) organizationMap.get(EXPIRY_DATE));

        if (!userMap.containsKey(REGISTERS)) {
            invalidServerDataAlert(REGISTERS);
            return false;
        }
        try {
            // Compares the string form of each register id with the local register id. The last
            // match wins, and the key stays null if none match.
            List<Map<String, Object>> registersFromServer = (List<Map<String, Object>>) userMap.get(REGISTERS);
            for (Map<String, Object> register : registersFromServer) {
                if (register.get("id").toString().equals(appsettings.getRegisterId())) {
                    registerKeyFromServer = ((String) register.get(REGISTER_KEY));
                }
            }
        } catch (Exception e) {
            // Any error while reading the register list is only reported, and validation carries
            // on.
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
        }

        // A missing locations entry is reported but does not stop the validation
        if (!userMap.containsKey(LOCATIONS)) {
            invalidServerDataAlert(LOCATIONS);
        } else {
            // When this key is missing the list stays null, and isUserProvisionedForLocation then
            // reports the user as not provisioned.
            userLocationList = (ArrayList<Object>) userMap.get(LOCATIONS);
        }

        return true;
    }

    /**
     * Zero blocks login. Values up to 10 show a warning and continue, e.g. 7 shows the "will
     * expire in" text formatted with 7, and 1 shows the "expiring today" text. Values above 10
     * continue silently.
     */
    private void validateExpiry() throws SnappydbException {
        if (expiryDays.equals(0)) {
            getCommonBuilder()
                    .title("License expired")
                    .content(ui.fetchString(R.string.license_expired, context))
                    .show();
        } else if (expiryDays <= 10) {
            if (expiryDays == 1)
                toast().alertToast(ui.fetchString(R.string.license_expiring_today, context));
            else
                toast().alertToast(String.format(ui.fetchString(R.string.license_will_expire_in, context), expiryDays));

            validateSessions();
        } else {
            validateSessions();
        }
    }

    private void validateSessions() throws SnappydbException {

        // On this path the session, location and register-key checks are skipped.
        if (registerStoreOperations.isZoho()) {
            validationsCompleted();
            return;
        }

        Integer sessionIdPresent = appsettings.getSessionId();
        // Defaults to empty so the equals call below still works if the store read fails.
        String registerKeyFromLocal = "";
        try {
            registerKeyFromLocal = store.getString(REGISTER_KEY);
        } catch (SnappydbException ex) {
            AnalyticsUtilsKt.postAndPrintStackTrace(ex);
        }

        // The branch order matters. First: no local session while the server reports one open for
        // the user. Then: a local session that is not among the server's open sessions, e.g. local
        // 12 and server [15], which is treated as closed on the server. Then: a local session that
        // is not the user's own.
        if (sessionIdPresent.equals(0) && !userOpenSession.equals(0)) {
            getCommonBuilder()
                    .title("Session already opened for user")
                    .content(R.string.close_session_in_server_to_proceed)
                    .show();
        } else if (!sessionIdPresent.equals(0) && !openIpadSessions.contains(sessionIdPresent)) {
            autoOpenNewSessionOrUpdateLocalSession();
        } else if (!sessionIdPresent.equals(0) && !sessionIdPresent.equals(userOpenSession)) {
            getCommonBuilder()
                    .content(String.format("%s user has an open session in this tablet. Kindly close his/her session to login with different user", appsettings.getUserName()))
                    .title("Another User Session Open in tablet")
                    .show();
        } else if (appContext.keystore().isKeyPresent("locationIds") && appContext.keystore().isKeyPresent("registerKey") && !isUserProvisionedForLocation().first) {
            getCommonBuilder()
                    .title("Permission Denied")
                    .content("You are restricted from using this register " + appsettings.getRegisterName() + " as you dont have permission to the locations with Id : " + String.valueOf(isUserProvisionedForLocation().second))
                    .show();
        } else {
            // When the keys differ or the server gave none, the local register details are removed
            // before completing.
            if (registerKeyFromServer != null && registerKeyFromLocal.equals(registerKeyFromServer)) {
                validationsCompleted();
            } else {
                appContext.registerService().removeRegisterDetails();
                validationsCompleted();
            }
        }
    }

    /**
     * With no unsynced sales and no cash transactions in the local open session, only the local
     * session is closed. Otherwise a new session is opened automatically to upload pending data.
     * Both paths then complete.
     */
    public void autoOpenNewSessionOrUpdateLocalSession() {

        UnsyncedSalesRepository unsyncedSalesRepository = appContext.unsyncedSalesRepository();
        int sessionId = SessionContext.getInstance(activity()).sessionRepository().getOpenSession().getId();

        if (!unsyncedSalesRepository.hasUnsyncedSales() && cashTransactionRepository.findAllForSession(sessionId).size() == 0) {
            toast().alertToast("session has been closed in Server. Closing the session in tablet");
            appContext.sessionPostService().updateLocalSession();
            validationsCompleted();
        } else {
            toast().alertToast("session has been closed in Server. Offline data will be uploaded to server by creating a new session automatically");
            appContext.sessionPostService().autoOpenSessionAndPushPendingData();
            validationsCompleted();
        }
    }

    /**
     * The first value is true only when every stored location id appears among the user's location
     * ids, compared as strings. The second value holds the ids left unmatched, e.g. stored [3, 7]
     * with user location 3 gives (false, [7]). A null or empty user list gives false with all
     * stored ids.
     */
    private Pair<Boolean, ArrayList<String>> isUserProvisionedForLocation() {
        ArrayList<String> locationIdsFromKeystore = appsettings.getLocationIds();

        if(userLocationList == null || userLocationList.size() == 0)
            return new Pair<>(false, locationIdsFromKeystore);

        for(Object userlocations : userLocationList){
            String userLocationString = ((Map<String, Object>)userlocations).get("id").toString();
            if(locationIdsFromKeystore.contains(userLocationString)){
                locationIdsFromKeystore.remove(userLocationString);
            }
        }

        return new Pair<>(locationIdsFromKeystore.isEmpty() ? true : false, locationIdsFromKeystore);

    }

    /**
     * Writes back the three cookie values captured in startValidations, then refreshes the auth
     * token so later requests use them. A store failure is only reported, and the token is still
     * refreshed.
     */
    private void restoreLoginCredentials() {
        try {
            store.putString("signUpLibrary_cookieValue", (String) loginDetailsMap.get("cookieValue"));
            store.putString("signUpLibrary_cookieKey", (String) loginDetailsMap.get("cookieKey"));
            store.putString("signUpLibrary_cookieFromResponse", (String) loginDetailsMap.get("cookieFromResponse"));
        } catch (SnappydbException e) {
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
        }
        apiClient.updateAuthToken();

    }

    private void invalidServerDataAlert(String parameter) {
        // Clears the stored credentials again before showing the dialog.
        resetFunctionalities.deleteLoginCredentials();
        getCommonBuilder()
                .title("Invalid data from server")
                .content("Invalid data from Server. Missing " + parameter + " parameter")
                .show();
    }

    private void validationsCompleted() {
        // When registration is not needed, the register is fetched from the server and its details
        // are saved first. The null check lets this run when login info was never parsed.
        if (!appsettings.shouldRegister()) {
            runLocationCodeValidationsAndSaveRegisterDetails();
        } else {
            if(userMap!=null){
                appsettings.saveUserName((String) userMap.get("name"));
            }
            restoreLoginCredentials();
            appContext.activityContext().loginInfoValidationsCompleted();
        }
    }

    private void runLocationCodeValidationsAndSaveRegisterDetails() {
        appContext.registerService().getRegisterForId(appsettings.getRegisterId(), new CompletionHandler<APIResponse>() {
            @Override
            public void onSuccess(APIResponse apiResponse) {
                JSONMapper jsonMapper = new JSONMapper();
                // Reads the "register" object from the raw response body and hands it to the
                // register service to validate and save.
                Map<String, Object> registerResponse = (Map<String, Object>) jsonMapper.jsonStringToMap(apiResponse.body()).get("register");
                appContext.registerService().runValidationsAndSaveRegisterDetails(registerResponse);
                // The login hand-off happens only when this run came from a login. Otherwise only
                // the register details are saved.
                if (appsettings.isFromLogin()) {
                    appsettings.saveUserName((String) userMap.get("name"));
                    restoreLoginCredentials();
                    appContext.activityContext().loginInfoValidationsCompleted();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

                // The error dialog is shown only when the activity window has focus; otherwise the
                // failure is silent.
                if (activity().hasWindowFocus()) {
                    getCommonBuilder()
                            .title("Cannot Reach Server")
                            .content(throwable.getMessage())
                            .show();
                }
            }
        });
    }

    /**
     * The current SalesActivity that hosts the dialogs and toasts.
     */
    private SalesActivity activity() {
        return appContext.activityContext();
    }

    /**
     * Builds a new toast helper on each call.
     */
    private CustomToast toast() {
        return new CustomToast(activity());
    }

}
