/*
 * Formats amounts given in cents as yuan strings, optionally prefixed with "¥", and answers
 * whether a tap comes too soon after the last one accepted. The cent formatters divide by 100 and
 * choose the number of decimals from the trailing zeros: whole yuan show none, multiples of 10
 * show one, and the rest show two. isMulitClick, isMulitClickDetail and both isUpMulitClick
 * overloads read and reset the same static firstTime, so a call to one shifts the window for the
 * others. isMulitClickByTag instead keeps one timestamp per tag in a map that clearMulitClickTag
 * can prune.
 */
package com.prisalin.commonsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.HashMap;

public class YdUtils {
    private static DecimalFormat df = new DecimalFormat("0.00");
    private static DecimalFormat df1 = new DecimalFormat("0.0");
    private static DecimalFormat df2 = new DecimalFormat("0");
    /**
     * Time in milliseconds of the last accepted tap. Starting at 0 makes the first check pass.
     */
    private static long firstTime = 0;
    private static long interval = 1000;//连点时间间隔
    /**
     * Tag of the previous isUpMulitClick call. A different tag always passes and takes its place.
     */
    private static String lastTag = "";

    /**
     * Parses s as cents and returns yuan, for example "250" gives 2.5. Empty or null gives 0, and
     * a non-numeric string throws NumberFormatException.
     */
    private static double m2YuanByStr(String s) {
        if (TextUtils.isEmpty(s))
            return 0d;
        double v = Double.parseDouble(s) / 100d;
        return v;
    }

    public static String m2YuanByIntForInt(int s, boolean isUnit) {
        return isUnit ? "¥" + m2YuanByIntForInt(s) : m2YuanByIntForInt(s);
    }

    public static String m2YuanByIntForlong(long s, boolean isUnit) {
        return isUnit ? "¥" + m2YuanByIntForlong(s) : m2YuanByIntForlong(s);
    }

    /**
     * Non-positive amounts give "0". For example, 1200 gives "12", 1230 gives "12.3" and 1234
     * gives "12.34".
     */
    private static String m2YuanByIntForlong(long s) {
        if (s <= 0) {
            return "0";
        } else {
            if (s % 100 == 0)
                return "" + (s / 100);
            else if (s % 10 == 0)
                return df1.format(Double.parseDouble("" + s) / 100d);
            else return df.format(Double.parseDouble("" + s) / 100d);
        }
    }

    /**
     * Same rules as the long version, for int input.
     */
    private static String m2YuanByIntForInt(int s) {
        if (s <= 0) {
            return "0";
        } else {
            if (s % 100 == 0)
                return "" + (s / 100);
            else if (s % 10 == 0)
                return df1.format(Double.parseDouble("" + s) / 100d);
            else return df.format(Double.parseDouble("" + s) / 100d);
        }

    }

    /**
     * 分转元
     */
    public static String m2YuanByFloat(float f, boolean isUnit) {
        // f is in cents and is divided by 100, e.g. 1234f gives "12.34".
        return m2YuanStr(String.valueOf(f), isUnit);
    }


    public static String m2YuanByDouble(double d, boolean isUnit) {
        return m2YuanStr(String.valueOf(d), isUnit);
    }

    /**
     * The remainders are taken on the parsed double. For example, "1230" has v % 100 equal to 30
     * and v % 10 equal to 0, so it prints "12.3". Unparseable input is caught and yields "0", and
     * the prefix is still added.
     */
    public static String m2YuanStr(String s, boolean isUnit) {
        String result = "0";
        if (TextUtils.isEmpty(s)) {
            result = "0";
        } else {
            try {
                double v = Double.parseDouble(s);
                if (v <= 0.0d) {
                    result = "0";
                } else {
                    if (v % 100 == 0)
                        result = "" + df2.format(v / 100d);//保留整数
                    else if (v % 10 == 0)
                        result = df1.format(Double.parseDouble("" + s) / 100d);
                    else result = df.format(Double.parseDouble("" + s) / 100d);

                }
            } catch (Exception e) {
                e.printStackTrace();
                result = "0";
            }
        }
        return isUnit ? "¥" + result : result;
    }

