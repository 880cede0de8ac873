/*
 * Holds a ScoreBean list under match, a ScorePeriodBean list under stage and a focus string, each
 * with a getter and setter. The two lists start empty and are stored by reference. No method
 * relates them, so nothing here checks that match entries line up with any stage entry.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.ScorePeriodBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ScoreDataBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    private List<ScoreBean> match = new ArrayList<ScoreBean>();
    private List<ScorePeriodBean> stage = new ArrayList<ScorePeriodBean>();
    /**
     * focus stays null until setFocus runs, so code reading it needs to handle null.
     */
    private String focus;

    public List<ScoreBean> getMatch() {
        return match;
    }

    public void setMatch(List<ScoreBean> match) {
        this.match = match;
    }

    public List<ScorePeriodBean> getStage() {
        return stage;
    }

    public void setStage(List<ScorePeriodBean> stage) {
        this.stage = stage;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }
}
