/*
 * Part of the stand-in for the app's backend, written for this project: the GOODS area's paths
 * (goods detail, buying through a partner's promotion link, Pinduoduo activity links, Taobao's
 * authorisation, coupon binding and share password, the goods poster's QR code). Field names
 * follow the app's beans: me.goldze.mvvmhabit.data.goods.response.GoodsDetailBean,
 * com.umeng.biz_res_com.bean.ShowDetailGoodRep.DataBean {url, schemaUrl}, PddPromotionUrlBean,
 * TaoBaoAuthorBean, TaoBaoShareBean, me.goldze.mvvmhabit.http.BaseBooleanResponse,
 * InviteShareQrCodeBean (data: Base64 PNG). Data: goods.json ("promotion": per channel the link's
 * web address and app scheme, and the item page; the daily limit of promotion links per goods for
 * goods with a limit; "taobao": the authorisation page and the app's callback).
 */
package com.prisalin.stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.prisalin.stubbackend.StubBackend.Answer;
import com.prisalin.stubbackend.StubBackend.Req;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;

final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(Map<String, Routes.Route> m) {
        Routes.post(m, "/front/bestbuy/client/goodsDetail", false, GoodsRoutes::goodsDetail);
        Routes.post(m, "/front/bestbuy/client/comment-rebate/validOrderNum", true, GoodsRoutes::validOrderNum);
        Routes.post(m, "/front/bestbuy/client/genGoodsPromotionUrl", true, GoodsRoutes::promotionUrl);
        Routes.post(m, "/wxSmallProcess/poster/qrCode", true, GoodsRoutes::posterQrCode);
        Routes.post(m, "/front/bestbuy/client/pdd/generateActivityPromotionUrl", true, GoodsRoutes::pddActivityUrl);
        Routes.post(m, "/taobao/url/authorize", true, GoodsRoutes::taobaoAuthorize);
        Routes.post(m, "/taobao/sid/bind", true, GoodsRoutes::taobaoBindSid);
        Routes.post(m, "/taobao/coupon/bind", true, GoodsRoutes::taobaoBindCoupon);
        Routes.post(m, "/taobao/tpwd/create", true, GoodsRoutes::taobaoPassword);
    }

    /** {channel, searchId, goodsIdList} → GoodsDetailBean of the first goods of the list. */
    static Answer goodsDetail(Req req) {
        JsonObject g = req.state.data.goods.get(firstId(req.body.get("goodsIdList")));
        if (g == null) {
            return Answer.fail("10010", "商品已下架");
        }
        JsonObject o = g.deepCopy();
        o.addProperty("searchId", req.str("searchId"));
        String goodsId = o.get("goodsId").getAsString();
        JsonObject partner = req.state.data.obj("promotion").getAsJsonObject("channels").getAsJsonObject(o.get("channel").getAsString());
        if (partner != null && partner.has("itemUrl")) {
            // JD goods are bought by their item page (materialUrl), Taobao goods by their coupon page.
            String itemUrl = partner.get("itemUrl").getAsString() + enc(goodsId);
            o.addProperty(o.get("channel").getAsInt() == 2 ? "materialUrl" : "couponShareUrl", itemUrl);
        }
        return Answer.ok(o);
    }

    /**
     * {goodsId} → true when the user has already taken today as many promotion links for this goods
     * as its daily limit allows (goods.json "promotion"."dailyLimit"), else false.
     */
    static Answer validOrderNum(Req req) {
        int limit = req.state.data.obj("promotion").get("dailyLimit").getAsInt();
        return Answer.ok(linksToday(req.user, req.str("goodsId")) >= limit);
    }

    /**
     * YDRestClient front/bestbuy/client/genGoodsPromotionUrl: {channel, goodsIdList, searchID, couponDiscount,
     * sharePeopleUserId, ...} (channel 2: {materialId, link}) → {url, schemaUrl}: the partner's
     * page for the goods carrying the user's id, and the partner app's scheme where it has one.
     * Each link is kept with the user (validOrderNum counts them).
     */
    static Answer promotionUrl(Req req) {
        String channel = req.str("channel");
        String goodsId = "2".equals(channel) ? goodsIn(req, req.str("materialId")) : firstId(req.body.get("goodsIdList"));
        JsonObject g = req.state.data.goods.get(goodsId);
        JsonObject partner = req.state.data.obj("promotion").getAsJsonObject("channels").getAsJsonObject(channel);
        if (g == null || partner == null) {
            return Answer.fail("10011", "该商品暂不支持购买");
        }
        String query = "goods_id=" + enc(goodsId) + "&pid=" + req.user.id
                + "&coupon=" + req.num("couponDiscount", 0)
                + (req.str("sharePeopleUserId").isEmpty() ? "" : "&share_uid=" + enc(req.str("sharePeopleUserId")));
        JsonObject o = new JsonObject();
        o.addProperty("url", partner.get("url").getAsString() + "?" + query);
        o.addProperty("schemaUrl", partner.has("scheme") ? partner.get("scheme").getAsString() + "?" + query : "");
        JsonObject link = new JsonObject();
        link.addProperty("goodsId", goodsId);
        link.addProperty("day", today());
        link.addProperty("url", o.get("url").getAsString());
        req.user.promotionLinks.add(link);
        return Answer.ok(o);
    }

    /** {page, scene, width} → Base64 PNG of a QR code for "page?scene", width pixels wide (min 21). */
    static Answer posterQrCode(Req req) {
        String content = req.str("page") + "?" + req.str("scene");
        int width = Math.max(21, req.num("width", 120));
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, width);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Answer.ok(Base64.getEncoder().encodeToString(out.toByteArray()));
        } catch (WriterException | IOException e) {
            return Answer.fail("10012", "二维码生成失败");
        }
    }

    /**
     * Retrofit (LaShouGouApi) pdd/generateActivityPromotionUrl {url, coupon, shareUserId}: a configured Pinduoduo link
     * (e.g. /channel/goodsdetail?channel=1&goodsid=PDD101) → PddPromotionUrlBean.DataBean
     * {mobileUrl, url}: the partner page of the goods the link names, carrying the user's id.
     */
    static Answer pddActivityUrl(Req req) {
        String goodsId = goodsIn(req, req.str("url"));
        if (goodsId.isEmpty()) {
            return Answer.fail("10011", "该活动暂不支持");
        }
        String url = req.state.data.obj("promotion").getAsJsonObject("channels").getAsJsonObject("1").get("url").getAsString()
                + "?goods_id=" + enc(goodsId) + "&pid=" + req.user.id;
        JsonObject o = new JsonObject();
        o.addProperty("mobileUrl", url);
        o.addProperty("url", url);
        return Answer.ok(o);
    }

    /**
     * YDRestClient taobao/url/authorize → TaoBaoAuthorBean.DataBean {h5AuthUrl, callbackUrl}: Taobao's
     * authorisation page, which sends the user back to callbackUrl?code=... (goods.json "taobao").
     */
    static Answer taobaoAuthorize(Req req) {
        JsonObject tb = req.state.data.obj("taobao");
        String callback = tb.get("callbackUrl").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("h5AuthUrl", tb.get("authUrl").getAsString() + "?redirect_uri=" + enc(callback) + "&state=" + req.user.id);
        o.addProperty("callbackUrl", callback);
        return Answer.ok(o);
    }

    /** YDRestClient taobao/sid/bind {code}: the user's Taobao account is bound; user detail then carries its relationId. */
    static Answer taobaoBindSid(Req req) {
        String code = req.str("code");
        if (code.isEmpty()) {
            return Answer.fail("10030", "授权码无效");
        }
        req.user.relationId = "R" + Math.abs(code.hashCode());
        return Answer.ok(true);
    }

    /** YDRestClient taobao/coupon/bind {itemId, couponId, coupon, ...}: the coupon is kept with the user. */
    static Answer taobaoBindCoupon(Req req) {
        JsonObject c = new JsonObject();
        c.addProperty("itemId", req.str("itemId"));
        c.addProperty("couponId", req.str("couponId"));
        c.addProperty("coupon", req.num("coupon", 0));
        req.user.taobaoCoupons.add(c);
        return Answer.ok(true);
    }

    /**
     * Retrofit (LaShouGouApi) taobao/tpwd/create {url} → TaoBaoShareBean.DataBean {model}: a Taobao password for the
     * goods the url names, with its name and price (fen).
     */
    static Answer taobaoPassword(Req req) {
        String url = req.str("url");
        JsonObject g = req.state.data.goods.get(goodsIn(req, url));
        if (g == null) {
            return Answer.fail("10013", "淘口令生成失败");
        }
        String pwd = "￥" + Integer.toString(Math.abs((url + req.user.id).hashCode()) % 1000000000, 36).toUpperCase() + "￥";
        JsonObject o = new JsonObject();
        o.addProperty("model", g.get("goodsName").getAsString() + "\n【券后价】" + g.get("bestBuyPrice").getAsInt() / 100.0
                + "元\n复制这条信息" + pwd + "，打开手机淘宝即可查看");
        o.addProperty("passwordSimple", pwd);
        return Answer.ok(o);
    }

    /** The id of the goods whose id the text holds (the longest such id), else "". */
    private static String goodsIn(Req req, String text) {
        String found = "";
        for (String id : req.state.data.goods.keySet()) {
            if (text.contains(id) && id.length() > found.length()) {
                found = id;
            }
        }
        return found;
    }

    /** Promotion links the user took today for goodsId. */
    static int linksToday(State.User u, String goodsId) {
        int n = 0;
        for (JsonObject l : u.promotionLinks) {
            if (l.get("goodsId").getAsString().equals(goodsId) && l.get("day").getAsString().equals(today())) {
                n++;
            }
        }
        return n;
    }

    private static String firstId(JsonElement ids) {
        if (ids == null || ids.isJsonNull()) {
            return "";
        }
        if (ids.isJsonArray()) {
            JsonArray a = ids.getAsJsonArray();
            return a.size() == 0 ? "" : a.get(0).getAsString();
        }
        return ids.getAsString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
