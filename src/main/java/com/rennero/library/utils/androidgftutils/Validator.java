/*
 * Both checks trim the input before matching and return false for null, so a value with only
 * surrounding spaces still passes.
 */
package com.rennero.library.utils.androidgftutils;

import java.util.regex.Pattern;

/**
 * Checks for the contact details typed in by users.
 */
public class Validator {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * An optional leading plus and then 7 to 15 digits; "+12345678" passes, while spaces or dashes
     * inside the number fail.
     */
    private static final Pattern MOBILE_NUMBER = Pattern.compile("^\\+?[0-9]{7,15}$");

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isValidMobileNumber(String mobileNumber) {
        return mobileNumber != null && MOBILE_NUMBER.matcher(mobileNumber.trim()).matches();
    }
}
