package com.umeng.biz_res_com;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.prisalin.biz_login.LoginSteps;
import com.prisalin.ruyigou.host.AppTest;


/** GOODS tests: the main screen with its start popups closed, goods from the Mine tab's list. */
public abstract class GoodsAppTest extends AppTest {

    /** Mine tab → the goods of its "为你推荐" list whose title holds name → its detail page. */
    protected void openGoodsFromMine(String name) {
        tap("tv_main_bottom_mine");
        for (int i = 0; i < 20 && driver.find(name) == null; i++) {
            driver.settle(300);
            ((androidx.recyclerview.widget.RecyclerView) driver.find("recyclerView")).scrollBy(0, 300); // scrolls down to the list
        }
        tap(name);
        driver.settle(2000);
    }

    protected String text(String id) {
        // by id on the whole page (a view below the fold counts too)
        int res = current().getResources().getIdentifier(id, "id", current().getPackageName());
        return ((TextView) current().findViewById(res)).getText().toString();
    }

    /** How many images the app saved to its gallery folder (written, non-empty). */
    protected static int savedImages() {
        java.io.File[] files = new java.io.File(com.prisalin.commonsdk.utils.CommonUtil.getImageSavePath())
                .listFiles((dir, name) -> name.startsWith("share_image_"));
        int n = 0;
        for (java.io.File f : files == null ? new java.io.File[0] : files) {
            n += f.length() > 0 ? 1 : 0;
        }
        return n;
    }

    /**
     * Restarts the stand-in backend for this test class with its data changed by edit (e.g.
     * popups set) and given as its data file, for a @BeforeClass of the class.
     */
    protected static void restartBackendWith(java.util.function.Consumer<com.google.gson.JsonObject> edit) {
        try {
            com.google.gson.JsonObject data = com.prisalin.stubbackend.StubBackend.ownData();
            edit.accept(data);
            java.io.File file = java.io.File.createTempFile("goods-data", ".json");
            file.deleteOnExit();
            java.nio.file.Files.write(file.toPath(), data.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            backend.stop();
            backend = com.prisalin.stubbackend.StubBackend.start(0, file.getPath());
            System.setProperty(com.prisalin.ruyigou.interceptor.BackendRedirectInterceptor.BACKEND_PROPERTY, backend.baseUrl());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
