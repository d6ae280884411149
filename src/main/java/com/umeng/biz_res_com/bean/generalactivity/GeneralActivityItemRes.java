/*
 * Holds the list of activity popups, and each popup limits how often it may show using a small
 * record saved as JSON through SPController under its activityName. The order of calls is
 * resetCacheConfig, then canShow, then change after a show. resetCacheConfig loads or creates the
 * record and applies the limits from extraInfo. canShow checks the record, and change stamps
 * dates, raises the count and saves. Once the record is loaded it stays in the activityInfoCache
 * field, and later reads return that copy instead of storage.
 */
package com.umeng.biz_res_com.bean.generalactivity;

import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.prisalin.commonsdk.utils.SPController;

import java.text.SimpleDateFormat;
import java.util.List;

public class GeneralActivityItemRes {

    // 活动弹框
    private List<ActivityPopupBean> activityPopup;

    public List<ActivityPopupBean> getActivityPopup() {
        return activityPopup;
    }

    public void setActivityPopup(List<ActivityPopupBean> activityPopup) {
        this.activityPopup = activityPopup;
    }

    /**
     * Adds a name, raw JSON limits and a lazily loaded show record to the inherited config entry;
     * activityName is the storage key.
     */
    public static class ActivityPopupBean extends HomeAdsBean.DataBean.ConfigListBean {

        private String activityName;
        private JsonObject extraInfo;

        private ActivityInfoCache activityInfoCache;

        public ActivityPopupBean() {
        }

        public JsonObject getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(JsonObject extraInfo) {
            this.extraInfo = extraInfo;
        }

        /**
         * Loads the stored record or starts one with defaults of one show per day and a one-day
         * interval, then zeroes the count unless today was the last show date. With no extraInfo
         * the record is kept in memory but not saved.
         */
        public void resetCacheConfig() {
            activityInfoCache = getCacheConfig(activityName);
            if (activityInfoCache == null) {
                activityInfoCache = new ActivityInfoCache();
            }

            activityInfoCache.resetShowedCount();
            if (extraInfo == null) {
                return;
            }
            // extraInfo must hold both keys as numbers; get returns null for a missing key, and
            // getAsInt then throws.
            int timeEveryDay = extraInfo.get("timeEveryDay").getAsInt();
            int intervalDays = extraInfo.get("intervalDays").getAsInt();
            // Values below one become one, which also keeps the modulo in canShow from dividing by
            // zero: a configured interval of 0 becomes 1.
            timeEveryDay = timeEveryDay < 1 ? 1 : timeEveryDay;
            intervalDays = intervalDays < 1 ? 1 : intervalDays;
            activityInfoCache.setIntervalDays(intervalDays);
            activityInfoCache.setTimeEveryDay(timeEveryDay);
            activityInfoCache.resetShowedCount();

            saveCacheConfig();
        }

        /**
         * Does nothing when no record is in memory or storage, so it only counts shows after
         * resetCacheConfig or an earlier save.
         */
        public void change() {
            activityInfoCache = getCacheConfig(activityName);
            if (activityInfoCache == null) {
                return;
            }
            activityInfoCache.mayFirstShow();
            activityInfoCache.addShowCount();

            saveCacheConfig();
        }

        /**
         * Before any record is loaded the popup is allowed; afterwards the record decides.
         */
        public boolean canShow() {
            if (activityInfoCache == null) {
                return true;
            }

            return activityInfoCache.canShow();
        }

        /**
         * 改变配置
         */
        private void changeConfig() {
            if (extraInfo == null) {
                return;
            }

            ActivityInfoCache activityInfoCache = getCacheConfig(activityName);
            if (activityInfoCache == null) {
                saveCacheConfig();
            }
        }

        /**
         * 保存缓存信息
         */
        private void saveCacheConfig() {
            if (activityInfoCache == null) {
                return;
            }
            SPController.getInstance().setValue(activityName + "", new Gson().toJson(activityInfoCache));
        }

