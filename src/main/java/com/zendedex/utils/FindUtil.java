/*
 * Reads and clears locally stored ScoreBean rows through LitePal's DataSupport queries.
 */
package com.zendedex.utils;

import com.zendedex.beans.ScoreBean;

import java.util.List;

import org.litepal.crud.DataSupport;

public class FindUtil {

    public static boolean hasScroe(String id){
        // True when at least one row has mid equal to id.
        ScoreBean scoreBean = DataSupport.where("mid = ?",id).findFirst(ScoreBean.class);
        if (scoreBean!=null) return true;
        else return false;
    }
    public static List<ScoreBean> findScoreBeans(String keyword){
        // Each % wraps the keyword, so "ab" matches any row whose guestteam, hometeam or league
        // contains "ab".
        List<ScoreBean> scoreBeens = DataSupport.where("guestteam like ? or hometeam like ? or league like ?","%"+keyword+"%","%"+keyword+"%","%"+keyword+"%").find(ScoreBean.class);
        LogUtil.log(FindUtil.class,"scoreBeens.length="+(scoreBeens!=null?scoreBeens.size():0));
        return scoreBeens;
    }
    public static void clearScoreBeans(){
        DataSupport.deleteAll(ScoreBean.class);
    }
}
