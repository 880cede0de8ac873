/*
 * Turns lists of statistic records into display table rows. Each builder emits one header row of
 * fixed column labels, then one row per record, taking the fields that fit its table kind.
 * getStatisticTableBean picks a builder by an int kind and runs it separately over the total,
 * month and week lists. It stores the three row lists in one table, wrapped in a StatisticBean.
 * For the odds and time tables, a record's type code indexes one of the two label arrays.
 */
package com.zendedex.utils;

import com.zendedex.beans.statistic.StatisticBean;
import com.zendedex.beans.statistic.StatisticSourceBean;
import com.zendedex.beans.statistic.StatisticTableBean;
import com.zendedex.beans.statistic.StatisticTableRowBean;
import com.zendedex.library.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类描述：数据统计工具类
 */
public class UserStatisticUtils {
    /**
     * Time-slot labels for the time table, indexed by a record's type 0 to 3; any other type
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] timeType = new String[]{"0:00-6:00", "6:00-12:00", "12:00-18:00", "18:00-24:00"};
    /**
     * Odds-band labels for the odds table, indexed by a record's type 0 to 7; any other type
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] oddsType = new String[]{"1.01-1.20", "1.21-1.50", "1.51-1.80", "1.81-2.10", "2.11-2.40", "2.41-2.70", "2.71-3.00", "3.00以上"};

    /**
     * The header row goes in first, so a null or empty list still yields a one-row table. Each
     * record adds rounds, win rate and profit rate in the same order as the header columns.
     */
    public static List<StatisticTableRowBean> getRecordRowBeen(List<StatisticSourceBean> dataSource) {
        List<StatisticTableRowBean> rowBeen = new ArrayList<>();
        StatisticTableRowBean titleRow = new StatisticTableRowBean();
        titleRow.setRowData(Arrays.asList("场次", "胜率", "盈利率"));
        rowBeen.add(titleRow);
        if (!ListUtils.isEmpty(dataSource)) {
            for (StatisticSourceBean bean:dataSource) {
                StatisticTableRowBean rowBean = new StatisticTableRowBean();
                rowBean.setRowData(Arrays.asList(bean.getRounds(), bean.getWinRate(), bean.getProfitRate()));
                rowBeen.add(rowBean);
            }
        }
        return rowBeen;
    }

    public static List<StatisticTableRowBean> getLeagueRowBeen(List<StatisticSourceBean> dataSource) {
        List<StatisticTableRowBean> rowBeen = new ArrayList<>();
        StatisticTableRowBean titleRow = new StatisticTableRowBean();
        titleRow.setRowData(Arrays.asList("赛事", "场次", "胜率", "盈利率"));
        rowBeen.add(titleRow);
        if (!ListUtils.isEmpty(dataSource)) {
            for (StatisticSourceBean bean:dataSource) {
                StatisticTableRowBean rowBean = new StatisticTableRowBean();
                // League name leads here, so the four values line up with the four-label header.
                rowBean.setRowData(Arrays.asList(bean.getLeagueName(), bean.getRounds(), bean.getWinRate(), bean.getProfitRate()));
                rowBeen.add(rowBean);
            }
        }
        return rowBeen;
    }

    public static List<StatisticTableRowBean> getPlayRowBeen(List<StatisticSourceBean> dataSource) {
        List<StatisticTableRowBean> rowBeen = new ArrayList<>();
        StatisticTableRowBean titleRow = new StatisticTableRowBean();
        titleRow.setRowData(Arrays.asList("玩法", "场次", "胜率", "平均赔率", "盈利率"));
        rowBeen.add(titleRow);
        if (!ListUtils.isEmpty(dataSource)) {
            for (StatisticSourceBean bean:dataSource) {
                StatisticTableRowBean rowBean = new StatisticTableRowBean();
                // The type code picks the play-kind label: 0 and 1 each get their own label, and
                // any other value, such as 2 or -1, falls to the third label. Average odds sit
                // between win rate and profit rate, as in the header.
                rowBean.setRowData(Arrays.asList(
                        bean.getType() == 0?"大小球": bean.getType() == 1 ? "胜平负" : "亚盘让球"
                        , bean.getRounds()
                        , bean.getWinRate()
                        , bean.getOdds()
                        , bean.getProfitRate()));
                rowBeen.add(rowBean);
            }
        }
        return rowBeen;
    }

