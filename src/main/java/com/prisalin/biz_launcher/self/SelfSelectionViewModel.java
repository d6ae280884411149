/*
 * A view model with no state that only passes the Application to its base class.
 */
package com.prisalin.biz_launcher.self;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SelfSelectionViewModel extends BaseViewModel {
    public SelfSelectionViewModel(Application application) {
        super(application);
    }
}
