/*
 * Wraps the followed-expert list. It starts as an empty list, not null, but setList stores
 * whatever reference it is given, including null.
 */
package com.zendedex.beans.follow;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

public class FollowExpertBean extends DBaseEntity {

    public ArrayList<FollowExpert> getList() {
        return list;
    }

    public void setList(ArrayList<FollowExpert> list) {
        this.list = list;
    }

    private ArrayList<FollowExpert> list = new ArrayList<>();
}
