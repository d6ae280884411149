/*
 * Holds the user's income summary as raw int fields and turns some of them into text for display.
 * Plain getters and setters expose the raw numbers, while each *Value method formats one field
 * through YdUtils.m2YuanByInt with false as the second argument. The two *VarTodayValue methods
 * build styled text with SpanUtils: a plain "今日 " label followed by the signed change, bold and
 * tinted by its sign. Every formatted value is computed on each call from the current field, so
 * nothing is cached and the order of setter calls does not matter.
 */
package com.umeng.biz_res_com.bean.makemoney.response;

import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.SpanUtils;
import com.prisalin.commonsdk.utils.YdUtils;

public class UserTotalIncomeInfo {

    private int orderCount;
    private int coupon;
    private int totalRebate;
    private int fansOrderCount;
    private int fansRebate;
    private int shareOrderCount;
    /**
     * These string getters pass their field unchanged, so a negative stored value reaches
     * m2YuanByInt as it is, unlike the VarToday methods, which strip the sign first.
     */
    public String getCouponValue(){
        return YdUtils.m2YuanByInt(coupon,false);
    }
    public String getRebateValue(){
        return YdUtils.m2YuanByInt(totalRebate,false);
    }
    private int shareRebate;
    public String getFansRebateValue(){
        return YdUtils.m2YuanByInt(fansRebate,false);
    }

    public String getShareRebateValue(){
        return YdUtils.m2YuanByInt(shareRebate,false);
    }

    public String getTotalAmountValue(){
        return YdUtils.m2YuanByInt(totalAmount,false);
    }

    public String getSettlementAmountValue(){
        return YdUtils.m2YuanByInt(settlementAmount,false);
    }

    /**
     * Builds the styled daily change for settlementAmount; the field defaults to 0 until
     * setSettlementAmountVarToday is called, and 0 takes the positive branch.
     */
    public SpannableStringBuilder getSettlementAmountVarTodayValue(){
        SpannableStringBuilder spannableStringBuilder;
        // Zero counts as a gain, so a value of 0 renders with a plus sign and the 0xFFE64001
        // colour.
        if (settlementAmountVarToday>=0){
            String result=YdUtils.m2YuanByInt(settlementAmountVarToday,false);
            // SpanUtils applies setForegroundColor and setBold to the segment appended last, so
            // only the signed amount is coloured and bold while the label stays plain.
            spannableStringBuilder= new SpanUtils().append("今日 ").append("+"+result)
                    .setForegroundColor(0xFFE64001).setBold().create();
        }else{
            // The value is negated before formatting and the minus is added by hand, so the sign
            // appears once: for -250 the formatter gets 250 and the text becomes "今日 -" followed
            // by its result.
            String result=YdUtils.m2YuanByInt(-settlementAmountVarToday,false);
            spannableStringBuilder= new SpanUtils().append("今日 ").append("-"+result)
                    .setForegroundColor(0xFF0FA946).setBold().create();
        }
        return  spannableStringBuilder;
    }


    /**
     * totalAmountVarToday has only raw accessors, while the settlement and withdrawable VarToday
     * fields also get styled text methods.
     */
    private int totalAmount;
    private int totalAmountVarToday;
    private int settlementAmount;
    private int settlementAmountVarToday;
    private int withdrawableAmount;
    private int withdrawableAmountVarToday;

    public int getWithdrawableAmount() {
        return withdrawableAmount;
    }

    public String getWithdrawableAmountValue(){
        return YdUtils.m2YuanByInt(withdrawableAmount,false);
    }


    public void setWithdrawableAmount(int withdrawableAmount) {
        this.withdrawableAmount = withdrawableAmount;
    }

    public int getWithdrawableAmountVarToday() {
        return withdrawableAmountVarToday;
    }

    /**
     * Same construction as getSettlementAmountVarTodayValue, applied to
     * withdrawableAmountVarToday; a change to the label, the colours or the sign handling must be
     * made in both methods to keep them matching.
     */
    public SpannableStringBuilder getWithdrawableAmountVarTodayValue(){
        SpannableStringBuilder spannableStringBuilder;
        if (withdrawableAmountVarToday>=0){
            String result=YdUtils.m2YuanByInt(withdrawableAmountVarToday,false);
            spannableStringBuilder= new SpanUtils().append("今日 ").append("+"+result)
                    .setForegroundColor(0xFFE64001).setBold().create();
        }else{
            String result=YdUtils.m2YuanByInt(-withdrawableAmountVarToday,false);
            spannableStringBuilder= new SpanUtils().append("今日 ").append("-"+result)
                    .setForegroundColor(0xFF0FA946).setBold().create();
        }
        return  spannableStringBuilder;
    }



    public void setWithdrawableAmountVarToday(int withdrawableAmountVarToday) {
        this.withdrawableAmountVarToday = withdrawableAmountVarToday;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalAmountVarToday() {
        return totalAmountVarToday;
    }

    public void setTotalAmountVarToday(int totalAmountVarToday) {
        this.totalAmountVarToday = totalAmountVarToday;
    }

    public int getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(int settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public int getSettlementAmountVarToday() {
        return settlementAmountVarToday;
    }

    public void setSettlementAmountVarToday(int settlementAmountVarToday) {
        this.settlementAmountVarToday = settlementAmountVarToday;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getTotalRebate() {
        return totalRebate;
    }

    public void setTotalRebate(int totalRebate) {
        this.totalRebate = totalRebate;
    }

    public int getFansOrderCount() {
        return fansOrderCount;
    }

    public void setFansOrderCount(int fansOrderCount) {
        this.fansOrderCount = fansOrderCount;
    }

    public int getFansRebate() {
        return fansRebate;
    }

    public void setFansRebate(int fansRebate) {
        this.fansRebate = fansRebate;
    }

    public int getShareOrderCount() {
        return shareOrderCount;
    }

    public void setShareOrderCount(int shareOrderCount) {
        this.shareOrderCount = shareOrderCount;
    }

    public int getShareRebate() {
        return shareRebate;
    }

    public void setShareRebate(int shareRebate) {
        this.shareRebate = shareRebate;
    }
}
