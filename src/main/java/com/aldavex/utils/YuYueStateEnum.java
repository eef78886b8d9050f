package com.aldavex.utils;

/**
 * 预约状态. The server sends it as the int "status"; 1 = confirmed and 2 = finished as in
 * YuYueDetailAct, the others follow.
 */
public enum YuYueStateEnum {
	YUYUE(0, "预约中"), YUEYUE_QUEREN(1, "已确认"), ZHENLIAOJIESHU(2, "诊疗结束"), YUYUEJUJUE(3, "已拒绝"),
	YUYUEGUOQI(4, "预约过期"), ZHENLIAOGUOQI(5, "诊疗过期");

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
