/*
 * Builds request URLs by joining the stored base URL, a path extension from SyncConfiguration for
 * the resource type, an endpoint and an optional query, then appending page and limit. When a
 * query is set, the paging parameters are joined with "&", so the query is expected to hold the
 * "?"; otherwise they open with "?". Named variables in a URL are filled by replacing the "%@"
 * that follows each variable's name with its value from a map.
 */
package com.rennero.synclibrary.service;

import com.rennero.synclibrary.SyncConfiguration;
import com.rennero.synclibrary.TableSyncConfiguration;
import com.rennero.synclibrary.utils.KeyValueStore;
import com.rennero.synclibrary.utils.StringUtils;
import com.snappydb.SnappydbException;

import java.util.Map;

public class URLFactory {
    private KeyValueStore store;
    private SyncConfiguration syncConfiguration;

    public URLFactory(SyncConfiguration syncConfiguration, KeyValueStore store) {
        this.syncConfiguration = syncConfiguration;
        this.store = store;
    }

    /**
     * The base URL is read from the key-value store on every call; a store failure is printed and
     * yields "", so the built URL starts at the path extension.
     */
    public String baseUrl() {
        try {
            return store.getString("signUpLibrary_baseUrl");
        } catch (SnappydbException aE) {
            aE.printStackTrace();
            return "";
        }
    }

    public String urlForFullSyncAPIResources() {
        return baseUrl() + syncConfiguration.baseURLExtension("retail") +
                syncConfiguration.apiResourceConfiguration().apiEndPoint() + syncConfiguration.apiResourceConfiguration().fullSyncQuery();
    }

    /**
     * Same URL as the no-argument form, with page and limit appended after "?".
     */
    public String urlForFullSyncAPIResources(int page, int limit) {
        return baseUrl() + syncConfiguration.baseURLExtension("retail") +
                syncConfiguration.apiResourceConfiguration().apiEndPoint() + syncConfiguration.apiResourceConfiguration().fullSyncQuery() +
                "?page=" + page + "&" + "limit=" + limit;
    }

    public String urlForIncrementalSyncAPIResources(Map<String, String> replacementVariables) {
        String apiEndPoint = syncConfiguration.apiResourceConfiguration().incrementalSyncQuery();
        String incrementalSyncReplacementVariables = syncConfiguration.apiResourceConfiguration().incrementalSyncReplacementVariables();
        // A null query becomes "" so the text "null" is not joined into the URL.
        apiEndPoint = StringUtils.isNullOrEmpty(apiEndPoint) ? "" : apiEndPoint;
        String url = baseUrl() + syncConfiguration.baseURLExtension("retail") +
                syncConfiguration.apiResourceConfiguration().apiEndPoint() + apiEndPoint;
        // This first-request form carries no paging parameters.
        return replaceVariablesInURLWithValues(url, incrementalSyncReplacementVariables, replacementVariables);
    }

    public String urlForIncrementalSyncAPIResources(Map<String, String> replacementVariables, int page, int limit) {
        String apiEndPoint = syncConfiguration.apiResourceConfiguration().incrementalSyncQuery();
        String incrementalSyncReplacementVariables = syncConfiguration.apiResourceConfiguration().incrementalSyncReplacementVariables();
        String paramStrings = "&page=" + page + "&" + "limit=" + limit;
        // With no incremental query configured, the paging parameters must open the query string
        // with "?".
        if (StringUtils.isNullOrEmpty(apiEndPoint)) {
            paramStrings = "?page=" + page + "&" + "limit=" + limit;
            apiEndPoint = "";
        }
        String url = baseUrl() + syncConfiguration.baseURLExtension("retail") +
                syncConfiguration.apiResourceConfiguration().apiEndPoint() + apiEndPoint;
        // Variables are replaced before paging is appended, so the page and limit text is never
        // searched for variable names.
        url = replaceVariablesInURLWithValues(url, incrementalSyncReplacementVariables, replacementVariables);
        return url + paramStrings;
    }

    public String urlForFullSyncTableResource(String apiEndPoint, String query, String replacementVariables,
                                              Map<String, String> replacementValues, int page, int limit, TableSyncConfiguration tableSyncConfiguration) {
        String paramStrings = "&" + "page=" + page + "&" + "limit=" + limit;
        if (StringUtils.isNullOrEmpty(query)) {
            paramStrings = "?page=" + page + "&" + "limit=" + limit;
            query = "";
        }
        // The resource type selects the path extension, so tables of different types can use
        // different server paths.
        String url = baseUrl() + syncConfiguration.baseURLExtension(tableSyncConfiguration.getResourceType()) + apiEndPoint + query;
        // Without a configured variable list, any "%@" in the query is left untouched.
        if (!StringUtils.isNullOrEmpty(replacementVariables)) {
            url = replaceVariablesInURLWithValues(url, replacementVariables, replacementValues);
        }
        return url + paramStrings;
    }

