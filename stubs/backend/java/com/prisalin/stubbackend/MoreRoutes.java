/*
 * Part of the stand-in for the app's backend, written for this project: the paths of area MORE
 * (launcher extras: gas stations, travel config, version check, feedback). Data in more.json; the
 * release the version check offers is State.release (StubBackend.publishRelease changes it); the
 * feedback is kept in State.User.feedbacks.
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
import java.util.Map;

final class MoreRoutes {

    private MoreRoutes() {
    }

    static void register(Map<String, Routes.Route> m) {
        // gas stations
        Routes.post(m, "/oil/select/gasStationPageInfo", true, MoreRoutes::gasStations);
        Routes.post(m, "/oil/select/oilPrice", true, MoreRoutes::oilPrices);
        Routes.post(m, "/oil/payUrl", true, MoreRoutes::oilPayUrl);
        // travel
        Routes.post(m, "/front/bestbuy/client/config", false, MoreRoutes::clientConfig);
        // version update
        Routes.post(m, "/app/version/remind", false, MoreRoutes::versionRemind);
        // feedback
        Routes.post(m, "/feedback", true, MoreRoutes::feedback);
    }

    /** {content} → true; kept for the user. */
    static Answer feedback(Req req) {
        JsonObject f = new JsonObject();
        f.addProperty("content", req.str("content"));
        f.addProperty("createdAt", State.now());
        req.user.feedbacks.add(f);
        return Answer.ok(true);
    }

    /**
     * XieChenBean data {ctripConfigDto: {configs: [{code, url}]}}: one page per travel entry on
     * this server; the app puts the user's id in place of ${userId}.
     */
    static Answer clientConfig(Req req) {
        JsonArray configs = new JsonArray();
        for (JsonElement e : req.state.data.arr("ctripEntries")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("code", entry.get("code").getAsString());
            c.addProperty("url", req.origin + "/h5/ctrip/" + entry.get("page").getAsString() + ".html?ouid=${userId}");
            configs.add(c);
        }
        JsonObject dto = new JsonObject();
        dto.add("configs", configs);
        JsonObject o = new JsonObject();
        o.add("ctripConfigDto", dto);
        return Answer.ok(o);
    }

    /**
     * {internalVersion, channel, subChanel} → CustomResult.VersionResult: an update when the
     * release's versionCode is above the app's internalVersion; it may be skipped unless the app
     * is below the release's minVersionCode.
     */
    static Answer versionRemind(Req req) {
        JsonObject r = req.state.release;
        int current = req.num("internalVersion", 0);
        boolean hasUpdate = r.get("versionCode").getAsInt() > current;
        JsonObject o = new JsonObject();
        o.addProperty("mHasUpdate", hasUpdate);
        o.addProperty("mIsIgnorable", current >= r.get("minVersionCode").getAsInt());
        o.addProperty("mVersionCode", r.get("versionCode").getAsInt());
        o.addProperty("newestVersion", r.get("versionName").getAsString());
        o.addProperty("mUpdateContent", hasUpdate ? r.get("content").getAsString() : "");
        // The download is the placeholder file this server serves under /img/.
        o.addProperty("mDownloadUrl", hasUpdate ? "/img/ruyigou-" + r.get("versionName").getAsString() + ".apk" : "");
        o.addProperty("remindTitle", hasUpdate ? r.get("title").getAsString() : "");
        return Answer.ok(o);
    }

    /**
     * {latitude, longitude, oilNo, orderMethod (1 distance, 2 price), pageNum, pageSize} →
     * FleetinListResBean data {records}: the stations that sell that grade, with their distance
     * from the given position in km, sorted as asked, one page.
     */
    static Answer gasStations(Req req) {
        double lat = Double.parseDouble(req.str("latitude"));
        double lng = Double.parseDouble(req.str("longitude"));
        String oilNo = req.str("oilNo");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : req.state.data.arr("gasStations")) {
            JsonObject station = e.getAsJsonObject();
            JsonObject prices = station.getAsJsonObject("prices");
            if (!prices.has(oilNo)) {
                continue;
            }
            JsonObject r = Data.without(station, "prices", "guns");
            r.addProperty("dist", distanceKm(lat, lng, station.get("gasAddressLatitude").getAsDouble(),
                    station.get("gasAddressLongitude").getAsDouble()));
            r.addProperty("distMetrics", "km");
            r.addProperty("oilNo", oilNo);
            r.addProperty("oilPrice", prices.get(oilNo).getAsString());
            r.addProperty("standardOilPrice", req.state.data.obj("standardOilPrices").get(oilNo).getAsString());
            found.add(r);
        }
        found.sort(Comparator.comparingDouble(r -> req.num("orderMethod", 1) == 2
                ? r.get("oilPrice").getAsDouble() : r.get("dist").getAsDouble()));
        int size = req.num("pageSize", 10);
        int from = Math.min(found.size(), (req.num("pageNum", 1) - 1) * size);
        JsonArray records = new JsonArray();
        found.subList(from, Math.min(found.size(), from + size)).forEach(records::add);
        JsonObject o = new JsonObject();
        o.add("records", records);
        return Answer.ok(o);
    }

    /** {gasId} → OilInfoResBean data {oilPriceList: [{oilNo, gunNos: [{gunNo}]}]}. */
    static Answer oilPrices(Req req) {
        JsonObject station = station(req, req.str("gasId"));
        if (station == null) {
            return Answer.fail("30001", "加油站不存在");
        }
        JsonArray list = new JsonArray();
        for (String oilNo : station.getAsJsonObject("prices").keySet()) {
            JsonArray guns = new JsonArray();
            for (JsonElement g : station.getAsJsonObject("guns").getAsJsonArray(oilNo)) {
                JsonObject gun = new JsonObject();
                gun.add("gunNo", g);
                guns.add(gun);
            }
            JsonObject o = new JsonObject();
            o.addProperty("oilNo", Integer.parseInt(oilNo));
            o.add("gunNos", guns);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("oilPriceList", list);
        return Answer.ok(o);
    }

    /** {gasId, gunNo} → the payment page on this server for that station's gun. */
    static Answer oilPayUrl(Req req) {
        JsonObject station = station(req, req.str("gasId"));
        int gunNo = req.num("gunNo", 0);
        boolean hasGun = false;
        if (station != null) {
            for (Map.Entry<String, JsonElement> e : station.getAsJsonObject("guns").entrySet()) {
                for (JsonElement g : e.getValue().getAsJsonArray()) {
                    hasGun |= g.getAsInt() == gunNo;
                }
            }
        }
        if (!hasGun) {
            return Answer.fail("30002", "油枪不存在");
        }
        return Answer.ok(req.origin + "/h5/oil/pay.html?gasId=" + req.str("gasId") + "&gunNo=" + gunNo
                + "&userId=" + req.user.id);
    }

    private static JsonObject station(Req req, String gasId) {
        for (JsonElement e : req.state.data.arr("gasStations")) {
            if (e.getAsJsonObject().get("gasId").getAsString().equals(gasId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Great-circle distance in km, rounded to metres. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))) / 1000.0;
    }
}
