package com.selrelio.entity;

/**
 * One row of a file/voice chat list. from is "IN" for received rows; rows of type TYPE[2] are
 * plain text, the others point at a file under the record folder (filePath).
 */
public class Msg {
	public static final String[] TYPE = { "record", "file", "normal" };

	private String userid;
	private String msg;
	private String date;
	private String from;
	private String type;
	private String receive;
	private String filePath;

	public Msg(String userid, String msg, String date, String from, String type,
			String receive, String filePath) {
		this.userid = userid;
		this.msg = msg;
		this.date = date;
		this.from = from;
		this.type = type;
		this.receive = receive;
		this.filePath = filePath;
	}

	public String getUserid() {
		return userid;
	}

	public String getMsg() {
		return msg;
	}

	public String getDate() {
		return date;
	}

	public String getFrom() {
		return from;
	}

	public String getType() {
		return type;
	}

	public String getReceive() {
		return receive;
	}

	public String getFilePath() {
		return filePath;
	}
}
