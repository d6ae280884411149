/*
 * RSA helpers that turn a Base64 X.509 public key string into a key and encrypt or decrypt Base64
 * text with PKCS#1 padding.
 */
package com.prisalin.dp.newydedcrption.Utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class NewRSAUtil {
	private static final String RSA = "RSA/ECB/PKCS1Padding";

	public static String encryptData(String publicKey, String cleartext) throws Exception {
		String cipherText = null;
		Cipher cipher = Cipher.getInstance(RSA);
		cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(publicKey));
		// getBytes uses the platform default charset. Base64.DEFAULT output contains line breaks,
		// which callers URL-encode.
		byte[] encryptData= cipher.doFinal(cleartext.getBytes());
		cipherText = new String(Base64.encode(encryptData, Base64.DEFAULT));
		return cipherText;
	}


	/**
	 * Decrypts using the public key, which matches data the server encrypted with the paired
	 * private key.
	 */
	public static String decryptData(String publicKey, String cipherText) throws Exception {
		Cipher cipher = Cipher.getInstance(RSA);
		cipher.init(Cipher.DECRYPT_MODE, getPublicKey(publicKey));
		byte[] decryptData=cipher.doFinal(Base64.decode(cipherText.getBytes(), Base64.DEFAULT));
		String cleartext = new String(decryptData);
		return cleartext;
	}

	public static PublicKey getPublicKey(String pKeyStr) throws NoSuchAlgorithmException, InvalidKeySpecException {
		PublicKey publicKey = null;
		// pKeyStr must be Base64 of a DER SubjectPublicKeyInfo; any other form makes
		// generatePublic throw InvalidKeySpecException.
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(pKeyStr.getBytes(), Base64.DEFAULT));
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		publicKey = keyFactory.generatePublic(keySpec);
		return publicKey;
	}
}
