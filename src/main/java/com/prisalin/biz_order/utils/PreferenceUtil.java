/*
 * Stores any Serializable object in a named SharedPreferences file. setObject Java-serializes the
 * object to bytes and saves them as a Base64 string under a key, and getObject reverses those
 * steps. Both calls must be given the same file name and key for a value to round-trip.
 */
package com.prisalin.biz_order.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class PreferenceUtil {


    public static void setObject(String name, Context context, String key, Object object) {
        SharedPreferences sp                = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        ByteArrayOutputStream byteArrayOus = new ByteArrayOutputStream();
        ObjectOutputStream out              = null;
        try {
            out = new ObjectOutputStream(byteArrayOus);
            // An object that is not Serializable throws NotSerializableException, which is an
            // IOException subclass, so nothing is stored and only a stack trace is printed.
            out.writeObject(object);
            String SedStr = new String(Base64.encode(byteArrayOus.toByteArray(), 0));
            //存储对象
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, SedStr);
            // commit writes synchronously on the calling thread, unlike apply.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                byteArrayOus.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @SuppressWarnings("unchecked")
    public static <T> T getObject(String name, Context context, String key, Class<T> object) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (sp.contains(key)) {
            String objectVal                 = sp.getString(key, null);
            // A stored string that is not valid Base64 makes decode throw
            // IllegalArgumentException, which is not caught here.
            byte[] buffer                     = Base64.decode(objectVal, 0);
            ByteArrayInputStream bais         = new ByteArrayInputStream(buffer);
            ObjectInputStream ois             = null;
            try {
                ois = new ObjectInputStream(bais);
                T t = (T) ois.readObject();
                return t;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
