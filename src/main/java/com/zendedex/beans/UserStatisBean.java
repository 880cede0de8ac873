/*
 * Holds a user's statistics as a tree of mutable holder objects. The root links one rank holder,
 * four period holders (seven, week, month, all), a list of GoodTimeBean entries and a list of
 * strings, and each period holder in turn holds lists of nested per-item records. No method
 * computes anything: getters return the stored field and setters overwrite it, so values enter
 * through setters (or anything that uses the JavaBeans get/set names) and leave through getters.
 * There is no required call order, and unset fields keep Java defaults: 0 for int and long, 0.0
 * for double, null for String and List.
 */
package com.zendedex.beans;

import java.util.List;

/**
 * Root holder with only the implicit no-argument constructor, so a new instance has every
 * reference field null and both int ranks at 0. It overrides neither equals nor hashCode, so two
 * instances holding identical values are still unequal and hash by identity, which matters if they
 * are placed in sets or used as map keys.
 */
public class UserStatisBean {

    /**
     * A single RankBean, not a list; its values are Strings, whereas the two rank fields declared
     * directly in this class are ints, so code comparing them must convert one side first.
     */
    private RankBean rank;
    /**
     * Primitive int, so an instance that never received a value reports 0, which cannot be told
     * apart from an explicit 0.
     */
    private int proRateRank;
    /**
     * SevenBean is typed differently from the other period holders: its goodPlays and goodSclass
     * lists are List<?>, and it has no profitFormat field, so code that handles week, month and
     * all the same way cannot treat this one identically.
     */
    private SevenBean seven;
    /**
     * MonthBean and WeekBean declare the same fields in the same order but are separate classes
     * with separately named nested element types, so a MonthBean cannot be assigned to a WeekBean
     * reference or the other way round.
     */
    private MonthBean month;
    private int winRateRank;
    /**
     * AllBean is the only period holder with a userPlayStatis object, and its goodPlays and
     * goodSclass element classes each carry an extra totalNum field that the WeekBean and
     * MonthBean element classes lack.
     */
    private AllBean all;
    private WeekBean week;
    /**
     * Element type is the outer GoodTimeBean, which, unlike the per-period records, has no profit,
     * playtype or statistime field.
     */
    private List<GoodTimeBean> goodTime;
    /**
     * Plain list of strings; this class attaches no format or ordering rule to the entries, so any
     * meaning of position or content is decided by the code that fills it.
     */
    private List<String> recent;

    /**
     * Returns the stored RankBean by reference, so changes made through its setters are visible to
     * every holder of this UserStatisBean.
     */
    public RankBean getRank() {
        return rank;
    }

    /**
     * Replaces the whole reference; the previous RankBean object is not modified and stays usable
     * by anyone still holding it.
     */
    public void setRank(RankBean rank) {
        this.rank = rank;
    }

    public int getProRateRank() {
        return proRateRank;
    }

    public void setProRateRank(int proRateRank) {
        this.proRateRank = proRateRank;
    }

    public SevenBean getSeven() {
        return seven;
    }

    public void setSeven(SevenBean seven) {
        this.seven = seven;
    }

    public MonthBean getMonth() {
        return month;
    }

    public void setMonth(MonthBean month) {
        this.month = month;
    }

    public int getWinRateRank() {
        return winRateRank;
    }

    public void setWinRateRank(int winRateRank) {
        this.winRateRank = winRateRank;
    }

    public AllBean getAll() {
        return all;
    }

    public void setAll(AllBean all) {
        this.all = all;
    }

    public WeekBean getWeek() {
        return week;
    }

    public void setWeek(WeekBean week) {
        this.week = week;
    }

    /**
     * Returns the stored list itself, not a copy: adding to or clearing the returned list changes
     * what this bean holds, and the result is null if setGoodTime was never called or was called
     * with null.
     */
    public List<GoodTimeBean> getGoodTime() {
        return goodTime;
    }

    /**
     * Keeps the caller's list reference without copying or checking it, so later changes the
     * caller makes through that list show up here; null is accepted and simply clears the field.
     */
    public void setGoodTime(List<GoodTimeBean> goodTime) {
        this.goodTime = goodTime;
    }

    /**
     * Same sharing rule as getGoodTime: the returned List is the live field value, or null when
     * unset.
     */
    public List<String> getRecent() {
        return recent;
    }

    public void setRecent(List<String> recent) {
        this.recent = recent;
    }

    /**
     * Nested as static, so an instance can be created with new UserStatisBean.RankBean() without
     * an enclosing UserStatisBean. All four values are kept as Strings, so no parsing or range
     * check happens here; code that needs numbers must parse them, for example
     * Integer.parseInt("12") gives 12, while a non-numeric string throws NumberFormatException.
     */
    public static class RankBean {

        /**
         * historyRed and red are distinct fields with independent setters; setting one leaves the
         * other unchanged.
         */
        private String historyRed;
        private String monthRank;
        private String red;
        private String weekRank;

        public String getHistoryRed() {
            return historyRed;
        }

        public void setHistoryRed(String historyRed) {
            this.historyRed = historyRed;
        }

        public String getMonthRank() {
            return monthRank;
        }

