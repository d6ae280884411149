/*
 * Receives the response to the share_goods task report that ShareDialog sends when WeChat sharing
 * is chosen; accept leaves the response unread, so success has no visible effect.
 */
package com.umeng.biz_res_com.dialog;

import android.annotation.SuppressLint;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.BaseBooleanResponse;

class SaveUserTaskConsumer implements Consumer<BaseBooleanResponse> {
    final ShareDialog dialog;
    SaveUserTaskConsumer(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @SuppressLint("CheckResult")
    @Override
    public void accept(BaseBooleanResponse baseBooleanResponse) throws Exception {


    }
}
