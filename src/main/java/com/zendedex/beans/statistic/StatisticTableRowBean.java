/*
 * Adds nothing to TableRowBean; only the type differs.
 */
package com.zendedex.beans.statistic;

import com.zendedex.beans.TableRowBean;

/**
 * 统计表格中的一行，与TableRowBean相同
 */
public class StatisticTableRowBean extends TableRowBean {

    private static final long serialVersionUID = 1L;

}
