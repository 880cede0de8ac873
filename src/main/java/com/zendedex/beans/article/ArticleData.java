/*
 * Holds one article as a mutable bean: author details and counters, betting figures, result text
 * and lists of ArticleCodeData match entries, all read and written only through getters and
 * setters. It has the same fields as ArticleDCData, except that matchState is lowercase and choice
 * is a String, and it adds type and hitnum. Paired camelCase and snake_case names (userId/user_id,
 * likeCount/like_count, winRate/win_rate and others) are independent fields, so each getter sees
 * only what its own setter wrote.
 */
package com.zendedex.beans.article;

import java.util.ArrayList;

public class ArticleData {
	/**
	 * Unlike ArticleCodeData, which starts matchState at "0", this field starts as null, so
	 * getMatchState returns null until setMatchState is called.
	 */
	private String matchState;
	private String profitRate;// 收益率
	private String winRate;// 胜率
	private long createTime;
	private String chuan;
	private long amount;// 投注金额
	/**
	 * setCodes and setSfcMatchs keep the list they are given rather than a copy, and the getters
	 * hand back that same list. Adding an entry through getCodes therefore changes the bean.
	 */
	private ArrayList<ArticleCodeData> codes;
	private ArrayList<ArticleCodeData> sfcMatchs;// 胜负彩
	private int recommendCount;
	private String user_id;
	private String userId;// 用户ID
	private long id;
	private String result;// 推荐结果
	private int multiple;// 倍数
	/**
	 * A String here, while ArticleDCData stores choice as an int. Moving a value between the two
	 * means converting, for example "3" to 3, and a non-numeric string has no int form.
	 */
	private String choice;// 选号
	private String endTime;// 结束时间
	private long matchId;
	private String nickName;// 用户昵称
	private String content;// 内容
	private String nickname;
	private long focus_count;
	private long follower_count;
	private String HomeTeam;
	private long create_time;
	private String MatchTime;
	private long comment_count;
	private long like_count;
	private long hate_count;
	/**
	 * recommend_count is a long and recommendCount an int, each with its own setter, so a figure
	 * written to one is not seen through the other's getter.
	 */
	private long recommend_count;//推荐数
	private int GuestScore;
	private int HomeScore;
	private String GuestTeam;
	private String Name_JS;
	private String win_rate;
	private String profit_rate;
	/**
	 * getLikeCount, getHateCount and getCommentCount read only these camelCase fields. After
	 * setLike_count(5) alone, getLikeCount still returns 0 while getLike_count returns 5.
	 */
	private long likeCount;//总数
	private long hateCount;//总数
	private long commentCount;//总数
	private long followerCount;
	private String pic;// 头像
	private ArrayList<String> dx;
	private ArrayList<String> spf;
	private ArrayList<String> ya;
	/**
	 * type is an int with no range check. It is 0 until setType is called, so a stored 0 cannot be
	 * told apart from never set.
	 */
	private int type;
	/**
	 * hitnum also appears in ArticleDetailsData, whereas type is found only in this bean. Its
	 * setter stores the value as given, negative numbers included.
	 */
	private long hitnum;
	
	
	public void setHitnum(long hitnum) {
		this.hitnum = hitnum;
	}

	public long getHitnum() {
		return hitnum;
	}
	
	
	public void setMatchState(String matchState) {
		this.matchState = matchState;
	}

	public String getMatchState() {
		return matchState;
	}

	public void setRecommendCount(int recommendCount) {
		this.recommendCount = recommendCount;
	}

	public int getRecommendCount() {
		return recommendCount;
	}

	/**
	 * Capitalized fields (HomeScore, GuestScore, HomeTeam, GuestTeam, MatchTime, Name_JS) are
	 * assigned without this. because the lowercase parameter name does not shadow them.
	 */
	public void setHomeScore(int homeScore) {
		HomeScore = homeScore;
	}

