/*
 * Holds one task row as plain fields with a getter and setter each. taskDone is the only derived
 * value, read from taskStatus, and nothing checks the fields against each other.
 */
package me.goldze.mvvmhabit.data.user.response;

/**
 * One daily task of the user, as listed by the task query.
 */
public class UserTaskInfo {
    private String taskId;
    private String taskName;
    private String taskNote;
    /**
     * Kept as text, so the amount is shown as given and no arithmetic is done on it here.
     */
    private String rewardsAmount;
    private int taskStatus; // 任务状态，1为已完成
    /**
     * completedTaskNum and totalTaskNum are independent ints: nothing here keeps completed at or
     * below total, and both stay 0 unless set.
     */
    private int completedTaskNum;
    private int totalTaskNum;

    /**
     * True only when taskStatus is exactly 1.
     */
    public boolean taskDone() {
        return taskStatus == 1;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public String getRewardsAmount() {
        return rewardsAmount;
    }

    public void setRewardsAmount(String rewardsAmount) {
        this.rewardsAmount = rewardsAmount;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    /**
     * A status of 2, for example, still leaves taskDone false.
     */
    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getCompletedTaskNum() {
        return completedTaskNum;
    }

    public void setCompletedTaskNum(int completedTaskNum) {
        this.completedTaskNum = completedTaskNum;
    }

    public int getTotalTaskNum() {
        return totalTaskNum;
    }

    public void setTotalTaskNum(int totalTaskNum) {
        this.totalTaskNum = totalTaskNum;
    }
}
