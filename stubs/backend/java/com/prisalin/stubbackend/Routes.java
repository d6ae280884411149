/*
 * Part of the stand-in for the app's backend, written for this project: the paths it serves, one
 * small handler per path. Field names follow the beans the app parses the answers into
 * (com.umeng.biz_res_com.bean.*, com.prisalin.biz_launcher.bean.*, me.goldze.mvvmhabit.*).
 *
 * To extend: add a line to all() — post(map, "/some/path", needsLogin, Routes::someHandler) —
 * and a static handler that reads the Req (body, user, state) and returns Answer.ok(data) or
 * Answer.fail(code, msg). Keep stateful things in State. An area with many paths keeps them in its
 * own class (e.g. SearchRoutes.register(m), called from all()) and its data in <area>.json.
 */
package com.prisalin.stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.prisalin.stubbackend.StubBackend.Answer;
import com.prisalin.stubbackend.StubBackend.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Routes {

    interface Handler {
        Answer handle(Req req);
    }

    static final class Route {
        final String method;
        final boolean needsLogin;
        final Handler handler;

        Route(String method, boolean needsLogin, Handler handler) {
            this.method = method;
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    static Map<String, Route> all() {
        Map<String, Route> m = new HashMap<>();
        // login
        post(m, "/userCenter/sendMsg", false, Routes::sendMsg);
        post(m, "/userCenter/sms/login", false, Routes::smsLogin);
        post(m, "/user/getUserDetail", true, Routes::userDetail);
        // start and main shell: user actions, the Home popup, clipboard search (the version check is in MoreRoutes)
        post(m, "/userCenter/addUserAction", true, Routes::addUserAction);
        post(m, "/homepage/popup/get", false, Routes::popup);
        post(m, "/clipboard/goods/search", false, Routes::clipboardSearch);
        // home and self-selection tabs
        post(m, "/homepage/get", false, Routes::homeConfig);
        post(m, "/home/tab", false, Routes::homeTabs);
        post(m, "/home/tab/goods", false, Routes::tabGoods);
        post(m, "/homepage/selfSelect/get", false, Routes::selfSelect);
        post(m, "/activity/get/discount/info", false, Routes::discountInfo);
        post(m, "/front/bestbuy/client/explosionSale", false, Routes::explosionSale);
        // make-money and mine tabs
        m.put("/market/config", new Route("GET", false, req -> Answer.ok(req.state.data.obj("sellConfig"))));
        post(m, "/userPoint/total", true, req -> Answer.ok(req.user.points));
        post(m, "/user/cash/withdraw/limit", true, req -> Answer.ok(req.state.data.arr("withdrawLimits")));
        post(m, "/userMessageCenter/unreadNum", true, Routes::unreadNum);
        post(m, "/userMessageCenter/read", true, Routes::readMessages);
        // areas with routes of their own (one line each)
        LoginRoutes.register(m);
        GoodsRoutes.register(m);
        MoreRoutes.register(m);
        MallRoutes.register(m);
        SearchRoutes.register(m);
        MineRoutes.register(m);
        PushRoutes.register(m);
        OrderRoutes.register(m);
        Mine2Routes.register(m);
        EarnRoutes.register(m);
        FreeRoutes.register(m);
        return m;
    }

    static void post(Map<String, Route> m, String path, boolean needsLogin, Handler h) {
        m.put(path, new Route("POST", needsLogin, h));
    }

    // ---- login ----------------------------------------------------------------------------

    /**
     * {mobile, smsModel, imgCode, imgCodeSign} → data: the sign to send back with the code; 10024
     * when the number needs the image captcha first.
     */
    static Answer sendMsg(Req req) {
        String mobile = req.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Answer.fail("10002", "请输入正确的手机号");
        }
        // A third code for one number within ten minutes needs an answered image captcha.
        if (LoginRoutes.recentSends(req.state, mobile) >= 2
                && !LoginRoutes.useCaptcha(req.state, req.str("imgCodeSign"), req.str("imgCode"))) {
            return Answer.fail("10024", "请先完成图形验证");
        }
        req.state.smsSentAt.computeIfAbsent(mobile, k -> new ArrayList<>()).add(System.currentTimeMillis());
        return Answer.ok(req.state.sendSms(mobile));
    }

    /** {mobile, code, sign} → data: the token; creates the user on first login. */
    static Answer smsLogin(Req req) {
        String mobile = req.str("mobile");
        if (!req.state.checkSms(mobile, req.str("code"), req.str("sign"))) {
            return Answer.fail("10003", "验证码错误");
        }
        State.User u = req.state.userForMobile(mobile);
        return Answer.ok(req.state.login(u));
    }

    /** UserInfoExRes.UserInfoExResBean (me.goldze.mvvmhabit...UserInfo fields). */
    static Answer userDetail(Req req) {
        State.User u = req.user;
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("mobile", u.mobile);
        o.addProperty("name", u.nickname);
        o.addProperty("nickname", u.nickname);
        o.addProperty("picUrl", u.picUrl);
        o.addProperty("gender", false);
        o.addProperty("birthDate", "");
        o.addProperty("balance", (double) u.balance);
        o.addProperty("totalAmount", String.valueOf(u.totalIncome));
        o.addProperty("roleType", u.roleType);
        o.addProperty("fansNum", 0);
        o.addProperty("promoterSignature", "");
        o.addProperty("showMyTutor", false);
        o.addProperty("isBingDingWeChat", u.wechatBound ? 1 : 0);
        o.addProperty("relationId", u.relationId);
        o.addProperty("newUser", u.newUser);
        o.addProperty("unreadMessageNum", unread(u, -1));
        o.addProperty("pddBind", false);
        o.addProperty("totalUserPoint", u.points);
        return Answer.ok(o);
    }

    // ---- start and main shell -------------------------------------------------------------

    /** {userId}: records that the user opened the app. */
    static Answer addUserAction(Req req) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", req.str("userId"));
        a.addProperty("at", State.now());
        req.user.actions.add(a);
        return Answer.ok(true);
    }

    /** GeneralActivityItemRes {activityPopup}: the popups of data.json (none by default). */
    static Answer popup(Req req) {
        JsonObject o = new JsonObject();
        o.add("activityPopup", req.state.data.arr("popups"));
        return Answer.ok(o);
    }

    /** {keyWord} → GoodsDetailBean of the goods whose id or name the text holds, else 20300. */
    static Answer clipboardSearch(Req req) {
        String text = req.str("keyWord");
        if (!text.isEmpty()) {
            for (JsonObject g : req.state.data.goods.values()) {
                if (text.contains(g.get("goodsId").getAsString()) || text.contains(g.get("goodsName").getAsString())) {
                    return Answer.ok(g);
                }
            }
        }
        return Answer.fail("20300", "未找到相关商品");
    }

    // ---- home and self-selection ----------------------------------------------------------

    /**
     * HomeAdsBean.DataBean {version, configList, taobaoConfig, newUserFreeRes}; the new-user
     * offer goes to guests and to users who have not ordered yet.
     */
    static Answer homeConfig(Req req) {
        Data d = req.state.data;
        JsonObject o = d.obj("home").deepCopy();
        JsonObject tb = d.obj("taobaoConfig");
        JsonObject taobao = Data.without(tb, "largeCouponGoods", "highCommissionGoods");
        taobao.add("largeCouponGoodsList", d.goodsByIds(tb.getAsJsonArray("largeCouponGoods")));
        taobao.add("highCommissionGoodsList", d.goodsByIds(tb.getAsJsonArray("highCommissionGoods")));
        o.add("taobaoConfig", taobao);
        JsonObject free = d.obj("newUserFree");
        if (free != null && (req.user == null || req.user.newUser == 0)) {
            JsonObject f = Data.without(free, "goods");
            JsonArray images = new JsonArray();
            for (JsonElement g : d.goodsByIds(free.getAsJsonArray("goods"))) {
                images.add(g.getAsJsonObject().get("goodsImageUrl"));
            }
            f.add("goodsImageUrls", images);
            o.add("newUserFreeRes", f);
        }
        return Answer.ok(o);
    }

    /** HotGoodsTitles data: [{text, type}]. */
    static Answer homeTabs(Req req) {
        JsonArray out = new JsonArray();
        int size = req.num("pageSize", 50);
        for (JsonElement t : req.state.data.arr("tabs")) {
            if (out.size() < size) {
                out.add(Data.without(t.getAsJsonObject(), "channels"));
            }
        }
        return Answer.ok(out);
    }

    /**
     * HotGoodsExRes.GoodsExResBean for a tab: {id} (home tabs), {tabId} (self-selection tabs) or
     * {activityId: self_select_hot_goods} (the self-selection hot goods); paged by pageNum and
     * pageSize.
     */
    static Answer tabGoods(Req req) {
        Data d = req.state.data;
        List<JsonObject> goods;
        String listId;
        if ("self_select_hot_goods".equals(req.str("activityId"))) {
            goods = list(d.goodsByIds(d.obj("selfSelect").getAsJsonArray("hotGoods")));
            listId = "self_select_hot_goods";
        } else {
            int id = req.body.has("tabId") ? req.num("tabId", 0) : req.num("id", 0);
            JsonObject tab = d.tab(id);
            goods = d.goodsOfChannels(tab == null ? null : tab.getAsJsonArray("channels"));
            listId = "tab-" + id;
        }
        return Answer.ok(page(goods, req.num("pageNum", 1), req.num("pageSize", 20), listId));
    }

    /** SelfSelectionInfoBean.DataBean. */
    static Answer selfSelect(Req req) {
        Data d = req.state.data;
        JsonObject self = d.obj("selfSelect");
        JsonObject o = new JsonObject();
        o.add("selfSelectPageImageUrl", self.get("selfSelectPageImageUrl"));
        JsonArray tabs = new JsonArray();
        for (JsonElement t : self.getAsJsonArray("bestSaleTabList")) {
            tabs.add(Data.without(t.getAsJsonObject(), "channels"));
        }
        o.add("bestSaleTabList", tabs);
        JsonArray hot = d.goodsByIds(self.getAsJsonArray("hotGoods"));
        for (JsonElement g : hot) {
            g.getAsJsonObject().add("selfSelectImageUrl", g.getAsJsonObject().get("goodsImageUrl"));
        }
        o.add("hotGoodsList", hot);
        o.add("selfSelectShopList", self.getAsJsonArray("selfSelectShopList"));
        return Answer.ok(o);
    }

    /** TaoLiJinConfig: the day's activity, its times of day from data.json put on today's date. */
    static Answer discountInfo(Req req) {
        JsonObject a = req.state.data.obj("discountActivity").deepCopy();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        for (String k : new String[]{"warmUpTime", "startTime", "endTime"}) {
            a.addProperty(k, today + " " + a.get(k).getAsString());
        }
        return Answer.ok(a);
    }

    /** HotGoodsExRes.GoodsExResBean of all goods ({type} 2: make-money, 3: guess-you-like). */
    static Answer explosionSale(Req req) {
        List<JsonObject> goods = req.state.data.goodsOfChannels(null);
        return Answer.ok(page(goods, req.num("pageNum", 1), req.num("pageSize", 20), "explosion-" + req.num("type", 0)));
    }

    // ---- make-money and mine --------------------------------------------------------------

    /** MessageCenterBean data: per message type, its unread count and latest message. */
    static Answer unreadNum(Req req) {
        Map<Integer, JsonObject> byType = new TreeMap<>();
        for (JsonObject m : req.user.messages) {
            int type = m.get("messageType").getAsInt();
            JsonObject t = new JsonObject();
            t.addProperty("messageType", type);
            t.addProperty("unreadNum", unread(req.user, type));
            t.add("messageTitle", m.getAsJsonObject("messageData").get("messageTitle"));
            t.add("createdAt", m.get("createdAt"));
            byType.put(type, t);
        }
        JsonArray out = new JsonArray();
        byType.values().forEach(out::add);
        return Answer.ok(out);
    }

    /** {cleanType 0: all; else messageId, messageType} → ReadMessageBean data: whether any was unread. */
    static Answer readMessages(Req req) {
        int clean = req.num("cleanType", 0);
        boolean changed = false;
        for (JsonObject m : req.user.messages) {
            if (clean == 0 || m.get("messageId").getAsString().equals(req.str("messageId"))
                    || (req.str("messageId").isEmpty() && m.get("messageType").getAsInt() == req.num("messageType", -1))) {
                changed |= m.get("readStatus").getAsInt() == 0;
                m.addProperty("readStatus", 1);
            }
        }
        return Answer.ok(changed);
    }

    // ---- helpers --------------------------------------------------------------------------

    /** Unread messages of u of one type (-1: all types). */
    static int unread(State.User u, int type) {
        int n = 0;
        for (JsonObject m : u.messages) {
            if (m.get("readStatus").getAsInt() == 0 && (type == -1 || m.get("messageType").getAsInt() == type)) {
                n++;
            }
        }
        return n;
    }

    /** HotGoodsExRes.GoodsExResBean {listId, totalCount, searchId, channel, goodsList}. */
    static JsonObject page(List<JsonObject> goods, int pageNum, int pageSize, String listId) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        JsonArray list = new JsonArray();
        for (int i = from; i < goods.size() && i < from + pageSize; i++) {
            list.add(goods.get(i).deepCopy());
        }
        JsonObject o = new JsonObject();
        o.addProperty("listId", listId);
        o.addProperty("totalCount", goods.size());
        o.addProperty("searchId", listId + "-" + pageNum);
        int channel = goods.isEmpty() ? 0 : goods.get(0).get("channel").getAsInt();
        for (JsonObject g : goods) {
            if (g.get("channel").getAsInt() != channel) {
                channel = 0; // goods of several channels
            }
        }
        o.addProperty("channel", channel);
        o.add("goodsList", list);
        return o;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }
}
