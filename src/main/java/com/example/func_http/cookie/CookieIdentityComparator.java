/*
 * Orders okhttp cookies by identity, name first and then domain, so cookies that differ only in
 * value, path or expiry compare as equal.
 */
package com.example.func_http.cookie;

import java.io.Serializable;
import java.util.Comparator;

import okhttp3.Cookie;

public class CookieIdentityComparator implements Serializable, Comparator<Cookie> {

    private static final long serialVersionUID = 4466565437490631532L;

    /**
     * Package-private, so only this package can create instances.
     */
    CookieIdentityComparator() {
    }

    @Override
    public int compare(final Cookie c1, final Cookie c2) {
        int res = c1.name().compareTo(c2.name());
        if (res == 0) {
            // do not differentiate empty and null domains
            String d1 = c1.domain();
            if (d1 == null) {
                d1 = "";
            }
            String d2 = c2.domain();
            if (d2 == null) {
                d2 = "";
            }
            // Case-insensitive, so example.com and EXAMPLE.com tie and the result is 0.
            res = d1.compareToIgnoreCase(d2);
        }
        return res;
    }


}
