/*
 * Loads cold-match records for one match and shows one of three record sets at a time: history,
 * league or all. A single load task, id 256, runs newTask, then onTaskStart to show loading, then
 * onTaskLoading to send the request with the match id taken from the intent, then onTaskFinish to
 * parse the reply and store the three sets. The "all" set is shown first, and the radio group
 * switches the set afterwards. coldInfo holds the set currently shown, and bindDataToView draws
 * only from it.
 */
package com.zendedex.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.home.ColdInfoAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQColdInfoBean;
import com.zendedex.beans.index.GQRecordBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;

public class ColdInfoActivity extends BaseActivity {

    @BindView(R.id.rb_group_cold)
    RadioGroup radioGroupCold;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    ColdInfoAdapter mAdapter;
    @BindView(R.id.id_info_num)
    TextView tvNum;
    @BindView(R.id.id_info_sort)
    TextView tvSort;
    @BindView(R.id.id_info_sort_symbol)
    TextView tvSortSymbol;
    @BindView(R.id.id_info_mortresult)
    TextView tvMostresult;
    @BindView(R.id.id_info_history_result)
    TextView tvHistoryresult;

    /**
     * The set being displayed; the radio group and onTaskFinish point it at one of the three
     * stored sets.
     */
    private GQRecordBean coldInfo = new GQRecordBean();
    /**
     * These empty placeholders are replaced by the parsed sets when a load succeeds.
     */
    private GQRecordBean historycoldinfo = new GQRecordBean();
    private GQRecordBean leaguecoldinfo = new GQRecordBean();
    private GQRecordBean allcoldinfoBean = new GQRecordBean();

    String id;
    String homeName;
    String guestName;
    /**
     * One request object is reused for every load; its parameters are cleared before each send.
     */
    RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/surprise", Method.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_cold_info;
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Task id 256 is the only id handled in onTaskLoading and onTaskFinish.
        newTask(256);

        radioGroupCold.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each matching branch below points coldInfo at a stored set and redraws
                // everything from it.
                coldInfo = null;

                if (checkedId == R.id.rb_cold_same) {
                    coldInfo = leaguecoldinfo;
                    bindDataToView();
                } else if (checkedId == R.id.rb_cold_history) {
                    coldInfo = historycoldinfo;
                    bindDataToView();
                } else if (checkedId == R.id.rb_cold_all_selecter) {
                    coldInfo = allcoldinfoBean;
                    bindDataToView();
                }

            }
        });
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Sent as the "id" request parameter in onTaskLoading.
        id = intent.getStringExtra("id");
        homeName = intent.getStringExtra("homename");
        guestName = intent.getStringExtra("guestname");
        setTitle(homeName + " vs " + guestName);
    }

    @Override
    protected void bindDataToView() {
        // A new adapter is built on every redraw, so switching sets replaces the whole list.
        mAdapter = new ColdInfoAdapter(this, coldInfo.getList());
        mRecyclerView.setAdapter(mAdapter);

        // The count sits between two fixed label parts.
        tvNum.setText("历史爆冷" + coldInfo.getBody().getNum() + "场");
        // Appending "" turns the value into text before the emptiness check.
        tvHistoryresult.setText(TextUtils.isEmpty(coldInfo.getBody().getHistoryresult() + "") ?
                "" : coldInfo.getBody().getHistoryresult() + "");
        tvMostresult.setText(TextUtils.isEmpty(coldInfo.getBody().getMostresult() + "") ?
                "" : coldInfo.getBody().getMostresult() + "");

        // The empty-state view is shown exactly when the current set's list is empty.
        if (ListUtils.isEmpty(coldInfo.getList())) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(coldInfo.getBody().getSort() + "")) {
            tvSort.setText(coldInfo.getBody().getSort() + "");
            // The sign of sort picks one colour for both the value and its symbol: below 0 uses
            // score_ing, 0 uses activity_text, and above 0 uses app_main_color. For example, -2 is
            // drawn in score_ing.
            if (coldInfo.getBody().getSort() < 0) {
                tvSort.setTextColor(getResources().getColor(R.color.score_ing));
                tvSortSymbol.setTextColor(getResources().getColor(R.color.score_ing));
            } else if (coldInfo.getBody().getSort() == 0) {
                tvSort.setTextColor(getResources().getColor(R.color.activity_text));
                tvSortSymbol.setTextColor(getResources().getColor(R.color.activity_text));
            } else if (coldInfo.getBody().getSort() > 0) {
                tvSort.setTextColor(getResources().getColor(R.color.app_main_color));
                tvSortSymbol.setTextColor(getResources().getColor(R.color.app_main_color));
            }
        }

    }


    @Override
    public void onTaskStart(int loadTask) {
        super.onTaskStart(loadTask);
        // Paired with endLoading in onTaskFinish, which runs on both success and failure.
        showLoading();
    }

    @Override
    public Object onTaskLoading(int loadTask) {
        switch (loadTask) {
            case 256:
                // Clearing first stops earlier ids from piling up if the task runs again.
                initBean.clearPrams();
                initBean.addParams("id", id);
                return request(initBean);
        }
        // Any other task id falls through to the base class.
        return super.onTaskLoading(loadTask);
    }


    @Override
    public void onTaskFinish(int loadTask, Object result) {
        super.onTaskFinish(loadTask, result);
        endLoading();
        ResultParse mParse = new ResultParse(result);
        // On failure the stored sets stay as they were; an existing adapter is only told to
        // refresh.
        if (!mParse.isSuccess()) {
            switch (loadTask) {
                case 256:
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        } else {
            GQColdInfoBean bean = mParse.parseColdInfo();
            switch (loadTask) {
                case 256:
                    // A null parse result leaves every stored set and the screen unchanged.
                    if (bean != null) {
                        historycoldinfo = bean.getHistorycoldinfo();
                        leaguecoldinfo = bean.getLeaguecoldinfo();
                        allcoldinfoBean = bean.getAllcoldinfo();
                        // The "all" set becomes the set shown first.
                        coldInfo = bean.getAllcoldinfo();

                        if (ListUtils.isEmpty(bean.getAllcoldinfo().getList())) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                        }

                        bindDataToView();
                    }
                    break;
            }
        }
    }


}
