// Stand-in for com.zoho.accounts.zohoaccounts.IAMErrorCodes (sign-in SDK, not served by Maven Central): the codes the
// app tells apart.
package com.zoho.accounts.zohoaccounts;

public enum IAMErrorCodes {
    no_user("No user is signed in"),
    invalid_mobile_code("Invalid mobile code"),
    inactive_refreshtoken("Inactive refresh token");

    private final String description;

    IAMErrorCodes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
