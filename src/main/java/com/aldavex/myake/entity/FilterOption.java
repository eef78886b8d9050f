/*
 * One selectable filter entry; value starts as empty text, while the other texts and icon start
 * null.
 */
package com.aldavex.myake.entity;

public final class FilterOption {
	public String title;
	public String subtitle;
	public String value = "";
	public boolean selected;
	public String icon;

}
