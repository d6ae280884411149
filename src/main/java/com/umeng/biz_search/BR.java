/*
 * Constant integer ids for data-binding variables, with viewModel mapped to 1.
 */
package com.umeng.biz_search;

public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
