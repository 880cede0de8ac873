/*
 * Holds one expert's profile as plain fields with getters and setters, with no checks. Unlike the
 * other beans shown, it does not extend DBaseEntity. It keeps the user id as an int, while
 * ArticleModelDetailsBean keeps it as a string, so the two need converting before they can be
 * compared.
 */
package com.zendedex.beans;

public class FindHotExpertBean {
        private String analystLabel;

        /**
         * analystLabel and avatar are stored as given, so a null set here comes back as null.
         */
        public void setAnalystLabel(String analystLabel) {
            this.analystLabel = analystLabel;
        }

        public String getAnalystLabel() {
            return analystLabel;
        }

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * 本日推荐
         */
        private int dayRecommend;

        /**
         * The int fields here, such as dayRecommend and fans, default to 0, so an expert with no
         * data reads as 0.
         */
        public int getDayRecommend() {
            return dayRecommend;
        }

        public void setDayRecommend(int dayRecommend) {
            this.dayRecommend = dayRecommend;
        }

        /**
         * 粉丝数
         */
        private int fans;

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        /**
         * 擅长玩法
         */
        private String goodPlay;

        public String getGoodPlay() {
            return goodPlay;
        }

        public void setGoodPlay(String goodPlay) {
            this.goodPlay = goodPlay;
        }

        /**
         * 擅长赛事
         */
        private String goodSclass;

        public String getGoodSclass() {
            return goodSclass;
        }

        public void setGoodSclass(String goodSclass) {
            this.goodSclass = goodSclass;
        }

        /**
         * 是否被关注
         */
        private boolean hasFocus;

        /**
         * The getter is named isHasFocus, the field name hasFocus with an is prefix, and it
         * defaults to false.
         */
        public boolean isHasFocus() {
            return hasFocus;
        }

        public void setHasFocus(boolean hasFocus) {
            this.hasFocus = hasFocus;
        }

        /**
         * 等级
         */
        private int level;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * 等级名称
         */
        private String levelName;

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        /**
         * 用户昵称
         */
        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * 玩法胜率
         */
        private String playWinRate;

        /**
         * Win rates are strings while level, fans and red are ints, so rates come back in whatever
         * text form was stored and must be parsed before any arithmetic.
         */
        public String getPlayWinRate() {
            return playWinRate;
        }

        public void setPlayWinRate(String playWinRate) {
            this.playWinRate = playWinRate;
        }

        /**
         * 连红场数
         */
        private int red;

        /**
         * red is an int count and defaults to 0 when it is never set.
         */
        public int getRed() {
            return red;
        }

        public void setRed(int red) {
            this.red = red;
        }

        /**
         * 赛事胜率
         */
        private String sclassWinRate;

        public String getSclassWinRate() {
            return sclassWinRate;
        }

        public void setSclassWinRate(String sclassWinRate) {
            this.sclassWinRate = sclassWinRate;
        }

        /**
         * 用户id
         */
        private int userid;

        /**
         * userid is an int and defaults to 0, so an unset id reads as 0 rather than null.
         */
        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
