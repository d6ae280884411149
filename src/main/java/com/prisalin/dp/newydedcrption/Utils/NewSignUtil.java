/*
 * Builds signed request query strings. The map is flattened to "k=v&..." in its iteration order,
 * then parsed back into pairs. For the MD5 sign, the keys are sorted and each non-blank key is
 * joined to its URL-decoded value with no separators. The uppercase hex digest is appended as
 * "&sign=...".
 */
package com.prisalin.dp.newydedcrption.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NewSignUtil {
	public NewSignUtil() {}
	
	/**
	 * 加签
	 * 
	 * @param map
	 * @return 返回值
	 */
	public static String addSign(Map<String, Object> map) {
		// An empty or null map gives null here, and the split inside splitUrlQuery then throws
		// NullPointerException.
		String unsignReq = map2QueryStr(map);
		Map<String, String> unsignMap = splitUrlQuery(unsignReq);
		String[] keys = unsignMap.keySet().toArray(new String[0]);
		// Sorting makes the sign independent of HashMap order. For example, {b=x%20y, a=1} digests
		// "a1bx y".
		Arrays.sort(keys);
		StringBuilder query = new StringBuilder();
		
		for (String key : keys) {
			String value = (String) unsignMap.get(key);
			String code;
			try {
				code = URLDecoder.decode(value, "utf-8");
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
			// Pairs with a blank key or decoded value are left out of the digest but stay in the
			// sent query.
			if ((areNotEmpty(new String[] { key, code }))) {
				query.append(key).append(code);
			}
			
		}
		byte[] byte_md5 = encryptMD5(query.toString());
		String signReq = unsignReq + "&" + "sign=" + byte2hex(byte_md5);
		
		return signReq;
	}
	
	/**
	 * byte数组转16进制数字
	 * 
	 * @param b
	 * @return
	 */
	private static String byte2hex(byte[] b) {
		StringBuilder sign = new StringBuilder();
		int i = 0;
		for (i = 0; i < b.length; i++) {
			// Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
			// "ffffffff"; single digits are padded, so 0x0A becomes "0A" and 16 bytes become 32
			// characters.
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				sign.append("0");
			}
			sign.append(hex.toUpperCase());
		}
		return sign.toString();
	}

	/***
	 * MD5加密 生成32位md5码
	 * 
	 * @param data
	 * @return 返回md5字节数组
	 */
	private static byte[] encryptMD5(String data) {
		
		byte[] bytes = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			bytes = md.digest(data.getBytes("utf-8"));
		} catch (GeneralSecurityException gse) {
			String msg = getStringFromException(gse,"utf-8");
			throw new RuntimeException(msg);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		return bytes;
	}
	
	private static String getStringFromException(Throwable ex,String encode) {
		String ret = "";
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bos);
		ex.printStackTrace(ps);
		try {
			ret = bos.toString(encode);
		} catch (IOException e) {}
		return ret;
	}
	
	
	/**
	 * Map转get请求参数字符串
	 * 
	 * @param map
	 * @return 返回请求字符串
	 */
	public static String map2QueryStr(Map<String, Object> map) {
		String str = "";
		if (map != null && !map.isEmpty()) {
			Iterator<String> iter = map.keySet().iterator();
			while (iter.hasNext()) {
				String key = iter.next();
				// Values are concatenated as-is, so a null value becomes the text "null" and a raw
				// '&' inside a value splits it later.
				str = str + key + "=" + map.get(key) + "&";
			}
			// Strips only the one trailing '&' left by the loop.
			if ((1 < str.length()) && ("&".equals(str.substring(str.length() - 1)))) {
				str = str.substring(0, str.length() - 1);
			}
		} else {
			str = null;
		}
		return str;
	}
	
	/**
	 * get请求字符串转Map
	 * 
	 * @param query
	 *            get请求字符串
	 * @return
	 */
	public static Map<String, String> splitUrlQuery(String query) {
		Map<String, String> query_pairs = new HashMap<String, String>();
		String[] pairs = query.split("&");
		if ((pairs != null) && (pairs.length > 0)) {
			String[] pairArray;
			int pairCount = (pairArray = pairs).length;
			for (int i = 0; i < pairCount; i++) {
				String pair = pairArray[i];
				// The limit of 2 keeps any '=' inside a value. Pieces with no '=' are dropped, and
				// a repeated key keeps its last value.
				String[] param = pair.split("=", 2);
				if ((param != null) && (2 == param.length)) {
					query_pairs.put(param[0], param[1]);
				}
			}
		}
		return query_pairs;
	}
	
	/**
	 * Returns false for no values; otherwise true only when every value is non-null and not
	 * whitespace-only.
	 */
	public static boolean areNotEmpty(String... values) {
		boolean result = true;
		if ((values == null) || (values.length == 0)) {
			result = false;
		} else {
			String[] valueArray;
			int valueCount = (valueArray = values).length;
			for (int i = 0; i < valueCount; i++) {
				String value = valueArray[i];
				result &= !isEmpty(value);
			}
		}
		return result;
	}
	
	static boolean isEmpty(String value) {
		if ((value != null) && (!"".equals(value.trim()))) {
			return false;
		}
		return true;
	}
}
