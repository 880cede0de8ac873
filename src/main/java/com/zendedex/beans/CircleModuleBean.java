/*
 * Describes one circle board: id, name, icon, header background image and post count, all
 * read-only.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 圈子首页的板块：圈子首页按板块列出，点击进入板块的帖子列表
 */
public class CircleModuleBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private String id;  //板块id
	private String name;  //板块名称
	private String icon;  //板块图标
	private String bg;  //板块页头部背景图
	/**
	 * Stays 0 when unset.
	 */
	private int postCount;  //帖子数

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getBg() {
		return bg;
	}

	public int getPostCount() {
		return postCount;
	}

}
