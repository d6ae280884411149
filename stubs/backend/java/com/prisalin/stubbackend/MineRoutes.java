/*
 * Part of the stand-in for the app's backend, written for this project: the MINE area's paths
 * for the user's balance and withdrawals, bank cards and delivery addresses. Field names follow
 * the beans the app parses into (com.umeng.biz_mine.bean.IncomeListBean, UserBankCardInfoBean,
 * SupportBankBean, CashBean, com.umeng.biz_res_com.bean.TxValidBean, UserAddressExRes). Money in fen.
 *
 * A withdrawal is checked against the balance and the lowest preset amount of
 * /user/cash/withdraw/limit ("withdrawLimits"; that path and /user/cash/withdraw/valid are EARN's);
 * it takes the amount off the balance
 * at once and is listed as under review. Bank-card SMS codes go out like login codes
 * (State.sendSms: printed, StubBackend.smsCode(phone)); the app checks the code through
 * /verify/verifyCode (LoginRoutes) before it binds. A card's bank comes from its number's first
 * digits (mine.json "supportBanks": name, orgCode, bins).
 */
package com.prisalin.stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.prisalin.stubbackend.StubBackend.Answer;
import com.prisalin.stubbackend.StubBackend.Req;

import java.util.List;
import java.util.Map;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(Map<String, Routes.Route> m) {
        // balance and withdrawals
        Routes.post(m, "/user/cash/withdraw/list", true, MineRoutes::withdrawList);
        Routes.post(m, "/user/cash/withdraw", true, MineRoutes::withdraw);
        Routes.post(m, "/user/cash/view", true, MineRoutes::cashView);
        // bank cards
        Routes.post(m, "/bankCard/getSupportBankInfo", true, MineRoutes::supportBanks);
        Routes.post(m, "/bankCard/queryUserBankCardInfo", true, req -> Answer.ok(req.user.bankCards));
        Routes.post(m, "/bankCard/sendBindBankCardMsg", true, MineRoutes::sendCardSms);
        Routes.post(m, "/bankCard/bindBankCard", true, MineRoutes::bindCard);
        Routes.post(m, "/bankCard/unBindBankCard", true, MineRoutes::unbindCard);
        // addresses
        Routes.post(m, "/consignee/getListByUserId", true, req -> Answer.ok(req.user.addresses));
        Routes.post(m, "/consignee/add", true, MineRoutes::addAddress);
        Routes.post(m, "/consignee/edit", true, MineRoutes::editAddress);
        Routes.post(m, "/consignee/delete", true, MineRoutes::deleteAddress);
    }

    // ---- balance and withdrawals ----------------------------------------------------------

    /** {pageNum, pageSize} → IncomeListBean.DataBean {balance, userWithdrawLogRes {records}}, newest first. */
    static Answer withdrawList(Req req) {
        List<JsonObject> all = req.user.withdrawals;
        int size = req.num("pageSize", 20);
        int from = Math.max(0, (req.num("pageNum", 1) - 1) * size);
        JsonArray records = new JsonArray();
        for (int i = all.size() - 1 - from; i >= 0 && records.size() < size; i--) {
            records.add(all.get(i));
        }
        JsonObject log = new JsonObject();
        log.add("records", records);
        JsonObject o = new JsonObject();
        o.addProperty("balance", req.user.balance);
        o.add("userWithdrawLogRes", log);
        return Answer.ok(o);
    }

    /** {bankCardId, withdrawAmount} → true; the amount leaves the balance and a record under review is added. */
    static Answer withdraw(Req req) {
        State.User u = req.user;
        JsonObject card = byId(u.bankCards, req.num("bankCardId", -1));
        long amount = req.num("withdrawAmount", 0);
        if (card == null) {
            return Answer.fail("30301", "请先绑定银行卡");
        }
        if (amount <= 0) {
            return Answer.fail("30302", "提现金额不能为空");
        }
        if (amount > u.balance) {
            return Answer.fail("30303", "提现金额大于可提现金额");
        }
        if (amount < lowestLimit(req)) {
            return Answer.fail("30304", "最低提现金额为" + yuan(lowestLimit(req)) + "元");
        }
        u.balance -= amount;
        JsonObject w = new JsonObject();
        w.addProperty("createdAt", State.now());
        w.addProperty("withdrawAmount", String.valueOf(amount));
        w.addProperty("cardNum", card.get("bankName").getAsString() + "(" + last4(card.get("acctNo").getAsString()) + ")");
        w.addProperty("withdrawStatus", 1);
        w.addProperty("withdrawStatusDesc", "审核中");
        u.withdrawals.add(w);
        return Answer.ok(true);
    }

    /** CashBean data {balance}. */
    static Answer cashView(Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("balance", req.user.balance);
        return Answer.ok(o);
    }

    private static long lowestLimit(Req req) {
        long min = 0;
        JsonArray limits = req.state.data.arr("withdrawLimits");
        if (limits != null && limits.size() > 0) {
            min = limits.get(0).getAsLong();
        }
        return min;
    }

    // ---- bank cards -----------------------------------------------------------------------

    /** The names of the banks cards can be bound from. */
    static Answer supportBanks(Req req) {
        JsonArray names = new JsonArray();
        for (JsonElement b : req.state.data.arr("supportBanks")) {
            names.add(b.getAsJsonObject().get("name"));
        }
        return Answer.ok(names);
    }

    /** {mobile} → the sign of the code sent to it. */
    static Answer sendCardSms(Req req) {
        String mobile = req.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Answer.fail("10002", "请输入正确的手机号");
        }
        return Answer.ok(req.state.sendSms(mobile));
    }

    /** {acctNo, certNo, name, phone, verifyCode, sign} → true; the card is added to the user's cards. */
    static Answer bindCard(Req req) {
        String acctNo = req.str("acctNo").replace(" ", "");
        if (!req.state.checkSms(req.str("phone"), req.str("verifyCode"), req.str("sign"))) {
            return Answer.fail("10003", "验证码错误");
        }
        if (!req.str("certNo").matches("\\d{17}[\\dXx]")) {
            return Answer.fail("30311", "身份证号不正确");
        }
        JsonObject bank = bankOf(req, acctNo);
        if (bank == null || !acctNo.matches("\\d{16,19}")) {
            return Answer.fail("30312", "暂不支持该银行卡");
        }
        for (JsonObject c : req.user.bankCards) {
            if (c.get("fullNo").getAsString().equals(acctNo)) {
                return Answer.fail("30313", "该银行卡已绑定");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", req.state.nextMineId++);
        card.addProperty("acctNo", acctNo.substring(0, 4) + " **** **** " + last4(acctNo));
        card.addProperty("orgCode", bank.get("orgCode").getAsString());
        card.addProperty("bankName", bank.get("name").getAsString());
        card.addProperty("fullNo", acctNo);
        req.user.bankCards.add(card);
        return Answer.ok(true);
    }

    /** {id} → true; the card is removed. */
    static Answer unbindCard(Req req) {
        JsonObject card = byId(req.user.bankCards, req.num("id", -1));
        if (card == null) {
            return Answer.fail("30314", "银行卡不存在");
        }
        req.user.bankCards.remove(card);
        return Answer.ok(true);
    }

    private static JsonObject bankOf(Req req, String acctNo) {
        for (JsonElement b : req.state.data.arr("supportBanks")) {
            for (JsonElement bin : b.getAsJsonObject().getAsJsonArray("bins")) {
                if (acctNo.startsWith(bin.getAsString())) {
                    return b.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- addresses ------------------------------------------------------------------------

    /** {name, mobile, province, city, country, address, defaultFlag} → true; the first address is the default. */
    static Answer addAddress(Req req) {
        Answer bad = checkAddress(req);
        if (bad != null) {
            return bad;
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", req.state.nextMineId++);
        fill(req, a);
        if (req.user.addresses.isEmpty()) {
            a.addProperty("defaultFlag", true);
        }
        req.user.addresses.add(a);
        keepOneDefault(req.user.addresses, a);
        return Answer.ok(true);
    }

    /** {id, name, mobile, province, city, country, address, defaultFlag} → true. */
    static Answer editAddress(Req req) {
        JsonObject a = byId(req.user.addresses, req.num("id", -1));
        if (a == null) {
            return Answer.fail("30321", "地址不存在");
        }
        Answer bad = checkAddress(req);
        if (bad != null) {
            return bad;
        }
        fill(req, a);
        keepOneDefault(req.user.addresses, a);
        return Answer.ok(true);
    }

    /** {id} → true. */
    static Answer deleteAddress(Req req) {
        JsonObject a = byId(req.user.addresses, req.num("id", -1));
        if (a == null) {
            return Answer.fail("30321", "地址不存在");
        }
        req.user.addresses.remove(a);
        return Answer.ok(true);
    }

    private static Answer checkAddress(Req req) {
        if (req.str("name").isEmpty()) {
            return Answer.fail("30322", "请填写收货人姓名");
        }
        if (!req.str("mobile").matches("1\\d{10}")) {
            return Answer.fail("30323", "请输入正确手机号码");
        }
        if (req.str("province").isEmpty() || req.str("address").isEmpty()) {
            return Answer.fail("30324", "请填写完整地址");
        }
        return null;
    }

    private static void fill(Req req, JsonObject a) {
        for (String k : new String[]{"name", "mobile", "province", "city", "country", "address"}) {
            a.addProperty(k, req.str(k));
        }
        a.addProperty("defaultFlag", "true".equals(req.str("defaultFlag")));
    }

    /** When a is the default, no other address is. */
    private static void keepOneDefault(List<JsonObject> all, JsonObject a) {
        if (a.get("defaultFlag").getAsBoolean()) {
            for (JsonObject o : all) {
                if (o != a) {
                    o.addProperty("defaultFlag", false);
                }
            }
        }
    }

    // ---- helpers --------------------------------------------------------------------------

    private static JsonObject byId(List<JsonObject> list, long id) {
        for (JsonObject o : list) {
            if (o.get("id").getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    private static String last4(String no) {
        return no.length() <= 4 ? no : no.substring(no.length() - 4);
    }

    private static String yuan(long fen) {
        return fen % 100 == 0 ? String.valueOf(fen / 100) : String.format("%.2f", fen / 100.0);
    }
}