    /**
     * Takes an amount already in yuan, without dividing. There is no try block, so a non-numeric
     * string throws NumberFormatException. For example, "12.00" gives "12", while "12.34" falls
     * through to Double.toString and gives "12.34".
     */
    public static String formatMoney(String money, boolean isUnit) {
        String result = "0";
        if (TextUtils.isEmpty(money)) {
            result = "0";
        } else {
            double v = Double.parseDouble(money);
            if (v <= 0.0d) {
                result = "0";
            } else {
                if (v % 1 == 0) {
                    result = "" + df2.format(v);
                } else if (v % 0.1d == 0) {
                    result = "" + df1.format(v);
                } else {
                    result = "" + v;
                }
            }
        }
        return isUnit ? "¥" + result : result;
    }

    public static String m2YuanByInt(int s, boolean isUnit) {
        if (s <= 0)
            s = 0;
        // Negatives are clamped to 0, so the result is "0". A value of 1234 becomes "1234" and
        // then "12.34".
        return m2YuanStr(String.valueOf(s), isUnit);
    }

    /**
     * Clamps like m2YuanByInt, so a negative long prints "0".
     */
    public static String m2YuanBylong(long s, boolean isUnit) {
        if (s <= 0)
            s = 0;
        return m2YuanStr(String.valueOf(s), isUnit);
    }

    /**
     * Passing a later tap does not move firstTime, so a burst is measured from the first accepted
     * tap. For example, with interval 500 and an accept at t=1000, a tap at 1400 returns true and
     * one at 1501 returns false.
     */
    public static boolean isMulitClick(long interval) {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > interval) {
            firstTime = secondTime;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the interval field, 1000 ms.
     */
    public static boolean isMulitClick() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > interval) {
            firstTime = secondTime;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same check with a fixed 1000 ms window.
     */
    public static boolean isMulitClickDetail() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 1000) {
            firstTime = secondTime;
            return false;
        } else {
            return true;
        }
    }


    /**
     * Reads the UMENG_CHANNEL entry from the application's manifest meta-data. It returns null
     * when there is no meta-data. If the key is absent, the string concatenation turns the null
     * value into the text "null".
     */
    private String getChanelValue(Context context) {
        ApplicationInfo appinfo;
        String chanelValue = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                appinfo = packageManager.getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);

                if (appinfo != null && appinfo.metaData != null) {
                    chanelValue = appinfo.metaData.get("UMENG_CHANNEL") + "";
                    LogUtils.e("Channel", "当前的渠道为:" + chanelValue);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtils.e("Channel", e.getMessage());
        }
        return chanelValue;

    }

    /**
     * tag must not be null, because equals is called on it. The same tag within 300 ms counts as a
     * repeat, and a repeat leaves firstTime unchanged.
     */
    public static boolean isUpMulitClick(String tag) {
        if (tag.equals(lastTag)) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 300) {
                firstTime = secondTime;
                return false;
            } else {
                return true;
            }
        } else {
            // Switching tags both records the new tag and restarts the timer, so the first tap on
            // a new tag always passes.
            lastTag = tag;
            long secondTime = System.currentTimeMillis();
            firstTime = secondTime;
            return false;
        }
    }

    /**
     * Holds the last accepted time for each tag. It is created on the first isMulitClickByTag
     * call.
     */
    private static HashMap<String, Long> hashMap;

    /**
     * Removing the tag makes its next isMulitClickByTag call pass.
     */
    public static void clearMulitClickTag(String tag) {
        if (hashMap == null)
            return;
        hashMap.remove(tag);
    }

    /**
     * 判断同一tag超时连续点击
     *
     * @return true--连续点击  false--非连续点击
     */
    public static boolean isMulitClickByTag(String tag) {

        if (hashMap == null)
            hashMap = new HashMap<>();
        // A repeat within 300 ms returns true and keeps the stored time, so rapid taps stay
        // blocked until 300 ms after the last accepted one.
        if (hashMap.containsKey(tag)) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - hashMap.get(tag) > 300) {
                hashMap.put(tag, secondTime);
                return false;
            } else {
                return true;
            }
        } else {
            long secondTime = System.currentTimeMillis();
            hashMap.put(tag, secondTime);
            return false;
        }
    }

    public static boolean isUpMulitClick(Object tags) {
        // Concatenation turns a null argument into "null", so this overload accepts null. It
        // shares lastTag and firstTime with the String overload.
        String tag = tags + "";
        if (tag.equals(lastTag)) {
            long secondTime = System.currentTimeMillis();
            System.out.println("wyjlog" + (secondTime - firstTime));
            if (secondTime - firstTime > 300) {
                firstTime = secondTime;
                return false;
            } else {
                return true;
            }
        } else {
            lastTag = tag;
            long secondTime = System.currentTimeMillis();
            firstTime = secondTime;
            return false;
        }
    }
}
