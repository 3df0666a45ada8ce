/*
 * Mutable holder for the session cookie, read again by APIResourceService for every page request.
 */
package com.rennero.synclibrary.service;

public class CookieStore {
    private String cookie;

    public CookieStore(String cookie) {
        this.cookie = cookie;
    }

    public String cookie() {
        return cookie;
    }

    public void update(String newCookie) {
        this.cookie = newCookie;
    }
}
