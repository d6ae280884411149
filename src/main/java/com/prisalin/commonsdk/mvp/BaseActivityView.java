/*
 * Activity base that builds its presenter by reflection from its first type argument, binds itself
 * to it before the parent onCreate and unbinds it in onDestroy; it also reports login state from a
 * stored preference.
 */
package com.prisalin.commonsdk.mvp;

import android.os.Bundle;
import android.text.TextUtils;

import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;

import java.lang.reflect.ParameterizedType;

/**
 * 继承自android.app.Activity的 基类
 */
public abstract class BaseActivityView<P extends BaseActivityPreseter, CONTRACT> extends BaseActivity {

    public P p;

    public  void onCreate(Bundle savedInstanceState) {
        // Works only when the concrete activity extends this class directly with type arguments; a
        // raw or indirect subclass has no parameterized superclass, and the cast throws
        // ClassCastException.
        ParameterizedType ptype = (ParameterizedType) getClass().getGenericSuperclass();

        Class<P> clazz = (Class<P>) ptype.getActualTypeArguments()[0];
        try {
            // P must have an accessible no-argument constructor, or creation fails here.
            p = clazz.newInstance();
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create presenter " + clazz.getName(), e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create presenter " + clazz.getName(), e);
        }
        p.bindView(this);
        super.onCreate(savedInstanceState);
    }

    public abstract CONTRACT getContract();

    public P getPreseter() {
        return p;
    }

    public void error(Exception e) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        p.unBindView();
    }

    public boolean isLogin() {
        // A missing entry yields the empty default, which counts as logged out.
        String userInfo = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (!TextUtils.isEmpty(userInfo)) {
           return true;
        }
        else {
            return false;
        }
    }
}
