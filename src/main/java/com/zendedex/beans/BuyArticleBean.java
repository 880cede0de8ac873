/*
 * Holds one purchasable article together with its author's counters, payment data and match data.
 * Its fields use getters and setters with no checks. Some values exist twice under different
 * spellings, such as pay_status and paystatus, pay_time and paytime, and win_rate and winRate.
 * Each pair is two independent fields, so a caller must read the same one it writes. The list
 * fields start as empty lists, and spf, dx and ya are untyped Objects. Only the nickname and
 * amount getters derive anything: a null or empty nickname reads as "", and amount is scaled by
 * 100 into a float or a string.
 */
package com.zendedex.beans;

import android.text.TextUtils;

import com.zendedex.library.entity.DBaseEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BuyArticleBean extends DBaseEntity{

	private static final long serialVersionUID = 1L;

	/**
	 * id is an int here while user_id, match_id and oid are strings; none of them is checked or
	 * derived from another.
	 */
	private int id;

	private String user_id;

	private String nickname;

	private int comment_count;

	private String pic;

	private String content;

	private int share_count;

	private int share_weibo_count;

	/**
	 * share_weixin_count is a string while the other share counts are ints, so it must be parsed
	 * before being added to them.
	 */
	private String share_weixin_count;

	private int focus_count;

	private int like_count;

	private String grouping;

	private String info_count;

	private String createtime;

	private String follower_count;

	/** 用户头衔 */
	private List<UserMedalBean> medals = new ArrayList<>();

	private String recommend_count;

	private String match_id;

	private String oid;

	private int payUsers_count;

	private String pay_status;

	private String pay_time;

	/**
	 * Starts as an empty list so a new bean can be iterated at once; setPayUsers replaces it with
	 * whatever list is passed, null included.
	 */
	private List<HeaderBean> payUsers = new ArrayList<>();

	private String readCount;

	private String dayRange;

	private String result;

	/**
	 * spf, dx and ya are typed Object, so the getters return whatever was stored and the caller
	 * must check and cast the type.
	 */
	private Object spf;

	private Object dx;

	private Object ya;

	private int choice;

	private String win_rate;

	private String profit_rate;

	private String contentInfo;

	/** 联赛颜色  **/
	private String leagueColor;

	/**
	 * amount is in hundredths, as the scaling getters below show: 1999 reads as 19.99.
	 */
	private int amount;

	/**
	 * paytime and paystatus are separate from pay_time and pay_status above; each setter fills
	 * only its own field.
	 */
	private String paytime;
	private String paystatus;

	private String playtype;

	private String userinfo;
	public void setUserinfo(String userinfo) {
		this.userinfo = userinfo;
	}

	public String getUserinfo() {
		return userinfo;
	}

	private String status;
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Writes winRate, declared further down, and not win_rate, so getWin_rate does not return this
	 * value.
	 */
	public void setWinRate(String winRate) {
		this.winRate = winRate;
	}

	public String getStatus() {
		return status;
	}

	public boolean isSee() {
		return see;
	}

	public void setSee(boolean see) {
		this.see = see;
	}

	private boolean see;


	private String guestTeam;

	private String name_JS;

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public void setName_JS(String name_JS) {
		this.name_JS = name_JS;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}
	public String getGuestTeam() {
		return guestTeam;
	}

	public String getName_JS() {
		return name_JS;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public String getMatchTime() {
		return matchTime;
	}

	/**
	 * These fields are declared after their accessors, which Java allows; their getters above
	 * already use them.
	 */
	private String homeTeam;
	private String matchTime;

	private String otype;

	public void setOtype(String otype) {
		this.otype = otype;
	}

	public String getOtype() {
		return otype;
	}

	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}

	public String getPaytime() {
		return paytime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setPlaytype(String playtype) {
		this.playtype = playtype;
	}

	public String getPlaytype() {
		return playtype;
	}

	public int getAmount() {
		return amount;
	}

	/**
	 * Divides by a float so the fraction survives: 1999 gives 19.99f, where integer division would
	 * give 19.
	 */
	public float getAmount100(){
		return this.amount/100f;
	}

	/**
	 * 保留两位小数
	 */
	public String getAmountStr100Float(){
		float v = this.amount/100f;

		// With no digit before the point, 1999 formats as "19.99", 50 as ".50" and 0 as ".00".
		// Rounding is half-even and the separator follows the default locale.
		DecimalFormat decimalFormat =new DecimalFormat(".00");//保留两位小数

		return decimalFormat.format(v);
	}

	/**
	 * The cast drops the fraction toward zero: 1999 becomes "19" and -150 becomes "-1".
	 */
	public String getAmountStr100Int(){
		//不保留小数
		return (int)getAmount100()+"";
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setPaystatus(String paystatus) {
		this.paystatus = paystatus;
	}

	public String getPaystatus() {
		return paystatus;
	}

	public String getPay_status() {
		return pay_status;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}


	public int getPayUsers_count() {
		return payUsers_count;
	}

	public void setPayUsers_count(int payUsers_count) {
		this.payUsers_count = payUsers_count;
	}

	public List<HeaderBean> getPayUsers() {
		return payUsers;
	}

	public void setPayUsers(List<HeaderBean> payUsers) {
		this.payUsers = payUsers;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public String getPay_time() {
		return pay_time;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getOid() {
		return oid;
	}

	public String getWinRate() {
		return winRate;
	}

	public void setReadCount(String readCount) {
		this.readCount = readCount;
	}

	public String getReadCount() {
		return readCount;
	}

	public void setDayRange(String dayRange) {
		this.dayRange = dayRange;
	}

	public String getDayRange() {
		return dayRange;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public Object getSpf() {
		return spf;
	}

	public void setSpf(Object spf) {
		this.spf = spf;
	}

	public Object getDx() {
		return dx;
	}

	public void setDx(Object dx) {
		this.dx = dx;
	}

	public Object getYa() {
		return ya;
	}

	public void setYa(Object ya) {
		this.ya = ya;
	}

	public int getChoice() {
		return choice;
	}

	public void setChoice(int choice) {
		this.choice = choice;
	}

	public String getWin_rate() {
		return win_rate;
	}

	public void setWin_rate(String win_rate) {
		this.win_rate = win_rate;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getProfit_rate() {
		return profit_rate;
	}

	public void setProfit_rate(String profit_rate) {
		this.profit_rate = profit_rate;
	}

	/**
	 * focused and winRate are used by accessors declared above; winRate is unrelated to win_rate.
	 */
	private boolean focused;
	private String winRate;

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

	/**
	 * TextUtils.isEmpty is true for null and for "", so this never returns null. The field itself
	 * stays as set, and a string of spaces is returned unchanged.
	 */
	public String getNickname() {
		return TextUtils.isEmpty(nickname) ? "" : nickname;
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

	private boolean liked;

	public String getMatch_id() {
		return match_id;
	}

	public void setMatch_id(String match_id) {
		this.match_id = match_id;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getShare_count() {
		return share_count;
	}

	public void setShare_count(int share_count) {
		this.share_count = share_count;
	}

	public int getShare_weibo_count() {
		return share_weibo_count;
	}

	public void setShare_weibo_count(int share_weibo_count) {
		this.share_weibo_count = share_weibo_count;
	}

	public int getFocus_count() {
		return focus_count;
	}

	public void setFocus_count(int focus_count) {
		this.focus_count = focus_count;
	}

	public int getLike_count() {
		return like_count;
	}

	public void setLike_count(int like_count) {
		this.like_count = like_count;
	}

	public int getMultiple() {
		return multiple;
	}

	public void setMultiple(int multiple) {
		this.multiple = multiple;
	}

	/**
	 * Defaults to 1 rather than 0, so a bean whose multiple is never set still reads as 1.
	 */
	private int multiple = 1;// 倍数

	public int getHate_count() {
		return hate_count;
	}

	public void setHate_count(int hate_count) {
		this.hate_count = hate_count;
	}

	private int hate_count;

	public String getGrouping() {
		return grouping;
	}

	public void setGrouping(String grouping) {
		this.grouping = grouping;
	}

	public boolean isHated() {
		return hated;
	}

	public void setHated(boolean hated) {
		this.hated = hated;
	}

	private boolean hated;

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	private String company;

	/**
	 * Scores are ints here and default to 0, so an unset score cannot be told apart from a score
	 * of zero.
	 */
	private int homeScore;

	private int guestScore;

	public void setHomeScore(int homeScore) {
		this.homeScore = homeScore;
	}

	public void setGuestScore(int guestScore) {
		this.guestScore = guestScore;
	}

	public int getHomeScore() {
		return homeScore;
	}

	public int getGuestScore() {
		return guestScore;
	}

	/**
	 * matchState defaults to 0 when it is never set.
	 */
	private int matchState;

	public void setMatchState(int matchState) {
		this.matchState = matchState;
	}

	public int getMatchState() {
		return matchState;
	}

	public List<UserMedalBean> getMedals() {
		return medals;
	}

	public void setMedals(List<UserMedalBean> medals) {
		this.medals = medals;
	}

	/**
	 * 主队ID
	 */
	private String HomeTeamID;

	/**
	 * 客队ID
	 */
	private String GuestTeamID;

	public String getHomeTeamID() {
		return HomeTeamID;
	}

	/**
	 * The field name starts with a capital letter, so the parameter homeTeamID does not shadow it
	 * and the plain assignment reaches the field.
	 */
	public void setHomeTeamID(String homeTeamID) {
		HomeTeamID = homeTeamID;
	}

	public String getGuestTeamID() {
		return GuestTeamID;
	}

	public void setGuestTeamID(String guestTeamID) {
		GuestTeamID = guestTeamID;
	}

	/**
	 * usermark starts empty like the other lists; setUsermark replaces the list whole.
	 */
	private List<ArticleMarkBean> usermark = new ArrayList<>();

	public List<ArticleMarkBean> getUsermark() {
		return usermark;
	}

	public void setUsermark(List<ArticleMarkBean> usermark) {
		this.usermark = usermark;
	}

	public String getContentInfo() {
		return contentInfo;
	}

	public void setContentInfo(String contentInfo) {
		this.contentInfo = contentInfo;
	}
	public String getLeagueColor() {
		return leagueColor;
	}

	public void setLeagueColor(String leagueColor) {
		this.leagueColor = leagueColor;
	}
}
