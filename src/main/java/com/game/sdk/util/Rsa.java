/*
 * Signs text with an RSA private key using SHA1withRSA. The key arrives as Base64 PKCS#8 bytes and
 * the signature leaves as Base64. Any failure gives null.
 */
package com.game.sdk.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class Rsa {
	private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

	/** 用 PKCS8 私钥 (Base64) 签名, 返回 Base64 的签名; 失败时为 null */
	public static String sign(String content, String privateKey) {
		try {
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
			Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
			signature.initSign(key);
			// The content is signed as UTF-8 bytes, so a verifier must hash the same encoding.
			signature.update(content.getBytes("UTF-8"));
			// NO_WRAP keeps the Base64 signature on one line with no inserted newlines.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
