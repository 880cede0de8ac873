/*
 * Wraps a list of GQImageBean entries as a DBaseEntity; the list starts empty, so getImageBeen
 * returns non-null until a setter replaces it.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表页面
 *
 */
public class GQImagePageBean extends DBaseEntity {

	/**
	 * A fixed id of 1 keeps serialized copies loadable after compatible member changes.
	 */
	private static final long serialVersionUID = 1L;
	
	private List<GQImageBean> imageBeen = new ArrayList<>();

	public List<GQImageBean> getImageBeen() {
		return imageBeen;
	}

	public void setImageBeen(List<GQImageBean> imageBeen) {
		this.imageBeen = imageBeen;
	}
}
