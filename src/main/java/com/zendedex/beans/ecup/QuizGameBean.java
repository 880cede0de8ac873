/*
 * Immutable triple of team id, team name and view type, set once by the constructor with no
 * setters, so changing a value means building a new instance.
 */
package com.zendedex.beans.ecup;

import com.zendedex.library.entity.DBaseEntity;

public class QuizGameBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;

    private int teamId;
    private String teamName;
    private int viewType;

    public QuizGameBean(int teamId, String teamName, int viewType) {
        this.teamId = teamId;
        this.teamName = teamName;
        this.viewType = viewType;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }


    public int getViewType() {
        return viewType;
    }

}
