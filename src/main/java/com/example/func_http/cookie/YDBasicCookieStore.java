/*
 * Keeps cookies in memory in a TreeSet ordered by CookieIdentityComparator, so that comparator,
 * not Cookie.equals, decides which cookie replaces which. Every method synchronizes on the store.
 * getCookies returns a new list. Expired cookies are refused on add, but stored ones stay until
 * clearExpired runs.
 */
package com.example.func_http.cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import okhttp3.Cookie;

/**
 * In-memory cookie store; a cookie replaces a stored one with the same name and domain.
 */
public class YDBasicCookieStore implements YDCookieStore {

    private final TreeSet<Cookie> cookies = new TreeSet<Cookie>(new CookieIdentityComparator());

    public YDBasicCookieStore() {
    }

    @Override
    public synchronized void addCookie(Cookie cookie) {
        if (cookie != null) {
            // first remove any old cookie that is equivalent
            cookies.remove(cookie);
            // Because the old cookie is removed first, an already-expired cookie with the same
            // identity deletes the stored one without replacing it.
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
    }

    @Override
    public synchronized void addCookies(List<Cookie> cookies) {
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                addCookie(cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> getCookies() {
        return new ArrayList<Cookie>(cookies);
    }

    @Override
    public synchronized boolean clearExpired(final long date) {
        boolean removed = false;
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            // A cookie expiring exactly at date counts as expired. The result is true if at least
            // one cookie went.
            if (it.next().expiresAt() <= date) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public synchronized void clear() {
        cookies.clear();
    }
}