    public static List<StatisticTableRowBean> getOddsRowBeen(List<StatisticSourceBean> dataSource) {
        List<StatisticTableRowBean> rowBeen = new ArrayList<>();
        StatisticTableRowBean titleRow = new StatisticTableRowBean();
        titleRow.setRowData(Arrays.asList("赔率统计", "场次", "胜率", "盈利率"));
        rowBeen.add(titleRow);
        if (!ListUtils.isEmpty(dataSource)) {
            for (StatisticSourceBean bean:dataSource) {
                StatisticTableRowBean rowBean = new StatisticTableRowBean();
                // A type of 3 picks the fourth odds-band label, while a type of 8 or more throws.
                rowBean.setRowData(Arrays.asList(oddsType[bean.getType()], bean.getRounds(), bean.getWinRate(), bean.getProfitRate()));
                rowBeen.add(rowBean);
            }
        }
        return rowBeen;
    }

    public static List<StatisticTableRowBean> getTimeRowBeen(List<StatisticSourceBean> dataSource) {
        List<StatisticTableRowBean> rowBeen = new ArrayList<>();
        StatisticTableRowBean titleRow = new StatisticTableRowBean();
        titleRow.setRowData(Arrays.asList("时间段", "场次"));
        rowBeen.add(titleRow);
        if (!ListUtils.isEmpty(dataSource)) {
            for (StatisticSourceBean bean:dataSource) {
                StatisticTableRowBean rowBean = new StatisticTableRowBean();
                // This table shows only rounds; a type of 2 gives the third time-slot label.
                rowBean.setRowData(Arrays.asList(timeType[bean.getType()], bean.getRounds()));
                rowBeen.add(rowBean);
            }
        }
        return rowBeen;
    }

    public static List<StatisticTableRowBean> getFrequenceRowBeen(List<StatisticSourceBean> dataSource) {
        List<StatisticTableRowBean> rowBeen = new ArrayList<>();
        StatisticTableRowBean titleRow = new StatisticTableRowBean();
        titleRow.setRowData(Arrays.asList("周平均推荐数量", "月平均推荐数量"));
        rowBeen.add(titleRow);
        if (!ListUtils.isEmpty(dataSource)) {
            for (StatisticSourceBean bean:dataSource) {
                StatisticTableRowBean rowBean = new StatisticTableRowBean();
                // Each record contributes a weekly and a monthly average count, in the same order
                // as the two header labels.
                rowBean.setRowData(Arrays.asList(bean.getWeekCount(), bean.getMonthCount()));
                rowBeen.add(rowBean);
            }
        }
        return rowBeen;
    }

    /**
     * The type picks the builder: 0 record, 1 league, 2 play, 3 odds, 4 time, 5 frequency. Any
     * other value leaves the three row lists unset, though the title is still set and the bean
     * still returned.
     */
    public static StatisticBean getStatisticTableBean(int type, String title, List<StatisticSourceBean> total, List<StatisticSourceBean> month, List<StatisticSourceBean> week) {
        StatisticBean statisticBean = new StatisticBean();
        StatisticTableBean tableBean = new StatisticTableBean();
        tableBean.setTitle(title);
        switch (type) {
            case 0:
                // Running the same builder on all three periods gives the all, month and week
                // tables identical columns.
                tableBean.setRowDataAll(getRecordRowBeen(total));
                tableBean.setRowDataMonth(getRecordRowBeen(month));
                tableBean.setRowDataWeek(getRecordRowBeen(week));
                break;
            case 1:
                tableBean.setRowDataAll(getLeagueRowBeen(total));
                tableBean.setRowDataMonth(getLeagueRowBeen(month));
                tableBean.setRowDataWeek(getLeagueRowBeen(week));
                break;
            case 2:
                tableBean.setRowDataAll(getPlayRowBeen(total));
                tableBean.setRowDataMonth(getPlayRowBeen(month));
                tableBean.setRowDataWeek(getPlayRowBeen(week));
                break;
            case 3:
                tableBean.setRowDataAll(getOddsRowBeen(total));
                tableBean.setRowDataMonth(getOddsRowBeen(month));
                tableBean.setRowDataWeek(getOddsRowBeen(week));
                break;
            case 4:
                tableBean.setRowDataAll(getTimeRowBeen(total));
                tableBean.setRowDataMonth(getTimeRowBeen(month));
                tableBean.setRowDataWeek(getTimeRowBeen(week));
                break;
            case 5:
                tableBean.setRowDataAll(getFrequenceRowBeen(total));
                tableBean.setRowDataMonth(getFrequenceRowBeen(month));
                tableBean.setRowDataWeek(getFrequenceRowBeen(week));
                break;
        }

        statisticBean.setTableBean(tableBean);
        return statisticBean;
    }
}
