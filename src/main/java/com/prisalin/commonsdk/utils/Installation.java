/*
 * Produces a per-app installation id by checking three stores in order: a static field,
 * SharedPreferences, and a file on external storage under a directory named after the application
 * id. When preferences hold no value, an existing file is read. Otherwise a new file is written
 * with the device id, or a random UUID if that is empty, then read back and saved to preferences.
 * When preferences already hold a value, the file is rewritten with it so the two stores match.
 */
package com.prisalin.commonsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Installation {
    private static String sId = null;

    /**
     * SID目录
     */
    private static final String sidDirPath = Environment.getExternalStorageDirectory() + "/.INSTALLATION";

    Installation() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two different ids. A failure on
     * the create-or-read path throws RuntimeException, while a failure rewriting an id already in
     * preferences is only logged.
     */
    public static synchronized String id(Context context) {
        if (TextUtils.isEmpty(sId)) {
            SharedPreferences sp = context.getSharedPreferences("YD_DEVICE.SP", Context.MODE_PRIVATE);
            sId = sp.getString("YD_DEVICE_SID", "");
            if (TextUtils.isEmpty(sId)) {
                File installation = getSidFile(context);
                try {
                    // An existing file is reused, so the id survives the loss of the app's
                    // preferences as long as external storage keeps the file.
                    if (!installation.exists()) {
                        String deviceId = AndroidUtil.getDeviceId(context);
                        if (TextUtils.isEmpty(deviceId)) {
                            deviceId = UUID.randomUUID().toString();
                        }
                        writeSid(installation, deviceId);
                    }
                    RandomAccessFile f = new RandomAccessFile(installation, "r");
                    byte[] bytes = new byte[(int) f.length()];
                    f.readFully(bytes);
                    f.close();
                    // The bytes are decoded with the platform default charset, which is the same
                    // one writeSid uses to encode them.
                    sId = new String(bytes);
                    sp.edit().putString("YD_DEVICE_SID", sId).commit();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                File installation = getSidFile(context);
                try {
                    writeSid(installation, sId);
                } catch (IOException e) {
                    Log.e("Exception", e.getMessage(), e);
                }
            }
        }
        return sId;
    }

    private static File getSidFile(Context context) {
        // Gives the path <external root>/.INSTALLATION/<applicationId>/YD_DEVICE.SID. The result
        // of mkdirs is ignored, so a failure shows up later when the file is opened.
        String sidPath = sidDirPath + File.separator + AndroidUtil.getApplicationId(context);
        File sidPathName = new File(sidPath);
        if (!sidPathName.exists()) {
            sidPathName.mkdirs();
        }
        return new File(sidPath, "YD_DEVICE.SID");
    }

    private static void writeSid(File installation, String sId) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        try {
            out.write(sId.getBytes());
        } finally {
            out.close();
        }
    }

}
