/*
 * Carries the user's overall totals as raw int fields with plain getters and setters and no
 * formatting, unlike UserTotalIncomeInfo, which adds display strings; any conversion for display
 * is left to the caller.
 */
package com.umeng.biz_res_com.bean.makemoney.response;

public class UserTotalIncomeResponse {

    /**
     * All eight fields default to 0, so a total missing from the source data reads the same as a
     * real zero, and the getters give no way to tell the two apart.
     */
    private int orderCount;
    private int cardNum;
    private int fansNum;
    private int totalAmount;
    private int settlementAmount;
    private int orderAmtSum;
    private int withdrawableAmount;
    private int orderIncomeSum;

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getOrderAmtSum() {
        return orderAmtSum;
    }

    public void setOrderAmtSum(int orderAmtSum) {
        this.orderAmtSum = orderAmtSum;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getOrderIncomeSum() {
        return orderIncomeSum;
    }

    public void setOrderIncomeSum(int orderIncomeSum) {
        this.orderIncomeSum = orderIncomeSum;
    }

    public int getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(int settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getWithdrawableAmount() {
        return withdrawableAmount;
    }

    public void setWithdrawableAmount(int withdrawableAmount) {
        this.withdrawableAmount = withdrawableAmount;
    }
}
