/*
 * Wraps one ScoreBean list under data, which starts empty; the getter returns the stored list
 * itself rather than a copy.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.ScoreBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ScorePageBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    private List<ScoreBean> data = new ArrayList<ScoreBean>();

    public List<ScoreBean> getData() {
        return data;
    }

    public void setData(List<ScoreBean> data) {
        this.data = data;
    }
}
