/*
 * Both public methods open a connection to the given URL and share post. post sends content as a
 * UTF-8 form body and returns the whole reply decoded as UTF-8. Failures such as null content, a
 * timeout or an HTTP error status reach the caller as exceptions, and the connection is
 * disconnected in every case.
 */
package com.prisalin.dp.newydedcrption.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 密钥交换用的HTTP请求：POST表单内容，返回响应体文本
 */
public class NewHttpUtil {

    /**
     * In milliseconds, used for both connect and read, so each phase may wait up to 15 seconds.
     */
    private static final int TIMEOUT = 15000;

    public String requestByPost(String url, String content) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        return post(conn, content);
    }

    /**
     * https地址的POST(使用系统的证书校验)
     */
    public String initSSLALL(String url, String content) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        return post(conn, content);
    }

    private String post(HttpURLConnection conn, String content) throws Exception {
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            OutputStream os = conn.getOutputStream();
            os.write(content.getBytes("UTF-8"));
            os.flush();
            os.close();
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Reads in 1024-byte chunks until end of stream, so the reply size is limited only by
            // memory.
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            is.close();
            return bos.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
