/*
 * Empty class that only inherits the BdInf constants and adds no members.
 */
package com.prisalin.biz_order.utils.map;

public class BdUtil implements BdInf{

}
