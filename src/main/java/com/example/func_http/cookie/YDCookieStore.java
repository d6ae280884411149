package com.example.func_http.cookie;

import java.util.List;

import okhttp3.Cookie;

/**
 * Cookie storage used by the HTTP client; YDRestClient reads and clears it through the client's
 * getCookieStore.
 */
public interface YDCookieStore {

    /**
     * Adds an {@link Cookie HTTP cookie} to this store.
     *
     * @param cookie the {@link Cookie cookie} to be added
     */
    public void addCookie(Cookie cookie);
    /**
     * Adds several cookies in one call.
     */
    public void addCookies(List<Cookie> cookies);

    /**
     * Returns the {@link Cookie cookies} that this HTTP
     * state currently contains.
     *
     * @return a list of {@link Cookie cookies}.
     */
    public List<Cookie> getCookies();

    /**
     * Removes <tt>expired</tt> {@link Cookie cookies}
     * based on the <tt>date</tt> given.
     *
     * @param date       the date for removing <tt>expired</tt> cookies
     * @return <tt>true</tt> if any cookies were purged.
     */
    public boolean clearExpired(final long date);

    /**
     * Clears all cookies.
     */
    public void clear();

}
