/*
 * Drives the review cash-back page opened from the first order card. The page lists three photo
 * slots in a RecyclerView, and each item view carries a data-binding object; slot() reads its
 * icons to check state. A photo is supplied by faking the gallery: the popup's gallery item starts
 * an ACTION_PICK intent, the test registers a content URI whose stream yields PHOTO, and feeds
 * that URI back as the result. After commit, backend.reviewPhoto gives a URL for the stored file,
 * whose bytes must equal PHOTO. views() flattens the view tree so that scrollDown and slots() can
 * find widgets that have no key.
 */
package com.prisalin.biz_order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.biz_order.activity.OrderContainerActivity;
import com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationRetrunCashActivity;
import com.prisalin.biz_order.databinding.OrderGoodReputationRetrunCashItemBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.biz_res_com.dialog.BigPhotoPreviewDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * ORDER-5: a Taobao order that offers review cash-back opens the review page: three photo slots;
 * a photo is added from the gallery, deleted, added again, previewed, and committed (uploaded,
 * then the review started); the slot then waits for the review.
 */
public class ReviewCashbackTest extends OrderAppTest {

    private static final String MOBILE = "13900130021";
    /** A screenshot's bytes: binary, with a '%' that a form parser would choke on. */
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', '%', (byte) 0xff, 0, '&', '='};

    @Test
    public void addDeletePreviewAndCommitAReviewPhoto() throws Exception {
        toMainLoggedIn(MOBILE);
        openOrderCentre();
        String orderSn = text("tv_delivery_order_number_value");
        assertEquals("传好评，再得2元现金", text("tv_good_reputation_state"));
        tap("tv_good_reputation_state");
        awaitScreen(GoodReputationRetrunCashActivity.class);
        // Waits until the adapter is attached with its three slots. The settle then lets layout
        // run, so findViewByPosition returns views.
        await(() -> slots().getAdapter() != null && slots().getAdapter().getItemCount() == 3);
        driver.settle(500);
        assertEquals("纯棉短袖T恤男夏季", text("tv_order_description"));
        for (int i = 0; i < 3; i++) {                         // all empty: only "add" shows
            assertEquals(View.VISIBLE, slot(i).ivAddPhoto.getVisibility());
            assertEquals(View.GONE, slot(i).ivDelete.getVisibility());
        }

        // The commit button lies below the fold, so the page is scrolled before the button is
        // checked.
        scrollDown();
        assertFalse(driver.find("提交").isEnabled());         // no photo yet

        addPhotoFromGallery(0);
        assertEquals(View.VISIBLE, slot(0).ivDelete.getVisibility());
        assertEquals(View.GONE, slot(0).ivAddPhoto.getVisibility());
        // Slot views are tapped as objects through their bindings, since driver keys would not
        // tell the three slots apart.
        driver.tap(slot(0).ivDelete);
        driver.settle(500);
        assertEquals(View.VISIBLE, slot(0).ivAddPhoto.getVisibility());
        tap("提交");                                          // the code's tip: the photo was deleted
        awaitToast("请先上传好评截图");
        addPhotoFromGallery(0);

        driver.tap(slot(0).ivPhoto);                          // preview the photo, close it
        await(() -> driver.dialog() instanceof BigPhotoPreviewDialog);
        // Both preview dialogs close with the view keyed iv_delete.
        tap("iv_delete");
        await(() -> driver.dialog() == null);
        driver.tap(slot(1).llShowBigPhoto);                   // preview the sample, close it
        await(() -> driver.dialog() instanceof BigPhotoPreviewDialog);
        tap("iv_delete");
        await(() -> driver.dialog() == null);

        scrollDown();
        tap("提交");
        // The backend numbers slots from 1, so slot(0)'s upload is index 1; the poll waits until
        // the upload is stored.
        await(() -> backend.reviewPhoto(MOBILE, orderSn, 1) != null);
        await(() -> slot(0).ivState.getVisibility() == View.VISIBLE);   // under review now
        assertEquals(View.GONE, slot(0).ivDelete.getVisibility());
        assertEquals(View.VISIBLE, slot(1).ivAddPhoto.getVisibility());
        // Only the filled slot is uploaded; index 2 has nothing.
        assertNull(backend.reviewPhoto(MOBILE, orderSn, 2));
        // The stored file is fetched back over its URL and must match PHOTO byte for byte.
        try (InputStream in = new URL(backend.reviewPhoto(MOBILE, orderSn, 1)).openStream()) {
            assertArrayEquals(PHOTO, in.readAllBytes());      // the backend keeps the uploaded file
        }

        tap("iv_back");                                       // the order, pulled to refresh
        awaitScreen(OrderContainerActivity.class);
        ((SmartRefreshLayout) driver.find("refreshLayout")).autoRefresh();
        await(() -> "奖励审核中".equals(text("tv_good_reputation_state")));
    }

    /** Scrolls the page down to its commit button. */
    private void scrollDown() {
        // Every NestedScrollView is scrolled to 10000, which the view clamps to its largest scroll
        // offset, so the bottom is reached whatever the page height.
        for (View v : views(current().getWindow().getDecorView())) {
            if (v instanceof androidx.core.widget.NestedScrollView) {
                v.scrollTo(0, 10000);
            }
        }
        driver.settle(300);
    }

    /**
     * Keeps the last RecyclerView in pre-order traversal, which on this page is the slot list.
     */
    private RecyclerView slots() {
        View list = null;
        for (View v : views(current().getWindow().getDecorView())) {
            if (v instanceof RecyclerView) {
                list = v;
            }
        }
        return (RecyclerView) list;
    }

    private OrderGoodReputationRetrunCashItemBinding slot(int i) {
        // findViewByPosition returns only items that are laid out, and DataBindingUtil gives the
        // binding attached to that item's root.
        return DataBindingUtil.getBinding(slots().getLayoutManager().findViewByPosition(i));
    }

    /** Taps the slot's add icon, "从相册选择" in the popup, and returns a photo as the gallery would. */
    private void addPhotoFromGallery(int i) {
        driver.tap(slot(i).ivAddPhoto);
        driver.settle(500);
        // The latest popup that Robolectric recorded is the menu just opened by the add icon.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(com.prisalin.biz_order.R.id.item_pop_photos).performClick();
        Activity page = current();
        // Takes the pending request-for-result intent; ACTION_PICK confirms the gallery path was
        // chosen.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Each call gets a fresh URI, so every pick reads its own unread stream.
        Uri photo = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PHOTO));
        // Delivers RESULT_OK with the URI as data to the page's result handling, as a gallery app
        // would.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        driver.settle(800);
    }

    /**
     * Pre-order list: the root first, then each child's whole subtree in child order.
     */
    private static java.util.List<View> views(View root) {
        java.util.List<View> out = new java.util.ArrayList<>();
        out.add(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
