/*
 * Models a comment for two APIs that fill different fields. Replies nest as further GQCommentBean
 * instances in child, forming a tree. The field set the source does not use keeps its Java
 * defaults: 0, false or null.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论实体类。荐单评论用id、userid、createtime、ilike、child；资讯评论用commentId、userId、date、liked、commentCount。
 * userid和userId是两个字段，分别由两种接口填写。
 */
public class GQCommentBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * For one API, id is set and commentId stays 0; for the other, it is the reverse.
     */
    private int id;  //评论id
    private int commentId;  //资讯评论id
    private String userid;  //评论人id
    private String userId;  //评论人id（资讯评论）
    private String nickname;
    private String userpic;  //头像
    private String content;
    /**
     * A timestamp held as text, so it must be parsed to a number before it can be formatted as a
     * date.
     */
    private String createtime;  //时间戳
    private String date;  //时间，yyyy-MM-dd HH:mm:ss
    private int likeCount;  //点赞数
    /**
     * The two like flags have different types. ilike is checked against 1, and liked is a boolean;
     * only the one for the source API is filled.
     */
    private int ilike;  //1已点赞，0未点赞
    private boolean liked;  //是否已点赞（资讯评论）
    private int commentCount;  //回复数
    private String toUsername;  //被回复人
    /**
     * Starts as an empty list, so a comment without replies can be iterated without a null check,
     * unless the field is replaced.
     */
    private List<GQCommentBean> child = new ArrayList<GQCommentBean>();  //回复列表

    public int getId() {
        return id;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserpic() {
        return userpic;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDate() {
        return date;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getIlike() {
        return ilike;
    }

    public boolean isLiked() {
        return liked;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getToUsername() {
        return toUsername;
    }

    public List<GQCommentBean> getChild() {
        return child;
    }
}
