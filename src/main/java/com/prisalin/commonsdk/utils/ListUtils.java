/*
 * Null-tolerant emptiness checks and clearing helpers for lists and maps, plus getTime, which
 * builds "H:MM" half-hour slot strings from 8:00 to 23:59 for a day, starting after the current
 * time when the day is today.
 */
package com.prisalin.commonsdk.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListUtils {

    /**
     * A null collection counts as empty, so callers need no separate null check.
     */
    public static boolean isEmpty(List list){
        if(null != list && list.size() != 0){
            return false;
        }
        return true;
    }

    public static boolean isEmpty(Map map){
        if(null != map && map.size() != 0){
            return false;
        }
        return true;
    }

    /**
     * 释放List数据
     * @param list
     */
    public static void releaseList(List list){
        // Clears only when non-empty, so a null list is a no-op rather than a
        // NullPointerException.
        if(!isEmpty(list)){
            list.clear();
        }
    }

    /**
     * 释放Map数据
     * @param map
     */
    public static void releaseMap(Map map){
        if(!isEmpty(map)){
            map.clear();
        }
    }

    //获取全部时间
    public static List<String> getTime(String data,String currData) {
        // If data equals currData, the day is today and the slots start after the current time;
        // otherwise all 32 slots are returned (8:00, 8:30 … 23:00, 23:59). currData must be
        // non-null.
        ArrayList<String> objects = new ArrayList<>();
        int hour = DateFormatUtils.currentHour();
        int minute = DateFormatUtils.currentMinute();
        //当前时间是今天 如果是说明是今天
        if (currData.equals(data)) {
            // Examples: at 14:45 the first slot is "15:00" and the contains check stops the loop
            // adding it twice; at 14:20 or 14:30 it is "14:30"; at 23:40 only "23:59".
            if (hour >= 8) {
                //如果当前时间大于等于8点
                for (int i = hour; i <= 23; i++) {
                    if (hour == i) {
                        if (minute > 30) {
                            objects.add(23 == hour ? hour + ":59" : (hour+1) + ":00");
                        } else {
                            objects.add( hour+ ":30");
                        }
                    }else {
                        //否则正常遍历
                        if (!objects.contains(i + ":00")) {
                            objects.add(i + ":00");
                        }
                        if (23 != i) {
                            objects.add(i + ":30");
                        }else {
                            objects.add(i + ":59");
                        }
                    }
                }
            } else {
                // Before 8 o'clock the hour is below every loop value, so this gives the same full
                // list as a future day.
                for (int i = 8; i <= 23; i++) {
                    if (hour == i) {
                        if (minute > 30) {
                            objects.add((hour+1) + ":00");
                        } else {
                            objects.add( hour+ ":30");
                        }
                    }else {
                        //否则正常遍历
                        if (!objects.contains(i + ":00")) {
                            objects.add(i + ":00");
                        }
                        if (23 != i) {
                            objects.add(i + ":30");
                        }else {
                            objects.add(i + ":59");
                        }
                    }
                }
            }
        } else {
            //是其他时间说明是以后的时间
            for (int i = 8; i <= 23; i++) {
                objects.add(i + ":00");
                if (23 != i) {
                    objects.add(i + ":30");
                }else {
                    objects.add(i + ":59");
                }
            }
        }
        return objects;
    }
}
