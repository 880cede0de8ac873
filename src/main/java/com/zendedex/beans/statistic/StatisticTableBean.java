/*
 * Holds a table title and three row lists, one each for all time, the recent month and the recent
 * week, and each list starts empty. Setters store the given list by reference and getters return
 * it live, so a caller choosing a window simply picks one of the three lists.
 */
package com.zendedex.beans.statistic;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计的表格显示数据
 */
public class StatisticTableBean extends DBaseEntity
{
    private static final long serialVersionUID = 1L;
    /**
     * 标题
     */
    private String title;

    /**
     * 近所有表格数据
     */
    private List<StatisticTableRowBean> rowDataAll = new ArrayList<StatisticTableRowBean>();
    /**
     * 近月表格数据
     */
    private List<StatisticTableRowBean> rowDataMonth = new ArrayList<StatisticTableRowBean>();
    /**
     * 近周表格数据
     */
    private List<StatisticTableRowBean> rowDataWeek = new ArrayList<StatisticTableRowBean>();


    /**
     * title starts as null until setTitle is called.
     */
    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public List<StatisticTableRowBean> getRowDataAll()
    {
        return rowDataAll;
    }

    public void setRowDataAll(List<StatisticTableRowBean> rowDataAll)
    {
        this.rowDataAll = rowDataAll;
    }

    public List<StatisticTableRowBean> getRowDataMonth()
    {
        return rowDataMonth;
    }

    public void setRowDataMonth(List<StatisticTableRowBean> rowDataMonth)
    {
        this.rowDataMonth = rowDataMonth;
    }

    public List<StatisticTableRowBean> getRowDataWeek()
    {
        return rowDataWeek;
    }

    /**
     * Replacing the week list here does not touch the month or all lists; the three lists are
     * independent.
     */
    public void setRowDataWeek(List<StatisticTableRowBean> rowDataWeek)
    {
        this.rowDataWeek = rowDataWeek;
    }
}
