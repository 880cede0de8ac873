/*
 * Declares no fields beyond its serialVersionUID.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 赛事期次。MatchPageBean和ResultParse只把它作为列表保存，没有页面读取它的字段。
 */
public class MatchPeriodBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

}
