/*
 * Holds one not-yet-started recommendation for a followed expert: schedule and team ids, team
 * names and pictures, a match time, three strings (spf, ya and dx), a paid flag, read and comment
 * counts, an amount and a slogan. The comment count lives in two fields that differ only in case,
 * and setCommentCount writes both. Each of the two getters prefers its own field and falls back to
 * the other when its own is 0, so a value filled into either field is seen through both getters.
 */
package com.zendedex.beans.follow;

/**
 * 关注-我的关注-专家-未开推荐的实体
 */
public class FollowNotStartRecommennd  {
    private int CommentCount;
    private int commentCount;
    private int amount;//金额

    /**
     * Uses the lower-case field and falls back to CommentCount only when that field is 0. For
     * example, CommentCount 5 and commentCount 0 give 5. CommentCount 5 and commentCount 3 give 3,
     * while getCommentCount gives 5 for the same pair.
     */
    public int getcommentCount() {
        return commentCount != 0 ? commentCount : CommentCount;
    }

    /**
     * Writes both fields so the two getters agree afterwards. Setting 0 clears both, and both
     * getters then return 0.
     */
    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
        this.commentCount = commentCount;
    }

    /**
     * Mirror of getcommentCount: it returns CommentCount unless that is 0, then commentCount. A
     * real count of 0 in one field is therefore replaced by the other field's value.
     */
    public int getCommentCount() {
        return CommentCount != 0 ? CommentCount : commentCount;
    }

    /**
     * Package access, unlike the private fields below, so code in the same package can set spf and
     * ya directly.
     */
    String spf;
    String ya;
    private int ScheduleID;
    private String HomeTeam;
    private String GuestTeam;
    /**
     * A boxed Long that is null until set, and unboxing it to a primitive long while null throws
     * NullPointerException. The same applies to create_time.
     */
    private Long MatchTime;
    private String sort;
    private String HomeTeamPic;
    private String GuestTeamPic;
    private int HomeTeamID;
    private int GuestTeamID;
    private int goodSclass;
    private int id;
    /**
     * Defaults to false and is read through isPayed, the JavaBean getter form for a boolean.
     */
    private boolean payed;
    private int read_count;
    private String slogan;
    private int user_id;
    private Long create_time;
    private String dx;
    private String Name_JS;
    private int fake_buy;//专家的关注度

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

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public String getName_JS() {
        return Name_JS;
    }

    public void setName_JS(String nameJS) {
        Name_JS = nameJS;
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

    public String getDx() {
        return dx;
    }

    public void setDx(String dx) {
        this.dx = dx;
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

    public String getYa() {
        return ya;
    }

    public void setYa(String ya) {
        this.ya = ya;
    }

    public String getSpf() {
        return spf;
    }

    public void setSpf(String spf) {
        this.spf = spf;
    }

    // 空实现，不修改任何字段
    private void setcommentCount(int commentCount) {
    }
}
