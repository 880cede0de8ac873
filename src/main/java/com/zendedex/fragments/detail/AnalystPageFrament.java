/*
 * Shows the match-analysis page, which the league-index view reuses. initData creates the
 * AnalyzeHtml renderer and starts two tasks; onTaskLoading sends a GET request for each, keyed by
 * the match id from getScoreBean. onTaskFinish stores each successful response as a raw string and
 * posts message 0 to mHandler. mHandler formats the team names given through setTeamNames into
 * JSON and passes them, with both stored strings, to the renderer. When rendering ends, the
 * renderer calls onHtmlEnd, which hides the empty-state image.
 */
package com.zendedex.fragments.detail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.AnalyzeHtml;
import com.zendedex.view.IHtmlLisenter;

import java.util.HashMap;
import java.util.Map;

/*
* 类说明：析球界面 和 联赛指数 共用一个界面
*
* */
public class AnalystPageFrament extends BaseFragment implements IHtmlLisenter {

    AnalyzeHtml html;

    RequestBean flag_0_Bean = new RequestBean("https://api.example/interface/v3.6/basic", Method.GET);  // 析球页面的h5

    RequestBean flag_1_Bean = new RequestBean("http://api.example:8892/qtapi/zjtz", Method.GET);              // 析球页面字符串

    RequestBean flag_2_Bean = new RequestBean("https://api.example/interface/v3.6/basic", Method.GET);  // 联赛指数页面的h5

    RequestBean flag_3_Bean = new RequestBean("https://api.example/interface/v3.6/match", Method.GET);  // 文字直播底部局部加载的新闻页面的h5 和顶部选项卡

    RequestBean flag_5_Bean = new RequestBean("https://api.example/interface/v3.6/basic", Method.GET);  // 赔率页面的h5

    private Map<Integer,String> params = new HashMap<>();

    private final static int FLAG_0 = 0x00; // 析球页面的h5请求

    private final static int FLAG_2 = 0x02; // 联赛指数页面的h5请求

    private final static int FLAG_3 = 0x03; // 文字直播底部局部加载的新闻页面的h5 和顶部选项卡

    private final static int FLAG_5 = 0x05; // 赔率页面的h5请求

    private String json = "{\"name\":\"jdoe\"}";

    private String json_input = "{\"type\":\"%s\"}";

    /**
     * Filled in order home, guest, home id, guest id, with no escaping; "A","B","1","2" gives
     * {"home":"A","guest":"B","hometeamid":"1","guestteamid":"2"}.
     */
    private String json_names = "{\"home\":\"%s\",\"guest\":\"%s\",\"hometeamid\":\"%s\",\"guestteamid\":\"%s\"}";

    private String flag_5_str = "";

    private String flag_2_str = "";

    private String flag_3_str = "";

    private String flag_0_str = "";

    private String flag_1_str = "";

    private String homeTeam = "";

    private String guestTeam = "";

    private String homeId = "";

    private String guestId = "";

    @BindView(R.id.iv_empty_bg)
    ImageView ivEmptyBg;

    private boolean isFlag = true;

    @Override
    protected int setContentLayout() {
        return R.layout.detail_analyst_page;
    }

    @Override
    protected void initView(View mContentView) {
        super.initView(mContentView);
        ButterKnife.bind(this, mContentView);
        // The placeholder stays visible until onHtmlEnd hides it.
        ivEmptyBg.setVisibility(View.VISIBLE);
        // Dereferences html, which is only assigned in initData.
        html.setHtmlLisenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        super.initData();
        html = new AnalyzeHtml(getMyActivity(), mContentView);
        newTask(FLAG_0);
        newTask(FLAG_2);
    }

    @Override
    public void onTaskFinish(int taskId, Object data) {
        // On failure the message is toasted and no render is posted, so the placeholder image
        // stays.
        ResultParse parse = new ResultParse(data);
        if(!parse.isSuccess()){
            ToastUtils.toastShort(parse.getMsg());
            return ;
        }

        if(taskId == FLAG_0){//析球页面的h5请求
            flag_0_str = data.toString();
            // Each finished task triggers its own render, so the page can render twice; on the
            // first pass the other string may still be "".
            mHandler.sendEmptyMessage(0);
        }

        // The FLAG_2 result is kept in flag_1_str, which becomes the third argument of
        // updateHtmlWithData.
        if(taskId == FLAG_2){
            flag_1_str = data.toString();
            mHandler.sendEmptyMessage(0);
        }

    }

    @Override
    public Object onTaskLoading(int taskId) {
        LogUtil.log(this,"mid="+getScoreBean().getMid());
        if(taskId == FLAG_0 ){//析球页面的h5请求
            // The bean is a reused field, so its params are reset before each load.
            flag_0_Bean.clearPrams();
            flag_0_Bean.addParams("visit",1+"");
            flag_0_Bean.addParams("flag",0+"");
            flag_0_Bean.addParams("sid",getScoreBean().getMid());
            return request(flag_0_Bean);
        }else if(taskId == FLAG_2){
            flag_1_Bean.clearPrams();
            flag_1_Bean.addParams("matchid", getScoreBean().getMid());
            return request(flag_1_Bean);
        }

        // Any other task id falls back to the base class.
        return super.onTaskLoading(taskId);
    }

    public void setTeamNames(String homeTeam, String guestTeam, String homeId, String guestId) {
        this.homeTeam = homeTeam;
        this.guestTeam = guestTeam;
        this.homeId = homeId;
        this.guestId = guestId;
    }

    @Override
    public void onHtmlStart(String htmlJson) {//开始解析

    }

    @Override
    public void onHtmlEnd(String htmlJson) {//结束解析
        isFlag = false;
        // If setVisibility throws here, for example when called off the UI thread, the same change
        // is posted to the main looper instead.
        try {
            ivEmptyBg.setVisibility(View.GONE);
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ivEmptyBg.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onHtmlChange(String htmlJson) {//解析过程中不断会调

    }

    private String currentIndex = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            currentIndex = "AnalystPageFrament";
        } else {
            currentIndex = "";
        }
    }


    /**
     * Bound to the looper of the thread that constructs the fragment; only message 0 is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Team names are read at render time, so setTeamNames must run before a task
                // finishes for them to appear.
                String names = String.format(json_names, homeTeam, guestTeam, homeId, guestId);
                LogUtil.log(AnalystPageFrament.this,"hander="+names+" homeTeam="+homeTeam+" guestTeam="+guestTeam);
                html.updateHtmlWithData(flag_0_str, names,flag_1_str);
            }
        }
    };

}
