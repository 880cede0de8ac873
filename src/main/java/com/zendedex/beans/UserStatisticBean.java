/*
 * Carries a user's profile and recent statistics in one object. Counts and rates are strings, the
 * best play type and league are UserStatisticAdeptBean objects and per-period results are
 * UserStatisticProfitBean rows, alongside marks, medals, a news article and a recommendation.
 * Getters return the stored object itself and setters keep the reference passed in, so changing a
 * list read from this bean changes the bean's own data. Underscored names such as focus_count and
 * profit_rate stand as they are, and renaming a field or accessor changes the property name that
 * reflection-based tools see.
 */
package com.zendedex.beans;

import com.zendedex.beans.article.ArticleData;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc   : 用户统计
 */
public class UserStatisticBean extends DBaseEntity {

    /**
     * Only Java serialization reads this exact name and type; changing the value makes previously
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Counts such as avgweeknum, gonum, losenum and winnum are strings, not numbers, and no
     * parsing happens in this class.
     */
    private String avgweeknum;
    private String focus_count;
    private String follower_count;
    private String gonum;
    private UserStatisticAdeptBean goodplay;// 近期擅长玩法
    private UserStatisticAdeptBean goodsclass;// 近期擅长联赛
    private String id;
    private String level_id;
    private String losenum;
    /**
     * Stays null until set, unlike the lists below, so a caller iterating it must check for null
     * first. Its length is not enforced here.
     */
    private String[] nearten;// 近期十场情况
    private String nickname;
    private String pic;
    // 收益率
    private String profit_rate;
    // 推介场次
    private String recommend_count;
    /**
     * The only primitive field, so it reads 0 when never set instead of null.
     */
    private int role_id;
    private String win_rate;
    private String winnum;
    /**
     * A plain string here, whereas UserStatisticPageBean's field of the same name holds a whole
     * UserStatisticBean, so code moving data between the two cannot copy it directly.
     */
    private String userinfo;
    /**
     * The three lists start as empty ArrayLists, so their getters return an empty list rather than
     * null. A setter given null replaces the list, and the getter then returns null.
     */
    private List<ArticleMarkBean> usermark = new ArrayList<ArticleMarkBean>();
    private List<UserMedalBean> medals = new ArrayList<UserMedalBean>();
    private List<UserStatisticProfitBean> totalrate = new ArrayList<UserStatisticProfitBean>();
    /**
     * news and recommend stay null until set; no default object is created for them.
     */
    private ArticleBean news;
    private ArticleData recommend;


    public String getAvgweeknum() {
        return avgweeknum;
    }


    public void setAvgweeknum(String avgweeknum) {
        this.avgweeknum = avgweeknum;
    }


    public String getFocus_count() {
        return focus_count;
    }


    public void setFocus_count(String focus_count) {
        this.focus_count = focus_count;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    public String getGonum() {
        return gonum;
    }


    public void setGonum(String gonum) {
        this.gonum = gonum;
    }


    public String getId() {
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }


    public String getLevel_id() {
        return level_id;
    }


    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getLosenum() {
        return losenum;
    }


    public void setLosenum(String losenum) {
        this.losenum = losenum;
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


    public String getProfit_rate() {
        return profit_rate;
    }


    public void setProfit_rate(String profit_rate) {
        this.profit_rate = profit_rate;
    }


    public String getRecommend_count() {
        return recommend_count;
    }


    public void setRecommend_count(String recommend_count) {
        this.recommend_count = recommend_count;
    }


    public int getRole_id() {
        return role_id;
    }


    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }


    public String getWin_rate() {
        return win_rate;
    }


    public void setWin_rate(String win_rate) {
        this.win_rate = win_rate;
    }


    public String getWinnum() {
        return winnum;
    }


    public void setWinnum(String winnum) {
        this.winnum = winnum;
    }


    public String getUserinfo() {
        return userinfo;
    }


    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }


    public List<UserMedalBean> getMedals() {
        return medals;
    }


    public void setMedals(List<UserMedalBean> medals) {
        this.medals = medals;
    }


    public UserStatisticAdeptBean getGoodplay() {
        return goodplay;
    }


    public void setGoodplay(UserStatisticAdeptBean goodplay) {
        this.goodplay = goodplay;
    }


    public UserStatisticAdeptBean getGoodsclass() {
        return goodsclass;
    }


    public void setGoodsclass(UserStatisticAdeptBean goodsclass) {
        this.goodsclass = goodsclass;
    }


    public String[] getNearten() {
        return nearten;
    }


    /**
     * Stores the caller's array itself, so later changes to that array show through this bean.
     */
    public void setNearten(String[] nearten) {
        this.nearten = nearten;
    }


    public List<UserStatisticProfitBean> getTotalrate() {
        return totalrate;
    }


    public void setTotalrate(List<UserStatisticProfitBean> totalrate) {
        this.totalrate = totalrate;
    }


    public ArticleBean getNews() {
        return news;
    }


    public void setNews(ArticleBean news) {
        this.news = news;
    }


    public ArticleData getRecommend() {
        return recommend;
    }

    public void setRecommend(ArticleData recommend) {
        this.recommend = recommend;
    }

    public List<ArticleMarkBean> getUsermark() {
        return usermark;
    }

    public void setUsermark(List<ArticleMarkBean> usermark) {
        this.usermark = usermark;
    }
}
