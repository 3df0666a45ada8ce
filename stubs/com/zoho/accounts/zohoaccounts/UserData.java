// Stand-in for com.zoho.accounts.zohoaccounts.UserData (sign-in SDK, not served by Maven Central): a signed-in user.
package com.zoho.accounts.zohoaccounts;

public class UserData {
}
