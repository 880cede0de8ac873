/*
 * Wraps one list of ScoreLocalBean items under match, which starts empty; the setter stores the
 * caller's reference, and passing null makes the getter return null.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.ScoreLocalBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ScoreLocalDataBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    private List<ScoreLocalBean> match = new ArrayList<ScoreLocalBean>();

    public List<ScoreLocalBean> getMatch() {
        return match;
    }

    public void setMatch(List<ScoreLocalBean> match) {
        this.match = match;
    }
}
