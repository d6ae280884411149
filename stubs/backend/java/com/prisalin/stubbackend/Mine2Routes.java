/*
 * Part of the stand-in for the app's backend, written for this project: area MINE2 (message centre,
 * account security's WeChat binding, points tasks and red packets, points/quota history, shopping
 * quota and card codes). Data in mine2.json; per-user state in State.User (messages, cardQuota,
 * wechatBound, pointLogs, taskDone, drawsByDay, cards). Field names follow the beans the app parses
 * into: MessageListBean, UserTaskInfo(s), ExtraUserTaskInfo, RedPckectResponse,
 * PromotCardManageBean, ActivityCardBean, UserInfo.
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

final class Mine2Routes {

    private Mine2Routes() {
    }

    static void register(Map<String, Routes.Route> m) {
        // messages (unreadNum and read stay in Routes)
        Routes.post(m, "/userMessageCenter/messageList", true, Mine2Routes::messageList);
        // WeChat binding
        Routes.post(m, "/user/bindUserWeChat", true, Mine2Routes::bindWeChat);
        Routes.post(m, "/user/unbindUserWeChat", true, Mine2Routes::unbindWeChat);
        // points and quota tasks; saveUserTaskInfo also keeps PUSH's report
        Routes.post(m, "/task/queryUserTaskInfoV2", true, Mine2Routes::pointTasks);
        Routes.post(m, "/task/queryUserTaskInfo", true, Mine2Routes::quotaTasks);
        Routes.post(m, "/task/saveUserTaskInfo", true, Mine2Routes::saveTask);
        // red packet, points/quota history, quota and cards
        Routes.post(m, "/userPoint/lottery", true, Mine2Routes::lottery);
        Routes.post(m, "/userPoint/logList", true, Mine2Routes::logList);
        Routes.post(m, "/shoppingCard/userCardQuota", true, Mine2Routes::cardQuota);
        Routes.post(m, "/shoppingCard/cardActive", true, Mine2Routes::cardActive);
    }

    /** A new user's messages (mine2.json "messages", oldest first) and starting quota. */
    static void seed(State state, State.User u) {
        JsonObject d = state.data.obj("mine2");
        for (JsonElement e : d.getAsJsonArray("messages")) {
            state.addMessage(u, e.getAsJsonObject());
        }
        u.cardQuota = d.get("startQuota").getAsLong();
    }

    /** {messageType, pageNum, pageSize} → MessageListBean.DataBean {records}: newest first. */
    static Answer messageList(Req req) {
        int type = req.num("messageType", 0);
        List<JsonObject> all = new ArrayList<>();
        for (int i = req.user.messages.size() - 1; i >= 0; i--) {
            JsonObject msg = req.user.messages.get(i);
            if (msg.get("messageType").getAsInt() == type) {
                all.add(msg);
            }
        }
        int pageNum = Math.max(1, req.num("pageNum", 1));
        int pageSize = Math.max(1, req.num("pageSize", 20));
        JsonArray records = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            records.add(all.get(i).deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", all.size());
        return Answer.ok(o);
    }

    /** {authorCode} → UserInfo with isBingDingWeChat 1; WeChat's code is needed. */
    static Answer bindWeChat(Req req) {
        if (req.str("authorCode").isEmpty()) {
            return Answer.fail("10002", "微信授权失败");
        }
        req.user.wechatBound = true;
        return Routes.userDetail(req);
    }

    static Answer unbindWeChat(Req req) {
        if (!req.user.wechatBound) {
            return Answer.fail("10002", "未绑定微信");
        }
        req.user.wechatBound = false;
        return Routes.userDetail(req);
    }

    /** UserTaskInfos {dailyTaskInfos, extraTaskInfos} of mine2.json "pointTasks", with today's progress. */
    static Answer pointTasks(Req req) {
        JsonObject tasks = req.state.data.obj("mine2").getAsJsonObject("pointTasks");
        JsonObject o = new JsonObject();
        o.add("dailyTaskInfos", withProgress(req.user, "points", tasks.getAsJsonArray("daily"), "totalTaskNum"));
        o.add("extraTaskInfos", withProgress(req.user, "points", tasks.getAsJsonArray("extra"), "restrictNum"));
        return Answer.ok(o);
    }

    /** List of UserTaskInfo of mine2.json "quotaTasks", with today's progress. */
    static Answer quotaTasks(Req req) {
        return Answer.ok(withProgress(req.user, "quota", req.state.data.obj("mine2").getAsJsonArray("quotaTasks"), "totalTaskNum"));
    }

    private static JsonArray withProgress(State.User u, String list, JsonArray tasks, String limitField) {
        JsonArray out = new JsonArray();
        for (JsonElement e : tasks) {
            JsonObject t = Data.without(e.getAsJsonObject(), "reward");
            int done = u.taskDone.getOrDefault(key(list, t.get("taskId").getAsString()), 0);
            t.addProperty("completedTaskNum", done);
            t.addProperty("taskStatus", done >= t.get(limitField).getAsInt() ? 1 : 0);
            out.add(t);
        }
        return out;
    }

    /**
     * SaveUserTaskInfo {taskId, taskName} → true when the task counted (reward added: points for a
     * points task, quota in fen for a quota task), false when it is done for today. A task is looked
     * up by id and name (both lists may use one id), else by id, points tasks first. The report is
     * also kept for PUSH (PushRoutes.saveTaskInfo).
     */
    static Answer saveTask(Req req) {
        Answer report = PushRoutes.saveTaskInfo(req);
        if (!"2000".equals(report.code)) {
            return report;
        }
        JsonObject d = req.state.data.obj("mine2");
        JsonArray[] lists = {d.getAsJsonObject("pointTasks").getAsJsonArray("daily"),
                d.getAsJsonObject("pointTasks").getAsJsonArray("extra"), d.getAsJsonArray("quotaTasks")};
        String taskId = req.str("taskId");
        JsonObject task = null;
        int in = -1;
        for (int pass = 0; pass < 2 && task == null; pass++) {
            for (int i = 0; i < lists.length && task == null; i++) {
                for (JsonElement e : lists[i]) {
                    JsonObject t = e.getAsJsonObject();
                    String name = t.has("taskName") ? t.get("taskName").getAsString() : t.get("title").getAsString();
                    if (t.get("taskId").getAsString().equals(taskId) && (pass == 1 || name.equals(req.str("taskName")))) {
                        task = t;
                        in = i;
                        break;
                    }
                }
            }
        }
        if (task == null) {
            return Answer.ok(false);
        }
        boolean quota = in == 2;
        String k = key(quota ? "quota" : "points", taskId);
        int done = req.user.taskDone.getOrDefault(k, 0);
        if (done >= task.get(in == 1 ? "restrictNum" : "totalTaskNum").getAsInt()) {
            return Answer.ok(false);
        }
        req.user.taskDone.put(k, done + 1);
        long reward = task.get("reward").getAsLong();
        String name = task.has("taskName") ? task.get("taskName").getAsString() : task.get("title").getAsString();
        if (quota) {
            req.user.cardQuota += reward;
            log(req.user, yuan(reward), name + "（额度，元）", 1, false);
        } else {
            req.user.points += reward;
            log(req.user, String.valueOf(reward), name, 1, true);
        }
        return Answer.ok(true);
    }

    /**
     * RedPckectResponse {amount, surplusNumber, surplusPoint, winning}: costs mine2.json
     * "lottery".cost points; 30086 too few points, 30087 no draws left today, 30088 closed. The
     * n-th draw of a day pays amounts[n % size] yuan (0 = no win) into the balance.
     */
    static Answer lottery(Req req) {
        JsonObject l = req.state.data.obj("mine2").getAsJsonObject("lottery");
        if (!l.get("open").getAsBoolean()) {
            return Answer.fail("30088", "活动太火爆了，明日再来～");
        }
        int cost = l.get("cost").getAsInt();
        int perDay = l.get("perDay").getAsInt();
        String day = State.now().substring(0, 10);
        int draws = req.user.drawsByDay.getOrDefault(day, 0);
        if (draws >= perDay) {
            return Answer.fail("30087", "当日次数已用光，请次日再来～");
        }
        if (req.user.points < cost) {
            return Answer.fail("30086", "积分不足");
        }
        req.user.drawsByDay.put(day, draws + 1);
        req.user.points -= cost;
        log(req.user, "-" + cost, "积分抢红包", 2, true);
        JsonArray amounts = l.getAsJsonArray("amounts");
        long fen = amounts.get(draws % amounts.size()).getAsLong();
        req.user.balance += fen;
        JsonObject o = new JsonObject();
        o.addProperty("amount", yuan(fen));
        o.addProperty("winning", fen > 0);
        o.addProperty("surplusNumber", perDay - draws - 1);
        o.addProperty("surplusPoint", req.user.points);
        return Answer.ok(o);
    }

    /**
     * {pageNum, pageSize, type 0 all / 1 got / 2 spent} → PromotCardManageBean.DataBean
     * {totalAmount: points got, useAmount: points now, list newest first}.
     */
    static Answer logList(Req req) {
        int type = req.num("type", 0);
        List<JsonObject> all = new ArrayList<>();
        long got = 0;
        for (int i = req.user.pointLogs.size() - 1; i >= 0; i--) {
            JsonObject e = req.user.pointLogs.get(i);
            int kind = e.get("kind").getAsInt();
            if (type == 0 || type == kind) {
                all.add(e);
            }
        }
        for (JsonObject e : req.user.pointLogs) {
            if (e.get("kind").getAsInt() == 1 && e.get("points").getAsBoolean()) {
                got += Long.parseLong(e.get("amount").getAsString());
            }
        }
        int pageNum = Math.max(1, req.num("pageNum", 1));
        int pageSize = Math.max(1, req.num("pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            list.add(Data.without(all.get(i), "kind", "points"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalAmount", got);
        o.addProperty("useAmount", req.user.points);
        o.add("list", list);
        return Answer.ok(o);
    }

    /**
     * {flag} (the quota tasks page) → data: the quota in fen as text; without flag (the quota
     * history's header) → PromotCardManageBean.DataBean {totalAmount: quota got, useAmount: quota now}, the
     * same here, as nothing spends quota.
     */
    static Answer cardQuota(Req req) {
        if (!req.str("flag").isEmpty()) {
            return Answer.ok(String.valueOf(req.user.cardQuota));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalAmount", req.user.cardQuota);
        o.addProperty("useAmount", req.user.cardQuota);
        return Answer.ok(o);
    }

    /**
     * {cardSecretKey} → ActivityCardBean data: the yuan added when activated (the app shows the
     * message), -1 unknown code, -2 card already bound, -3 this account already holds a card (the
     * app reads any other value up to 0 as a failure).
     */
    static Answer cardActive(Req req) {
        String code = req.str("cardSecretKey");
        JsonObject card = null;
        for (JsonElement e : req.state.data.obj("mine2").getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                card = e.getAsJsonObject();
            }
        }
        if (card == null) {
            return Answer.ok(-1);
        }
        String c = card.get("code").getAsString();
        if (req.state.activatedCards.contains(c)) {
            return Answer.ok(-2);
        }
        if (!req.user.cards.isEmpty()) {
            return Answer.ok(-3);
        }
        req.state.activatedCards.add(c);
        req.user.cards.add(c);
        long fen = card.get("amount").getAsLong();
        req.user.cardQuota += fen;
        log(req.user, yuan(fen), "激活购物卡（额度，元）", 1, false);
        return Answer.ok(fen / 100, "恭喜你获得" + fen / 100 + "元额度");
    }

    /** A log entry; amount without "+" (the app adds it), points or quota in yuan. */
    private static void log(State.User u, String amount, String typeName, int kind, boolean points) {
        JsonObject e = new JsonObject();
        e.addProperty("orderId", String.valueOf(u.pointLogs.size() + 1));
        e.addProperty("createdAt", State.now());
        e.addProperty("amount", amount);
        e.addProperty("typeName", typeName);
        e.addProperty("kind", kind);
        e.addProperty("points", points);
        u.pointLogs.add(e);
    }

    private static String key(String list, String taskId) {
        return list + ":" + taskId + ":" + State.now().substring(0, 10);
    }

    private static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }
}
