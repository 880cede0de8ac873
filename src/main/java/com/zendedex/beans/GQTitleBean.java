/*
 * Pairs an int value that is submitted with its display label for a filter option. Both are fixed
 * at construction.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 筛选项：titleId是提交的值，titleName是显示的文字
 */
public class GQTitleBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private int titleId;
    private String titleName;

    public GQTitleBean(int titleId, String titleName) {
        this.titleId = titleId;
        this.titleName = titleName;
    }

    public int getTitleId() {
        return titleId;
    }

    public String getTitleName() {
        return titleName;
    }
}
