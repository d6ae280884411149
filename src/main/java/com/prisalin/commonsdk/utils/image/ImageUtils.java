/*
 * Holds saveViewToFile, whose body does nothing when called.
 */
package com.prisalin.commonsdk.utils.image;

import android.view.View;

public class ImageUtils {

    public static void saveViewToFile(View view) {
    }
}
