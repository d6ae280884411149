/*
 * Reads the latest clipboard text and keeps it only when it is non-empty, starts with http and
 * differs from currentText. Kept text is posted to a LiveData. As lifecycle callbacks, the class
 * makes each started FragmentActivity observe that LiveData until the activity stops. The observer
 * forwards text to a PublishSubject only when it differs from the last text it forwarded.
 */
package com.umeng.biz_res_com.utils.clipboard;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.biz_res_com.bean.makemoney.response.UserIncomeQureyResponse;
import com.prisalin.commonsdk.utils.clipboard.ClipboardHandler;
import com.prisalin.commonsdk.utils.clipboard.ClipboardUtils;
import com.prisalin.commonsdk.widget.SimpleActivityLifecycleCallbacks;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import me.goldze.mvvmhabit.http.BaseObjectResponse;

public class DefaultClipboardHandler extends SimpleActivityLifecycleCallbacks implements ClipboardHandler {
    public static final String TAG = DefaultClipboardHandler.class.getSimpleName();
    private PublishSubject<String> publishSubject;
    private String currentText = "";
    /**
     * This is the last text forwarded to the subject. It is shared by every observing activity, so
     * the same text is emitted once even when several activities receive it.
     */
    private String handlingText = "";

    private MutableLiveData<String> currentText1 = new MutableLiveData<>();

    public DefaultClipboardHandler() {
        initPublishSubject();
    }

    private void initPublishSubject() {
        publishSubject = PublishSubject.create();
    }

    private void addLifeCycle(FragmentActivity activity) {
        // The observer is bound to the activity's lifecycle, so LiveData delivers only while the
        // activity is started.
        currentText1.observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (handlingText.equals(s)){
                    return;
                }
                handlingText = s;
                // This is the one place text reaches the subject.
                publishSubject.onNext(s);
            }
        });
    }
    private void removeLifeCycle(FragmentActivity activity) {
        currentText1.removeObservers(activity);
    }


    @Override
    public void handleClipboard() {
        CharSequence text = ClipboardUtils.getLatestText();
        LogUtils.d(TAG, "剪切板内容" + text.toString());
        if (filter(text)) {
            // postValue can be called from any thread. The value is delivered on the main thread,
            // and rapid posts may merge into the latest one.
            currentText1.postValue(text.toString());
        }
    }

    private Observable<BaseObjectResponse<UserIncomeQureyResponse>> getSearchObservable(String s) {
        return null;
    }

    private boolean filter(CharSequence text) {
        if (StringUtils.isEmpty(text)) {
            return false;
        }
        if (currentText.equals(text.toString())) {
            return false;
        }
        // A prefix of http also covers https.
        return text.toString().startsWith("https") || text.toString().startsWith("http");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (activity instanceof FragmentActivity) {
            addLifeCycle((FragmentActivity) activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (activity instanceof FragmentActivity) {
            removeLifeCycle((FragmentActivity) activity);
        }
    }
}
