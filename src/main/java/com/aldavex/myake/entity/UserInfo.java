/*
 * Holds one user's profile and keeps it in step with the "YIYA_LOGIN" preference store through
 * PrefUtils. The static saveLoginInfo and saveUpdate copy values from a server JSONObject into
 * preferences. getUserSP builds a UserInfo from what those methods or the write-through setters
 * have stored. Some setters write to preferences as well as to the field and others change only
 * the field, so which setter is called decides whether a value is kept in storage. saveLoc and
 * saveLoginInfo share MyGloble.isDebugMode: once saveLoc stores a nonzero coordinate,
 * saveLoginInfo stops overwriting the stored lat and lng.
 */
package com.aldavex.myake.entity;

import android.content.Context;
import android.util.Log;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.PrefUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {
	private String id; // "用户ID",
	private String acc; // "用户帐号"
	private String uname; // "名称"
	private String nickName;
	private int sex; // "性别",
	private String addr; // "用户地址",
	private String head_img; // "头像地址",
	private String my_txt; // "个性签名",
	private float money; // "金额",
	private String work_years; // "从业年限",
	private int is_auth; // "是否认证",
	private String reg_date; // "注册日期",
	private int utype; // "用户类型",
	private String job_id; // "工种id",
	private String store_id; // "工作室id",
	private int up_num; // 下级人数
	private int friend_num; // "好友数",
	private int score; // "积分",
	private int com_num;
	private int uref_num;
	private float lng; // "经度",
	private float lat; // "纬度",
	private String tel;
	private String city;
	/**
	 * Not serialized, so a deserialized UserInfo has a null context: getSession then returns only
	 * the field, and the write-through setters pass a null context to PrefUtils.
	 */
	private transient Context mContext;
	private String yuyue_day;
	private String birthday; // "生日"
	private String du;
	private String mob_tj;
	private String job_name; // "工种名称"
	private String job_type; // "工种类型"
	private String isContracted;
	private String age;
	private String showUrl;
	private String showEnabled;
	private String session;
	
	/**
	 * The only constructor; it loads nothing from preferences (getUserSP does that). The context
	 * given here is the one used by every write-through setter and by getSession's fallback.
	 */
	public UserInfo(Context context) {
		mContext = context;
	}
	

	public String getAcc() {
		return acc;
	}

	public String getAddr() {
		return addr;
	}

	public String getAge() {
		return age;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCity() {
		return city;
	}

	public int getCom_num() {
		return com_num;
	}

	public String getDu() {
		return du;
	}

	public int getFriend_num() {
		return friend_num;
	}

	public String getHead_img() {
		return head_img;
	}

	public String getId() {
		// Only a null id becomes "0". An empty string passes through: a UserInfo from getUserSP
		// with no stored id has id "", so this returns "", not "0".
		return id == null ? "0" : id;
	}

	public String getIsContracted() {
		return isContracted;
	}

    public boolean getIs_auth() {
        // Any positive stored value counts as authenticated; 0 and negative values give false.
        return is_auth>0;
    }

	public String getJob_id() {
		return job_id;
	}

	public String getJob_name() {
		return job_name;
	}

	public String getJob_type() {
		return job_type;
	}

	public float getLat() {
		return lat;
	}

	public float getLng() {
		return lng;
	}

	public String getMob_tj() {
		return mob_tj;
	}

	public float getMoney() {
		return money;
	}

	/**
	 * Reads the same field as getMy_txt; the two setters differ, because only setMy_text also
	 * writes to preferences.
	 */
	public String getMy_text() {
		return my_txt;
	}

	public String getMy_txt() {
		return my_txt;
	}

	public String getNickName() {
		return nickName;
	}

	public String getReg_date() {
		return reg_date;
	}

	public int getScore() {
		return score;
	}

	public String getSession() {
		// 未设置时从本地读取，不缓存到字段
		if (session == null && mContext != null)
			return PrefUtils.getString(mContext, "YIYA_LOGIN",
					"jsessionid", "");
		// Returns null only when session was never set and there is no context, for example on a
		// deserialized object whose setSession was never called.
		return session;
	}

	public int getSex() {
		return sex;
	}

	public String getShow_enabled() {
		return showEnabled;
	}

	public String getShow_url() {
		return showUrl;
	}

	public String getStore_id() {
		return store_id;
	}

	public String getTel() {
		return tel;
	}

	public String getUname() {
		return uname;
	}

	public int getUp_num() {
		return up_num;
	}

	public int getUref_num() {
		return uref_num;
	}

	public int getUtype() {
		return utype;
	}

	public String getWork_years() {
		return work_years;
	}

	public String getYuyue_day() {
		return yuyue_day;
	}

	public Context getmContext() {
		return mContext;
	}

	public void setAcc(String acc) {
		this.acc = acc;
	}

	public void setAddr(String addr) {
		// Writes to preferences before setting the field, so afterwards the stored value and the
		// field match. The other setters that write through in the same way are setCity,
		// setHead_img, setIs_auth, setLat, setLng, setMy_text, setNickName, setSession, setSex,
		// setTel and setYuyue_day.
		PrefUtils.put(mContext, "YIYA_LOGIN", "addr", addr);
		this.addr = addr;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCity(String city) {
		PrefUtils.put(mContext, "YIYA_LOGIN", "city", city);
		this.city = city;
	}

	public void setCom_num(int com_num) {
		this.com_num = com_num;
	}

	public void setDu(String du) {
		this.du = du;
	}

	public void setFriend_num(int friend_num) {
		this.friend_num = friend_num;
	}

	public void setHead_img(String head_img) {

		PrefUtils.put(mContext, "YIYA_LOGIN", "head_img", head_img);
		this.head_img = head_img;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsContracted(String isContracted) {
		this.isContracted = isContracted;
	}

	public void setIs_auth(int is_auth) {
		PrefUtils.put(mContext, "YIYA_LOGIN", "is_auth", is_auth);
		this.is_auth = is_auth;
	}

	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}

	public void setJob_name(String job_name) {
		this.job_name = job_name;
	}

	public void setJob_type(String job_type) {
		this.job_type = job_type;
	}

	public void setLat(float lat) {
		PrefUtils.put(mContext, "YIYA_LOGIN", "lat", lat);
		this.lat = lat;
	}

	public void setLng(float lng) {
		PrefUtils.put(mContext, "YIYA_LOGIN", "lng", lng);
		this.lng = lng;
	}

	public void setMob_tj(String mob_tj) {
		this.mob_tj = mob_tj;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public void setMy_text(String my_text) {
		PrefUtils.put(mContext, "YIYA_LOGIN", "my_txt", my_text);
		this.my_txt = my_text;
	}

	public void setMy_txt(String my_txt) {
		// Field only; call setMy_text to also keep the value in preferences.
		this.my_txt = my_txt;
	}

	public void setNickName(String nickName) {
		PrefUtils.put(mContext, "YIYA_LOGIN", "nickName", nickName);
		this.nickName = nickName;
	}

	public void setReg_date(String reg_date) {
		this.reg_date = reg_date;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setSession(String session) {
		PrefUtils.put(mContext, "YIYA_LOGIN", "jsessionid", session);
		this.session = session;
	}

	public void setSex(int sex) {
		PrefUtils.put(mContext, "YIYA_LOGIN", "sex", sex);
		this.sex = sex;
	}

	public void setShow_enabled(String show_enabled) {
		this.showEnabled = show_enabled;
	}

	public void setShow_url(String show_url) {
		this.showUrl = show_url;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public void setTel(String tel) {
		PrefUtils.put(mContext, "YIYA_LOGIN", "tel", tel);
		this.tel = tel;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUp_num(int up_num) {
		this.up_num = up_num;
	}

	public void setUref_num(int uref_num) {
		this.uref_num = uref_num;
	}

	public void setUtype(int utype) {
		this.utype = utype;
	}

	public void setWork_years(String work_years) {
		this.work_years = work_years;
	}

	public void setYuyue_day(String yuyue_day) {
		PrefUtils.put(mContext, "YIYA_LOGIN", "yuyue_day", yuyue_day);
		this.yuyue_day = yuyue_day;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * 设置地址
	 * 
	 * @param mContext
	 * @param lat
	 * @param lng
	 */
	public static void saveLoc(Context mContext, double lat, double lng) {
		// A zero coordinate counts as absent, and each axis is handled on its own, so lat 0 with
		// lng 116.4 updates only the longitude. Any nonzero value also sets MyGloble.isDebugMode,
		// which stops saveLoginInfo from later replacing the stored lat and lng.
		if (lat != 0) {
			MyGloble.isDebugMode = true;
			MyGloble.screenScaleX = (float) lat;
			if (MyGloble.userInfo != null) {
				// Updates the shared instance when one exists. Its setLat already writes the float
				// to preferences, and the put below then stores the double value under the same
				// key again.
				MyGloble.userInfo.setLat((float) lat);
			}
			PrefUtils.put(mContext, "YIYA_LOGIN", "lat", lat);
		}
		if (lng != 0) {
			MyGloble.screenScaleY = (float) lng;
			MyGloble.isDebugMode = true;
			if (MyGloble.userInfo != null) {
				MyGloble.userInfo.setLng((float) lng);
			}
			PrefUtils.put(mContext, "YIYA_LOGIN", "lng", lng);
		}
	}

	@Override
	public String toString() {

		// Lists only id, acc, uname, head_img and nickName; a null field prints as "null".
		String str = "";

		try {

			str += " id: " + id;
			str += " acc: " + acc;
			str += " uname: " + uname;
			str += " head_img: " + head_img;
			str += " nickName: " + nickName;

		} catch (Exception ex) {
		}

		return str;

	}

	/**
	 * 获取本地保存的用户信息
	 * 
	 * @param mContext
	 * @return
	 */
	public static UserInfo getUserSP(Context mContext) {

		// Each value is read from preferences and passed through a setter. The write-through
		// setters store it straight back, so a default such as city "北京" becomes the stored value
		// after the first load.
		UserInfo user = new UserInfo(mContext);

		try {

			user.setAddr(PrefUtils.getString(mContext, "YIYA_LOGIN",
					"addr", ""));
			user.setAge(PrefUtils.getString(mContext, "YIYA_LOGIN",
					"age", ""));
			user.setCity(PrefUtils.getString(mContext, "YIYA_LOGIN",
					"city", "北京"));
			user.setCom_num(PrefUtils.getInt(mContext, "YIYA_LOGIN",
					"com_num", 0));
			user.setFriend_num(PrefUtils.getInt(mContext,
					"YIYA_LOGIN", "friend_num", 0));
			user.setHead_img(PrefUtils.getString(mContext, "YIYA_LOGIN",
					"head_img", ""));
			user.setId(PrefUtils.getString(mContext, "YIYA_LOGIN",
					"id", ""));
			user.setIs_auth(PrefUtils.getInt(mContext, "YIYA_LOGIN",
					"is_auth", 0));
			user.setJob_id(PrefUtils.getString(mContext, "YIYA_LOGIN",
					"job_id", ""));
			user.setLat(PrefUtils.getFloat(mContext, "YIYA_LOGIN",
					"lat", 0.0f));
			user.setLng(PrefUtils.getFloat(mContext, "YIYA_LOGIN",
					"lng", 0.0f));

			user.setMoney(PrefUtils.getFloat(mContext, "YIYA_LOGIN",
					"money", 0.0f));
			user.setMy_text(PrefUtils.getString(mContext, "YIYA_LOGIN",
					"my_txt", ""));
			user.setNickName(PrefUtils.getString(mContext,
					"YIYA_LOGIN", "nickName", ""));
			user.setAcc(PrefUtils.getString(mContext, "YIYA_LOGIN",
					"acc", ""));

			user.setReg_date(PrefUtils.getString(mContext,
					"YIYA_LOGIN", "reg_date", ""));
			user.setScore(PrefUtils.getInt(mContext, "YIYA_LOGIN",
					"score", 0));

			user.setSex(PrefUtils.getInt(mContext, "YIYA_LOGIN",
					"sex", 0));
			user.setStore_id(PrefUtils.getString(mContext,
					"YIYA_LOGIN", "store_id", "0"));

			user.setUname(PrefUtils.getString(mContext, "YIYA_LOGIN",
					"uname", ""));
			user.setUp_num(PrefUtils.getInt(mContext, "YIYA_LOGIN",
					"up_num", 0));
			user.setUref_num(PrefUtils.getInt(mContext,
					"YIYA_LOGIN", "uref_num", 0));
			user.setUtype(PrefUtils.getInt(mContext, "YIYA_LOGIN",
					"utype", 0));
			user.setWork_years(PrefUtils.getString(mContext,
					"YIYA_LOGIN", "work_years", ""));
			user.setYuyue_day(PrefUtils.getString(mContext,
					"YIYA_LOGIN", "yuyue_day", ""));
			user.setTel(PrefUtils.getString(mContext, "YIYA_LOGIN",
					"tel", ""));
			user.setMob_tj(PrefUtils.getString(mContext, "YIYA_LOGIN",
					"mob_tj", ""));
			user.setJob_name(PrefUtils.getString(mContext,
					"YIYA_LOGIN", "job_name", ""));
			user.setBirthday(PrefUtils.getString(mContext,
					"YIYA_LOGIN", "birthday", ""));
			user.setDu(PrefUtils.getString(mContext, "YIYA_LOGIN", "du",
					""));
			user.setJob_type(PrefUtils.getString(mContext,
					"YIYA_LOGIN", "job_type", ""));
			user.setIsContracted(PrefUtils.getString(mContext,
					"YIYA_LOGIN", "is_contracted", ""));
			// show_url and show_enabled live in their own preference stores rather than in
			// YIYA_LOGIN, which matches where saveLoginInfo writes them.
			user.setShow_url(PrefUtils.getString(mContext, "doc_show_url",
					"show_url", ""));
			user.setShow_enabled(PrefUtils.getString(mContext,
					"doc_show_enabled", "show_enabled", "0"));

		} catch (Exception ex)
		{
            // The partly filled user is still returned; fields after the failing read keep their
            // defaults of null, 0 or 0.0.
            Log.w("UserInfo"," 165 --获取登陆信息异常 ");
        }

		// session is not loaded here; getSession reads "jsessionid" from preferences when it is
		// asked for.
		return user;

	}

	/**
	 * 保存用户登录信息
	 * 
	 * @param mContext
	 * @param mJson
	 */
	public static void saveLoginInfo(Context mContext, JSONObject mJson) {

		if (mJson == null || "".equals(mJson))
			return;

		// Every key is written whether or not mJson has it. optString gives "" and optInt gives 0
		// for a missing key, so a partial response clears values stored earlier.
		PrefUtils.put(mContext, "YIYA_LOGIN", "id", mJson.optString("id"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "acc", mJson.optString("acc"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "uname",
				mJson.optString("uname"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "head_img",
				mJson.optString("head_img"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "nickName",
				mJson.optString("nickName"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "sex", mJson.optInt("sex"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "my_txt",
				mJson.optString("my_txt"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "addr", mJson.optString("addr"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "money",
				(float) mJson.optDouble("money"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "work_years",
				mJson.optString("work_years"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "friend_num",
				mJson.optInt("friend_num"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "up_num", mJson.optInt("up_num"));
		PrefUtils
				.put(mContext, "YIYA_LOGIN", "score", mJson.optInt("score"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "com_num",
				mJson.optInt("com_num"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "uref_num",
				mJson.optInt("uref_num"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "utype", mJson.optInt("utype"));
		PrefUtils
				.put(mContext, "YIYA_LOGIN", "job_id", mJson.optString("job_id"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "store_id",
				mJson.optString("store_id"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "reg_date",
				mJson.optString("reg_date"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "is_auth",
				mJson.optInt("is_auth"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "tel", mJson.optString("tel"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "city", mJson.optString("city"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "yuyue_day",
				mJson.optString("yuyue_day"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "birthday",
				mJson.optString("birthday"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "du", mJson.optString("du"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "job_type",
				mJson.optString("job_type"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "age", mJson.optString("age"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "mob_tj",
				mJson.optString("mob_tj"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "job_name",
				mJson.optString("job_name"));

		PrefUtils.put(mContext, "YIYA_LOGIN", "is_contracted",
				mJson.optString("is_contracted"));
		PrefUtils.put(mContext, "doc_show_enabled", "show_enabled",
				mJson.optString("show_enabled"));
		PrefUtils.put(mContext, "doc_show_url", "show_url",
				mJson.optString("show_url"));
		
		// Read before the check below; these values are written only when that check passes.
		float j_lat = (float) mJson.optDouble("lat");
		float j_lng = (float) mJson.optDouble("lng");

		// Server coordinates replace stored ones only when saveLoc has not set isDebugMode and the
		// stored lat and lng are both already nonzero. Example: with stored 0.0/0.0 on first
		// login, the JSON lat and lng are never saved here. With stored 39.9/116.4, j_lat 40.0 and
		// j_lng 0, only lat is updated.
		if(!MyGloble.isDebugMode&& PrefUtils.getFloat(mContext, "YIYA_LOGIN","lat", 0.0f)!=0.0f && PrefUtils.getFloat(mContext, "YIYA_LOGIN","lng", 0.0f)!=0.0f){
			if(j_lat!=0){
				PrefUtils.put(mContext, "YIYA_LOGIN","lat", j_lat);
			}
			if(j_lng!=0){
				PrefUtils.put(mContext, "YIYA_LOGIN","lng", j_lng);
			}
		}

	}

	/**
	 * 更新用户信息
	 * 
	 * @param mContext
	 * @param mJson
	 */
	public static void saveUpdate(Context mContext, JSONObject mJson) {

		if (mJson == null || "".equals(mJson))
			return;

		// Writes only these profile keys, and only to preferences, not to any UserInfo instance.
		// As in saveLoginInfo, a key missing from mJson is stored as "" or 0 and overwrites the
		// earlier value.
		PrefUtils.put(mContext, "YIYA_LOGIN", "head_img",
				mJson.optString("head_img"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "nickName",
				mJson.optString("nickName"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "sex", mJson.optInt("sex"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "my_txt",
				mJson.optString("my_txt"));

		PrefUtils.put(mContext, "YIYA_LOGIN", "job_id",
				mJson.optString("job_id"));

		PrefUtils.put(mContext, "YIYA_LOGIN", "birthday",
				mJson.optString("birthday"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "du", mJson.optString("du"));

		PrefUtils.put(mContext, "YIYA_LOGIN", "job_type",
				mJson.optString("job_type"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "mob_tj",
				mJson.optString("mob_tj"));
		PrefUtils.put(mContext, "YIYA_LOGIN", "job_name",
				mJson.optString("job_name"));
	}

    /**
     * 保存 jsession
     */
    public static void saveSession(Context context,String jsession)
    {
        // Uses the same key as setSession and the two-argument getSession, so any of the three
        // replaces the value that getSession() falls back to.
        PrefUtils.put(context, "YIYA_LOGIN", "jsessionid", jsession);
    }

    /**
     * 保存 jsession
     * @param ctx
     */
    public static void getSession(Context ctx,String session)
    {
        // Writes rather than reads: it stores session under "jsessionid" exactly as saveSession
        // does.
        PrefUtils.put(ctx, "YIYA_LOGIN", "jsessionid",session);
    }

}
