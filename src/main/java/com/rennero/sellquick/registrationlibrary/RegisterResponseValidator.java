/*
 * Works from the register response held in StoreOperations: a root map with customerId, message
 * and productList, where each product has a storeUrl list of locations. Every accessor reads the
 * stored response again on each call, so the results follow whatever response was saved last. From
 * a chosen product and location it builds and saves the URLs, welcome message, shop name, customer
 * id and install id. It also scans all locations for non-demo entries, for the saved install id,
 * and for URL changes at that install id.
 */
package com.rennero.sellquick.registrationlibrary;

import com.rennero.sellquick.registrationlibrary.db.KeyValueStore;
import com.rennero.sellquick.registrationlibrary.db.StoreOperations;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RegisterResponseValidator {
    private KeyValueStore store;
    private StoreOperations storeOperations;

    public RegisterResponseValidator(KeyValueStore store, StoreOperations storeOperations) {
        this.store = store;
        this.storeOperations = storeOperations;
    }

    public HashMap<String, Object> getSignupReturnMap(Map<String, Object> selectedProduct, Map<String, Object> selectedLocation, boolean goToLive) {
        HashMap<String, Object> signupReturnMap = new HashMap<>();
        String welcomeMessage;

        // The welcome message comes from the chosen location only when one was chosen and goToLive
        // is false. In every other case it comes from the product's demoUrl entry.
        if (selectedLocation.size() != 0 && !goToLive) {
            welcomeMessage = selectedLocation.get("welcomeMessage").toString();
        } else {
            welcomeMessage = ((Map) selectedProduct.get("demoUrl")).get("welcomeMessage").toString();
        }
        storeOperations.saveWelcomeMessage(welcomeMessage);
        // The message is saved first and then read back, so the returned value is what the store
        // holds.
        signupReturnMap.put("welcomeMessage", storeOperations.getWelcomeMessage());
        return signupReturnMap;
    }

    public void saveDetailsToStore(Map<String, Object> selectedProduct, Map<String, Object> selectedLocation, boolean goToLive) {
        // Each URL is a location or demo base plus the product's urlExtension. For example, base
        // "a" with extension "/b" gives "a/b". The result is "" when the location is empty or the
        // base key is absent.
        Object demoInternetUrl = ((Map) selectedProduct.get("demoUrl")).get("internetUrl"); // demo url has the extension concatenated
        String demoUrl = demoInternetUrl == null ? "" : ((Map) selectedProduct.get("demoUrl")).get("internetUrl") + (String) selectedProduct.get("urlExtension");
        String intranetUrl = selectedLocation.size() == 0 || selectedLocation.get("intranetUrl") == null ? "" : (String) selectedLocation.get("intranetUrl") + (String) selectedProduct.get("urlExtension");
        String internetUrl = selectedLocation.size() == 0 || selectedLocation.get("internetUrl") == null ? "" : (String) selectedLocation.get("internetUrl") + (String) selectedProduct.get("urlExtension");
        String shopName = selectedLocation.size() == 0 || selectedLocation.get("shopName") == null ? "" : (String) selectedLocation.get("shopName");
        String developmentUrl = storeOperations.getDevelopmentUrl();

        // A non-empty development URL replaces both the intranet and the internet URL and forces
        // goToLive to true. The demo URL is left as built.
        if (developmentUrl != null && !developmentUrl.equals("")) {
            goToLive = true;
            intranetUrl = internetUrl = developmentUrl;
        }

        storeOperations.saveSelectedProduct(selectedProduct);
        // With no location chosen, the customer id falls back to the root customerId of the stored
        // register response.
        storeOperations.saveLocationCustomerId(selectedLocation.size() == 0 ? getRootCustomerId() : (String) selectedLocation.get("customerId"));
        storeOperations.saveGoToLive(goToLive);
        storeOperations.saveDemoUrl(demoUrl);
        storeOperations.saveIntranetUrl(intranetUrl);
        storeOperations.saveInternetUrl(internetUrl);
        storeOperations.saveShopName(shopName);
        String installId = "";
        System.out.println("installId:"+selectedLocation.get("installId"));
        // String.valueOf turns a numeric install id into text. This is the form that
        // checkForMatchingInstallId and checkIfUrlChanged compare against.
        if (selectedLocation.size() != 0 && selectedLocation.get("installId") != null) {
            installId = String.valueOf(selectedLocation.get("installId"));
        }
        storeOperations.saveInstallId(installId);
    }

    private Map<String, Object> getRootMap() {
        return storeOperations.getRegisterResponse();
    }

    private List<Map<String, Object>> getProductsList() {
        // Casts the productList entry without checking it, so every scanning method below depends
        // on this entry being present.
        return (List<Map<String, Object>>) getRootMap().get("productList");  //Should have CheckForNullExceptionHere
    }

    public int getProductsCount() {
        return getProductsList().size();
    }

    public List<Map<String, Object>> getProducts() {
        return getProductsList();
    }

    public String getOtpMessage() {
        return (String) getRootMap().get("message"); //Should have CheckForNullExceptionHere
    }

    public String getRootCustomerId() {
        return getRootMap().get("customerId").toString(); //Should have CheckForNullExceptionHere
    }

    public HashMap<String, Object> getLoginReturnMap() {
        HashMap<String, Object> loginReturnMap = new HashMap<>();
        loginReturnMap.put("cookieKey", "X-Auth-Token");
        loginReturnMap.put("cookieValue", storeOperations.getCookieValue());
        loginReturnMap.put("cookieFromResponse", storeOperations.getTemporaryCookie());
        loginReturnMap.put("goToLive", storeOperations.getGoToLive());
        loginReturnMap.put("baseUrl", storeOperations.getBaseUrl());
        loginReturnMap.put("is_in_internet_mode", storeOperations.getConnectionMode());
        return loginReturnMap;
    }

    public boolean checkForLocalLiveUrl() {
        // True once any non-empty install id has been saved by saveDetailsToStore.
        return !storeOperations.getInstallId().equals("");
    }

    /**
     * Returns status true at the first location whose userType is not "demo", and errorMessage is
     * then absent. Otherwise status is false and errorMessage lists each product name and each
     * demo location's shop name and reason. For example, product A with a demo location S and
     * reason R gives "Product Name : A\nLocation Name : S\nReason : R\n". When no product has any
     * location, the text is replaced by a fixed message.
     */
    public Map<String, Object> checkIfDataHasLiveLocations() {
        Boolean isStoreUrlPresent = false;
        Map<String, Object> statusMap = new HashMap<>();

        String errorMessage = "";

        for (Map<String, Object> product : getProductsList()) {
            errorMessage = errorMessage.concat("Product Name : " + (String) product.get("name") + "\n");

            List<Map<String, Object>> storeUrls = (List<Map<String, Object>>) product.get("storeUrl");

            for (Map<String, Object> singleStoreUrl : storeUrls) {
                isStoreUrlPresent = true;
                if (!singleStoreUrl.get("userType").equals("demo")) {
                    statusMap.put("status", true);
                    return statusMap;
                } else {
                    errorMessage = errorMessage.concat("Location Name : " + (String) singleStoreUrl.get("shopName") + "\n").concat("Reason : " + (String) singleStoreUrl.get("welcomeMessage") + "\n");
                }
            }
        }
        statusMap.put("status", false);
        errorMessage = !isStoreUrlPresent ? "No Pos has been Configured for Live" : errorMessage;
        statusMap.put("errorMessage", errorMessage);
        return statusMap;
    }

    /**
     * Only the first non-demo location whose install id equals the saved one is accepted. Its
     * product and location are saved, and status is true. Demo matches add their shop name and
     * reason to the text under the key "reason", not "errorMessage". If nothing matched, a fixed
     * message is used instead.
     */
    public HashMap<String, Object> checkForMatchingInstallId() {
        HashMap<String, Object> matchingInstallIdMap = new HashMap<>();
        String errorMessage = "";

        for (Map<String, Object> product : getProductsList()) {
            List<Map> locations = (List<Map>) product.get("storeUrl");
            for (Map location : locations) {
                if (String.valueOf(location.get("installId")).equals(storeOperations.getInstallId())) {
                    if (!location.get("userType").equals("demo")) {
                        storeOperations.saveMatchingInstallIdProduct(product);
                        storeOperations.saveMatchingInstallIdLocation(location);
                        matchingInstallIdMap.put("status", true);
                        return matchingInstallIdMap;
                    } else {
                        errorMessage += "Shop Name : " + (String) location.get("shopName") + "\n" + "Reason : " + location.get("welcomeMessage").toString() + "\n";
                    }
                }
            }
        }

        matchingInstallIdMap.put("status", false);
        errorMessage = errorMessage.equals("") ? "No Matching Store Location from Server" : errorMessage;
        matchingInstallIdMap.put("reason", errorMessage);
        return matchingInstallIdMap;
    }

    /**
     * The first location whose install id matches is used whatever its userType. When none
     * matches, the map holds only hasChanged false, without singleProduct or singleLocation.
     */
    public HashMap<String, Object> checkIfUrlChanged() {
        HashMap<String, Object> map = new HashMap<>();

        for (Map<String, Object> product : getProductsList()) {
            List<Map<String, Object>> locations = (List<Map<String, Object>>) product.get("storeUrl");
            for (Map<String, Object> location : locations) {
                if (String.valueOf(location.get("installId")).equals(storeOperations.getInstallId())) {
                    return fetchInternetAndIntranetUrl(product, location, map);
                }
            }
        }
        map.put("hasChanged", false);
        return map;
    }

    private HashMap<String, Object> fetchInternetAndIntranetUrl(Map<String, Object> product, Map<String, Object> location, HashMap<String, Object> map) {
        // The URLs are rebuilt exactly as saveDetailsToStore builds them, so a server entry that
        // hasn't changed compares equal to the stored URLs.
        String internetUrl = location.size() == 0 || location.get("internetUrl") == null ? "" : (String) location.get("internetUrl") + (String) product.get("urlExtension");
        String intranetUrl = location.size() == 0 || location.get("intranetUrl") == null ? "" : (String) location.get("intranetUrl") + (String) product.get("urlExtension");
        if (storeOperations.getInternetUrl().equals(internetUrl) && storeOperations.getIntranetUrl().equals(intranetUrl)) {
            map.put("hasChanged", false);
        } else {
            map.put("hasChanged", true);
        }
        // The matched product and location are returned even when nothing changed, so the caller
        // can save them again.
        map.put("singleProduct", product);
        map.put("singleLocation", location);
        return map;
    }
}
