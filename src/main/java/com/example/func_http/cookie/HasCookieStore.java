/*
 * Lets an object expose the YDCookieStore that holds its cookies.
 */
package com.example.func_http.cookie;

public interface HasCookieStore {

    public YDCookieStore getCookieStore();

}
