/*
 * Part of the stand-in for the app's backend, written for this project: the login area's paths
 * besides sendMsg, sms/login and getUserDetail (in Routes): the image captcha, checking an SMS
 * code, changing the mobile number and setting the password, logging out. Field names follow what
 * GetSmsCodeActivity, VerificationCodeModel and SetPasswordActicity send and parse.
 *
 * Image captcha: four digits drawn into a PNG (Base64, as CommonUtil.stringBase64ToBitmap reads
 * it); the server prints the digits ("[stub backend] captcha <sign>: <digits>") and
 * StubBackend.captcha() returns the newest. An answered captcha lets one more SMS code go out.
 */
package com.prisalin.stubbackend;

import com.google.gson.JsonObject;

import com.prisalin.stubbackend.StubBackend.Answer;
import com.prisalin.stubbackend.StubBackend.Req;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class LoginRoutes {

    static final long CAPTCHA_WINDOW_MS = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginRoutes() {
    }

    static void register(Map<String, Routes.Route> m) {
        // image captcha
        Routes.post(m, "/verify/getCode", false, LoginRoutes::getCaptcha);
        Routes.post(m, "/verify/verifyCode", false, LoginRoutes::verifyCaptcha);
        // SMS code check, mobile change, password
        Routes.post(m, "/userCenter/verifyCode", false, LoginRoutes::verifySms);
        Routes.post(m, "/user/mobile/update", true, LoginRoutes::changeMobile);
        Routes.post(m, "/user/resetPassWord", true, LoginRoutes::setPassword);
        Routes.post(m, "/userCenter/changePassWord", false, LoginRoutes::setPassword);
        // logging out (settings) ends the token
        Routes.post(m, "/login/logout", false, req -> {
            req.state.endSession(req.token);
            return Answer.ok(true);
        });
    }

    /** How many codes went to mobile within the last ten minutes. */
    static int recentSends(State state, String mobile) {
        List<Long> sent = state.smsSentAt.get(mobile);
        if (sent == null) {
            return 0;
        }
        sent.removeIf(t -> System.currentTimeMillis() - t > CAPTCHA_WINDOW_MS);
        return sent.size();
    }

    /** True, and the captcha used up, when sign names a captcha answered with code. */
    static boolean useCaptcha(State state, String sign, String code) {
        String[] c = state.captchaBySign.get(sign);
        if (c == null || !c[0].equalsIgnoreCase(code) || !"answered".equals(c[1])) {
            return false;
        }
        state.captchaBySign.remove(sign);
        return true;
    }

    /** {mobile} → data: JSON text {sign, captcha} (GetCodeExRes.GetCodeExResBean). */
    static Answer getCaptcha(Req req) {
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        String sign = UUID.randomUUID().toString();
        req.state.captchaBySign.put(sign, new String[]{code, "new"});
        System.out.println("[stub backend] captcha " + sign + ": " + code);
        JsonObject o = new JsonObject();
        o.addProperty("sign", sign);
        o.addProperty("captcha", Base64.getEncoder().encodeToString(png(code)));
        return Answer.ok(o.toString());
    }

    /**
     * {code, sign} → data: true when code is the captcha's digits; 10025 otherwise. A sign of an
     * SMS code (the bank-card code too): true when code is that pending code; 10003 otherwise.
     */
    static Answer verifyCaptcha(Req req) {
        String[] c = req.state.captchaBySign.get(req.str("sign"));
        if (c == null) { // a bank-card SMS code is checked here too (it stays pending for bindBankCard)
            return req.state.smsMobile(req.str("code"), req.str("sign")) != null
                    ? Answer.ok(true) : Answer.fail("10003", "验证码错误");
        }
        if (c == null || !c[0].equalsIgnoreCase(req.str("code"))) {
            return Answer.fail("10025", "图形验证码错误");
        }
        c[1] = "answered";
        return Answer.ok(true);
    }

    /** {code, sign} → data: true when code is pending under sign (it stays usable); 10003 otherwise. */
    static Answer verifySms(Req req) {
        if (req.state.smsMobile(req.str("code"), req.str("sign")) == null) {
            return Answer.fail("10003", "验证码错误");
        }
        return Answer.ok(true);
    }

    /**
     * {currentMobile, currentMobileCode, currentMobileSign, newMobile, newMobileCode,
     * newMobileSign, terminal} → data: true; the current number must be the user's.
     */
    static Answer changeMobile(Req req) {
        String current = req.str("currentMobile");
        String next = req.str("newMobile");
        if (!current.equals(req.user.mobile)) {
            return Answer.fail("10005", "原手机号不是当前账号的手机号");
        }
        if (!current.equals(req.state.smsMobile(req.str("currentMobileCode"), req.str("currentMobileSign")))
                || !next.equals(req.state.smsMobile(req.str("newMobileCode"), req.str("newMobileSign")))) {
            return Answer.fail("10003", "验证码错误");
        }
        if (req.state.hasUser(next)) {
            return Answer.fail("10006", "该手机号已被其他账号使用");
        }
        req.state.checkSms(current, req.str("currentMobileCode"), req.str("currentMobileSign"));
        req.state.checkSms(next, req.str("newMobileCode"), req.str("newMobileSign"));
        req.state.changeMobile(req.user, next);
        return Answer.ok(true);
    }

    /**
     * {mobile, password, passwordConfirm (MD5 both), sign, code, terminal} → data: a new token;
     * the user with that mobile (created if new) gets the password.
     */
    static Answer setPassword(Req req) {
        String mobile = req.str("mobile");
        String password = req.str("password");
        if (password.isEmpty() || !password.equals(req.str("passwordConfirm"))) {
            return Answer.fail("10007", "两次密码输入不一致");
        }
        if (req.user != null && !req.user.mobile.equals(mobile)) {
            return Answer.fail("10005", "手机号不是当前账号的手机号");
        }
        if (!req.state.checkSms(mobile, req.str("code"), req.str("sign"))) {
            return Answer.fail("10003", "验证码错误");
        }
        State.User u = req.state.userForMobile(mobile);
        u.passwordMd5 = password;
        return Answer.ok(req.state.login(u));
    }

    // ---- captcha image: the digits in a 3x5 pixel font, scaled up ----------------------------

    private static final String[] DIGITS = {
        "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
        "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111",
    };

    static byte[] png(String code) {
        int scale = 6;
        BufferedImage img = new BufferedImage((code.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, 0xF4F4F4);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGITS[code.charAt(i) - '0'];
            for (int p = 0; p < 15; p++) {
                if (glyph.charAt(p) == '1') {
                    int x0 = (1 + i * 4 + p % 3) * scale;
                    int y0 = (1 + p / 3) * scale;
                    for (int dy = 0; dy < scale; dy++) {
                        for (int dx = 0; dx < scale; dx++) {
                            img.setRGB(x0 + dx, y0 + dy, 0x333333);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
