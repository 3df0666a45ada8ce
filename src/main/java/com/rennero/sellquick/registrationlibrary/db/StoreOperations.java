/*
 * Keeps the registration flow's state in the key-value store, mostly under keys starting with
 * "signUpLibrary_". Typed getters and setters all pass through six private helpers. The helpers
 * turn a missing key, a null value or a SnappydbException into a default: an empty string, false
 * or a new empty map. There are two cleanup paths. deleteLoginCredentials drops only the cookies.
 * destroyRegistrationDatabase wipes the sign-up state after copying the register's own fields into
 * memory, and restoreRegisterCredentials can write those back later on the same instance.
 */
package com.rennero.sellquick.registrationlibrary.db;

import android.content.Context;

import com.rennero.sellquick.registrationlibrary.client.NetworkChangeReceiver;
import com.rennero.sellquick.utils.EnvironmentProperty;
import com.snappydb.SnappydbException;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign-up state kept in the key-value store. A missing key reads as "" or false.
 */
public class StoreOperations {
    /**
     * Namespace of this class's own keys. appFlavor, registerName, selectedProduct and the two
     * matchingInstallId keys are read or written without it, as bare keys.
     */
    private static final String PREFIX = "signUpLibrary_";
    /**
     * Key suffixes after PREFIX that destroyRegistrationDatabase copies into keptCredentials
     * before deleting them.
     */
    private static final String[] REGISTER_CREDENTIALS = {"email", "mobile", "country", "state", "productCode", "deviceId"};
    /**
     * The three cookie keys that deleteLoginCredentials removes; destroyRegistrationDatabase
     * deletes them too through its own list.
     */
    private static final String[] LOGIN_CREDENTIALS = {"cookieKey", "cookieValue", "cookieFromResponse"};

    private final KeyValueStore store;
    private final Context applicationContext;
    /**
     * Copy of the REGISTER_CREDENTIALS values, held only in this instance's memory. It is empty
     * until destroyRegistrationDatabase runs, so restoreRegisterCredentials on a fresh instance
     * writes nothing.
     */
    private final Map<String, String> keptCredentials = new HashMap<>();

    public StoreOperations(KeyValueStore store, Context applicationContext) {
        this.store = store;
        this.applicationContext = applicationContext;
    }

    private String getString(String key) {
        try {
            return store.isKeyPresent(key) ? store.getString(key) : "";
        } catch (SnappydbException e) {
            // A store error is logged and swallowed, so a caller cannot tell a failed read from an
            // empty value.
            e.printStackTrace();
            return "";
        }
    }

