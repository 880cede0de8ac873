/*
 * Loads match score lists from the server, keeps them in shared lists and reacts to live score
 * changes with sounds, a goal toast and a timed dialog. The status string picks the mode: "1" is
 * the live list, "2" is earlier dates and "3" is later dates. For "1", the parsed list is merged
 * with incremental changes before subclasses are told of success. For "2" and "3", the response
 * also carries date entries whose selected index drives the next doFilter call. Changes flow
 * through changeScoreData and changeScoreBean into playScoreSound. playScoreSound leaves a pending
 * toast in mToastBean and posts messages that mHandler turns into the protected hooks.
 */
package com.zendedex.fragments.events;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.zendedex.MApplication;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.answer.GQAnswerActivity;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQScoreLeagueData;
import com.zendedex.beans.GQScoreNewData;
import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.ScoreLeague;
import com.zendedex.beans.ScoreLocalBean;
import com.zendedex.beans.ScorePeriodBean;
import com.zendedex.beans.ScoreToastBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.app.DLog;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.DisplayUtils;
import com.zendedex.library.utils.HttpUtils;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.utils.GQCollectUtils;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentEventsBase extends BaseFragment {

    /**
     * Message code handled by mHandler; it dismisses mScoreDialog and is sent by showScore with a
     * 1 s or 4 s delay.
     */
    private final static int STOP_SCORE_VIEW = 19;

    /**
     * Message codes sent by playScoreSound; mHandler turns each into its protected hook only while
     * the app is in the foreground.
     */
    public final static int PLAY_RED_SOUND = 81;
    public final static int PLAY_SCORE_SOUND = 80;
    public static final int PLAY_SCORE_TOAST = 82;

    /**
     * Index into mPeriodBeenOld for status "2" or mPeriodBeenNew for status "3". One field serves
     * both lists, so after switching status it can hold an index taken from the other list.
     * Parsing sets it to the last entry marked selected; if no entry is selected, it keeps its
     * previous value.
     */
    protected int mCurrentPeriodIndex;
    protected ArrayList<ScorePeriodBean> mPeriodBeenOld = new ArrayList<>();  //今日之前的日期的数据
    protected ArrayList<ScorePeriodBean> mPeriodBeenNew = new ArrayList<>(); //今天之后的日期的数据
    /**
     * Cleared and refilled on each successful list parse. Change merges edit its entries in place,
     * and pushed changes can move entries to the end.
     */
    protected List<ScoreBean> mScoreBeen = new ArrayList<>(); //比分数据
    /**
     * Inflated once in toastScoreView and reused, together with the view fields below, for every
     * later toast.
     */
    private View mScoreView; //弹窗
    /**
     * Built by playScoreSound when a score differs. toastScoreView clears it after showing it, so
     * each bean is shown at most once.
     */
    private ScoreToastBean mToastBean;
    private TextView tvScoreMinute, tvHome, tvGuest, tvHomeScore, tvGuestScore, tvHomeTips, tvGuestTips;
    private ImageView imgHome, imgGuest;

    /**
     * 处理声音、比分弹窗及关闭对话框的Handler
     */
    private Handler mHandler = new Handler() {
        // The Handler is created when the fragment is constructed, so messages run on that
        // thread's looper. The sound and toast cases also need Utils.isForeground(context) to be
        // true; the dialog case needs only a non-null context.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case PLAY_SCORE_SOUND:
                    if (context != null && Utils.isForeground(context)) {
                        playScoreSound();
                    }
                    break;
                case PLAY_RED_SOUND:
                    if (context != null && Utils.isForeground(context)) {
                        playRedSound();
                    }
                    break;
                case PLAY_SCORE_TOAST:
                    if (context != null && Utils.isForeground(context)) {
                        playScoreToast();
                    }
                    break;
                case STOP_SCORE_VIEW:
                    if (context != null) {
                        if (mScoreDialog != null)
                            mScoreDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Parses match times of the form "yyyy-MM-dd HH:mm:ss" in the device's default time zone to
     * compute the minute shown in the toast.
     */
    private SimpleDateFormat mToastDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * 比分弹窗
     */
    private Dialog mScoreDialog = null;


    /**
     * The context set here is the field that the callbacks and mHandler test for null before use.
     */
    public FragmentEventsBase() {
        context = getMyActivity();
    }

    /**
     * Passes an empty date; the date is read only for status "2" and "3".
     */
    protected void loadData(String status) {
        loadServerScoreDataByFile(status, "");
    }

    protected void loadData(String status, String date) {
        loadServerScoreDataByFile(status, date);
    }

    /**
     * Hook for subclasses. It runs after a status "2" or "3" parse succeeds, and for status "1"
     * once loadServerChange finishes, whatever its outcome.
     */
    protected void loadSuccess() {
    }

    /**
     * Empties the match list so a failed load leaves nothing stale. It runs on transport failure,
     * a very short response, a parse exception, or an empty match list.
     */
    protected void loadFailure() {
        mScoreBeen.clear();
    }

    /**
     * Builds the request URL from status and stored preferences, posts it, and parses the reply
     * into the shared lists. When the device is offline it only shows a toast and returns, so
     * neither loadSuccess nor loadFailure runs. A status other than "1" to "3" posts the bare base
     * URL. Its reply then reaches no parse branch, and only the short-response check can act on
     * it.
     */
    public void loadServerScoreDataByFile(final String status, String date) {
        if (!HttpUtils.isNetworkOnline(MApplication.getInstance())) {
            ToastUtils.toastShort(R.string.net_error);
            return;
        }
        StringBuffer urlBaseStr = new StringBuffer("https://mobile.scoreapp.example/interface/v3.6");
        String local_score_set_type = LoginUtility.getLocalInfo("score_set_sort");
        // Used only as a flag: empty selects the flat return_fmt=0 list, and non-empty selects
        // return_fmt=1, whose reply is grouped by league.
        String league_code = local_score_set_type.equals("league") ? "league/" : "";

        String filter_key = LoginUtility.getLocalInfo("tab_key");
        String filter_val = LoginUtility.getLocalInfo("tab_sub");

        // Filter template whose values go in unquoted between the brackets. For example, key "a"
        // and stored value "1,2" give {"key":"a" ,"val":[1,2]}.
        String url_json_format = "{\"key\":\"%s\" ,\"val\":[%s]}";

        // One stored filter per status: FilterScore1 for live, FilterScore2 for earlier dates and
        // FilterScore3 for later dates.
        String filterscore1File = LoginUtility.getLocalInfo("FilterScore1").equals("") ? "" : LoginUtility.getLocalInfo("FilterScore1");
        String filterscore2File = LoginUtility.getLocalInfo("FilterScore2").equals("") ? "" : LoginUtility.getLocalInfo("FilterScore2");
        String filterscore3File = LoginUtility.getLocalInfo("FilterScore3").equals("") ? "" : LoginUtility.getLocalInfo("FilterScore3");


        // All three are always built, but each is appended only when its stored filter is
        // non-empty.
        String file1 = String.format(url_json_format, filter_key, filterscore1File);
        String file2 = String.format(url_json_format, filter_key, filterscore2File);
        String file3 = String.format(url_json_format, filter_key, filterscore3File);

        // Only SCORE_TYPE values 0 and 1 add a path. Value 1 adds sub=jc ahead of the tab's own
        // sub parameter, and any other value leaves the bare base URL.
        if (status.equals("1")) {
            switch (MainActivity.SCORE_TYPE) {
                case 0:
                    if (TextUtils.isEmpty(league_code)) {
                        if (LoginUtility.getLocalInfo("FilterScore1").equals("")) {
                            urlBaseStr.append("/bifen2/live?return_fmt=0&sub=" + filter_val);
                        } else {
                            urlBaseStr.append("/bifen2/live?return_fmt=0&filter=" + file1 + "&sub=" + filter_val);
                        }
                    } else {
                        if (LoginUtility.getLocalInfo("FilterScore1").equals("")) {
                            urlBaseStr.append("/bifen2/live?return_fmt=1&sub=" + filter_val);
                        } else {
                            urlBaseStr.append("/bifen2/live?return_fmt=1&filter=" + file1 + "&sub=" + filter_val);
                        }
                    }
                    break;
                case 1:
                    if (TextUtils.isEmpty(league_code)) {
                        if (LoginUtility.getLocalInfo("FilterScore1").equals("")) {
                            urlBaseStr.append("/bifen2/live?return_fmt=0&sub=jc&sub=" + filter_val);
                        } else {
                            urlBaseStr.append("/bifen2/live?return_fmt=0&sub=jc&filter=" + file1 + "&sub=" + filter_val);
                        }
                    } else {
                        if (LoginUtility.getLocalInfo("FilterScore1").equals("")) {
                            urlBaseStr.append("/bifen2/live?return_fmt=1&sub=jc&sub=" + filter_val);
                        } else {
                            urlBaseStr.append("/bifen2/live?return_fmt=1&sub=jc&filter=" + file1 + "&sub=" + filter_val);
                        }
                    }
                    break;
            }
        } else if (status.equals("2")) {
            if (LoginUtility.getLocalInfo("FilterScore2").equals("")) {
                urlBaseStr.append("/bifen2/matchs?date=" + date + "&timeline=old&sub=" + filter_val);
            } else {
                urlBaseStr.append("/bifen2/matchs?date=" + date + "&timeline=old&filter=" + file2 + "&sub=" + filter_val);
            }
        } else if (status.equals("3")) {
            if (LoginUtility.getLocalInfo("FilterScore3").equals("")) {
                urlBaseStr.append("/bifen2/matchs?date=" + date + "&timeline=new&sub=" + filter_val);
            } else {
                urlBaseStr.append("/bifen2/matchs?date=" + date + "&timeline=new&filter=" + file3 + "&sub=" + filter_val);
            }

        }

        // Captured as final so the callback can choose the parser: empty uses GQScoreNewData and
        // non-empty uses GQScoreLeagueData.
        final String loadType = league_code;

        OkHttpUtil.getInstance(getActivity()).postFileData2(urlBaseStr.toString(), new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(final String msg) {
                // Records the time of every successful response under
                // "saveCurrent"/"current_time", including replies that are later treated as
                // failures. commit writes synchronously.
                if (context != null) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("saveCurrent", Context.MODE_PRIVATE).edit();
                    editor.putLong("current_time", System.currentTimeMillis());
                    editor.commit();
                }

                // A non-empty reply shorter than 10 characters is treated as an error body. An
                // empty reply is not caught here and goes on to parsing.
                if (!TextUtils.isEmpty(msg) && msg.length() < 10) {
                    LogUtil.log(FragmentEventsBase.this, "loadFailure" + msg.toString());
                    loadFailure();
                } else {
                    if (status.equals("1")) {

                        if (TextUtils.isEmpty(loadType)) {
                            try {
                                GQScoreNewData gqScoreData = JSONParse.jsonToBean(msg, GQScoreNewData.class);
                                // If getData() returns null, the call throws, and the catch below
                                // turns that into loadFailure.
                                if (gqScoreData == null || ListUtils.isEmpty(gqScoreData.getData().getMatchs())) {
                                    loadFailure();
                                } else {
                                    mScoreBeen.clear();
                                    mScoreBeen.addAll(gqScoreData.getData().getMatchs());

                                    // Inside this branch status is always "1", so loadServerChange
                                    // runs, and it calls loadSuccess when it is done.
                                    if (!TextUtils.isEmpty(status) && status.equals("1")) {
                                        loadServerChange();
                                    } else {
                                        loadSuccess();
                                    }
                                }

                            } catch (Exception e) {
                                loadFailure();
                            }
                        } else {
                            try {
                                GQScoreLeagueData dataBack = JSONParse.jsonToBean(msg, GQScoreLeagueData.class);
                                if (dataBack == null || ListUtils.isEmpty(dataBack.getData().getMatchs())) {
                                    loadFailure();
                                } else {
                                    mScoreBeen.clear();
                                    // Flattens the leagues into one list. Leagues with no items
                                    // are skipped. Items of a league with an empty label are added
                                    // without header fields. Otherwise each item gets the label,
                                    // the league's item count as both headId and dataSize, and a
                                    // numeric dataHeadId.
                                    for (ScoreLeague scoreLeague : dataBack.getData().getMatchs()) {
                                        if (!ListUtils.isEmpty(scoreLeague.getItems())) {
                                            for (int i = 0; i < scoreLeague.getItems().size(); i++) {
                                                ScoreBean scoreBean = scoreLeague.getItems().get(i);
                                                if (!TextUtils.isEmpty(scoreLeague.getLabel())) {
                                                    scoreBean.setHeadName(scoreLeague.getLabel());
                                                    scoreBean.setHeadId(scoreLeague.getItems().size());
                                                    scoreBean.setDataSize(scoreLeague.getItems().size());
                                                    // char + char adds the character codes as ints, so
                                                    // the head id is a number, e.g. 'A' (65) + 'C' (67)
                                                    // = 132. A one-character label takes the first
                                                    // branch, which uses its first and last
                                                    // character.
                                                    if (scoreLeague.getLabel().length() < 2 || scoreLeague.getLabel().charAt(0) == '\0' || scoreLeague.getLabel().charAt(1) == '\0' || scoreLeague.getLabel().charAt(scoreLeague.getLabel().length() - 1) == '\0') {
                                                        scoreBean.setDataHeadId(scoreLeague.getLabel().charAt(0) + scoreLeague.getLabel().charAt(scoreLeague.getLabel().length() - 1));
                                                    } else {
                                                        scoreBean.setDataHeadId(scoreLeague.getLabel().charAt(0) + scoreLeague.getLabel().charAt(1) + scoreLeague.getLabel().charAt(scoreLeague.getLabel().length() - 1));
                                                    }
                                                }
                                                mScoreBeen.add(scoreBean);
                                            }
                                        }

                                    }
                                    if (!TextUtils.isEmpty(status) && status.equals("1")) {
                                        loadServerChange();
                                    } else {
                                        loadSuccess();
                                    }
                                }
                            } catch (Exception e) {
                                loadFailure();
                            }
                        }
                    } else if (status.equals("2")) {
                        try {
                            GQScoreNewData gqScoreData = JSONParse.jsonToBean(msg, GQScoreNewData.class);
                            if (gqScoreData != null && !ListUtils.isEmpty(gqScoreData.getData().getDates())) {
                                mPeriodBeenOld.clear();
                                mPeriodBeenOld.addAll(gqScoreData.getData().getDates());
                                for (int i = 0; i < mPeriodBeenOld.size(); i++) {
                                    if (mPeriodBeenOld.get(i).isSelected()) {
                                        mCurrentPeriodIndex = i;
                                    }
                                }
                            }

                            if (gqScoreData != null && !ListUtils.isEmpty(gqScoreData.getData().getMatchs())) {
                                mScoreBeen.clear();
                                mScoreBeen.addAll(gqScoreData.getData().getMatchs());

                                // Here status is "2", so this always reaches loadSuccess.
                                if (!TextUtils.isEmpty(status) && status.equals("1")) {
                                    loadServerChange();
                                } else {
                                    loadSuccess();
                                }
                            } else {
                                loadFailure();
                            }

                        } catch (Exception e) {
                            loadFailure();
                        }

                    } else if (status.equals("3")) {
                        try {
                            GQScoreNewData gqScoreData = JSONParse.jsonToBean(msg, GQScoreNewData.class);
                            if (gqScoreData != null && !ListUtils.isEmpty(gqScoreData.getData().getDates())) {
                                mPeriodBeenNew.clear();
                                mPeriodBeenNew.addAll(gqScoreData.getData().getDates());
                                for (int i = 0; i < mPeriodBeenNew.size(); i++) {
                                    if (mPeriodBeenNew.get(i).isSelected()) {
                                        mCurrentPeriodIndex = i;
                                    }
                                }
                            }

                            if (gqScoreData != null && !ListUtils.isEmpty(gqScoreData.getData().getMatchs())) {
                                mScoreBeen.clear();
                                mScoreBeen.addAll(gqScoreData.getData().getMatchs());

                                if (!TextUtils.isEmpty(status) && status.equals("1")) {
                                    loadServerChange();
                                } else {
                                    loadSuccess();
                                }
                            } else {
                                loadFailure();
                            }

                        } catch (Exception e) {
                            loadFailure();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Transport errors end in loadFailure, just as bad replies do.
                LogUtil.log(FragmentEventsBase.this, "loadServerScoreDataByFile.onFailure.error=" + msg);
                loadFailure();
            }
        });
    }

    /**
     * 刷新比分
     */
    public void doFilter(String status) {
        // The list is emptied before the reload starts, so it stays empty until a parse refills
        // it. An unknown status loads nothing but still reaches onFilter.
        mScoreBeen.clear();

        if (status.equals("1")) {
            loadData(status);

        } else if (status.equals("2")) {
            // An mCurrentPeriodIndex outside the list for this status loads with an empty date.
            loadData(status, mCurrentPeriodIndex < mPeriodBeenOld.size() ? mPeriodBeenOld.get(mCurrentPeriodIndex).getVal() : "");

        } else if (status.equals("3")) {
            // The date is the value of the entry at mCurrentPeriodIndex in the later-date list.
            loadData(status, mCurrentPeriodIndex < mPeriodBeenNew.size() ? mPeriodBeenNew.get(mCurrentPeriodIndex).getVal() : "");
        }
        // Called after loadData returns, whether or not the load succeeds.
        onFilter();
    }

    /**
     * 当过滤时
     */
    protected void onFilter() {
    }

    /**
     * Fetches incremental changes and merges them into mScoreBeen. On failures and parse errors
     * no changes are merged, and loadSuccess is still called.
     */
    public void loadServerChange() {
        LogUtil.log(this, "loadServerChange");
        // Merges go through changeScoreData with isPush false, so they play no sounds and move no
        // entries.
        OkHttpUtil.getInstance(context).postFileData("https://mobile.scoreapp.example/jsbf/change/change.json", new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(final String msg) {
                DLog.i("LocalData", "局部刷新数据");
                LogUtil.log(FragmentEventsBase.this, "loadServerChange.onSuccess");
                try {
                    // Gson reads the reply as a JSON array of ScoreLocalBean through the
                    // TypeToken.
                    List dataBack = JSONParse.getGson().fromJson(msg, new TypeToken<List<ScoreLocalBean>>() {
                    }.getType());

                    if (!ListUtils.isEmpty(dataBack)) {
                        LogUtil.log(FragmentEventsBase.this, "loadServerChange.onSuccess.isEmpty=false");
                        changeScoreData(dataBack, false);
                        loadSuccess();
                    } else {
                        loadSuccess();
                    }

                } catch (Exception e) {
                    loadSuccess();
                }
            }

            @Override
            public void onFailure(String msg) {
                loadSuccess();
            }
        });
    }

    /**
     * Posts the raw list to EventBus on a new thread, then merges each change into the bean whose
     * mid equals the change's sid. Only the first matching change is used, and beans with a
     * negative matchstate are skipped. Any exception ends the merge silently, so it can stop
     * partway.
     */
    public void changeScoreData(final List<ScoreLocalBean> list, boolean isPush) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(list);
                }
            }).start();

            int pos;
            List<Integer> moveindex = new ArrayList<>();
            for (int s = 0; s < mScoreBeen.size(); s++) {
                final ScoreBean scoreBean = mScoreBeen.get(s);
                if (scoreBean != null) {
                    if (!TextUtils.isEmpty(scoreBean.getMatchstate() + "") && scoreBean.getMatchstate() >= 0 && !ListUtils.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            if (!ListUtils.isEmpty(list) && !TextUtils.isEmpty(scoreBean.getMid()) && !TextUtils.isEmpty(list.get(i).getSid())) {
                                if (scoreBean.getMid().equals(list.get(i).getSid())) {
                                    // Pushed changes with a negative code mark their bean to be
                                    // moved to the end. Indices are collected in ascending order
                                    // because s only increases.
                                    if (isPush && list.get(i).getCode() < 0) {
                                        pos = s;
                                        moveindex.add(pos);
                                        Log.i("tag", "moveIndex--" + moveindex);

                                    }
                                    changeScoreBean(scoreBean, list.get(i), isPush);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!ListUtils.isEmpty(moveindex)) {
                for (int k = 0; k < moveindex.size(); k++) {
                    // 前面已移到末尾的k项使后续下标前移
                    int index = moveindex.get(k) - k;
                    // Example: with moveindex [2, 5], step 0 moves index 2 to the end, and the
                    // bean that was at 5 is now at 4, which 5 - 1 reaches.
                    ScoreBean scoreMoveBean = mScoreBeen.get(index);
                    mScoreBeen.remove(index);
                    mScoreBeen.add(scoreMoveBean);
                }
                // Runs loadSuccess after 1000 * 60 * 1 + 30000 = 90000 ms. Handler() needs a
                // looper on the calling thread; without one it throws, and the empty catch
                // swallows that.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadSuccess();
                    }
                }, 1000 * 60 * 1 + 30000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies one change into a bean. On a push, the sound check runs before the fields are
     * overwritten, so playScoreSound compares the old values with the new ones. An exception stops
     * the copy silently, which can leave the bean partly updated.
     */
    private void changeScoreBean(ScoreBean scoreBean, ScoreLocalBean scoreLocalBean, boolean isPush) {
        try {
            // On neutral ground, with SCORE_TYPE other than 0, home and guest values are swapped
            // before use, and a half score of "2-1" becomes "1-2". Corner counts are swapped
            // as well.
            if (MainActivity.SCORE_TYPE != 0 && scoreBean.isNeutrality()) {
                // Sid, code and htime are copied unchanged; only side-specific values are
                // exchanged.
                ScoreLocalBean scoreLocalBeanReversal = new ScoreLocalBean();
                scoreLocalBeanReversal.setSid(scoreLocalBean.getSid());
                scoreLocalBeanReversal.setCode(scoreLocalBean.getCode());
                scoreLocalBeanReversal.setGsc(scoreLocalBean.getHsc());
                scoreLocalBeanReversal.setGuestRed(scoreLocalBean.getHomeRed());
                scoreLocalBeanReversal.setGuestYellow(scoreLocalBean.getHomeYellow());
                scoreLocalBeanReversal.setHsc(scoreLocalBean.getGsc());
                scoreLocalBeanReversal.setHomeRed(scoreLocalBean.getGuestRed());
                scoreLocalBeanReversal.setHomeYellow(scoreLocalBean.getGuestYellow());
                scoreLocalBeanReversal.setHtime(scoreLocalBean.getHtime());
                if (scoreLocalBean.getHomeCorner() > 0) {
                    scoreLocalBeanReversal.setGuestCorner(scoreLocalBean.getHomeCorner());
                }
                if (scoreLocalBean.getGuestCorner() > 0) {
                    scoreLocalBeanReversal.setHomeCorner(scoreLocalBean.getGuestCorner());
                }
                if (!TextUtils.isEmpty(scoreLocalBean.getHalf())) {
                    String[] strs = scoreLocalBean.getHalf().split("-");
                    if (strs.length == 2) {
                        scoreLocalBeanReversal.setHalf(strs[1] + "-" + strs[0]);
                    }
                }
                scoreLocalBean = scoreLocalBeanReversal;
            }

            if (isPush) {
                String soundFocus = LoginUtility.getLocalInfo("score_sound_collect");
                // With "focusMatch", only matches in the collected list can trigger sounds or a
                // toast; any other setting lets every match do so.
                if (soundFocus.equals("focusMatch")) {
                    List<String> collectList = GQCollectUtils.getInstance(getMyActivity()).getCollects();
                    if (collectList.contains(scoreBean.getMid())) {
                        playScoreSound(scoreBean, scoreLocalBean);
                    }
                } else {
                    playScoreSound(scoreBean, scoreLocalBean);
                }
            }

            //比赛状态
            scoreBean.setMatchstate(scoreLocalBean.getCode());
            //新增比分
            scoreBean.setGuestscore(scoreLocalBean.getGsc());
            //客队红牌
            scoreBean.setGuestRed(scoreLocalBean.getGuestRed());
            //客队黄牌
            scoreBean.setGuestYellow(scoreLocalBean.getGuestYellow());
            //主队红牌
            scoreBean.setHomeRed(scoreLocalBean.getHomeRed());
            //主队黄牌
            scoreBean.setHomeYellow(scoreLocalBean.getHomeYellow());

            //新增比分
            scoreBean.setHomescore(scoreLocalBean.getHsc());

            // A corner count of zero or less does not overwrite the stored value.
            if (scoreLocalBean.getHomeCorner() > 0) {
                scoreBean.setHomeCorner(scoreLocalBean.getHomeCorner());
            }
            if (scoreLocalBean.getGuestCorner() > 0) {
                scoreBean.setGuestCorner(scoreLocalBean.getGuestCorner());
            }
            // For example, "1-0" sets home half "1" and guest half "0". A value that does not
            // split into exactly two parts leaves both unchanged.
            if (!TextUtils.isEmpty(scoreLocalBean.getHalf())) {
                String[] strs = scoreLocalBean.getHalf().split("-");
                if (strs.length == 2) {
                    scoreBean.setHomehalfscore(strs[0]);
                    scoreBean.setGuesthalfscore(strs[1]);
                }
            }
            scoreBean.setMatchtime2(scoreLocalBean.getHtime());
        } catch (Exception e) {
        }
    }

    /**
     * Hook called with the change's sid when a pushed change alters either score.
     */
    protected void changeItemBg(String mid) {

    }


    /**
     * 播放声音
     */
    private void playScoreSound(ScoreBean scoreBean, ScoreLocalBean scoreLocalBean) {
        //需要判断声音静音夜间模式是配置项
        boolean isSilent = LoginUtility.getLocalInfo("score_night").equalsIgnoreCase("true");
        //判断是否为静音状态
        if (isSilent) {
            // In night mode, hours 23 through 7 return before anything else, so no toast bean is
            // built and no red-card sound plays. At 22:30 the hour is 22, so sounds still play.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour > 22 || hour < 8)
                return;
        }
        //判断是否有进球
        if (!scoreBean.getHomescore().equals(scoreLocalBean.getHsc())||!scoreBean.getGuestscore().equals(scoreLocalBean.getGsc())) {
            changeItemBg(scoreLocalBean.getSid());
            // The side whose score changed keeps the red value and the other turns black.
            // toastScoreView compares against this exact red to choose which side to emphasise,
            // and home wins when both changed.
            int ch = Color.parseColor("#fc4448");
            int cg = Color.parseColor("#fc4448");
            if (scoreBean.getHomescore().equals(scoreLocalBean.getHsc())) {
                ch = Color.parseColor("#000000");
            }

            if (scoreBean.getGuestscore().equals(scoreLocalBean.getGsc())) {
                cg = Color.parseColor("#000000");
            }

            // This replaces any pending bean, so a second change within the 500 ms toast delay
            // shows only the later one.
            mToastBean = new ScoreToastBean(scoreLocalBean.getCode(), scoreBean.getHometeam(), scoreBean.getGuestteam(),  scoreLocalBean.getHsc(), scoreLocalBean.getGsc(), scoreBean.getMatchtime(), scoreBean.getMatchtime2(), scoreBean.getLeague(), ch, cg);
            //判断进球声音配置
            boolean isScoreSound = LoginUtility.getLocalInfo("score_set_bfts").equalsIgnoreCase("true");
            // Only the goal sound depends on score_set_bfts; the toast message is sent either way.
            if (isScoreSound) {
                if (mHandler != null)
                    mHandler.sendEmptyMessage(PLAY_SCORE_SOUND);
            }
            if (mHandler != null)
                mHandler.sendEmptyMessageDelayed(PLAY_SCORE_TOAST, 500);
        }
        // The red-card sound depends on score_set_hpts and on either red-card count differing,
        // independently of any score change.
        if (LoginUtility.getLocalInfo("score_set_hpts").equalsIgnoreCase("true")) {
            if (!scoreBean.getHomeRed().equals(scoreLocalBean.getHomeRed()) || !scoreBean.getGuestRed().equals(scoreLocalBean.getGuestRed())) {
                if (mHandler != null)
                    mHandler.sendEmptyMessage(PLAY_RED_SOUND);
            }
        }
    }

    /**
     * Empty hooks, called from mHandler only while the app is in the foreground.
     */
    protected void playScoreSound() {
    }

    protected void playRedSound() {
    }

    protected void playScoreToast() {
    }

    public void toastScoreView() {
        // Nothing to show unless playScoreSound has built a bean since the last toast.
        if (mToastBean == null)
            return;

        //如果当前页面是GQAnswerActivity
        if (Utils.isForeground(getMyActivity(), GQAnswerActivity.class.getName())) {
            // This early return leaves mToastBean set, so a later call can still show it.
            return;
        }


        if (mScoreView == null) {
            mScoreView = LayoutInflater.from(context).inflate(R.layout.layout_toast_score, null);
            tvScoreMinute = (TextView) mScoreView.findViewById(R.id.tv_score_minute);

            tvHome = (TextView) mScoreView.findViewById(R.id.tv_home);
            tvGuest = (TextView) mScoreView.findViewById(R.id.tv_guest);

            tvHomeScore = (TextView) mScoreView.findViewById(R.id.tv_home_score);
            tvGuestScore = (TextView) mScoreView.findViewById(R.id.tv_guest_score);

            imgHome = (ImageView) mScoreView.findViewById(R.id.id_home_img);
            imgGuest = (ImageView) mScoreView.findViewById(R.id.id_guest_img);

            tvHomeTips = (TextView) mScoreView.findViewById(R.id.id_home_tips);
            tvGuestTips = (TextView) mScoreView.findViewById(R.id.id_guest_tips);
        }

        tvHome.setText(mToastBean.getHomeTeam());
        tvGuest.setText(mToastBean.getGuestTeam());

        tvHomeScore.setText(mToastBean.getHomeScore());
        tvGuestScore.setText(mToastBean.getGuestScore());


        // Emphasises the side whose score changed with a larger size, bold text, the icon and the
        // tip. If neither colour matches, the cached views keep the previous toast's styling.
        if (mToastBean.getHomeScoreColor() == Color.parseColor("#fc4448")) {

            tvHomeScore.setTextSize(14);
            tvGuestScore.setTextSize(12);

            tvHomeScore.setTextColor(context.getResources().getColor(R.color.activity_text));
            tvGuestScore.setTextColor(context.getResources().getColor(R.color.filter_text));

            tvHomeScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvGuestScore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            imgHome.setVisibility(View.VISIBLE);
            tvHomeTips.setVisibility(View.VISIBLE);
            tvHomeTips.setText("进球");

            imgGuest.setVisibility(View.INVISIBLE);
            tvGuestTips.setVisibility(View.INVISIBLE);

            tvHome.setTextSize(14);
            tvGuest.setTextSize(12);

            tvHome.setTextColor(context.getResources().getColor(R.color.activity_text));
            tvGuest.setTextColor(context.getResources().getColor(R.color.filter_text));

            tvHome.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvGuest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else if (mToastBean.getGuestScoreColor() == Color.parseColor("#fc4448")) {

            tvHomeScore.setTextColor(context.getResources().getColor(R.color.filter_text));
            tvGuestScore.setTextColor(context.getResources().getColor(R.color.activity_text));

            tvHomeScore.setTextSize(12);
            tvGuestScore.setTextSize(14);

            tvHomeScore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvGuestScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            imgHome.setVisibility(View.INVISIBLE);
            tvHomeTips.setVisibility(View.INVISIBLE);

            tvGuestTips.setText("进球");
            imgGuest.setVisibility(View.VISIBLE);
            tvGuestTips.setVisibility(View.VISIBLE);

            tvHome.setTextSize(12);
            tvGuest.setTextSize(14);

            tvHome.setTextColor(context.getResources().getColor(R.color.filter_text));
            tvGuest.setTextColor(context.getResources().getColor(R.color.activity_text));

            tvHome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvGuest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        try {
            // State 1: minutes since the match time, so a start of 20:00:00 and a current time of
            // 20:37:30 show 37, and above 45 shows "45+". States 3 and 4: minutes since the half
            // time, falling back to the match time, plus 45, so 10 minutes gives 55, and above 90
            // shows "90+". Other states or a parse failure leave the previous minute text.
            if (mToastBean.getMatchState() == 1) {
                long time = System.currentTimeMillis() - mToastDateFormat.parse(mToastBean.getMatchTime()).getTime();
                long minute = time / (60 * 1000);
                String text = "";
                if (minute <= 45) {
                    text = String.valueOf(minute);
                } else {
                    text = "45+";
                }

                tvScoreMinute.setText(text);
            } else if (mToastBean.getMatchState() == 3 || mToastBean.getMatchState() == 4) {
                if (TextUtils.isEmpty(mToastBean.getHalfMatchTime())) {
                    mToastBean.setHalfMatchTime(mToastBean.getMatchTime());
                }

                if (!TextUtils.isEmpty(mToastBean.getHalfMatchTime())) {
                    long time = System.currentTimeMillis() - mToastDateFormat.parse(mToastBean.getHalfMatchTime()).getTime();
                    long minute = time / (60 * 1000) + 45;
                    String text = "";
                    if (minute <= 90) {
                        text = String.valueOf(minute);
                    } else {
                        text = "90+";
                    }

                    tvScoreMinute.setText(text);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        DLog.i("Pool", "TOAST VIEW");
        // The shown bean is cleared, so the next toast needs a new change.
        ToastUtils.toastLong(mScoreView, 1, 0, DisplayUtils.dip2px(context, 200));
        mToastBean = null;
    }

    public void showScore() {
        // If the dialog is already showing and Utils.isForeground reports this class name, only a
        // dismissal 1 s later is queued. Earlier STOP messages stay queued and can dismiss the
        // dialog first.
        if (Utils.isForeground(context, getClass().getName()) && mScoreDialog != null && mScoreDialog.isShowing()) {
            mHandler.sendEmptyMessageDelayed(STOP_SCORE_VIEW, 1000);
        } else {
            // The dialog, its view and its frame animation are created on the first call and
            // reused afterwards.
            if (mScoreDialog == null) {

                View view = LayoutInflater.from(context).inflate(R.layout.widget_get_score_dialog, null);
                final View loading = view.findViewById(R.id.iv_score);

                mScoreDialog = new Dialog(context, R.style.StyleAnimationDialog);
                mScoreDialog.setContentView(view);

                loading.setBackgroundResource(R.drawable.drawer_get_score);
                ((AnimationDrawable) loading.getBackground()).start();
                mScoreDialog.setCanceledOnTouchOutside(true);

                mScoreDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        loading.clearAnimation();
                    }
                });

            }
            mScoreDialog.show();

            // Each show queues its own dismissal 4 s later.
            mHandler.sendEmptyMessageDelayed(STOP_SCORE_VIEW, 4000);
        }


    }

    /**
     * Adds nothing beyond the base class setup.
     */
    @Override
    protected void initView(View v) {
        super.initView(v);

    }
}
