/*
 * Two tests claim a goods and then change the backend behind the app's back. In one, a new user
 * joins, and the test expects the progress text to count the join and the poster dialog to carry a
 * QR image. In the other, the invite is expired, and sharing must be refused with a dialog. Each
 * backend change is read only when the invite page is opened again from the hub's button.
 */
package com.umeng.biz_mine.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.umeng.biz_mine.activity.InviteShareFreeOrderActivity;
import com.umeng.biz_mine.sharefreeofcharge.ShareFreeOfChargeActivity;
import com.umeng.biz_res_com.dialog.InviteFreeOrderShareImageDialog;
import com.umeng.biz_res_com.dialog.InviteOutDateDialog;

import org.junit.Test;

/** FREE-3: the invite progress of a claim, its countdown, a new user joining, and the QR poster. */
public class FreeInviteTest extends FreeSteps {

    @Test
    public void inviteProgressCountsDownCountsJoinsAndSharesAPoster() {
        String mobile = "13912340401";
        toHub(mobile);
        claim("毛巾");
        assertEquals("邀请2人，直接免费拿", text("tv_num"));
        String clock = text("tv_date");
        // The countdown starts just under a day, so only the seconds are left open.
        assertTrue(clock, clock.matches("23:59:\\d\\d"));
        // Letting 2.5 s of app time pass must change the shown time, which shows that the
        // countdown ticks.
        driver.settle(2500);
        assertNotEquals(clock, text("tv_date"));

        // Index 0 is this user's only claim; true means the backend accepted the join.
        assertTrue(backend.joinFreeInvite(backend.freePullCodes(mobile).get(0), "13912349001"));
        tap("img_sell_title_close");
        awaitScreen(ShareFreeOfChargeActivity.class);
        tap("继续邀请");
        awaitScreen(InviteShareFreeOrderActivity.class);
        await(() -> text("tv_num").startsWith("已成功邀请"));
        // The towel needs 2 invites, so with one joined, one is still missing.
        assertEquals("已成功邀请1人，仅差1人", text("tv_num"));

        tap("cons_invite_btn");
        tap("生成海报");
        await(() -> driver.dialog() instanceof InviteFreeOrderShareImageDialog);
        assertTrue(((ImageView) driver.find("iv_code")).getDrawable() != null);
    }

    @Test
    public void anInviteWhoseTimeRanOutCannotBeShared() {
        String mobile = "13912340402";
        toHub(mobile);
        claim("保温杯");
        tap("img_sell_title_close");
        awaitScreen(ShareFreeOfChargeActivity.class);
        await(() -> visible("继续邀请"));
        // The invite expires after the hub has loaded, so only the reopened invite page sees the
        // change.
        backend.expireFreeInvite(backend.freePullCodes(mobile).get(0));
        tap("继续邀请");
        awaitScreen(InviteShareFreeOrderActivity.class);
        await(() -> "已过期".equals(text("tv_date")));
        tap("cons_invite_btn");
        // The dialog is expected at once after the tap, so it is not awaited; describe() is the
        // failure message.
        assertTrue(driver.describe(), driver.dialog() instanceof InviteOutDateDialog);
    }
}
