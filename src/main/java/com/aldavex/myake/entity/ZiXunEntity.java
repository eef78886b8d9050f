/*
 * Holds one news-style item with a title, up to three images, text and counts; it is built from
 * JSON or through setters and is Serializable. The JSON constructor fills every field except
 * webUrl, which only setWebUrl changes. getImgUrl and setImgUrl read and write the same
 * first-image field as getImg_a and setImg_a.
 */
package com.aldavex.myake.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class ZiXunEntity  implements Serializable{

	private String title = "";// 标题
	private String webUrl = "";// 链接地址
	private String imgA = ""; //  第一张图
	private String imgB = ""; //  第二张图
	private String imgC = ""; //  第三张图

	
	private String id = "";
	private String cont = "";
	private String createTime = "";
	/**
	 * The "0" default lasts only for the no-arg constructor. The JSON constructor overwrites it,
	 * giving empty text when type_id is absent.
	 */
	private String typeId = "0";
	private String typeName = "";
	private int upNum = 0;
	private int cnum = 0;
	public ZiXunEntity() {
		super();
	}
	
	
	
	/**
	 * cnum and upNum come from optInt, so they become 0 when their keys are absent or not numeric.
	 */
	public ZiXunEntity(JSONObject jo) {
		super();
		cnum = jo.optInt("cnum");
		cont = jo.optString("cont");
		createTime = jo.optString("create_time");
		id = jo.optString("id");
		imgA = jo.optString("img_a");
		imgB = jo.optString("img_b") ; 
		title = jo.optString("title");
		typeId = jo.optString("type_id");
		typeName = jo.optString("type_name");
		upNum = jo.optInt("up_num");
		imgC = jo.optString("img_c");
	}



	public int getCnum() {
		return cnum;
	}
	public String getCont() {
		return cont;
	}
	/**
	 * Getter and setter names keep the underscores of the JSON keys, so getCreate_time reads the
	 * value of create_time.
	 */
	public String getCreate_time() {
		return createTime;
	}
	public String getId() {
		return id;
	}
	public String getImgUrl() {
		return imgA;
	}
	public String getImg_a() {
		return imgA;
	}
	public String getImg_b() {
		return imgB;
	}
	public String getImg_c() {
		return imgC;
	}
	public String getTitle() {
		return title;
	}
	public String getType_id() {
		return typeId;
	}
	public String getType_name() {
		return typeName;
	}
	public int getUp_num() {
		return upNum;
	}
	public String getWebUrl() {
		return webUrl;
	}
	public void setCnum(int cnum) {
		this.cnum = cnum;
	}
	public void setCont(String cont) {
		this.cont = cont;
	}
	public void setCreate_time(String createTime) {
		this.createTime = createTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImgUrl(String imgUrl) {
		this.imgA = imgUrl;
	}
	public void setImg_a(String imgA) {
		this.imgA = imgA;
	}
	public void setImg_b(String imgB) {
		this.imgB = imgB;
	}
	public void setImg_c(String imgC) {
		this.imgC = imgC;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType_id(String typeId) {
		this.typeId = typeId;
	}
	public void setType_name(String typeName) {
		this.typeName = typeName;
	}
	public void setUp_num(int upNum) {
		this.upNum = upNum;
	}
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
	
  

}
