// Stand-in for com.zoho.accounts.zohoaccounts.IAMToken (sign-in SDK, not served by Maven Central).
package com.zoho.accounts.zohoaccounts;

public class IAMToken {
    private final String token;

    public IAMToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
