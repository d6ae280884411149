/*
 * View callbacks whose default bodies do nothing, so implementers override only what they need.
 */
package com.prisalin.commonsdk.mvp;

public interface IView {


    default void showLoading() {

    }

    default void hideLoading() {

    }

    default void showMessage(String message) {

    }
}
