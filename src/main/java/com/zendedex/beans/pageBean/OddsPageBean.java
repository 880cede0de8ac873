/*
 * Carries three independent OddsBean lists, spf, dx and ya, and each starts empty with its own
 * getter and setter. Setters store the given list reference without copying it. No method links
 * one list to another, so any of them can be replaced on its own.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.OddsBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class OddsPageBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    private List<OddsBean> spf = new ArrayList<OddsBean>();
    private List<OddsBean> dx = new ArrayList<OddsBean>();
    private List<OddsBean> ya = new ArrayList<OddsBean>();

    public List<OddsBean> getSpf() {
        return spf;
    }

    public void setSpf(List<OddsBean> spf) {
        this.spf = spf;
    }

    public List<OddsBean> getDx() {
        return dx;
    }

    public void setDx(List<OddsBean> dx) {
        this.dx = dx;
    }

    public List<OddsBean> getYa() {
        return ya;
    }

    public void setYa(List<OddsBean> ya) {
        this.ya = ya;
    }
}
