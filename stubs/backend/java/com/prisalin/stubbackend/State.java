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
        /** 0 = new user (UserInfo.isNewUser()), 1 once the user has ordered. */
        int newUser;
        String createdAt;
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonObject> actions = new ArrayList<>();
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
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001;
    private long nextMessageId = 1;

    State(Data data) {
        this.data = data;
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
        }
        return u;
    }

    /** A new random token for u. */
    String login(User u) {
        String token = UUID.randomUUID().toString();
        mobileByToken.put(token, u.mobile);
        return token;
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
