/*
 * Wraps one list of GQPagerTitleBean items under data, which starts empty; the setter replaces it
 * with the caller's reference, without copying it.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ScoreTitlePageBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    private List<GQPagerTitleBean> data = new ArrayList<GQPagerTitleBean>();


    public List<GQPagerTitleBean> getData() {
        return data;
    }

    public void setData(List<GQPagerTitleBean> data) {
        this.data = data;
    }
}