        /**
         * 获取缓存信息
         */
        private ActivityInfoCache getCacheConfig(String markId) {
            // The in-memory record wins, so markId is only used for the first load.
            if (activityInfoCache != null) {
                return activityInfoCache;
            }

            String json = SPController.getInstance().getValue(markId, "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            Gson gson = new Gson();
            ActivityInfoCache activityInfoCache = gson.fromJson(json, ActivityInfoCache.class);
            return activityInfoCache;
        }

        /**
         * Mirrors the two keys that resetCacheConfig reads from the extraInfo JSON.
         */
        public static class ExtraInfoBean {

            private int timeEveryDay;
            private int intervalDays;

            public int getTimeEveryDay() {
                return timeEveryDay;
            }

            public void setTimeEveryDay(int timeEveryDay) {
                this.timeEveryDay = timeEveryDay;
            }

            public int getIntervalDays() {
                return intervalDays;
            }

            public void setIntervalDays(int intervalDays) {
                this.intervalDays = intervalDays;
            }
        }

        /**
         * 活动信息的缓存
         */
        public static class ActivityInfoCache {

            public static final String SIMPLE_FORMAT = "yyyy-MM-dd";

            /**
             * Both dates are kept as SIMPLE_FORMAT strings; startDate anchors the interval cycle
             * and lastShowDate decides whether the count carries over.
             */
            private String lastShowDate;
            private String startDate;
            private int showedCount = 0;
            private int timeEveryDay = 1;  // 每天弹出的次数
            private int intervalDays = 1;  // 间隔的天数

            public String getLastShowDate() {
                return lastShowDate;
            }

            public void setLastShowDate(String lastShowDate) {
                this.lastShowDate = lastShowDate;
            }

            public int getShowedCount() {
                return showedCount;
            }

            public void setShowedCount(int showedCount) {
                this.showedCount = showedCount;
            }

            public int getTimeEveryDay() {
                return timeEveryDay;
            }

            public void setTimeEveryDay(int timeEveryDay) {
                this.timeEveryDay = timeEveryDay;
            }

            public int getIntervalDays() {
                return intervalDays;
            }

            public void setIntervalDays(int intervalDays) {
                this.intervalDays = intervalDays;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void addShowCount() {
                showedCount ++;
            }

            /**
             * Allows a show only on days whose distance from startDate is a multiple of
             * intervalDays, and only while showedCount is below timeEveryDay. Example:
             * intervalDays 3 with the start three days ago gives 3 % 3 = 0, so timeEveryDay 2 and
             * showedCount 1 return true; four days ago gives 4 % 3 = 1 and false.
             */
            public boolean canShow() {
                if (EmptyUtils.isEmpty(startDate)) {
                    return true;
                }

                String currentDate = TimeUtils.getNowString(new SimpleDateFormat(SIMPLE_FORMAT));
                long currentStamp = TimeUtils.string2Millis(currentDate, new SimpleDateFormat(SIMPLE_FORMAT));
                long startDateStamp = TimeUtils.string2Millis(startDate, new SimpleDateFormat(SIMPLE_FORMAT));
                // Both stamps come from date-only strings, so dividing by 86,400,000 ms per day
                // gives whole days.
                long dateMargin = (currentStamp - startDateStamp) / (24 * 60 * 60 * 1000);
                boolean intervalLegal = dateMargin % intervalDays == 0;
                if (intervalLegal) {
                    return showedCount >= timeEveryDay ? false : true;
                }
                return false;
            }

            /**
             * startDate is set only on the first show, which fixes the cycle anchor; lastShowDate
             * moves to today on every call.
             */
            public void mayFirstShow() {
                if (EmptyUtils.isEmpty(startDate)) {
                    startDate = TimeUtils.getNowString(new SimpleDateFormat(SIMPLE_FORMAT));
                }
                lastShowDate = TimeUtils.getNowString(new SimpleDateFormat(SIMPLE_FORMAT));
            }

            public void resetShowedCount() {
                String currentDate = TimeUtils.getNowString(new SimpleDateFormat(SIMPLE_FORMAT));
                // A null lastShowDate also differs from today, so a record never shown starts at
                // zero.
                if (!currentDate.equals(lastShowDate)) {
                    showedCount = 0;
                }
            }
        }
    }
}
