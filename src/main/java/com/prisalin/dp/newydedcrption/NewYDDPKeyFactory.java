/*
 * Sets up a per-app triple-DES key with the gateway. getPublicKey posts a signed login request,
 * stores the server URL and public key in NewYDDPConstant, and returns the public key and token.
 * init3DESKey generates a 12-digit random part and RSA-encrypts it with that key. It then posts a
 * signed key-creation request and decrypts the server's part of the key. The two parts are joined
 * into the key, which is cached in NewYDDPConstant.keyMap and, when a Context is given, saved to
 * SharedPreferences. NewYDDPConstant.mURL must be set before init3DESKey runs, because its
 * contains check is called on it.
 */
package com.prisalin.dp.newydedcrption;

import android.content.Context;

import com.prisalin.dp.newydedcrption.Utils.NewHttpUtil;
import com.prisalin.dp.newydedcrption.Utils.NewRSAUtil;
import com.prisalin.dp.newydedcrption.Utils.NewSignUtil;
import com.prisalin.dp.newydedcrption.Utils.NewSpUtil;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewYDDPKeyFactory {

    /**
     * Always builds a plain-http URL from ip and port and overwrites the shared
     * NewYDDPConstant.mURL, so a later init3DESKey takes its non-https branch.
     */
    public static Map<String, String> getPublicKey(String ip, int port,String AppName,String appver,String devsn,String mobile,String pass,String signMethod,String action,String version) throws Exception {
        NewYDDPConstant.mServerIP=ip;
        NewYDDPConstant.mURL = "http://"+ip+":"+port+"/appserver/interface.do";
        // The JSON text is URL-encoded before it goes into the map, so it carries no raw '&' to
        // break the query splitting in NewSignUtil.addSign.
        String data= "{\"appver\":\""+appver +"\",\"devsn\":\""+devsn +"\",\"mobile\":\""+mobile +"\",\"pass\":\""+pass +"\"}";
        Map<String, Object> map = new HashMap<String   , Object>();
        map.put("sign_method", signMethod);
        map.put("req_time", String.valueOf(System.currentTimeMillis()));
        map.put("data",URLEncoder.encode(data,"UTF-8"));
        map.put("action",action);
        map.put("appver",appver);
        map.put("version",version);
        String req_content = NewSignUtil.addSign(map);
        String res = null;
        // A failed request is only printed; res stays null and the JSON parse below throws
        // instead.
        try {
            res = new NewHttpUtil().requestByPost(NewYDDPConstant.mURL,req_content);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        JSONObject jo = new JSONObject(res);
        // The response nests its payload as a JSON string under "body", so it is parsed a second
        // time.
        JSONObject jObject  = new JSONObject(jo.getString("body"));
        NewYDDPConstant.mPublicKey=jObject.getString("publicKey");
        Map<String, String> map1 = new HashMap<String   , String>();
        map1.put("publicKey",jObject.getString("publicKey"));
        map1.put("token",jObject.getString("token"));
        return map1;
    }

    /**
     * Appends numberOfDigits independent SecureRandom digits from 0 to 9 and keeps them as text,
     * so leading zeros survive; for example, 12 gives a 12-character string such as
     * "047193820551".
     */
    static String randNumber(int numberOfDigits) {
        StringBuilder sb = new StringBuilder();
        SecureRandom rand = new SecureRandom();
        for (int i = 0; i < numberOfDigits; i++) {
            sb.append(rand.nextInt(10));
        }
        String randNum = sb.toString();
        return randNum;
    }

    public static void init3DESKey(Context pContext,String token, String publicKey,String version,String AppID,String isUat) throws Exception {

        Map<String, Object> map = new HashMap<String   , Object>();

        // Kept in the shared constant so the same random part can be put in front of the server
        // part when the key is assembled below.
        NewYDDPConstant.mRandom =randNumber(12);

        String cipherText= NewRSAUtil.encryptData(publicKey,NewYDDPConstant.mRandom);

        map.put("action", "microSession.create.secretkey");
        map.put("appid", AppID);
        map.put("appver", version);
        map.put("data",URLEncoder.encode(cipherText,"UTF-8"));
        map.put("req_time", String.valueOf(System.currentTimeMillis()));
        map.put("sign_method", "yd_md5");
        map.put("token", token);
        map.put("version", "V1.0");
        // addSign appends an MD5 sign over the sorted, decoded fields; the signed map must carry
        // every field the gateway checks.
        String req_content = NewSignUtil.addSign(map);


        String res = null;
        try {

            // An https URL set by initData goes through initSSLALL; otherwise isUat chooses
            // between the UAT and production gateway endpoints.
            if (NewYDDPConstant.mURL.contains("https://")) {
                res = new NewHttpUtil().initSSLALL(NewYDDPConstant.mURL  ,req_content);
            }else {

                if ("UAT_ENVIRONMENT".equals(isUat)){
              res = new NewHttpUtil().requestByPost("https://uat.gateway.example:443/gateway/interface",req_content);
            }else {
            res = new NewHttpUtil().requestByPost("https://prod.gateway.example:38861/gateway/interface",req_content);
                }

            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

          JSONObject jo = new JSONObject(res);
          JSONObject jObject  = new JSONObject(jo.getString("body"));
          String myServerPart = jObject.getString("serverPart");
 // With no Context, the key lives only in the in-memory keyMap and is lost when the process ends.
 if (pContext==null){

     // NewTDESUtil uses the first 24 bytes of this key, and the random part supplies 12. The
     // decrypted server part must therefore add at least 12 bytes, or key creation throws.
     String TDESkey = NewYDDPConstant.mRandom + NewRSAUtil.decryptData(publicKey, myServerPart);
     NewYDDPConstant.keyMap.put(AppID, TDESkey);

 }else {

     String TDESkey = NewYDDPConstant.mRandom + NewRSAUtil.decryptData(publicKey, myServerPart);
     // The key is persisted before it is cached, so the Context-based encrypt and decrypt calls
     // can reload it from "newkey" preferences after a restart.
     NewSpUtil.setTDESkey(pContext, AppID, TDESkey);
     NewSpUtil.getTDESkey(pContext, AppID);
     NewYDDPConstant.keyMap.put(AppID,TDESkey );

     }
 }
    }
