/*
 * Shows one live match in LiveHtml from three fetches keyed by the match id: the airlive query
 * with matchid, and the JSON files newlive_<id>.json and newbacklive_<id>.json. initData restores
 * the six match fields from the arguments, and initView creates the LiveHtml and starts the three
 * tasks. onTaskLoading builds each request. onTaskFinish stores each non-null response and redraws
 * at once with the strings held so far, without waiting for all three. onPause repeats that call
 * with "0" as its last argument.
 */
package com.zendedex.fragments.detail.live;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.view.LiveHtml;

public class LivePageFragmentJS extends BaseFragment {


    private LiveHtml html;

    private static final int FLAG_1 = 1;

    private static final int FLAG_2 = 2;

    private static final int FLAG_3 = 3;

    RequestBean flag_1_Bean = null;
    RequestBean flag_2_Bean = null;
    RequestBean flag_3_Bean = null;


    private String json = "{\"name\":\"sampleuser\"}";
    private String json_names = "{\"home\":\"%s\",\"guest\":\"%s\"}";
    private String flag_1_str = "";
    private String flag_2_str = "";
    private String flag_3_str = "";
    private String name = "";

    private String time2 = "";
    private String sid = "";
    private String homeTeam = "";
    private String guestTeam = "";
    private String matchTime = "";


    /**
     * Used by the system when it recreates the fragment; initData takes the match back from the
     * arguments.
     */
    public LivePageFragmentJS() {
    }

    /**
     * mid is kept as sid and used both in the JSON file URLs and as the matchid parameter. All six
     * values are kept in the arguments too, so a recreated fragment shows the same match.
     */
    public LivePageFragmentJS(String mid, String name, String homeTeam, String guestTeam, String time2, String matchTime) {
        this.sid = mid;
        this.name = name;
        this.guestTeam = guestTeam;
        this.homeTeam = homeTeam;
        this.time2 = time2;
        this.matchTime = matchTime;
        Bundle bundle = new Bundle();
        bundle.putString("mid", mid);
        bundle.putString("name", name);
        bundle.putString("homeTeam", homeTeam);
        bundle.putString("guestTeam", guestTeam);
        bundle.putString("time2", time2);
        bundle.putString("matchTime", matchTime);
        setArguments(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        // getString gives null for a missing key; a null mid then reaches the URLs and the sid
        // argument as the text "null" through string concatenation.
        if (getArguments() != null) {
            sid = getArguments().getString("mid");
            name = getArguments().getString("name");
            homeTeam = getArguments().getString("homeTeam");
            guestTeam = getArguments().getString("guestTeam");
            time2 = getArguments().getString("time2");
            matchTime = getArguments().getString("matchTime");
        }
    }


    @Override
    protected void initView(View v) {
        super.initView(v);

        ButterKnife.bind(this, v);

        // Created before the tasks start, since onTaskFinish draws through it.
        html = new LiveHtml(getMyActivity(), mContentView);
        newTask(FLAG_1);
        newTask(FLAG_2);
        newTask(FLAG_3);

    }

    /**
     * One bean shared by every FLAG_1 load, cleared before each use.
     */
    RequestBean initBean = new RequestBean("http://mobile.scoreapp.example:8892/qtapi/airlive", Method.GET);

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Object onTaskLoading(int taskType) {

        // Both JSON beans are rebuilt on each call, whatever the task type, so their URLs follow
        // the current sid; sid "123" gives newlive_123.json and newbacklive_123.json.
        String url = "https://mobile.scoreapp.example/jsbf/live/newlive_" + sid + ".json";
        flag_2_Bean = new RequestBean(url, Method.GET);

        String url_back = "https://mobile.scoreapp.example/jsbf/live/newbacklive_" + sid + ".json";
        flag_3_Bean = new RequestBean(url_back, Method.GET);

        if (taskType == FLAG_1) {
            initBean.clearPrams();
            initBean.addParams("matchid", sid);
            return request(initBean);

        } else if (taskType == FLAG_2) {

            flag_2_Bean.clearPrams();
            return request(flag_2_Bean);

        } else if (taskType == FLAG_3) {

            flag_3_Bean.clearPrams();
            return request(flag_3_Bean);
        }

        return super.onTaskLoading(taskType);
    }

    @Override
    public void onTaskFinish(int taskType, Object data) {

        // A null result is dropped without a redraw and leaves the earlier string in place.
        if (data == null) {
            return;
        }

        if (taskType == FLAG_1) {
            flag_1_str = data.toString();
        } else if (taskType == FLAG_2) {
            flag_2_str = data.toString();
        } else if (taskType == FLAG_3) {
            flag_3_str = data.toString();
        }

        Log.i("tags","mid   js   "+sid);
        Log.i("tags","time   js  "+time2);
        Log.i("tags","homeTeam   js  "+homeTeam);
        Log.i("tags","matchTime  js  "+matchTime);
        Log.i("tags","time   js  "+time2);

        Log.i("tags","flag_1_str    js  "+flag_1_str);
        Log.i("tags","flag_2_str   js  "+flag_2_str);
        Log.i("tags","flag_3_str   js  "+flag_3_str);

        // Strings not yet arrived are passed as "". The seventh argument joins the teams, so "A"
        // and "B" give "A vs B". The fourth is "1" on this page, where LivePageFragmentTJ passes
        // "2" and LivePageFragmentZR "3". The last is "1" here and "0" in onPause.
        html.updateHtmlWithData( flag_2_str, flag_3_str,name,"1",flag_1_str, ""+sid, homeTeam + " vs " + guestTeam, matchTime, time2, "ws://mobile.scoreapp.example:8803","1");



    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_score_detail_live;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Redraws with the same data; only the last argument, "0", differs from the call in
        // onTaskFinish.
        html.updateHtmlWithData( flag_2_str, flag_3_str,name,"1",flag_1_str, ""+sid, homeTeam + " vs " + guestTeam, matchTime, time2, "ws://mobile.scoreapp.example:8803","0");
    }
}
