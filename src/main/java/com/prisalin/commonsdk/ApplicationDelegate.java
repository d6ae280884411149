/*
 * Forwards Application lifecycle calls to every IAppLife implementation that ManifestParser
 * returns, in list order. The constructor parses the manifest once and logs how long that took.
 * Each of the three callbacks then loops over that same list. onTerminate drops the list
 * afterwards, so any callback after termination does nothing.
 */
package com.prisalin.commonsdk;

import android.app.Application;
import android.content.Context;

import com.prisalin.commonsdk.app.IAppLife;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.ManifestParser;

import java.util.List;

public class ApplicationDelegate implements IAppLife {

    private List<IAppLife> list;

    public ApplicationDelegate(Context base) {
        //解析AndroidManifest中配置的IAppLife
        long key1 = System.currentTimeMillis();
        list = new ManifestParser(base).parse();
        long key2 = System.currentTimeMillis();
        // Elapsed time is in milliseconds; for example, timestamps of 1000 and 1012 log 12.
        LogUtils.e("ApplicationDelegate耗时"+(key2-key1));
    }

    @Override
    public void attachBaseContext(Context base) {
        // A null or empty parse result is skipped rather than failing; the same guard appears in
        // each callback.
        if (list != null && list.size() > 0) {
            for (IAppLife life : list) {
                life.attachBaseContext(base);
            }
        }
    }

    @Override
    public void onCreate(Application application) {
        if (list != null && list.size() > 0) {
            for (IAppLife life : list) {
                life.onCreate(application);
            }
        }
    }

    @Override
    public void onTerminate(Application application) {
        if (list != null && list.size() > 0) {
            for (IAppLife life : list) {
                life.onTerminate(application);
            }
        }
        list = null;
    }
}
