/*
 * Serializable bean with public fields for a selection flag and for parent and category ids and
 * names; only type starts non-null, as "".
 */
package com.aldavex.myake.entity;

import java.io.Serializable;

public class BingliTypeBackBean implements Serializable {
	public boolean isChoice; // 是否选择
	public String parentId;
	public String parentName;
	public int first_category_id;
	public int second_category_id;
	public String id;
	public String category_str;
	public String type = "";
}
