/*
 * Pairs one ArticleDetailsData, held as news, with a list of GQCommentBean comments.
 */
package com.zendedex.beans.article;

import com.zendedex.beans.GQCommentBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendData {
	/**
	 * Starts as an empty ArrayList, so getComments returns a list even before setComments swaps in
	 * the caller's list, null included.
	 */
	private List<GQCommentBean> comments  = new ArrayList<GQCommentBean>();
	private ArticleDetailsData news;

	public ArticleDetailsData getNews() {
		return news;
	}
	public void setNews(ArticleDetailsData news) {
		this.news = news;
	}
	public List<GQCommentBean> getComments() {
		return comments;
	}
	public void setComments(List<GQCommentBean> comments) {
		this.comments = comments;
	}

}
