/*
 * Groups the daily task list and the extra task list; either list stays null until its setter runs
 * or deserialization fills it, so callers must check before iterating.
 */
package me.goldze.mvvmhabit.data.user.response;

import java.util.List;

public class UserTaskInfos {

    private List<UserTaskInfo> dailyTaskInfos;

    private List<ExtraUserTaskInfo> extraTaskInfos;


    public List<UserTaskInfo> getDailyTaskInfos() {
        return dailyTaskInfos;
    }

    public void setDailyTaskInfos(List<UserTaskInfo> dailyTaskInfos) {
        this.dailyTaskInfos = dailyTaskInfos;
    }

    public List<ExtraUserTaskInfo> getExtraTaskInfos() {
        return extraTaskInfos;
    }

    public void setExtraTaskInfos(List<ExtraUserTaskInfo> extraTaskInfos) {
        this.extraTaskInfos = extraTaskInfos;
    }
}
