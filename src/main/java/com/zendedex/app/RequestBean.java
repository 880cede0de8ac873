package com.zendedex.app;

import com.zendedex.http.Method;
import com.zendedex.library.entity.DBaseEntity;

import java.util.HashMap;

public class RequestBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private String url;

	private Method method;

	private HashMap<String, String> map = new HashMap<String, String>();

	public static boolean change = false;
	public static String host;

	/**
	 * @param url
	 * @param method
	 */
	public RequestBean(String url, Method method) {
		super();
		setUrl(url);
		setMethod(method);
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		// When change is set, every URL set afterwards has each "interface" replaced by host, e.g.
		// "a/interface/x" with host "v2" becomes "a/v2/x". Existing beans keep their URL.
		if (change) {
			this.url = url.replace("interface", host);
		} else {
			this.url = url;
		}
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param method
	 *            the method to set
	 */
	public void setMethod(Method method) {
		this.method = method;
	}

	/**
	 * @return the method
	 */
	public Method getMethod() {
		return method;
	}

	/**
	 * 添加全部参数
	 * 
	 * @param params
	 */
	public void addAllParams(HashMap<String, String> params) {
		if (params != null && !params.isEmpty()) {
			this.map.putAll(params);
		}
	}

	/**
	 * 添加参数
	 * 
	 * @param param
	 * @param value
	 */
	public void addParams(String param, String value) {
		this.map.put(param, value);
	}

	/**
	 * 清空参数
	 */
	public void clearPrams() {
		this.map.clear();
	}

	public HashMap<String, String> getRequestParams() {
		// Returns the live map, so changes by the caller alter this request.
		return this.map;
	}
}
