/*
 * Loads the user's points tasks and balance from a UserTaskModel and exposes them to data binding.
 * queryUserTaskInfo turns the daily and extra task lists into list rows, and fills the header
 * fields from the last daily task. While it builds the rows it submits an unfinished daily sign-in
 * through saveUserTaskInfo. A save whose response data is true calls queryUserBalance and
 * queryUserTaskInfo again, so the total and the list refresh after each completed task. Sign-in
 * submissions share one AtomicBoolean, so only one can be in flight at a time, and every
 * subscription is registered through addSubscribe.
 */
package com.umeng.biz_mine.integralactivities;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceItemModel;
import com.umeng.biz_mine.activitypromotebalance.UserTaskModel;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonservice.route.RouterUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.data.user.request.SaveUserTaskInfo;
import me.goldze.mvvmhabit.data.user.response.ExtraUserTaskInfo;
import me.goldze.mvvmhabit.data.user.response.UserTaskInfo;
import me.goldze.mvvmhabit.data.user.response.UserTaskInfos;
import me.goldze.mvvmhabit.http.BaseBooleanResponse;
import me.goldze.mvvmhabit.http.BaseLongResponse;
import me.goldze.mvvmhabit.http.BaseObjectResponse;
import me.goldze.mvvmhabit.http.ErrorParser;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class IncreaseIntegralViewModel extends BaseViewModel<UserTaskModel> {

    /**
     * Starts as "0" so the total has text before the first response; queryUserBalance replaces it
     * with the Long's decimal form, for example 1200 becomes "1200".
     */
    public MutableLiveData<String> userQuota = new MutableLiveData<>("0");//用户的总额度

    public final ObservableField<String> taskName = new ObservableField<>();
    public final ObservableField<String> taskNote = new ObservableField<>();
    /**
     * taskRewardsAmount gets a "+" prefix for display (amount "50" shows "+50"), while
     * taskRewardsAmount1 keeps the raw amount; both come from the last daily task.
     */
    public final ObservableField<String> taskRewardsAmount = new ObservableField<>();
    public final ObservableField<String> taskRewardsAmount1 = new ObservableField<>("");
    //签到成功
    public final MutableLiveData<Boolean> signSuccess = new MutableLiveData<>(false);
    //初始化成功
    public final MutableLiveData<Boolean> initSuccess = new MutableLiveData<>(false);

    /**
     * Both callbacks compare with equals, so an item whose content changes is not matched to its
     * old row and is diffed as a removal plus an insertion.
     */
    public DiffObservableList<IncreaseBalanceItemModel> taskList = new DiffObservableList<>(new DiffUtil.ItemCallback<IncreaseBalanceItemModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull IncreaseBalanceItemModel oldItem, @NonNull IncreaseBalanceItemModel newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull IncreaseBalanceItemModel oldItem, @NonNull IncreaseBalanceItemModel newItem) {
            return oldItem.equals(newItem);
        }
    });

    /**
     * Every row uses the same layout, with the IncreaseBalanceItemModel bound to its viewModel
     * variable.
     */
    public final ItemBinding itemBinding = ItemBinding.of(BR.viewModel, R.layout.mine_item_increase_balance);


    public IncreaseIntegralViewModel(@NonNull Application application) {
        super(application, new UserTaskModel());
    }

    /**
     * 查询用户任务信息
     */
    public void queryUserTaskInfo() {
        // The row building runs in doOnNext, so any exception thrown there, including one from
        // validate, goes to the error consumer, which shows the parsed message.
        Observable<BaseObjectResponse<UserTaskInfos>> baseListResponse = model.queryNewUserTaskInfo();
        Disposable disposable = baseListResponse
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .doOnNext(new Consumer<BaseObjectResponse<UserTaskInfos>>() {
                    @Override
                    public void accept(BaseObjectResponse<UserTaskInfos> userTaskInfoBaseListResponse) throws Exception {
                        userTaskInfoBaseListResponse.validate(userTaskInfoBaseListResponse);
                        initSuccess.setValue(true);
                        UserTaskInfos userTaskInfos = userTaskInfoBaseListResponse.getData();
                        List<UserTaskInfo> dailyTaskInfos = userTaskInfos.getDailyTaskInfos();
                        List<ExtraUserTaskInfo> extraTaskInfos = userTaskInfos.getExtraTaskInfos();
                        // A null daily or extra list is treated as empty, so no rows come from it.
                        int dailyTaskInfosSize = dailyTaskInfos != null ? dailyTaskInfos.size() : 0;
                        int extraTaskInfosSize = extraTaskInfos != null ? extraTaskInfos.size() : 0;
                        List<IncreaseBalanceItemModel> items = new ArrayList<>();
                        for (int i = 0; i < dailyTaskInfosSize; i++) {
                            UserTaskInfo userTaskInfo = dailyTaskInfos.get(i);
                            // The last daily task never becomes a row; it fills the header fields
                            // instead. With four daily tasks, indices 0 to 2 become rows and index
                            // 3 is the header; with one daily task there are no daily rows at all.
                            if (i < dailyTaskInfos.size() - 1) {
                                //如果是每日签到，并且签到任务未完成，则提交签到
                                if ("everyday_sign_in".equals(userTaskInfo.getTaskId()) && !userTaskInfo.taskDone()) {
                                    // getUserID returns 0 when no user info is stored; on success
                                    // this save triggers another queryUserTaskInfo.
                                    saveUserTaskInfo(userTaskInfo.getTaskName(), userTaskInfo.getTaskId(), getUserID());
                                }
                                IncreaseBalanceItemModel increaseBalanceItemModel = new IncreaseBalanceItemModel(null, userTaskInfo);
                                items.add(increaseBalanceItemModel);
                            } else {
                                taskName.set(userTaskInfo.getTaskName());
                                taskNote.set(userTaskInfo.getTaskNote());
                                taskRewardsAmount.set("+" + userTaskInfo.getRewardsAmount());
                                taskRewardsAmount1.set(userTaskInfo.getRewardsAmount());
                            }
                        }
                        // Extra tasks are appended after the daily rows, so the list order is
                        // daily tasks first, then extra tasks.
                        if (extraTaskInfosSize > 0) {
                            for (int i = 0; i < extraTaskInfosSize; i++) {
                                ExtraUserTaskInfo extraUserTaskInfo = extraTaskInfos.get(i);
                                IncreaseBalanceItemModel increaseBalanceItemModel = new IncreaseBalanceItemModel(null, extraUserTaskInfo);
                                items.add(increaseBalanceItemModel);
                            }
                        }

                        // The new list is diffed against the current one, so only changed rows are
                        // redrawn.
                        taskList.update(items);

                    }
                })
                .subscribe(new Consumer<BaseObjectResponse<UserTaskInfos>>() {
                               @Override
                               public void accept(BaseObjectResponse<UserTaskInfos> leaseProductResponseBaseObjectResponse) throws Exception {
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                String errormsg = ErrorParser.parse(throwable);
                                showMsg(errormsg);
                            }
                        });
        // Registered with the base view model so the request is disposed together with its other
        // subscriptions.
        addSubscribe(disposable);

    }


    /**
     * 查询用户余额
     */
    public void queryUserBalance() {
        Observable<BaseLongResponse> responseObservable = model.getUserTotalIntegral();
        Disposable disposable = responseObservable
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseLongResponse>() {
                               @Override
                               public void accept(BaseLongResponse baseLongResponse) throws Exception {
                                   Long resultLong = baseLongResponse.getData();
                                   // postValue is used, so the value can be delivered from any
                                   // thread and is applied on the main thread.
                                   userQuota.postValue(resultLong.toString());
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                String errormsg = ErrorParser.parse(throwable);
                                showMsg(errormsg);
                            }
                        });
        addSubscribe(disposable);
    }


    /**
     * 保存用户任务
     *
     * @param taskName      任务名
     * @param taskId        任务ID
     * @param userID        用户ID
     * @param delaySeconds  延迟多少秒保存
     */
    public void delaySaveUserTaskInfo(final String taskName, final String taskId,final  long userID,int delaySeconds){
        // Observable.timer emits once after delaySeconds, by default on RxJava's computation
        // scheduler, so the sign-in guard is checked when the timer fires, not when it is
        // scheduled.
        Disposable disposable = Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    saveUserTaskInfo(taskName, taskId, userID);
                });
        addSubscribe(disposable);

    }

    /**
     * 保存用户任务
     *
     * @param taskName :任务名
     * @param taskId :任务ID
     * @param userID :用户ID
     */
    public void saveUserTaskInfo(final String taskName, final String taskId, final long userID) {
        // Only the everyday_sign_in task is guarded: compareAndSet moves the flag from false to
        // true for the first caller, and a second call while that request is pending returns
        // without sending anything. Other task IDs are never blocked.
        if ("everyday_sign_in".equals(taskId)) {
            if (!atomicBoolean.compareAndSet(false, true)) {
                return;
            }
        }
        SaveUserTaskInfo signInInfo = new SaveUserTaskInfo();
        signInInfo.setTaskName(taskName);
        signInInfo.setTaskId(taskId);
        signInInfo.setUserId(userID);
        Observable<BaseBooleanResponse> responseObservable2 = model.saveUserTaskInfo(signInInfo);
        Disposable disposable = responseObservable2
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs on completion, on error and on disposal, so the sign-in
                        // flag is cleared whichever way the request ends and a later sign-in can
                        // be sent.
                        if ("everyday_sign_in".equals(taskId)) {
                            atomicBoolean.set(false);                    }
                    }
                })
                .doOnNext(new Consumer<BaseBooleanResponse>() {
                    @Override
                    public void accept(BaseBooleanResponse baseBooleanResponse) throws Exception {
                        // Validation runs before the success consumer, so an exception thrown here
                        // goes to the error consumer instead of refreshing the data.
                        baseBooleanResponse.validate(baseBooleanResponse);
                    }
                })
                .subscribe(new Consumer<BaseBooleanResponse>() {
                               @Override
                               public void accept(BaseBooleanResponse resultData) throws Exception {
                                   // signSuccess is posted only for the sign-in task, and only
                                   // when the response data is true.
                                   if ("everyday_sign_in".equals(taskId)) {
                                       if (resultData.getData()) {
                                           signSuccess.postValue(true);
                                       }
                                   }
                                   // Any task saved with a true result refreshes both the total
                                   // and the task list, which runs this class's automatic sign-in
                                   // check again.
                                   if (resultData.getData()) {
                                       queryUserBalance();
                                       queryUserTaskInfo();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                String errormsg = ErrorParser.parse(throwable);
                                showMsg(errormsg);
                            }
                        });
        addSubscribe(disposable);

    }


    /**
     * 显示积分明细页面
     */
    public BindingCommand toDetailActivity = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            RouterUtils.startActivity("/mine/mine_integral_detail_activity");
        }
    });

    /**
     * Reads the stored user info as a JSON string, parses it with Gson and returns its id; an
     * empty stored value or a null parse result gives 0.
     */
    private long getUserID() {
        String user_id = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO,"");
        if(!TextUtils.isEmpty(user_id)){
            Gson gson = new Gson();
            UserInfoExRes.UserInfoExResBean bean = gson.fromJson(user_id, UserInfoExRes.UserInfoExResBean.class);
            if(bean != null){
               return bean.getId();
            }
        }
        return 0;

    }

    /**
     * Shared by saveUserTaskInfo's guard and its doFinally reset; true means a sign-in request is
     * in flight.
     */
    AtomicBoolean atomicBoolean = new AtomicBoolean(false);

}
