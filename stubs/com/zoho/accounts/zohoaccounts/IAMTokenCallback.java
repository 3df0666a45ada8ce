// Stand-in for com.zoho.accounts.zohoaccounts.IAMTokenCallback (sign-in SDK, not served by Maven Central).
package com.zoho.accounts.zohoaccounts;

public interface IAMTokenCallback {
    void onTokenFetchInitiated();

    void onTokenFetchComplete(IAMToken token);

    void onTokenFetchFailed(IAMErrorCodes errorCode);
}
