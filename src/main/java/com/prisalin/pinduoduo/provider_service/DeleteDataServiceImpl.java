/*
 * Registered with ARouter under a route path as a SellWellReceiptService implementation; init does
 * nothing and getData always returns one fixed string.
 */
package com.prisalin.pinduoduo.provider_service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prisalin.commonservice.service.express_receipt.SellWellReceiptService;

@Route(path = "/sellwell/sellwell_provider")
public class DeleteDataServiceImpl implements SellWellReceiptService {
    @Override
    public void init(Context context) {

    }

    @Override
    public String getData() {
        return "热销商品测试消息";
    }
}
