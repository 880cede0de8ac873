/*
 * Screen for publishing a match recommendation: it reads a GQGuessMatchBean from the launching
 * intent, derives a play type (3, 1 or 0) from its play code, and shows the match header, an odds
 * list for that play and a three-choice multiple grid. Picking an odds row writes that row's
 * values back into the bean through onCheckDataChange, so the bean always holds the current pick.
 * The editor's picture button checks storage permission and opens a chooser. The first chosen file
 * is compressed and uploaded on a worker thread, and mHandler then inserts the returned image into
 * the rich editor. The confirm button validates the chosen odds, disables itself and runs task
 * 274; onTaskLoading turns the editor HTML into request parameters, and onTaskFinish either
 * re-enables the button or closes the screen with RESULT_OK.
 */
package com.zendedex.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQGuessMultipleAdapter;
import com.zendedex.adapter.GQOddsAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQImageBean;
import com.zendedex.beans.LeagueBean;
import com.zendedex.beans.OddsBean;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ui.GQRichEditor;
import com.zendedex.utils.CompressImage;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.zendedex.widget.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/***************
 *  发布文章
 */

public class GQArticleAddActivity extends BaseActivity implements View.OnLayoutChangeListener, View.OnClickListener, GQOddsAdapter.OnDataChangeListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.scrollview)
    ScrollView mScrollView;


    @BindView(R.id.tv_league)
    TextView tvLeague;
    @BindView(R.id.tv_home_team)
    TextView tvHomeTeam;
    @BindView(R.id.iv_home_icon)
    ImageView ivHomeIcon;
    @BindView(R.id.tv_guest_team)
    TextView tvGuestTeam;
    @BindView(R.id.iv_guest_icon)
    ImageView ivGuestIcon;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_handicap)
    TextView tvHandicap;
    @BindView(R.id.recycler_odds)
    RecyclerView recyclerOdds;
    @BindView(R.id.recycler_multiple)
    RecyclerView mRecyclerMultiple;

    @BindView(R.id.editor)
    GQRichEditor mEditor;
    @BindView(R.id.rl_root)
    View vRoot;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_tag)
    View vTag;

    @BindView(R.id.action_img)
    ImageView ivAction;

    /**
     * Taken from the intent in initData and changed in place as odds rows are picked, so the
     * publish request reads the latest choice.
     */
    private GQGuessMatchBean mBean;
    /**
     * Odds rows for the current play only, handed to mOddsAdapter in initData.
     */
    private List<OddsBean> mOddsBeen = new ArrayList<>();

    private GQOddsAdapter mOddsAdapter;
    private GQGuessMultipleAdapter mMultipleAdapter;
    /**
     * Multiple options; the id of the selected entry (1, 2 or 4) is the value sent as the multiple
     * parameter.
     */
    private List<LeagueBean> mMultipleBeen = new ArrayList<>();

    /***
     * 0：大小；1：让球；3：胜平负
     */
    private int type; //竞猜类型

    @Override
    protected void initView() {

        // Auto-measure lets the list size itself to its rows inside the ScrollView.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setAutoMeasureEnabled(true);
        recyclerOdds.setLayoutManager(manager);

        // Four columns, matching the span count 4 given to SpaceItemDecoration below.
        GridLayoutManager manager1 = new GridLayoutManager(context, 4);
        manager1.setAutoMeasureEnabled(true);
        mRecyclerMultiple.setLayoutManager(manager1);
        mRecyclerMultiple.setAdapter(mMultipleAdapter);
        mRecyclerMultiple.addItemDecoration(new SpaceItemDecoration(30, 4));
        mRecyclerMultiple.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.HORIZONTAL,R.drawable.drawer_divider_guess_hzl1));

        mEditor.setEditorFontSize(14);
        mEditor.setPlaceholder("请发布有独到观点、基本面和盘赔都有解读的分析内容,才会显示到推荐大厅哦");
        mEditor.removeFormat();
    }

    @Override
    protected void initData() {

        // The intent must carry this extra; without it mBean is null and the next line throws.
        mBean = (GQGuessMatchBean) getIntent().getSerializableExtra("GQGuessMatchBean");

        // Example: play "RQ" gives type 1; any play other than "SPF" or "RQ" gives 0.
        type = mBean.getPlay().equals("SPF") ? 3 : mBean.getPlay().equals("RQ") ? 1 : 0;

        mOddsBeen.addAll(type == 3 ? mBean.getSpf() : type == 1 ? mBean.getRq() : mBean.getDx());
        mOddsAdapter = new GQOddsAdapter(context, mOddsBeen, type);
        // The stored choice must be an integer string, since Integer.parseInt throws
        // NumberFormatException otherwise.
        mOddsAdapter.setCurrentIndex(Integer.parseInt(mBean.getChoice()));

        String str = type == 3 ? mBean.getSpfcompany() : type == 1 ? mBean.getRqcompany() : mBean.getDxcompany();

        // The first row whose company equals the company saved for this play becomes current; with
        // no match setCurrentPos is never called and the adapter keeps its own default.
        for (int i = 0, size = mOddsBeen.size(); i < size; i++) {
            if (mOddsBeen.get(i).getCompany().equals(str)) {
                mOddsAdapter.setCurrentPos(i);
                break;
            }
        }
        mOddsAdapter.setDataChangeListener(this);

        // List order matters because the adapter's selected index picks the entry, so index 1
        // sends multiple=2.
        mMultipleBeen.add(new LeagueBean(1, "均注"));
        mMultipleBeen.add(new LeagueBean(2, "2倍"));
        mMultipleBeen.add(new LeagueBean(4, "4倍"));
        mMultipleAdapter = new GQGuessMultipleAdapter(context, mMultipleBeen);
    }

    @Override
    protected void initListener() {

        vRoot.addOnLayoutChangeListener(this);

        btnSure.setOnClickListener(this);

        ivAction.setOnClickListener(this);
    }

    @Override
    protected void bindDataToView() {
        setTitle("发布推荐");
        // matchtime is epoch milliseconds held as a string; the hour text and the date-plus-sort
        // text both come from this one Date.
        Date date = new Date(Long.parseLong(mBean.getMatchtime()));
        tvHour.setText(Utils.dateHmFormat.format(date));
        String str = Utils.dateyMd2Format.format(date) + " " + mBean.getSort();
        tvDate.setText(str);

        tvLeague.setText(mBean.getLeague());
        tvHomeTeam.setText(mBean.getHometeam());
        tvGuestTeam.setText(mBean.getGuestteam());
        // The team id fills the %s in the icon URL.
        ImageLoadDisplay.displayHead(ivHomeIcon, String.format("http://www.scoreapp.example/static/img/team/mobile/team_%s.png", mBean.getHometeamid()));
        ImageLoadDisplay.displayHead(ivGuestIcon, String.format("http://www.scoreapp.example/static/img/team/mobile/team_%s.png", mBean.getGuestteamid()));

        tvHandicap.setText(type == 3 ? "欧赔" : type == 1 ? "亚盘" : "大小球");
        // The odds adapter is attached only here, after initData has set its current index and
        // position.
        recyclerOdds.setAdapter(mOddsAdapter);


    }

    /**
     * Called by mOddsAdapter when a row is picked: pos becomes the choice index, and the row's up
     * odds, goal and down odds go into the three fields of the current play, e.g. type 1 writes
     * Rq1, Rq2 and Rq3.
     */
    @Override
    public void onCheckDataChange(OddsBean oddsBean, int pos) {

        mBean.setChoice(String.valueOf(pos));
        switch (type) {
            case 3:
                mBean.setSpf1(String.valueOf(oddsBean.getUpodds()));
                mBean.setSpf2(oddsBean.getGoal());
                mBean.setSpf3(String.valueOf(oddsBean.getDownodds()));
                break;
            case 1:
                mBean.setRq1(String.valueOf(oddsBean.getUpodds()));
                mBean.setRq2(oddsBean.getGoal());
                mBean.setRq3(String.valueOf(oddsBean.getDownodds()));
                break;
            case 0:
                mBean.setDx1(String.valueOf(oddsBean.getUpodds()));
                mBean.setDx2(oddsBean.getGoal());
                mBean.setDx3(String.valueOf(oddsBean.getDownodds()));
                break;
        }
    }

    @Override
    protected void onStop() {
        // The soft keyboard is hidden before the screen stops.
        Utils.isShowSoftInput(this, false);
        super.onStop();
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms are skipped, so the first layout pass changes nothing. Example: bottom
        // going from 1800 to 1100 (a drop of 700) hides btnSure and shows vTag, and rising by 700
        // again reverses it; a change of 500 or less leaves both views as they are.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > 500) {

            btnSure.setVisibility(View.GONE);
            vTag.setVisibility(View.VISIBLE);

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > 500) {

            vTag.setVisibility(View.GONE);
            btnSure.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sure:
                String errorMsg = checkInput();

                // checkInput returns null when input is acceptable, which isEmpty counts as empty;
                // the button stays disabled while task 274 runs, so a second tap can't publish
                // twice, and onTaskFinish re-enables it on failure.
                if (TextUtils.isEmpty(errorMsg)) {
                    btnSure.setEnabled(false);
                    newTask(274);
                }else {
                    ToastUtils.toastLong(errorMsg);
                }
                break;

            // These ids only hide the soft keyboard.
            case R.id.rl_team:
            case R.id.ll_info:
            case R.id.ll_info_hint:
            case R.id.tv_content_hint:
            case R.id.rl_root:
                Utils.isShowSoftInput(this, false);
                break;

            case R.id.action_img:
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
                // Without storage permission the request is sent under code 8257 and no chooser
                // opens yet.
                if (!EasyPermissions.hasPermissions(context, perms)) {
                    EasyPermissions.requestPermissions(this, "获取系统相册访问权限", 8257, perms);
                } else {
                    String str = mEditor.getHtml();
                    // Counting "<img" in the editor HTML caps images at six: with six already
                    // present the chooser is not opened.
                    if (!TextUtils.isEmpty(str) && Utils.getWordCount(str, "<img") >= 6) {
                        ToastUtils.toastShort("图片最多添加6张");
                        return;
                    }
                    // Chosen paths come back in onActivityResult under request code 516.
                    IntentUtils.choosePicture(this, 516);
                }
                break;

        }
    }

    /**
     * Returns an error text when the chosen odds string is a decimal below 1.6, else null; e.g.
     * "1.55" fails, "1.6" passes, and an empty or non-decimal string passes.
     */
    private String checkInput() {

        String choice = mBean.getChoiceStr();

        if (!TextUtils.isEmpty(choice) && StringUtils.isDecimal(choice) && Double.parseDouble(choice) < 1.6) {
            return "选择赔率不能低于1.6哦";
        }

        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Same permission check and six-image limit as the picture button, run again when
                // a result arrives under code 8257.
                case 8257:
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    if (!EasyPermissions.hasPermissions(context, perms)) {
                        ToastUtils.toastShort("请到系统设置中添加相册访问权限");
                    } else {
                        String str = mEditor.getHtml();
                        if (!TextUtils.isEmpty(str) && Utils.getWordCount(str, "<img") >= 6) {
                            ToastUtils.toastShort("图片最多添加6张");
                            return;
                        }
                        IntentUtils.choosePicture(this, 516);
                    }
                    break;
                case 516:

                    // Only the first selected path is used; showLoading here is matched by
                    // endLoading in mHandler for every upload outcome.
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("select_result");
                    if (!ListUtils.isEmpty(resultPaths)) {
                        showLoading();
                        String newPath = new CompressImage().compressImage(resultPaths.get(0), this);
                        file = new File(newPath);
                        uploadFile();
                    }
                    break;
            }
        }
    }

    /**
     * Written on the main thread in onActivityResult before uploadFile starts the worker thread
     * that reads it.
     */
    File file = null;

    private void uploadFile() {
        // The upload is network work, so it runs on a new thread and reaches the UI only through
        // mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A missing file still sends MSG_UPLOAD, with no object, so the loading indicator
                // is closed.
                if (file == null || !file.exists()) {
                    mHandler.sendEmptyMessage(MSG_UPLOAD);
                    return;
                }
                String result = OkHttpUtil.getInstance(context).uploadFile("https://mobile.scoreapp.example/interface/v3.6/recommend/upload", file, 3);
                List<GQImageBean> imageBeanList = new ResultParse(result).parseGQImageBeen();
                GQImageBean imageBean = null;
                if (!ListUtils.isEmpty(imageBeanList)) {
                    // The newest image goes to index 0, and mHandler inserts the one sent with the message.
                    imageBean = imageBeanList.get(0);
                    mImageBeen.add(0, imageBean);
                }

                // imageBean stays null when the response parses to no images, and the handler then
                // inserts nothing; the message is delivered 200 ms later.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_UPLOAD, imageBean), 200);
            }
        }).start();
    }

    /**
     * Uploaded images, newest first; at publish time their URLs are removed from the plain-text
     * content.
     */
    private List<GQImageBean> mImageBeen = new ArrayList<>();

    /**
     * Negative, so it passes the what < 0 check in dispatchMessage.
     */
    private final static int MSG_UPLOAD = -0x01;
    /**
     * Close button placed after each inserted image; onTaskLoading removes this exact string
     * before sending, so the inserted and removed text must stay identical.
     */
    private final static String closeHtml = "<span onclick=\"this.parentNode.remove();\" style=\"position:absolute;top:0px;background:#999;color:#fff;width:20px;height:20px;text-align:center;right:0px;font-size:20px;line-height:20px;\">×</span>";

    /**
     * Created on the main thread, so it runs there and can touch the editor and scroll view; after
     * each upload it ends loading and scrolls to the bottom.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what < 0) {
                switch (msg.what) {
                    case MSG_UPLOAD:
                        // the upload may have returned no image
                        if (msg.obj instanceof GQImageBean) {
                            mEditor.insertHtml(getImageHtml(((GQImageBean) msg.obj).getImage()));
                            mEditor.focusEditor();
                        }
                        endLoading();
                        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        break;
                }
            }
        }
    };

    /**
     * The relative div lets closeHtml's absolute position sit at the image's top right, and the
     * surrounding <br> tags are what the replacements in onTaskLoading expect.
     */
    private String getImageHtml(String url) {
        return "<br>" +
                "<div style=\"position:relative; margin-top:20px;\">" +
                "<img width=\"100%\" src=\"" + url + "\">" +
                closeHtml +
                "</div>" +
                "<br>";
    }

    /**
     * One request object reused for every publish attempt; task 274 calls clearPrams on it before
     * adding parameters.
     */
    private RequestBean addBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/pc/recommend/publish", Method.POST);

    @Override
    public void onTaskStart(int taskCode) {
        super.onTaskStart(taskCode);
        showLoading();
    }

    @Override
    public Object onTaskLoading(int taskCode) {
        switch (taskCode) {
            case 274:
                addBean.clearPrams();
                addBean.addParams("matchId", mBean.getSid());
                addBean.addParams("choice", mBean.getChoice());
                // Both the parameter name and its value come from the bean, so they follow the
                // current play.
                addBean.addParams(mBean.getPlaySingle(), mBean.getChoiceSingleStr());
                // The selected index picks one of the three entries; example: index 2 sends
                // multiple=4.
                addBean.addParams("multiple", String.valueOf(mMultipleBeen.get(mMultipleAdapter.getSelectIndex()).getLeagueId()));
                addBean.addParams("ignore", "1");

                String result = mEditor.getHtml();
                if (!TextUtils.isEmpty(result)) {

                    // contentInfo gets the editor HTML without close buttons, and content gets the
                    // same HTML reduced to text.
                    result = result.replace(closeHtml, "");

                    addBean.addParams("contentInfo", result);

                    // Each uploaded URL found in the HTML is removed, leaving src="" so the
                    // empty-img pattern below matches.
                    if (!ListUtils.isEmpty(mImageBeen)) {

                        Collections.reverse(mImageBeen);

                        String info = result;
                        for (GQImageBean imageBean : mImageBeen) {
                            if (info.indexOf(imageBean.getImage()) != -1) {
                                result = result.replace(imageBean.getImage(), "");
                            }
                        }
                    }

                    // strip the editor markup down to plain text
                    result = result.replace("<br><div style=\"position:relative; margin-top:20px;\">", "");
                    // Traced on one image block built by getImageHtml: once closeHtml and the URL
                    // are gone, the line above drops the leading <br> and div, this line the empty
                    // img, and the </div><br> step the rest, so the image leaves no text;
                    // "a<br>b&nbsp;c" becomes "a", newline, "b c".
                    result = result.replace("<img width=\"100%\" src=\"\">", "");
                    result = result.replace("<div>", "");
                    result = result.replace("</div><br>", "");
                    result = result.replace("</div>", "");
                    result = result.replace("&nbsp;", " ");
                    result = result.replace("<br>", "\n");
                    addBean.addParams("content", result);

                } else {
                    // An empty editor still sends both content parameters, as empty strings.
                    addBean.addParams("contentInfo", "");
                    addBean.addParams("content", "");
                }

                return request(addBean);
        }
        return super.onTaskLoading(taskCode);
    }

    @Override
    public void onTaskFinish(int taskCode, Object object) {
        super.onTaskFinish(taskCode, object);
        ResultParse result = new ResultParse(object);
        // A failure re-enables the confirm button disabled in onClick and shows the server
        // message.
        if (!result.isSuccess()) {
            btnSure.setEnabled(true);
            ToastUtils.toastShort(result.getMsg());
            return;
        }
        switch (taskCode) {
            case 274:
                ToastUtils.toastShort("发布成功,请去大厅或个人中心查看");
                // RESULT_OK tells the calling screen that a recommendation was published.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }


    @Override
    public int getLayoutContent() {
        return R.layout.activity_article_add;
    }

    /**
     * A grant re-enables the picture button that a denial disables.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ivAction.setClickable(true);
        ivAction.setEnabled(true);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.toastShort("无相册访问权限,无法添加照片到内容");
        ivAction.setClickable(false);
        ivAction.setEnabled(false);
    }
}
