package com.prisalin.biz_order.utils.map;

/**
 * 定位服务
 *
 */
public class LocationService {
}
