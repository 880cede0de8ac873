/*
 * Loads four odds data sets for one match id and passes them together to an IndexHtml page with
 * jump_page "2". initData reads mid and starts the four tasks, and onTaskLoading gives each
 * request its visit, flag and sid parameters. onTaskFinish stores each successful result under its
 * flag, then queues a handler message. The handler renders only once all four strings are
 * non-empty, so the order in which responses arrive does not matter.
 */
package com.zendedex.fragments.detail.index;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.IndexHtml;

import java.util.HashMap;
import java.util.Map;

public class IndexDXFragment extends BaseFragment {

    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_3 = 3;
    private static final int FLAG_2_WIN_LOSS = 4;
    private static final int END_LOADING = 5;


    /**
     * These three beans share one endpoint and differ only in the flag parameter they send.
     */
    RequestBean flag_1_Bean = new RequestBean("https://mobile.scores.example/interface/v3.6/oddsindex", Method.GET);
    RequestBean flag_2_Bean = new RequestBean("https://mobile.scores.example/interface/v3.6/oddsindex", Method.GET);
    RequestBean flag_3_Bean = new RequestBean("https://mobile.scores.example/interface/v3.6/oddsindex", Method.GET);
    /**
     * The win/loss request uses a second endpoint but still sends flag "2".
     */
    RequestBean flag_2_winloss_Bean = new RequestBean("https://mobile.scores.example/interface/v3.6/bifaindex", Method.GET);

    private Map<Integer, String> params = new HashMap<>();
    private String json = "{\"name\":\"jdoe\"}";
    /**
     * Each string stays empty until its request succeeds; the handler treats empty as not yet
     * loaded.
     */
    private String flag_1_str = "";
    private String flag_2_str = "";
    private String flag_3_str = "";
    private String flag_2_wl_str = "";

    private IndexHtml html;
    String jump_page = "2";
    private boolean isIndex = true;
    private String currentIndex = "";
    private String mid = "";
    private String Tran;

    public IndexDXFragment() {
    }

    public IndexDXFragment(String mid) {
        this.mid = mid;
        Bundle bundle = new Bundle();
        bundle.putString("mid", mid);
        setArguments(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        // The argument overrides the constructor value, so mid survives re-creation through the
        // no-arg constructor.
        if (getArguments() != null) mid = getArguments().getString("mid");
        // html must exist before any handler message can reach appweb.
        html = new IndexHtml(getMyActivity(), mContentView);
        params.clear();
        // This renders at once only if all four strings are already filled; on a first load they
        // are still empty, so nothing is shown.
        mHandler.sendEmptyMessage(FLAG_1);
        newTask(FLAG_1);
        newTask(FLAG_2);
        newTask(FLAG_3);
        newTask(FLAG_2_WIN_LOSS);
    }

    /**
     * The no-arg Handler binds to the looper of the thread that creates the fragment, so
     * handleMessage runs there. All four flags lead to the same completeness check.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int index = msg.what;
            if (index == FLAG_1 || index == FLAG_2 || index == FLAG_3 || index == FLAG_2_WIN_LOSS) {
                // render only once all four responses are present
                if (!TextUtils.isEmpty(flag_2_wl_str) && !TextUtils.isEmpty(flag_2_str) && !TextUtils.isEmpty(flag_1_str) && !TextUtils.isEmpty(flag_3_str)) {
                    html.appweb(flag_1_str, flag_2_str, flag_3_str, flag_2_wl_str, jump_page, mid);
                }
            }
        }
    };

    private void removeAll() {
        mHandler.removeMessages(FLAG_1);
        mHandler.removeMessages(FLAG_2);
        mHandler.removeMessages(FLAG_3);
        mHandler.removeMessages(FLAG_2_WIN_LOSS);
    }


    private void sendMessageWithTag(int tag) {
        // Pending messages are dropped first, so responses that arrive close together lead to one
        // render check instead of several.
        removeAll();
        mHandler.sendEmptyMessage(tag);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onTaskFinish(int flag, Object result) {
        ResultParse resultParse = new ResultParse(result);
        // On failure the parsed message is shown as a toast and this flag's cached string keeps
        // its old value, so no render is triggered.
        if (!resultParse.isSuccess()) {
            super.onTaskFinish(flag, result);
            ToastUtils.toastShort(resultParse.getMsg());
            return;
        }
        switch (flag) {
            case FLAG_1:
                flag_1_str = result.toString();
                sendMessageWithTag(flag);
                break;
            case FLAG_2:
                flag_2_str = result.toString();
                sendMessageWithTag(flag);
                break;
            case FLAG_3:
                flag_3_str = result.toString();
                sendMessageWithTag(flag);
                break;
            case FLAG_2_WIN_LOSS:
                flag_2_wl_str = result.toString();
                sendMessageWithTag(flag);
                break;
        }
        // The base class sees successful results too, after the cache and the message have been
        // updated.
        super.onTaskFinish(flag, result);
    }

    @Override
    public Object onTaskLoading(int flag) {
        switch (flag) {
            case FLAG_1:
                // The same bean is reused on every load, so its old parameters are cleared before
                // visit, flag and sid (the match id) are added again.
                flag_1_Bean.clearPrams();
                flag_1_Bean.addParams("visit", "1");
                flag_1_Bean.addParams("flag", "1");
                flag_1_Bean.addParams("sid", mid);
                return request(flag_1_Bean);
            case FLAG_2:
                flag_2_Bean.clearPrams();
                flag_2_Bean.addParams("visit", "1");
                flag_2_Bean.addParams("flag", "2");
                flag_2_Bean.addParams("sid", mid);
                return request(flag_2_Bean);
            case FLAG_3:
                flag_3_Bean.clearPrams();
                flag_3_Bean.addParams("visit", "1");
                flag_3_Bean.addParams("flag", "3");
                flag_3_Bean.addParams("sid", mid);
                return request(flag_3_Bean);
            case FLAG_2_WIN_LOSS:
                flag_2_winloss_Bean.clearPrams();
                flag_2_winloss_Bean.addParams("visit", "1");
                flag_2_winloss_Bean.addParams("flag", "2");
                flag_2_winloss_Bean.addParams("sid", mid);
                return request(flag_2_winloss_Bean);
        }
        return super.onTaskLoading(flag);
    }


    @Override
    protected int setContentLayout() {
        return R.layout.detail_analyst_page;
    }
}
