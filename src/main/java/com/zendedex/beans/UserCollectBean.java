/*
 * Describes an expert: id, nickname, avatar, level and level name, week and month champion counts,
 * several counters, a userinfo string and a focused flag. Fields are declared in scattered places
 * between the accessors. All of them are private, with plain getter and setter pairs and no
 * validation.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class UserCollectBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * The id is a String, so comparisons must use equals rather than ==.
     */
    private String id;//ID
    private String nickname;// 专家名称
    private String pic;// 专家头像

    private int level; // 等级
    private int monthChampionCount; // 月冠军次数
    private int weekChampionCount; // 周冠军次数
    private String levelname;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMonthChampionCount(int monthChampionCount) {
        this.monthChampionCount = monthChampionCount;
    }

    public void setWeekChampionCount(int weekChampionCount) {
        this.weekChampionCount = weekChampionCount;
    }

    public int getMonthChampionCount() {
        return monthChampionCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getLevelname() {
        return levelname;
    }

    public int getWeekChampionCount() {
        return weekChampionCount;
    }

    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }

    public String getUserinfo() {
        return userinfo;
    }

    /**
     * Declared after its accessors. Methods can use a field declared later in the class, so the
     * position changes nothing.
     */
    private String userinfo;

    /**
     * Defaults to 0. Its setter accepts any int, including negatives.
     */
    private int focus_count;//关注数

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public int getRecommend_count() {
        return recommend_count;
    }

    public void setRecommend_count(int recommend_count) {
        this.recommend_count = recommend_count;
    }

    /**
     * Also declared below its getter and setter, and placement has no effect on them.
     */
    private int recommend_count;//推荐数

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Defaults to false until setFocused is called.
     */
    private boolean focused;

    public boolean isFocused() {
        return focused;
    }
    public void setFocused(boolean focused) {
        this.focused = focused;
    }
    /**
     * Kept separate from focus_count. Each has its own setter, and nothing links the two values.
     */
    private int follower_count;//被关注数，粉丝

    public int getFollower_count() {
        return follower_count;
    }
    public void setFollower_count(int follower_count) {
        this.follower_count = follower_count;
    }

    /**
     * A plain int counter that starts at 0 and is never derived from other fields.
     */
    private int info_count;//资讯数

    public int getInfo_count() {
        return info_count;
    }
    public void setInfo_count(int info_count) {
        this.info_count = info_count;
    }
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getFocus_count() {
        return focus_count;
    }
    public void setFocus_count(int focus_count) {
        this.focus_count = focus_count;
    }

}
