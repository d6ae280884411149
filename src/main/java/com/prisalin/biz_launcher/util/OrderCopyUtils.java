/*
 * Keeps a short persisted history of order strings, capped at ten, so callers can ask whether an
 * order was already recorded. One eagerly created instance loads the saved JSON list from shared
 * preferences when it is built. addOrder trims the list, appends and writes the whole list back,
 * while contains checks only the in-memory list.
 */
package com.prisalin.biz_launcher.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderCopyUtils {

    private static final OrderCopyUtils orderCopyUtils = new OrderCopyUtils();

    private List<String> orders;

    public static OrderCopyUtils getInstance() {
        return orderCopyUtils;
    }

    public static boolean contains(String order) {
        return getInstance().orders.contains(order);
    }

    public OrderCopyUtils() {
        orders = getCacheOrder();
    }

    public static final int MAX_COUNT = 10;

    public void addOrder(String order) {
        try {
            if (orders.size() >= MAX_COUNT) {
                // With ten entries, subList(1, 10) keeps the nine newest, so after the add the
                // list holds ten again with the oldest entry dropped.
                orders = new ArrayList<>(orders.subList(orders.size() - MAX_COUNT + 1, orders.size()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        orders.add(order);
        String toJson = new Gson().toJson(orders);
        SPController.getInstance().setValue(SpContants.id.COPY_ORDERS, toJson);
    }

    public static List<String> getCacheOrder() {
        List<String> orders = new ArrayList<>();
        String value = SPController.getInstance().getValue(SpContants.id.COPY_ORDERS, "");
        if (!TextUtils.isEmpty(value)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {}.getType();
            orders = gson.fromJson(value, type);
        }
        return orders;
    }
}
