/*
 * Carries one fixture entry from the score-animation list as a DBaseEntity. It holds ids for the
 * record and the match, a start time, a status in both text and numeric form, an event string, and
 * a name and uid for each side. All ids here, including mid and the team uids, are Strings, while
 * sibling beans use int or long ids, so matching the two needs a conversion. toString prints every
 * field, for logging.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 *  比分动画对阵
 */
public class GQAnimationLiveBean extends DBaseEntity {

    private String id;
    private String mid;
    /**
     * startTime is a long with no unit given here, and it defaults to 0 until set.
     */
    private long startTime;
    /**
     * status and statusId are independent fields; setting one does not update the other, so a
     * caller must keep them consistent.
     */
    private String status;
    private String event;
    private int statusId;
    private String home;
    private String homeUid;
    private String away;
    private String awayUid;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMid() {
        return this.mid;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return this.status;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return this.event;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getStatusId() {
        return this.statusId;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getHome() {
        return this.home;
    }

    public void setHomeUid(String homeUid) {
        this.homeUid = homeUid;
    }

    public String getHomeUid() {
        return this.homeUid;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getAway() {
        return this.away;
    }

    public void setAwayUid(String awayUid) {
        this.awayUid = awayUid;
    }

    public String getAwayUid() {
        return this.awayUid;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes and the numeric fields are left bare; a
        // null String prints inside the quotes, so id=null gives id='null'.
        return "GQAnimationLiveBean{" +
                "id='" + id + '\'' +
                ", mid='" + mid + '\'' +
                ", startTime=" + startTime +
                ", status='" + status + '\'' +
                ", event='" + event + '\'' +
                ", statusId=" + statusId +
                ", home='" + home + '\'' +
                ", homeUid='" + homeUid + '\'' +
                ", away='" + away + '\'' +
                ", awayUid='" + awayUid + '\'' +
                '}';
    }
}
