/*
 * Holds the task name, task id and user id sent in a task report, as plain fields with a getter
 * and setter each and no checks.
 */
package me.goldze.mvvmhabit.data.user.request;

/**
 * Body of the task report: which task the user did.
 */
public class SaveUserTaskInfo {
    private String taskName;
    private String taskId;
    /**
     * Stays 0 until setUserId is called, since a long cannot be null.
     */
    private long userId;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
