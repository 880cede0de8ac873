/*
 * Holds a user mark as an int type and a text remark whose meaning depends on that type.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 用户标记（如连红），type为1时remark是连红说明
 */
public class ArticleMarkBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private int type;
    private String remark;

    public int getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }
}
