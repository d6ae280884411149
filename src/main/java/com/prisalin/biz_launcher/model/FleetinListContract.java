/*
 * Groups the list screen's MVP interfaces; only the view declares a method, startLoc.
 */
package com.prisalin.biz_launcher.model;

import com.prisalin.commonsdk.mvp.IView;

public class FleetinListContract {

    public interface Preseter {
    }

    public interface View extends IView {

        void startLoc();
    }

    public interface Model {

    }
}
