/*
 * Saves a login account and password pair into the YIYA_acc preference store through PrefUtils and
 * reads it back into an entity. clearAcc wipes that whole store.
 */
package com.aldavex.myake.entity;

import android.content.Context;

import com.aldavex.utils.PrefUtils;

import java.io.Serializable;

public class LoginMobPwdEntity implements Serializable {
	
	private String acc;

	private String md5pwd;

	public String getAcc() {
		return acc;
	}

	public void setAcc(String acc) {
		this.acc = acc;
	}

	public String getMd5pwd() {
		return md5pwd;
	}

	public void setMd5pwd(String md5pwd) {
		this.md5pwd = md5pwd;
	}
	
	public static void saveAccInfo(Context context, String account,
			String pwd) {
		PrefUtils.put(context, "YIYA_acc", "pwd", pwd);
		PrefUtils.put(context, "YIYA_acc", "acc", account);
	}
	
	/**
	 * Missing keys read back as "0". If PrefUtils throws, null is returned instead of an entity,
	 * so callers must check for null.
	 */
	public static LoginMobPwdEntity getMobPwdEntity(Context context) {
		LoginMobPwdEntity entity = new LoginMobPwdEntity();
		try {
			entity.setAcc(PrefUtils.getString(context, "YIYA_acc", "acc", "0"));
			entity.setMd5pwd(PrefUtils.getString(context, "YIYA_acc", "pwd", "0"));
		} catch (Exception e) {
			entity = null;
			e.printStackTrace();
		}
		return entity;
	}
	
	public static void clearAcc(Context context) {
		PrefUtils.clear(context, "YIYA_acc");
	}
}
