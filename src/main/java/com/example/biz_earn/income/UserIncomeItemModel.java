/*
 * Wraps one RebateData row for a list item. Its fields are copied into LiveData strings when the
 * item is built, and two items are equal when those five fields are equal.
 */
package com.example.biz_earn.income;

import androidx.lifecycle.MutableLiveData;

import com.umeng.biz_res_com.bean.makemoney.response.UserTypeIncomeResponse;

import java.util.Objects;

public class UserIncomeItemModel {

    public MutableLiveData<String> orderCountValue = new MutableLiveData("" );
    public MutableLiveData<String> rebateValue = new MutableLiveData("");
    public MutableLiveData<String> orderAmountValue = new MutableLiveData("");
    public MutableLiveData<String> dayValue = new MutableLiveData("");
    public MutableLiveData<String> subTypeDesc = new MutableLiveData("");

    private UserTypeIncomeResponse.RebateData rebateData;


    public UserIncomeItemModel(UserTypeIncomeResponse.RebateData rebateData) {
        this.rebateData = rebateData;
        // postValue delivers the values on the main thread later, so until then getValue returns
        // the empty initial string. The int order count becomes text by string concatenation.
        orderCountValue.postValue( ""+rebateData.getOrderCount());
        rebateValue.postValue(rebateData.getRebateValue());
        orderAmountValue.postValue(rebateData.getOrderAmountValue());
        dayValue.postValue(rebateData.getDay());
        subTypeDesc.postValue(rebateData.getSubTypeDesc());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserIncomeItemModel)) return false;
        UserIncomeItemModel that = (UserIncomeItemModel) o;
        // The wrapped rows are compared field by field, not by identity, so two rows with the same
        // values are equal. hashCode uses the same five fields, which keeps it consistent with
        // equals.
        return Objects.equals(rebateData.getDay(), that.rebateData.getDay()) &&
                rebateData.getOrderCount() == that.rebateData.getOrderCount() &&
                Objects.equals(rebateData.getRebateValue(), that.rebateData.getRebateValue()) &&
                Objects.equals(rebateData.getOrderAmountValue(), that.rebateData.getOrderAmountValue()) &&
                Objects.equals(rebateData.getSubTypeDesc(), that.rebateData.getSubTypeDesc());
    }

    @Override
    public int hashCode() {
        return Objects.hash(rebateData.getDay(), rebateData.getOrderCount(), rebateData.getRebateValue(),
                rebateData.getOrderAmountValue(), rebateData.getSubTypeDesc());
    }
}
