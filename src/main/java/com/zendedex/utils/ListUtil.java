/*
 * Copies a list while dropping null elements, keeping the original order.
 */
package com.zendedex.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表处理
 */
public class ListUtil {

    /**
     * 去掉列表中的null元素，返回新列表，原列表不变
     *
     * @param list 原列表，可为null
     * @return 不含null的新列表，原列表为null时返回空列表
     */
    public static <T> List<T> removeNull(List<T> list) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        // The result is always a new ArrayList, so callers may modify it freely.
        for (T item : list) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
