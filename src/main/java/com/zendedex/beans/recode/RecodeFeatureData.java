/*
 * Groups four lists of past-match records, two for the home side and two for the guest side, each
 * filled and read through its own accessor.
 */
package com.zendedex.beans.recode;

import java.util.ArrayList;

/**
 * 类描述：近期比分实体
 */
public class RecodeFeatureData {
    /**
     * All four lists start null, and the getters return the stored reference directly, so a getter
     * yields null until its setter runs.
     */
    private ArrayList<RecodeHomeAll> guest;
    private ArrayList<RecodeHomeAll> guestAll;
    private ArrayList<RecodeHomeAll> home;
    private ArrayList<RecodeHomeAll> homeAll;

    public void setGuest(ArrayList<RecodeHomeAll> guest) {
        this.guest = guest;
    }

    public void setGuestAll(ArrayList<RecodeHomeAll> guestAll) {
        this.guestAll = guestAll;
    }

    public void setHome(ArrayList<RecodeHomeAll> home) {
        this.home = home;
    }

    public void setHomeAll(ArrayList<RecodeHomeAll> homeAll) {
        this.homeAll = homeAll;
    }

    public ArrayList<RecodeHomeAll> getGuest() {
        return guest;
    }

    public ArrayList<RecodeHomeAll> getGuestAll() {
        return guestAll;
    }

    public ArrayList<RecodeHomeAll> getHome() {
        return home;
    }

    public ArrayList<RecodeHomeAll> getHomeAll() {
        return homeAll;
    }
}
