/*
 * Model base that keeps the presenter given to its constructor in public field p.
 */
package com.prisalin.commonsdk.mvp;

/**
 * 对应module为activity的 Model基类，构造时持有Presenter
 */
public abstract class BaseModel<P extends BaseActivityPreseter, CONTRACT> {
    public P p;

    public BaseModel(P p) {
        this.p = p;
    }

    public abstract CONTRACT getContract();
}
