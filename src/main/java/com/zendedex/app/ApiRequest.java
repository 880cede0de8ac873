/*
 * Turns either of two HttpMethod enums into RequestBean's Method. Its param helpers pass straight
 * to the parent's methods.
 */
package com.zendedex.app;

import com.zendedex.http.HttpMethod;
import com.zendedex.http.Method;

/**
 * 旧版接口的请求，即一个RequestBean，可直接交给BaseActivity.request
 */
public class ApiRequest extends RequestBean {

	private static final long serialVersionUID = 1L;

	public ApiRequest(String url, HttpMethod method) {
		// Only POST maps to POST. Every other value, including null, becomes GET.
		super(url, method == HttpMethod.POST ? Method.POST : Method.GET);
	}

	public ApiRequest(String url, com.zendedex.net.HttpMethod method) {
		super(url, method == com.zendedex.net.HttpMethod.POST ? Method.POST : Method.GET);
	}

	public void clearParams() {
		clearPrams();
	}

	public void addParam(String param, String value) {
		addParams(param, value);
	}
}
