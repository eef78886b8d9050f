package com.aldavex.utils;

/**
 * 预约状态. The server sends it as the int "status"; the values and labels are those of
 * fragment.YuYueListAdapter's status column (0 待确认 ... 5 预约拒绝).
 */
public enum YuYueStateEnum {
	YUYUE(0, "待确认"), YUEYUE_QUEREN(1, "待诊疗"), ZHENLIAOJIESHU(2, "已诊疗"), ZHENLIAOGUOQI(3, "诊疗过期"),
	YUYUEGUOQI(4, "预约过期"), YUYUEJUJUE(5, "预约拒绝");

	private final int index;
	private final String name;

	YuYueStateEnum(int index, String name) {
		this.index = index;
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	public String getIndexStr() {
		return String.valueOf(index);
	}

	public String getName() {
		return name;
	}
}
