/*
 * Shows win, draw and lose style rates and a list of matching past matches for one scheduled
 * match, across three markets and two scopes. initData reads the schedule id, title and market
 * code from the launching Intent. initView marks the market tab, attaches the adapter to the
 * shared matchBean list and starts task 256, whose loading step requests the detail endpoint with
 * that schedule id. onTaskFinish caches all six market/scope records and lists, loads the current
 * pair into mBean and matchBean, and binds them. The two radio groups later swap that pair from
 * the cache without a new request.
 */
package com.zendedex.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.home.StatisticalInfoAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.OddsBean;
import com.zendedex.beans.index.GQRecordBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class StatisticalInfoActivity extends BaseActivity {

    /**
     * One request object is reused for every load; onTaskLoading clears its parameters before
     * adding scheduleId, so repeated runs do not pile up duplicate parameters.
     */
    RequestBean initBean = new RequestBean("https://mobile.example/interface/v3.6/sameOdd/detail", Method.GET);
    private String scheduleId;
    private String title;

    @BindView(R.id.id_static_info_winratedesc)
    TextView tvWinrateDesc;
    @BindView(R.id.id_static_info_drawratedesc)
    TextView tvDrawrateDesc;
    @BindView(R.id.id_static_info_loseratedesc)
    TextView tvLoserateDesc;
    @BindView(R.id.id_tv_winrate)
    TextView tvWinrate;
    @BindView(R.id.id_tv_drawrate)
    TextView tvDrawRate;
    @BindView(R.id.id_tv_loserate)
    TextView tvLoseRate;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rb_group_statical)
    RadioGroup radioGroupCold;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rb_sel_ya)
    RadioButton btnYa;
    @BindView(R.id.rb_sel_dxq)
    RadioButton btnDxq;
    @BindView(R.id.rb_sel_spf)
    RadioButton btnSpf;
    @BindView(R.id.rb_group_sel)
    RadioGroup radioGroupSel;

    StatisticalInfoAdapter mAdapter;

    /**
     * Cache for each market (Ya, Dx, Spf) and scope (Same, All): the record holds the rate texts
     * and the list holds its matches. The empty defaults give the radio listeners something to
     * copy before a response arrives; a successful onTaskFinish replaces every reference.
     */
    GQRecordBean mBeanYaSame = new GQRecordBean();
    GQRecordBean mBeanYaAll = new GQRecordBean();
    List<OddsBean> matchYaSame = new ArrayList<>();
    List<OddsBean> matchYaAll = new ArrayList<>();

    GQRecordBean mBeanDxSame = new GQRecordBean();
    GQRecordBean mBeanDxAll = new GQRecordBean();
    List<OddsBean> matchDxSame = new ArrayList<>();
    List<OddsBean> matchDxAll = new ArrayList<>();

    GQRecordBean mBeanSpfSame = new GQRecordBean();
    GQRecordBean mBeanSpfAll = new GQRecordBean();
    List<OddsBean> matchSpfSame = new ArrayList<>();
    List<OddsBean> matchSpfAll = new ArrayList<>();

    /**
     * The pair being displayed. matchBean is the same list object handed to the adapter, so it is
     * cleared and refilled in place and never reassigned; a new list would leave the adapter
     * showing the old one.
     */
    GQRecordBean mBean = new GQRecordBean();
    List<OddsBean> matchBean = new ArrayList<>();
    private String index = "1";//1-3 -> 胜平负  亚盘 大小球
    private int isAll = 1;//1全部 2同盘

    @Override
    protected void initData() {
        Intent intent = getIntent();
        scheduleId = intent.getStringExtra("scheduleId");
        title = intent.getStringExtra("title");
        // Replaces the default "1". A missing extra leaves index null; initView then skips tab
        // selection, and bindDataToView resets it to "1".
        index = intent.getStringExtra("index");
    }

    @Override
    protected void initView() {
        tvEmpty.setVisibility(View.GONE);
        // Checks the tab for the passed market code and gives only that tab the underline
        // drawable. Any other value leaves the tabs as the layout defines them.
        if (!TextUtils.isEmpty(index)) {
            if (index.equals("1")) {
                index = "1";
                this.btnYa.setChecked(false);
                this.btnDxq.setChecked(false);
                this.btnSpf.setChecked(true);

                this.btnSpf.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.icon_lishitongpei_line));
                this.btnDxq.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.btnYa.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            } else if (index.equals("2")) {
                index = "2";
                this.btnDxq.setChecked(false);
                this.btnYa.setChecked(true);
                this.btnSpf.setChecked(false);

                this.btnSpf.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.btnDxq.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.btnYa.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.icon_lishitongpei_line));
            } else if (index.equals("3")) {
                index = "3";
                this.btnSpf.setChecked(false);
                this.btnDxq.setChecked(true);
                this.btnYa.setChecked(false);

                this.btnSpf.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.btnDxq.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.icon_lishitongpei_line));
                this.btnYa.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            }
        }

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The adapter shares matchBean by reference, so later code only mutates that list and
        // calls notifyDataSetChanged.
        mAdapter = new StatisticalInfoAdapter(this, matchBean);
        mRecyclerView.setAdapter(mAdapter);

        // Starts the load; the id 256 must match the case labels in onTaskLoading and
        // onTaskFinish.
        newTask(256);

        // Scope switch: the list is cleared first and then refilled from one cache, so matchBean
        // never mixes scopes or markets.
        radioGroupCold.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                matchBean.clear();
                mBean = null;
                // Example: with market "2" and the All button checked, matchYaAll is copied in and
                // mBeanYaAll is shown.
                if (checkedId == R.id.rb_rb_statical_all) {
                    isAll = 1;
                    if (index.equals("2")) {
                        matchBean.addAll(matchYaAll);
                        mBean = mBeanYaAll;

                    } else if (index.equals("3")) {
                        matchBean.addAll(matchDxAll);
                        mBean = mBeanDxAll;

                    } else if (index.equals("1")) {
                        matchBean.addAll(matchSpfAll);
                        mBean = mBeanSpfAll;

                    }

                    bindDataToView();
                } else if (checkedId == R.id.rb_rb_statical_same) {
                    isAll = 2;
                    if (index.equals("2")) {
                        matchBean.addAll(matchYaSame);
                        mBean = mBeanYaSame;

                    } else if (index.equals("3")) {
                        matchBean.addAll(matchDxSame);
                        mBean = mBeanDxSame;

                    } else if (index.equals("1")) {
                        matchBean.addAll(matchSpfSame);
                        mBean = mBeanSpfSame;

                    }
                    bindDataToView();
                }
            }
        });


        // Market switch: sets index to "2" (Ya), "3" (Dx) or "1" (Spf). It picks that market's
        // cache for the current isAll value, moves the underline drawable to the chosen tab and
        // rebinds.
        radioGroupSel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mBean = null;
                matchBean.clear();
                if (checkedId == R.id.rb_sel_ya) {
                    index = "2";
                    if (isAll == 1) {
                        mBean = mBeanYaAll;
                        matchBean.addAll(matchYaAll);
                    } else if (isAll == 2) {
                        mBean = mBeanYaSame;
                        matchBean.addAll(matchYaSame);
                    }
                    btnSpf.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    btnYa.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.icon_lishitongpei_line));
                    btnDxq.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    bindDataToView();
                } else if (checkedId == R.id.rb_sel_dxq) {
                    index = "3";
                    if (isAll == 1) {
                        mBean = mBeanDxAll;
                        matchBean.addAll(matchDxAll);
                    } else if (isAll == 2) {
                        mBean = mBeanDxSame;
                        matchBean.addAll(matchDxSame);
                    }
                    btnSpf.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    btnDxq.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.icon_lishitongpei_line));
                    btnYa.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    bindDataToView();
                } else if (checkedId == R.id.rb_sel_spf) {
                    index = "1";
                    if (isAll == 1) {
                        mBean = mBeanSpfAll;
                        matchBean.addAll(matchSpfAll);
                    } else if (isAll == 2) {
                        mBean = mBeanSpfSame;
                        matchBean.addAll(matchSpfSame);
                    }
                    btnDxq.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    btnSpf.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.icon_lishitongpei_line));
                    btnYa.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    bindDataToView();
                }
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {
        // The placeholder is hidden first and then shown again further down only when the list
        // turns out to be empty.
        tvEmpty.setVisibility(View.GONE);

        // An empty or null index falls back to the first market, so one of the three label sets is
        // always chosen.
        if (TextUtils.isEmpty(index)) {
            index = "1";
        }

        // Each market has its own fallback labels, used when the server sends no description:
        // market "1" uses 胜/平/负, "2" uses 赢/走/输 and "3" uses 大/走/小.
        if (index.equals("1")) {
            if (TextUtils.isEmpty(mBean.getWinRateDesc())) {
                tvWinrateDesc.setText("胜－场");
            } else {
                tvWinrateDesc.setText(mBean.getWinRateDesc());
            }

            if (TextUtils.isEmpty(mBean.getDrawRateDesc())) {
                tvDrawrateDesc.setText("平－场");
            } else {
                tvDrawrateDesc.setText(mBean.getDrawRateDesc());
            }

            if (TextUtils.isEmpty(mBean.getLoseRateDesc())) {
                tvLoserateDesc.setText("负－场");
            } else {
                tvLoserateDesc.setText(mBean.getLoseRateDesc());
            }
        } else if (index.equals("2")) {
            if (TextUtils.isEmpty(mBean.getWinRateDesc())) {
                tvWinrateDesc.setText("赢－场");
            } else {
                tvWinrateDesc.setText(mBean.getWinRateDesc());
            }

            if (TextUtils.isEmpty(mBean.getDrawRateDesc())) {
                tvDrawrateDesc.setText("走－场");
            } else {
                tvDrawrateDesc.setText(mBean.getDrawRateDesc());
            }

            if (TextUtils.isEmpty(mBean.getLoseRateDesc())) {
                tvLoserateDesc.setText("输－场");
            } else {
                tvLoserateDesc.setText(mBean.getLoseRateDesc());
            }
        } else if (index.equals("3")) {
            if (TextUtils.isEmpty(mBean.getWinRateDesc())) {
                tvWinrateDesc.setText("大－场");
            } else {
                tvWinrateDesc.setText(mBean.getWinRateDesc());
            }

            if (TextUtils.isEmpty(mBean.getDrawRateDesc())) {
                tvDrawrateDesc.setText("走－场");
            } else {
                tvDrawrateDesc.setText(mBean.getDrawRateDesc());
            }

            if (TextUtils.isEmpty(mBean.getLoseRateDesc())) {
                tvLoserateDesc.setText("小－场");
            } else {
                tvLoserateDesc.setText(mBean.getLoseRateDesc());
            }
        }

        // The rate strings are shown with a percent sign appended, so "45" becomes "45%". An empty
        // or missing rate shows "0%".
        tvWinrate.setText(TextUtils.isEmpty(mBean.getWinRate()) ? "0%" : mBean.getWinRate() + "%");
        tvDrawRate.setText(TextUtils.isEmpty(mBean.getDrawRate()) ? "0%" : mBean.getDrawRate() + "%");
        tvLoseRate.setText(TextUtils.isEmpty(mBean.getLoseRate()) ? "0%" : mBean.getLoseRate() + "%");

        // The empty-state text reflects the list that was just refilled, so it updates on every
        // tab or scope change.
        if (ListUtils.isEmpty(matchBean)) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        // Refreshes the list only after the caller has refilled matchBean; the listeners and
        // onTaskFinish all fill the list before calling this method.
        mAdapter.notifyDataSetChanged();
        endLoading();
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_statical_info;
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // Builds and sends the detail request for task 256. Any other id is passed to the base
        // class.
        switch (taskId) {
            case 256:
                initBean.clearPrams();
                initBean.addParams("scheduleId", scheduleId);
                return request(initBean);
        }

        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);

        // On failure the caches keep their earlier contents (the empty defaults on the first
        // load), and only the adapter is refreshed.
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            switch (taskId) {
                case 256:
                    mAdapter.notifyDataSetChanged();
                    break;
            }
            return;
        }

        OddsBean bean = parse.parseSameOddInfo();
        switch (taskId) {
            case 256:
                if (bean != null) {

                    // Keeps both scope records and their match lists for every market, so later
                    // tab changes need no new request.
                    mBeanSpfSame = bean.getSpf().getSame();
                    mBeanSpfAll = bean.getSpf().getAll();
                    matchSpfAll = bean.getSpf().getAll().getMatchs();
                    matchSpfSame = bean.getSpf().getSame().getMatchs();

                    mBeanYaSame = bean.getYa().getSame();
                    mBeanYaAll = bean.getYa().getAll();
                    matchYaAll = bean.getYa().getAll().getMatchs();
                    matchYaSame = bean.getYa().getSame().getMatchs();

                    mBeanDxSame = bean.getDx().getSame();
                    mBeanDxAll = bean.getDx().getAll();
                    matchDxAll = bean.getDx().getAll().getMatchs();
                    matchDxSame = bean.getDx().getSame().getMatchs();

                    // The first display uses the scope currently checked (isAll).
                    // With no market passed, the data is only cached, and nothing is bound until a
                    // tab is chosen.
                    if (!TextUtils.isEmpty(index)) {
                        if (index.equals("1")) {
                            // An isAll of 2 picks Same and any other value picks All. Without a
                            // passed title, the title is built from the All record's home and
                            // guest team, e.g. "A vs B".
                            mBean = isAll == 2 ? bean.getSpf().getSame() : bean.getSpf().getAll();
                            matchBean.addAll(mBean.getMatchs());
                            setTitle(TextUtils.isEmpty(title) ? bean.getSpf().getAll().getHomeTeam() + " vs " + bean.getSpf().getAll().getGuestTeam() : title);
                        } else if (index.equals("2")) {
                            mBean = isAll == 2 ? bean.getYa().getSame() : bean.getYa().getAll();
                            matchBean.addAll(mBean.getMatchs());
                            setTitle(TextUtils.isEmpty(title) ? bean.getYa().getAll().getHomeTeam() + " vs " + bean.getYa().getAll().getGuestTeam() : title);
                        } else if (index.equals("3")) {
                            mBean = isAll == 2 ? bean.getDx().getSame() : bean.getDx().getAll();
                            matchBean.addAll(mBean.getMatchs());
                            setTitle(TextUtils.isEmpty(title) ? bean.getDx().getAll().getHomeTeam() + " vs " + bean.getDx().getAll().getGuestTeam() : title);
                        }
                        bindDataToView();
                    }
                }
                // This refresh also runs when the parsed bean is null, leaving the current list on
                // screen.
                mAdapter.notifyDataSetChanged();
                break;

        }
    }
}
