/*
 * Wraps a raw response through the parent http ApiResponse and adds parseStatisticSourcePage,
 * which forwards to the parent's statistic-source parser.
 */
package com.zendedex.net;

import com.zendedex.beans.statistic.StatisticSourcePageBean;

/**
 * 旧版接口的返回值，与com.zendedex.http.ApiResponse相同
 */
public class ApiResponse extends com.zendedex.http.ApiResponse {

    public ApiResponse(Object response) {
        super(response);
    }

    public StatisticSourcePageBean parseStatisticSourcePage() {
        return parseStatisticSourcePageBean();
    }
}
