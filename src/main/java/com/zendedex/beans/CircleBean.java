/*
 * Describes one circle post: ids, author, publish time, title and body, counters, flags and image
 * URLs. The latest comment reuses this class, so one CircleBean nests inside another, and only a
 * few of the inner bean's fields are read.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子帖子实体类；comment是帖子的最新一条评论，只用到其中的发帖人、时间和内容
 */
public class CircleBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String postId;  //帖子id，打开帖子H5页时用
    private String userId;  //发帖人id
    private String nickname;
    private String publishTime;  //发布时间
    private String title;
    private String content;
    /**
     * The counters use mixed types. viewCount is text and commentCount is an int, so each needs
     * different handling before display or comparison.
     */
    private String viewCount;  //浏览数
    private int commentCount;  //评论数
    /**
     * Both flags are strings. Calling "1".equals(cream) treats null as off instead of throwing.
     */
    private String cream;  //精华，"1"为精华
    private String top;  //置顶，"1"为置顶
    private CircleBean comment;  //最新评论
    /**
     * Starts as an empty ArrayList, so an unassigned list is empty rather than null. getImages
     * returns this same list, so caller changes alter the bean.
     */
    private List<String> images = new ArrayList<String>();  //图片地址

    public String getPostId() {
        return postId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getViewCount() {
        return viewCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCream() {
        return cream;
    }

    public String getTop() {
        return top;
    }

    public CircleBean getComment() {
        return comment;
    }

    public List<String> getImages() {
        return images;
    }
}
