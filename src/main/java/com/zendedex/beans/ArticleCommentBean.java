package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 评论实体类
 */
public class ArticleCommentBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String user_id;
    private String nickname;
    private String pic;          //头像
    private String content;
    private String create_time;  //时间戳

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
