package com.example.func_http.base;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.Headers;

/**
 * Maps the JSON body to T and hands it to onSuccess(T) whatever its result code; subclasses check
 * the code themselves. A body that is not valid JSON for T goes to
 * onFailure(int, Headers, String, Throwable).
 */
public abstract class BaseResponseHandle<T> extends TextHttpResponseHandler {

    private static final String LOG_TAG = "BaseResponseHandle";

    private final Type typeOfT;

    /**
     * T is taken from the type argument of the subclass, e.g. new XxxHandle&lt;Foo&gt;() {...}
     * maps to Foo.
     */
    public BaseResponseHandle() {
        super();
        typeOfT = findTypeOfT(getClass());
    }

    public BaseResponseHandle(Class<T> cls) {
        super();
        typeOfT = cls;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, String responseString) {
        AsyncLogUtil.d(LOG_TAG, "接口返回" + responseString);
        T result;
        try {
            result = new Gson().fromJson(responseString, typeOfT);
        } catch (JsonParseException e) {
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        onSuccess(result);
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(String code, String msg);

    /**
     * Walks up from the concrete class to the first superclass whose first type argument is a
     * real type; Object when none is given.
     */
    private static Type findTypeOfT(Class<?> cls) {
        Class<?> c = cls;
        while (c != null && c != BaseResponseHandle.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }
}
