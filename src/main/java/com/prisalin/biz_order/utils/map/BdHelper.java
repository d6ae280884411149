/*
 * Declares an empty class in the map utilities package, with no state or behaviour.
 */
package com.prisalin.biz_order.utils.map;

public class BdHelper {
}
