/*
 * Callbacks the sync engine hands to its table service for progress, failure and auth-token needs.
 */
package com.rennero.synclibrary.listener;

import java.util.HashMap;

public interface SyncLibraryListener {
    void progressUpdate(String message);

    void failureMessageCallback(String message);

    void authorizationFailed();

    HashMap<String, String> getOneAuthToken();
}
