/*
 * View model bound to the exit-confirm dialog layout; its only member is the
 * toChooseSuccessActivity command, whose action does nothing when the binding invokes it.
 */
package com.umeng.biz_mine.sharefreeofcharge;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FreeOfChargeExitConfirmViewModel extends BaseViewModel {

    public FreeOfChargeExitConfirmViewModel(@NonNull Application application) {
        super(application);
    }


    public BindingCommand toChooseSuccessActivity = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });
}
