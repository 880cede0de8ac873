package com.zendedex.util;

/**
 * 旧版页面使用的跳转，与com.zendedex.utils.Navigator相同
 */
public class Navigator extends com.zendedex.utils.Navigator {
}
