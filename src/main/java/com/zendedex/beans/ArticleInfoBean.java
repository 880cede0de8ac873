/*
 * Carries one record of article, match, analyst and order data as mutable state, filled and read
 * through getter and setter pairs that mostly just store or return a field. Money sits in the int
 * amount, and the three amount helpers derive their values from it on every read by dividing by
 * 100, so setAmount alone changes all of them. Several values exist under two spellings, such as
 * userId and user_id or paystatus and pay_status. Each spelling is its own field, so a value
 * written through one accessor is not seen through the other. Among the plain getters, getNickname
 * alone substitutes a value, turning null into an empty string.
 */
package com.zendedex.beans;

import android.text.TextUtils;

import com.zendedex.library.entity.DBaseEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields left unset keep Java's zero values, with two exceptions. multiple starts at 1. The four
 * lists odds, payUsers, medals and usermark start as empty ArrayLists, so their getters return an
 * empty list rather than null until a setter replaces them.
 */
public class ArticleInfoBean extends DBaseEntity {

    /**
     * 赛事信息bean
     */
    private static final long serialVersionUID = 1L;

    private String goodPlay;
    private String goodSclass;
    private String sclassWinRate;
    /**
     * Package-private, unlike the other fields, so code in com.zendedex.beans can write it directly
     * without going through setSort.
     */
    String sort;
    private int red;
    private int sclassRed;
    private String tenWinRate;
    private int dayRecommend;
    private int weekChampionCount;
    private int monthChampionCount;
    private boolean canSee;
    private String leagueName;
    private String levelName;
    private int level;
    private String playType;
    private String playWinRate;
    private String recommendResult;
    private String recommendTime;
    private String remark;
    /**
     * Counts are split by type. buyCount, info_count, read_count, readCount, follower_count,
     * recommend_count and share_weixin_count are Strings stored exactly as given. like_count,
     * hate_count, focus_count, comment_count, share_count and share_weibo_count are ints, and only
     * these can be added to without parsing.
     */
    private String buyCount;
    /**
     * matchId, userId and nickName each have a separately stored twin, spelled match_id, user_id
     * and nickname, with its own accessors. Nothing here copies between twins, so a reader must
     * use the spelling its writer used.
     */
    private String matchId;
    private String avatar;
    private String newsId;
    private String nickName;
    private String userId;
    private String content;
    private String create_time;
    private String info_count;
    private String slogan;

    private String read_count;
    private int share_count;
    private int share_weibo_count;
    private String share_weixin_count;
    private int focus_count;
    private int like_count;
    private int hate_count;
    private boolean hated;
    private boolean liked;
    private boolean focused;
    private String follower_count;
    private int comment_count;
    private String recommend_count;
    private String user_id;
    private String pic;
    private String match_id;
    private String readCount;
    private String dayRange;
    private int id;
    /**
     * win_rate and winRate are two distinct String fields. Setting one leaves the other unchanged.
     */
    private String win_rate;
    private String profit_rate;
    private String Name_JS;
    private String result;
    private int choice;
    /**
     * spf, dx and ya are typed Object, so any value can be stored in them. A reader has to check
     * the runtime type with instanceof and cast before use; a wrong cast throws
     * ClassCastException.
     */
    private Object spf;//胜平负
    private Object dx;//大小
    private Object ya;//亚盘
    private int GuestScore;
    private int HomeScore;
    private int MatchState;
    private String HomeTeam;
    private String GuestTeam;
    /**
     * see and canSee are independent booleans, both false by default. Setting one through setSee
     * or setCanSee does not change the other.
     */
    private boolean see;
    /**
     * The default of 1 holds only until setMultiple is called. That setter accepts any int,
     * including 0 or negatives.
     */
    private int multiple = 1;
    private String HomeTeamID;
    private String GuestTeamID;
    private String winRate;

    private String grouping;//所属分组

