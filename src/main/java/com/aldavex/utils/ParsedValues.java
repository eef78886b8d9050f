/*
 * The five counts are parsed once at construction; the fields are final, so they never change
 * afterwards.
 */
package com.aldavex.utils;

/**
 * app_new_msg.php 的五个未读数：num1 好友、num2 咨询、num3 预约、num4、kefu_num 客服。
 * 空串或非数字记为 0。
 */
public final class ParsedValues {
	public final int first;
	public final int second;
	public final int third;
	public final int fourth;
	public final int fifth;

	public ParsedValues(String first, String second, String third, String fourth, String fifth) {
		this.first = toInt(first);
		this.second = toInt(second);
		this.third = toInt(third);
		this.fourth = toInt(fourth);
		this.fifth = toInt(fifth);
	}

	private static int toInt(String s) {
		try {
			// Trims first, so " 12 " → 12; null, "3.5" or a value beyond int range throws and
			// becomes 0.
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
