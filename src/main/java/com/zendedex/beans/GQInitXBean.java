/*
 * Holds setup values: a ver number, a list of GQTabBarBean entries, a currency string and a
 * showbut flag. It is serializable directly, and its fixed serialVersionUID keeps the stream id
 * unchanged when members are added.
 */
package com.zendedex.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据操作BEAN
 *
 */
public class GQInitXBean implements Serializable {

    private static final long serialVersionUID = 4209567180255581095L;

    private int ver;

    private List<GQTabBarBean> tabBar = new ArrayList<>();

    private String currency;

    private boolean showbut;

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public List<GQTabBarBean> getTabBar() {
        return tabBar;
    }

    public void setTabBar(List<GQTabBarBean> tabBar) {
        this.tabBar = tabBar;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isShowbut() {
        return showbut;
    }

    public void setShowbut(boolean showbut) {
        this.showbut = showbut;
    }

    @Override
    public String toString() {
        // showbut is printed inside single quotes like the String field even though it is a
        // boolean, giving showbut='true'. tabBar prints through the list's own toString.
        return "GQInitXBean{" +
                "ver=" + ver +
                ", tabBar=" + tabBar +
                ", currency='" + currency + '\'' +
                ", showbut='" + showbut + '\'' +
                '}';
    }
}
