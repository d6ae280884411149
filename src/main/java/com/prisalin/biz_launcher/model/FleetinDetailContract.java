/*
 * Groups the detail screen's presenter, view and model interfaces, all currently empty.
 */
package com.prisalin.biz_launcher.model;

import com.prisalin.commonsdk.mvp.IView;

public class FleetinDetailContract {

    public interface Preseter {
    }

    public interface View extends IView {

    }

    public interface Model {

    }
}
