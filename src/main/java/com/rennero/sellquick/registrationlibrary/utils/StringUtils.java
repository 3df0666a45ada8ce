package com.rennero.sellquick.registrationlibrary.utils;

import android.text.InputType;
import android.util.Patterns;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.rennero.sellquick.registrationlibrary.db.StoreOperations;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Login URL for a live store: the typed credentials for the signed-up customer.
     */
    public static String generatemAuthUrlForLive(String baseUrl, String username, String password, StoreOperations storeOperations) {
        return baseUrl + "/mAuth?username=" + encode(username) + "&password=" + encode(password)
                + "&customerId=" + encode(storeOperations.getLocationCustomerId());
    }

    /**
     * Login URL for the demo store: the signed-up customer and e-mail, no password.
     */
    public static String generatemAuthUrlForDemo(String baseUrl, String customerId, String emailId) {
        return baseUrl + "/mAuth?customerId=" + encode(customerId) + "&email=" + encode(emailId) + "&demo=true";
    }

    /**
     * An empty field, an e-mail field without an address or a phone field without a number gets
     * an error shown on its wrapper.
     */
    public static boolean isFieldDataValid(TextInputLayout wrapper) {
        EditText editText = wrapper.getEditText();
        String text = editText == null ? "" : editText.getText().toString().trim();
        int variation = editText == null ? 0 : editText.getInputType() & InputType.TYPE_MASK_VARIATION;
        int inputClass = editText == null ? 0 : editText.getInputType() & InputType.TYPE_MASK_CLASS;
        String error = null;
        if (text.isEmpty()) {
            error = "Required";
        } else if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            error = "Enter a valid e-mail address";
        } else if (inputClass == InputType.TYPE_CLASS_PHONE && !Patterns.PHONE.matcher(text).matches()) {
            error = "Enter a valid mobile number";
        }
        wrapper.setError(error);
        return error == null;
    }
}
