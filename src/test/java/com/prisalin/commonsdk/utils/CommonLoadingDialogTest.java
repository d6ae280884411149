/*
 * Builds a plain activity with Robolectric, shows the loading dialog on it, and checks that its
 * text view holds the message and its image's frame animation is running.
 */
package com.prisalin.commonsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.commonsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's own resources load under Robolectric: the loading dialog every screen shows. */
@RunWith(RobolectricTestRunner.class)
public class CommonLoadingDialogTest {
    @Test
    public void showsTheMessageAndTheAnimation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonLoadingDialog dialog = new CommonLoadingDialog(activity, "加载中");
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals("加载中", ((TextView) dialog.findViewById(R.id.loading)).getText().toString());
        ImageView image = dialog.findViewById(R.id.image);
        // The cast needs the image's background to be an AnimationDrawable, and the check passes
        // only if showing the dialog started it.
        assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
    }
}
