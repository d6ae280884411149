package com.umeng.biz_mine.bean;

/**
 * One choice in a grid: name is the shown value (here a withdraw amount in cents), select whether
 * it is chosen.
 */
public class WithDrawLimitBean {
    private String name;
    private boolean select;

    public WithDrawLimitBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
