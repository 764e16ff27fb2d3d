// Replacement for the persistent cookie jar library (not served here): an OkHttp cookie jar that
// can forget its cookies.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    /** Drops the session cookies (those without an expiry), keeping the persisted ones. */
    void clearSession();

    /** Drops every cookie, in memory and in storage. */
    void clear();
}
