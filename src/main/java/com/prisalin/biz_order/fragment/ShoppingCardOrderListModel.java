/*
 * Declares an empty class with no fields, methods or implemented interfaces.
 */
package com.prisalin.biz_order.fragment;

public class ShoppingCardOrderListModel {
}
