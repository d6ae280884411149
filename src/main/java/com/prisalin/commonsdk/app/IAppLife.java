package com.prisalin.commonsdk.app;

import android.app.Application;
import android.content.Context;

/**
 *
 * Description：Application生命周期的管理和扩展
 */
public interface IAppLife {

    /**
     * 开启Application的{@link Application#attachBaseContext(Context)}生命周期
     *
     * @param base
     */
    void attachBaseContext(Context base);

    /**
     * 开启Application的{@link Application#onCreate()}生命周期
     *
     * @param application
     */
    void onCreate(Application application);

    /**
     * 开启Application的{@link Application#onTerminate()}生命周期
     *
     * @param application
     */
    void onTerminate(Application application);

}
