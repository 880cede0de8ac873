/*
 * Wraps one list of LeagueBean items that starts empty; the setter keeps the passed reference
 * rather than copying it, so setting null makes the getter return null.
 */
package com.zendedex.beans.pageBean;

import com.zendedex.beans.LeagueBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class IntelLeaguePageBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    private List<LeagueBean> leagueBeen = new ArrayList<LeagueBean>();

    public List<LeagueBean> getLeagueBeen() {
        return leagueBeen;
    }

    public void setLeagueBeen(List<LeagueBean> leagueBeen) {
        this.leagueBeen = leagueBeen;
    }
}