    //	订单金额
    private int amount;
    /**
     * createtime, paytime, paystatus and playtype are separate fields from create_time, pay_time,
     * pay_status and playType. Each pair must be read through the accessor that matches the one
     * used to write it.
     */
    private String createtime;//下单时间
    private String paytime;//支付时间
    private String paystatus;//支付状态
    /**
     * getOdds returns this list object itself, not a copy, so adding to or clearing the returned
     * list changes the bean. setOdds can also replace it with null.
     */
    private List<String> odds = new ArrayList<>();//盘口
    private String playtype;//玩法
    private String statustext;//状态描述
    private String company;//收藏公司
    private String contentInfo;//支付前简介
    private String leagueColor;//赛事颜色
    private String userinfo;//赛事分析师

    private String status;


    /**
     * This count is kept separately from payUsers, and nothing here sets it from payUsers.size().
     * The two can therefore disagree, for example a count of 5 with an empty list.
     */
    private int payUsers_count;
    //	付费状态
    private String pay_status;
    //	订单号
    private String oid;
    //	订单时间
    private String pay_time;

    /**
     * Returns the stored int untouched. The helpers below treat it as hundredths, so 1999 here
     * reads as 19.99 through getAmount100.
     */
    public int getAmount() {
        return amount;
    }

    //人民币
    public float getAmount100() {
        // Casting before dividing keeps the fraction, so 1999 gives 19.99 and -150 gives -1.5.
        return (float) amount / 100;
    }

    //人民币 2位浮点数字
    public String getAmountStr100Float() {
        // The division is float division, as in getAmount100. DecimalFormat with the pattern ".00"
        // then prints exactly two decimals, rounds half-even, and requires no integer digits. So
        // 1999 gives "19.99", -150 gives "-1.50", and 50 gives ".50" with no leading zero.
        float val = (float) amount / 100;
        // A new DecimalFormat is built on each call. Built from a pattern alone, it uses the
        // default locale's symbols, so the decimal separator can be a comma in some locales.
        return new DecimalFormat(".00").format(val);
    }

    //人民币 整型数字
    public String getAmountStr100Int() {
        // The int cast truncates the value of getAmount100, so 1999 gives "19" and 50 gives "0". The
        // string never has a fractional part.
        return (int) getAmount100() + "";
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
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

    /**
     * payUsers is declared here among the methods, but it is an ordinary field. getPayUsers
     * returns the stored list itself, and after setPayUsers(null) it returns null instead of an
     * empty list.
     */
    private List<HeaderBean> payUsers = new ArrayList<HeaderBean>();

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

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }


    public String getHomeTeamID() {
        return HomeTeamID;
    }

