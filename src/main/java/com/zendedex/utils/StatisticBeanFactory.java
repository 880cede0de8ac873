package com.zendedex.utils;

import com.zendedex.beans.statistic.StatisticBean;
import com.zendedex.beans.statistic.StatisticSourceBean;

import java.util.List;

/**
 * 统计表格数据的创建，表格的构造由UserStatisticUtils完成
 */
public class StatisticBeanFactory {

    /**
     * 创建一个统计表格
     *
     * @param type  0总体 1赛事 2玩法 3赔率 4时间 5平均推荐
     * @param title 表格标题
     * @param total 全部数据
     * @param month 近月数据
     * @param week  近周数据
     */
    public static StatisticBean create(int type, String title, List<StatisticSourceBean> total,
                                       List<StatisticSourceBean> month, List<StatisticSourceBean> week) {
        return UserStatisticUtils.getStatisticTableBean(type, title, total, month, week);
    }
}
