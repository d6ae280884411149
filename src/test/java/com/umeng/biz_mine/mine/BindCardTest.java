/*
 * Binds cards from the typed-amount withdraw page: first with the SMS code the test backend
 * issued, then through the agreement, wrong-code and unsupported-bank failures in turn.
 */
package com.umeng.biz_mine.mine;

import static org.junit.Assert.assertEquals;

import com.umeng.biz_mine.activity.WithDrawActivity;
import com.umeng.biz_mine.activity.WriteBankCardActivity;

import org.junit.Test;

/** MINE-5: binding a card with the SMS code; then the form's and the backend's checks. */
public class BindCardTest extends MineAppTest {

    @Test
    public void cardIsBoundWithTheSmsCode() {
        toTypedWithdraw("13800005001");
        bindCard("6217000000001111");
        awaitToast("绑定成功");
        awaitScreen(WithDrawActivity.class);
        // The bound card shows masked: its first and last four digits.
        await(() -> "6217 **** **** 1111".equals(text("tv_bankNum")));
    }

    @Test
    public void agreementCodeAndBankAreChecked() {
        toTypedWithdraw("13800005002");
        tap("rl_no");
        awaitScreen(WriteBankCardActivity.class);
        fillCardForm("6217000000002222", "13900003333");
        tap("tv_sms");
        await(() -> backend.smsCode("13900003333") != null);
        type("edt_sms_code", backend.smsCode("13900003333"));
        tap("bind");                                       // agreement not ticked
        awaitToast("请先确认并勾选协议");
        tap("ll_choose");
        // Picks a code that surely differs from the issued one: 111111 if the backend sent 000000,
        // else 000000.
        type("edt_sms_code", "000000".equals(backend.smsCode("13900003333")) ? "111111" : "000000");
        tap("bind");
        awaitToast("验证码错误");
        // A card number the backend refuses, sent with a valid code, so only the bank check can
        // fail.
        type("edt_bank_num", "9999000000002222");
        type("edt_sms_code", backend.smsCode("13900003333"));
        tap("bind");
        await(() -> driver.find("暂不支持该银行卡") != null);   // the failure dialog
        assertEquals("绑卡失败", text("tv_title"));
        assertEquals(WriteBankCardActivity.class, current().getClass());
    }
}
