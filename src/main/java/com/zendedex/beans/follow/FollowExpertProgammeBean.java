/*
 * Wraps the programme expert list, which starts empty rather than null. setList stores any
 * reference given, including null.
 */
package com.zendedex.beans.follow;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

public class FollowExpertProgammeBean extends DBaseEntity {

    public ArrayList<FollowExpertProgamme> getList() {
        return list;
    }

    public void setList(ArrayList<FollowExpertProgamme> list) {
        this.list = list;
    }

    private ArrayList<FollowExpertProgamme> list = new ArrayList<>();
}
