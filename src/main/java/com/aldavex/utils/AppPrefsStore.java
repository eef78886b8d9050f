/*
 * Keeps one in-memory copy of a record's fields (backup flag, photo paths, bill, treat time,
 * category, remark, muid) and mirrors it to the preferences file named by PREF_NAME through
 * PrefUtils. Setters and getters touch only memory. Nothing reaches storage until saveToPrefs,
 * savePhotoPath or saveSmallPhotoPath runs, and loadFromPrefs overwrites every field from storage.
 * clearPrefs empties both memory and storage, except that the in-memory smallPhotoPath is kept.
 */
package com.aldavex.utils;

import android.content.Context;

/**
 * 单例模式
 */
public final class AppPrefsStore {

	/**
	 * Created lazily by getInstance and then returned to every later caller, so values set through
	 * one reference are seen through all others.
	 */
	private static AppPrefsStore instance;
	/**
	 * Every key below lives in this one file, so clearPrefs removes them all together.
	 */
	private static final String PREF_NAME = "BingliBackupSP";
	private static final String BACKUP = "backup";
	private static final String PHOTO_PATH = "photoPath";
	private static final String SMALL_PHOTO_PATH = "smallPhotoPath";
	private static final String YA_POS = "yaPos";
	private static final String BILL = "bill";
	private static final String TREAT_TIME = "treatTime";
	private static final String CATEGORY_STR = "categoryStr";
	private static final String CATEGORY_ID = "categoryId";
	private static final String REMARK = "remark";
	private static final String MUID = "muid";

	/**
	 * String fields start as empty strings through resetFields, except smallPhotoPath, which stays
	 * null until loadFromPrefs or setSmallPhotoPath assigns it.
	 */
	private String yaPos, photoPath, bill, treatTime, categoryStr,categoryId,remark,muid,smallPhotoPath;
	private boolean backup;
	
	private AppPrefsStore() {
		resetFields();
	}



	/**
	 * Builds the instance on the first call; later calls return the same object for as long as the
	 * class stays loaded.
	 */
	public final static AppPrefsStore getInstance(){
		if (instance==null) {
			instance = new AppPrefsStore();
		}
		return instance;
	}
	// smallPhotoPath 不在此重置
	private final void resetFields() {
		this.backup = false;
		this.photoPath = "";
		this.yaPos = "";
		this.bill = "";
		this.treatTime = "";
		this.categoryStr = "";
		this.categoryId = "";
		this.remark = "";
		this.muid = "";
	}
	/**
	 * Resets memory first, then clears the stored file, so a following loadFromPrefs yields only
	 * defaults: false and empty strings.
	 */
	public final void clearPrefs(Context context) {
		resetFields();
		PrefUtils.clear(context, PREF_NAME);
	}

	public final void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}
	/**
	 * 设置备份标记
	 */
	public final void setBackup(boolean backup) {
		this.backup = backup;
	}

	/**
	 * Reads each key with a default of false or an empty string, so a missing key leaves a blank
	 * rather than the previous in-memory value.
	 */
	public final void loadFromPrefs(Context context) {
		this.backup = PrefUtils.getBoolean(context, PREF_NAME, BACKUP, false);
		this.photoPath = PrefUtils.getString(context, PREF_NAME, PHOTO_PATH, "");
		this.smallPhotoPath = PrefUtils.getString(context, PREF_NAME, SMALL_PHOTO_PATH, "");
		this.yaPos = PrefUtils.getString(context, PREF_NAME, YA_POS, "");
		this.bill = PrefUtils.getString(context, PREF_NAME, BILL, "");
		this.treatTime = PrefUtils.getString(context, PREF_NAME, TREAT_TIME, "");
		this.categoryStr = PrefUtils.getString(context, PREF_NAME, CATEGORY_STR, "");
		this.categoryId = PrefUtils.getString(context, PREF_NAME, CATEGORY_ID, "");
		this.remark = PrefUtils.getString(context, PREF_NAME, REMARK, "");
		this.muid = PrefUtils.getString(context, PREF_NAME, MUID, "");
	}

	public final void setYaPos(String yaPos) {
		this.yaPos = yaPos;
	}

	public final boolean isBackup() {
		return backup;
	}

	public final String getPhotoPath() {
		return photoPath;
	}

	/**
	 * Writes all ten keys in one pass from the current in-memory values.
	 */
	public final void saveToPrefs(Context context) {
		PrefUtils.put(context, PREF_NAME, BACKUP, backup);
		PrefUtils.put(context, PREF_NAME, PHOTO_PATH, photoPath);
		PrefUtils.put(context, PREF_NAME, SMALL_PHOTO_PATH, smallPhotoPath);
		PrefUtils.put(context, PREF_NAME, YA_POS, yaPos);
		PrefUtils.put(context, PREF_NAME, BILL, bill);
		PrefUtils.put(context, PREF_NAME, TREAT_TIME, treatTime);
		PrefUtils.put(context, PREF_NAME, CATEGORY_STR, categoryStr);
		PrefUtils.put(context, PREF_NAME, CATEGORY_ID, categoryId);
		PrefUtils.put(context, PREF_NAME, REMARK, remark);
		PrefUtils.put(context, PREF_NAME, MUID, muid);
	}

	public final void setBill(String bill) {
		this.bill = bill;
	}

	public final String getYaPos() {
		return yaPos;
	}

	/**
	 * Persists only the photo path and leaves the other stored keys unchanged.
	 */
	public final void savePhotoPath(Context context) {
		PrefUtils.put(context, PREF_NAME, PHOTO_PATH,this.photoPath);
	}

	public final void setTreatTime(String treatTime) {
		this.treatTime = treatTime;
	}

	public final String getBill() {
		return bill;
	}

	/**
	 * Persists only smallPhotoPath, so it can be saved without writing the rest of the record.
	 */
	public final void saveSmallPhotoPath(Context context) {
		PrefUtils.put(context, PREF_NAME, SMALL_PHOTO_PATH, this.smallPhotoPath);
	}

	public final void setCategoryStr(String category) {
		this.categoryStr = category;
	}

	public final String getTreatTime() {
		return treatTime;
	}

	public final void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public final String getCategoryStr() {
		return categoryStr;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final String getCategoryId() {
		return categoryId;
	}

	public final void setMuid(String muid) {
		this.muid = muid;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setSmallPhotoPath(String smallPhotoPath) {
		this.smallPhotoPath = smallPhotoPath;
	}

	public final String getMuid() {
		return muid;
	}

	public final String getSmallPhotoPath() {
		return smallPhotoPath;
	}
}
