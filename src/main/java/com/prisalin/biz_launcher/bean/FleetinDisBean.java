package com.prisalin.biz_launcher.bean;

import com.umeng.biz_mine.bean.WithDrawLimitBean;

/**
 * One choice in a gas-station condition list (sort order, oil grade, gun): name is the shown
 * text, select whether it is chosen. Same shape as WithDrawLimitBean, so it extends it.
 */
public class FleetinDisBean extends WithDrawLimitBean {

    public FleetinDisBean(String name, boolean select) {
        super(name, select);
    }

    public FleetinDisBean() {
        super(null, false);
    }
}
