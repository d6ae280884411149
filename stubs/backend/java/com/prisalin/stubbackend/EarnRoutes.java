/*
 * Part of the stand-in for the app's backend, written for this project: area EARN (make-money tab,
 * income details, fans). Everything is computed from the user's orders (u.orders, seeded by ORDER:
 * incomeType 1 self-purchase, 2 share, 3 fans; locOrderStatus 1 invalid, 2 and 3 waiting for the
 * rebate, any other settled) and fans (u.fans, seeded here from earn.json "earn").
 *
 * Money in fen. Income of a kind = the rebates of its valid orders; task income = one invite
 * reward per fan, on the day the fan joined. The balance (withdrawable) is credited at seeding with
 * the settled rebates and the task income; "waiting" is the rebates of orders not yet settled; so
 * total = waiting + credited.
 */
package com.prisalin.stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.prisalin.stubbackend.StubBackend.Answer;
import com.prisalin.stubbackend.StubBackend.Req;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class EarnRoutes {

    /** Income records per page of /earnings/revenue (the app sends no page size). */
    static final int REVENUE_PAGE = 10;

    static void register(Map<String, Routes.Route> m) {
        Routes.post(m, "/earnings/make-money", true, EarnRoutes::makeMoney);
        Routes.post(m, "/earnings/revenues", true, EarnRoutes::revenues);
        Routes.post(m, "/earnings/revenue", true, EarnRoutes::revenue);
        Routes.post(m, "/user/cash/withdraw/valid", true, EarnRoutes::withdrawValid);
        Routes.post(m, "/fans", true, EarnRoutes::fans);
        Routes.post(m, "/fans/promoter", true, EarnRoutes::promoter);
    }

    // ---- seeding (State.userForMobile, after the orders) ----------------------------------

    /**
     * A user nobody invited gets the fans of earn.json (mobile "19" + the last seven digits of the
     * user's mobile + a two-digit number); a user who is someone's fan gets none and takes the
     * nickname the inviter knows. Then the settled income is credited to the balance.
     */
    static void seed(State state, State.User u) {
        State.User inviter = promoterOf(state, u);
        if (inviter != null) {
            u.nickname = inviter.fanInfo.get(u.mobile).get("nickname").getAsString();
        } else {
            long now = System.currentTimeMillis();
            String tail = u.mobile.substring(Math.max(0, u.mobile.length() - 7));
            int i = 0;
            for (JsonElement e : state.data.obj("earn").getAsJsonArray("fans")) {
                JsonObject t = e.getAsJsonObject();
                String mobile = String.format("19%s%02d", tail, ++i);
                JsonObject f = new JsonObject();
                f.addProperty("nickname", t.get("nickname").getAsString());
                f.addProperty("createdAt", time(now - t.get("daysAgo").getAsLong() * 86_400_000L - i * 60_000L));
                u.fans.add(mobile);
                u.fanInfo.put(mobile, f);
            }
        }
        for (JsonObject o : u.orders) {
            if (settled(o)) {
                u.balance += o.get("selfRebate").getAsLong();
            }
        }
        for (JsonObject t : tasks(state, u, "")) {
            u.balance += t.get("rebate").getAsLong();
        }
    }

    // ---- make-money tab -------------------------------------------------------------------

    /** UserTotalIncomeInfo of the user. */
    static Answer makeMoney(Req req) {
        State.User u = req.user;
        String today = today();
        long total = 0, totalToday = 0, waiting = 0, waitingToday = 0, creditedToday = 0;
        long[] count = new long[4];
        long[] rebate = new long[4];
        long coupon = 0;
        for (JsonObject o : u.orders) {
            if (!valid(o)) {
                continue;
            }
            long r = o.get("selfRebate").getAsLong();
            boolean isToday = o.get("payTime").getAsString().startsWith(today);
            int type = o.get("incomeType").getAsInt();
            count[type]++;
            rebate[type] += r;
            if (type == 1 && o.has("coupon")) {
                coupon += o.get("coupon").getAsLong();
            }
            total += r;
            totalToday += isToday ? r : 0;
            if (settled(o)) {
                creditedToday += isToday ? r : 0;
            } else {
                waiting += r;
                waitingToday += isToday ? r : 0;
            }
        }
        for (JsonObject t : tasks(req.state, u, "")) {
            long r = t.get("rebate").getAsLong();
            total += r;
            if (t.get("day").getAsString().equals(today)) {
                totalToday += r;
                creditedToday += r;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalAmount", total);
        o.addProperty("totalAmountVarToday", totalToday);
        o.addProperty("settlementAmount", waiting);
        o.addProperty("settlementAmountVarToday", waitingToday);
        o.addProperty("withdrawableAmount", u.balance);
        o.addProperty("withdrawableAmountVarToday", creditedToday);
        o.addProperty("orderCount", count[1]);
        o.addProperty("coupon", coupon);
        o.addProperty("totalRebate", rebate[1]);
        o.addProperty("shareOrderCount", count[2]);
        o.addProperty("shareRebate", rebate[2]);
        o.addProperty("fansOrderCount", count[3]);
        o.addProperty("fansRebate", rebate[3]);
        return Answer.ok(o);
    }

    /**
     * TxValidBean data {withdrawable, msg}: a withdrawal needs at least the smallest amount of
     * /user/cash/withdraw/limit.
     */
    static Answer withdrawValid(Req req) {
        // the lowest preset amount; without presets any balance above zero
        JsonArray limits = req.state.data.arr("withdrawLimits");
        long min = limits.size() == 0 ? 1 : limits.get(0).getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("withdrawable", req.user.balance >= min);
        o.addProperty("msg", req.user.balance >= min ? "" : "满" + yuan(min) + "元可提现");
        return Answer.ok(o);
    }

    // ---- income details -------------------------------------------------------------------

    /** {revenue: "yyyy-MM" or "" for all} → UserAllIncomeResponse {selfRebate, shareRebate, fansRebate, taskRebate}. */
    static Answer revenues(Req req) {
        String month = req.str("revenue");
        long[] rebate = new long[4];
        for (JsonObject o : req.user.orders) {
            if (valid(o) && o.get("payTime").getAsString().startsWith(month)) {
                rebate[o.get("incomeType").getAsInt()] += o.get("selfRebate").getAsLong();
            }
        }
        long task = 0;
        for (JsonObject t : tasks(req.state, req.user, month)) {
            task += t.get("rebate").getAsLong();
        }
        JsonObject o = new JsonObject();
        o.addProperty("selfRebate", rebate[1]);
        o.addProperty("shareRebate", rebate[2]);
        o.addProperty("fansRebate", rebate[3]);
        o.addProperty("taskRebate", task);
        return Answer.ok(o);
    }

    /**
     * {pageNum, type (0 self, 4 share, 1 fans, 3 task), month ("yyyy-MM" or "")} → a page of
     * RebateData, newest first: per day for orders {day, orderCount, rebateValue, orderAmountValue},
     * per reward for tasks {day, subTypeDesc, rebateValue}; amounts in yuan.
     */
    static Answer revenue(Req req) {
        int type = req.num("type", 0);
        String month = req.str("month");
        List<JsonObject> rows = new ArrayList<>();
        if (type == 3) {
            for (JsonObject t : tasks(req.state, req.user, month)) {
                JsonObject r = new JsonObject();
                r.add("day", t.get("day"));
                r.add("subTypeDesc", t.get("desc"));
                r.addProperty("orderCount", 0);
                r.addProperty("rebateValue", yuan(t.get("rebate").getAsLong()));
                rows.add(r);
            }
        } else {
            int incomeType = type == 0 ? 1 : type == 4 ? 2 : 3;
            TreeMap<String, long[]> byDay = new TreeMap<>();
            for (JsonObject o : req.user.orders) {
                String payTime = o.get("payTime").getAsString();
                if (valid(o) && o.get("incomeType").getAsInt() == incomeType && payTime.startsWith(month)) {
                    long[] d = byDay.computeIfAbsent(payTime.substring(0, 10), k -> new long[3]);
                    d[0]++;
                    d[1] += o.get("selfRebate").getAsLong();
                    d[2] += o.get("payAmount").getAsLong();
                }
            }
            for (Map.Entry<String, long[]> e : byDay.descendingMap().entrySet()) {
                JsonObject r = new JsonObject();
                r.addProperty("day", e.getKey());
                r.addProperty("orderCount", e.getValue()[0]);
                r.addProperty("rebateValue", yuan(e.getValue()[1]));
                r.addProperty("orderAmountValue", yuan(e.getValue()[2]));
                rows.add(r);
            }
        }
        int from = Math.max(0, (req.num("pageNum", 1) - 1) * REVENUE_PAGE);
        JsonArray page = new JsonArray();
        for (int i = from; i < rows.size() && i < from + REVENUE_PAGE; i++) {
            page.add(rows.get(i));
        }
        return Answer.ok(page);
    }

    // ---- fans -----------------------------------------------------------------------------

    /**
     * {pageNum, pageSize} → FansBean data {fansCount, fansList {records}}: newest first; a fan's
     * fansDevoteAmount is the rebate of the fans orders credited to that fan (the user's fans
     * orders go to the fans in turn, oldest order to the newest fan).
     */
    static Answer fans(Req req) {
        State.User u = req.user;
        List<String> mobiles = new ArrayList<>(u.fans);
        mobiles.sort((a, b) -> u.fanInfo.get(b).get("createdAt").getAsString()
                .compareTo(u.fanInfo.get(a).get("createdAt").getAsString()));
        long[] devote = new long[mobiles.size()];
        int k = 0;
        for (int i = u.orders.size() - 1; i >= 0 && !mobiles.isEmpty(); i--) {
            JsonObject o = u.orders.get(i);
            if (valid(o) && o.get("incomeType").getAsInt() == 3) {
                devote[k++ % mobiles.size()] += o.get("selfRebate").getAsLong();
            }
        }
        int size = req.num("pageSize", 20);
        int from = Math.max(0, (req.num("pageNum", 1) - 1) * size);
        JsonArray records = new JsonArray();
        for (int i = from; i < mobiles.size() && i < from + size; i++) {
            String mobile = mobiles.get(i);
            JsonObject r = new JsonObject();
            r.add("nickname", u.fanInfo.get(mobile).get("nickname"));
            r.addProperty("mobile", masked(mobile));
            r.addProperty("picUrl", "/img/avatar.png");
            r.add("createdAt", u.fanInfo.get(mobile).get("createdAt"));
            r.addProperty("fansDevoteAmount", devote[i]);
            records.add(r);
        }
        JsonObject list = new JsonObject();
        list.add("records", records);
        JsonObject o = new JsonObject();
        o.addProperty("fansCount", mobiles.size());
        o.add("fansList", list);
        return Answer.ok(o);
    }

    /** PromoterBean data {mobile, nickname, picUrl} of the user who invited this one; data null when nobody did. */
    static Answer promoter(Req req) {
        State.User p = promoterOf(req.state, req.user);
        if (p == null) {
            return Answer.ok(null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("mobile", masked(p.mobile));
        o.addProperty("nickname", p.nickname);
        o.addProperty("picUrl", p.picUrl);
        return Answer.ok(o);
    }

    // ---- helpers --------------------------------------------------------------------------

    static State.User promoterOf(State state, State.User u) {
        for (State.User p : state.users()) {
            if (p != u && p.fans.contains(u.mobile)) {
                return p;
            }
        }
        return null;
    }

    /** The invite rewards of u whose day starts with month ("" all), newest first: {day, desc, rebate}. */
    static List<JsonObject> tasks(State state, State.User u, String month) {
        JsonObject earn = state.data.obj("earn");
        List<JsonObject> out = new ArrayList<>();
        for (String mobile : u.fans) {
            String day = u.fanInfo.get(mobile).get("createdAt").getAsString().substring(0, 10);
            if (day.startsWith(month)) {
                JsonObject t = new JsonObject();
                t.addProperty("day", day);
                t.add("desc", earn.get("inviteRewardDesc"));
                t.add("rebate", earn.get("inviteReward"));
                out.add(t);
            }
        }
        out.sort((a, b) -> b.get("day").getAsString().compareTo(a.get("day").getAsString()));
        return out;
    }

    static boolean valid(JsonObject o) {
        return o.get("locOrderStatus").getAsInt() != 1 && o.has("incomeType");
    }

    static boolean settled(JsonObject o) {
        int s = o.get("locOrderStatus").getAsInt();
        return valid(o) && s != 2 && s != 3;
    }

    /** Fen as the app writes yuan: 1500 "15", 1250 "12.5", 1234 "12.34", 0 "0". */
    static String yuan(long fen) {
        return fen <= 0 ? "0" : new BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    static String masked(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static String time(long when) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(when));
    }
}
