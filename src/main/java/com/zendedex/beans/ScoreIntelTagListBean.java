/*
 * Holds one intel or news item tied to a match. It carries the poster's nickname and user_id,
 * title, content and picture, the match's teams, time and location, counts for likes, comments,
 * shares and followers, and flags such as liked, focused, best and exclusive. Every member is a
 * plain field with a getter and setter and no logic, so values are only as valid as whatever
 * filled them. Most counts are Strings, while id, headId, choice and accountNews are ints and
 * create_time is a long.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class ScoreIntelTagListBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    private int headId;
    private boolean exclusive;
    /**
     * Several fields start with a capital letter (Tips, MatchTime, HomeTeam, Location and others).
     * Their setters assign without this., which works only because the parameter differs in case:
     * setTips(tips) writes Tips = tips.
     */
    private String Tips;
    private String mark;
    private String pic;
    private String MatchTime;
    private String HomeTeamID;
    private String newsTypeName;
    private String newsTypeId;
    private String newsTypeColor;
    private String HomeTeam;
    private String Home_Order;
    private String Guest_Order;
    private String GuestTeamID;
    private String GuestTeam;
    private String focus_count; //关注人数
    private String follower_count;//关注达人人数
    private String profit_rate;// 盈利率
    /**
     * Rates and counts such as win_rate and like_count are Strings, so comparing or summing them
     * needs parsing first. As text, "9" sorts after "10", which is the reverse of their numeric
     * order.
     */
    private String win_rate;
    private String share_count;//分享次数
    private String user_id;
    private String nickname;
    private String title;
    private String like_count;
    private String content;
    /**
     * The only long field. It is read and written as a raw number with no unit conversion here.
     */
    private long create_time;
    /**
     * A String here, like mid in ScoreBean, so the two can be compared with equals.
     */
    private String match_id;
    private String Location;
    private String comment_count;  //评论次数
    private String recommend_count; //推荐次数
    private String share_weibo_count;
    private String share_weixin_count;
    private String Name_JS;
    private String info_count;
    /**
     * id, headId, choice and accountNews are ints that default to 0 when never set, so 0 cannot be
     * told apart from a missing value.
     */
    private int id;
    private int choice;
    private int accountNews;
    private boolean liked;  //是否点过赞
    private boolean best;
	
	public void setAccountNews(int accountNews) {
		this.accountNews = accountNews;
	}
	
	public int getAccountNews() {
		return accountNews;
	}
	
	public boolean isExclusive() {
		return exclusive;
	}
	
	public void setExclusive(boolean exclusive) {
		this.exclusive = exclusive;
	}
	
	/**
	 * Assigns to the capitalized field Tips. If the parameter were renamed to Tips, this line
	 * would assign the parameter to itself and leave the field unchanged.
	 */
	public void setTips(String tips) {
		Tips = tips;
	}
	
	public String getTips() {
		return Tips;
	}
	
	public void setMark(String mark) {
		this.mark = mark;
	}
	
	public String getMark() {
		return mark;
	}

	public void setHeadId(int headId) {
		this.headId = headId;
	}

	public int getHeadId() {
		return headId;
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
		Name_JS = name_JS;
	}

	public int getChoice() {
		return choice;
	}

	public void setChoice(int choice) {
		this.choice = choice;
	}

	/**
	 * Calls the DBaseEntity no-arg constructor and sets nothing else, so every field starts at its
	 * Java default.
	 */
	public ScoreIntelTagListBean() {
		super();
	}
	
	public String getShare_count() {
		return share_count;
	}
	public void setShare_count(String share_count) {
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
	public void setShare_weibo_count(String share_weibo_count) {
		this.share_weibo_count = share_weibo_count;
	}
	public String getFocus_count() {
		return focus_count;
	}
	public void setFocus_count(String focus_count) {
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
	/**
	 * Reads the focused field, which is declared at the end of the class rather than with the
	 * other fields.
	 */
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
		GuestTeam = guestTeam;
	}
	public String getComment_count() {
		return comment_count;
	}
	public void setComment_count(String comment_count) {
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
	public void setLiked(boolean liked) {
		this.liked = liked;
	}
	public String getHomeTeam() {
		return HomeTeam;
	}
	public void setHomeTeam(String homeTeam) {
		HomeTeam = homeTeam;
	}
	public String getMatch_id() {
		return match_id;
	}
	public void setMatch_id(String match_id) {
		this.match_id = match_id;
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
	/**
	 * Unlike ScoreBean.setMatchTime, which takes a long, this one stores the match time as a
	 * String.
	 */
	public void setMatchTime(String matchTime) {
		MatchTime = matchTime;
	}
	public String getNewsTypeId() {
		return newsTypeId;
	}
	public void setNewsTypeId(String newsTypeId) {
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
	public String getLike_count() {
		return like_count;
	}
	public void setLike_count(String like_count) {
		this.like_count = like_count;
	}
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
	public boolean isBest() {
		return best;
	}
	public void setBest(boolean best) {
		this.best = best;
	}
	
	/**
	 * Declared after the accessors; Java lets isFocused and setFocused use it wherever it sits,
	 * and it defaults to false.
	 */
	private boolean focused;  //是否关注此人 

}
