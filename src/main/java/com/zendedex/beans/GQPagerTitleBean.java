/*
 * Describes one pager tab: an id, the label, and an int value passed to the page. The one-argument
 * constructor leaves titleId and titleType at 0.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 分页标题：titleId是页序号或类型，titleName是标题文字，titleType是传给页面的值（如比赛id、用户id）
 */
public class GQPagerTitleBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private int titleId;
    private String titleName;
    private int titleType;

    public GQPagerTitleBean(String titleName) {
        this.titleName = titleName;
    }

    /**
     * For example, new GQPagerTitleBean(2, name, 1001) gives getTitleId() 2 and getTitleType()
     * 1001.
     */
    public GQPagerTitleBean(int titleId, String titleName, int titleType) {
        this.titleId = titleId;
        this.titleName = titleName;
        this.titleType = titleType;
    }

    public int getTitleId() {
        return titleId;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getTitleType() {
        return titleType;
    }
}
