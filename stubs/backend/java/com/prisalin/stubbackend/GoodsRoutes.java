/*
 * Part of the stand-in for the app's backend, written for this project: the GOODS area's paths
 * (goods detail, buying through a partner's promotion link, the goods poster's QR code). Field
 * names follow the app's beans: me.goldze.mvvmhabit.data.goods.response.GoodsDetailBean,
 * com.umeng.biz_res_com.bean.ShowDetailGoodRep.DataBean {url, schemaUrl},
 * me.goldze.mvvmhabit.http.BaseBooleanResponse, InviteShareQrCodeBean (data: Base64 PNG).
 * Data: goods.json ("promotion": per channel the link's web address and app scheme; the daily
 * limit of promotion links per goods for goods with a limit).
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
    }

    /** {channel, searchId, goodsIdList} → GoodsDetailBean of the first goods of the list. */
    static Answer goodsDetail(Req req) {
        JsonObject g = req.state.data.goods.get(firstId(req.body.get("goodsIdList")));
        if (g == null) {
            return Answer.fail("10010", "商品已下架");
        }
        JsonObject o = g.deepCopy();
        o.addProperty("searchId", req.str("searchId"));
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
     * Y front/bestbuy/client/genGoodsPromotionUrl: {channel, goodsIdList, searchID, couponDiscount,
     * sharePeopleUserId, ...} (channel 2: {materialId, link}) → {url, schemaUrl}: the partner's
     * page for the goods carrying the user's id, and the partner app's scheme where it has one.
     * Each link is kept with the user (validOrderNum counts them).
     */
    static Answer promotionUrl(Req req) {
        String channel = req.str("channel");
        String goodsId = "2".equals(channel) ? req.str("materialId") : firstId(req.body.get("goodsIdList"));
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
