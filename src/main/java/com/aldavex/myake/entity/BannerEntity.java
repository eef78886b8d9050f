/*
 * Serializable holder for one banner's id, title, link and image, with plain getters and setters
 * and every field starting as an empty string.
 */
package com.aldavex.myake.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * top广告实体
 */
public class BannerEntity implements Serializable{

	private String id = "";              //广告类型id
	private String title = "";            //广告标题
	private String url = "";              //广告链接
	private String img = "";              //广告图片

	
	/**
	 * Leaves all four fields as empty strings, so the getters return "" rather than null until a
	 * setter runs.
	 */
	public BannerEntity(){
		this.id = "";
		this.title = "";
		this.url = "";
		this.img = "";
	};
	
	/**
	 * Stores the arguments as given, so a null passed here is kept, unlike the empty-string
	 * defaults.
	 */
	public BannerEntity(String id,String title,String url,String img){
		this.id = id;
		this.title = title;
		this.url = url;
		this.img = img;
	}
	
	public BannerEntity(JSONObject obj) {
		
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
