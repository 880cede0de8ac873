/*
 * Bundles what one statistics view shows: an optional table, an optional line chart and an int
 * viewType kept beside them. Nothing in this class ties the type to which part is filled.
 */
package com.zendedex.beans.statistic;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 统计的展示
 */
public class StatisticBean extends DBaseEntity
{
    private static final long serialVersionUID = 1L;

    private StatisticTableBean tableBean;
    private int viewType;
    /**
     * Unlike its siblings this field is public, so it can be replaced without going through the
     * setter.
     */
    public StatisticLineChartBean lineChartBean;
    
    public StatisticTableBean getTableBean()
    {
        return tableBean;
    }

    public void setTableBean(StatisticTableBean tableBean)
    {
        this.tableBean = tableBean;
    }

    public int getViewType()
    {
        return viewType;
    }

    public void setViewType(int viewType)
    {
        this.viewType = viewType;
    }

    public StatisticLineChartBean getLineChartBean()
    {
        return lineChartBean;
    }

    public void setLineChartBean(StatisticLineChartBean lineChartBean)
    {
        this.lineChartBean = lineChartBean;
    }
}
