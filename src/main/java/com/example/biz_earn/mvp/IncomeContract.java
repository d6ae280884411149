/*
 * Empty contract interfaces that group the income page's model, view and presenter types.
 */
package com.example.biz_earn.mvp;

import com.prisalin.commonsdk.mvp.IView;

/**
 * 收益页面契约类
 */
public class IncomeContract {

    public interface Model {

    }

    public interface View extends IView {

    }

    public interface Preseter {

    }
}
