/*
 * Carries one published recommendation for list display: league, teams and scores, play type,
 * price, unlock state and counts. Every field is read-only through a getter.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 用户发布过的一条推荐（方案）记录
 */
public class UserBottomBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private int newsId;  //推荐id
    private String slogan;  //标题
    private String leagueName;  //联赛
    private String matchTime;  //比赛时间
    private String recommendTime;  //发布时间
    private String homeTeam;
    private String guestTeam;
    private String homeScore;
    private String guestScore;
    /**
     * Any value other than 1 or 2 is the over/under case, including 0 when the field was never
     * set.
     */
    private int playType;  //玩法：1胜平负，2让球，其它大小球
    /**
     * Diamonds times 100, so 250 stands for 2.5 diamonds; divide by 100 before showing it.
     */
    private int amount;  //价格，钻石数乘100，0为免费
    private boolean canSee;  //是否已解锁
    private String recommendResult;  //结果
    private int commentCount;  //评论数
    private int readCount;  //查看人数
    private String goodSclass;  //擅长联赛

    public int getNewsId() {
        return newsId;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getRecommendTime() {
        return recommendTime;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public int getPlayType() {
        return playType;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isCanSee() {
        return canSee;
    }

    public String getRecommendResult() {
        return recommendResult;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getGoodSclass() {
        return goodSclass;
    }
}
