/*
 * Adds no fields or behaviour; the constructor forwards all three arguments unchanged to
 * GQPagerTitleBean.
 */
package com.zendedex.beans;

/**
 * 分页标题，与GQPagerTitleBean相同：titleId是页序号，titleName是标题文字
 */
public class ScoreTitleBean extends GQPagerTitleBean {

    private static final long serialVersionUID = 1L;

    public ScoreTitleBean(int titleId, String titleName, int titleType) {
        super(titleId, titleName, titleType);
    }
}