    /**
     * No "this." is needed here because the parameter homeTeamID differs in case from the field
     * HomeTeamID. The setters for the other capitalized fields, such as GuestScore, HomeTeam and
     * Name_JS, assign the same way.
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

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public int getGuestScore() {
        return GuestScore;
    }

    public void setGuestScore(int guestScore) {
        GuestScore = guestScore;
    }

    public int getHomeScore() {
        return HomeScore;
    }

    public void setHomeScore(int homeScore) {
        HomeScore = homeScore;
    }

    public int getMatchState() {
        return MatchState;
    }

    public void setMatchState(int matchState) {
        MatchState = matchState;
    }

    public String getHomeTeam() {
        return HomeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        HomeTeam = homeTeam;
    }

    public String getGuestTeam() {
        return GuestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        GuestTeam = guestTeam;
    }

    public boolean isSee() {
        return see;
    }

    public void setSee(boolean see) {
        this.see = see;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getSclassRed() {
        return sclassRed;
    }

    public void setSclassRed(int sclassRed) {
        this.sclassRed = sclassRed;
    }

    public String getTenWinRate() {
        return tenWinRate;
    }

    public void setTenWinRate(String tenWinRate) {
        this.tenWinRate = tenWinRate;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public String getRead_count() {
        return read_count;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    public String getDayRange() {
        return dayRange;
    }

    public void setDayRange(String dayRange) {
        this.dayRange = dayRange;
    }

    public int getWeekChampionCount() {
        return weekChampionCount;
    }

    public void setWeekChampionCount(int weekChampionCount) {
        this.weekChampionCount = weekChampionCount;
    }

    public int getMonthChampionCount() {
        return monthChampionCount;
    }

    public void setMonthChampionCount(int monthChampionCount) {
        this.monthChampionCount = monthChampionCount;
    }

    public String getGoodPlay() {
        return goodPlay;
    }

    public void setGoodPlay(String goodPlay) {
        this.goodPlay = goodPlay;
    }

    public String getGoodSclass() {
        return goodSclass;
    }

    public void setGoodSclass(String goodSclass) {
        this.goodSclass = goodSclass;
    }

    public String getSclassWinRate() {
        return sclassWinRate;
    }

    public void setSclassWinRate(String sclassWinRate) {
        this.sclassWinRate = sclassWinRate;
    }

    public int getDayRecommend() {
        return dayRecommend;
    }

    public void setDayRecommend(int dayRecommend) {
        this.dayRecommend = dayRecommend;
    }

    public boolean isCanSee() {
        return canSee;
    }

    public void setCanSee(boolean canSee) {
        this.canSee = canSee;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getPlayWinRate() {
        return playWinRate;
    }

    public void setPlayWinRate(String playWinRate) {
        this.playWinRate = playWinRate;
    }

    public String getRecommendResult() {
        return recommendResult;
    }

    public void setRecommendResult(String recommendResult) {
        this.recommendResult = recommendResult;
    }

    public String getRecommendTime() {
        return recommendTime;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInfo_count() {
        return info_count;
    }

    public void setInfo_count(String info_count) {
        this.info_count = info_count;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public List<String> getOdds() {
        return odds;
    }

    public void setOdds(List<String> odds) {
        this.odds = odds;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPlaytype() {
        return playtype;
    }

    public void setPlaytype(String playtype) {
        this.playtype = playtype;
    }

    public String getStatustext() {
        return statustext;
    }

    public void setStatustext(String statustext) {
        this.statustext = statustext;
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
     * Differs from getNickName only by letter case, and reads the other field, nickname.
     * TextUtils.isEmpty is true for null and for "", so this getter never returns null.
     * getNickName, by contrast, returns its field as stored, which may be null.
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

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    /**
     * Declared after its accessors, which Java allows. This is the field behind getNickname and
     * setNickname, not nickName.
     */
    private String nickname;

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

    private String MatchTime;

    public void setMatchTime(String matchTime) {
        this.MatchTime = matchTime;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public int getHate_count() {
        return hate_count;
    }

    public void setHate_count(int hate_count) {
        this.hate_count = hate_count;
    }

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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }


    private List<UserMedalBean> medals = new ArrayList<UserMedalBean>();


    /**
     * Like getOdds and getUsermark, returns the stored list itself, so changes the caller makes to
     * it show up in the bean.
     */
    public List<UserMedalBean> getMedals() {
        return medals;
    }

    public void setMedals(List<UserMedalBean> medals) {
        this.medals = medals;
    }

    private List<ArticleMarkBean> usermark = new ArrayList<ArticleMarkBean>();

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

    public String getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }

    public String getStatus() {
        return status;
    }


    public void setStatus(String status) {
        this.status = status;
    }


    public String getAnalystLabel() {
        return analystLabel;
    }

    public void setAnalystLabel(String analystLabel) {
        this.analystLabel = analystLabel;
    }

    private String analystLabel;

    /**
     * An int, while goodSclass is a String. The two are stored and set independently, and nothing
     * here derives one from the other.
     */
    public int getGoodSclassType() {
        return goodSclassType;
    }

    public void setGoodSclassType(int goodSclassType) {
        this.goodSclassType = goodSclassType;
    }

    private int goodSclassType;
}
