/*
 * Holds one not-yet-started recommendation for a single match: its author's user_id, read and buy
 * counters, an amount, the two teams with IDs and pictures, the match time and several string
 * fields. Every field is set and read through plain accessors with no checks, so unset ints stay
 * 0, payed stays false and object fields stay null. The comment count lives in two fields,
 * commentCount and CommentCount, and only setCommentCount keeps them equal. toString prints every
 * field except those two.
 */
package com.zendedex.beans.programme;

/**
 * 类描述：非排行榜高手
 */

public class NotStartRecommend {

    private int id;
    private int user_id;
    private long create_time;
    private String slogan;
    private int goodSclass;
    private int read_count;
    private int amount;
    private int fake_buy;
    /**
     * Boxed Long, so it can be null; a caller that unboxes it into a long gets a
     * NullPointerException when it was never set, and toString prints null for it.
     */
    private Long MatchTime;
    private int ScheduleID;
    private int HomeTeamID;
    private int GuestTeamID;
    private String HomeTeam;
    private String GuestTeam;
    private String Name_JS;
    private String HomeTeamPic;
    private String GuestTeamPic;
    /**
     * Has no private modifier, so code in this package can read and write it directly as well as
     * through getSpf and setSpf.
     */
    String spf;
    private String ya;
    private String dx;
    private String sort;
    private boolean payed;//是否购买
    private int commentCount;//评论数

    /**
     * Returns the lowercase commentCount, which both setCommentCount and setcommentCount write.
     */
    public int getcommentCount() {
        return commentCount;
    }

    /**
     * Writes both comment-count fields so getcommentCount and getCommentCount agree; for example
     * setCommentCount(5) makes both getters return 5.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        CommentCount = commentCount;
    }

    /**
     * Second copy of the comment count; only setCommentCount writes it, so it stays 0 until that
     * setter is called.
     */
    private int CommentCount;

    /**
     * Returns CommentCount, not commentCount: after setCommentCount(5) then setcommentCount(7),
     * this returns 5 while getcommentCount returns 7.
     */
    public int getCommentCount() {
        return CommentCount;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getHomeTeam() {
        return HomeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        HomeTeam = homeTeam;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getName_JS() {
        return Name_JS;
    }

    public void setName_JS(String name_JS) {
        Name_JS = name_JS;
    }

    public String getYa() {
        return ya;
    }

    public void setYa(String ya) {
        this.ya = ya;
    }

    public int getHomeTeamID() {
        return HomeTeamID;
    }

    public void setHomeTeamID(int homeTeamID) {
        HomeTeamID = homeTeamID;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(int scheduleID) {
        ScheduleID = scheduleID;
    }

    public String getGuestTeamPic() {
        return GuestTeamPic;
    }

    public void setGuestTeamPic(String guestTeamPic) {
        GuestTeamPic = guestTeamPic;
    }

    public int getGoodSclass() {
        return goodSclass;
    }

    public void setGoodSclass(int goodSclass) {
        this.goodSclass = goodSclass;
    }

    public String getGuestTeam() {
        return GuestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        GuestTeam = guestTeam;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public Long getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(Long matchTime) {
        MatchTime = matchTime;
    }

    public int getFake_buy() {
        return fake_buy;
    }

    public void setFake_buy(int fake_buy) {
        this.fake_buy = fake_buy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGuestTeamID() {
        return GuestTeamID;
    }

    public void setGuestTeamID(int guestTeamID) {
        GuestTeamID = guestTeamID;
    }

    public String getHomeTeamPic() {
        return HomeTeamPic;
    }

    public void setHomeTeamPic(String homeTeamPic) {
        HomeTeamPic = homeTeamPic;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public boolean isPayed() {
        return payed;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }

    public String getSpf() {
        return spf;
    }

    public void setSpf(String spf) {
        this.spf = spf;
    }

    public String getDx() {
        return dx;
    }

    public void setDx(String dx) {
        this.dx = dx;
    }

    @Override
    public String toString() {
        // Joins 22 fields as name=value pairs, with string fields wrapped in single quotes, so a
        // null string prints as 'null'.
        return "NotStartRecommend{" +
                "amount=" + amount +
                ", HomeTeam='" + HomeTeam + '\'' +
                ", create_time=" + create_time +
                ", Name_JS='" + Name_JS + '\'' +
                ", ya='" + ya + '\'' +
                ", HomeTeamID=" + HomeTeamID +
                ", sort='" + sort + '\'' +
                ", ScheduleID=" + ScheduleID +
                ", GuestTeamPic='" + GuestTeamPic + '\'' +
                ", goodSclass=" + goodSclass +
                ", GuestTeam='" + GuestTeam + '\'' +
                ", user_id=" + user_id +
                ", MatchTime=" + MatchTime +
                ", fake_buy=" + fake_buy +
                ", id=" + id +
                ", GuestTeamID=" + GuestTeamID +
                ", HomeTeamPic='" + HomeTeamPic + '\'' +
                ", slogan='" + slogan + '\'' +
                ", read_count=" + read_count +
                ", payed=" + payed +
                ", spf='" + spf + '\'' +
                ", dx='" + dx + '\'' +
                '}';
    }

    // 设置评论数
    public void setcommentCount(int commentCount) {
        // Updates only commentCount, leaving CommentCount and therefore getCommentCount unchanged.
        this.commentCount = commentCount;
    }
}
