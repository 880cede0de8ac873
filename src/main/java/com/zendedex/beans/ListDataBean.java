/*
 * Describes one user on a ranking list: profile, follow state, pick counts, streaks, rates,
 * win/draw/loss tallies and specialty stats. Several facts have two fields because different
 * rankings fill different names. The member a source does not fill stays null, so readers must
 * pick the one their list uses. Only hasFocus has a setter, so the follow state is the one value
 * that can change after loading.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 榜单中的一位用户（分析师）。userid和userId、nickname和nickName是不同接口各自使用的字段。
 */
public class ListDataBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String rank;  //名次
    /**
     * userid and userId are distinct fields because Java names are case-sensitive. Reading the one
     * the source did not fill gives null.
     */
    private String userid;
    private String userId;
    private String nickname;
    private String nickName;
    /**
     * The avatar arrives in avatar or in extension2 depending on the list, and the other one stays
     * null.
     */
    private String avatar;  //头像
    private String extension2;  //头像（竞猜榜）
    /**
     * Stays 0 when unset.
     */
    private int level;  //等级
    private String levelName;  //等级名称
    private String followcount;  //粉丝数
    /**
     * Stays false unless assigned or set through setHasFocus.
     */
    private boolean hasFocus;  //是否已关注
    /**
     * Counts and rates are strings, so numeric sorting or comparison needs parsing first. As text,
     * "9" sorts after "10".
     */
    private String count;  //推荐数
    private String dayRecommend;  //今日推荐数
    private String currentRed;  //当前连红
    private String hisRed;  //历史最高连红
    private String winRate;  //胜率
    private String profitRate;  //盈利率
    private String totalProfit;  //总盈利
    private String winNum;  //胜场
    /**
     * drawNum and goNum are another pair filled by different lists, in the same way as the id and
     * name pairs.
     */
    private String drawNum;  //走场
    private String loseNum;  //负场
    private String goNum;  //走场（竞猜榜）
    private String goodSclass;  //擅长联赛
    private String sclassWinRate;  //擅长联赛胜率
    private String goodPlay;  //擅长玩法
    private String playWinRate;  //擅长玩法胜率

    public String getRank() {
        return rank;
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

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getExtension2() {
        return extension2;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getFollowcount() {
        return followcount;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public String getCount() {
        return count;
    }

    public String getDayRecommend() {
        return dayRecommend;
    }

    public String getCurrentRed() {
        return currentRed;
    }

    public String getHisRed() {
        return hisRed;
    }

    public String getWinRate() {
        return winRate;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getWinNum() {
        return winNum;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public String getGoNum() {
        return goNum;
    }

    public String getGoodSclass() {
        return goodSclass;
    }

    public String getSclassWinRate() {
        return sclassWinRate;
    }

    public String getGoodPlay() {
        return goodPlay;
    }

    public String getPlayWinRate() {
        return playWinRate;
    }
}
