package com.umeng.biz_res_com.bean.commonservice.response;

public class ActivityInfo {
    private String activityMainUrl;
    private String activityRuleUrl;
    private String helpingHandUrl;
    private String launchActivitiesUrl;
    private int activityStatus;

    /**
     * activityStatus 0 (also when the server leaves it out) means the activity is running; any other
     * value means it has ended.
     */
    public boolean activtyVisible() {
        return activityStatus == 0;
    }

    public String getActivityMainUrl() {
        return activityMainUrl;
    }

    public String getActivityRuleUrl() {
        return activityRuleUrl;
    }

    public String getHelpingHandUrl() {
        return helpingHandUrl;
    }

    public String getLaunchActivitiesUrl() {
        return launchActivitiesUrl;
    }
}
