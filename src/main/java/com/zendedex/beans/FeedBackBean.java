/*
 * Holds one feedback exchange: submission time, the user's text and the reply.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 意见反馈实体类
 */
public class FeedBackBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String time;  //反馈时间
    private String content;  //反馈内容
    /**
     * The reply may carry HTML markup, so showing it as plain text would display the tags.
     */
    private String reply;  //回复，可含html

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }
}
