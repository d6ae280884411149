/*
 * Turns a cipher string into plain text using the given key.
 */
package com.example.func_http.user;

public interface APPResponseDecryptDelegate {
    String getDecryptString(String cipher, String key);
}
