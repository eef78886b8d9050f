package com.aldavex.myake.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TimeSetEntity implements Serializable {

	private List<Integer> isEnableList = new ArrayList<Integer>();

	public TimeSetEntity() {
		super();
	}

	/**
	 * Produces (1440-360)/30 = 36 flags. Index 0 is key "_t360" and index 35 is "_t1410". A
	 * missing key yields 0.
	 */
	public TimeSetEntity(JSONObject obj) {
		super();
		// one flag per half hour from 06:00 to 23:30, keyed by minute of day
		for (int i = 360; i < 1440; i+=30) {
			isEnableList.add(obj.optInt("_t" + i));
		}
	}

	public List<Integer> getIsEnableList() {
		return isEnableList;
	}
}
