/*
 * Converts amounts held in fen into yuan strings through YdUtils and puts a yuan sign in front of
 * them. Some methods return the result as a SpannableString in which the sign and the digits get
 * separate text sizes.
 */
package com.prisalin.biz_order.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.prisalin.commonsdk.utils.YdUtils;

public class MoneyUtils {

    /**
     * Both overloads pass false as the second YdUtils argument; the int and long variants differ
     * only in the range of amounts they accept.
     */
    public static String fenToYuan(int fen) {
        return YdUtils.m2YuanByInt(fen, false);
    }

    public static String fenToYuan(long fen) {
        return YdUtils.m2YuanBylong(fen, false);
    }

    /**
     * Takes an already formatted string, and a null argument gives the literal text ¥null. For
     * example, goodsPrice(12, 18, "9.90") yields ¥9.90 with the sign at 12 dp and 9.90 at 18 dp,
     * because the true flag makes AbsoluteSizeSpan treat the sizes as dp.
     */
    public static SpannableString goodsPrice(int startSize, int restSize, String delivery_prices){
        SpannableString format = new SpannableString("¥" + delivery_prices);
        AbsoluteSizeSpan sizeFirstSpan = new AbsoluteSizeSpan(startSize,true);
        format.setSpan(sizeFirstSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSecondSpan = new AbsoluteSizeSpan(restSize,true);
        format.setSpan(sizeSecondSpan, 1, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  format;
    }

    /**
     * Same two-span layout as goodsPrice, but the fen amount is converted first; the first span
     * always covers exactly index 0, the sign, and the second covers the rest.
     */
    public static SpannableString formatPrice(int startSize, int restSize, int delivery_prices){
        String price = MoneyUtils.fenToYuan(delivery_prices);
        SpannableString format = new SpannableString("¥" + price);
        AbsoluteSizeSpan sizeFirstSpan = new AbsoluteSizeSpan(startSize,true);
        format.setSpan(sizeFirstSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSecondSpan = new AbsoluteSizeSpan(restSize,true);
        format.setSpan(sizeSecondSpan, 1, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  format;
    }

    public static SpannableString formatPrice(int startSize, int restSize, long delivery_prices){
        String price = MoneyUtils.fenToYuan(delivery_prices);
        SpannableString format = new SpannableString("¥" + price);
        AbsoluteSizeSpan sizeFirstSpan = new AbsoluteSizeSpan(startSize,true);
        format.setSpan(sizeFirstSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSecondSpan = new AbsoluteSizeSpan(restSize,true);
        format.setSpan(sizeSecondSpan, 1, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  format;
    }

    /**
     * Plain-string variant that adds the sign but no size spans.
     */
    public static String formatPrice(int delivery_prices){
        String price = MoneyUtils.fenToYuan(delivery_prices);
        return "¥" + price;
    }

}
