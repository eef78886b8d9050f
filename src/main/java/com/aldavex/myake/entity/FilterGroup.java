/*
 * Groups selectable filter options under a key and display name, with an expanded flag.
 */
package com.aldavex.myake.entity;

import java.util.ArrayList;

public final class FilterGroup {
	public String key;
	public String name;
	public boolean expanded;
	public ArrayList<FilterOption> options;

}
