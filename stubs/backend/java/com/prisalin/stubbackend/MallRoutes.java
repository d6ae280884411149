/*
 * Part of the stand-in for the app's backend, written for this project: the paths of area MALL
 * (com.prisalin.pinduoduo: channel malls, today's picks and 1.9 free shipping, rank lists). Data in
 * mall.json: more goods, and the channel malls' tab titles (mallChannelTitles, by channel).
 */
package com.prisalin.stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.prisalin.stubbackend.StubBackend.Answer;
import com.prisalin.stubbackend.StubBackend.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MallRoutes {

    /** explosionSale type of the 1.9 free-shipping list (TodayFaddishModel.getfreePoastager). */
    static final int TYPE_FREE_POSTAGE = 5;
    /** Highest final price (fen) of a goods on the 1.9 free-shipping list. */
    static final int FREE_POSTAGE_PRICE = 190;

    private MallRoutes() {
    }

    static void register(Map<String, Routes.Route> m) {
        // channel mall
        Routes.post(m, "/front/bestbuy/client/channel/tittle", false, MallRoutes::channelTitles);
        Routes.post(m, "/front/bestbuy/client/list", false, MallRoutes::channelGoods);
        // today's picks and 1.9 free shipping: type 5 here, other types as before
        Routes.Route other = m.get("/front/bestbuy/client/explosionSale");
        Routes.post(m, "/front/bestbuy/client/explosionSale", false,
                req -> req.num("type", 0) == TYPE_FREE_POSTAGE || other == null ? freePostage(req) : other.handler.handle(req));
        // rank lists
        Routes.post(m, "/front/bestbuy/client/listTopGoods", false, MallRoutes::topGoods);
    }

    /**
     * {channel} → TitleBean data: a JSON array of {classifyId, classifyName} as text (the app parses
     * the string itself); "[]" for a channel without titles.
     */
    static Answer channelTitles(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement t : titles(req.state.data, req.num("channel", 0))) {
            out.add(Data.without(t.getAsJsonObject(), "goods"));
        }
        return Answer.ok(new JsonPrimitive(out.toString()));
    }

    /**
     * {channel, tab id (optId for Pinduoduo, cid1 for JD and Taobao, channelType for Vipshop),
     * pageNum, pageSize} → PddGoodsExRes / WphGoodsExRes data: the tab's goods, or every goods of
     * the channel for a tab the titles do not name.
     */
    static Answer channelGoods(Req req) {
        Data d = req.state.data;
        int channel = req.num("channel", 0);
        String tab = req.str(channel == 1 ? "optId" : channel == 3 ? "channelType" : "cid1");
        List<JsonObject> goods = null;
        for (JsonElement t : titles(d, channel)) {
            JsonObject title = t.getAsJsonObject();
            if (title.get("classifyId").getAsString().equals(tab) && title.has("goods")) {
                goods = new ArrayList<>();
                for (JsonElement g : d.goodsByIds(title.getAsJsonArray("goods"))) {
                    goods.add(g.getAsJsonObject());
                }
            }
        }
        if (goods == null) {
            JsonArray one = new JsonArray();
            one.add(channel);
            goods = d.goodsOfChannels(one);
        }
        int pageNum = req.num("pageNum", 1);
        JsonObject page = Routes.page(goods, pageNum, req.num("pageSize", 20), "channel-" + channel + "-" + tab);
        page.addProperty("pageNum", pageNum);
        return Answer.ok(page);
    }

    /** {type 5, pageNum, pageSize} → TodayFaddishGoodsExRes data: goods costing at most 1.9 yuan. */
    static Answer freePostage(Req req) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : req.state.data.goods.values()) {
            if (g.get("bestBuyPrice").getAsInt() <= FREE_POSTAGE_PRICE) {
                goods.add(g);
            }
        }
        return Answer.ok(Routes.page(goods, req.num("pageNum", 1), req.num("pageSize", 20), "explosion-" + TYPE_FREE_POSTAGE));
    }

    /**
     * {channel, sortType 1: by sales, 2: by commission, pageNum, pageSize} → RecommentBean data: the
     * channel's goods (all goods without a channel), best first.
     */
    static Answer topGoods(Req req) {
        int channel = req.num("channel", 0);
        JsonArray one = new JsonArray();
        one.add(channel);
        List<JsonObject> goods = new ArrayList<>(req.state.data.goodsOfChannels(channel == 0 ? null : one));
        int sortType = req.num("sortType", 1);
        Comparator<JsonObject> by = sortType == 2
                ? Comparator.comparingInt(g -> g.get("promotionAmount").getAsInt())
                : Comparator.comparingLong(SearchRoutes::sales);
        goods.sort(by.reversed());
        int pageNum = req.num("pageNum", 1);
        JsonObject page = Routes.page(goods, pageNum, req.num("pageSize", 20), "top-" + channel + "-" + sortType);
        page.addProperty("pageNum", pageNum);
        return Answer.ok(page);
    }

    /** The titles of a channel in mall.json (empty when it has none). */
    private static JsonArray titles(Data d, int channel) {
        JsonObject all = d.obj("mallChannelTitles");
        JsonArray t = all == null ? null : all.getAsJsonArray(String.valueOf(channel));
        return t == null ? new JsonArray() : t;
    }
}
