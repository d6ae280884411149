/*
 * Triple-DES ECB encryption and decryption with PKCS5 padding between UTF-8 text and Base64
 * ciphertext. The key is a text string whose bytes form the DESede key.
 */
package com.prisalin.dp.newydedcrption.Utils;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class NewTDESUtil {
    /**
     * 加密算法
     */
    private static final String ALGORITHM = "DESede";

    /**
     * DESede算法/ECB加密模式/PKCS5Padding填充方式
     */
    private static final String DEFAULT_CIPHER_ALGORITHM = "DESede/ECB/PKCS5Padding";

    private static final String ENCODING = "utf-8";


    /**
     * 加密
     *
     * @param cleartext 要加密的数据
     * @return 加密后的数据
     * @throws Exception
     */
    public static String encrypt(String secretKey, String cleartext) throws Exception {
        Key deskey = null;
        // 解码秘密密钥
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
        // DESedeKeySpec uses the first 24 bytes of the key string (platform default charset) and
        // throws InvalidKeyException if there are fewer.
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance(ALGORITHM);
        deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        // PKCS5 always adds padding up to the next 8-byte block: 5 bytes become 8, and 16 bytes
        // become 24.
        byte[] encryptData = cipher.doFinal(cleartext.getBytes("utf-8"));

        // Base64.DEFAULT output includes line breaks and a trailing newline; decode accepts them
        // back.
        String ciphertext = new String(Base64.encode(encryptData, Base64.DEFAULT));
        return ciphertext;
    }

    /**
     * 解密
     *
     * @param secretKey，密钥
     * @param ciphertext    要解密的数据
     * @return 解密后的数据
     * @throws Exception
     */

    public static String decrypt(String secretKey, String ciphertext) throws Exception {
        Key deskey = null;
        // 解码秘密密钥
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance(ALGORITHM);
        deskey = keyfactory.generateSecret(spec);
        // 解密
        Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, deskey);
        // A wrong key or damaged ciphertext usually fails here with a padding exception, which
        // NewNativeEncryption catches and turns into a null result.
        byte[] decryptData = cipher.doFinal(Base64.decode(ciphertext.getBytes(), Base64.DEFAULT));

        String cleartext = new String(decryptData, "utf-8");

        return cleartext;
    }

}
