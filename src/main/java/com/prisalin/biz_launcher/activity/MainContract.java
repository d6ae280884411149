/*
 * Groups the View, Model and Preseter interfaces for the main screen's MVP classes; none of them
 * declares a method.
 */
package com.prisalin.biz_launcher.activity;

import com.prisalin.commonsdk.mvp.IView;

public class MainContract {

    //通讯接口
    public interface View extends IView {

    }

    //M
    public interface Model {

    }

    //p
    public interface Preseter {

    }
}
