/*
 * Keeps the signed-in user and the located city as static state backed by one preference store
 * named by LOGIN_USER. Every value is written as Base64 of its UTF-8 bytes through saveLocalInfo
 * and read back through getLocalInfo. The user is cached in memory after the first read and saved
 * as JSON on each set, and sign-in and sign-out are reported to the analytics agent. City lookups
 * fall back to fixed defaults when nothing is stored, and small helpers check ownership,
 * permission bits and the phone number.
 */
package com.zendedex.app;

import android.text.TextUtils;

import com.zendedex.MApplication;
import com.zendedex.beans.UserBean;
import com.zendedex.library.db.SharePreferenceDB;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.security.Base64;
import com.zendedex.utils.BaseDataUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

/**
 * 登陆用户信息
 */
public class LoginUtility {

	/**
	 * 登陆用户信息
	 */
	public static final String LOGIN_USER = "user";

	public static final String LOGIN_USER_INFO = "UserInfo";

	public static final String LAST_USER_NAME = "Last_Name";

	public static final String LOCAL_COLLECT = "LocalCollect";

	public static final String LOCAL_BRIBERY_MONEY = "BriberyMoney";

	public static final String LOCAL_INDEX_INFO = "IndexInfo";

	public static final String LOCAL_CONTENT_VERSION = "IndexContentVersion";

	public static final String LOCAL_CITYNAME = "UserLocalCity";

	public static final String LOCAL_CITYCODE = "UserLocalCityCode";

	public static final String DEFAULT_CITY = "上海";

	public static final String DEFAULT_CITYCODE = "021";

	/**
	 * In-memory copy of the user. Null means either logged out or not yet read; getLoginUser
	 * re-reads the store in that case.
	 */
	private static UserBean loginUserBean = null;

	public static double lat;

	public static double lon;

	public static String location;

	public static String cityName;

	public static String cityCode;

	public static void initLocal() {

		// Reloads the stored user and runs setLoginUserBean again, which reports sign-in once more
		// and rewrites the JSON. If nothing is stored, the null is ignored.
		setLoginUserBean(getLoginUserBean());
	}
	
