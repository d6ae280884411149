/*
 * An MVP contract for the main screen with no methods of its own. The presenter type combines
 * Module and View.
 */
package com.prisalin.pinduoduo.activity;

import com.prisalin.commonsdk.mvp.IView;

public interface PinduoduoMainContract {
    interface View extends IView {

    }

    interface Module {

    }

    interface Presenter extends Module, PinduoduoMainContract.View {

    }

}
