/*
 * Null-safe emptiness check for collections.
 */
package com.zendedex.library.utils;

import java.util.Collection;

/**
 * 集合工具类
 */
public class ListUtils {

    /**
     * 集合是否为空
     * @return null或没有元素时为true
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

}
