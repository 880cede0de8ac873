/*
 * Holds the detail view of one article: its text, the author's name and picture, betting figures,
 * lists of ArticleCodeData match entries, counters, and isLiked and isHated flags. It is a mutable
 * bean whose accessors only read and write fields, and RecommendData carries one instance as news.
 */
package com.zendedex.beans.article;

import java.util.ArrayList;

public class ArticleDetailsData {
	
	/**
	 * contentInfo and content are two independent String fields, so setting one leaves the other
	 * null.
	 */
	private String contentInfo;
	/**
	 * recommendCount is a String here, where ArticleData and ArticleDCData use an int. A count
	 * such as 12 arrives as the text "12", and nothing checks that it is numeric.
	 */
	private String recommendCount;
	private String profitRate;//收益率
	private String winRate;//胜率
	private long createTime;
	private String chuan;
	private long amount;//投注金额
	/**
	 * bonus is a String while amount is a long, and the bean does no arithmetic between them.
	 */
	private String bonus;
	private ArrayList<ArticleCodeData> codes;
	private ArrayList<ArticleCodeData> sfcMatchs;//胜负彩
	private String userId;//用户ID
	private long id;
	private int multiple;//倍数
	private String endTime;//结束时间
	private long matchId;
	private long followerCount;
	private String nickName;//用户昵称
	private String pic;//头像
	private String content;
	private long hateCount;//总数
	private long likeCount;//总数
	/**
	 * commentCount is an int while likeCount and hateCount are longs, so a comment total above
	 * 2147483647 cannot be stored here.
	 */
	private int commentCount;//总数
	/**
	 * The boolean accessors are named isLiked/setLiked and isHated/setHated, so under JavaBeans
	 * naming the properties are liked and hated. Both start false.
	 */
	private boolean isLiked;//已经赞了的
	private boolean isHated;//已经踩了的
	private long hitnum;
	
	
	public void setHitnum(long hitnum) {
		this.hitnum = hitnum;
	}
	
	public long getHitnum() {
		return hitnum;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public void setRecommendCount(String recommendCount) {
		this.recommendCount = recommendCount;
	}
	
	public String getRecommendCount() {
		return recommendCount;
	}
	
	public void setChuan(String chuan) {
		this.chuan = chuan;
	}

	public String getChuan() {
		return chuan;
	}
	
	public void setMultiple(int multiple) {
		this.multiple = multiple;
	}

	public int getMultiple() {
		return multiple;
	}
	
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
	
	public int getCommentCount() {
		return commentCount;
	}
	
	
	public void setSfcMatchs(ArrayList<ArticleCodeData> sfcMatchs) {
		this.sfcMatchs = sfcMatchs;
	}
	
	public ArrayList<ArticleCodeData> getSfcMatchs() {
		return sfcMatchs;
	}
	
	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}

	public long getMatchId() {
		return matchId;
	}

	public void setProfitRate(String profitRate) {
		this.profitRate = profitRate;
	}
	
	public void setWinRate(String winRate) {
		this.winRate = winRate;
	}
	
	public String getProfitRate() {
		return profitRate;
	}

	public String getWinRate() {
		return winRate;
	}
	
	public void setHated(boolean isHated) {
		this.isHated = isHated;
	}
	
	public void setLiked(boolean isLiked) {
		this.isLiked = isLiked;
	}
	
	public boolean isHated() {
		return isHated;
	}
	
	public boolean isLiked() {
		return isLiked;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	public long getId() {
		return id;
	}
	
	public void setHateCount(long hateCount) {
		this.hateCount = hateCount;
	}
	public void setLikeCount(long likeCount) {
		this.likeCount = likeCount;
	}
	
	public long getHateCount() {
		return hateCount;
	}
	
	public long getLikeCount() {
		return likeCount;
	}
	
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getCreateTime() {
		return createTime;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}
	
	/**
	 * setCodes and setSfcMatchs keep the caller's list reference, so the bean and the caller share
	 * one list. Passing null leaves getCodes returning null.
	 */
	public void setCodes(ArrayList<ArticleCodeData> codes) {
		this.codes = codes;
	}
	
	public ArrayList<ArticleCodeData> getCodes() {
		return codes;
	}
	
	public void setBonus(String bonus) {
		this.bonus = bonus;
	}
	
	public String getBonus() {
		return bonus;
	}
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}
	
	public void setAmount(long amount) {
		this.amount = amount;
	}
	
	public long getAmount() {
		return amount;
	}
	
	public void setFollowerCount(long followerCount) {
		this.followerCount = followerCount;
	}
	
	public long getFollowerCount() {
		return followerCount;
	}
	
	public void setPic(String pic) {
		this.pic = pic;
	}
	
	public String getPic() {
		return pic;
	}
	
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getNickName() {
		return nickName;
	}

	public String getContentInfo() {
		return contentInfo;
	}

	public void setContentInfo(String contentInfo) {
		this.contentInfo = contentInfo;
	}
	
}
