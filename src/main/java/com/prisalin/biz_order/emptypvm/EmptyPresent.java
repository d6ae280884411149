/*
 * Placeholder presenter for fragments without a real presenter or model; getModel and getContract
 * both return null.
 */
package com.prisalin.biz_order.emptypvm;

import com.prisalin.commonsdk.mvp.BaseFragmentModel;
import com.prisalin.commonsdk.mvp.BaseFragmentPreseter;

/**
 * 用于没有 Presenter 和 Model 的 Fragment
 */
public class EmptyPresent extends BaseFragmentPreseter {
    @Override
    public BaseFragmentModel getModel() {
        return null;
    }

    @Override
    public Object getContract() {
        return null;
    }
}
