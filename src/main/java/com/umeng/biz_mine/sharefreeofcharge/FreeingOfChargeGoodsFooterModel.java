/*
 * Footer state for the expandable goods list: drawerAction flips isOpen, and an observer turns
 * every isOpen value into the footer label and arrow drawable. The label is "收起" when open and
 * "查看更多" when closed. The observer is registered through the handler and removed in onCleared.
 */
package com.umeng.biz_mine.sharefreeofcharge;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.umeng.biz_mine.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FreeingOfChargeGoodsFooterModel extends BaseViewModel {

    public final MutableLiveData<Boolean> isOpen = new MutableLiveData<>(false);
    public final MutableLiveData<String> footerName = new MutableLiveData<>("查看更多");
    public final MutableLiveData<Drawable> imageRes = new MutableLiveData<>();

    public FreeingOfChargeGoodsFooterModel(@NonNull Application application) {
        super(application);
        handler.post(() -> {
            // observeForever fires at once with the current false value, so footerName and
            // imageRes get their closed-state values right after registration.
            isOpen.observeForever(booleanObserver);
        });
    }

    public BindingCommand drawerAction = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // getValue is never null here, since isOpen starts false and is set only to a negated
            // value; setValue must run on the main thread.
            isOpen.setValue(!isOpen.getValue());
        }
    });

    Observer<Boolean> booleanObserver = isOpening -> {
        footerName.postValue(isOpening ? "收起" : "查看更多");
        changeDrawable(isOpening);
    };

    private void changeDrawable(Boolean isOpening) {
        Resources resources = getApplication().getResources();
        Drawable drawable;
        // Closed shows the up arrow and open the down arrow.
        if (!isOpening) {
            drawable = resources.getDrawable(R.drawable.mine_free_of_charge_up);
        } else {
            drawable = resources.getDrawable(R.drawable.mine_free_of_charge_down);
        }
        imageRes.postValue(drawable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (booleanObserver != null) {
            // Without this removal, the forever observer would keep holding this view model after
            // it is cleared.
            isOpen.removeObserver(booleanObserver);
        }
    }

}
