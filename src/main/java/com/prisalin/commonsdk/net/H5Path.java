/*
 * Holds relative H5 page paths without a leading slash or host.
 */
package com.prisalin.commonsdk.net;

/**
 * 一个类似文件夹的存在 里面存放H5接口
 */
public interface H5Path {
    String SHARE_GUIDANCE = "h5/html/shareGoods.html";//分享指导
    String PDD_NO_REBATE = "h5/html/pddNoRebate.html";//拼多多不返利的商品链接
}
