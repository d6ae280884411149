/*
 * Integer ids for data-binding properties: 0 stands for all properties, 1 for viewModel.
 */
package com.example.biz_earn;

public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
