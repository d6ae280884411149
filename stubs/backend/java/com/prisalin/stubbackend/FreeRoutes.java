/*
 * Part of the stand-in for the app's backend, written for this project: the FREE area's paths
 * (the free-order activity: its info and tabs, the free goods of a tab, claiming a goods with an
 * address and points, the invite progress of a claim and its mini-program QR code, the user's
 * claims in progress and finished). Field names follow the app's beans:
 * com.umeng.biz_res_com.bean.commonservice.response.ActivityInfo / HorizonTabInfo,
 * ...promotionnewuser.response.FreeGoodsListResponse.RecordsBean / FreeingGoodsBean,
 * SaveUserPullBean.DataBean, FreeOrderPullDetailBean.DataBean, MineFreeOrderList...RecordsBean,
 * InviteShareQrCodeBean (data: Base64 PNG).
 *
 * Data: free.json "freeActivity" (the activity's images and status, how long a claim may gather
 * its invites, how many claims may be open at once, the tabs and the goods with the points they
 * need, the invites they need and their stock). State: each user's claims (State.User.freeClaims)
 * and their owners by pullCode (State.freeClaimOwners).
 *
 * A claim (activityStatus in the app's words): 0 gathering invites, 1 expired (its time ran out
 * first), 2 free (as many new users joined as the goods needs). New users join a claim through
 * WeChat's mini program, outside the app: StubBackend.joinFreeInvite is that join;
 * StubBackend.expireFreeInvite lets a claim's time run out.
 */
