/*
 * Loads four odds data sets for one match and hands them together to an IndexHtml view, which
 * renders one tab of them. initView picks the starting tab, starts four background tasks and makes
 * pull-to-refresh start them again. onTaskLoading builds each request with getScoreBean().getMid()
 * as sid, and onTaskFinish stores each successful response as a string. html.appweb renders only
 * while all four strings are non-empty, either when a result arrives or when a tab button is
 * checked, and jump_page (0 to 4) tells it which tab to show.
 */
package com.zendedex.fragments.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.IHtmlLisenter;
import com.zendedex.view.IndexHtml;

import java.util.HashMap;
import java.util.Map;

public class IndexPageFragment2 extends BaseFragment implements IHtmlLisenter {
    @BindView(R.id.rb_group_index)
    RadioGroup roupIndex;
    @BindView(R.id.rb_bf)
    RadioButton btnBf;
    @BindView(R.id.rb_op)
    RadioButton btnOp;
    @BindView(R.id.rb_dx)
    RadioButton btnDx;
    @BindView(R.id.rb_kl)
    RadioButton btnKl;
    @BindView(R.id.rb_ya)
    RadioButton btnYa;
    @BindView(R.id.swipe_fresh)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Task ids passed to newTask and handed back to onTaskLoading and onTaskFinish, which tell the
     * four requests apart by them.
     */
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_3 = 3;
    private static final int FLAG_2_WIN_LOSS = 4;
    private static final int END_LOADING = 5;

    private IndexHtml html;

    /**
     * The first three beans call the same endpoint and differ only in the flag parameter set in
     * onTaskLoading; the win-loss bean uses its own endpoint with flag 2. Each bean is reused on
     * every refresh.
     */
    RequestBean flag_1_Bean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/oddsindex", Method.GET);
    RequestBean flag_2_Bean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/oddsindex", Method.GET);
    RequestBean flag_3_Bean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/oddsindex", Method.GET);
    RequestBean flag_2_winloss_Bean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/bifaindex", Method.GET);

    private Map<Integer, String> params = new HashMap<>();
    private String json = "{\"name\":\"sample\"}";
    /**
     * Latest successful response text for each task; an empty string means that result has not
     * arrived yet, which keeps rendering blocked.
     */
    private String flag_1_str = "", flag_2_str = "", flag_3_str = "", flag_2_wl_str = "";


    String jump_page = "0";

    @Override
    protected int setContentLayout() {
        return R.layout.layout_score_details_index_page2;
    }

