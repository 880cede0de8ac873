/*
 * Describes one tab bar entry: a class name, default and selected image strings, a title, an int
 * loadH5 value, a URL, a nav_hidden flag and a GQNavBean. It is Serializable, and the nav bean is
 * created at construction, so getNav returns a non-null GQNavBean with two empty lists until
 * setNav replaces it. Every other accessor simply reads or writes its one field.
 */
package com.zendedex.beans;

import java.io.Serializable;

public class GQTabBarBean implements Serializable {

	private static final long serialVersionUID = 4209567180255581095L;
	private String className;
	private String defaultImage;
	private String selectImage;
	private String title;
	/**
	 * Kept as an int, not a boolean; this class attaches no meaning to any value, and it is 0 when
	 * never set.
	 */
	private int loadH5;
	private String url;
	private boolean nav_hidden;
	private GQNavBean nav = new GQNavBean();

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getDefaultImage() {
		return defaultImage;
	}

	public void setDefaultImage(String defaultImage) {
		this.defaultImage = defaultImage;
	}

	public String getSelectImage() {
		return selectImage;
	}

	public void setSelectImage(String selectImage) {
		this.selectImage = selectImage;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLoadH5() {
		return loadH5;
	}

	public void setLoadH5(int loadH5) {
		this.loadH5 = loadH5;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isNav_hidden() {
		return nav_hidden;
	}

	public void setNav_hidden(boolean nav_hidden) {
		this.nav_hidden = nav_hidden;
	}

	public GQNavBean getNav() {
		return nav;
	}

	public void setNav(GQNavBean nav) {
		this.nav = nav;
	}
}
