/*
 * Represents one chat-room message: an int code for its kind, message id, sender, text, sending
 * state and time. Most fields have both a getter and a setter, but isSucc and msgTime have only
 * setters.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 聊天室消息：code 100发送，200发送成功，160系统消息，180他人消息，300未登录
 */
public class GQChatMsgBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private int code;
    private String msgid;  //消息id
    private String uid;  //发送人id
    private String nickname;
    private String message;
    /**
     * Write-only here, since no getter exists in this class.
     */
    private int isSucc;  //1已发送，2发送中
    /**
     * A long, so it can hold a millisecond timestamp. The unit is whatever the caller passes to
     * setMsgTime.
     */
    private long msgTime;  //收发时间

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIsSucc(int isSucc) {
        this.isSucc = isSucc;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }
}
