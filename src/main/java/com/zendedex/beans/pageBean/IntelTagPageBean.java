/*
 * Wraps one list of IntelTagBean items under newsType, which starts empty; the getter returns the
 * stored list itself, so adding to it changes this bean.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.IntelTagBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class IntelTagPageBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    private List<IntelTagBean> newsType = new ArrayList<IntelTagBean>();

    public List<IntelTagBean> getNewsType() {
        return newsType;
    }

    public void setNewsType(List<IntelTagBean> newsType) {
        this.newsType = newsType;
    }
}
