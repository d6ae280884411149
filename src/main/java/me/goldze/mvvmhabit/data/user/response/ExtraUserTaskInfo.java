/*
 * Holds one extra task's data as mutable properties, mostly strings and ints. taskDone turns the
 * numeric status into a yes/no answer. equals and hashCode compare instances by value, so two
 * objects built from the same data match even when they are separate instances.
 */
package me.goldze.mvvmhabit.data.user.response;

import java.util.Objects;

public class ExtraUserTaskInfo {

    private int channelId;
    private int taskStatus; // 任务状态，1为已完成
    private String awardPoint;
    private String buttonName;
    private int completedTaskNum;
    private String imageUrl;
    private boolean needLogin;
    private int pageJumpType;
    private String pageUrl; // 跳转链接
    private int restrictNum;
    private String subtitle;
    private String taskId;
    private String title;
    private int weight;


    /**
     * Only a status of exactly 1 counts as done; the default 0, and any other code such as 2,
     * returns false.
     */
    public boolean taskDone(){
        return taskStatus==1?true:false;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }


    public String getAwardPoint() {
        return awardPoint;
    }

    public void setAwardPoint(String awardPoint) {
        this.awardPoint = awardPoint;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public int getPageJumpType() {
        return pageJumpType;
    }

    public void setPageJumpType(int pageJumpType) {
        this.pageJumpType = pageJumpType;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public int getRestrictNum() {
        return restrictNum;
    }

    public void setRestrictNum(int restrictNum) {
        this.restrictNum = restrictNum;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getCompletedTaskNum() {
        return completedTaskNum;
    }

    public void setCompletedTaskNum(int completedTaskNum) {
        this.completedTaskNum = completedTaskNum;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Two instances are equal when every compared field matches, including channelId; a different
     * object type or null fails the instanceof check and returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtraUserTaskInfo)) {
            return false;
        }
        ExtraUserTaskInfo that = (ExtraUserTaskInfo) o;
        // The chain ORs together "field differs" tests and maps any hit to false, so one mismatch,
        // for example a weight of 3 against 4, makes the result false. Strings go through
        // Objects.equals, so two null titles count as equal while null and an empty string do not.
        return getCompletedTaskNum() != that.getCompletedTaskNum() ||
                isNeedLogin() != that.isNeedLogin() ||
                getPageJumpType() != that.getPageJumpType() ||
                getRestrictNum() != that.getRestrictNum() ||
                getWeight() != that.getWeight() ||
                getTaskStatus() != that.getTaskStatus() ||
                channelId != that.getChannelId() ||
                !Objects.equals(getAwardPoint(), that.getAwardPoint()) ||
                !Objects.equals(getButtonName(), that.getButtonName()) ||
                !Objects.equals(getImageUrl(), that.getImageUrl()) ||
                !Objects.equals(getPageUrl(), that.getPageUrl()) ||
                !Objects.equals(getSubtitle(), that.getSubtitle()) ||
                !Objects.equals(getTaskId(), that.getTaskId()) ||
                !Objects.equals(getTitle(), that.getTitle()) ? false : true;
    }

    /**
     * Hashes the same fields as equals except channelId, so objects that differ only in channelId
     * share a hash but are not equal. This still keeps the rule that equal objects hash alike;
     * adding a field to equals without adding it here is also allowed, but not the reverse.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getAwardPoint(), getButtonName(),
                getCompletedTaskNum(), getImageUrl(),
                isNeedLogin(), getPageJumpType(), getPageUrl(),
                getRestrictNum(), getSubtitle(), getTaskId(),
                getTitle(), getWeight(), getTaskStatus());
    }
}
