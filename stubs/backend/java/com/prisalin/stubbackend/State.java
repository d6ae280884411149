/*
 * Part of the stand-in for the app's backend, written for this project: the in-memory state the
 * answers are computed from (users by mobile, login tokens, SMS codes, per-user messages and
 * actions). StubBackend calls it under its own lock, one request at a time.
 *
 * SMS codes: the app never shows the code, so sendMsg prints it to stdout
 * ("[stub backend] SMS code for <mobile>: <code>") and StubBackend.smsCode(mobile) returns it;
 * only that code, within five minutes, logs in.
 */
package com.prisalin.stubbackend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class State {

    static final long SMS_VALID_MS = 5 * 60 * 1000L;

    /** One account; money in fen. */
    static final class User {
        long id;
        String mobile;
        String nickname;
        String picUrl = "/img/avatar.png";
        long balance;
        long totalIncome;
        long settledIncome;
        long points;
        int roleType = 1;
        /**
         * 0 = new user (UserInfo.isNewUser()), 1 once the user has ordered through the app (a
         * shopping-card order or a free-order claim; the seeded orders do not count).
         */
        int newUser;
        String createdAt;
        /** MD5 of the password the user set (account security), or null. */
        String passwordMd5;
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonObject> actions = new ArrayList<>();
        /** GOODS: promotion links taken {goodsId, day, url} (GoodsRoutes). */
        final List<JsonObject> promotionLinks = new ArrayList<>();
        /** GOODS: the Taobao relation id once the user bound Taobao (taobao/sid/bind), else "". */
        String relationId = "";
        /** GOODS: Taobao coupons bound {itemId, couponId, coupon} (taobao/coupon/bind). */
        final List<JsonObject> taobaoCoupons = new ArrayList<>();
        /** PUSH: the tasks the app reported done {taskId, taskName, at} (PushRoutes). */
        final List<JsonObject> taskReports = new ArrayList<>();
        /**
         * ORDER (and EARN, which computes earnings from them): the user's orders, with the fields of
         * com.umeng.biz_res_com.bean.OrderBeanV3.DataBean (productChannel, orderSn, payTime,
         * payAmount and selfRebate in fen, locOrderStatus, items ...) plus "incomeType"
         * (1 self-purchase, 2 share, 3 fans). Seeded from order.json "orders" for each new user.
         */
        final List<JsonObject> orders = new ArrayList<>();
        /** EARN: the mobiles of the users this user brought in (fans). */
        final List<String> fans = new ArrayList<>();
        /** MINE: withdrawals (oldest first), bank cards and delivery addresses (MineRoutes). */
        final List<JsonObject> withdrawals = new ArrayList<>();
        final List<JsonObject> bankCards = new ArrayList<>();
        final List<JsonObject> addresses = new ArrayList<>();
        /** EARN: what the backend knows of each fan, by mobile {nickname, createdAt (joined)}. */
        final Map<String, JsonObject> fanInfo = new HashMap<>();
        /** ORDER: shopping-card orders (OrderRoutes: orderNo, status, consignee ..., amounts in fen). */
        final List<JsonObject> cardOrders = new ArrayList<>();
        /**
         * MINE2 (Mine2Routes): shopping quota in fen, WeChat bound, the points/quota log
         * {orderId, createdAt, amount, typeName, kind 1 got / 2 spent, points or quota}, task completions by
         * "list:taskId:day", red-packet draws by day, activated card codes.
         */
        long cardQuota;
        boolean wechatBound;
        final List<JsonObject> pointLogs = new ArrayList<>();
        final Map<String, Integer> taskDone = new HashMap<>();
        final Map<String, Integer> drawsByDay = new HashMap<>();
        final List<String> cards = new ArrayList<>();
        /**
         * FREE (FreeRoutes): the free-order claims {pullCode, goodsId, startMs, pullTotal,
         * needPoint, consignee..., invitees [{mobile, nickname, picUrl, createdAt}], done}.
         */
        final List<JsonObject> freeClaims = new ArrayList<>();
        /** MORE: the feedback the user sent {content, createdAt} (MoreRoutes). */
        final List<JsonObject> feedbacks = new ArrayList<>();
    }

    private static final class Sms {
        String code;
        String sign;
        long sentAt;
    }

    final Data data;
    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, String> mobileByToken = new HashMap<>();
    private final Map<String, Sms> smsByMobile = new HashMap<>();
    /** Image captcha: when each code was sent, by mobile; image captchas by sign (code, and whether answered). */
    final Map<String, List<Long>> smsSentAt = new HashMap<>();
    final Map<String, String[]> captchaBySign = new LinkedHashMap<>();
    /** FREE: the owner of each free-order claim, by pullCode, oldest first. */
    final Map<String, User> freeClaimOwners = new LinkedHashMap<>();
    /** MINE2: shopping-card codes already activated (by any user). */
    final java.util.Set<String> activatedCards = new java.util.HashSet<>();
    /** PUSH: the push devices the app registered, by device token {deviceToken, hwDeviceToken, terminal, mobile, at}. */
    final Map<String, JsonObject> pushDevices = new LinkedHashMap<>();
    /** ORDER: uploaded files by name (OrderRoutes.upload, served under /files/). */
    final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001;
    private long nextMessageId = 1;
    /** MINE: the next id of a bank card or address. */
    long nextMineId = 1;

    /**
     * The newest app release the version check offers: versionName, versionCode,
     * minVersionCode (apps below it must update), title, content; from more.json "release".
     */
    JsonObject release;

    State(Data data) {
        this.data = data;
        this.release = data.obj("release").deepCopy();
    }

    User userByToken(String token) {
        String mobile = token == null ? null : mobileByToken.get(token);
        return mobile == null ? null : usersByMobile.get(mobile);
    }

    /** Makes a new six-digit code for mobile, prints it and returns the sign that goes with it. */
    String sendSms(String mobile) {
        Sms sms = new Sms();
        sms.code = String.format("%06d", random.nextInt(1_000_000));
        sms.sign = UUID.randomUUID().toString();
        sms.sentAt = System.currentTimeMillis();
        smsByMobile.put(mobile, sms);
        System.out.println("[stub backend] SMS code for " + mobile + ": " + sms.code);
        return sms.sign;
    }

    /** The mobile whose pending, still valid code is code and whose sign is sign; or null (code stays pending). */
    String smsMobile(String code, String sign) {
        for (Map.Entry<String, Sms> e : smsByMobile.entrySet()) {
            Sms sms = e.getValue();
            if (sms.sign.equals(sign) && sms.code.equals(code)
                    && System.currentTimeMillis() - sms.sentAt <= SMS_VALID_MS) {
                return e.getKey();
            }
        }
        return null;
    }

    /** Moves u (and its tokens) to newMobile. */
    void changeMobile(User u, String newMobile) {
        usersByMobile.remove(u.mobile);
        for (Map.Entry<String, String> e : mobileByToken.entrySet()) {
            if (e.getValue().equals(u.mobile)) {
                e.setValue(newMobile);
            }
        }
        u.mobile = newMobile;
        usersByMobile.put(newMobile, u);
    }

    /** Every user, in order of creation. */
    Iterable<User> users() {
        return usersByMobile.values();
    }

    boolean hasUser(String mobile) {
        return usersByMobile.containsKey(mobile);
    }

    String pendingCode(String mobile) {
        Sms sms = smsByMobile.get(mobile);
        return sms == null ? null : sms.code;
    }

    /**
     * True and the code used up when code is the one last sent to mobile, still valid, and sign
     * (when given) is the sign sendMsg returned with it.
     */
    boolean checkSms(String mobile, String code, String sign) {
        Sms sms = smsByMobile.get(mobile);
        if (sms == null || System.currentTimeMillis() - sms.sentAt > SMS_VALID_MS
                || !sms.code.equals(code) || (!sign.isEmpty() && !sms.sign.equals(sign))) {
            return false;
        }
        smsByMobile.remove(mobile);
        return true;
    }

    /** The user with this mobile, created (with the welcome points and message) if new. */
    User userForMobile(String mobile) {
        User u = usersByMobile.get(mobile);
        if (u == null) {
            u = new User();
            u.id = nextUserId++;
            u.mobile = mobile;
            u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
            JsonObject start = data.obj("newUser");
            u.points = start.get("points").getAsLong();
            u.balance = start.get("balance").getAsLong();
            u.createdAt = now();
            usersByMobile.put(mobile, u);
            addMessage(u, data.obj("welcomeMessage"));
            OrderRoutes.seed(this, u);
            EarnRoutes.seed(this, u);
            Mine2Routes.seed(this, u);
        }
        return u;
    }

    /** A new random token for u. */
    String login(User u) {
        String token = UUID.randomUUID().toString();
        mobileByToken.put(token, u.mobile);
        return token;
    }

    void endSessions(String mobile) {
        mobileByToken.values().removeIf(mobile::equals);
    }

    /** Ends the session of this token (logging out). */
    void endSession(String token) {
        mobileByToken.remove(token);
    }

    /** Adds an unread message; message holds messageType and the MessageDataBean fields. */
    void addMessage(User u, JsonObject message) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", String.valueOf(nextMessageId++));
        m.addProperty("messageType", message.get("messageType").getAsInt());
        m.addProperty("readStatus", 0);
        m.addProperty("createdAt", now());
        m.add("messageData", Data.without(message, "messageType"));
        u.messages.add(m);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