package com.prisalin.stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.prisalin.stubbackend.StubBackend.Answer;
import com.prisalin.stubbackend.StubBackend.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class FreeRoutes {

    private FreeRoutes() {
    }

    static void register(Map<String, Routes.Route> m) {
        Routes.post(m, "/activity/info", false, FreeRoutes::activityInfo);
        Routes.post(m, "/home/h5/tab", false, FreeRoutes::tabs);
        Routes.post(m, "/activity/pullUser/queryGoodsList", false, FreeRoutes::goodsList);
        Routes.post(m, "/activityPullUser/queryUserPullList", true, FreeRoutes::pullList);
        Routes.post(m, "/activityPullUser/saveUserPullV2", true, FreeRoutes::savePull);
        Routes.post(m, "/activity/pullUser/queryUserPullDetail", true, FreeRoutes::pullDetail);
        Routes.post(m, "/activityPullUser/queryFreeChargeList", true, FreeRoutes::freeChargeList);
        Routes.post(m, "/wxSmallProcess/getWxQrCodeUnlimit", true, FreeRoutes::qrCode);
    }

    /** {activityId} → ActivityInfo {activityMainUrl, activityRuleUrl, helpingHandUrl, launchActivitiesUrl, activityStatus}. */
    static Answer activityInfo(Req req) {
        JsonObject a = activity(req);
        if (a == null) {
            return Answer.fail("30089", "活动不存在");
        }
        return Answer.ok(Data.without(a, "claimHours", "maxOpenClaims", "tabs", "goods"));
    }

    /** {activityId} → [HorizonTabInfo {tabId, tabName}]. */
    static Answer tabs(Req req) {
        JsonObject a = activity(req);
        if (a == null) {
            return Answer.fail("30089", "活动不存在");
        }
        return Answer.ok(a.getAsJsonArray("tabs"));
    }

    /**
     * {activityId, tabId, tabName} → {records: [RecordsBean]}: the tab's goods; salesTip counts the
     * claims made so far on top of the goods' own figure.
     */
    static Answer goodsList(Req req) {
        JsonObject a = activity(req);
        if (a == null) {
            return Answer.fail("30089", "活动不存在");
        }
        int tabId = req.num("tabId", 0);
        JsonArray records = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("tabId").getAsInt() == tabId) {
                JsonObject r = Data.without(g, "tabId", "pullTotal", "stock");
                r.addProperty("salesTip", String.valueOf(Long.parseLong(g.get("salesTip").getAsString()) + claimsOf(req.state, g)));
                records.add(r);
            }
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        return Answer.ok(o);
    }

    /** {activityId, pageSize} → {records: [FreeingGoodsBean]}: the user's claims still gathering invites, newest first. */
    static Answer pullList(Req req) {
        JsonArray records = new JsonArray();
        int pageSize = Math.max(1, req.num("pageSize", 20));
        for (int i = req.user.freeClaims.size() - 1; i >= 0 && records.size() < pageSize; i--) {
            JsonObject c = req.user.freeClaims.get(i);
            if (status(req.state, c) == 0) {
                JsonObject g = goods(req.state, c.get("goodsId").getAsString());
                JsonObject r = new JsonObject();
                r.addProperty("pullCode", c.get("pullCode").getAsString());
                r.addProperty("activityId", req.str("activityId"));
                r.addProperty("goodsId", g.get("goodsId").getAsString());
                r.addProperty("goodsName", g.get("goodsTitle").getAsString());
                r.add("goodsImageUrl", g.get("goodsPromotionImageUrl"));
                r.addProperty("pullTotal", c.get("pullTotal").getAsInt());
                r.addProperty("alreadyPullNumber", c.getAsJsonArray("invitees").size());
                r.addProperty("remainingTime", remaining(req.state, c));
                records.add(r);
            }
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        return Answer.ok(o);
    }

    /**
     * {activityId, goodsId, consigneeName, consigneeMobile, consigneeAddress, province, city,
     * country, address, ...} → SaveUserPullBean.DataBean {pullCode, deductionPoint}: the claim,
     * paid with the goods' points. Refused: 30089 the activity is over or unknown, 30095 no such
     * goods in it, 30094 no address, 30091 none left, 30092 this goods is already being claimed,
     * 30093 too many claims open, 30090 too few points.
     */
    static Answer savePull(Req req) {
        JsonObject a = activity(req);
        if (a == null || a.get("activityStatus").getAsInt() != 0) {
            return Answer.fail("30089", "活动已结束，去看看其他活动吧");
        }
        JsonObject g = goods(req.state, req.str("goodsId"));
        if (g == null) {
            return Answer.fail("30095", "该商品不在免单活动中");
        }
        if (req.str("consigneeName").isEmpty() || req.str("consigneeMobile").isEmpty() || req.str("address").isEmpty()) {
            return Answer.fail("30094", "请填写收货地址");
        }
        if (claimsOf(req.state, g) >= g.get("stock").getAsInt()) {
            return Answer.fail("30091", "该商品已被抢光了，看看其他商品吧");
        }
        int open = 0;
        for (JsonObject c : req.user.freeClaims) {
            if (status(req.state, c) == 0) {
                open++;
                if (c.get("goodsId").getAsString().equals(g.get("goodsId").getAsString())) {
                    return Answer.fail("30092", "该商品正在邀请中，快去邀请好友吧");
                }
            }
        }
        int maxOpen = a.get("maxOpenClaims").getAsInt();
        if (open >= maxOpen) {
            return Answer.fail("30093", "最多同时发起" + maxOpen + "个免单");
        }
        int needPoint = g.get("needPoint").getAsInt();
        if (req.user.points < needPoint) {
            return Answer.fail("30090", "积分不足，该商品需" + needPoint + "积分，做任务可赚积分");
        }
        req.user.points -= needPoint;
        JsonObject log = new JsonObject();
        log.addProperty("orderId", String.valueOf(req.user.pointLogs.size() + 1));
        log.addProperty("createdAt", State.now());
        log.addProperty("amount", "-" + needPoint);
        log.addProperty("typeName", "免单活动");
        log.addProperty("kind", 2);
        req.user.pointLogs.add(log);

        JsonObject c = new JsonObject();
        String pullCode = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        c.addProperty("pullCode", pullCode);
        c.addProperty("goodsId", g.get("goodsId").getAsString());
        c.addProperty("startMs", System.currentTimeMillis());
        c.addProperty("startTime", State.now());
        c.addProperty("pullTotal", g.get("pullTotal").getAsInt());
        c.addProperty("needPoint", needPoint);
        for (String k : new String[] {"consigneeName", "consigneeMobile", "consigneeAddress", "province", "city", "country", "address"}) {
            c.addProperty(k, req.str(k));
        }
        c.add("invitees", new JsonArray());
        c.addProperty("done", false);
        req.user.freeClaims.add(c);
        req.user.newUser = 1;
        req.state.freeClaimOwners.put(pullCode, req.user);
        JsonObject o = new JsonObject();
        o.addProperty("pullCode", pullCode);
        o.addProperty("deductionPoint", needPoint);
        return Answer.ok(o);
    }

    /**
     * {pullCode, pageNum, pageSize} → FreeOrderPullDetailBean.DataBean: the claim's goods image,
     * remaining time (ms), invites needed and joined, the joined users paged (userPullInfos), and
     * the latest free claims of everyone for the marquee (userPullRecords).
     */
    static Answer pullDetail(Req req) {
        JsonObject c = claim(req.state, req.str("pullCode"));
        if (c == null) {
            return Answer.fail("30096", "邀请不存在");
        }
        JsonObject g = goods(req.state, c.get("goodsId").getAsString());
        JsonArray invitees = c.getAsJsonArray("invitees");
        int pageNum = Math.max(1, req.num("pageNum", 1));
        int pageSize = Math.max(1, req.num("pageSize", 20));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < invitees.size() && i < pageNum * pageSize; i++) {
            page.add(Data.without(invitees.get(i).getAsJsonObject(), "mobile"));
        }
        JsonObject infos = new JsonObject();
        infos.add("records", page);
        JsonArray freed = new JsonArray();
        for (Map.Entry<String, State.User> e : req.state.freeClaimOwners.entrySet()) {
            JsonObject other = claim(req.state, e.getKey());
            if (status(req.state, other) == 2) {
                JsonObject r = new JsonObject();
                r.addProperty("goodsName", goods(req.state, other.get("goodsId").getAsString()).get("goodsTitle").getAsString());
                r.addProperty("nickname", e.getValue().nickname);
                r.addProperty("picUrl", e.getValue().picUrl);
                freed.add(r);
            }
        }
        JsonObject o = new JsonObject();
        o.add("goodsImageUrl", g.get("goodsPromotionImageUrl"));
        o.addProperty("remainingTime", status(req.state, c) == 0 ? remaining(req.state, c) : 0);
        o.addProperty("pullTotal", c.get("pullTotal").getAsInt());
        o.addProperty("alreadyPullNumber", invitees.size());
        o.add("userPullInfos", infos);
        o.add("userPullRecords", freed);
        return Answer.ok(o);
    }

    /**
     * {activityStatus 0 the finished claims / 1 the expired ones, pageNum, pageSize} →
     * {records: [{goodsImageUrl, goodsTitle, activityStatus, startTime, pullTotal, alreadyPullNumber, ...}]}, newest first.
     */
    static Answer freeChargeList(Req req) {
        boolean expired = req.num("activityStatus", 0) == 1;
        List<JsonObject> all = new ArrayList<>();
        for (int i = req.user.freeClaims.size() - 1; i >= 0; i--) {
            JsonObject c = req.user.freeClaims.get(i);
            int status = status(req.state, c);
            if (expired ? status == 1 : status == 2) {
                JsonObject g = goods(req.state, c.get("goodsId").getAsString());
                JsonObject r = new JsonObject();
                r.add("goodsImageUrl", g.get("goodsPromotionImageUrl"));
                r.add("goodsTitle", g.get("goodsTitle"));
                r.addProperty("activityStatus", status);
                r.add("startTime", c.get("startTime"));
                r.add("pullTotal", c.get("pullTotal"));
                r.addProperty("alreadyPullNumber", c.getAsJsonArray("invitees").size());
                all.add(r);
            }
        }
        int pageNum = Math.max(1, req.num("pageNum", 1));
        int pageSize = Math.max(1, req.num("pageSize", 20));
        JsonArray records = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            records.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        return Answer.ok(o);
    }

    /** {page, scene "code=<pullCode>", width} → the mini program's QR code for one of the user's claims (GoodsRoutes draws it). */
    static Answer qrCode(Req req) {
        String scene = req.str("scene");
        String pullCode = scene.startsWith("code=") ? scene.substring(5) : "";
        if (req.state.freeClaimOwners.get(pullCode) != req.user) {
            return Answer.fail("30096", "邀请不存在");
        }
        return GoodsRoutes.posterQrCode(req);
    }

    // ---- hooks for what happens outside the app --------------------------------------------

    /**
     * A new user (mobile not yet known) joins the claim pullCode through the mini program; the
     * claim is free once enough have joined. False when the claim is unknown or not gathering
     * invites, or the mobile already has an account.
     */
    static boolean join(State state, String pullCode, String mobile) {
        JsonObject c = claim(state, pullCode);
        if (c == null || status(state, c) != 0 || state.hasUser(mobile)) {
            return false;
        }
        State.User u = state.userForMobile(mobile);
        JsonObject i = new JsonObject();
        i.addProperty("mobile", mobile);
        i.addProperty("nickname", u.nickname);
        i.addProperty("picUrl", u.picUrl);
        i.addProperty("createdAt", State.now());
        JsonArray invitees = c.getAsJsonArray("invitees");
        invitees.add(i);
        if (invitees.size() >= c.get("pullTotal").getAsInt()) {
            c.addProperty("done", true);
        }
        return true;
    }

    /** The claim pullCode's time runs out (it expires unless already free); false when unknown. */
    static boolean expire(State state, String pullCode) {
        JsonObject c = claim(state, pullCode);
        if (c == null) {
            return false;
        }
        c.addProperty("startMs", c.get("startMs").getAsLong() - duration(state));
        return true;
    }

    /** The pullCodes of the user's claims, oldest first. */
    static List<String> pullCodes(State state, String mobile) {
        List<String> codes = new ArrayList<>();
        if (state.hasUser(mobile)) {
            for (JsonObject c : state.userForMobile(mobile).freeClaims) {
                codes.add(c.get("pullCode").getAsString());
            }
        }
        return codes;
    }

    // ---- helpers ------------------------------------------------------------------------

    private static JsonObject activity(Req req) {
        JsonObject a = req.state.data.obj("freeActivity");
        return a != null && a.get("activityId").getAsString().equals(req.str("activityId")) ? a : null;
    }

    private static JsonObject goods(State state, String goodsId) {
        for (JsonElement e : state.data.obj("freeActivity").getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject claim(State state, String pullCode) {
        State.User owner = state.freeClaimOwners.get(pullCode);
        if (owner != null) {
            for (JsonObject c : owner.freeClaims) {
                if (c.get("pullCode").getAsString().equals(pullCode)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Claims made on the goods by all users. */
    private static int claimsOf(State state, JsonObject g) {
        int n = 0;
        for (String code : state.freeClaimOwners.keySet()) {
            if (claim(state, code).get("goodsId").getAsString().equals(g.get("goodsId").getAsString())) {
                n++;
            }
        }
        return n;
    }

    private static long duration(State state) {
        return state.data.obj("freeActivity").get("claimHours").getAsLong() * 3600_000L;
    }

    private static long remaining(State state, JsonObject c) {
        return Math.max(0, c.get("startMs").getAsLong() + duration(state) - System.currentTimeMillis());
    }

    /** 0 gathering invites, 1 expired, 2 free. */
    private static int status(State state, JsonObject c) {
        if (c.get("done").getAsBoolean()) {
            return 2;
        }
        return remaining(state, c) > 0 ? 0 : 1;
    }
}
