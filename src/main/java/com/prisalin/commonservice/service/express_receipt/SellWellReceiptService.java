/*
 * Declares a routing-provider contract whose single method returns saved bestseller-list data as a
 * string.
 */
package com.prisalin.commonservice.service.express_receipt;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Describe:　保存畅销榜数据
 */
public interface SellWellReceiptService extends IProvider {

    String getData();
}
