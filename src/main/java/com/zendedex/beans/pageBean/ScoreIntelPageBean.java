/*
 * Collects intel entries for one score view: five ScoreIntelTagListBean lists, an IntelHideBean
 * under fee, and two int counts. Each member is set and read on its own, and no method derives one
 * value from another.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.IntelHideBean;
import com.zendedex.beans.ScoreIntelTagListBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ScoreIntelPageBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    private List<ScoreIntelTagListBean> homeInfo = new ArrayList<ScoreIntelTagListBean>();
    private List<ScoreIntelTagListBean> awayInfo = new ArrayList<ScoreIntelTagListBean>();
    private List<ScoreIntelTagListBean> neutralInfo = new ArrayList<ScoreIntelTagListBean>();//中立
    /**
     * tip has the same element type as the home, away and neutral lists but is kept separate. All
     * five lists start empty and are stored by reference.
     */
    private List<ScoreIntelTagListBean> tip=new ArrayList<ScoreIntelTagListBean>();
    private List<ScoreIntelTagListBean> freeInfo = new ArrayList<ScoreIntelTagListBean>();//免费情报
    /**
     * Unlike the lists, fee starts null, so callers must check it before use.
     */
    private IntelHideBean fee;//收费情报
    /**
     * hidecount and payCount are stored as given and read 0 until set. Neither is computed from
     * fee or from any list size, so a caller that changes the entries must update both counts too.
     */
    private int hidecount; //收费情报个数
    private int payCount;

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public int getPayCount(){
        return payCount;
    }

    public void setFreeInfo(List<ScoreIntelTagListBean> freeInfo) {
        this.freeInfo = freeInfo;
    }

    public List<ScoreIntelTagListBean> getFreeInfo() {
        return freeInfo;
    }

    public void setFee(IntelHideBean fee) {
        this.fee = fee;
    }

    public IntelHideBean getFee() {
        return fee;
    }

    public void setHidecount(int hidecount) {
        this.hidecount = hidecount;
    }

    public int getHidecount() {
        return hidecount;
    }

    public void setTip(List<ScoreIntelTagListBean> tip) {
        this.tip = tip;
    }

    public List<ScoreIntelTagListBean> getTip() {
        return tip;
    }

    public List<ScoreIntelTagListBean> getHomeInfo() {
        return homeInfo;
    }

    public void setHomeInfo(List<ScoreIntelTagListBean> homeInfo) {
        this.homeInfo = homeInfo;
    }

    public List<ScoreIntelTagListBean> getAwayInfo() {
        return awayInfo;
    }

    public void setAwayInfo(List<ScoreIntelTagListBean> awayInfo) {
        this.awayInfo = awayInfo;
    }

    public List<ScoreIntelTagListBean> getNeutralInfo() {
        return neutralInfo;
    }

    public void setNeutralInfo(List<ScoreIntelTagListBean> neutralInfo) {
        this.neutralInfo = neutralInfo;
    }
}
