/*
 * Part of the stand-in for the app's backend, written for this project: the fixed data of the
 * stub (goods, home config, tabs, self-selection page, ...) read from the classpath resource
 * /stubbackend/data.json, plus each area's file /stubbackend/<area>.json on the classpath: their
 * top-level keys are added, and an array under a key data.json also has (such as "goods") is
 * appended to it. A data file given to load is laid over the result: each of its top-level keys
 * replaces (or adds) the key of that name.
 */
package com.prisalin.stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Data {

    /** The areas that may ship their own data file, <area>.json: one per *Routes class, plus home (served by Routes) and web. */
    private static final String[] AREAS = {"home", "login", "search", "goods", "earn", "mine", "mine2", "free", "order", "mall", "more", "push", "web"};

    final JsonObject root;
    /** Goods by goodsId, in file order. */
    final Map<String, JsonObject> goods = new LinkedHashMap<>();

    private Data(JsonObject root, JsonObject overlay) throws IOException {
        this.root = root;
        for (String area : AREAS) {
            InputStream in = Data.class.getResourceAsStream("/stubbackend/" + area + ".json");
            if (in == null) {
                continue;
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                    JsonElement old = root.get(e.getKey());
                    if (old == null) {
                        root.add(e.getKey(), e.getValue());
                    } else if (old.isJsonArray() && e.getValue().isJsonArray()) {
                        old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                    } else {
                        throw new IOException(area + ".json repeats the key " + e.getKey());
                    }
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : overlay.entrySet()) {
            root.add(e.getKey(), e.getValue());
        }
        for (JsonElement g : root.getAsJsonArray("goods")) {
            goods.put(g.getAsJsonObject().get("goodsId").getAsString(), g.getAsJsonObject());
        }
    }

    static Data load(String file) throws IOException {
        JsonObject overlay = new JsonObject();
        if (file != null) {
            try (Reader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                overlay = JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        InputStream in = Data.class.getResourceAsStream("/stubbackend/data.json");
        if (in == null) {
            throw new IOException("resource /stubbackend/data.json not on the classpath");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Data(JsonParser.parseReader(r).getAsJsonObject(), overlay);
        }
    }

    JsonObject obj(String key) {
        return root.getAsJsonObject(key);
    }

    JsonArray arr(String key) {
        return root.getAsJsonArray(key);
    }

    /** The goods named by an array of ids (unknown ids are skipped). */
    JsonArray goodsByIds(JsonArray ids) {
        JsonArray out = new JsonArray();
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject g = goods.get(id.getAsString());
                if (g != null) {
                    out.add(g.deepCopy());
                }
            }
        }
        return out;
    }

    /** All goods whose channel is in channels (all goods when channels is null). */
    List<JsonObject> goodsOfChannels(JsonArray channels) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (channels == null || channels.contains(g.get("channel"))) {
                out.add(g);
            }
        }
        return out;
    }

    /**
     * The tab with this id among the home tabs (key "type") and the self-selection tabs (key
     * "tabId"), or null.
     */
    JsonObject tab(int id) {
        for (JsonElement t : arr("tabs")) {
            if (t.getAsJsonObject().get("type").getAsInt() == id) {
                return t.getAsJsonObject();
            }
        }
        for (JsonElement t : obj("selfSelect").getAsJsonArray("bestSaleTabList")) {
            if (t.getAsJsonObject().get("tabId").getAsInt() == id) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of o without the given keys (data-only keys such as "channels" or "goods"). */
    static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) {
            c.remove(k);
        }
        return c;
    }
}
