/*
 * Holds the data for one index screen as plain fields, each with a getter and setter that only
 * store or return that field. No method reads or changes another field, so the setters can be
 * called in any order. Every list starts as a new empty ArrayList, and column and userlist start
 * as new empty objects, so their getters return non-null values unless a setter was passed null.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.GQIntelBean;
import com.zendedex.beans.IndexLimitionBean;
import com.zendedex.beans.IndexNewsBean;
import com.zendedex.beans.IndexNewsTopic;
import com.zendedex.beans.IndexRedNewBean;
import com.zendedex.beans.IndexUserList;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class IndexInfoBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Setters keep the caller's list reference without copying it, and getters return the stored
     * list itself, so changes made through either side show up in this bean.
     */
    private List<IndexNewsBean> focusNews = new ArrayList<IndexNewsBean>();
    /**
     * mxflag and ver stay null until their setters run, and nothing here checks their content.
     */
    private String mxflag;
    private List<GQIntelBean> info = new ArrayList<GQIntelBean>();
    /**
     * info, infolist and hotMatches all hold GQIntelBean items but are separate lists, so
     * replacing one leaves the other two untouched.
     */
    private List<GQIntelBean> infolist = new ArrayList<GQIntelBean>();
    private List<ArticleBean> essenceRecommend = new ArrayList<ArticleBean>();
    private List<GQIntelBean> hotMatches = new ArrayList<GQIntelBean>();
    private IndexUserList userlist = new IndexUserList();
    /**
     * serverTimeStamp reads 0 until setServerTimeStamp is called, and nothing here converts or
     * checks the value.
     */
    private long serverTimeStamp;
    private String ver;
    /**
     * column holds a single IndexNewsTopic while newslist holds many of the same type, and no code
     * links the two.
     */
    private IndexNewsTopic column = new IndexNewsTopic();
    private List<IndexNewsTopic> newslist = new ArrayList<IndexNewsTopic>();
    private List<IndexNewsBean> rollInfo = new ArrayList<IndexNewsBean>();
    private List<IndexLimitionBean> most = new ArrayList<IndexLimitionBean>();
    private List<IndexRedNewBean> redNews = new ArrayList<IndexRedNewBean>();

    public void setRollInfo(List<IndexNewsBean> rollInfo) {
        this.rollInfo = rollInfo;
    }

    public List<IndexNewsBean> getRollInfo() {
        return rollInfo;
    }

    public void setNewslist(List<IndexNewsTopic> newslist) {
        this.newslist = newslist;
    }

    public List<IndexNewsTopic> getNewslist() {
        return newslist;
    }

    public void setColumn(IndexNewsTopic column) {
        this.column = column;
    }

    public IndexNewsTopic getColumn() {
        return column;
    }

    public void setInfo(List<GQIntelBean> info) {
        this.info = info;
    }

    public List<GQIntelBean> getInfo() {
        return info;
    }

    public List<IndexNewsBean> getFocusNews() {
        return focusNews;
    }

    public void setFocusNews(List<IndexNewsBean> focusNews) {
        this.focusNews = focusNews;
    }

    public long getServerTimeStamp() {
        return serverTimeStamp;
    }

    public void setServerTimeStamp(long serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setInfolist(List<GQIntelBean> infolist) {
        this.infolist = infolist;
    }

    public List<GQIntelBean> getInfolist() {
        return infolist;
    }

    public List<ArticleBean> getEssenceRecommend() {
        return essenceRecommend;
    }

    public void setEssenceRecommend(List<ArticleBean> essenceRecommend) {
        this.essenceRecommend = essenceRecommend;
    }

    public void setHotMatches(List<GQIntelBean> hotMatches) {
        this.hotMatches = hotMatches;
    }

    public List<GQIntelBean> getHotMatches() {
        return hotMatches;
    }

    public List<IndexRedNewBean> getRedNews() {
        return redNews;
    }

    public void setRedNews(List<IndexRedNewBean> redNews) {
        this.redNews = redNews;
    }

    public IndexUserList getUserlist() {
        return userlist;
    }

    public void setUserlist(IndexUserList userlist) {
        this.userlist = userlist;
    }

    public List<IndexLimitionBean> getMost() {
        return most;
    }

    public void setMost(List<IndexLimitionBean> most) {
        this.most = most;
    }

    public void setMxflag(String mxflag) {
        this.mxflag = mxflag;
    }

    public String getMxflag() {
        return mxflag;
    }
}
