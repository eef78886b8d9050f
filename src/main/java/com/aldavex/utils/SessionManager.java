/*
 * One shared instance holds the draft fields. load copies the file into them, save and
 * savePhotoPath copy them back, and clearSession empties both. Setters change memory only, so
 * nothing reaches the file until a save call.
 */
package com.aldavex.utils;

import android.content.Context;

/**
 * 发布案例的草稿 (draft of PublishAnLiAct), kept in memory and in one preference file.
 */
public final class SessionManager {
	private static final String PREF_NAME = "AnLiDraftSP";
	/**
	 * Created lazily under the class lock in getInstance.
	 */
	private static SessionManager instance;

	private boolean savedDraft;
	private String content, title, type1Id, type2Id, photoPath;
	private int cate1Index, cate2Index;

	private SessionManager() {
		// Starts from the same defaults load uses for missing keys, so an unloaded instance and an
		// empty file look alike.
		reset();
	}

	public static synchronized SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	private void reset() {
		savedDraft = false;
		content = title = photoPath = "";
		// Type ids default to the string "0", not to empty.
		type1Id = type2Id = "0";
		cate1Index = cate2Index = 0;
	}

	public void load(Context context) {
		// Overwrites every field, photoPath included, with the file's values or defaults;
		// in-memory edits that were not saved are lost.
		savedDraft = PrefUtils.getBoolean(context, PREF_NAME, "savedDraft", false);
		content = PrefUtils.getString(context, PREF_NAME, "content", "");
		title = PrefUtils.getString(context, PREF_NAME, "title", "");
		type1Id = PrefUtils.getString(context, PREF_NAME, "type1Id", "0");
		type2Id = PrefUtils.getString(context, PREF_NAME, "type2Id", "0");
		cate1Index = PrefUtils.getInt(context, PREF_NAME, "cate1Index", 0);
		cate2Index = PrefUtils.getInt(context, PREF_NAME, "cate2Index", 0);
		photoPath = PrefUtils.getString(context, PREF_NAME, "photoPath", "");
	}

	/** 保存文字和分类; the images are saved apart by savePhotoPath */
	public void save(Context context) {
		// photoPath is not written here; without savePhotoPath a later load brings back the old
		// paths.
		PrefUtils.put(context, PREF_NAME, "savedDraft", savedDraft);
		PrefUtils.put(context, PREF_NAME, "content", content);
		PrefUtils.put(context, PREF_NAME, "title", title);
		PrefUtils.put(context, PREF_NAME, "type1Id", type1Id);
		PrefUtils.put(context, PREF_NAME, "type2Id", type2Id);
		PrefUtils.put(context, PREF_NAME, "cate1Index", cate1Index);
		PrefUtils.put(context, PREF_NAME, "cate2Index", cate2Index);
	}

	public void savePhotoPath(Context context) {
		PrefUtils.put(context, PREF_NAME, "photoPath", photoPath);
	}

	/** 清空草稿, memory and file */
	public void clearSession(Context context) {
		// After this, hasSavedDraft is false and load returns only defaults.
		reset();
		PrefUtils.clear(context, PREF_NAME);
	}

	public boolean hasSavedDraft() {
		// Only the flag set by setSavedDraft or load; it does not check whether any field has
		// content.
		return savedDraft;
	}

	public void setSavedDraft(boolean savedDraft) {
		this.savedDraft = savedDraft;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCate1Index() {
		return cate1Index;
	}

	public void setCate1Index(int cate1Index) {
		this.cate1Index = cate1Index;
	}

	public int getCate2Index() {
		return cate2Index;
	}

	public void setCate2Index(int cate2Index) {
		this.cate2Index = cate2Index;
	}

	public String getType1Id() {
		return type1Id;
	}

	public void setType1Id(String type1Id) {
		this.type1Id = type1Id;
	}

	public String getType2Id() {
		return type2Id;
	}

	public void setType2Id(String type2Id) {
		this.type2Id = type2Id;
	}

	/** 草稿里的图片路径, comma-joined */
	public String getImagePaths() {
		// Same field as setPhotoPath, returned as stored and unsplit.
		return photoPath;
	}

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}
}
