package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.prisalin.commonsdk.base.LoadingDialogConfig;
import com.prisalin.commonsdk.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Base of the app's view models. It holds the model, collects the subscriptions it starts (all
 * disposed when the view model is cleared), and asks its view for a loading dialog through the
 * UI change events of getUC(). The hosting BaseMvvmActivity/BaseMvvmFragment observes those events
 * and adds the view model to its lifecycle, so onResume runs when the view resumes.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver {
    protected M model;

    /**
     * Runs posted work on the main thread, e.g. observeForever calls from a background thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    private UIChangeLiveData uc;

    private CompositeDisposable mCompositeDisposable;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Keeps the subscription so that it is disposed when this view model is cleared.
     */
    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    /**
     * Shows the message as a toast; safe to call from any thread.
     */
    public void showMsg(String msg) {
        ToastUtils.showToastSafe(msg);
    }

    /**
     * Shows the message as a long toast; safe to call from any thread.
     */
    public void showLongMsg(String msg) {
        com.blankj.utilcode.util.ToastUtils.showLong(msg);
    }

    public void showDialog() {
        showDialog("");
    }

    public void showDialog(String title) {
        showDialog(new LoadingDialogConfig(true, title));
    }

    /**
     * Asks the view to show its loading dialog; safe to call from any thread.
     */
    public void showDialog(LoadingDialogConfig config) {
        getUC().getShowDialogEvent().postValue(config);
    }

    /**
     * Asks the view to close its loading dialog; safe to call from any thread.
     */
    public void dismissDialog() {
        getUC().getDismissDialogEvent().postValue(null);
    }

    /**
     * Called when the view this view model is attached to resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }

    /**
     * The events a view model sends to its view.
     */
    public final class UIChangeLiveData {
        private final SingleLiveEvent<LoadingDialogConfig> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<LoadingDialogConfig> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }
    }
}
