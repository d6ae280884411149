/*
 * Model base keeping the presenter passed to its constructor; subclasses supply the contract.
 */
package com.prisalin.commonsdk.mvp;

public abstract class BaseFragmentModel <P extends BaseFragmentPreseter, CONTRACT> {
    public P p;
    public BaseFragmentModel(P p) {
        this.p = p;
    }
    public abstract CONTRACT getContract();
}
