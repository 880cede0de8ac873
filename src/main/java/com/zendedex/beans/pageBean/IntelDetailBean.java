/*
 * Pairs an intel item with its comments. comment starts as an empty list and getComment returns
 * that same list, while news stays null until it is assigned.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.GQCommentBean;
import com.zendedex.beans.UserIntelBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 情报详情页：情报本身和评论
 */
public class IntelDetailBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private UserIntelBean news;
    private List<GQCommentBean> comment = new ArrayList<>();
    public UserIntelBean getNews() {
        return news;
    }

    public List<GQCommentBean> getComment() {
        return comment;
    }
}
