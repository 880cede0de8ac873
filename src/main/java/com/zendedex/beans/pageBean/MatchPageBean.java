/*
 * Wraps one list of MatchPeriodBean items under data, which starts empty; the setter replaces the
 * whole list with the caller's reference, without copying it.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.MatchPeriodBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class MatchPageBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    private List<MatchPeriodBean> data = new ArrayList<MatchPeriodBean>();

    public List<MatchPeriodBean> getData() {
        return data;
    }

    public void setData(List<MatchPeriodBean> data) {
        this.data = data;
    }
}
