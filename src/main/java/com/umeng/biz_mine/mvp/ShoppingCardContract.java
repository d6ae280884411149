/*
 * Empty contract for the card balance screen; View only types its IView.
 */
package com.umeng.biz_mine.mvp;

import com.prisalin.commonsdk.mvp.IView;

public class ShoppingCardContract {
    public interface Preseter{

    }
    public interface View extends IView{

    }
    public interface Model{

    }
}
