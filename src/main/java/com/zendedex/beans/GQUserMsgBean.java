/*
 * Collects a user's message data: three UserInfoBean values named all, month and week, a boolean
 * flag and a display name for each of qq, wechat and weibo, and a list of recent strings. Each
 * flag sits beside a name field, but the class never links them, so a name may be set while its
 * flag is false. The UserInfoBean fields stay null until set, whereas recent starts as an empty
 * ArrayList.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户消息实体类
 */
public class GQUserMsgBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private UserInfoBean all;

    private UserInfoBean month;

    private UserInfoBean week;

    private boolean qq;
    private String qqName;
    private boolean wechat;
    private String wechatName;
    private boolean weibo;
    private String weiboName;

    public boolean isQq() {
        return qq;
    }

    public boolean isWechat() {
        return wechat;
    }

    public boolean isWeibo() {
        return weibo;
    }

    public void setWeiboName(String weiboName) {
        this.weiboName = weiboName;
    }

    public void setWeibo(boolean weibo) {
        this.weibo = weibo;
    }

    public void setQqName(String qqName) {
        this.qqName = qqName;
    }

    public void setQq(boolean qq) {
        this.qq = qq;
    }

    /**
     * Two setRecent overloads assign the same field: an ArrayList argument selects the ArrayList
     * version and any other List selects this one, with identical effect, and neither copies the
     * list.
     */
    public void setRecent(List<String> recent) {
        this.recent = recent;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public String getWeiboName() {
        return weiboName;
    }

    public String getQqName() {
        return qqName;
    }

    public String getWechatName() {
        return wechatName;
    }

    private List<String> recent = new ArrayList<String>();

    public void setRecent(ArrayList<String> recent) {
        this.recent = recent;
    }

    public List<String> getRecent() {
        return recent;
    }

    public void setAll(UserInfoBean all) {
        this.all = all;
    }

    public void setMonth(UserInfoBean month) {
        this.month = month;
    }

    public void setWeek(UserInfoBean week) {
        this.week = week;
    }

    public UserInfoBean getAll() {
        return all;
    }

    public UserInfoBean getMonth() {
        return month;
    }

    public UserInfoBean getWeek() {
        return week;
    }
}
