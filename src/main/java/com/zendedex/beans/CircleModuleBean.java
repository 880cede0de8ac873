package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 圈子首页的板块。CircleIndexBean只把它们作为列表保存，没有页面读取板块的字段。
 */
public class CircleModuleBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

}
