/*
 * Groups three ArticleModelBean lists, news, data and model, and each starts empty. The getters
 * return the stored lists themselves, so adding to a returned list changes this bean. A setter
 * replaces the whole list with the caller's reference, and passing null makes its getter return
 * null.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.ArticleModelBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ScoreArticleBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    private List<ArticleModelBean> news = new ArrayList<>();
    private List<ArticleModelBean> data = new ArrayList<>();
    private List<ArticleModelBean> model = new ArrayList<>();

    public void setModel(List<ArticleModelBean> model) {
        this.model = model;
    }

    public List<ArticleModelBean> getModel() {
        return model;
    }

    public void setData(List<ArticleModelBean> data) {
        this.data = data;
    }

    public List<ArticleModelBean> getData() {
        return data;
    }

    public List<ArticleModelBean> getNews() {
        return news;
    }

    public void setNews(List<ArticleModelBean> news) {
        this.news = news;
    }
}
