/*
 * Describes one post on the discover page. It resembles CircleBean, but userId and viewCount are
 * ints, it adds an avatar, and it has no nested comment. All fields are read-only.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页帖子实体类
 */
public class FindTieziBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String postId;  //帖子id
    private int userId;  //发帖人id
    private String nickname;
    /**
     * Either a full URL or a relative path. A relative path needs a base address before it can be
     * loaded.
     */
    private String avatar;  //头像，完整地址或相对路径
    private String publishTime;  //发布时间
    private String title;
    private String content;
    private int viewCount;  //浏览数
    private int commentCount;  //评论数
    private String cream;  //精华，"1"为精华
    private String top;  //置顶，"1"为置顶
    /**
     * Starts as an empty list. getImages returns this same list, not a copy.
     */
    private List<String> images = new ArrayList<String>();  //图片地址

    public String getPostId() {
        return postId;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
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

    public int getViewCount() {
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

    public List<String> getImages() {
        return images;
    }
}
