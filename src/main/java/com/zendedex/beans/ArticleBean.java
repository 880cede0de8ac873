/*
 * Holds one article record as a flat set of private fields, each reached through a plain getter
 * and setter. The members share no logic beyond three derived views of amount, a getNickname that
 * never returns null, and a setWinRate whose body is empty. Several values exist twice under
 * different spellings, such as commentCount and comment_count or matchId and match_id. Each copy
 * is stored on its own, so writing one never changes the other. List fields start as empty
 * ArrayLists and multiple starts at 1, while every other instance field keeps its Java default
 * until a setter runs. Setters store exactly what they are given, null included, with no checks.
 */
package com.zendedex.beans;

import android.text.TextUtils;

import com.zendedex.library.entity.DBaseEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ArticleBean extends DBaseEntity {

    /**
     * Java serialization compares this stamp when it reads a stored instance back. It matters only
     * if the class is Serializable through DBaseEntity, and changing it makes copies written
     * earlier fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This count is separate from comment_count further down. The two are read and written through
     * different accessors and are never kept in step.
     */
    private int commentCount;

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    private String slogan;

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getSlogan() {
        return slogan;
    }

    // 是否显示价格
    private boolean showPrice;

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    // 是否显示购买人次
    private boolean showBuyCount;

    public boolean isShowBuyCount() {
        return showBuyCount;
    }

    public void setShowBuyCount(boolean showBuyCount) {
        this.showBuyCount = showBuyCount;
    }

    // Intentionally ignores the value; winRate is only filled by deserialization.
    public void setWinRate(String winRate) {
    }

    /**
     * This flag is independent of canSee. Both booleans default to false, and neither setter
     * touches the other.
     */
    private boolean see;

    public void setSee(boolean see) {
        this.see = see;
    }

    public boolean isSee() {
        return see;
    }

    private String guestTeam;

    private String homeTeam;

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    private int matchState;

    private int guestScore;

    private int homeScore;

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public int getMatchState() {
        return matchState;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    /**
     * The id is an int, unlike string identifiers such as user_id, newsId and matchId, and it
     * stays 0 until setId runs.
     */
    private int id;

    /**
     * This field is separate from userId. getUser_id and getUserId each return only their own
     * field, so one can be null while the other is set.
     */
    private String user_id;

    private String userinfo;

    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }

    public String getUserinfo() {
        return userinfo;
    }

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String avatar;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * nickName and nickname are two distinct fields that differ only in letter case. getNickName
     * returns nickName raw, so it may be null, while getNickname reads nickname and turns null
     * into an empty string.
     */
    private String nickName;

    private String nickname;

    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    private String levelName;

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    private int monthChampionCount;

    private int weekChampionCount;

    public void setMonthChampionCount(int monthChampionCount) {
        this.monthChampionCount = monthChampionCount;
    }

    public void setWeekChampionCount(int weekChampionCount) {
        this.weekChampionCount = weekChampionCount;
    }

    public int getWeekChampionCount() {
        return weekChampionCount;
    }

    public int getMonthChampionCount() {
        return monthChampionCount;
    }

    /**
     * This field is kept apart from winRate. setWin_rate writes only here and never reaches
     * winRate, so getWinRate does not reflect a value stored through it.
     */
    private String win_rate;

    private String dayRange;

    private String winRate;

    private String sclassWinRate;

    /**
     * readCount, recommend_count, info_count, follower_count and share_weixin_count are held as
     * strings, while buyCount, like_count and share_count are ints. Callers must parse the string
     * ones themselves before doing arithmetic.
     */
    private String readCount;

    private int buyCount;

    /**
     * This field is independent of paystatus. The two have separate getters and setters, so they
     * can hold different values at the same time.
     */
    private String pay_status;

    /**
     * This field is separate from create_time, and each pair of accessors reads and writes only
     * its own field.
     */
    private String createtime;

    /**
     * This field is separate from pay_time. setPaytime and setPay_time each fill only their own
     * field.
     */
    private String paytime;

    private int dayRecommend;

    private String goodPlay;

    private String goodSclass;

    private String playType;

    private String playWinRate;

    private String leagueName;

    /**
     * This field is separate from match_id. getMatchId and getMatch_id can return different values
     * if only one setter was called.
     */
    private String matchId;

    private String newsId;

    private String recommendResult;

    private String recommendTime;

    private String remark;

    private int comment_count;

    private int focus_count;

    private String recommend_count;

    /**
     * The focused and liked flags are separate from focus_count and like_count. Changing a flag
     * through its setter leaves the matching count as it was, so callers that need the two in step
     * must set both.
     */
    private boolean focused;

    private boolean liked;

    private int like_count;

    private String info_count;

    private String profit_rate;

    private String follower_count;

    private String match_id;

    private String share_weixin_count;

    private int share_count;

    private int share_weibo_count;

    private String create_time;

    private String pic;

    private String matchTime;

    private String leagueColor;

    private String statustext;

    private String paystatus;

    /**
     * The list starts empty, so getOdds returns non-null on a new instance. setOdds keeps the
     * caller's list reference, so later changes to that list show through this bean, and passing
     * null makes getOdds return null.
     */
    private List<String> odds = new ArrayList<String>();

    /**
     * This writes playtype, which is declared further down and is a different field from playType.
     * Java resolves fields anywhere in the class body, so using it before its declaration
     * compiles.
     */
    public void setPlaytype(String playtype) {
        this.playtype = playtype;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setOdds(List<String> odds) {
        this.odds = odds;
    }

    public List<String> getOdds() {
        return odds;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    private String playtype;

    public String getPlaytype() {
        return playtype;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    /**
     * This is a whole-number amount that the getAmount100 family divides by 100 for display. For
     * example, 1999 shows as 19.99 or as 19, depending on the method.
     */
    private int amount;

    public void setSclassWinRate(String sclassWinRate) {
        this.sclassWinRate = sclassWinRate;
    }

    private int payUsers_count;

    /**
     * This list is empty by default, like odds. payUsers_count is a separate int and is never
     * derived from the size of this list.
     */
    private List<HeaderBean> payUsers=new ArrayList<HeaderBean>();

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

    private String oid;

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOid() {
        return oid;
    }

    private String pay_time;

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
    
    public void setWin_rate(String win_rate) {
        this.win_rate = win_rate;
    }

    public String getPay_time() {
        return pay_time;
    }

    private boolean canSee;

    public void setCanSee(boolean canSee) {
        this.canSee = canSee;
    }

    public void setDayRecommend(int dayRecommend) {
        this.dayRecommend = dayRecommend;
    }

    public void setGoodPlay(String goodPlay) {
        this.goodPlay = goodPlay;
    }

    public void setGoodSclass(String goodSclass) {
        this.goodSclass = goodSclass;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPlayWinRate(String playWinRate) {
        this.playWinRate = playWinRate;
    }

    public void setRecommendResult(String recommendResult) {
        this.recommendResult = recommendResult;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public boolean isCanSee() {
        return canSee;
    }

    public int getDayRecommend() {
        return dayRecommend;
    }

    public String getGoodPlay() {
        return goodPlay;
    }

    public String getGoodSclass() {
        return goodSclass;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPlayType() {
        return playType;
    }

    public String getPlayWinRate() {
        return playWinRate;
    }

    public String getRecommendResult() {
        return recommendResult;
    }

    public String getRecommendTime() {
        return recommendTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getSclassWinRate() {
        return sclassWinRate;
    }

    public String getUserId() {
        return userId;
    }

    public void setStatustext(String statustext) {
        this.statustext = statustext;
    }

    public String getStatustext() {
        return statustext;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * The division happens in int arithmetic before the result is widened to float, so the
     * fraction is lost. Amount 1999 gives 1999 / 100 = 19, returned as 19.0, and negative values
     * truncate toward zero, so -150 gives -1.0.
     */
    public float getAmount100() {
        return amount / 100;
    }

    /**
     * Dividing by 100f keeps the cents, and the result is then formatted with exactly two
     * decimals. Amount 1999 becomes 19.99 and formats as "19.99".
     */
    public String getAmountStr100Float() {
        float amount100 = amount / 100f;

        // The pattern has no digit before the point, so values below one lose their leading zero.
        // Amount 50 gives 0.5, which formats as ".50". The decimal separator comes from the
        // default locale, and DecimalFormat rounds half-even.
        DecimalFormat df = new DecimalFormat(".00");
        return df.format(amount100);
    }

    /**
     * This reuses getAmount100, so only the whole-unit part is shown with no decimals. Amount 1999
     * gives "19", and 99 gives "0".
     */
    public String getAmountStr100Int() {
        return "" + (int) getAmount100();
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

    /**
     * dx, spf and ya are typed Object, so any value can be stored in them. setDx and setSpf accept
     * Object, but setYa takes a String, so through its setter ya only ever receives a string or
     * null even though getYa returns Object.
     */
    private Object dx;

    private Object spf;

    private Object ya;

    private String result;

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

    public void setYa(String ya) {
        this.ya = ya;
    }

    /**
     * The field name starts with a capital letter, so setName_JS can assign it without this. The
     * parameter name_JS is a different identifier, because Java names are case-sensitive.
     */
    private String Name_JS;

    public String getName_JS() {
        return Name_JS;
    }

    public void setName_JS(String name_JS) {
        Name_JS = name_JS;
    }

    private int choice;

    public int getChoice() {
        return choice;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public String getWin_rate() {
        return win_rate;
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
     * TextUtils.isEmpty treats both null and "" as empty, so this returns "" for either and the
     * stored string otherwise. setNickname still stores null exactly as given.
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

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchTime() {
        return matchTime;
    }

    private String content;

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

    /**
     * multiple is declared below with an initializer of 1. Field initializers run at construction
     * no matter where the field sits in the class, so a new bean returns 1 here, not 0.
     */
    public int getMultiple() {
        return multiple;
    }

    /**
     * There is no bound check, so 0 or negative values are stored as given and replace the default
     * of 1.
     */
    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    private int multiple = 1;

    /**
     * This count is kept apart from the hated flag. setHated does not change it, and setHate_count
     * does not change hated.
     */
    private int hate_count;

    public int getHate_count() {
        return hate_count;
    }

    public void setHate_count(int hate_count) {
        this.hate_count = hate_count;
    }

    private String grouping;

    public String getGrouping() {
        return grouping;
    }

    public void setGrouping(String grouping) {
        this.grouping = grouping;
    }

    private boolean hated;

    public boolean isHated() {
        return hated;
    }

    public void setHated(boolean hated) {
        this.hated = hated;
    }

    private String company;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * This list is empty by default. The setter stores the reference it is given, including null,
     * after which getMedals returns null.
     */
    private List<UserMedalBean> medals = new ArrayList<UserMedalBean>();

    public List<UserMedalBean> getMedals() {
        return medals;
    }

    public void setMedals(List<UserMedalBean> medals) {
        this.medals = medals;
    }

    /**
     * HomeTeamID and GuestTeamID are capitalized like Name_JS, so their setters assign them
     * without this. These team ids are strings, while homeScore and guestScore are ints.
     */
    private String HomeTeamID;

    private String GuestTeamID;

    public String getHomeTeamID() {
        return HomeTeamID;
    }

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
     * Like medals, this list starts empty and is replaced by reference, so a list passed to
     * setUsermark stays shared with the caller.
     */
    private List<ArticleMarkBean> usermark = new ArrayList<ArticleMarkBean>();

    public List<ArticleMarkBean> getUsermark() {
        return usermark;
    }

    public void setUsermark(List<ArticleMarkBean> usermark) {
        this.usermark = usermark;
    }

    private String contentInfo;

    public String getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(String contentInfo) {
        this.contentInfo = contentInfo;
    }

    /**
     * This field is separate from statustext, paystatus and pay_status, and none of the four
     * setters affects the others.
     */
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * This is another string rate, kept apart from winRate, win_rate, playWinRate and
     * sclassWinRate. Setting any of those leaves it unchanged.
     */
    private String  tenWinRate ;
    
    public void setTenWinRate(String tenWinRate) {
        this.tenWinRate = tenWinRate;
    }
    
    public String getTenWinRate() {
        return tenWinRate;
    }
    
    /**
     * red is an int that defaults to 0 until setRed runs, with no range check on what is stored.
     */
    private int red ;
    public void setRed(int red) {
        this.red = red;
    }
    
    public int getRed() {
        return red;
    }
    
    /**
     * This field is independent of red. Each has its own setter, and no method here derives one
     * from the other.
     */
    private int sclassRed ;
    public void setSclassRed(int sclassRed) {
        this.sclassRed = sclassRed;
    }
    
    public int getSclassRed() {
        return sclassRed;
    }

}
