/*
 * Static Gson helpers that turn JSON into typed objects, turn objects into JSON, and turn flat
 * objects into key=value strings. All of them share one Gson instance built with HTML escaping
 * turned off.
 */
package com.example.func_http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

public class JsonUtils {

    /**
     * With HTML escaping off, characters such as <, > and & are written as they are instead of as
     * unicode escapes.
     */
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private JsonUtils() {
    }

    public static <T> T parseJson(String jobj, Class<T> resBean) {
        return jsonToObject(jobj, resBean);
    }

    public static String objectToJson(Object obj) {
        if (obj == null) {
            // A null object yields an empty string rather than Gson's "null".
            return "";
        }
        return gson.toJson(obj);
    }

    /**
     * Uses only fields declared on the object's own class whose type is exactly String, Integer,
     * Long, Boolean or Double. Primitives, inherited fields and null values are skipped. For
     * example, name="a", Integer age=3 and int n=7 give name=a&age=3. Values are not URL-encoded,
     * and a null obj throws at getClass.
     */
    public static String objectToKV(Object obj) {
        StringBuilder sb = new StringBuilder();
        Field[] fields = obj.getClass().getDeclaredFields();
        int i = 0;
        for (Field f : fields) {
            if (f.getType() == String.class || f.getType() == Integer.class ||
                    f.getType() == Long.class || f.getType() == Boolean.class ||
                    f.getType() == Double.class) {
                try {
                    f.setAccessible(true); // 设置些属性是可以访问的
                    if (f.get(obj) != null) {
                        // i counts the pairs already written, so & goes only between pairs.
                        if (i != 0) {
                            sb.append("&");
                        }
                        sb.append(f.getName());
                        sb.append("=");
                        sb.append(f.get(obj).toString());
                        i++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    private static <T> T jsonToObject(String jobj, Class<T> resBean) {
        // Null input fails fast with a NullPointerException instead of reaching Gson.
        if (null == jobj) {
            throw new NullPointerException();
        }
        return gson.fromJson(jobj, resBean);
    }
}
