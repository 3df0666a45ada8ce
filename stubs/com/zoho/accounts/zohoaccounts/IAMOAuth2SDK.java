// Stand-in for com.zoho.accounts.zohoaccounts.IAMOAuth2SDK (a sign-in SDK, not served by Maven Central): no account
// is signed in, so token requests and the account chooser fail with no_user and logout succeeds.
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack;

public class IAMOAuth2SDK {
    private static IAMOAuth2SDK instance;

    private IAMOAuth2SDK() {
    }

    public static synchronized IAMOAuth2SDK getInstance(Context context) {
        if (instance == null) {
            instance = new IAMOAuth2SDK();
        }
        return instance;
    }

    public void init(String scopes) {
    }

    public void getToken(IAMTokenCallback callback) {
        callback.onTokenFetchInitiated();
        callback.onTokenFetchFailed(IAMErrorCodes.no_user);
    }

    public void presentAccountChooser(Activity activity, IAMTokenCallback callback) {
        callback.onTokenFetchInitiated();
        callback.onTokenFetchFailed(IAMErrorCodes.no_user);
    }

    public void logoutAndRemoveCurrentUser(OnLogoutListener listener) {
        listener.onLogoutSuccess();
    }

    public UserData getCurrentUser() {
        return null;
    }

    public void checkAndLogout(UserData user, CheckAndLogoutCallBack callBack) {
        callBack.retainUser(IAMErrorCodes.no_user);
    }

    /** Signed out, the URL stays as given. */
    public String transformURL(String url) {
        return url;
    }

    public interface OnLogoutListener {
        void onLogoutSuccess();

        void onLogoutFailed();
    }
}
