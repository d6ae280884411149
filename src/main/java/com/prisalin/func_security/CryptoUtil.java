/*
 * Wraps a native encryption library and the JDK message digests behind static helpers.
 * initEncyptLib sets up the native module with the platform endpoint, token and public key.
 * encryptData, decryptStringData and decryptData pass strings through the native encrypt and
 * decrypt calls together with the app id. decryptData also unwraps and rewraps the "body" field of
 * a JSON response envelope. Password hashing is separate and chains MD5 and SHA-1 hex digests.
 * Failures caught inside the try blocks become empty strings, the unchanged input, or null rather
 * than exceptions.
 */
package com.prisalin.func_security;

import android.content.Context;
import android.widget.Toast;

import com.prisalin.dp.newydedcrption.NewNativeEncryption;
import com.prisalin.func_security.uitls.LogUtils;
import com.prisalin.func_security.uitls.StringUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class  CryptoUtil {

    /**
     * Log tag, resolving to the class's simple name.
     */
    private static String TAG = CryptoUtil.class.getSimpleName();

    //初始化加密模块库
    public static boolean initEncyptLib(Context context, String platFromIP, int platFromPort, String platFromAPPID,
                                        String environment, String token, String publicKey, String version) {

        // A null or empty token or public key fails fast with false, and the native setup is never
        // attempted.
        if (token == null || "".equals(token) || publicKey == null || "".equals(publicKey)) {
            return false;
        }

        try {
            LogUtils.i(TAG, "start to init lib encypt");
            // The native call takes token, version, public key, app id and environment in that
            // order, which differs from this method's parameter order. Any nonzero return code
            // counts as failure.
            int nRes = NewNativeEncryption.JNI_EDCodeInstance(context, platFromIP, platFromPort,
                    token, version, publicKey, platFromAPPID, environment);
            if (nRes != 0) {
                LogUtils.e(TAG, "failed to init encypt ,code:" + nRes);
                return false;
            }

            LogUtils.i(TAG, "init encypt successfully");
        } catch (Exception e) {
            // Exceptions from the native layer are logged and reported as false, so callers only
            // ever see the boolean.
            LogUtils.e(TAG, "failed to init encypt:" + e.toString());
            return false;
        }

        return true;
    }

    /**
     * 加密数据 字符串
     *
     * @param context       上下文
     * @param platFromAPPID APPID
     * @param dataStr       要加密的数据
     */
    public static String encryptData(Context context, String platFromAPPID, String dataStr) {
        // Empty input returns an empty string without calling the native layer.
        if (StringUtils.isEmpty(dataStr)) {
            return "";
        }

        try {
            String jsonString = NewNativeEncryption.JNI_IEncrypt(context, dataStr, platFromAPPID);
            // An empty native result is treated as an account problem: the user is asked to log in
            // again and the caller gets an empty string.
            if (StringUtils.isEmpty(jsonString)) {
                Toast.makeText(context, "检测到您的账户异常请重新登录,请重新登录", Toast.LENGTH_SHORT).show();
                return "";
            }

            return jsonString;

        } catch (Exception e) {
            // Exceptions are only printed; control then falls through and returns an empty string,
            // the same as for empty input.
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 解密数据 字符串
     *
     * @param context
     * @param platFromAPPID
     * @param dataStr
     */
    public static String decryptStringData(Context context, String platFromAPPID, String dataStr) {
        if (StringUtils.isEmpty(dataStr)) {
            return "";
        }

        try {
            String jsonString = NewNativeEncryption.JNI_IDecrypt(context, dataStr, platFromAPPID);
            // Unlike encryptData, an empty plaintext is returned silently, with no toast.
            if (StringUtils.isEmpty(jsonString)) {
                return "";
            }

            return jsonString;
        } catch (Exception e) {
            LogUtils.e("TAG", "decrypt data failed" + e.toString());
        }

        // Reached only after an exception, in which case the original ciphertext is handed back
        // unchanged.
        return dataStr;
    }

    /**
     * 解密数据 jsonString
     *
     * @param context
     * @param platFromAPPID
     * @param dataStr
     */
    public static String decryptData(Context context, String platFromAPPID, String dataStr) {
        if (StringUtils.isEmpty(dataStr)) {
            return "";
        }
        try {
            // The input must be a JSON object whose "body" field holds the ciphertext. A missing
            // field or non-JSON input throws into the catch, which returns dataStr unchanged.
            JSONObject jsonObject = new JSONObject(dataStr);
            if (StringUtils.notNull(jsonObject)) {
                String body = jsonObject.getString("body");
                if (StringUtils.isEmpty(body)) {
                    return "";
                }
                String jsonString = NewNativeEncryption.JNI_IDecrypt(context, body, platFromAPPID);
                if (StringUtils.isEmpty(jsonString)) {
                    return "";
                } else {
                    // The plaintext must itself parse as a JSON object, which replaces the
                    // ciphertext in place. For example, {"code":0,"body":"<cipher>"} comes back as
                    // {"code":0,"body":{...}}, with the other fields kept.
                    JSONObject object = new JSONObject(jsonString);
                    jsonObject.put("body", object);
                    LogUtils.i("TAG", "decrypt data success");
                    return jsonObject.toString();
                }
            }
            return "";
        } catch (Exception e) {
            LogUtils.e("TAG", "decrypt data failed" + e.toString());
        }
        return dataStr;
    }


    /**
     * Computes MD5(SHA-1(MD5(pass))), each stage hashing the lowercase hex text of the stage
     * before, so the result is 32 hex characters.
     */
    public static String encryptPassword(String pass) {
        String password = doMD5X32Encrypt(pass);
        return doMD5X32Encrypt(doSHAR1Encrypt(password));
    }

    /*****************************
     * 函数描述：MD5算法
     *****************************/
    public static String doMD5X32Encrypt(String before) {
        try {
            MessageDigest md = null;
            md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            md.update(before.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so adding 256 maps -1 to 255. The zero pad keeps small
                // values two digits wide (10 becomes "0a"), so the 16 digest bytes give 32 hex
                // characters.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Null is returned only when the MD5 algorithm is unavailable.
        return null;
    }

    public static String doSHAR1Encrypt(String before) {
        MessageDigest digest;//shar1加密
        try {
            digest = MessageDigest.getInstance("SHA-1");
            digest.update(before.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF does the same sign fix as the MD5 helper. A single-digit
                // result gets a leading 0, which gives 40 hex characters for the 20-byte SHA-1
                // digest.
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                if (shaHex.length() < 2) {
                    sb.append(0);
                }
                sb.append(shaHex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