        public void setMonthRank(String monthRank) {
            this.monthRank = monthRank;
        }

        public String getRed() {
            return red;
        }

        public void setRed(String red) {
            this.red = red;
        }

        public String getWeekRank() {
            return weekRank;
        }

        public void setWeekRank(String weekRank) {
            this.weekRank = weekRank;
        }
    }

    /**
     * Period holder whose counts are ints and whose profit, profitRate and winRate are Strings.
     * The ints are not checked against each other, so nothing here enforces that winNum plus
     * loseNum equals totalNum or any other relation between the counts.
     */
    public static class SevenBean {

        /**
         * goNum, loseNum and winNum are separate ints; the class keeps whatever combination the
         * setters receive, including negative values.
         */
        private int goNum;
        private int groupunit;
        private int loseNum;
        private int playType;
        /**
         * Stored as a String while the nested GroupTimeStatisBean.profit is an int; converting
         * between the two is left to callers, for example String.valueOf(35) yields "35" and
         * Integer.parseInt("35") yields 35.
         */
        private String profit;
        private String profitRate;
        private int totalNum;
        private int type;
        /**
         * userId here and userid in the nested GroupTimeStatisBean records are set separately, so
         * nothing guarantees they match.
         */
        private int userId;
        private int winNum;
        private String winRate;
        /**
         * Wildcard element type: readers get elements only as Object and must cast, and the
         * compiler rejects adding anything but null through this reference, unlike the typed
         * goodPlays lists in the other period holders.
         */
        private List<?> goodPlays;
        /**
         * Same wildcard rule as goodPlays; because elements have no declared type, this
         * declaration says nothing about which record class they belong to.
         */
        private List<?> goodSclass;
        /**
         * Unlike the two wildcard lists above, this list is typed, with its element class
         * GroupTimeStatisBean declared inside SevenBean.
         */
        private List<GroupTimeStatisBean> groupTimeStatis;

        public int getGoNum() {
            return goNum;
        }

        public void setGoNum(int goNum) {
            this.goNum = goNum;
        }

        public int getGroupunit() {
            return groupunit;
        }

        public void setGroupunit(int groupunit) {
            this.groupunit = groupunit;
        }

        public int getLoseNum() {
            return loseNum;
        }

        public void setLoseNum(int loseNum) {
            this.loseNum = loseNum;
        }

