/*
 * Holds a lazily created singleton and a static list of configs, plus two features stored through
 * SPController. The first is a once-a-day gate for a new-customer dialog, kept as a yyyy-MM-dd
 * string. The second is a repeating countdown kept as four values: a first-call flag, the start
 * time of the current cycle in seconds, the active interval and a pending interval. requestInfo
 * and initTime record a new interval. getClockTime reads the stored values, starts a new cycle at
 * a boundary with the pending interval, and otherwise returns the seconds left. Both methods read
 * and write the same keys, so either can start or clear a cycle.
 */
package com.umeng.biz_res_com.utils;

import android.text.TextUtils;

import com.umeng.biz_res_com.bean.XieChenBean;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class YdConfigPro {

    private static YdConfigPro instance;
    private static List<XieChenBean.DataBean.CtripConfigDtoBean.ConfigsBean> sConfigs;

    private YdConfigPro() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static YdConfigPro getAppConfigManager() {
        if (instance == null) {
            instance = new YdConfigPro();
        }
        return instance;
    }

    /**
     * The interval is in seconds, because the code compares it with differences of
     * System.currentTimeMillis() / 1000.
     */
    public void requestInfo(int i) {
        initTime(i);
    }

    public static List<XieChenBean.DataBean.CtripConfigDtoBean.ConfigsBean> getConfigs() {
        return sConfigs;
    }

    /**
     * The list is static, so every caller shares it, whichever instance they hold.
     */
    public static void setConfigs(List<XieChenBean.DataBean.CtripConfigDtoBean.ConfigsBean> configs) {
        YdConfigPro.sConfigs = configs;
    }

    /**
     * 是否每天只显示一次新人弹窗.
     *
     * @return true 可以显示
     */
    public boolean isShowNewCustomerDialogEveryday() {
        // An empty stored value means the flag was never set, so the dialog may show.
        String timeString = SPController.getInstance().getValue(SpContants.id.NEW_CUSTOMER, "");
        if (TextUtils.isEmpty(timeString)) {
            return true;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String curStr = sdf.format(curDate);
        // Both strings use the device's default time zone. The result turns false after
        // setDayShowFlag runs and true again once the date string changes.
        return !timeString.equals(curStr);
    }

    /**
     * Stores today's date string, so isShowNewCustomerDialogEveryday returns false for the rest of
     * the day.
     */
    public void setDayShowFlag() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String curStr = sdf.format(curDate);
        SPController.getInstance().setValue(SpContants.id.NEW_CUSTOMER, curStr);
    }

    public void initTime(long num) {
            /*
             * FIRST_CLOCK 是否第一次点击
             * LASTCLOCKTIME 最后点击时间
             * OLDSPACETIME 旧的时间间隔
             * NEWSPACETIME 新的时间间隔
             * */

        long oldTime = SPController.getInstance().getLongValue(SpContants.id.OLDSPACETIME, 0);
        // FIRST_CLOCK defaults to true, so the very first call, and any call after a reset to
        // zero, takes this branch.
        if (SPController.getInstance().getBooleanValue(SpContants.id.FIRST_CLOCK, true)) {
            SPController.getInstance().setBooleanValue(SpContants.id.FIRST_CLOCK, false);
            oldTime = num;
            long currentTime = System.currentTimeMillis() / 1000;
            // A start time is only recorded for a nonzero interval. Passing 0 stores all zeros,
            // and getClockTime then reports no countdown.
            SPController.getInstance().setLongValue(SpContants.id.LASTCLOCKTIME, oldTime != 0 ? currentTime : 0);
            SPController.getInstance().setLongValue(SpContants.id.OLDSPACETIME, oldTime);
            SPController.getInstance().setLongValue(SpContants.id.NEWSPACETIME, num);
        } else {
            long currentTime = System.currentTimeMillis() / 1000;
            long lastTime = SPController.getInstance().getLongValue(SpContants.id.LASTCLOCKTIME, 0);
            // An active interval of 0 means no cycle is running. Passing 0 again changes nothing.
            if (oldTime == 0) {//不显示
                //首次来不显示直接存储。lastTime给默认值
                if (num != 0) {
                    SPController.getInstance().setBooleanValue(SpContants.id.FIRST_CLOCK, false);
                    SPController.getInstance().setLongValue(SpContants.id.LASTCLOCKTIME, currentTime);
                    SPController.getInstance().setLongValue(SpContants.id.OLDSPACETIME, num);
                    SPController.getInstance().setLongValue(SpContants.id.NEWSPACETIME, num);
                }
            } else {//循环
                // This is a boundary only when the elapsed seconds are an exact multiple of the
                // active interval. For example, with last=1000, now=1060 and old=30, 60 % 30 is 0,
                // so a new cycle starts.
                if ((currentTime - lastTime) % oldTime == 0) {//到时间了
                    if (num == 0) {
                        // A zero interval at a boundary clears everything and sets FIRST_CLOCK
                        // back to true, so the next call starts fresh.
                        SPController.getInstance().setBooleanValue(SpContants.id.FIRST_CLOCK, true);
                        SPController.getInstance().setLongValue(SpContants.id.LASTCLOCKTIME, 0);
                        SPController.getInstance().setLongValue(SpContants.id.OLDSPACETIME, 0);
                        SPController.getInstance().setLongValue(SpContants.id.NEWSPACETIME, 0);
                    } else {
                        SPController.getInstance().setBooleanValue(SpContants.id.FIRST_CLOCK, false);
                        SPController.getInstance().setLongValue(SpContants.id.LASTCLOCKTIME, currentTime);
                        SPController.getInstance().setLongValue(SpContants.id.OLDSPACETIME, num);
                        SPController.getInstance().setLongValue(SpContants.id.NEWSPACETIME, num);
                    }
                } else {//未到时间
                    SPController.getInstance().setBooleanValue(SpContants.id.FIRST_CLOCK, false);
                    // Between boundaries only the pending interval changes. The running cycle
                    // keeps its old interval until getClockTime reaches a boundary and adopts this
                    // one.
                    SPController.getInstance().setLongValue(SpContants.id.NEWSPACETIME, num);
                }
            }
        }
    }

    public long getClockTime() {
        long last = SPController.getInstance().getLongValue(SpContants.id.LASTCLOCKTIME, 0);
        long old = SPController.getInstance().getLongValue(SpContants.id.OLDSPACETIME, 0);
        long newTime = SPController.getInstance().getLongValue(SpContants.id.NEWSPACETIME, 0);
        // All zeros means no countdown is configured, and 0 is returned as "nothing to show".
        if (last == 0 && old == 0 && newTime == 0) {
            return 0;
        }
        long currentTime = System.currentTimeMillis() / 1000;
        long lastTime = SPController.getInstance().getLongValue(SpContants.id.LASTCLOCKTIME, 0);
        // A boundary counts when the elapsed seconds are an exact multiple of old, including 0
        // right after a restart, or when a boundary has already passed and a different interval
        // is pending. Any other call gets the remainder instead.
        if ((currentTime - lastTime) % old == 0 || (newTime != old && currentTime - lastTime >= old)) {
            // A pending interval of 0 at a boundary ends the countdown and returns the stored
            // state to its initial values.
            if (newTime == 0) {
                SPController.getInstance().setBooleanValue(SpContants.id.FIRST_CLOCK, true);
                SPController.getInstance().setLongValue(SpContants.id.LASTCLOCKTIME, 0);
                SPController.getInstance().setLongValue(SpContants.id.OLDSPACETIME, 0);
                SPController.getInstance().setLongValue(SpContants.id.NEWSPACETIME, 0);
                return 0;
            }
            SPController.getInstance().setBooleanValue(SpContants.id.FIRST_CLOCK, false);
            // A new cycle starts now with the pending interval, which becomes the active one.
            SPController.getInstance().setLongValue(SpContants.id.LASTCLOCKTIME, currentTime);
            SPController.getInstance().setLongValue(SpContants.id.OLDSPACETIME, newTime);
            SPController.getInstance().setLongValue(SpContants.id.NEWSPACETIME, newTime);
            return newTime;
        }
        //返回当前剩余
        return old - (currentTime - lastTime) % old;
    }

}
