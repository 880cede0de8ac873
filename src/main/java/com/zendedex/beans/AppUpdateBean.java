package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 版本更新信息。ResultParse.parseAppUpdateBean只负责解析，没有页面读取它的字段。
 */
public class AppUpdateBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

}
