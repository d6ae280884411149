/*
 * Base fragment that creates its presenter by reflection from its first type argument, binds
 * itself to it, and unbinds on destroy. Data loading is deferred to lazyLoadData, which is called
 * from onLazyInitView after the base handling.
 */
package com.prisalin.commonsdk.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.prisalin.commonsdk.base.BaseFragment;

import java.lang.reflect.ParameterizedType;

/**
 * 对应module为fragment的 View基类，和BaseActivityView一样按泛型参数创建Presenter
 */
public abstract class BaseFragmentView<P extends BaseFragmentPreseter, CONTRACT> extends BaseFragment {

    public P p;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The concrete fragment must extend this class directly with concrete type arguments, or
        // this cast fails.
        ParameterizedType ptype = (ParameterizedType) getClass().getGenericSuperclass();
        // The presenter class needs an accessible no-argument constructor; otherwise the
        // reflective failures are rethrown as RuntimeException.
        Class<P> clazz = (Class<P>) ptype.getActualTypeArguments()[0];
        try {
            p = clazz.newInstance();
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create presenter " + clazz.getName(), e);
        } catch (java.lang.InstantiationException e) {
            throw new RuntimeException("Cannot create presenter " + clazz.getName(), e);
        }
        // Binding happens before super.onCreate, so p is ready for any code the base class runs
        // during creation.
        p.bindView(this);
        super.onCreate(savedInstanceState);
    }

    public abstract CONTRACT getContract();

    public P getPreseter() {
        return p;
    }

    /**
     * 第一次对用户可见时加载数据
     */
    protected abstract void lazyLoadData();

    /**
     * 重新加载本页数据，由宿主(如订单容器页)调用
     */
    public void refresh() {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        lazyLoadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only after the base fragment has finished its own teardown.
        p.unBindView();
    }
}
