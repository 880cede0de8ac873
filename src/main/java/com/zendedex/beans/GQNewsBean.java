/*
 * Pairs one GQCommentBean, parent, with a list of GQCommentBean entries in son; parent stays null
 * until set, while son starts as an empty ArrayList.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

/**
 * 赛事讨论实体类
 */
public class GQNewsBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    public void setParent(GQCommentBean parent) {
        this.parent = parent;
    }

    /**
     * Replaces the list reference, so the caller's list is shared with this bean rather than
     * copied.
     */
    public void setSon(ArrayList<GQCommentBean> son) {
        this.son = son;
    }

    public ArrayList<GQCommentBean> getSon() {
        return son;
    }

    public GQCommentBean getParent() {
        return parent;
    }

    private GQCommentBean parent;

    private ArrayList<GQCommentBean> son = new ArrayList<GQCommentBean>();
}
