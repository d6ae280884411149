/*
 * Part of the stand-in for the app's backend, written for this project: the ORDER area's paths
 * (the order centre's lists, shopping-card orders and their payment, review cash-back and the file
 * upload it uses). Field names follow the app's beans: com.umeng.biz_res_com.bean.OrderBeanV3
 * data, ShoppingCardItemsBean {records} and its RecordsBean
 * (orderStatus as text), com.prisalin.biz_order.bean.ShoppingCarPayRespone {payInfo},
 * com.umeng.biz_res_com.bean.order.response.RebateDetail {imgMap by slot key}, FilePathResponse {url}.
 *
 * Data: order.json "orders" and "cardOrders" (the templates every new user's orders are made
 * from: daysAgo sets the time back from now, repeat makes that many copies a day apart) and
 * "shoppingCard" (card price in fen, minutes an unpaid card order stays open, WeChat app id).
 *
 * Orders: locOrderStatus as OrderBeanV3.DataBean reads it: 1 invalid, 2 and 3 waiting for
 * cash-back, any other (here 4) cash-back paid; the sub-tabs ask for 1 invalid, 2 waiting, 3 paid
 * or 0 all (EbusinessInfo); productChannel 0 asks for every channel. Card orders: status 0
 * unpaid, 2 to ship, 3 shipped, 4 cancelled (an unpaid order past its minutes is cancelled);
 * 99 asks for all. WeChat never reports back here: a card order becomes paid only through
 * markPaid, which tests call (StubBackend.markCardOrderPaid).
 */