	/**
	 * 设置用户所在城市信息
	 * @param cityName
	 * @param cityCode
	 */
	public static void setUserLocation(String cityName, String cityCode) {
		// If either value is empty, both memory and the store are left unchanged.
		if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(cityCode)) {
			return;
		} else {
			// Memory keeps the name as given, but the stored copy drops every "市", e.g. "杭州市" is
			// saved as "杭州".
			LoginUtility.cityName = cityName;
			LoginUtility.cityCode = cityCode;
			LoginUtility.saveLocalInfo(LOCAL_CITYNAME,
					cityName.replaceAll("市", ""));
			LoginUtility.saveLocalInfo(LOCAL_CITYCODE, cityCode);
		}

	}

	/**
	 * 用户是否定位成功
	 * 
	 * @return true,已定位；false,未定位
	 */
	public static boolean isLocationSuccess() {
		String name = LoginUtility.getLocalInfo(LOCAL_CITYNAME);
		String code = LoginUtility.getLocalInfo(LOCAL_CITYCODE);

		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 获取定位城市，默认上海
	 * 
	 * @return
	 */
	public static String getLocCityName() {

		String name = LoginUtility.getLocalInfo(LOCAL_CITYNAME);
		if (TextUtils.isEmpty(name)) {
			name = DEFAULT_CITY;
		}
		return name;
	}
	/**
	 * 获取定位城市代码，默认021
	 * @return
	 */
	public static String getLocaCityCode() {
		String code = LoginUtility.getLocalInfo(LOCAL_CITYCODE);
		if (TextUtils.isEmpty(code)) {
			code = DEFAULT_CITYCODE;
		}
		return code;
	}

	/**
	 * 获得登陆用户信息
	 */
	public static UserBean getLoginUser() {
		if (loginUserBean == null) {
			loginUserBean = getLoginUserBean();
		}
		return loginUserBean;
	}

	/**
	 * 保存登陆用户信息
	 * 
	 * @param userBean
	 */
	public static void setLoginUserBean(UserBean userBean) {

		// A null argument keeps the current user; logging out goes through clearLoginUser or
		// finishUser instead.
		if (userBean == null) {
			return;
		} else {
			loginUserBean = userBean;
		}

		if (userBean != null) {
			MobclickAgent.onProfileSignIn(userBean.getId());
			LoginUtility.saveLocalInfo(LOGIN_USER_INFO,
					JSONParse.objectToJson(userBean));
		}
	}

	/**
	 * 获得已登陆用户信息
	 * 
	 * @return
	 */
	public static UserBean getLoginUserBean() {
		String userInfo = getLocalInfo(LOGIN_USER_INFO);
		UserBean info = null;
		if (!TextUtils.isEmpty(userInfo)) {
			info = JSONParse
					.jsonToBean(userInfo, UserBean.class);
		}
		return info;
	}

	/**
	 * 用户是否已登陆
	 * 
	 * @return true or false
	 */
	public static boolean isLogin() {
		UserBean user = getLoginUser();
		// A stored user with an empty id counts as logged out.
		if (user != null && !TextUtils.isEmpty(user.getId())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 用户是否为某一用户
	 * 
	 * @param userBean
	 * @return
	 */
	public static boolean isMine(UserBean userBean) {
		// Ids are compared ignoring case, and a null userBean gives false even when someone is
		// logged in.
		if (isLogin() && userBean != null
				&& getLoginUser().getId().equalsIgnoreCase(userBean.getId())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 用户是否为某一用户
	 * 
	 * @param id
	 * @return
	 */
	public static boolean isMine(String id) {
		// A null id gives false, because equalsIgnoreCase(null) returns false.
		if (isLogin() && getLoginUser().getId().equalsIgnoreCase(id)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 清除登陆的用户
	 */
	public static void clearLoginUser() {
		loginUserBean = null;
		saveLocalInfo(LOGIN_USER_INFO, "");
		// Dropping the whole store also removes the city and every other key saved through
		// saveLocalInfo, so getLocCityName returns the default afterward.
		dropSharePreferenceDB();
		MobclickAgent.onProfileSignOff();
	}

	/**
	 * 置空内存中的登陆用户
	 */
	public static void finishUser() {
		// Unlike clearLoginUser, this keeps the stored data, so the next getLoginUser reloads the
		// same user.
		loginUserBean = null;
	}

	/**
	 * 缓存本地变量
	 * 
	 * @param key
	 * @param value
	 */
	public static void saveLocalInfo(String key, String value) {
		// Each call opens the store anew. An empty or null value is saved as "" without encoding,
		// and getLocalInfo hands "" back unchanged.
		SharePreferenceDB sp = new SharePreferenceDB(MApplication.app,
				LOGIN_USER);
		try {
			if (TextUtils.isEmpty(value)) {
				sp.save(key, "");
			} else {
				sp.save(key, Base64.encode(value.getBytes("UTF-8")));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获得本地变量缓存
	 * 
	 * @param key
	 * @return
	 */
	public static String getLocalInfo(String key) {
		if (TextUtils.isEmpty(key)) {
			return "";
		}
		SharePreferenceDB sp = new SharePreferenceDB(MApplication.app,
				LOGIN_USER);
		String value = sp.get(key);
		// Empty stored values skip decoding and are returned as read.
		if (!TextUtils.isEmpty(value)) {
			try {
				value = new String(Base64.decode(value), "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return "";
			}
		}

		return value;
	}

	/**
	 * 删除本地变量缓存
	 * 
	 * @param key
	 */
	public static void delLocalInfo(String key) {
		SharePreferenceDB sp = new SharePreferenceDB(MApplication.app,
				LOGIN_USER);
		// Deletes only when something non-empty is stored under the key.
		if (!TextUtils.isEmpty(sp.get(key))) {
			sp.delete(key);
		}
	}

	public static void dropSharePreferenceDB() {
		SharePreferenceDB shareDB = new SharePreferenceDB(MApplication.app,
				LoginUtility.LOGIN_USER);
		try {
			shareDB.clearDB();
			shareDB.deleteDB();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isAdmin(int[] auth, int type) {
		boolean isAdmin = false;
		for (int i = 0; i < auth.length; i++) {
			// Any entry that shares a set bit with type makes the result true, e.g. auth {1,4}
			// with type 5 is true and with type 2 is false. An empty array gives false.
			if ((type & auth[i]) > 0) {
				isAdmin = true;
				break;
			}
		}
		return isAdmin;
	}

	public static boolean hasPhone() {
		UserBean user = LoginUtility.getLoginUser();
		if (user != null) {
			String mobile = user.getMobile();
			// True only for a logged-in user whose mobile is non-empty and passes
			// BaseDataUtil.phoneMatch.
			if (!TextUtils.isEmpty(mobile)
					&& BaseDataUtil.phoneMatch(mobile)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
}