	public int getHomeScore() {
		return HomeScore;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public long getAmount() {
		return amount;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}

	public long getMatchId() {
		return matchId;
	}

	public void setSfcMatchs(ArrayList<ArticleCodeData> sfcMatchs) {
		this.sfcMatchs = sfcMatchs;
	}

	public ArrayList<ArticleCodeData> getSfcMatchs() {
		return sfcMatchs;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public void setGuestScore(int guestScore) {
		GuestScore = guestScore;
	}

	public int getGuestScore() {
		return GuestScore;
	}

	/**
	 * getUser_id and getUserId return different fields, so a bean filled only through
	 * setUserId("42") answers null from getUser_id.
	 */
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setCodes(ArrayList<ArticleCodeData> codes) {
		this.codes = codes;
	}

	public ArrayList<ArticleCodeData> getCodes() {
		return codes;
	}

	public void setChuan(String chuan) {
		this.chuan = chuan;
	}

	public String getChuan() {
		return chuan;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setWinRate(String winRate) {
		this.winRate = winRate;
	}

	public String getWinRate() {
		return winRate;
	}

	public void setProfitRate(String profitRate) {
		this.profitRate = profitRate;
	}

	public String getProfitRate() {
		return profitRate;
	}

	public void setCommentCount(long commentCount) {
		this.commentCount = commentCount;
	}

	public void setHateCount(long hateCount) {
		this.hateCount = hateCount;
	}

	public void setLikeCount(long likeCount) {
		this.likeCount = likeCount;
	}

	public long getCommentCount() {
		return commentCount;
	}

	public long getHateCount() {
		return hateCount;
	}

	public long getLikeCount() {
		return likeCount;
	}

	/**
	 * nickName and nickname differ only in case but are separate fields: setNickName fills the
	 * first and setNickname the second.
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setFollowerCount(long followerCount) {
		this.followerCount = followerCount;
	}

	public long getFollowerCount() {
		return followerCount;
	}

	public String getNickName() {
		return nickName;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}

	public void setMultiple(int multiple) {
		this.multiple = multiple;
	}

	public int getMultiple() {
		return multiple;
	}

	public String getChoice() {
		return choice;
	}

	public void setChoice(String choice) {
		this.choice = choice;
	}

	public void setDx(ArrayList<String> dx) {
		this.dx = dx;
	}

	public void setSpf(ArrayList<String> spf) {
		this.spf = spf;
	}

	public void setYa(ArrayList<String> ya) {
		this.ya = ya;
	}

	public ArrayList<String> getDx() {
		return dx;
	}

	public ArrayList<String> getSpf() {
		return spf;
	}

	public ArrayList<String> getYa() {
		return ya;
	}

	public void setComment_count(long comment_count) {
		this.comment_count = comment_count;
	}

	public void setHate_count(long hate_count) {
		this.hate_count = hate_count;
	}

	public void setLike_count(long like_count) {
		this.like_count = like_count;
	}

	public long getComment_count() {
		return comment_count;
	}

	public long getHate_count() {
		return hate_count;
	}

	public long getLike_count() {
		return like_count;
	}

	public void setRecommend_count(long recommend_count) {
		this.recommend_count = recommend_count;
	}

	public long getRecommend_count() {
		return recommend_count;
	}

	public void setFollower_count(long follower_count) {
		this.follower_count = follower_count;
	}

	public void setFocus_count(long focus_count) {
		this.focus_count = focus_count;
	}

	public void setHomeTeam(String homeTeam) {
		HomeTeam = homeTeam;
	}

	public void setMatchTime(String matchTime) {
		MatchTime = matchTime;
	}

	public void setGuestTeam(String guestTeam) {
		GuestTeam = guestTeam;
	}

	public void setName_JS(String name_JS) {
		Name_JS = name_JS;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public void setProfit_rate(String profit_rate) {
		this.profit_rate = profit_rate;
	}

	public void setWin_rate(String win_rate) {
		this.win_rate = win_rate;
	}

	public long getCreate_time() {
		return create_time;
	}

	public long getFocus_count() {
		return focus_count;
	}

	public long getFollower_count() {
		return follower_count;
	}

	public String getContent() {
		return content;
	}

	public String getGuestTeam() {
		return GuestTeam;
	}

	public String getHomeTeam() {
		return HomeTeam;
	}

	public String getMatchTime() {
		return MatchTime;
	}

	public String getName_JS() {
		return Name_JS;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPic() {
		return pic;
	}

	public String getProfit_rate() {
		return profit_rate;
	}

	public String getWin_rate() {
		return win_rate;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
