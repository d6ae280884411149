/*
 * Part of the stand-in for the app's backend, written for this project: the paths of area MORE
 * (launcher extras: travel config, version check). Data in more.json; the release the version
 * check offers is State.release (StubBackend.publishRelease changes it).
 */
package com.prisalin.stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.prisalin.stubbackend.StubBackend.Answer;
import com.prisalin.stubbackend.StubBackend.Req;

import java.util.Map;

final class MoreRoutes {

    private MoreRoutes() {
    }

    static void register(Map<String, Routes.Route> m) {
        // travel (MORE-3)
        Routes.post(m, "/front/bestbuy/client/config", false, MoreRoutes::clientConfig);
        // version update (MORE-6)
        Routes.post(m, "/app/version/remind", false, MoreRoutes::versionRemind);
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
}
