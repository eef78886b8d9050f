/*
 * Accepts only strings of exactly eleven digits that start with 1; null input throws.
 */
package com.aldavex.utils;

public final class PhoneNumberValidator {
	
	/**
	 * 大陆使用数字校验方式, 只要是1开头, 接着有10个数字就验证成功
	 */
	public static boolean isValidPhone(String phoneNumber) {
		return phoneNumber.matches("[1]" + "\\d{10}");
	}

}
