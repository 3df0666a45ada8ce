/*
 * Runs the registration, OTP and login network calls for the library. Most public methods first
 * check connectivity through storeOperations, run one HTTP request through apiClient inside an
 * AsyncTask, and report the outcome on the main thread to a CompletionHandler or
 * LoginCompletionHandler. A null response stands for an IOException during the request and becomes
 * "Cannot connect to server". Status 200 is success, and any other status fails with the
 * response's error description. Registration responses can be written to the store together with
 * the device id. Login success and license errors are logged as events through the
 * RegistrationInterface that the registration context must implement.
 */
package com.rennero.sellquick.registrationlibrary.services;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.rennero.sellquick.registrationlibrary.RegisterResponseValidator;
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext;
import com.rennero.sellquick.registrationlibrary.client.APIClient;
import com.rennero.sellquick.registrationlibrary.client.APIResponse;
import com.rennero.sellquick.registrationlibrary.db.KeyValueStore;
import com.rennero.sellquick.registrationlibrary.db.StoreOperations;
import com.rennero.sellquick.registrationlibrary.handlers.LoginCompletionHandler;
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface;
import com.rennero.sellquick.registrationlibrary.mappers.JSONMapper;
import com.rennero.sellquick.registrationlibrary.utils.BlowfishEncryptor;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

/**
 * Collaborators are set once in the constructor; only locationMap is reassigned later, in
 * hitCountryStateApi.
 */
public class RegistrationService {
    private KeyValueStore store;
    private APIClient apiClient;
    private StoreOperations storeOperations;
    /**
     * Holds the last parsed location response from hitCountryStateApi.
     */
    private Map<String, Object> locationMap;
    private Context applicationContext;

    private RegisterResponseValidator responseValidator;
    private RegistrationLibraryContext libraryContext;
    private RegistrationInterface registrationInterface;

    /**
     * applicationContext backs the library singleton and the SDK lookup; registrationContext must
     * implement RegistrationInterface, or the cast below throws ClassCastException at
     * construction.
     */
    public RegistrationService(KeyValueStore store, APIClient apiClient, StoreOperations storeOperations, Context applicationContext, Context registrationContext) {
        libraryContext = RegistrationLibraryContext.getInstance(applicationContext);

        this.store = store;
        this.apiClient = apiClient;
        this.storeOperations = storeOperations;
        responseValidator = libraryContext.registerResponseValidator();
        this.applicationContext = applicationContext;
        registrationInterface= (RegistrationInterface) registrationContext ;
    }

