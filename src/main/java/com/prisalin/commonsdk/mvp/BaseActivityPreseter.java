/*
 * Presenter base for activity views: the constructor fills the model from getModel, and the view
 * is held only through a weak reference that bindView sets and unBindView clears, so getView
 * returns null before binding, after unbinding or once the view is garbage collected.
 */
package com.prisalin.commonsdk.mvp;

import com.prisalin.commonsdk.utils.UtilsLog;

import java.lang.ref.WeakReference;

/**
 * 继承自android.app.Activity或Fragment的 Presenter基类
 * @param <CONTRACT>契约接口
 * @param <M>Model,契约接口的实现类
 * @param <V>Activity或Fragment
 */
public abstract class BaseActivityPreseter <V extends BaseActivityView, M extends BaseModel, CONTRACT> {
    private WeakReference<V> mVWeakReference;
    protected M m;//Model
    public BaseActivityPreseter() {
        // getModel runs before subclass field initializers, so an override must not rely on the
        // subclass's own fields.
        m = getModel();
    }

    /**
     * 获取Model
     * @return
     */
    public abstract M getModel();
    public abstract CONTRACT getContract();

    /**
     * 绑定V
     * @param v
     */
    public void bindView(V v) {
        UtilsLog.e("bindView() "+v);
        mVWeakReference = new WeakReference<V>(v);
    }

    /**
     * 解绑V
     * 置null,gc
     */
    public void unBindView() {
        UtilsLog.e("unBindView() ");

        if (mVWeakReference != null) {
            mVWeakReference.clear();
            mVWeakReference = null;
            System.gc();
        }
    }

    /**
     * 获取V
     * @return
     */
    public V getView() {
        if (mVWeakReference != null) {
            return mVWeakReference.get();
        }
        return null;
    }

}
