// Stand-in for com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack (sign-in SDK, not served by Maven Central).
package com.zoho.accounts.zohoaccounts.utils;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

public interface CheckAndLogoutCallBack {
    void logoutUser();

    void retainUser(IAMErrorCodes errorCode);
}
