/*
 * Holds process-wide static state for the cup quiz: a fixed list of 24 teams, each a QuizGameBean
 * of team id, name and a starting 0, and the team the current user has picked. GQQuizGameActivity
 * copies the list into its grid and stores the pick after a submit; GQEuroCupMain resolves server
 * team ids through queryBean and reads the pick to draw the badge.
 */
package com.zendedex.european_cup;

import com.zendedex.beans.ecup.QuizGameBean;

import java.util.ArrayList;
import java.util.List;

public class GQEuroCupDataUtil {
    private static QuizGameBean mUserQuizBean = null;

    private static List<QuizGameBean> mBeen = new ArrayList<>();

    static {
        mBeen.add(new QuizGameBean(635, "罗马尼亚", 0));
        mBeen.add(new QuizGameBean(648, "瑞士", 0));
        mBeen.add(new QuizGameBean(649, "法国", 0));
        mBeen.add(new QuizGameBean(761, "阿尔巴尼亚", 0));
        mBeen.add(new QuizGameBean(744, "英格兰", 0));
        mBeen.add(new QuizGameBean(746, "俄罗斯", 0));
        mBeen.add(new QuizGameBean(752, "斯洛伐克", 0));
        mBeen.add(new QuizGameBean(7384, "威尔士", 0));
        mBeen.add(new QuizGameBean(634, "乌克兰", 0));
        mBeen.add(new QuizGameBean(637, "波兰", 0));
        mBeen.add(new QuizGameBean(650, "德国", 0));
        mBeen.add(new QuizGameBean(759, "北爱尔兰", 0));
        mBeen.add(new QuizGameBean(762, "土耳其", 0));
        mBeen.add(new QuizGameBean(747, "捷克", 0));
        mBeen.add(new QuizGameBean(768, "克罗地亚", 0));
        mBeen.add(new QuizGameBean(772, "西班牙", 0));
        mBeen.add(new QuizGameBean(630, "爱尔兰", 0));
        mBeen.add(new QuizGameBean(644, "瑞典", 0));
        mBeen.add(new QuizGameBean(645, "比利时", 0));
        mBeen.add(new QuizGameBean(771, "意大利", 0));
        mBeen.add(new QuizGameBean(647, "奥地利", 0));
        mBeen.add(new QuizGameBean(745, "匈牙利", 0));
        mBeen.add(new QuizGameBean(756, "冰岛", 0));
        mBeen.add(new QuizGameBean(765, "葡萄牙", 0));
    }

    /**
     * Returns the static list itself, so any change made through it is seen by every caller.
     */
    public static List<QuizGameBean> getBeen() {
        return mBeen;
    }

    /**
     * A linear scan that returns the first bean whose team id matches, or null when none does; for
     * example, 649 yields the 法国 entry.
     */
    public static QuizGameBean queryBean(int teamId) {
        for (QuizGameBean quizGameBean : mBeen)
            if (quizGameBean.getTeamId() == teamId)
                return quizGameBean;
        return null;
    }

    public static QuizGameBean getUserQuizBean() {
        return mUserQuizBean;
    }

    public static void setUserQuizBean(QuizGameBean userQuizBean) {
        mUserQuizBean = userQuizBean;
    }
}