    private void putString(String key, String value) {
        try {
            // A null value is stored as "", so it reads back the same as a key that was never
            // written.
            store.putString(key, value == null ? "" : value);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    private boolean getBoolean(String key) {
        try {
            return store.isKeyPresent(key) && store.getBoolean(key);
        } catch (SnappydbException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void putBoolean(String key, Boolean value) {
        try {
            // Null is stored as false, which getBoolean reads back the same as a missing key.
            store.putBoolean(key, value != null && value);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    private Map<String, Object> getMap(String key) {
        try {
            // On a miss or an error the result is a new HashMap each time, not tied to the store.
            // Changing it changes nothing stored until putMap is called.
            return store.isKeyPresent(key) ? store.getMap(key) : new HashMap<String, Object>();
        } catch (SnappydbException e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    private void putMap(String key, Map<String, Object> value) {
        try {
            // A null map is replaced by an empty one, so getMap later finds a present key with no
            // entries.
            store.put(key, value == null ? new HashMap<String, Object>() : value);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    public String getAppFlavour() {
        return getString("appFlavor");
    }

    public boolean isZoho() {
        // A missing appFlavor reads as "", so the result is false.
        return getAppFlavour().equals("zoho");
    }

    public void setIsProduction(Boolean isProduction) {
        putBoolean(PREFIX + "isProduction", isProduction);
    }

    /**
     * The registration server's address: the stored "signUpLibrary_samBaseUrl" when set, else
     * raw/environment's "sam.production.url" or "sam.staging.url" as setIsProduction chose.
     */
    public String getSamBaseUrl() {
        // Presence alone decides here: a samBaseUrl key stored as "" returns "", and the
        // environment properties are never read.
        if (store.isKeyPresent(PREFIX + "samBaseUrl")) {
            return getString(PREFIX + "samBaseUrl");
        }
        // A missing or unreadable isProduction reads as false, so the default is the staging URL.
        String key = getBoolean(PREFIX + "isProduction") ? "sam.production.url" : "sam.staging.url";
        try {
            return EnvironmentProperty.INSTANCE.getProperty(key, applicationContext);
        } catch (java.io.IOException e) {
            e.printStackTrace();
            // An IOException while reading the properties makes the base URL "".
            return "";
        }
    }

    public boolean isInternetConnected() {
        String key = PREFIX + "deviceNetworkStatus";
        // A stored deviceNetworkStatus flag takes precedence.
        // NetworkChangeReceiver.updateConnectionStatus decides only when that key is absent.
        if (store.isKeyPresent(key)) {
            return getBoolean(key);
        }
        return NetworkChangeReceiver.updateConnectionStatus(applicationContext);
    }

    public String getRegisterEmail() { return getString(PREFIX + "email"); }
    public void saveRegisterEmail(String email) { putString(PREFIX + "email", email); }

    public String getRegisterMobile() { return getString(PREFIX + "mobile"); }
    public void saveRegisterMobile(String mobile) { putString(PREFIX + "mobile", mobile); }

    public String getCountry() { return getString(PREFIX + "country"); }
    public void saveCountry(String country) { putString(PREFIX + "country", country); }

    public String getState() { return getString(PREFIX + "state"); }
    public void saveState(String state) { putString(PREFIX + "state", state); }

    public String getProductCode() { return getString(PREFIX + "productCode"); }
    public void setProductCode(String productCode) { putString(PREFIX + "productCode", productCode); }

    public String getDesiredVerticalId() { return getString(PREFIX + "desiredVerticalId"); }
    public void saveDesiredVerticalId(String verticalId) { putString(PREFIX + "desiredVerticalId", verticalId); }

    public String getInstalledByContact() { return getString(PREFIX + "installedByContact"); }
    public void setInstalledByContact(String contact) { putString(PREFIX + "installedByContact", contact); }

    public String getDeviceID() { return getString(PREFIX + "deviceId"); }
    public void setDeviceID(String deviceId) { putString(PREFIX + "deviceId", deviceId); }

    /**
     * Read from the bare key registerName; this class has no setter for it.
     */
    public String getRegisterName() { return getString("registerName"); }

    public boolean getGenerateOtp() { return getBoolean(PREFIX + "generateOtp"); }
    public void setGenerateOtp(Boolean generateOtp) { putBoolean(PREFIX + "generateOtp", generateOtp); }

    public boolean getShowWelcomeMessage() { return getBoolean(PREFIX + "showWelcomeMessage"); }
    public void setShowWelcomeMessage(Boolean show) { putBoolean(PREFIX + "showWelcomeMessage", show); }

    public String getWelcomeMessage() { return getString(PREFIX + "welcomeMessage"); }
    public void saveWelcomeMessage(String message) { putString(PREFIX + "welcomeMessage", message); }

    public String getVisitedScreen() { return getString(PREFIX + "visitedScreen"); }
    public void setVisitedScreen(String screen) { putString(PREFIX + "visitedScreen", screen); }

    public Map<String, Object> getRegisterResponse() { return getMap(PREFIX + "registerResponseMap"); }
    public void saveRegisterResponse(Map<String, Object> response) { putMap(PREFIX + "registerResponseMap", response); }

    public String getRootCustomerId() { return getString(PREFIX + "rootCustomerId"); }
    public void saveRootCustomerId(String customerId) { putString(PREFIX + "rootCustomerId", customerId); }

    public String getLocationCustomerId() { return getString(PREFIX + "locationCustomerId"); }
    public void saveLocationCustomerId(String customerId) { putString(PREFIX + "locationCustomerId", customerId); }

    /**
     * Written under the bare key selectedProduct with no getter here; destroyRegistrationDatabase
     * deletes it.
     */
    public void saveSelectedProduct(Map<String, Object> product) { putMap("selectedProduct", product); }

    /**
     * These two bare keys are not in destroyRegistrationDatabase's lists, so they survive it.
     */
    public Map<String, Object> getMatchingInstallIdProduct() { return getMap("matchingInstallIdSelectedProduct"); }
    public void saveMatchingInstallIdProduct(Map<String, Object> product) { putMap("matchingInstallIdSelectedProduct", product); }

    public Map<String, Object> getMatchingInstallIdLocation() { return getMap("matchingInstallIdSelectedLocation"); }
    public void saveMatchingInstallIdLocation(Map<String, Object> location) { putMap("matchingInstallIdSelectedLocation", location); }

    public boolean getGoToLive() { return getBoolean(PREFIX + "goToLive"); }
    public void saveGoToLive(Boolean goToLive) { putBoolean(PREFIX + "goToLive", goToLive); }

    public String getInstallId() { return getString(PREFIX + "installId"); }
    public void saveInstallId(String installId) { putString(PREFIX + "installId", installId); }

    /**
     * shopName has no getter here; destroyRegistrationDatabase removes it.
     */
    public void saveShopName(String shopName) { putString(PREFIX + "shopName", shopName); }

    public String getDevelopmentUrl() { return getString(PREFIX + "developmentUrl"); }
    public void saveDevelopmentUrl(String url) { putString(PREFIX + "developmentUrl", url); }

    public String getDemoUrl() { return getString(PREFIX + "demoUrl"); }
    public void saveDemoUrl(String url) { putString(PREFIX + "demoUrl", url); }

    public String getIntranetUrl() { return getString(PREFIX + "intranetUrl"); }
    public void saveIntranetUrl(String url) { putString(PREFIX + "intranetUrl", url); }

    public String getInternetUrl() { return getString(PREFIX + "internetUrl"); }
    public void saveInternetUrl(String url) { putString(PREFIX + "internetUrl", url); }

    public String getBaseUrl() { return getString(PREFIX + "baseUrl"); }
    public void saveBaseUrl(String url) { putString(PREFIX + "baseUrl", url); }

    public boolean isBothIntranetAndInternetUrlAvailable() {
        // Both must be non-empty. For example, an internet URL with an intranet URL of "" gives
        // false.
        return !getIntranetUrl().equals("") && !getInternetUrl().equals("");
    }

    /**
     * "internet" or "intranet"; the login map reads it as true for internet.
     */
    public void setConnectionMode(String mode) { putString(PREFIX + "connectionMode", mode); }
    /**
     * Any stored value other than "internet", including "" for a mode never set, reads as false,
     * the same as "intranet".
     */
    public boolean getConnectionMode() { return getString(PREFIX + "connectionMode").equals("internet"); }

    /**
     * The one stored URL, internet first, with its connection mode recorded.
     */
    public String getNonEmptyUrlAndSetConnectionMode() {
        if (!getInternetUrl().equals("")) {
            setConnectionMode("internet");
            return getInternetUrl();
        }
        // Reached when no internet URL is stored. If the intranet URL is also empty, the mode is
        // still written as "intranet" and the result is "".
        setConnectionMode("intranet");
        return getIntranetUrl();
    }

    public void saveCookieKey(String key) { putString(PREFIX + "cookieKey", key); }
    public void saveCookieValue(String value) { putString(PREFIX + "cookieValue", value); }
    public String getCookieValue() { return getString(PREFIX + "cookieValue"); }
    public void saveTemporaryCookie(String cookie) { putString(PREFIX + "cookieFromResponse", cookie); }
    public String getTemporaryCookie() { return getString(PREFIX + "cookieFromResponse"); }

    /**
     * Logout: the auth cookies go, so the app reads as logged out.
     */
    public void deleteLoginCredentials() {
        // Only the cookie keys are deleted; the registration fields and URLs remain.
        for (String key : LOGIN_CREDENTIALS) {
            store.delete(PREFIX + key);
        }
    }

    /**
     * Removes the sign-up state, keeping the register's own details in memory for
     * restoreRegisterCredentials.
     */
    public void destroyRegistrationDatabase() {
        // Clearing first makes each call replace the copy. A second call, made after the keys are
        // already gone, copies "" for every field and loses the first copy.
        keptCredentials.clear();
        for (String key : REGISTER_CREDENTIALS) {
            // The copy must be taken before the deletes below. A missing key is copied as "",
            // which restore later writes back as a present, empty value.
            keptCredentials.put(key, getString(PREFIX + key));
        }
        // isProduction, samBaseUrl, deviceNetworkStatus, generateOtp and showWelcomeMessage are
        // not in this list and survive the wipe, as do appFlavor and registerName.
        for (String key : new String[]{"visitedScreen", "registerResponseMap", "rootCustomerId", "locationCustomerId", "goToLive",
                "installId", "shopName", "developmentUrl", "demoUrl", "intranetUrl", "internetUrl", "baseUrl", "connectionMode",
                "desiredVerticalId", "installedByContact", "welcomeMessage", "cookieKey", "cookieValue", "cookieFromResponse"}) {
            store.delete(PREFIX + key);
        }
        for (String key : REGISTER_CREDENTIALS) {
            store.delete(PREFIX + key);
        }
        store.delete("selectedProduct");
        // This bare key is not read or written anywhere else in this class.
        store.delete("com.rennero.settings.shouldSignUp");
    }

    public void restoreRegisterCredentials() {
        for (Map.Entry<String, String> entry : keptCredentials.entrySet()) {
            // putString writes every kept field, "" included, so keys that were absent before the
            // wipe come back present with empty values.
            putString(PREFIX + entry.getKey(), entry.getValue());
        }
    }
}