        public int getPlayType() {
            return playType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public void setProfitRate(String profitRate) {
            this.profitRate = profitRate;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public String getWinRate() {
            return winRate;
        }

        public void setWinRate(String winRate) {
            this.winRate = winRate;
        }

        /**
         * Returns the List<?> as stored; through the wildcard a caller can read and remove
         * elements but cannot add non-null ones without an unchecked cast.
         */
        public List<?> getGoodPlays() {
            return goodPlays;
        }

        /**
         * Because the parameter is List<?>, a list of any element type is accepted, so unexpected
         * element classes only surface when a reader casts them and gets a ClassCastException.
         */
        public void setGoodPlays(List<?> goodPlays) {
            this.goodPlays = goodPlays;
        }

        public List<?> getGoodSclass() {
            return goodSclass;
        }

        public void setGoodSclass(List<?> goodSclass) {
            this.goodSclass = goodSclass;
        }

        /**
         * Returns the typed list by reference; iterating it yields GroupTimeStatisBean elements
         * without casts, unlike getGoodPlays and getGoodSclass in this class.
         */
        public List<GroupTimeStatisBean> getGroupTimeStatis() {
            return groupTimeStatis;
        }

        public void setGroupTimeStatis(List<GroupTimeStatisBean> groupTimeStatis) {
            this.groupTimeStatis = groupTimeStatis;
        }

        /**
         * Record type for SevenBean's groupTimeStatis list. GroupTimeStatisBeanX,
         * GroupTimeStatisBeanXX and GroupTimeStatisBeanXXX declare the same fields with the same
         * types, yet all four are unrelated classes with no common supertype besides Object, so a
         * list of one cannot be passed where a list of another is expected and shared handling has
         * to copy values field by field.
         */
        public static class GroupTimeStatisBean {

            /**
             * Field names here are lower case (gonum, losenum, winnum) while the enclosing
             * SevenBean uses goNum, loseNum, winNum; under JavaBeans naming the properties are
             * therefore gonum versus goNum, which matters to anything that maps values by property
             * name.
             */
            private int gonum;
            private int groupunit;
            private int losenum;
            private int playtype;
            private int profit;
            /**
             * profitRate and winRate stay Strings in this record, unlike the double rates in the
             * GoodSclass records, so the two kinds of rate cannot be compared without parsing.
             */
            private String profitRate;
            private int recommendCount;
            /**
             * long rather than int, so values beyond 2147483647 fit; this class attaches no unit
             * to the number.
             */
            private long statistime;
            private int type;
            /**
             * unitstr and unitval are set independently; nothing links the String to the int, so
             * keeping them consistent is up to the code that fills the record.
             */
            private String unitstr;
            private int unitval;
            private int userid;
            private String winRate;
            private int winnum;

            public int getGonum() {
                return gonum;
            }

            public void setGonum(int gonum) {
                this.gonum = gonum;
            }

            public int getGroupunit() {
                return groupunit;
            }

            public void setGroupunit(int groupunit) {
                this.groupunit = groupunit;
            }

            public int getLosenum() {
                return losenum;
            }

            public void setLosenum(int losenum) {
                this.losenum = losenum;
            }

            public int getPlaytype() {
                return playtype;
            }

            public void setPlaytype(int playtype) {
                this.playtype = playtype;
            }

            public int getProfit() {
                return profit;
            }

            public void setProfit(int profit) {
                this.profit = profit;
            }

            public String getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(String profitRate) {
                this.profitRate = profitRate;
            }

            public int getRecommendCount() {
                return recommendCount;
            }

            public void setRecommendCount(int recommendCount) {
                this.recommendCount = recommendCount;
            }

            /**
             * Returns the raw long; any conversion to a date or duration is left to the caller.
             */
            public long getStatistime() {
                return statistime;
            }

            public void setStatistime(long statistime) {
                this.statistime = statistime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUnitstr() {
                return unitstr;
            }

            public void setUnitstr(String unitstr) {
                this.unitstr = unitstr;
            }

            public int getUnitval() {
                return unitval;
            }

            public void setUnitval(int unitval) {
                this.unitval = unitval;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }

            public int getWinnum() {
                return winnum;
            }

            public void setWinnum(int winnum) {
                this.winnum = winnum;
            }
        }
    }

    /**
     * Adds a profitFormat String beside profit, which SevenBean lacks; the two are stored
     * independently, so calling setProfit does not refresh profitFormat, and the reverse holds
     * too.
     */
    public static class WeekBean {

        private int goNum;
        private int groupunit;
        private int loseNum;
        private int playType;
        private String profit;
        private String profitFormat;
        private String profitRate;
        private int totalNum;
        private int type;
        private int userId;
        private int winNum;
        private String winRate;
        /**
         * The element classes carry X suffixes (GoodPlaysBeanX, GoodSclassBeanXX,
         * GroupTimeStatisBeanXXX) and are declared inside WeekBean, so outside code names them as
         * UserStatisBean.WeekBean.GoodPlaysBeanX and so on.
         */
        private List<GoodPlaysBeanX> goodPlays;
        private List<GoodSclassBeanXX> goodSclass;
        private List<GroupTimeStatisBeanXXX> groupTimeStatis;

        public int getGoNum() {
            return goNum;
        }

        public void setGoNum(int goNum) {
            this.goNum = goNum;
        }

        public int getGroupunit() {
            return groupunit;
        }

        public void setGroupunit(int groupunit) {
            this.groupunit = groupunit;
        }

        public int getLoseNum() {
            return loseNum;
        }

        public void setLoseNum(int loseNum) {
            this.loseNum = loseNum;
        }

        public int getPlayType() {
            return playType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public String getProfit() {
            return profit;
        }

        /**
         * The profitFormat accessors sit between getProfit and setProfit; Java does not depend on
         * method order, so this placement has no effect on behavior.
         */
        public String getProfitFormat() {
            return profitFormat;
        }

        public void setProfitFormat(String profitFormat) {
            this.profitFormat = profitFormat;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public void setProfitRate(String profitRate) {
            this.profitRate = profitRate;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public String getWinRate() {
            return winRate;
        }

        public void setWinRate(String winRate) {
            this.winRate = winRate;
        }

        /**
         * Typed as List<GoodPlaysBeanX>, so elements need no cast, but a
         * List<MonthBean.GoodPlaysBean> will not compile here even though its fields match.
         */
        public List<GoodPlaysBeanX> getGoodPlays() {
            return goodPlays;
        }

        public void setGoodPlays(List<GoodPlaysBeanX> goodPlays) {
            this.goodPlays = goodPlays;
        }

        public List<GoodSclassBeanXX> getGoodSclass() {
            return goodSclass;
        }

        public void setGoodSclass(List<GoodSclassBeanXX> goodSclass) {
            this.goodSclass = goodSclass;
        }

        public List<GroupTimeStatisBeanXXX> getGroupTimeStatis() {
            return groupTimeStatis;
        }

        public void setGroupTimeStatis(List<GroupTimeStatisBeanXXX> groupTimeStatis) {
            this.groupTimeStatis = groupTimeStatis;
        }

        /**
         * Element type of WeekBean.groupTimeStatis, with profit as int and statistime as long like
         * the other GroupTimeStatis records.
         */
        public static class GroupTimeStatisBeanXXX {

            private int gonum;
            private int groupunit;
            private int losenum;
            private int playtype;
            private int profit;
            private String profitRate;
            private int recommendCount;
            private long statistime;
            private int type;
            private String unitstr;
            private int unitval;
            private int userid;
            private String winRate;
            private int winnum;

            public int getGonum() {
                return gonum;
            }

            public void setGonum(int gonum) {
                this.gonum = gonum;
            }

            public int getGroupunit() {
                return groupunit;
            }

            public void setGroupunit(int groupunit) {
                this.groupunit = groupunit;
            }

            public int getLosenum() {
                return losenum;
            }

            public void setLosenum(int losenum) {
                this.losenum = losenum;
            }

            public int getPlaytype() {
                return playtype;
            }

            public void setPlaytype(int playtype) {
                this.playtype = playtype;
            }

            public int getProfit() {
                return profit;
            }

            public void setProfit(int profit) {
                this.profit = profit;
            }

            public String getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(String profitRate) {
                this.profitRate = profitRate;
            }

            public int getRecommendCount() {
                return recommendCount;
            }

            public void setRecommendCount(int recommendCount) {
                this.recommendCount = recommendCount;
            }

            public long getStatistime() {
                return statistime;
            }

            public void setStatistime(long statistime) {
                this.statistime = statistime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUnitstr() {
                return unitstr;
            }

            public void setUnitstr(String unitstr) {
                this.unitstr = unitstr;
            }

            public int getUnitval() {
                return unitval;
            }

            public void setUnitval(int unitval) {
                this.unitval = unitval;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }

            public int getWinnum() {
                return winnum;
            }

            public void setWinnum(int winnum) {
                this.winnum = winnum;
            }
        }

        /**
         * Record type for WeekBean.goodSclass. Unlike the play and time records, its profitRate
         * and winRate are doubles, so an unset rate reads 0.0 rather than null; it adds sclassid,
         * sclassname and sclasscolor and has no playtype field.
         */
        public static class GoodSclassBeanXX {

            private int gonum;
            private int losenum;
            private int profit;
            /**
             * double arithmetic is binary floating point, so 0.1 + 0.2 gives 0.30000000000000004;
             * comparisons of these rates need a tolerance rather than ==.
             */
            private double profitRate;
            private int recommendCount;
            /**
             * sclasscolor is kept as an opaque String; no parsing or format check happens here.
             */
            private String sclasscolor;
            /**
             * sclassid is an int and sclassname a String; they are set separately and not kept in
             * step by this class.
             */
            private int sclassid;
            private String sclassname;
            private long statistime;
            private int type;
            private int userid;
            private double winRate;
            private int winnum;

            public int getGonum() {
                return gonum;
            }

            public void setGonum(int gonum) {
                this.gonum = gonum;
            }

            public int getLosenum() {
                return losenum;
            }

            public void setLosenum(int losenum) {
                this.losenum = losenum;
            }

            public int getProfit() {
                return profit;
            }

            public void setProfit(int profit) {
                this.profit = profit;
            }

            /**
             * Returns the primitive double, so the result is never null; a rate that was never set
             * and one set to 0.0 look the same.
             */
            public double getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(double profitRate) {
                this.profitRate = profitRate;
            }

            public int getRecommendCount() {
                return recommendCount;
            }

            public void setRecommendCount(int recommendCount) {
                this.recommendCount = recommendCount;
            }

            public String getSclasscolor() {
                return sclasscolor;
            }

            public void setSclasscolor(String sclasscolor) {
                this.sclasscolor = sclasscolor;
            }

            public int getSclassid() {
                return sclassid;
            }

            public void setSclassid(int sclassid) {
                this.sclassid = sclassid;
            }

            public String getSclassname() {
                return sclassname;
            }

            public void setSclassname(String sclassname) {
                this.sclassname = sclassname;
            }

            public long getStatistime() {
                return statistime;
            }

            public void setStatistime(long statistime) {
                this.statistime = statistime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public double getWinRate() {
                return winRate;
            }

            public void setWinRate(double winRate) {
                this.winRate = winRate;
            }

            public int getWinnum() {
                return winnum;
            }

            public void setWinnum(int winnum) {
                this.winnum = winnum;
            }
        }

        /**
         * Record type for WeekBean.goodPlays. It has the same fields and types as
         * MonthBean.GoodPlaysBean and AllBean.UserPlayStatisBean, but lacks the totalNum field
         * that AllBean.GoodPlaysBean adds.
         */
        public static class GoodPlaysBeanX {

            /**
             * choicetype and playtype are separate ints with no range given by this class, so any
             * int, including negative ones, is accepted.
             */
            private int choicetype;
            private int gonum;
            private int losenum;
            private int playtype;
            private int profit;
            private String profitRate;
            private int recommendCount;
            private long statistime;
            private int type;
            private int userid;
            private String winRate;
            private int winnum;

            public int getChoicetype() {
                return choicetype;
            }

            public void setChoicetype(int choicetype) {
                this.choicetype = choicetype;
            }

            public int getGonum() {
                return gonum;
            }

            public void setGonum(int gonum) {
                this.gonum = gonum;
            }

            public int getLosenum() {
                return losenum;
            }

            public void setLosenum(int losenum) {
                this.losenum = losenum;
            }

            public int getPlaytype() {
                return playtype;
            }

            public void setPlaytype(int playtype) {
                this.playtype = playtype;
            }

            public int getProfit() {
                return profit;
            }

            public void setProfit(int profit) {
                this.profit = profit;
            }

            public String getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(String profitRate) {
                this.profitRate = profitRate;
            }

            public int getRecommendCount() {
                return recommendCount;
            }

            public void setRecommendCount(int recommendCount) {
                this.recommendCount = recommendCount;
            }

            public long getStatistime() {
                return statistime;
            }

            public void setStatistime(long statistime) {
                this.statistime = statistime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }

            public int getWinnum() {
                return winnum;
            }

            public void setWinnum(int winnum) {
                this.winnum = winnum;
            }
        }
    }

    /**
     * Period holder with the same field set as WeekBean. Inside this class the simple name
     * GoodPlaysBean resolves to MonthBean.GoodPlaysBean, declared below, not to the same-named
     * class inside AllBean; the two differ by AllBean's totalNum field, so qualifying the wrong
     * one changes which fields are available.
     */
    public static class MonthBean {

        private int goNum;
        private int groupunit;
        private int loseNum;
        private int playType;
        private String profit;
        private String profitFormat;
        private String profitRate;
        private int totalNum;
        private int type;
        private int userId;
        private int winNum;
        private String winRate;
        private List<GoodPlaysBean> goodPlays;
        private List<GoodSclassBean> goodSclass;
        /**
         * GroupTimeStatisBeanX is the MonthBean-specific record; the single X distinguishes it
         * from the WeekBean (XXX) and AllBean (XX) variants.
         */
        private List<GroupTimeStatisBeanX> groupTimeStatis;

        /**
         * Stores the string exactly as given; nothing here derives it from profit, which is itself
         * a String.
         */
        public void setProfitFormat(String profitFormat) {
            this.profitFormat = profitFormat;
        }

        public String getProfitFormat() {
            return profitFormat;
        }

        public int getGoNum() {
            return goNum;
        }

        public void setGoNum(int goNum) {
            this.goNum = goNum;
        }

        public int getGroupunit() {
            return groupunit;
        }

        public void setGroupunit(int groupunit) {
            this.groupunit = groupunit;
        }

        public int getLoseNum() {
            return loseNum;
        }

        public void setLoseNum(int loseNum) {
            this.loseNum = loseNum;
        }

        public int getPlayType() {
            return playType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public void setProfitRate(String profitRate) {
            this.profitRate = profitRate;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public String getWinRate() {
            return winRate;
        }

        public void setWinRate(String winRate) {
            this.winRate = winRate;
        }

        /**
         * Returns the live list, whose element class is MonthBean.GoodPlaysBean.
         */
        public List<GoodPlaysBean> getGoodPlays() {
            return goodPlays;
        }

        public void setGoodPlays(List<GoodPlaysBean> goodPlays) {
            this.goodPlays = goodPlays;
        }

        public List<GoodSclassBean> getGoodSclass() {
            return goodSclass;
        }

        public void setGoodSclass(List<GoodSclassBean> goodSclass) {
            this.goodSclass = goodSclass;
        }

        public List<GroupTimeStatisBeanX> getGroupTimeStatis() {
            return groupTimeStatis;
        }

        public void setGroupTimeStatis(List<GroupTimeStatisBeanX> groupTimeStatis) {
            this.groupTimeStatis = groupTimeStatis;
        }

        /**
         * Element type of MonthBean.goodPlays. Code outside this file that writes just
         * GoodPlaysBean must import or qualify it, because AllBean declares its own GoodPlaysBean
         * with an extra totalNum field.
         */
        public static class GoodPlaysBean {

            private int choicetype;
            private int gonum;
            private int losenum;
            private int playtype;
            private int profit;
            private String profitRate;
            private int recommendCount;
            /**
             * statistime is long here, as in every record of this file that has one, so it holds
             * values past the int range.
             */
            private long statistime;
            private int type;
            private int userid;
            private String winRate;
            private int winnum;

            public int getChoicetype() {
                return choicetype;
            }

            public void setChoicetype(int choicetype) {
                this.choicetype = choicetype;
            }

            public int getGonum() {
                return gonum;
            }

            public void setGonum(int gonum) {
                this.gonum = gonum;
            }

            public int getLosenum() {
                return losenum;
            }

            public void setLosenum(int losenum) {
                this.losenum = losenum;
            }

            public int getPlaytype() {
                return playtype;
            }

            public void setPlaytype(int playtype) {
                this.playtype = playtype;
            }

            public int getProfit() {
                return profit;
            }

            public void setProfit(int profit) {
                this.profit = profit;
            }

            public String getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(String profitRate) {
                this.profitRate = profitRate;
            }

            public int getRecommendCount() {
                return recommendCount;
            }

            public void setRecommendCount(int recommendCount) {
                this.recommendCount = recommendCount;
            }

            public long getStatistime() {
                return statistime;
            }

            public void setStatistime(long statistime) {
                this.statistime = statistime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }

            public int getWinnum() {
                return winnum;
            }

            public void setWinnum(int winnum) {
                this.winnum = winnum;
            }
        }

        /**
         * Element type of MonthBean.goodSclass; identical in fields and types to WeekBean's
         * GoodSclassBeanXX, while AllBean's GoodSclassBeanX adds totalNum.
         */
        public static class GoodSclassBean {

            private int gonum;
            private int losenum;
            private int profit;
            private double profitRate;
            private int recommendCount;
            private String sclasscolor;
            private int sclassid;
            private String sclassname;
            private long statistime;
            private int type;
            private int userid;
            /**
             * winRate is a double here but a String in MonthBean, which owns this list, so
             * comparing the two levels requires parsing, for example Double.parseDouble("0.5")
             * returns 0.5.
             */
            private double winRate;
            private int winnum;

            public int getGonum() {
                return gonum;
            }

            public void setGonum(int gonum) {
                this.gonum = gonum;
            }

            public int getLosenum() {
                return losenum;
            }

            public void setLosenum(int losenum) {
                this.losenum = losenum;
            }

            public int getProfit() {
                return profit;
            }

            public void setProfit(int profit) {
                this.profit = profit;
            }

            public double getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(double profitRate) {
                this.profitRate = profitRate;
            }

            public int getRecommendCount() {
                return recommendCount;
            }

            public void setRecommendCount(int recommendCount) {
                this.recommendCount = recommendCount;
            }

            public String getSclasscolor() {
                return sclasscolor;
            }

            public void setSclasscolor(String sclasscolor) {
                this.sclasscolor = sclasscolor;
            }

            public int getSclassid() {
                return sclassid;
            }

            public void setSclassid(int sclassid) {
                this.sclassid = sclassid;
            }

            public String getSclassname() {
                return sclassname;
            }

            public void setSclassname(String sclassname) {
                this.sclassname = sclassname;
            }

            public long getStatistime() {
                return statistime;
            }

            public void setStatistime(long statistime) {
                this.statistime = statistime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public double getWinRate() {
                return winRate;
            }

            public void setWinRate(double winRate) {
                this.winRate = winRate;
            }

            public int getWinnum() {
                return winnum;
            }

            public void setWinnum(int winnum) {
                this.winnum = winnum;
            }
        }

        /**
         * Element type of MonthBean.groupTimeStatis, with the same shape as the other
         * GroupTimeStatis records.
         */
        public static class GroupTimeStatisBeanX {

            private int gonum;
            private int groupunit;
            private int losenum;
            private int playtype;
            private int profit;
            private String profitRate;
            private int recommendCount;
            private long statistime;
            private int type;
            private String unitstr;
            private int unitval;
            private int userid;
            private String winRate;
            private int winnum;

            public int getGonum() {
                return gonum;
            }

            public void setGonum(int gonum) {
                this.gonum = gonum;
            }

            public int getGroupunit() {
                return groupunit;
            }

            public void setGroupunit(int groupunit) {
                this.groupunit = groupunit;
            }

            public int getLosenum() {
                return losenum;
            }

            public void setLosenum(int losenum) {
                this.losenum = losenum;
            }

            public int getPlaytype() {
                return playtype;
            }

            public void setPlaytype(int playtype) {
                this.playtype = playtype;
            }

            public int getProfit() {
                return profit;
            }

            public void setProfit(int profit) {
                this.profit = profit;
            }

            public String getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(String profitRate) {
                this.profitRate = profitRate;
            }

            public int getRecommendCount() {
                return recommendCount;
            }

            public void setRecommendCount(int recommendCount) {
                this.recommendCount = recommendCount;
            }

            public long getStatistime() {
                return statistime;
            }

            public void setStatistime(long statistime) {
                this.statistime = statistime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUnitstr() {
                return unitstr;
            }

            public void setUnitstr(String unitstr) {
                this.unitstr = unitstr;
            }

            public int getUnitval() {
                return unitval;
            }

            public void setUnitval(int unitval) {
                this.unitval = unitval;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }

            public int getWinnum() {
                return winnum;
            }

            public void setWinnum(int winnum) {
                this.winnum = winnum;
            }
        }
    }

    /**
     * Period holder that, besides the usual counts and lists, keeps one UserPlayStatisBean object
     * and declares profitFormat as its last field; as in the other holders, profit, profitRate and
     * winRate are Strings and nothing ties them to the int counts.
     */
    public static class AllBean {

        private int goNum;
        private int groupunit;
        private int loseNum;
        private int playType;
        private String profit;
        private String profitRate;
        private int totalNum;
        private int type;
        private int userId;
        /**
         * A single nested object rather than a list; it stays null until setUserPlayStatis is
         * called, so readers must check before dereferencing it.
         */
        private UserPlayStatisBean userPlayStatis;
        private int winNum;
        private String winRate;
        /**
         * GoodPlaysBean here is AllBean.GoodPlaysBean, the variant with totalNum, because Java
         * name lookup uses the nearest enclosing declaration.
         */
        private List<GoodPlaysBean> goodPlays;
        private List<GoodSclassBeanX> goodSclass;
        private List<GroupTimeStatisBeanXX> groupTimeStatis;
        private String profitFormat;

        public void setProfitFormat(String profitFormat) {
            this.profitFormat = profitFormat;
        }

        public String getProfitFormat() {
            return profitFormat;
        }

        public int getGoNum() {
            return goNum;
        }

        public void setGoNum(int goNum) {
            this.goNum = goNum;
        }

        public int getGroupunit() {
            return groupunit;
        }

        public void setGroupunit(int groupunit) {
            this.groupunit = groupunit;
        }

        public int getLoseNum() {
            return loseNum;
        }

        public void setLoseNum(int loseNum) {
            this.loseNum = loseNum;
        }

        public int getPlayType() {
            return playType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public void setProfitRate(String profitRate) {
            this.profitRate = profitRate;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Returns the stored object itself, so changes made through its setters are seen by
         * everyone holding this AllBean.
         */
        public UserPlayStatisBean getUserPlayStatis() {
            return userPlayStatis;
        }

        public void setUserPlayStatis(UserPlayStatisBean userPlayStatis) {
            this.userPlayStatis = userPlayStatis;
        }

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public String getWinRate() {
            return winRate;
        }

        public void setWinRate(String winRate) {
            this.winRate = winRate;
        }

        /**
         * Elements are AllBean.GoodPlaysBean, so getTotalNum is available on them, unlike elements
         * returned from MonthBean.getGoodPlays.
         */
        public List<GoodPlaysBean> getGoodPlays() {
            return goodPlays;
        }

        public void setGoodPlays(List<GoodPlaysBean> goodPlays) {
            this.goodPlays = goodPlays;
        }

        public List<GoodSclassBeanX> getGoodSclass() {
            return goodSclass;
        }

        public void setGoodSclass(List<GoodSclassBeanX> goodSclass) {
            this.goodSclass = goodSclass;
        }

        public List<GroupTimeStatisBeanXX> getGroupTimeStatis() {
            return groupTimeStatis;
        }

        public void setGroupTimeStatis(List<GroupTimeStatisBeanXX> groupTimeStatis) {
            this.groupTimeStatis = groupTimeStatis;
        }

        /**
         * Type of AllBean.userPlayStatis, with the same fields as GoodPlaysBeanX and
         * MonthBean.GoodPlaysBean but a distinct class, so values must be copied field by field to
         * move between them.
         */
        public static class UserPlayStatisBean {

            private int choicetype;
            private int gonum;
            private int losenum;
            private int playtype;
            private int profit;
            private String profitRate;
            private int recommendCount;
            private long statistime;
            private int type;
            private int userid;
            private String winRate;
            private int winnum;

            public int getChoicetype() {
                return choicetype;
            }

            public void setChoicetype(int choicetype) {
                this.choicetype = choicetype;
            }

            public int getGonum() {
                return gonum;
            }

            public void setGonum(int gonum) {
                this.gonum = gonum;
            }

            public int getLosenum() {
                return losenum;
            }

            public void setLosenum(int losenum) {
                this.losenum = losenum;
            }

            public int getPlaytype() {
                return playtype;
            }

            public void setPlaytype(int playtype) {
                this.playtype = playtype;
            }

            public int getProfit() {
                return profit;
            }

            public void setProfit(int profit) {
                this.profit = profit;
            }

            public String getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(String profitRate) {
                this.profitRate = profitRate;
            }

            public int getRecommendCount() {
                return recommendCount;
            }

            public void setRecommendCount(int recommendCount) {
                this.recommendCount = recommendCount;
            }

            public long getStatistime() {
                return statistime;
            }

            public void setStatistime(long statistime) {
                this.statistime = statistime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }

            public int getWinnum() {
                return winnum;
            }

            public void setWinnum(int winnum) {
                this.winnum = winnum;
            }
        }

        /**
         * Element type of AllBean.goodPlays: the usual play-record fields plus totalNum.
         */
        public static class GoodPlaysBean {

            private int choicetype;
            private int gonum;
            private int losenum;
            private int playtype;
            private int profit;
            /**
             * totalNum is declared before profitRate and the remaining fields, with its accessors
             * placed between the field declarations; Java allows this, and all fields receive
             * their defaults when the object is created, so the placement does not change
             * behavior.
             */
            private int totalNum;

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getTotalNum() {
                return totalNum;
            }

            private String profitRate;
            private int recommendCount;
            private long statistime;
            private int type;
            private int userid;
            private String winRate;
            private int winnum;

            public int getChoicetype() {
                return choicetype;
            }

            public void setChoicetype(int choicetype) {
                this.choicetype = choicetype;
            }

            public int getGonum() {
                return gonum;
            }

            public void setGonum(int gonum) {
                this.gonum = gonum;
            }

            public int getLosenum() {
                return losenum;
            }

            public void setLosenum(int losenum) {
                this.losenum = losenum;
            }

            public int getPlaytype() {
                return playtype;
            }

            public void setPlaytype(int playtype) {
                this.playtype = playtype;
            }

            public int getProfit() {
                return profit;
            }

            public void setProfit(int profit) {
                this.profit = profit;
            }

            public String getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(String profitRate) {
                this.profitRate = profitRate;
            }

            public int getRecommendCount() {
                return recommendCount;
            }

            public void setRecommendCount(int recommendCount) {
                this.recommendCount = recommendCount;
            }

            public long getStatistime() {
                return statistime;
            }

            public void setStatistime(long statistime) {
                this.statistime = statistime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }

            public int getWinnum() {
                return winnum;
            }

            public void setWinnum(int winnum) {
                this.winnum = winnum;
            }
        }

        /**
         * Element type of AllBean.goodSclass; like GoodSclassBean but with totalNum, and with
         * double rates that default to 0.0.
         */
        public static class GoodSclassBeanX {

            private int gonum;
            private int losenum;
            private int profit;
            private double profitRate;
            private int recommendCount;
            private String sclasscolor;
            private int sclassid;
            private String sclassname;
            private long statistime;
            /**
             * Nothing here checks totalNum against gonum, winnum or losenum; all four are set
             * independently.
             */
            private int totalNum;
            private int type;
            private int userid;
            private double winRate;
            private int winnum;

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public int getGonum() {
                return gonum;
            }

            public void setGonum(int gonum) {
                this.gonum = gonum;
            }

            public int getLosenum() {
                return losenum;
            }

            public void setLosenum(int losenum) {
                this.losenum = losenum;
            }

            public int getProfit() {
                return profit;
            }

            public void setProfit(int profit) {
                this.profit = profit;
            }

            public double getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(double profitRate) {
                this.profitRate = profitRate;
            }

            public int getRecommendCount() {
                return recommendCount;
            }

            public void setRecommendCount(int recommendCount) {
                this.recommendCount = recommendCount;
            }

            public String getSclasscolor() {
                return sclasscolor;
            }

            public void setSclasscolor(String sclasscolor) {
                this.sclasscolor = sclasscolor;
            }

            public int getSclassid() {
                return sclassid;
            }

            public void setSclassid(int sclassid) {
                this.sclassid = sclassid;
            }

            public String getSclassname() {
                return sclassname;
            }

            public void setSclassname(String sclassname) {
                this.sclassname = sclassname;
            }

            public long getStatistime() {
                return statistime;
            }

            public void setStatistime(long statistime) {
                this.statistime = statistime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public double getWinRate() {
                return winRate;
            }

            public void setWinRate(double winRate) {
                this.winRate = winRate;
            }

            public int getWinnum() {
                return winnum;
            }

            public void setWinnum(int winnum) {
                this.winnum = winnum;
            }
        }

        /**
         * Element type of AllBean.groupTimeStatis, with the same fields and types as the other
         * GroupTimeStatis records.
         */
        public static class GroupTimeStatisBeanXX {

            private int gonum;
            private int groupunit;
            private int losenum;
            private int playtype;
            private int profit;
            private String profitRate;
            private int recommendCount;
            private long statistime;
            private int type;
            private String unitstr;
            private int unitval;
            private int userid;
            private String winRate;
            private int winnum;

            public int getGonum() {
                return gonum;
            }

            public void setGonum(int gonum) {
                this.gonum = gonum;
            }

            public int getGroupunit() {
                return groupunit;
            }

            public void setGroupunit(int groupunit) {
                this.groupunit = groupunit;
            }

            public int getLosenum() {
                return losenum;
            }

            public void setLosenum(int losenum) {
                this.losenum = losenum;
            }

            public int getPlaytype() {
                return playtype;
            }

            public void setPlaytype(int playtype) {
                this.playtype = playtype;
            }

            public int getProfit() {
                return profit;
            }

            public void setProfit(int profit) {
                this.profit = profit;
            }

            public String getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(String profitRate) {
                this.profitRate = profitRate;
            }

            public int getRecommendCount() {
                return recommendCount;
            }

            public void setRecommendCount(int recommendCount) {
                this.recommendCount = recommendCount;
            }

            public long getStatistime() {
                return statistime;
            }

            public void setStatistime(long statistime) {
                this.statistime = statistime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUnitstr() {
                return unitstr;
            }

            public void setUnitstr(String unitstr) {
                this.unitstr = unitstr;
            }

            public int getUnitval() {
                return unitval;
            }

            public void setUnitval(int unitval) {
                this.unitval = unitval;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }

            public int getWinnum() {
                return winnum;
            }

            public void setWinnum(int winnum) {
                this.winnum = winnum;
            }
        }
    }

    /**
     * Element type of the root goodTime list. It is the only record in this file with a timeinv
     * field, and it has no statistime, profit or playtype; its rates are Strings.
     */
    public static class GoodTimeBean {

        private int gonum;
        private int losenum;
        private String profitRate;
        /**
         * recommendCount is an int separate from gonum, winnum and losenum; no relation between
         * them is enforced here.
         */
        private int recommendCount;
        /**
         * timeinv is an opaque String that this class never parses, so ordering entries by it is
         * plain string order unless a caller parses it first, for example "10" sorts before "9"
         * with compareTo.
         */
        private String timeinv;
        private int type;
        private int userid;
        private String winRate;
        private int winnum;

        public int getGonum() {
            return gonum;
        }

        public void setGonum(int gonum) {
            this.gonum = gonum;
        }

        public int getLosenum() {
            return losenum;
        }

        public void setLosenum(int losenum) {
            this.losenum = losenum;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public void setProfitRate(String profitRate) {
            this.profitRate = profitRate;
        }

        public int getRecommendCount() {
            return recommendCount;
        }

        public void setRecommendCount(int recommendCount) {
            this.recommendCount = recommendCount;
        }

        public String getTimeinv() {
            return timeinv;
        }

        public void setTimeinv(String timeinv) {
            this.timeinv = timeinv;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        /**
         * Returned as stored and may be null; equality with another rate string is textual, so
         * "0.50" and "0.5" differ under equals.
         */
        public String getWinRate() {
            return winRate;
        }

        public void setWinRate(String winRate) {
            this.winRate = winRate;
        }

        public int getWinnum() {
            return winnum;
        }

        public void setWinnum(int winnum) {
            this.winnum = winnum;
        }
    }
}
