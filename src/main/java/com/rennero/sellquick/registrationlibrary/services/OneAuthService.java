/*
 * Wraps the IAMOAuth2SDK singleton so callers get plain success or failure callbacks. Each method
 * gets the SDK instance for the given context, starts one asynchronous SDK call, and turns the
 * SDK's listener methods into onSuccess or onFailure on the supplied CompletionHandler. On
 * success, token paths pass the raw token string and the logout paths pass a fixed word. Failures
 * are wrapped in a Throwable carrying either the SDK error description or a fixed word. The class
 * keeps no state of its own, and signIn needs an Activity because it shows the SDK's account
 * chooser.
 */
package com.rennero.sellquick.registrationlibrary.services;

import android.app.Activity;
import android.content.Context;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack;

public class OneAuthService {


    public void getToken(Context context, CompletionHandler<String> oneAuthCompletionHandler) {
        IAMOAuth2SDK iamoAuth2SDK = IAMOAuth2SDK.getInstance(context);
        // Fetches a token for the account the SDK already holds; the initiated callback is empty,
        // so the handler is told only on completion or failure.
        iamoAuth2SDK.getToken(new IAMTokenCallback() {
            @Override
            public void onTokenFetchComplete(IAMToken iamToken) {
                oneAuthCompletionHandler.onSuccess(iamToken.getToken());
            }

            @Override
            public void onTokenFetchFailed(IAMErrorCodes e) {
                // The SDK error code is reduced to its description text, so callers cannot branch
                // on the code itself.
                oneAuthCompletionHandler.onFailure(new Throwable(e.getDescription()));
            }

            @Override
            public void onTokenFetchInitiated() {
            }
        });
    }

    public void signIn(Activity activity, CompletionHandler<String> oneAuthCompletionHandler) {
        IAMOAuth2SDK iamoAuth2SDK = IAMOAuth2SDK.getInstance(activity);
        // Unlike getToken, this shows the account chooser on the given activity, so the user picks
        // an account before a token comes back.
        iamoAuth2SDK.presentAccountChooser(activity, new IAMTokenCallback() {
            @Override
            public void onTokenFetchInitiated() {
            }

            @Override
            public void onTokenFetchComplete(IAMToken iAmToken) {
                oneAuthCompletionHandler.onSuccess(iAmToken.getToken());
            }

            @Override
            public void onTokenFetchFailed(IAMErrorCodes e) {
                oneAuthCompletionHandler.onFailure(new Throwable(e.getDescription()));
            }
        });
    }

    public void logout(Context context, CompletionHandler<String> oneAuthCompletionnnnHandler) {
        IAMOAuth2SDK iamoAuth2SDK = IAMOAuth2SDK.getInstance(context);
        iamoAuth2SDK.logoutAndRemoveCurrentUser(new IAMOAuth2SDK.OnLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                oneAuthCompletionnnnHandler.onSuccess("Success");
            }

            @Override
            public void onLogoutFailed() {
                oneAuthCompletionnnnHandler.onFailure(new Throwable("failure"));
            }
        });
    }

    public void checkAndLogout(Activity activity, CompletionHandler<String> oneAuthCompletionHandler) {
        IAMOAuth2SDK iamoAuth2SDK = IAMOAuth2SDK.getInstance(activity);
        // Asks the SDK whether the current user's session should end; the logoutUser branch is
        // reported to the caller as failure.
        iamoAuth2SDK.checkAndLogout(iamoAuth2SDK.getCurrentUser(), new CheckAndLogoutCallBack() {
            @Override
            public void logoutUser() {
                oneAuthCompletionHandler.onFailure(new Throwable("Failure"));
            }

            @Override
            public void retainUser(IAMErrorCodes iamErrorCodes) {
                // Only these three codes are treated as a lost session and reported as failure;
                // any other retained-user code reports success.
                if (iamErrorCodes == IAMErrorCodes.invalid_mobile_code || iamErrorCodes == IAMErrorCodes.no_user
                        || iamErrorCodes == IAMErrorCodes.inactive_refreshtoken) {
                    oneAuthCompletionHandler.onFailure(new Throwable("Failure"));
                } else {
                    oneAuthCompletionHandler.onSuccess("Success");
                }
            }
        });
    }
}