    public String urlForIncrementalSyncTableResource(String apiEndPoint, String query, String replacementVariables,
                                                     Map<String, String> replacementValues, int page, int limit, TableSyncConfiguration tableSyncConfiguration) {
        String paramStrings = "&" + "page=" + page + "&" + "limit=" + limit;
        if (StringUtils.isNullOrEmpty(query)) {
            paramStrings = "?page=" + page + "&" + "limit=" + limit;
            query = "";
        }
        String url = baseUrl() + syncConfiguration.baseURLExtension(tableSyncConfiguration.getResourceType()) + apiEndPoint + query;
        if (!StringUtils.isNullOrEmpty(replacementVariables)) {
            url = replaceVariablesInURLWithValues(url, replacementVariables, replacementValues);
        }
        return url + paramStrings;
    }

    public String urlForPaginatedSync(String urlPath, int page, int limit) {
        String paramStrings = "?page=" + page + "&" + "limit=" + limit;
        // E.g. "/items?sort=name", page 2, limit 50 gives "/items?sort=name&page=2&limit=50",
        // while "/items" gives "/items?page=2&limit=50".
        paramStrings = urlPath + (urlPath.contains("?") ? "&page=" + page + "&" + "limit=" + limit : paramStrings);
        return paramStrings;
    }

    public String urlForRetailResource(String aString) {
        return baseUrl() + syncConfiguration.baseURLExtension("retail") + aString;
    }

    public String accountsUrlForResource(String aString) {
        return baseUrl() + syncConfiguration.baseURLExtension("accounts") + aString;
    }

    public String urlForRetailResourceWithId(String aString, String anId) {
        return baseUrl() + syncConfiguration.baseURLExtension("retail") +
                aString + "/" + anId;
    }

    public String urlForRetailResourceWithQueryParam(String aString, Map<String, String> aParam) {
        String queryString = "";
        // Builds a single q parameter with each pair written as name==value and joined by commas,
        // e.g. {status: open} gives "?q=status==open". Values are not URL-encoded, the order
        // follows the map's iteration, and an empty map gives "?q=".
        for (String paramName : aParam.keySet()) {
            if (queryString.length() > 0) {
                queryString += ",";
            }
            queryString += paramName + "==" + aParam.get(paramName);
        }

        return baseUrl() + syncConfiguration.baseURLExtension("retail") +
                aString + "?q=" + queryString;
    }

    public String urlForRetailResourceWithParam(String aString, Map<String, String> aParam) {
        String paramString = "";
        // Builds an ordinary query string of name=value pairs joined by "&". Values are not
        // URL-encoded, and an empty map leaves a bare trailing "?".
        for (String paramName : aParam.keySet()) {
            if (paramString.length() > 0) {
                paramString += "&";
            }
            paramString += paramName + "=" + aParam.get(paramName);
        }

        return baseUrl() + syncConfiguration.baseURLExtension("retail") +
                aString + "?" + paramString;
    }

    public String getBaseUrlWith(String extension) {
        return baseUrl() + extension;
    }

    // Replaces the "%@" placeholder following each named variable in the URL with its value.
    private String replaceVariablesInURLWithValues(String aUrl, String someReplacementVars, Map<String, String> aReplacementValues) {
        String[] replacementVars;
        // The configured list is comma-separated with no trimming, so " name" with a space must
        // match the URL text exactly; null means nothing is replaced.
        if (someReplacementVars != null) {
            replacementVars = someReplacementVars.split(",");
        } else {
            replacementVars = new String[]{};
        }

        for (String aReplacementVar : replacementVars) {
            // "syncTSAttribute" is an alias for the configured timestamp attribute name, which is
            // then both searched for in the URL and used as the key for the value.
            if ("syncTSAttribute".equalsIgnoreCase(aReplacementVar)) {
                aReplacementVar = syncConfiguration.syncTimestampAttribute();
            }
            // A variable whose name is not in the URL, or that has no value, is skipped and its
            // "%@" stays. If a name is found but no "%@" follows it, indexOf gives -1 and
            // substring throws StringIndexOutOfBoundsException.
            if (aUrl.contains(aReplacementVar) && aReplacementValues.get(aReplacementVar) != null) {
                // Only the first occurrence of the name and the nearest "%@" after it are used.
                // E.g. "/sales?q=updatedAt>%@" with {updatedAt: 123} becomes
                // "/sales?q=updatedAt>123".
                int replacementIndex = aUrl.indexOf("%@", aUrl.indexOf(aReplacementVar));
                aUrl = aUrl.substring(0, replacementIndex) + aReplacementValues.get(aReplacementVar) +
                        aUrl.substring(replacementIndex + 2);
            }
        }
        return aUrl;
    }

    /**
     * Same result as getBaseUrlWith.
     */
    public String appendExtensionWithBaseUrl(String extension) {
        return baseUrl() + extension;
    }
}
