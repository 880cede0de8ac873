/*
 * Describes one discover-page entry: an int type, an icon URL, a label and a link.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 发现页入口实体类
 */
public class FindEntryListBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 when unset.
     */
    private int type;  //入口类型
    private String icon;  //图标地址
    private String entryName;  //入口名称
    private String url;  //链接

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getEntryName() {
        return entryName;
    }

    public String getUrl() {
        return url;
    }
}
