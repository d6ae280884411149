package com.prisalin.commonservice.service;

/**
 * Describe:　定义服务的路径
 */
public interface ServiceConstants {
    /**
     * 畅销榜前台服务
     */
    public static final String SELL_WELL_PROVIDER_SERVICE = "/sellwell/sellwell_provider";
}
