/*
 * Part of the stand-in for the app's backend, written for this project: the paths of the SEARCH
 * area (com.umeng.biz_search): hot words, keyword search per channel with sorting and paging, and
 * the goods shared by ids. Its data is
 * search.json (searchHotKeyWords, and goods added to the common goods list).
 */
package com.prisalin.stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.prisalin.stubbackend.StubBackend.Answer;
import com.prisalin.stubbackend.StubBackend.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SearchRoutes {

    private SearchRoutes() {
    }

    static void register(Map<String, Routes.Route> m) {
        Routes.post(m, "/front/bestbuy/admin/decorate/select/keyword", false, SearchRoutes::hotKeyWords);
        Routes.post(m, "/front/bestbuy/client/search", false, SearchRoutes::search);
        // front/bestbuy/client/listTopGoods (the recommended goods under the no-result tip):
        // MallRoutes.topGoods, the channel's best sellers
        Routes.post(m, "/front/bestbuy/client/shareList", false, SearchRoutes::shareList);
    }

    /** {flag: keyword} → HotKeyWordResBean data: the hot words joined by commas. */
    static Answer hotKeyWords(Req req) {
        List<String> words = new ArrayList<>();
        for (JsonElement w : req.state.data.arr("searchHotKeyWords")) {
            words.add(w.getAsString());
        }
        return Answer.ok(String.join(",", words));
    }

    /**
     * SearchListResBean.DataBean: the goods of {channel} whose name or description holds
     * {keyword} (none without a keyword), in the order {sortType} asks (0 as listed, 1/2 price
     * up/down, 3/4 sales up/down), paged by pageNum and pageSize.
     */
    static Answer search(Req req) {
        int channel = req.num("channel", 0);
        String keyword = req.str("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (JsonObject g : req.state.data.goods.values()) {
                if (g.get("channel").getAsInt() == channel && (text(g, "goodsName").contains(keyword)
                        || text(g, "goodsDesc").contains(keyword))) {
                    found.add(g);
                }
            }
        }
        Comparator<JsonObject> order = null;
        switch (req.num("sortType", 0)) {
            case 1:
                order = Comparator.comparingInt(g -> g.get("bestBuyPrice").getAsInt());
                break;
            case 2:
                order = Comparator.<JsonObject>comparingInt(g -> g.get("bestBuyPrice").getAsInt()).reversed();
                break;
            case 3:
                order = Comparator.comparingLong(SearchRoutes::sales);
                break;
            case 4:
                order = Comparator.comparingLong(SearchRoutes::sales).reversed();
                break;
            default:
                break;
        }
        if (order != null) {
            found.sort(order);
        }
        return Answer.ok(listPage(found, req, "search-" + channel + "-" + keyword));
    }

    /**
     * SearchListByIdsBean.DataBean: the goods of {goodsIdList} (of {channel} when it is given),
     * each carrying the {searchId} they were shared with.
     */
    static Answer shareList(Req req) {
        JsonElement ids = req.body.get("goodsIdList");
        JsonArray goods = req.state.data.goodsByIds(ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : null);
        int channel = req.num("channel", 0);
        List<JsonObject> shared = new ArrayList<>();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            if (channel == 0 || g.get("channel").getAsInt() == channel) {
                g.addProperty("searchId", req.str("searchId"));
                shared.add(g);
            }
        }
        JsonObject o = Routes.page(shared, 1, Math.max(shared.size(), 1), "share");
        o.addProperty("searchId", req.str("searchId"));
        return Answer.ok(o);
    }

    /** Routes.page plus the pageNum the list beans carry. */
    private static JsonObject listPage(List<JsonObject> goods, Req req, String listId) {
        int pageNum = req.num("pageNum", 1);
        JsonObject o = Routes.page(goods, pageNum, req.num("pageSize", 20), listId);
        o.addProperty("pageNum", pageNum);
        return o;
    }

    private static String text(JsonObject g, String key) {
        JsonElement e = g.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().toLowerCase(Locale.ROOT);
    }

    /** The sales a goods' salesTip states: "3万+" → 30000, "2千+" → 2000, "850" → 850, none → 0. */
    static long sales(JsonObject g) {
        String tip = text(g, "salesTip").replace("+", "").trim();
        long unit = 1;
        if (tip.endsWith("万") || tip.endsWith("千")) {
            unit = tip.endsWith("万") ? 10000 : 1000;
            tip = tip.substring(0, tip.length() - 1);
        }
        try {
            return (long) (Double.parseDouble(tip) * unit);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
