/*
 * Result of a red packet draw: amount, remaining shares and points, and a winning flag, with two
 * threshold checks on the remaining values.
 */
package com.umeng.biz_res_com.bean.integral.response;

public class RedPckectResponse {

    private String amount;
    private int surplusNumber;
    private int surplusPoint;
    private boolean winning;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getSurplusNumber() {
        return surplusNumber;
    }

    public void setSurplusNumber(int surplusNumber) {
        this.surplusNumber = surplusNumber;
    }

    public int getSurplusPoint() {
        return surplusPoint;
    }

    public void setSurplusPoint(int surplusPoint) {
        this.surplusPoint = surplusPoint;
    }

    public boolean isWinning() {
        return winning;
    }

    public void setWinning(boolean winning) {
        this.winning = winning;
    }

    /**
     * 积分不足
     * @return true 积分不足  false 积分足够
     */
    public boolean notEnoughPoints() {
        // Strict comparison: 99 points returns true, 100 returns false.
        return surplusPoint < 100;
    }

    /**
     * 份数不足
     * @return true 份数不足  false 份数足够
     */
    public boolean notEnoughSurplusNumber() {
        // True only when no shares remain, for example 0 or a negative count.
        return surplusNumber < 1;
    }
}
