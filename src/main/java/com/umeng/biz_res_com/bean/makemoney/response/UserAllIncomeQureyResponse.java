/*
 * Carries two lists of income entries, one under selfIncomes and one under fansIncomes, each item
 * typed by the nested IncomeListBean of UserIncomeQureyResponse; the setters store the given list
 * references and the getters return them as they are.
 */
package com.umeng.biz_res_com.bean.makemoney.response;

import java.util.List;

public class UserAllIncomeQureyResponse {
    private List<UserIncomeQureyResponse.IncomeListBean> selfIncomes;
    private List<UserIncomeQureyResponse.IncomeListBean> fansIncomes;
    private int income;

    public List<UserIncomeQureyResponse.IncomeListBean> getSelfIncomes() {
        return selfIncomes;
    }

    public void setSelfIncomes(List<UserIncomeQureyResponse.IncomeListBean> selfIncomes) {
        this.selfIncomes = selfIncomes;
    }

    public List<UserIncomeQureyResponse.IncomeListBean> getFansIncomes() {
        return fansIncomes;
    }

    public void setFansIncomes(List<UserIncomeQureyResponse.IncomeListBean> fansIncomes) {
        this.fansIncomes = fansIncomes;
    }
}
