/*
 * Builds an initials string from Chinese text using pinyin4j.
 */
package com.aldavex.utils;

public class PinyinUtil {
	// 取每个汉字拼音的首字母，其他字符原样保留
	public static String toPinyin(String chinese) {
		String pinyinStr = "";
		char[] newChar = chinese.toCharArray(); // 转为单个字符
		for (int i = 0; i < newChar.length; i++) {
			String[] pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(newChar[i]);
			if (pinyins != null) {
				// A character with several readings uses only its first; a null input throws
				// NullPointerException.
				pinyinStr += pinyins[0].charAt(0);
			} else {
				pinyinStr += newChar[i];
			}
		}
		return pinyinStr;
	}
}
