/*
 * Drives the address form reached from the Mine tab. One test picks a region by dragging the three
 * wheels of the form's dialog, saves it, then reopens the saved address and renames it. The other
 * taps save on an empty or half-filled form and expects one toast per failed check. The wheel
 * helper reads the dialog the activity keeps in a private field, so it works only after cl_address
 * has opened that dialog.
 */
package com.umeng.biz_mine.mine;

import static org.junit.Assert.assertEquals;

import com.umeng.biz_mine.activity.AddAddressActivity;
import com.umeng.biz_mine.activity.MineAddressActivity;

import org.junit.Test;

/** MINE-8: the address form with the region from the wheels; editing; the form's checks. */
public class AddAddressTest extends MineAppTest {

    @Test
    public void regionIsPickedFromTheWheelsAndTheAddressEdited() {
        toMine("13800008001");
        scrollMineTo("cl_mini_address");
        tap("cl_mini_address");
        awaitScreen(MineAddressActivity.class);
        tap("cl_add_address");
        awaitScreen(AddAddressActivity.class);
        type("edt_name", "赵六");
        type("edt_mobile", "13700000003");
        tap("cl_address");
        // Positions count from 0, so 2 is the third row; the city and district wheels list the
        // rows under the province and city picked before them, which is why the wheels are turned
        // in this order.
        pickWheel(wheel("wheelView_provincee"), 2);        // 北京市, 天津市, 河北省
        pickWheel(wheel("wheelView_city"), 1);             // 石家庄市, 唐山市
        pickWheel(wheel("wheelView_country"), 1);          // 路南区, 路北区
        tap("tv_sure");
        assertEquals("河北省/唐山市/路北区", text("tv_address"));
        type("edt_address_detail", "新华道3号");
        tap("tv_save");
        awaitScreen(MineAddressActivity.class);
        await(() -> driver.find("河北省 唐山市 路北区 新华道3号") != null);

        // The same form opens in edit mode, which the title check below tells apart from adding.
        tap("img_edt_address");
        awaitScreen(AddAddressActivity.class);
        assertEquals("编辑地址", text("tv_bar_title"));
        type("edt_name", "赵七");
        tap("tv_save");
        awaitScreen(MineAddressActivity.class);
        await(() -> driver.find("赵七") != null);
    }

    /** A wheel of the address dialog the form shows. */
    private android.widget.ListView wheel(String name) {
        try {
            // Reflection reads the private dialog from the current activity; a missing field or a
            // denied access becomes an IllegalStateException.
            java.lang.reflect.Field f = AddAddressActivity.class.getDeclaredField("addressSelectDialog");
            f.setAccessible(true);
            android.app.Dialog dialog = (android.app.Dialog) f.get(current());
            return dialog.findViewById(dialog.getContext().getResources().getIdentifier(name, "id", dialog.getContext().getPackageName()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void emptyNameOrPhoneIsNotSaved() {
        toMine("13800008002");
        scrollMineTo("cl_mini_address");
        tap("cl_mini_address");
        awaitScreen(MineAddressActivity.class);
        tap("cl_add_address");
        awaitScreen(AddAddressActivity.class);
        // Each save stops at the first failing check, in this order: name, then mobile, then the
        // mobile's format ("12345" is too short).
        tap("tv_save");
        awaitToast("请填写收货人姓名");
        type("edt_name", "赵六");
        tap("tv_save");
        awaitToast("请填写手机号码");
        type("edt_mobile", "12345");
        tap("tv_save");
        awaitToast("请输入正确手机号码");
        // Since no check passed, the form is still open and nothing was saved.
        assertEquals(AddAddressActivity.class, current().getClass());
    }
}
