/*
 * Gathers the data for an article detail page: the article info, other recommendations for the
 * same match and the comments. Both lists start empty, and the getters return those same live
 * lists; news stays null until it is assigned.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.ArticleInfoBean;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 荐单详情页：荐单本身、同场其他方案、评论
 */
public class ArticleDetailBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private ArticleInfoBean news;
    private List<ArticleBean> recs = new ArrayList<>();
    private List<GQCommentBean> comments = new ArrayList<>();

    public ArticleInfoBean getNews() {
        return news;
    }

    public List<ArticleBean> getRecs() {
        return recs;
    }

    public List<GQCommentBean> getComments() {
        return comments;
    }
}
