/*
 * Carries an int type and an acount string, set and read through plain accessors with no checks.
 */
package com.zendedex.beans.follow;

public class FollowEventBean {
    private int type;
    private String acount;

    public void setType(int type) {
        this.type = type;
    }

    public void setAcount(String acount) {
        this.acount = acount;
    }

    public int getType() {
        return type;
    }

    public String getAcount() {
        return acount;
    }
}
