package com.aldavex.myake.entity;

import android.content.Context;

import com.aldavex.utils.PrefUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc 同事关系分组
 */
public class MsgGroupEntity implements Serializable {

	public String name;

	public int id;
	public int is_only;  //是否是默认分组 1表示不可修改或删除
	public int unreadNum;

	/**
	 * Holds the list passed to the JSON constructor itself; it is not copied.
	 */
	public List<MsgFriendEntity> e;

	public MsgGroupEntity() {
		super();
	}

	public MsgGroupEntity(JSONObject json, List<MsgFriendEntity> fs) {
		id = json.optInt("id");
		name = json.optString("name");
		is_only = json.optInt("is_only");
		unreadNum = 0;
		e = fs;
	}
	
	public MsgGroupEntity(int id, String groupName, int is_only) {
		this.id = id;
		this.name = groupName;
		this.is_only = is_only;
		unreadNum = 0;
		e = new ArrayList<MsgFriendEntity>();
	}
	
	/**
	 * Writes groups as "id@name@is_only," entries, e.g. "3@Family@0,". This must stay in step with
	 * getGroupList. A null or empty array writes nothing, so the previously saved list remains.
	 */
	public static void saveGroupInfo(Context context, JSONArray group) {
		String saveStr = "";
		JSONObject jsonObj;
		
		if (group != null && group.length() > 0) {				
			for (int i = 0; i < group.length(); i++) {						
				jsonObj = group.optJSONObject(i);				
				String id = jsonObj.optString("id");							
				String name = jsonObj.optString("name");
				int is_only = jsonObj.optInt("is_only");
				saveStr = saveStr
						+ id + "@" + name + "@" + is_only + ",";
			}						
			PrefUtils.put(context, "YIYA_Group", "group_name", saveStr);
		}
	}
	
	/**
	 * Reverses saveGroupInfo: splits on the "," after each "@is_only", then takes the id up to the
	 * first "@" and is_only after the last, so a name may hold "@" or ",". It returns an empty list
	 * when nothing is saved. String.split drops the trailing empty piece, so the final comma adds no group. A
	 * non-numeric id throws NumberFormatException to the caller.
	 */
	public static List<MsgGroupEntity> getGroupList(Context context) {
		List<MsgGroupEntity> groupList = new ArrayList<MsgGroupEntity>();
		String groupListStr = PrefUtils.getString(context, "YIYA_Group",
				"group_name", "");
		if(!(groupListStr != null && !"".equals(groupListStr))) {
			return groupList;
		}
		String[] tempStr;
		String[] groupArray = groupListStr.split("(?<=@-?\\d{1,10}),");
		for (int i = 0; i < groupArray.length; i++) {
			tempStr = groupArray[i].split("@");
			int last = groupArray[i].lastIndexOf('@');
			groupList.add(new MsgGroupEntity(Integer.parseInt(tempStr[0]),
					groupArray[i].substring(tempStr[0].length() + 1, last),
					Integer.parseInt(groupArray[i].substring(last + 1))));
		}

		return groupList;
	}
	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public List<MsgFriendEntity> getE() {
		return e;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public void setE(List<MsgFriendEntity> e) {
		this.e = e;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public int getIs_only() {
		return is_only;
	}

	public void setIs_only(int is_only) {
		this.is_only = is_only;
	}
	
	
}
