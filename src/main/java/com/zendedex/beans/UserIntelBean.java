/*
 * Holds one expert post together with its context: title and content; news type name, color and
 * id; like, hate, share, comment and follow counters; liked, hated and focused flags; the expert's
 * nickname, avatar and stats; and the match it refers to, with team names and ids, ranks, match
 * time and ScheduleID. Every field is private with a getter and setter that only read or write it.
 * No method ties one field to another, so callers must keep pairs such as liked and like_count in
 * step.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class UserIntelBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * id and match_id are ints while user_id is a String, so each must be compared using its own
     * type.
     */
    private int id;
    private int like_count;
    private String status;
    private int match_id;
    /**
     * Field names mix snake_case, camelCase and capitalized forms such as Name_JS and HomeTeam.
     * The getter and setter names mirror them, so renaming a field means renaming its accessors
     * too.
     */
    private String Name_JS;
    /**
     * An int with no range check. The setter stores any value.
     */
    private int choice;//是否选择
    private int share_count;// 分享次数
    private int comment_count;// 评论次数
    /**
     * Counters are split between types: follower_count, both share-to-platform counts, info_count
     * and recommend_count are Strings and need parsing before arithmetic. The other counters are
     * ints.
     */
    private String follower_count;// 粉丝数
    private String share_weibo_count;// 分享到微博次数
    private String share_weixin_count;// 分享到微信次数
    private int focus_count;// 添加关注次数
    private String pic;// 专家头像
    /**
     * liked and hated are independent booleans. Nothing here stops both from being true, and
     * neither updates like_count or hate_count.
     */
    private boolean liked;// 是否点赞
    private String profit_rate;
    private String title;// 标题
    private String content;//推荐内容
    private String Location;//推荐位置
    /**
     * Creation time is held twice, as createTime text and as the long create_time. Their setters
     * are separate, so one can change without the other.
     */
    private String createTime;
    private long create_time;
    private String HomeTeam;
    private String GuestTeam;
    private String info_count;
    private String user_id;
    private boolean focused;// 是否关注
    private String newsTypeName; // 新闻类型名称
    /**
     * The color is kept as text with no format check.
     */
    private String newsTypeColor; // 新闻类型颜色
    private int newsTypeId; // 新闻类型id
    /**
     * Team ids are Strings while match_id is an int.
     */
    private String GuestTeamID; // 客队
    private String MatchTime; // 比赛场次时间
    private String HomeTeamID; // 主队
    /**
     * Ranks are text, so sorting by them needs parsing first.
     */
    private String Home_Order; // 主队排名
    private String Guest_Order; // 客队排名
    private String recommend_count;// 推荐次数
    private int hate_count;// 不赞同次数
    private boolean hated; // 是否不赞同
    private String ScheduleID;
    private String onIndex;
    private String posId;
    private String win_rate;
    private String nickname;// 专家昵称

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOnIndex() {
        return onIndex;
    }

    public String getPosId() {
        return posId;
    }

    public String getScheduleID() {
        return ScheduleID;
    }

    public String getStatus() {
        return status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOnIndex(String onIndex) {
        this.onIndex = onIndex;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    /**
     * Assigns without this. because the parameter name differs from the capitalized field only in
     * case. Giving the parameter the field's exact name would make this a self-assignment that
     * leaves the field unchanged.
     */
    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName_JS() {
        return Name_JS;
    }

    public void setName_JS(String name_JS) {
        // Same pattern as setScheduleID: the lowercase parameter leaves the bare name Name_JS
        // referring to the field.
        Name_JS = name_JS;
    }

    public int getChoice() {
        return choice;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public String getWin_rate() {
        return win_rate;
    }

    public void setWin_rate(String win_rate) {
        this.win_rate = win_rate;
    }

    public String getShare_weibo_count() {
        return share_weibo_count;
    }

    /**
     * Stores the count as text, unlike share_count, which is an int.
     */
    public void setShare_weibo_count(String share_weibo_count) {
        this.share_weibo_count = share_weibo_count;
    }

    public int getFocus_count() {
        return focus_count;
    }

    public void setFocus_count(int focus_count) {
        this.focus_count = focus_count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProfit_rate() {
        return profit_rate;
    }

    public void setProfit_rate(String profit_rate) {
        this.profit_rate = profit_rate;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getInfo_count() {
        return info_count;
    }

    public void setInfo_count(String info_count) {
        this.info_count = info_count;
    }

    public String getNewsTypeName() {
        return newsTypeName;
    }

    public void setNewsTypeName(String newsTypeName) {
        this.newsTypeName = newsTypeName;
    }

    public String getGuestTeam() {
        return GuestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        // Relies on the case difference between guestTeam and GuestTeam, as setHomeTeam and the
        // other capitalized-field setters do.
        GuestTeam = guestTeam;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getRecommend_count() {
        return recommend_count;
    }

    public void setRecommend_count(String recommend_count) {
        this.recommend_count = recommend_count;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Leaves like_count untouched, so callers adjust the counter themselves.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getHomeTeam() {
        return HomeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        HomeTeam = homeTeam;
    }

    public int getMatch_id() {
        return match_id;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public int getNewsTypeId() {
        return newsTypeId;
    }

    public void setNewsTypeId(int newsTypeId) {
        this.newsTypeId = newsTypeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGuestTeamID() {
        return GuestTeamID;
    }

    public void setGuestTeamID(String guestTeamID) {
        GuestTeamID = guestTeamID;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getGuest_Order() {
        return Guest_Order;
    }

    public void setGuest_Order(String guest_Order) {
        Guest_Order = guest_Order;
    }

    public String getShare_weixin_count() {
        return share_weixin_count;
    }

    public void setShare_weixin_count(String share_weixin_count) {
        this.share_weixin_count = share_weixin_count;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        MatchTime = matchTime;
    }

    /**
     * Returns the numeric creation time. getCreateTime returns the separate text form.
     */
    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getHome_Order() {
        return Home_Order;
    }

    public void setHome_Order(String home_Order) {
        Home_Order = home_Order;
    }

    public String getNewsTypeColor() {
        return newsTypeColor;
    }

    public void setNewsTypeColor(String newsTypeColor) {
        this.newsTypeColor = newsTypeColor;
    }

    public String getHomeTeamID() {
        return HomeTeamID;
    }

    public void setHomeTeamID(String homeTeamID) {
        HomeTeamID = homeTeamID;
    }

    public int getHate_count() {
        return hate_count;
    }

    public void setHate_count(int hate_count) {
        this.hate_count = hate_count;
    }

    public boolean isHated() {
        return hated;
    }

    /**
     * Changes neither hate_count nor liked.
     */
    public void setHated(boolean hated) {
        this.hated = hated;
    }
}
