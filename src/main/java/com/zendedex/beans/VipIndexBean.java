/*
 * Records a user's VIP state: whether it is open, which of three features it covers, and its start
 * and end times as strings.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class VipIndexBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;
    private boolean hasInformation;
    private boolean hasModel;
    private boolean hasTools;
    /**
     * Because this field is named isOpen, its accessors are isOpen() and setOpen(). The other
     * booleans use isHasX() getters, which bean tools read as properties named hasX.
     */
    private boolean isOpen;
    private int userid;
    /**
     * Start and end times are kept as strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String vipEndTime;
    private String vipStartTime;

    public VipIndexBean()
    {
    }

    public void setHasInformation(boolean hasInformation) {
        this.hasInformation = hasInformation;
    }

    public void setHasModel(boolean hasModel) {
        this.hasModel = hasModel;
    }

    public void setHasTools(boolean hasTools) {
        this.hasTools = hasTools;
    }

    public boolean isHasInformation() {
        return hasInformation;
    }

    public boolean isHasModel() {
        return hasModel;
    }

    public boolean isHasTools() {
        return hasTools;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public String getVipStartTime() {
        return vipStartTime;
    }

    public void setVipStartTime(String vipStartTime) {
        this.vipStartTime = vipStartTime;
    }
}
