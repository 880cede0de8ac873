/*
 * Adds nothing to UserBottomBean; it only gives the same record a separate type.
 */
package com.zendedex.beans.follow;

import com.zendedex.beans.UserBottomBean;

/**
 * 比赛统计中的一条推荐记录，字段与UserBottomBean相同
 */
public class StatisticsBean extends UserBottomBean {

    private static final long serialVersionUID = 1L;

}