    public void checkUserLeadDetail(final CompletionHandler<APIResponse> completionHandler) {
        String emailId = storeOperations.getRegisterEmail();
        String mobileNumber = storeOperations.getRegisterMobile();

        final String url = storeOperations.getSamBaseUrl() + "/service/checkIsExistingLead.php"
                + "?emailId=" + Uri.encode(emailId) + "&mobileNumber=" + Uri.encode(mobileNumber);


        // Checked up front, so an offline device fails at once, synchronously on the calling
        // thread, with no request made.
        if (storeOperations.isInternetConnected()) {
            AsyncTask<Void, Void, APIResponse> asyncTask = new AsyncTask<Void, Void, APIResponse>() {
                @Override
                protected APIResponse doInBackground(Void... params) {
                    try {
                        // Runs off the main thread; an IOException is printed and turned into a
                        // null result, which onPostExecute treats as an unreachable server.
                        return apiClient.get(url);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(APIResponse apiResponse) {
                    // onPostExecute runs on the main thread, so the handler can update UI
                    // directly.
                    if (apiResponse == null) {
                        completionHandler.onFailure(new Exception("Cannot connect to server"));
                    } else if (apiResponse.statusCode() == 200) {
                        completionHandler.onSuccess(apiResponse);
                    } else {
                        completionHandler.onFailure(new Exception(apiResponse.fetchErrorDescription()));
                    }
                }
            };
            asyncTask.execute();
        } else {
            completionHandler.onFailure(new Exception("No Internet Connection Available"));
        }
    }

    public void getVerticals(final CompletionHandler<APIResponse> completionHandler) {
        // The query parameters are fixed, so every call requests the same vertical list.
        final String url = storeOperations.getSamBaseUrl() + "/service/product_details.php?type=vertical&business_type=1&vertical_type=macro";

        if (storeOperations.isInternetConnected()) {
            AsyncTask<Void, Void, APIResponse> asyncTask = new AsyncTask<Void, Void, APIResponse>() {
                @Override
                protected APIResponse doInBackground(Void... params) {
                    try {
                        return apiClient.get(url);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(APIResponse apiResponse) {
                    if (apiResponse == null) {
                        completionHandler.onFailure(new Exception("Cannot connect to server"));
                    } else if (apiResponse.statusCode() == 200) {
                        completionHandler.onSuccess(apiResponse);
                    } else {
                        completionHandler.onFailure(new Exception(apiResponse.fetchErrorDescription()));
                    }
                }
            };
            asyncTask.execute();
        } else {
            completionHandler.onFailure(new Exception("No Internet Connection Available"));
        }
    }

    public void postUserDetailsToSam(final CompletionHandler<APIResponse> completionHandler, final Boolean generateOtp, final Boolean saveToDb) {
        final JSONMapper mapper = new JSONMapper();
        // The body is built on the calling thread before the task starts, so it captures the store
        // values as they are at call time.
        final String postData = mapper.mapToJSONString(constructPostDetailsMap(generateOtp));

        if (storeOperations.isInternetConnected()) {
            AsyncTask<Void, Void, APIResponse> asyncTask = new AsyncTask<Void, Void, APIResponse>() {
                @Override
                protected APIResponse doInBackground(Void... params) {
                    try {
                        return apiClient.post(storeOperations.getSamBaseUrl() + "/new_app_register.php", postData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(APIResponse apiResponse) {
                    // Shares the outcome handling with saveStoreDetailsFromZoho; saveToDb decides
                    // whether the body is persisted.
                    validateUserDetailsResponse(apiResponse, completionHandler, saveToDb, mapper);
                }
            };
            asyncTask.execute();
        } else {
            completionHandler.onFailure(new Exception("No Internet Connection Available"));
        }
    }

    public void saveStoreDetailsFromZoho(final CompletionHandler<APIResponse> completionHandler,final Boolean saveToDb) {
        if (storeOperations.isInternetConnected()) {
            AsyncTask<Void, Void, APIResponse> asyncTask = new AsyncTask<Void, Void, APIResponse>() {
                @Override
                protected APIResponse doInBackground(Void... params) {
                    APIResponse responseApi= null;
                    try {
                        // The base URL goes through the SDK's transformURL before the org-list
                        // path and product code are appended.
                        IAMOAuth2SDK iamoAuth2SDK = IAMOAuth2SDK.getInstance(applicationContext);
                        String url=iamoAuth2SDK.transformURL("https://zakya.zoho.com");
                        responseApi= apiClient.get(url+"/orgList?productCode=520");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return responseApi;
                }

                @Override
                protected void onPostExecute(APIResponse apiResponse) {
                    if (apiResponse != null) {
                        // The body is only logged when a response exists; the null case is still
                        // reported by validateUserDetailsResponse below.
                        Log.d("user_check","valid user check"+apiResponse.body());
                    }
                    JSONMapper jsonMapper =new JSONMapper();
                    validateUserDetailsResponse(apiResponse, completionHandler,saveToDb, jsonMapper);
                }
            };
            asyncTask.execute();
        } else {
            completionHandler.onFailure(new Exception("No Internet Connection Available"));
        }
    }


    /**
     * Null becomes a connection failure. A 200 response optionally has its JSON body parsed into a
     * map and saved with the current device id, then succeeds. Any other status fails with the
     * server's error description. Saving happens before onSuccess, so the handler runs after the
     * store has been updated.
     */
    private void validateUserDetailsResponse(APIResponse apiResponse, CompletionHandler<APIResponse> completionHandler, Boolean shouldSaveToDb, JSONMapper jsonMapper) {
        if (apiResponse == null) {
            completionHandler.onFailure(new Exception("Cannot connect to server"));
        } else if (apiResponse.statusCode() == 200) {
            if (shouldSaveToDb) {
                storeOperations.saveRegisterResponse(jsonMapper.jsonStringToMap(apiResponse.body()));
                // The device id is written only alongside a saved response, so the two are stored
                // together.
                storeOperations.setDeviceID(libraryContext.getDeviceId());
            }
            completionHandler.onSuccess(apiResponse);
        } else {
            completionHandler.onFailure(new Exception(apiResponse.fetchErrorDescription()));
        }
    }

    /**
     * mobileOs is fixed to android, generateOtp comes from the caller, deviceUdid comes from the
     * library context, and every other field is read from the store.
     */
    private HashMap<String, Object> constructPostDetailsMap(final Boolean generateOtp) {
        HashMap<String, Object> postParametersMap = new HashMap<>();
        postParametersMap.put("emailId", storeOperations.getRegisterEmail());
        postParametersMap.put("mobileNumber", storeOperations.getRegisterMobile());
        postParametersMap.put("productCode", storeOperations.getProductCode());
        postParametersMap.put("generateOtp", generateOtp);
        postParametersMap.put("country", storeOperations.getCountry());
        postParametersMap.put("stateName", storeOperations.getState());
        postParametersMap.put("deviceUdid", libraryContext.getDeviceId());
        postParametersMap.put("mobileOs", "android");
        postParametersMap.put("installedByContact", storeOperations.getInstalledByContact());
        postParametersMap.put("vertical", storeOperations.getDesiredVerticalId());
        return postParametersMap;
    }

    public void verifyOtpWithService(final CompletionHandler<APIResponse> completionHandler, final String otp) {
        if (storeOperations.isInternetConnected()) {
            AsyncTask<Void, Void, APIResponse> asyncTask = new AsyncTask<Void, Void, APIResponse>() {
                @Override
                protected APIResponse doInBackground(Void... params) {
                    try {
                        // The OTP goes out as query parameters together with the root customer id,
                        // built by buildQueryParametersMap.
                        return apiClient.getWithParameters(storeOperations.getSamBaseUrl() + "/verify_otp.php", buildQueryParametersMap(otp), "");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(APIResponse apiResponse) {
                    if (apiResponse == null) {
                        completionHandler.onFailure(new Exception("Cannot connect to server"));
                    } else if (apiResponse.statusCode() == 200) {
                        // HTTP 200 alone is not success: the JSON status field must equal the
                        // string "true", otherwise the server's error_message becomes the failure
                        // text.
                        Map<String, Object> responseMap = new JSONMapper().jsonStringToMap(apiResponse.body());
                        if (responseMap.get("status").equals("true")) {
                            completionHandler.onSuccess(apiResponse);
                        } else {
                            completionHandler.onFailure(new Exception((String) responseMap.get("error_message")));
                        }
                    } else {
                        completionHandler.onFailure(new Exception(apiResponse.fetchErrorDescription()));
                    }
                }
            };
            asyncTask.execute();
        } else {
            completionHandler.onFailure(new Exception("No Internet Connection Available"));
        }
    }

    private HashMap<String, String> buildQueryParametersMap(final String otp) {
        HashMap<String, String> queryParameterMap = new HashMap<>();
        queryParameterMap.put("cust_id", responseValidator.getRootCustomerId());
        queryParameterMap.put("confirm_code", otp);
        return queryParameterMap;
    }

    public void hitCountryStateApi(final CompletionHandler<APIResponse> completionHandler) {
        // There is no connectivity check here, and every outcome goes to onSuccess, so a failed
        // lookup does not stop the caller; it receives the null or non-200 response as is.
        AsyncTask<Void, Void, APIResponse> asyncTask = new AsyncTask<Void, Void, APIResponse>() {
            @Override
            protected APIResponse doInBackground(Void... params) {
                try {
                    return apiClient.get("https://iplocator.vendor.example/iplocator.php");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(APIResponse apiResponse) {
                if (apiResponse == null || apiResponse.statusCode() != 200) {
                    completionHandler.onSuccess(apiResponse);
                } else {
                    JSONMapper mapper = new JSONMapper();
                    locationMap = mapper.jsonStringToMap(apiResponse.body());
                    // Only the country and regionName fields of the response are saved to the
                    // store.
                    storeOperations.saveCountry(((String) locationMap.get("country")));
                    storeOperations.saveState(((String) locationMap.get("regionName")));
                    completionHandler.onSuccess(apiResponse);
                }
            }
        };
        asyncTask.execute();
    }

    /**
     * When isZoho() is true, no request is made and the stored cookie goes straight to
     * saveCookieAndFinishLogin. Otherwise the auth URL is posted with the caller's headers.
     */
    public void loginService(final LoginCompletionHandler completionHandler, final String mAuthUrl, final Headers requestHeaders) {
        {
            if (storeOperations.isInternetConnected()) {
                if (storeOperations.isZoho()) {
                    String cookieInfo = storeOperations.getCookieValue();
                    completionHandler.saveCookieAndFinishLogin(cookieInfo);
                } else {
                    AsyncTask<Void, Void, APIResponse> asyncTask = new AsyncTask<Void, Void, APIResponse>() {
                        @Override
                        protected APIResponse doInBackground(Void... params) {
                            try {

                                // Posts an empty body; the request relies on the caller's
                                // requestHeaders.
                                return apiClient.post(mAuthUrl, requestHeaders, "");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(APIResponse apiResponse) {
                            // A 404 is grouped with a missing response and reported as a
                            // connection failure rather than as a server error.
                            if (apiResponse == null || apiResponse.statusCode() == 404) {
                                completionHandler.onFailure(new Exception("Cannot connect to server"));
                            } else if (apiResponse.statusCode() == 200) {
                                registrationInterface.logEvent("login_success", "14");
                                completionHandler.onSuccess(apiResponse);
                            } else {
                                // A license-count error is found by substring in the raw body;
                                // that whole body becomes the failure text and a separate event is
                                // logged. Other errors use the parsed error description.
                                if (apiResponse.body().contains("Purchased License count exceeded")){
                                    registrationInterface.logEvent("license_exceeded_event", "21");
                                    completionHandler.onFailure(new Throwable(apiResponse.body()));
                                }else
                                    completionHandler.onFailure(new Throwable(apiResponse.fetchErrorDescription()));
                            }
                        }
                    };
                    asyncTask.execute();
                }
            } else {
                completionHandler.onFailure(new Throwable("No Internet Connection Available"));
            }
        }
    }


    /**
     * Always sends Requested-With with the product code. When requestType is true it adds the
     * device id, device model and register name. When the store is not marked live it adds two
     * Blowfish-encrypted values keyed by the location customer id.
     */
    private Headers getRequestHeaders(boolean requestType) {
        Headers.Builder headersBuilder = new Headers.Builder()
                .add("Requested-With", storeOperations.getProductCode());
        if (requestType) {
            headersBuilder.add("Device-UUID", storeOperations.getDeviceID())
                    .add("Device-Auth-Allowed", "true")
                    .add("Device-Model", Build.MODEL)
                    .add("Register-ID", storeOperations.getRegisterName());
        }
        if (!storeOperations.getGoToLive()) {
            headersBuilder.add("Request-Type", BlowfishEncryptor.encrypt("Demo", storeOperations.getLocationCustomerId()));
            headersBuilder.add("Reference-Key", BlowfishEncryptor.encrypt("ExampleVendor", storeOperations.getLocationCustomerId()));
        }
        return headersBuilder.build();
    }

    /**
     * Fire-and-forget: there is no connectivity check, and onPostExecute ignores the result, so a
     * failed request is never reported to anyone.
     */
    public void markIsLiveService() {
        AsyncTask<Void, Void, APIResponse> asyncTask = new AsyncTask<Void, Void, APIResponse>() {
            @Override
            protected APIResponse doInBackground(Void... params) {
                try {
                    return apiClient.post(storeOperations.getSamBaseUrl() + "/service/handle_json_request.php", markAsLiveJsonString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(APIResponse apiResponse) {

            }
        };
        asyncTask.execute();
    }

    /**
     * Builds the mark_as_live request with isLive as the integer 1, plus the install id and
     * product code read from the store.
     */
    private String markAsLiveJsonString() {
        Map<String, Object> jsonParamsMap = new HashMap<>();
        jsonParamsMap.put("purpose", "mark_as_live");
        jsonParamsMap.put("installId", storeOperations.getInstallId());
        jsonParamsMap.put("productCode", storeOperations.getProductCode());
        jsonParamsMap.put("isLive", 1);
        JSONMapper mapper = new JSONMapper();

        return mapper.mapToJSONString(jsonParamsMap);
    }
}
