/*
 * Plain event message with public fields and no accessors; more defaults to false.
 */
package com.zendedex.beans.releaseProgramme;

/**
 * 方案列表页通知首页是否还能加载更多：type是页序号（0-3），more为是否还有下一页
 */
public class EventHomepageEntity {

    public int type;

    public boolean more;

}
