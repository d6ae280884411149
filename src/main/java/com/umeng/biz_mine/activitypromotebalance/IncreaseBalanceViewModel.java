/*
 * Loads the signed-in user's task list and balance through UserTaskModel and exposes them as
 * bindable fields, a row list and a header task. queryUserTaskInfo fills taskList with
 * IncreaseBalanceItemModel rows and may report an unfinished first task through saveUserTaskInfo.
 * A successful report then reloads both the balance and the tasks. Every subscription is
 * registered with addSubscribe, and each network error is turned into a message by ErrorParser and
 * shown.
 */
package com.umeng.biz_mine.activitypromotebalance;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.YdUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.data.user.request.SaveUserTaskInfo;
import me.goldze.mvvmhabit.data.user.response.UserTaskInfo;
import me.goldze.mvvmhabit.http.BaseBooleanResponse;
import me.goldze.mvvmhabit.http.BaseListResponse;
import me.goldze.mvvmhabit.http.BaseStringResponse;
import me.goldze.mvvmhabit.http.ErrorParser;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class IncreaseBalanceViewModel extends BaseViewModel<UserTaskModel> {

    /**
     * Holds the balance text shown on screen; it stays "0" until queryUserBalance posts a
     * formatted value.
     */
    public MutableLiveData<String> userQuota = new MutableLiveData<>("0");

    public final ObservableField<String> taskName = new ObservableField<>();
    public final ObservableField<String> taskNote = new ObservableField<>();
    public final ObservableField<String> taskRewardsAmount = new ObservableField<>();
    /**
     * Holds the raw reward amount of the header task, without the plus sign that taskRewardsAmount
     * carries.
     */
    public final ObservableField<String> taskRewardsAmount1 = new ObservableField<>("");
    public final MutableLiveData<Boolean> signSuccess = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> initSuccess = new MutableLiveData<>(false);

    public ObservableArrayList<IncreaseBalanceItemModel> taskList = new ObservableArrayList<>();
    /**
     * Each row binds its IncreaseBalanceItemModel to the viewModel variable of the row layout.
     */
    public final ItemBinding itemBinding = ItemBinding.of(BR.viewModel, R.layout.mine_item_increase_balance);

    /**
     * Set while a sign-in report is in flight, so that only one sign-in request runs at a time;
     * the doFinally in saveUserTaskInfo clears it.
     */
    AtomicBoolean atomicBoolean = new AtomicBoolean(false);

    public IncreaseBalanceViewModel(Application application) {
        super(application, new UserTaskModel());
    }

    public void queryUserTaskInfo() {
        Observable<BaseListResponse<UserTaskInfo>> baseListResponseObservable = model.queryUserTaskInfo();

        Disposable subscribe = baseListResponseObservable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).doOnNext(new Consumer<BaseListResponse<UserTaskInfo>>() {
            @Override
            public void accept(BaseListResponse<UserTaskInfo> userTaskInfoBaseListResponse) throws Exception {
                // If validate throws, the error consumer shows the parsed message, and neither the
                // rows nor the header change.
                userTaskInfoBaseListResponse.validate(userTaskInfoBaseListResponse);
                initSuccess.setValue(true);
                List<UserTaskInfo> userTaskInfos = userTaskInfoBaseListResponse.getData();
                // Every entry except the last becomes a row, and the last one fills the header
                // fields; with five entries, indices 0 to 3 become rows and index 4 becomes the
                // header. An empty list changes nothing apart from initSuccess.
                for (int i = 0; i < userTaskInfos.size(); i++) {
                    UserTaskInfo userTaskInfo = userTaskInfos.get(i);
                    if (i < userTaskInfos.size() - 1) {
                        // An unfinished first task is reported at once with the stored user id,
                        // and a successful report calls this method again.
                        if (i == 0 && !userTaskInfo.taskDone()) {
                            saveUserTaskInfo(userTaskInfo.getTaskName(), userTaskInfo.getTaskId(), getUserID());
                        }
                        IncreaseBalanceItemModel balanceItemModel = new IncreaseBalanceItemModel(null, userTaskInfo);
                        // The first load appends rows; once four rows exist, a reload replaces row
                        // i in place instead of appending, so the list keeps its size.
                        if (taskList.size() < 4)
                            taskList.add(balanceItemModel);
                        else taskList.set(i, balanceItemModel);
                    } else {
                        taskName.set(userTaskInfo.getTaskName());
                        taskNote.set(userTaskInfo.getTaskNote());
                        taskRewardsAmount.set("+" + userTaskInfo.getRewardsAmount());
                        taskRewardsAmount1.set(userTaskInfo.getRewardsAmount());
                    }
                }

            }
        }).subscribe(new Consumer<BaseListResponse<UserTaskInfo>>() {
            @Override
            public void accept(BaseListResponse<UserTaskInfo> userTaskInfoBaseListResponse) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                String errormsg = ErrorParser.parse(throwable);
                showMsg(errormsg);
            }
        });
        addSubscribe(subscribe);

    }


    public void queryUserBalance() {
        Observable<BaseStringResponse> banance = model.getBanance();
        Disposable subscribe = banance.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).doOnNext(new Consumer<BaseStringResponse>() {
            @Override
            public void accept(BaseStringResponse baseStringResponse) throws Exception {
                baseStringResponse.validate(baseStringResponse);
            }
        }).subscribe(new Consumer<BaseStringResponse>() {
            @Override
            public void accept(BaseStringResponse baseStringResponse) throws Exception {
                // The returned string goes through YdUtils.m2YuanStr before it is posted, and
                // postValue allows this to run off the main thread.
                String data = YdUtils.m2YuanStr(baseStringResponse.getData(), false);
                userQuota.postValue(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                String errormsg = ErrorParser.parse(throwable);
                showMsg(errormsg);
            }
        });

        addSubscribe(subscribe);
    }

    /**
     * 同步用户签到
     */
    public void saveUserTaskInfo(String taskName, String taskId, long userID) {
        // Only the sign-in task is gated: a second call while one is in flight returns at once,
        // and any other task id always sends a request.
        if ("everyday_sign_in".equals(taskId)) {
            if (!atomicBoolean.compareAndSet(false, true)) {
                return;
            }
        }
        SaveUserTaskInfo saveUserTaskInfo = new SaveUserTaskInfo();
        saveUserTaskInfo.setTaskName(taskName);
        saveUserTaskInfo.setTaskId(taskId);
        saveUserTaskInfo.setUserId(userID);
        Observable<BaseBooleanResponse> baseBooleanResponseObservable = model.saveUserTaskInfo(saveUserTaskInfo);

        Disposable subscribe = baseBooleanResponseObservable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // doFinally runs on success, error or disposal, so the gate opens again however
                // the request ends.
                if ("everyday_sign_in".equals(taskId)) {
                    atomicBoolean.set(false);
                }
            }
        }).doOnNext(new Consumer<BaseBooleanResponse>() {
            @Override
            public void accept(BaseBooleanResponse baseBooleanResponse) throws Exception {
                baseBooleanResponse.validate(baseBooleanResponse);

            }
        }).subscribe(new Consumer<BaseBooleanResponse>() {
            @Override
            public void accept(BaseBooleanResponse baseBooleanResponse) throws Exception {
                // A true result sets signSuccess for sign-in; for any task it also reloads the
                // balance and the task list so the screen shows the new state.
                if ("everyday_sign_in".equals(taskId) && baseBooleanResponse.getData()) {
                    signSuccess.postValue(true);
                }
                if (baseBooleanResponse.getData()) {
                    queryUserBalance();
                    queryUserTaskInfo();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                String errormsg = ErrorParser.parse(throwable);
                showMsg(errormsg);

            }
        });
        addSubscribe(subscribe);
    }


    /**
     * Reads the cached user-info JSON, parses it with Gson and returns its id; an empty entry or a
     * null parse result gives 0.
     */
    private long getUserID() {
        String APP_USER_INFO = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (!TextUtils.isEmpty(APP_USER_INFO)) {
            Gson gson = new Gson();
            UserInfoExRes.UserInfoExResBean userInfoExResBean = gson.fromJson(APP_USER_INFO, UserInfoExRes.UserInfoExResBean.class);
            if (userInfoExResBean != null) {
                return userInfoExResBean.getId();
            }
        }
        return 0;
    }


}
