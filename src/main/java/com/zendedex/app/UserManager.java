/*
 * Static wrappers around LoginUtility. isLogin and isLoggedIn make the same check.
 */
package com.zendedex.app;

import com.zendedex.beans.UserBean;

/**
 * 旧版的登录用户入口，用户信息由LoginUtility保存
 */
public class UserManager {

	public static boolean isLogin() {
		return LoginUtility.isLogin();
	}

	public static boolean isLoggedIn() {
		return LoginUtility.isLogin();
	}

	/**
	 * 登录用户，未登录时为null
	 */
	public static UserBean getUser() {
		return LoginUtility.getLoginUser();
	}
}
