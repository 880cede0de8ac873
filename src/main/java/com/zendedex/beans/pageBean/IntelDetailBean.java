package com.zendedex.beans.pageBean;

import com.zendedex.beans.ArticleCommentBean;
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
    private List<ArticleCommentBean> comment = new ArrayList<>();
    public UserIntelBean getNews() {
        return news;
    }

    public List<ArticleCommentBean> getComment() {
        return comment;
    }
}
