/*
 * Subclass of FleetinDisBean that adds nothing; both constructors forward straight to the parent.
 */
package com.prisalin.biz_launcher.bean;

public class FleetinFosBean extends FleetinDisBean{

    public FleetinFosBean(String title, boolean isSelect) {
        super(title, isSelect);
    }

    public FleetinFosBean() {
        super();
    }
}
