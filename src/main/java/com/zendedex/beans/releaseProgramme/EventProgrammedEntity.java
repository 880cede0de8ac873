/*
 * Public-field event message; index is a string, type is an int, and only index has a getter.
 */
package com.zendedex.beans.releaseProgramme;

/**
 * 首页通知方案列表页刷新或加载更多：index是页序号的文字，type 0为刷新，1为加载更多
 */
public class EventProgrammedEntity {

    public String index;

    public int type;

    public String getIndex() {
        return index;
    }

}
