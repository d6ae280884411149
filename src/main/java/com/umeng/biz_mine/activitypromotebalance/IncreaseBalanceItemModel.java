/*
 * Turns one task record, either a UserTaskInfo or an ExtraUserTaskInfo, into a list-row view model
 * with bindable fields for the name, note, reward, progress counts, icon, button label and button
 * state. The constructor first copies the record's fields. It then works out the rest of the
 * display state from taskId and taskStatus, so both must be set before the helper calls run.
 * Equality and the hash code depend only on the stored record.
 */
package com.umeng.biz_mine.activitypromotebalance;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.umeng.biz_mine.R;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.data.user.response.ExtraUserTaskInfo;
import me.goldze.mvvmhabit.data.user.response.UserTaskInfo;

public class IncreaseBalanceItemModel extends BaseViewModel {

    /**
     * Holds the record exactly as it was passed in; an object of any other type leaves every
     * copied field at its starting value.
     */
    private Object info;

    public static final String SIGN = "everyday_sign_in";
    public static final String SHARE_GOODS = "share_goods";
    public static final String SHARE_APP = "share_app";
    public static final String ORDER = "order";
    public static final String FACUS_WEXIN = "concern_wechat_platform";
    public static final String BROWSE_GOODS = "browse_goods";
    public static final String BROWSE_SHOP = "browse_shop";
    /**
     * Holds the five task ids that get a fixed icon and button label below; the two browse ids are
     * not among them.
     */
    public static final String[] ids = new String[]{SIGN, SHARE_GOODS, SHARE_APP, ORDER, FACUS_WEXIN};
    public String taskId = "";
    public final ObservableField<String> taskName = new ObservableField<>();
    public final ObservableField<Boolean> taskStatus = new ObservableField<>(false);
    public final ObservableField<String> taskBtName = new ObservableField<>();
    public final MutableLiveData<String> taskNote = new MutableLiveData<>("");
    public final MutableLiveData<String> taskRewardsAmount = new MutableLiveData<>("");
    public final ObservableField<Boolean> btEnable = new ObservableField<>(true);
    /**
     * Holds an Integer drawable resource id for a built-in task or the image URL string of an
     * ExtraUserTaskInfo, and stays 0 when neither applies.
     */
    public final ObservableField<Object> src = new ObservableField<>(0);

    public final ObservableField<Boolean> taskProgressVisible = new ObservableField<>(true);
    public final MutableLiveData<Integer> completedTaskNum = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> totalTaskNum = new MutableLiveData<>(0);

    public IncreaseBalanceItemModel(Application application, Object info) {
        super(application);
        if (info instanceof UserTaskInfo) {
            UserTaskInfo userTaskInfo = (UserTaskInfo) info;
            taskId = userTaskInfo.getTaskId();
            taskName.set(userTaskInfo.getTaskName());
            // These LiveData fields are written with postValue, so observers see the new values on
            // a later main-thread pass, while ObservableField values change at once.
            taskNote.postValue(userTaskInfo.getTaskNote());
            taskStatus.set(userTaskInfo.taskDone());
            // The reward text gets a plus sign in front, so an amount of 5 shows as "+5".
            taskRewardsAmount.postValue("+" + userTaskInfo.getRewardsAmount());
            completedTaskNum.postValue(userTaskInfo.getCompletedTaskNum());
            totalTaskNum.postValue(userTaskInfo.getTotalTaskNum());
        } else if (info instanceof ExtraUserTaskInfo) {
            ExtraUserTaskInfo extraUserTaskInfo = (ExtraUserTaskInfo) info;
            taskId = extraUserTaskInfo.getTaskId();
            taskName.set(extraUserTaskInfo.getTitle());
            taskNote.postValue(extraUserTaskInfo.getSubtitle());
            taskStatus.set(extraUserTaskInfo.taskDone());
            taskRewardsAmount.postValue("+" + extraUserTaskInfo.getAwardPoint());
            completedTaskNum.postValue(extraUserTaskInfo.getCompletedTaskNum());
            totalTaskNum.postValue(extraUserTaskInfo.getRestrictNum());
        }
        this.info = info;

        // Each of these helpers reads the taskId and taskStatus set above.
        getSrc(info);
        taskProgressVisible();
        getTaskBtName(info);
        getTaskProgress();
        btEnable();

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IncreaseBalanceItemModel)) return false;
        IncreaseBalanceItemModel that = (IncreaseBalanceItemModel) o;
        return Objects.equals(getInfo(), that.getInfo());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getInfo());
    }

    public Object getInfo() {
        return info;
    }

    /**
     * The button is enabled exactly while the task is not done.
     */
    private void btEnable() {
        btEnable.set(!taskStatus.get());
    }

    private void getTaskProgress() {

    }

    private void getTaskBtName(Object info) {

        // A finished task always shows the completed label, whatever its id.
        if (taskStatus.get()) {
            taskBtName.set("已完成");
            return;
        }

        if (SIGN.equals(taskId)) {
            taskBtName.set("去签到");
        } else if (SHARE_GOODS.equals(taskId)) {
            taskBtName.set("去分享");
        } else if (SHARE_APP.equals(taskId)) {
            taskBtName.set("去分享");
        } else if (ORDER.equals(taskId)) {
            taskBtName.set("去下单");
        } else if (FACUS_WEXIN.equals(taskId)) {
            taskBtName.set("去关注");
        } else if (info instanceof ExtraUserTaskInfo) {
            ExtraUserTaskInfo extraUserTaskInfo = (ExtraUserTaskInfo) info;
            taskBtName.set(extraUserTaskInfo.getButtonName());
        }
    }

    private void getSrc(Object info) {
        if (SIGN.equals(taskId)) {
            src.set(R.drawable.mine_task_sign);
        } else if (SHARE_GOODS.equals(taskId)) {
            src.set(R.drawable.mine_task_share_goods);
        } else if (SHARE_APP.equals(taskId)) {
            src.set(R.drawable.mine_task_share_ap);
        } else if (ORDER.equals(taskId)) {
            src.set(R.drawable.mine_task_order);
        } else if (FACUS_WEXIN.equals(taskId)) {
            src.set(R.drawable.mine_task_focus_weixin);
        }
        // This check runs after the id checks, so for an extra task the image URL replaces any
        // drawable chosen from its id.
        if (info instanceof ExtraUserTaskInfo) {
            ExtraUserTaskInfo extraUserTaskInfo = (ExtraUserTaskInfo) info;
            src.set(extraUserTaskInfo.getImageUrl());
        }
    }

    private void taskProgressVisible() {
        // The sign-in task never shows progress; any other task shows it only until it is done.
        if (SIGN.equals(taskId)) {
            taskProgressVisible.set(false);
        } else taskProgressVisible.set(!taskStatus.get());

    }
}
