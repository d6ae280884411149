/*
 * Declares an empty public class with no fields or methods.
 */
package com.prisalin.biz_order.activity.goodreputationreturncash;

public class GoodReputationItem {

}
