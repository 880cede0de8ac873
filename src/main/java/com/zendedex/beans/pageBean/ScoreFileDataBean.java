/*
 * Wraps one list of ScoreBean items under array, which starts empty; the setter keeps the caller's
 * reference, so later changes to that list show up here.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.ScoreBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ScoreFileDataBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    private List<ScoreBean> array = new ArrayList<ScoreBean>();

    public List<ScoreBean> getArray() {
        return array;
    }

    public void setArray(List<ScoreBean> array) {
        this.array = array;
    }
}