package com.prisalin.stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.prisalin.stubbackend.StubBackend.Answer;
import com.prisalin.stubbackend.StubBackend.Req;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class OrderRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] SLOTS = {"comment_rebate_amount_1", "comment_rebate_amount_2", "comment_rebate_amount_3"};
    private static final String[] CARD_STATUS = {"待支付", "", "待发货", "已发货", "已取消"};

    private OrderRoutes() {
    }

    static void register(Map<String, Routes.Route> m) {
        Routes.post(m, "/front/bestbuy/client/v3/listOrderNew", true, OrderRoutes::listOrders);
        Routes.post(m, "/front/bestbuy/shopping/select/shopping/card", true, OrderRoutes::cardOrders);
        Routes.post(m, "/gateway/bestbuy/makemoney/realCardSinglePrice", true,
                req -> Answer.ok(String.valueOf(card(req.state).get("price").getAsLong())));
        Routes.post(m, "/gateway/bestbuy/makemoney/saveShopCardOrder", true, OrderRoutes::saveCardOrder);
        Routes.post(m, "/gateway/bestbuy/makemoney/payCardOrder", true, OrderRoutes::payCardOrder);
        Routes.post(m, "/gateway/bestbuy/makemoney/shopCardOrderInfo", true, OrderRoutes::cardOrderInfo);
        Routes.post(m, "/front/bestbuy/client/comment-rebate/detail", true, OrderRoutes::rebateDetail);
        Routes.post(m, "/front/bestbuy/client/comment-rebate/start", true, OrderRoutes::rebateStart);
        Routes.post(m, "/bestbuy/file/upload", true, OrderRoutes::upload);
    }

    // ---- seeding (State.userForMobile) -----------------------------------------------------

    /**
     * Gives a new user the orders of order.json "orders", paid daysAgo days back from now, and the
     * shopping-card orders of "cardOrders".
     */
    static void seed(State state, State.User u) {
        long now = System.currentTimeMillis();
        int n = 0;
        for (JsonElement e : state.data.arr("orders")) {
            JsonObject t = e.getAsJsonObject();
            int repeat = t.has("repeat") ? t.get("repeat").getAsInt() : 1;
            for (int i = 0; i < repeat; i++) {
                n++;
                JsonObject o = Data.without(t, "daysAgo");
                o.remove("repeat");
                long when = now - (t.get("daysAgo").getAsLong() + i) * 86_400_000L - n * 60_000L;
                String orderSn = String.format("%d%02d%06d", t.get("productChannel").getAsInt(), n, u.id);
                String locOrderId = String.valueOf(u.id * 1000 + n);
                o.addProperty("userId", u.id);
                o.addProperty("orderSn", orderSn);
                o.addProperty("locOrderId", locOrderId);
                o.addProperty("payTime", new SimpleDateFormat(TIME, Locale.CHINA).format(new Date(when)));
                int k = 0;
                for (JsonElement it : o.getAsJsonArray("items")) {
                    JsonObject item = it.getAsJsonObject();
                    item.addProperty("id", u.id * 1000 + n * 10 + k++);
                    item.addProperty("orderSn", orderSn);
                    item.addProperty("locOrderId", locOrderId);
                }
                u.orders.add(o);
            }
        }
        u.orders.sort((a, b) -> b.get("payTime").getAsString().compareTo(a.get("payTime").getAsString()));
        long price = card(state).get("price").getAsLong();
        for (JsonElement e : state.data.arr("cardOrders")) {
            JsonObject o = Data.without(e.getAsJsonObject(), "daysAgo");
            String created = new SimpleDateFormat(TIME, Locale.CHINA).format(new Date(now - e.getAsJsonObject().get("daysAgo").getAsLong() * 86_400_000L));
            o.addProperty("orderNo", "SC" + u.id + String.format("%03d", u.cardOrders.size() + 1));
            o.addProperty("userId", u.id);
            o.addProperty("productPrice", price);
            o.addProperty("payAmount", o.get("productCount").getAsLong() * price);
            o.addProperty("createOrderTime", created);
            o.addProperty("payTime", created);
            u.cardOrders.add(o);
        }
    }

    // ---- order centre ---------------------------------------------------------------------

    /**
     * {productChannel, locOrderStatus, pageNum, pageSize} → OrderBeanV3 data: the page of the user's
     * orders of that channel (0 all) and status (0 all), newest first (the app reads no page fields).
     */
    static Answer listOrders(Req req) {
        int channel = req.num("productChannel", 0);
        int status = req.num("locOrderStatus", 0);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : req.user.orders) {
            if ((channel == 0 || o.get("productChannel").getAsInt() == channel)
                    && (status == 0 || statusTab(o.get("locOrderStatus").getAsInt()) == status)) {
                hits.add(o);
            }
        }
        int pageNum = Math.max(1, req.num("pageNum", 1));
        int pageSize = Math.max(1, req.num("pageSize", 20));
        JsonArray data = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(hits.size(), pageNum * pageSize); i++) {
            data.add(Data.without(hits.get(i), "incomeType", "commentSlots"));
        }
        return Answer.ok(data);
    }

    /** The sub-tab an order's status belongs to: 1 invalid, 2 waiting for cash-back, 3 paid. */
    private static int statusTab(int locOrderStatus) {
        return locOrderStatus == 1 ? 1 : locOrderStatus == 2 || locOrderStatus == 3 ? 2 : 3;
    }

    // ---- shopping-card orders -------------------------------------------------------------

    static JsonObject card(State state) {
        return state.data.obj("shoppingCard");
    }

    /** {orderStatus: 99 all, 0 unpaid, 2 to ship, 3 shipped, 4 cancelled} → {records}, newest first. */
    static Answer cardOrders(Req req) {
        int status = req.num("orderStatus", 99);
        JsonArray records = new JsonArray();
        for (int i = req.user.cardOrders.size() - 1; i >= 0; i--) {
            JsonObject o = req.user.cardOrders.get(i);
            if (status == 99 || cardStatus(req.state, o) == status) {
                records.add(cardRecord(req.state, o));
            }
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        return Answer.ok(data);
    }

    /**
     * {consignee, consigneeAddress, consigneeNum, productCount, productPrice (yuan)} → data: the new
     * unpaid order's number. The amount is computed here from the count and the card price.
     */
    static Answer saveCardOrder(Req req) {
        int count = req.num("productCount", 0);
        if (count <= 0) {
            return Answer.fail("10040", "请选择购买数量");
        }
        if (req.str("consignee").isEmpty() || req.str("consigneeAddress").isEmpty()) {
            return Answer.fail("10041", "请先添加收货地址");
        }
        JsonObject o = new JsonObject();
        String orderNo = "SC" + req.user.id + String.format("%03d", req.user.cardOrders.size() + 1);
        o.addProperty("orderNo", orderNo);
        o.addProperty("status", 0);
        o.addProperty("userId", req.user.id);
        o.addProperty("productCount", count);
        o.addProperty("productPrice", card(req.state).get("price").getAsLong());
        o.addProperty("payAmount", count * card(req.state).get("price").getAsLong());
        o.addProperty("consignee", req.str("consignee"));
        o.addProperty("consigneeAddress", req.str("consigneeAddress"));
        o.addProperty("consigneeNum", req.str("consigneeNum"));
        o.addProperty("createOrderTime", State.now());
        req.user.cardOrders.add(o);
        req.user.newUser = 1;
        return Answer.ok(orderNo);
    }

    /** {channel, orderNo} → {payInfo} for WeChat, while the order is unpaid and open. */
    static Answer payCardOrder(Req req) {
        JsonObject o = cardOrder(req.user, req.str("orderNo"));
        if (o == null) {
            return Answer.fail("10042", "订单不存在");
        }
        if (cardStatus(req.state, o) != 0) {
            return Answer.fail("10043", "订单已" + CARD_STATUS[cardStatus(req.state, o)].replace("已", "") + "，无需支付");
        }
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        o.addProperty("prepayId", prepayId);
        JsonObject pay = new JsonObject();
        pay.addProperty("appId", card(req.state).get("wxAppId").getAsString());
        pay.addProperty("partnerId", "1900000109");
        pay.addProperty("prepayId", prepayId);
        pay.addProperty("wxPackage", "Sign=WXPay");
        pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", Integer.toHexString((prepayId + o.get("payAmount")).hashCode()));
        JsonObject data = new JsonObject();
        data.add("payInfo", pay);
        return Answer.ok(data);
    }

    /** {orderNo} → the order's RecordsBean. */
    static Answer cardOrderInfo(Req req) {
        JsonObject o = cardOrder(req.user, req.str("orderNo"));
        if (o == null) {
            return Answer.fail("10042", "订单不存在");
        }
        return Answer.ok(cardRecord(req.state, o));
    }

    /**
     * The test hook for WeChat's payment notice: marks the user's unpaid card order orderNo paid
     * (to ship) and raises the user to member (roleType 1). False when no such unpaid order.
     */
    static boolean markPaid(State state, String orderNo) {
        for (State.User u : state.users()) {
            JsonObject o = cardOrder(u, orderNo);
            if (o != null && cardStatus(state, o) == 0) {
                o.addProperty("status", 2);
                o.addProperty("payTime", State.now());
                u.roleType = 1;
                return true;
            }
        }
        return false;
    }

    private static JsonObject cardOrder(State.User u, String orderNo) {
        for (JsonObject o : u.cardOrders) {
            if (o.get("orderNo").getAsString().equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    /** The stored status; an unpaid order past its minutes counts (and stays) cancelled. */
    private static int cardStatus(State state, JsonObject o) {
        int status = o.get("status").getAsInt();
        if (status == 0) {
            try {
                long created = new SimpleDateFormat(TIME).parse(o.get("createOrderTime").getAsString()).getTime();
                if (System.currentTimeMillis() - created >= card(state).get("payMinutes").getAsLong() * 60_000L) {
                    o.addProperty("status", 4);
                    return 4;
                }
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        return status;
    }

    private static JsonObject cardRecord(State state, JsonObject o) {
        JsonObject r = Data.without(o, "status");
        r.remove("prepayId");
        r.addProperty("orderStatus", CARD_STATUS[cardStatus(state, o)]);
        return r;
    }

    // ---- review cash-back -----------------------------------------------------------------

    /** {locOrderId} → RebateDetail: the order's three photo slots {imgId, location, status, imgUrl, imgMoney}. */
    static Answer rebateDetail(Req req) {
        JsonObject o = orderByLoc(req.user, req.str("locOrderId"));
        if (o == null) {
            return Answer.fail("10050", "订单不存在");
        }
        if (!o.get("showComment").getAsBoolean()) {
            return Answer.fail("10051", "该订单不参与好评返现");
        }
        JsonObject data = new JsonObject();
        data.addProperty("locOrderId", o.get("locOrderId").getAsLong());
        data.addProperty("userId", req.user.id);
        data.addProperty("validStatus", 1);
        data.add("imgMap", slots(o));
        return Answer.ok(data);
    }

    /**
     * {locOrderId, imageInfos [{id, url, location}]} → saves each given photo into its slot,
     * which goes under review (status 1); the order's commentStatus becomes 1 (reviewing). Photos
     * must be files this server stored.
     */
    static Answer rebateStart(Req req) {
        JsonObject o = orderByLoc(req.user, req.str("locOrderId"));
        if (o == null) {
            return Answer.fail("10050", "订单不存在");
        }
        JsonArray infos = req.body.has("imageInfos") ? req.body.getAsJsonArray("imageInfos") : new JsonArray();
        if (infos.size() == 0) {
            return Answer.fail("10052", "请先上传好评截图");
        }
        JsonObject slots = slots(o);
        for (JsonElement e : infos) {
            JsonObject info = e.getAsJsonObject();
            int location = info.get("location").getAsInt();
            String url = info.has("url") && !info.get("url").isJsonNull() ? info.get("url").getAsString() : "";
            if (location < 1 || location > 3) {
                return Answer.fail("10053", "图片位置不正确");
            }
            if (!req.state.files.containsKey(url.substring(url.lastIndexOf('/') + 1))) {
                return Answer.fail("10054", "图片未上传");
            }
            JsonObject slot = slots.getAsJsonObject(SLOTS[location - 1]);
            if (!url.equals(slot.has("imgUrl") ? slot.get("imgUrl").getAsString() : null)) {
                slot.addProperty("imgUrl", url);
                slot.addProperty("status", 1);
            }
        }
        o.addProperty("commentStatus", 1);
        return Answer.ok(null);
    }

    /** The order's slots, made on first use: imgMoney splits the order's commentRebate. */
    private static JsonObject slots(JsonObject o) {
        if (!o.has("commentSlots")) {
            JsonObject slots = new JsonObject();
            long total = o.has("commentRebate") ? o.get("commentRebate").getAsLong() : 0;
            for (int i = 0; i < 3; i++) {
                JsonObject s = new JsonObject();
                s.addProperty("imgId", o.get("locOrderId").getAsLong() * 10 + i + 1);
                s.addProperty("location", i + 1);
                s.addProperty("locOrderId", o.get("locOrderId").getAsLong());
                s.addProperty("orderSn", o.get("orderSn").getAsString());
                s.addProperty("productChannel", o.get("productChannel").getAsInt());
                s.addProperty("imgMoney", i < 2 ? total / 3 : total - 2 * (total / 3));
                s.addProperty("status", -1);
                slots.add(SLOTS[i], s);
            }
            o.add("commentSlots", slots);
        }
        return o.getAsJsonObject("commentSlots");
    }

    private static JsonObject orderByLoc(State.User u, String locOrderId) {
        for (JsonObject o : u.orders) {
            if (o.get("locOrderId").getAsString().equals(locOrderId)) {
                return o;
            }
        }
        return null;
    }

    /** Multipart "files" parts → [{url}] in part order; the files are kept and served under /files/. */
    static Answer upload(Req req) {
        List<byte[]> parts = req.multipartFiles();
        if (parts.isEmpty()) {
            return Answer.fail("10055", "没有上传的文件");
        }
        JsonArray data = new JsonArray();
        for (byte[] part : parts) {
            String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            req.state.files.put(name, part);
            JsonObject f = new JsonObject();
            f.addProperty("url", req.origin + "/files/" + name);
            data.add(f);
        }
        return Answer.ok(data);
    }

    /** Used by StubBackend to serve /files/NAME; null when unknown. */
    static byte[] file(State state, String path) {
        return state.files.get(path.substring("/files/".length()));
    }
}
