package com.umeng.biz_mine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.umeng.biz_mine.activity.AddAddressActivity;
import com.umeng.biz_mine.activity.MineAddressActivity;

import org.junit.Test;

/** MINE-7: the address list: add (MINE-8), make another the default, delete. */
public class AddressTest extends MineAppTest {

    @Test
    public void addressesAreAddedMadeDefaultAndDeleted() {
        toMine("13800007001");
        scrollMineTo("cl_mini_address");
        tap("cl_mini_address");
        awaitScreen(MineAddressActivity.class);
        await(() -> driver.find("cons_no_data") != null);
        addAddress("李四", "13700000001", "人民路1号");
        await(() -> driver.find("李四") != null);
        assertEquals("默认", text("tv_is_default_address"));   // the first address is the default
        addAddress("王五", "13700000002", "解放路2号");
        await(() -> driver.find("王五") != null);
        android.view.View wang = row("王五");
        driver.tap(wang.findViewById(com.umeng.biz_mine.R.id.img_check));
        await(() -> "默认".equals(defaultMark("王五")) && "设为默认".equals(defaultMark("李四")));
        driver.settle(1000);                               // the list reloads after the change
        await(() -> driver.find("李四") != null);
        driver.tap(row("李四").findViewById(com.umeng.biz_mine.R.id.tv_delete_addrass));
        driver.settle(500);
        tap("tv_sure");
        await(() -> driver.find("李四") == null);
        assertNull(driver.find("李四"));
    }

    /** On the address list: "add", the form with the first region on the wheels, save. */
    private void addAddress(String name, String mobile, String detail) {
        tap("cl_add_address");
        awaitScreen(AddAddressActivity.class);
        type("edt_name", name);
        type("edt_mobile", mobile);
        tap("cl_address");
        tap("tv_sure");
        type("edt_address_detail", detail);
        tap("tv_save");
        awaitScreen(MineAddressActivity.class);
    }

    /** The default mark of the row that shows name ("" while it is not on screen). */
    private String defaultMark(String name) {
        return driver.find(name) == null ? "" : ((android.widget.TextView) row(name)
                .findViewById(com.umeng.biz_mine.R.id.tv_is_default_address)).getText().toString();
    }

    /** The list row that shows name. */
    private android.view.View row(String name) {
        android.view.View v = driver.find(name);
        while (v.findViewById(com.umeng.biz_mine.R.id.img_check) == null) {
            v = (android.view.View) v.getParent();
        }
        return v;
    }
}
