/*
 * Response type whose payload holds account counters and amounts as ints, a comment-award switch
 * and a string timeflag, all with plain getters and setters and no derived values.
 */
package com.umeng.biz_res_com.bean;

public class MakeMoneyBean extends ResponseBean<MakeMoneyBean.DataBean> {
    public static class DataBean {

        /**
         * Amounts are stored as int, so a value beyond the int range cannot be held; no scaling or
         * unit is applied in this class.
         */
        private int cardNum;
        private int fansNum;
        private int orderAmtSum;
        private int orderCount;
        private int orderIncomeSum;
        private int settlementAmount;
        private int totalAmount;
        private int withdrawableAmount;
        /**
         * The only field with an initializer: an instance built through the default constructor
         * reports "0" until setTimeflag runs, while every other field starts at 0 or false.
         * Passing null to the setter replaces that default with null.
         */
        private String timeflag = "0";
        /**
         * Read through isCommentAwardSwitch, following the boolean getter convention rather than
         * getCommentAwardSwitch.
         */
        private boolean commentAwardSwitch;

        public boolean isCommentAwardSwitch() {
            return commentAwardSwitch;
        }

        public void setCommentAwardSwitch(boolean commentAwardSwitch) {
            this.commentAwardSwitch = commentAwardSwitch;
        }

        public String getTimeflag() {
            return timeflag;
        }

        public void setTimeflag(String timeflag) {
            this.timeflag = timeflag;
        }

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
}
