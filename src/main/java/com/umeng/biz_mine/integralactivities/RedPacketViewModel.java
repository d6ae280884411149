/*
 * Runs the logic of the points red-packet draw screen. The bound command calls the draw method.
 * That method checks the sticky failure flags, the user's points and the last draw result, then
 * starts at most one network draw at a time. A successful draw is cached and its remaining count,
 * amount, win state and new points are published through LiveData. A failed draw shows a parsed
 * message and may set a flag that blocks later taps. The draw method and both handlers share the
 * request flag, the failure flags and the cached response.
 */
package com.umeng.biz_mine.integralactivities;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.EmptyUtils;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.bean.integral.response.RedPckectResponse;
import com.prisalin.commonsdk.base.LoadingDialogConfig;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ApiNotSuccessException;
import me.goldze.mvvmhabit.http.BaseObjectResponse;
import me.goldze.mvvmhabit.http.ErrorParser;

/**
 * des：抢红包
 */
public class RedPacketViewModel extends BaseViewModel {

    public static final String TAG = RedPacketViewModel.class.getSimpleName();

    /**
     * Points shown to the user, held as text. The constructor sets it first and each successful
     * draw replaces it; the draw checks parse it as an integer.
     */
    public MutableLiveData<String> userQuota = new MutableLiveData<>();
    public MutableLiveData<Integer> surplusNumber = new MutableLiveData<>();
    public MutableLiveData<String> amount = new MutableLiveData<>("0");

    public final MutableLiveData<Boolean> notExchange = new MutableLiveData<>(true);
    /**
     * Both flags are false before any draw. After each successful draw one is true and the other
     * false, chosen by isWinning.
     */
    public final MutableLiveData<Boolean> exchangeNotWinVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> exchangeWinVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> canExchange = new MutableLiveData<>(true);
    public final MutableLiveData<Integer> exchangeButtonBack = new MutableLiveData<>(R.drawable.mine_exchange_button_able);

    public BindingCommand exchangeRedPacketCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            exchangeRedPacket();
        }
    });

    /**
     * Blocks overlapping draws. It is set just before the call and cleared in doFinally, whether
     * the draw succeeds or fails.
     */
    boolean request;

    /**
     * Set only from server error codes in handlerError and never cleared in this class, so once
     * set every later tap stops at the matching message.
     */
    boolean notEnouthPoint = false;
    boolean notEnouthCount = false;
    boolean activityUnable = false;

    /**
     * Response of the last successful draw, null until one arrives. The pre-draw checks read it
     * and the daily-limit error changes it.
     */
    private RedPckectResponse pckectResponse;

    public RedPacketViewModel(Application application, String pointNum) {
        super(application);
        LogUtils.d(TAG, "用户积分 " + pointNum);
        userQuota.postValue(pointNum);
    }

    private void exchangeRedPacket() {
        if (notEnouthCount) {
            showMsg("当日次数已用光，请次日再来～");
            return;
        }

        if (notEnouthPoint) {
            showMsg("积分不足");
            return;
        }

        if (activityUnable) {
            showMsg("活动太火爆了，明日再来～");
            return;
        }

        // A quota below 100 stops here: "80" gives the points message and "150" passes. An empty
        // or null quota skips this check.
        if (EmptyUtils.isNotEmpty(userQuota.getValue()) &&
                Integer.parseInt(userQuota.getValue()) < 100) {//用户积分不足，提示用户
            showMsg("积分不足");
            return;
        }

        if (pckectResponse != null) {
            if (pckectResponse.notEnoughPoints()) {
                showMsg("积分不足");
                return;
            }
            if (pckectResponse.notEnoughSurplusNumber()) {
                showMsg("当日次数已用光，请次日再来～");
                return;
            }
        }

        if (request) return;
        request = true;
        // validate runs in doOnNext on the io thread, before the switch to the main thread. The
        // dialog opens on subscribe, and doFinally closes it and clears request however the stream
        // ends.
        Disposable disposable = LaShouGouApi.getIntegralService().drawLottery().subscribeOn(Schedulers.io())
                .doOnNext(redPckectResponse -> redPckectResponse.validate(redPckectResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    showDialog(new LoadingDialogConfig(true, "抢红包"));
                })
                .doFinally(() -> {
                    request = false;
                    dismissDialog();
                })
                .subscribe(redPckectResponse -> {
                    handlerResponse(redPckectResponse);
                }, throwable -> {
                    handlerError(throwable);
                });
        addSubscribe(disposable);
    }

    private void handlerResponse(BaseObjectResponse<RedPckectResponse> redPckectResponse) {
        pckectResponse = redPckectResponse.getData();
        notExchange.postValue(false);

        surplusNumber.postValue(pckectResponse.getSurplusNumber());
        amount.postValue(pckectResponse.getAmount());

        if (pckectResponse.isWinning()) {
            exchangeWinVisible.postValue(true);
            // The handler runs on the main thread after observeOn, so setValue is allowed here
            // beside the posted values.
            exchangeNotWinVisible.setValue(false);
        } else {
            exchangeWinVisible.postValue(false);
            exchangeNotWinVisible.setValue(true);
        }
        // Surplus points become the new quota text, so 250 becomes "250", which the next tap
        // checks against 100.
        userQuota.postValue(""+pckectResponse.getSurplusPoint());
    }

    private void handlerError(Throwable throwable) {
        String errorMsg = ErrorParser.parse(throwable);
        showMsg(errorMsg);
        // Only API errors carry a code. Any other failure just shows the parsed message and leaves
        // the flags alone.
        if (throwable instanceof ApiNotSuccessException) {
            ApiNotSuccessException ex = (ApiNotSuccessException) throwable;
            String code = ex.getCode();
            if ("30086".equals(code)) {//积分不足
                notEnouthPoint = true;
            } else if ("30087".equals(code)) {//当日次数用完
                // When an earlier draw succeeded, the cached remaining count is zeroed and
                // republished so the screen shows 0.
                if (pckectResponse != null) {
                    pckectResponse.setSurplusNumber(0);
                    surplusNumber.postValue(pckectResponse.getSurplusNumber());
                }
                notEnouthCount = true;
            } else if ("30088".equals(code)) {//活动不可用
                activityUnable = true;
            }
        }
    }

}