    @Override
    protected void initData() {
        super.initData();

        // html is created here and dereferenced in initView, so initView relies on initData having
        // run first.
        html = new IndexHtml(getMyActivity(), mContentView);
        params.clear();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ButterKnife.bind(this, rootView);
        html.setHtmlLisenter(this);

        // Only "WinLost" starts on bf (index 4); anything else, including null or empty, starts on
        // op (index 0). The listener is attached later, so these setChecked calls render nothing,
        // and no data has loaded at this point anyway.
        if (!TextUtils.isEmpty(getCurrent()) && getCurrent().equals("WinLost")) {
            Log.i("tag1", "交易冷热");
            jump_page = "4";
            btnBf.setChecked(true);
            btnOp.setChecked(false);
            btnDx.setChecked(false);
            btnYa.setChecked(false);
            btnKl.setChecked(false);
        } else {
            Log.i("tag1", "非交易冷热");
            jump_page = "0";
            btnBf.setChecked(false);
            btnOp.setChecked(true);
            btnDx.setChecked(false);
            btnYa.setChecked(false);
            btnKl.setChecked(false);
        }


        // the page is rendered only once all four results have arrived
        newTask(FLAG_1);
        // The four tasks run independently and may finish in any order; onTaskFinish checks after
        // each one whether all four results are now present.
        newTask(FLAG_2);
        newTask(FLAG_3);
        newTask(FLAG_2_WIN_LOSS);

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh does not clear the stored strings. Once a first load has succeeded, the
                // page re-renders as each new result arrives, mixing new and older results until
                // all four are back. A failed request keeps its previous text.
                newTask(FLAG_1);
                newTask(FLAG_2);
                newTask(FLAG_3);
                newTask(FLAG_2_WIN_LOSS);
            }
        });


        roupIndex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A tab change only updates jump_page and, if all four results are present,
                // re-renders the stored data; no request is sent. Before the data arrives the
                // chosen index is just kept for the first render.
                if (i == R.id.rb_op) {
                    jump_page = "0";

                    if (!TextUtils.isEmpty(flag_2_wl_str) && !TextUtils.isEmpty(flag_2_str)
                            && !TextUtils.isEmpty(flag_1_str) && !TextUtils.isEmpty(flag_3_str)) {
                        html.appweb(flag_1_str, flag_2_str, flag_3_str, flag_2_wl_str, jump_page,getScoreBean().getMid());
                    }

                } else if (i == R.id.rb_ya) {
                    jump_page = "1";

                    if (!TextUtils.isEmpty(flag_2_wl_str) && !TextUtils.isEmpty(flag_2_str)
                            && !TextUtils.isEmpty(flag_1_str) && !TextUtils.isEmpty(flag_3_str)) {
                        html.appweb(flag_1_str, flag_2_str, flag_3_str, flag_2_wl_str, jump_page,getScoreBean().getMid());
                    }

                } else if (i == R.id.rb_dx) {
                    jump_page = "2";

                    if (!TextUtils.isEmpty(flag_2_wl_str) && !TextUtils.isEmpty(flag_2_str)
                            && !TextUtils.isEmpty(flag_1_str) && !TextUtils.isEmpty(flag_3_str)) {
                        html.appweb(flag_1_str, flag_2_str, flag_3_str, flag_2_wl_str, jump_page,getScoreBean().getMid());
                    }

                } else if (i == R.id.rb_kl) {
                    jump_page = "3";

                    if (!TextUtils.isEmpty(flag_2_wl_str) && !TextUtils.isEmpty(flag_2_str)
                            && !TextUtils.isEmpty(flag_1_str) && !TextUtils.isEmpty(flag_3_str)) {
                        html.appweb(flag_1_str, flag_2_str, flag_3_str, flag_2_wl_str, jump_page,getScoreBean().getMid());
                    }

                } else if (i == R.id.rb_bf) {
                    jump_page = "4";

                    if (!TextUtils.isEmpty(flag_2_wl_str) && !TextUtils.isEmpty(flag_2_str)
                            && !TextUtils.isEmpty(flag_1_str) && !TextUtils.isEmpty(flag_3_str)) {
                        html.appweb(flag_1_str, flag_2_str, flag_3_str, flag_2_wl_str, jump_page,getScoreBean().getMid());
                    }

                }
            }
        });

    }

    @Override
    public void onTaskFinish(int taskId, Object data) {
        // This runs once per finished task, so the refresh spinner stops at the first of the four
        // results rather than the last.
        mRefreshLayout.setRefreshing(false);

        ResultParse result = new ResultParse(data);
        // On failure the base handler runs and the message is toasted, and the stored string for
        // this task stays unchanged.
        if (!result.isSuccess()) {
            super.onTaskFinish(taskId, data);
            ToastUtils.toastShort(result.getMsg());
            return;
        }

        if (taskId == FLAG_1) {
            flag_1_str = data.toString();
        } else if (taskId == FLAG_2) {
            flag_2_str = data.toString();
        } else if (taskId == FLAG_3) {
            flag_3_str = data.toString();
        } else if (taskId == FLAG_2_WIN_LOSS) {
            flag_2_wl_str = data.toString();
        }

        // Example: on first load, if FLAG_3 and FLAG_1 finish first, two strings are still empty
        // and nothing renders. The fourth success triggers the render with the current jump_page.
        if (!TextUtils.isEmpty(flag_2_wl_str) && !TextUtils.isEmpty(flag_2_str)
                && !TextUtils.isEmpty(flag_1_str) && !TextUtils.isEmpty(flag_3_str)) {
            html.appweb(flag_1_str, flag_2_str, flag_3_str, flag_2_wl_str, jump_page,getScoreBean().getMid());
        }

    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == FLAG_1) {
            // Parameters are cleared before being set because the bean is reused, so each refresh
            // starts from the same three parameters.
            flag_1_Bean.clearPrams();
            flag_1_Bean.addParams("visit", "1");
            flag_1_Bean.addParams("flag", "1");
            flag_1_Bean.addParams("sid", getScoreBean().getMid());
            return request(flag_1_Bean);
        } else if (taskId == FLAG_2) {
            flag_2_Bean.clearPrams();
            flag_2_Bean.addParams("visit", "1");
            flag_2_Bean.addParams("flag", "2");
            flag_2_Bean.addParams("sid", getScoreBean().getMid());
            return request(flag_2_Bean);
        } else if (taskId == FLAG_3) {
            flag_3_Bean.clearPrams();
            flag_3_Bean.addParams("visit", "1");
            flag_3_Bean.addParams("flag", "3");
            flag_3_Bean.addParams("sid", getScoreBean().getMid());
            return request(flag_3_Bean);
        } else if (taskId == FLAG_2_WIN_LOSS) {
            flag_2_winloss_Bean.clearPrams();
            flag_2_winloss_Bean.addParams("visit", "1");
            flag_2_winloss_Bean.addParams("flag", "2");
            flag_2_winloss_Bean.addParams("sid", getScoreBean().getMid());
            return request(flag_2_winloss_Bean);
        }
        // Any other task id is left to the base class.
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onHtmlStart(String url) {

    }

    @Override
    public void onHtmlEnd(String url) {

    }

    @Override
    public void onHtmlChange(String url) {

    }
}
