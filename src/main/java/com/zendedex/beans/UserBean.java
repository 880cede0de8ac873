/*
 * Describes a user profile: login credentials, display info, analyst status, social counts, wallet
 * values and real-name verification data. Most fields have only getters. Setters exist just for
 * nickname, pic, mobile, userinfo, autonym, realname and cardid, so only those seven can be
 * changed through this class.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 用户实体类：登录用户（以json保存在本地）或他人的主页信息
 */
public class UserBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String id;  //用户id
    private String username;  //登录名
    private String nickname;
    private String pic;  //头像
    private String mobile;  //手机号
    private String showmobile;  //显示的手机号（中间隐藏）
    private String token;
    private String refreshToken;
    private int mode;  //权限位
    private int roleId;  //角色
    /**
     * A string rather than a flag, so the analyst check is a text comparison, never a boolean
     * test.
     */
    private String analyst;  //分析师认证状态，含"1"为认证分析师
    private String analysttype;  //分析师等级
    private String analystLabel;  //分析师标签
    /**
     * Splitting on commas gives one title per entry; with String.split an empty string yields a
     * single empty entry, not an empty array.
     */
    private String usertitle;  //称号，逗号分隔
    private String userinfo;  //个人简介
    /**
     * Nested object returned as is; it stays null when no detail was set.
     */
    private UserDetailsBean userDetail;  //分析师详情
    /**
     * These counts are ints and focused is a boolean, so when unset they read as 0 and false, not
     * as missing.
     */
    private int focusCount;  //关注数
    private int followerCount;  //粉丝数
    private boolean focused;  //当前用户是否已关注
    /**
     * The balance is text, so arithmetic on it needs parsing first.
     */
    private String coin;  //钱包余额
    private String diamondDesc;  //钻石
    private String autonym;  //实名认证状态，"1"为已认证
    private String realname;  //真实姓名
    private String cardid;  //身份证号
    private String cardPic1;  //证件照正面
    private String cardPic2;  //证件照反面
    private String qq;
    private String wechat;  //微信号
    private String applyreason;  //申请理由
    private String failreason;  //审核失败原因

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShowmobile() {
        return showmobile;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getMode() {
        return mode;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getAnalyst() {
        return analyst;
    }

    public String getAnalysttype() {
        return analysttype;
    }

    public String getAnalystLabel() {
        return analystLabel;
    }

    public String getUsertitle() {
        return usertitle;
    }

    public String getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }

    public UserDetailsBean getUserDetail() {
        return userDetail;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public boolean isFocused() {
        return focused;
    }

    public String getCoin() {
        return coin;
    }

    public String getDiamondDesc() {
        return diamondDesc;
    }

    public String getAutonym() {
        return autonym;
    }

    public void setAutonym(String autonym) {
        this.autonym = autonym;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getCardPic1() {
        return cardPic1;
    }

    public String getCardPic2() {
        return cardPic2;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public String getApplyreason() {
        return applyreason;
    }

    public String getFailreason() {
        return failreason;
    }
}
