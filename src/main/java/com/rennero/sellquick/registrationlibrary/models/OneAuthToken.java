/*
 * A mutable pair of strings, set together by the constructor and each replaceable by its setter.
 * Nothing here requires that only one of them is filled, so callers read both.
 */
package com.rennero.sellquick.registrationlibrary.models;

/**
 * The sign-in token, or the error that came instead.
 */
public class OneAuthToken {
    private String token;
    private String error;

    public OneAuthToken(String token, String error) {
        this.token = token;
        this.error = error;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
