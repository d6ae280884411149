/*
 * MVP contract for address editing: the View receives add and edit success callbacks, the Model
 * accepts add, modify and delete requests, and Presenter joins both.
 */
package com.umeng.biz_mine.activity;

import com.prisalin.commonsdk.mvp.IView;

import java.util.Map;

public interface AddAddressContract {

    interface View extends IView {

        void addAddressSuccuee(Boolean data);
        void editeAddressSuccuee();

    }

    interface Model {


        void AddAddress(Map<String, Object> map);
        void motifyAddress(Map<String, Object> map);
        void deleteAddress(int id) ;



    }

    interface Presenter extends Model, View {

    }

}
