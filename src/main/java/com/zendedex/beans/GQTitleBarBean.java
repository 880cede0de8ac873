/*
 * Describes one title-bar button: an icon URL, an action string and its parameters in Vars. It
 * implements Serializable directly, and its View is transient, so the view is dropped on
 * serialisation and is null after deserialising.
 */
package com.zendedex.beans;

import android.view.View;

import java.io.Serializable;

/**
 * 标题栏上的一个按钮：icon是图标地址，func是点击动作（openH5:、openNative:、webShare:），vars是动作的参数。
 * view是显示它的控件，不参与序列化。
 */
public class GQTitleBarBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String icon;
	private String func;
	/**
	 * Starts as an empty Vars, so getVars() is non-null until setVars(null) is called.
	 */
	private Vars vars = new Vars();
	private transient View view;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getFunc() {
		return func;
	}

	public void setFunc(String func) {
		this.func = func;
	}

	public Vars getVars() {
		return vars;
	}

	public void setVars(Vars vars) {
		this.vars = vars;
	}

	public View getView() {
		return view;
	}

	/**
	 * 动作参数：openH5用url、title，openNative用n（页面类名）和v（extras的json文字）
	 */
	public static class Vars implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * All four fields start as null, and each action reads only the fields it needs.
		 */
		private String url;
		private String title;
		private String n;
		private String v;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getN() {
			return n;
		}

		public void setN(String n) {
			this.n = n;
		}

		public String getV() {
			return v;
		}

		public void setV(String v) {
			this.v = v;
		}
	}
}
