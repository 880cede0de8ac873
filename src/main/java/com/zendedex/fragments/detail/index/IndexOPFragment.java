/*
 * Loads four odds responses for one match and renders them together through IndexHtml. initData
 * restores mid, creates the IndexHtml and starts four tasks. onTaskLoading sends three GETs to
 * oddsindex with flag 1, 2 and 3, and one GET to bifaindex with flag 2. onTaskFinish keeps each
 * accepted response as a string and posts a handler message. The handler renders only once all
 * four strings are non-empty, so the four strings and mid are the state these steps share.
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

public class IndexOPFragment extends BaseFragment {


    private IndexHtml html;

    /**
     * The four task type constants double as handler message codes: a finished task posts a
     * message whose what equals its own type.
     */
    private static final int FLAG_1 = 1;

    private static final int FLAG_2 = 2;

    private static final int FLAG_3 = 3;

    private static final int FLAG_2_WIN_LOSS = 4;

    private static final int END_LOADING = 5;

    /**
     * These beans are reused on every load, so onTaskLoading clears their parameters before adding
     * new ones.
     */
    RequestBean flag_1_Bean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/oddsindex", Method.GET);
    RequestBean flag_2_Bean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/oddsindex", Method.GET);
    RequestBean flag_3_Bean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/oddsindex", Method.GET);
    RequestBean flag_2_winloss_Bean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/bifaindex", Method.GET);

    private Map<Integer, String> params = new HashMap<>();
    private String Tran;
    private String json = "{\"name\":\"sampleuser\"}";
    /**
     * Each response string stays empty until its request succeeds; the handler reads empty as not
     * yet arrived.
     */
    private String flag_1_str = "";
    private String flag_2_str = "";
    private String flag_3_str = "";
    private String flag_2_wl_str = "";
    /**
     * Fifth argument to appweb; "0" on this page, "1" in IndexYAFragment.
     */
    String jump_page = "0";
    private boolean isIndex = true;
    private String currentIndex = "";


    /**
     * Match id, sent as sid in every request and passed last to appweb.
     */
    private String mid = "";

    /**
     * The system recreates the fragment with this constructor; initData then takes mid back from
     * the arguments. Without arguments mid stays "", so every request sends an empty sid.
     */
    public IndexOPFragment() {
    }



    /**
     * The field is set here, but initData overwrites it from the arguments, so the bundle value is
     * the one the requests use.
     */
    public IndexOPFragment(String mid) {
        this.mid = mid;
        Bundle bundle = new Bundle();
        bundle.putString("mid", mid);
        setArguments(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        // Bundle.getString returns null for a missing key, so arguments without "mid" set mid to
        // null instead of leaving "".
        if (getArguments() != null) mid = getArguments().getString("mid");
        html = new IndexHtml(getMyActivity(),mContentView);
        params.clear();
        // While all four strings are empty this message returns without rendering; strings kept
        // from an earlier load of this instance would render at once.
        mHandler.sendEmptyMessage(FLAG_1);
        // The task types started here match the cases in onTaskLoading and onTaskFinish.
        newTask(FLAG_1);
        newTask(FLAG_2);
        newTask(FLAG_3);
        newTask(FLAG_2_WIN_LOSS);
    }



    private void removeAll() {
        mHandler.removeMessages(FLAG_1);
        mHandler.removeMessages(FLAG_2);
        mHandler.removeMessages(FLAG_3);
        mHandler.removeMessages(FLAG_2_WIN_LOSS);
    }

    /**
     * The handler checks all four strings whatever the code, so one pending message is enough.
     * Example: if FLAG_2 and FLAG_3 finish before the handler runs, FLAG_3's call removes FLAG_2's
     * message and one check follows.
     */
    private void sendMessageWithTag(int tag) {
        removeAll();
        mHandler.sendEmptyMessage(tag);
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
    }

    /**
     * A response that ResultParse rejects is toasted and not stored, so its string stays empty and
     * this load never renders. Both paths call super.onTaskFinish once.
     */
    @Override
    public void onTaskFinish(int taskType, Object data) {

        //校验服务器返回的数据
        ResultParse check = new ResultParse(data);

        if (!check.isSuccess()) {
            super.onTaskFinish(taskType, data);

            ToastUtils.toastShort(check.getMsg());
            return;
        }
        switch (taskType) {
            case FLAG_1: {

                flag_1_str = data.toString();
                sendMessageWithTag(taskType);
            }
            break;

            case FLAG_2: {

                flag_2_str = data.toString();
                sendMessageWithTag(taskType);

            }
            break;

            case FLAG_3: {

                flag_3_str = data.toString();
                sendMessageWithTag(taskType);

            }
            break;

            case FLAG_2_WIN_LOSS: {

                flag_2_wl_str = data.toString();
                sendMessageWithTag(taskType);

            }
            break;

        }

        super.onTaskFinish(taskType, data);
    }

    @Override
    public Object onTaskLoading(int taskType) {
        switch (taskType) {
            case FLAG_1:

                flag_1_Bean.clearPrams();

                flag_1_Bean.addParams("visit","1");
                flag_1_Bean.addParams("flag","1");
                flag_1_Bean.addParams("sid",mid);

                return request(flag_1_Bean);

            case FLAG_2:

                flag_2_Bean.clearPrams();

                flag_2_Bean.addParams("visit","1");
                flag_2_Bean.addParams("flag","2");
                flag_2_Bean.addParams("sid",mid);

                return request(flag_2_Bean);

            case FLAG_3:

                flag_3_Bean.clearPrams();

                flag_3_Bean.addParams("visit","1");
                flag_3_Bean.addParams("flag","3");
                flag_3_Bean.addParams("sid",mid);

                return request(flag_3_Bean);

            case FLAG_2_WIN_LOSS:

                flag_2_winloss_Bean.clearPrams();

                flag_2_winloss_Bean.addParams("visit","1");
                // The bifaindex request also sends flag=2; its response is told apart by task
                // type, not by this parameter.
                flag_2_winloss_Bean.addParams("flag","2");
                flag_2_winloss_Bean.addParams("sid",mid);

                return request(flag_2_winloss_Bean);

        }
        return super.onTaskLoading(taskType);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.detail_analyst_page;
    }


    /**
     * All four codes run the same check, so whichever response arrives last triggers the render
     * and earlier messages return without effect.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAG_1:
                case FLAG_2:
                case FLAG_3:
                case FLAG_2_WIN_LOSS:

                    // render only once all four responses have arrived
                    if (TextUtils.isEmpty(flag_2_wl_str) ||
                            TextUtils.isEmpty(flag_2_str) ||
                            TextUtils.isEmpty(flag_1_str)||
                            TextUtils.isEmpty(flag_3_str)) {
                        return;
                    }
                    // Arguments: the flag 1, 2 and 3 responses, the bifaindex response, then
                    // jump_page and mid.
                    html.appweb(flag_1_str,flag_2_str,flag_3_str,flag_2_wl_str,jump_page,mid);
                    break;
            }
        }
    };
}
