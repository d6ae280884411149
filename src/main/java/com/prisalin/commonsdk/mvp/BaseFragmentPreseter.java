/*
 * Presenter base for fragment views, matching the activity presenter: the constructor logs the
 * concrete class and fills the model from getModel, and the view lives only in a weak reference,
 * so getView returns null when unbound or collected.
 */
package com.prisalin.commonsdk.mvp;

import com.prisalin.commonsdk.utils.UtilsLog;

import java.lang.ref.WeakReference;

/**
 * 对应module为fragment的 Presenter基类
 * @param <CONTRACT>契约接口
 * @param <M>Model
 * @param <V>Fragment
 */
public abstract class BaseFragmentPreseter<V extends BaseFragmentView, M extends BaseFragmentModel, CONTRACT> {
    private WeakReference<V> mVWeakReference;
    protected M m;//Model


    public BaseFragmentPreseter() {
        UtilsLog.e(" "+this.getClass().getName());
        // Called before subclass fields are initialized, so getModel must not read them.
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
        UtilsLog.e(" ");
        mVWeakReference = new WeakReference<V>(v);
    }

    /**
     * 解绑V
     * 置null,gc
     */
    public void unBindView() {
        UtilsLog.e(" ");
        if (mVWeakReference != null) {
            mVWeakReference.clear();
            // Setting null lets getView return null and makes a repeated unBindView do nothing.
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
