package com.prisalin.commonservice.route.serviceurl;

/**
 * Describe:　module间路由地址
 */
public interface ArouterServiceUrl {
    /**
     * 单点登录服务
     */
    String USER_MANAGER_SERVICE = "/user/usermanagerservice";

    /**
     * 版本升级
     */
    String VERSION_UPDATE = "/version/update";

    /**
     * 详情页服务
     */
    String DETAIL_GOOD_JD = "/detailgood/jd";
}
