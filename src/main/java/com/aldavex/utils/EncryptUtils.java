/*
 * One static method; a null text or a missing MD5 provider surfaces as IllegalStateException.
 */
package com.aldavex.utils;

import java.security.MessageDigest;

/**
 * 密码等在发出前的摘要：MD5，32 位小写十六进制（存为 md5pwd，自动登录时原样重发）。
 */
public final class EncryptUtils {

	private EncryptUtils() {
	}

	public static String encrypt(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// The & 0xff gives 0..255, so %02x prints each byte as exactly two digits, e.g.
				// 0x0a → "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
