/*
 * Callbacks reporting a payment's outcome: success, error, cancellation, or pending confirmation.
 */
package com.prisalin.commonsdk.pay.weixinpay;

public interface OnPayListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();

    void onPayToBeConfirmed();
}
