/*
 * Runs a screen for publishing a paid match tip: it loads odds and price tiers for one match, lets
 * the user pick a market (1X2, handicap or goals) and one row of odds, a stake multiple and a
 * price, then posts a title and a rich-text body. Task 256 fills mBean from the server, and the
 * radio group and odds adapter write the user's pick back into mBean. Task 274 reads that pick
 * together with the editor content to build the publish request. The title and HTML body are kept
 * as a per-match draft in local storage, keyed by sId, and onPause saves or clears that draft
 * depending on isPost. Images are compressed, uploaded on a worker thread and inserted into the
 * editor through mHandler.
 */
package com.zendedex.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zendedex.R;
import com.zendedex.adapter.GQGuessMultipleAdapter;
import com.zendedex.adapter.GQOddsAdapter;
import com.zendedex.adapter.GQSelectAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQImageBean;
import com.zendedex.beans.LeagueBean;
import com.zendedex.beans.OddsBean;
import com.zendedex.beans.RecommendPriceBean;
import com.zendedex.beans.SendRecommendBean;
import com.zendedex.beans.UserBean;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.utils.CommonDialogTip;
import com.zendedex.utils.CompressImage;
import com.zendedex.utils.DensityUtil;
import com.zendedex.utils.DialogUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.zendedex.view.CommonDialog;
import com.zendedex.view.CommonDialogAdd;
import com.umeng.analytics.MobclickAgent;

import io.github.yedaxia.richeditor.IImageLoader;
import io.github.yedaxia.richeditor.RichTextEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own listener for clicks, odds-row picks from GQOddsAdapter, storage-permission
 * results and root layout changes, which are used to detect the soft keyboard.
 */
public class GQArticleAdd3Activity2 extends BaseActivity implements View.OnClickListener
        , GQOddsAdapter.OnDataChangeListener, EasyPermissions.PermissionCallbacks, View.OnLayoutChangeListener {

    @BindView(R.id.id_tv_homename)
    TextView tvHomeName;
    @BindView(R.id.id_tv_guestname)
    TextView tvGuestName;

    @BindView(R.id.id_tv_single)
    EditText editSingle;
    @BindView(R.id.id_back_rl)
    LinearLayout rlBack;
    @BindView(R.id.id_complate_tv)
    TextView tvComplate;
    @BindView(R.id.recycler_odds)
    RecyclerView recyclerOdds;
    @BindView(R.id.btn_sure)
    Button btnSure;//确定发布
    @BindView(R.id.scrollview)
    ScrollView mScrollView;

    @BindView(R.id.rb_spf)
    RadioButton btnSpf;//胜平负
    @BindView(R.id.rb_rq)
    RadioButton btnRq;//让球
    @BindView(R.id.rb_dx)
    RadioButton btnDx;//进球数
    @BindView(R.id.rb_group_index)
    RadioGroup groupType;

    @BindView(R.id.rich_editor)
    RichTextEditor richTextEditor;

    @BindView(R.id.action_img)
    ImageView ivAction;

    @BindView(R.id.recycler_multiple)
    RecyclerView mRecyclerMultiple;
    @BindView(R.id.recycler_price)
    RecyclerView mRecycler_price;

    @BindView(R.id.id_spf_line)
    View lineSpf;//胜平负的下标线
    @BindView(R.id.id_rq_line)
    View lineRq;//让球的下标线
    @BindView(R.id.id_dx_line)
    View lineDx;//大小球的下标线

    @BindView(R.id.ic_shuoming)
    ImageView ic_shuoming;

    /**
     * Match id taken from the intent. It is sent with both requests and also prefixes the draft
     * keys sId + "HTML" and sId + "TITLE", so each match keeps its own draft.
     */
    private String sId = "";
    private String hName = "";
    private String gName = "";
    /**
     * Rows of the market currently on screen. The same list instance is handed to every
     * GQOddsAdapter, and it is cleared and refilled from mBean whenever the market changes.
     */
    private List<OddsBean> mOddsBeen = new ArrayList<>();
    /**
     * Stake multiples. The id of each LeagueBean (1, 2 or 4) is the value sent as "multiple" when
     * publishing.
     */
    private List<LeagueBean> mMultipleBeen = new ArrayList<>();
    /**
     * Price tiers shown in mRecycler_price. initData fills six defaults, and the odds response
     * replaces them if it carries a non-empty list.
     */
    private List<RecommendPriceBean> mSelectBeans = new ArrayList<>();
    private GQOddsAdapter mOddsAdapter;
    private GQGuessMultipleAdapter mMultipleAdapter;
    private GQSelectAdapter mSelectAdapter;

    private GQGuessMatchBean mBean;
    private int type;//3 表示胜平负 1 表示让球 0表示 进球
    private int amount = 0;//定义花费的金额

    private String strContext = "";//内容
    private String strTitle = "";//标题
    /**
     * Stays false while the draft should be kept. It becomes true after a successful publish, or
     * when the user leaves with nothing typed or chooses to discard, so that onPause clears the
     * draft keys instead of saving them.
     */
    boolean isPost = false;
    /**
     * Full URLs of uploaded images, with the newest at index 0. The publish path uses them to
     * strip image sources out of the body before counting characters or sending plain text.
     */
    private List<String> mImageBeen = new ArrayList<>();

    @BindView(R.id.rl_bottom)
    LinearLayout layoutBottom;

    @BindView(R.id.rl_root)
    View vRoot;

    @BindView(R.id.ll_tag)
    View vTag;


    /**
     * Compressed image set in onActivityResult and read by the upload thread started right after.
     */
    File file = null;
    UserBean userBean;

    /**
     * Created with the activity, so it handles messages on the main thread. Message -1 means the
     * newest upload URL is at the head of mImageBeen and can be put into the editor.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {//此方法是在主线程执行的。
            switch (msg.what) {
                case -1:
                    // Reads index 0 because uploadFile inserts each new URL at the front of the
                    // list.
                    richTextEditor.insertImage(Uri.parse(mImageBeen.get(0)));
                    endLoading();
                    break;

            }
        }
    };

    /**
     * GET request for the match's odds and price list. It is reused, and its params are cleared
     * before each run in onTaskLoading.
     */
    private RequestBean recommendBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/pc/recommend/schedule/show",
            Method.GET);

    /**
     * POST request that publishes the tip. Its params are cleared and rebuilt on every run of task
     * 274.
     */
    private RequestBean addBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/pc/recommend/publish",
            Method.POST);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_article_add4;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        // Starts the odds load. onTaskStart shows loading, onTaskLoading builds the request, and
        // onTaskFinish stores the result in mBean and sets up the market and price lists.
        newTask(256);
        tvHomeName.setText(hName);
        tvGuestName.setText(gName);
        rlBack.setOnClickListener(this);
        tvComplate.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerOdds.setLayoutManager(layoutManager);

        initRichEditor();

        userBean = LoginUtility.getLoginUserBean();
        GridLayoutManager gridLayoutManager_multiple = new GridLayoutManager(context, 4);
        mRecyclerMultiple.setLayoutManager(gridLayoutManager_multiple);
        // mMultipleAdapter is created in initData, so initData must have run before this line or
        // the grid gets a null adapter.
        mRecyclerMultiple.setAdapter(mMultipleAdapter);

        ic_shuoming.setOnClickListener(this);

        // Each branch refills mOddsBeen from the matching market of mBean. If that market is
        // empty, the tap is undone: the button is unchecked, the previously active market's button
        // is re-checked according to type, a tip dialog is shown and type is left unchanged.
        groupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_spf) {//胜平负类型
                    mOddsBeen.clear();
                    if (mBean != null) {
                        mOddsBeen.addAll(mBean.getSpf());
                    }
                    // For example, with type 1 (handicap) active and an empty 1X2 list, this turns
                    // 1X2 back off, re-checks handicap and returns before type or the adapter
                    // change.
                    if (ListUtils.isEmpty(mOddsBeen)) {
                        btnSpf.setChecked(false);
                        if (type == 1) {
                            btnRq.setChecked(true);
                            btnDx.setChecked(false);
                        } else if (type == 0) {
                            btnRq.setChecked(false);
                            btnDx.setChecked(true);
                        }
                        DialogUtil.articleTipDialog(GQArticleAdd3Activity2.this,
                                "胜平负暂无推荐", new CommonDialogTip.IDialogClick() {
                                    @Override
                                    public void onRight() {
                                    }
                                }).show();
                        return;
                    }
                    // type changes only once the rows are known to be non-empty. Since those rows
                    // came from mBean, mBean is non-null when notifyCell runs.
                    type = 3;
                    notifyCell();

                } else if (checkedId == R.id.rb_rq) {//让球
                    mOddsBeen.clear();
                    if (mBean != null) {
                        mOddsBeen.addAll(mBean.getRq());
                    }
                    if (ListUtils.isEmpty(mOddsBeen)) {
                        btnRq.setChecked(false);

                        if (type == 3) {
                            btnSpf.setChecked(true);
                            btnDx.setChecked(false);
                        } else if (type == 0) {
                            btnSpf.setChecked(false);
                            btnDx.setChecked(true);
                        }
                        DialogUtil.articleTipDialog(GQArticleAdd3Activity2.this,
                                "让球暂无推荐", new CommonDialogTip.IDialogClick() {
                                    @Override
                                    public void onRight() {
                                    }
                                }).show();
                        return;
                    }
                    type = 1;
                    notifyCell();

                } else if (checkedId == R.id.rb_dx) {//进球数
                    mOddsBeen.clear();
                    if (mBean != null) {
                        mOddsBeen.addAll(mBean.getDx());
                    }
                    if (ListUtils.isEmpty(mOddsBeen)) {
                        btnDx.setChecked(false);
                        if (type == 3) {
                            btnSpf.setChecked(true);
                            btnRq.setChecked(false);
                        } else if (type == 1) {
                            btnSpf.setChecked(false);
                            btnRq.setChecked(true);
                        }
                        DialogUtil.articleTipDialog(GQArticleAdd3Activity2.this,
                                "进球数暂无推荐", new CommonDialogTip.IDialogClick() {
                                    @Override
                                    public void onRight() {
                                    }
                                }).show();
                        return;
                    }
                    type = 0;
                    notifyCell();

                }
            }
        });

    }

    private void initRichEditor() {


        richTextEditor.setHintText("推荐内容过于简单、涉嫌抄袭、发布广告等行为直接取消分析师资格！");


        // Restores this match's saved draft body, if one exists, before the editor is shown.
        strContext = LoginUtility.getLocalInfo(sId + "HTML");
        richTextEditor.setImageLoader(new IImageLoader() {
            @Override
            public void loadIntoImageView(ImageView imageView, Uri uri) {
                // Sizes each inserted image from the screen width minus 200 px and the view's
                // horizontal padding, at a 2:1 ratio. For example, a 1080 px screen with 40 px of
                // padding gives 840 × 420.
                int padding = imageView.getPaddingLeft() + imageView.getPaddingRight();
                int width = DensityUtil.getScreenWidth(GQArticleAdd3Activity2.this) - 200 - padding;
                imageView.getLayoutParams().width = width;
                imageView.getLayoutParams().height = (int) (width * 0.5);
                //加载图片
                Glide.with(GQArticleAdd3Activity2.this).load(uri).centerCrop().into(imageView);
            }
        });

        if (!TextUtils.isEmpty(strContext)) {
            Log.e("init", "" + strContext);
            richTextEditor.setHtmlContent(strContext);
        }

        strTitle = LoginUtility.getLocalInfo(sId + "TITLE");
        if (!TextUtils.isEmpty(strTitle)) {
            editSingle.setText(strTitle);
        }

    }

    /**
     * Runs only after the odds response, so the price list is final when it is bound. amount
     * changes only when an item is clicked; until then it stays 0, which matches the free tier.
     */
    private void initPriceRecycler() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRecycler_price.setLayoutManager(gridLayoutManager);
        mRecycler_price.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener(new GQSelectAdapter.onItemClickListener() {
            @Override
            public void onItemClick(RecommendPriceBean bean) {
                amount = bean.getAmount();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the draft on every pause unless it was published or discarded. The <br/> and <br
        // /> forms are removed from the HTML before it is stored.
        if (!isPost) {
            LoginUtility.saveLocalInfo(sId + "HTML", richTextEditor.getHtmlContent().replaceAll("<br/>", "").replaceAll("<br />", ""));
            Log.e("pause", "" + richTextEditor.getHtmlContent().replaceAll("<br/>", "").replaceAll("<br />", ""));
            LoginUtility.saveLocalInfo(sId + "TITLE", editSingle.getText().toString());
        } else {
            LoginUtility.saveLocalInfo(sId + "HTML", "");
            LoginUtility.saveLocalInfo(sId + "TITLE", "");
        }

    }

    /**
     * Rebuilds the odds adapter for the current type. Current position -1 means no row is shown as
     * picked. It must only be called with mBean non-null, which the radio listener guarantees.
     */
    public void notifyCell() {
        mOddsAdapter = new GQOddsAdapter(context, mOddsBeen, type);
        mOddsAdapter.setCurrentPos(-1);
        recyclerOdds.setAdapter(mOddsAdapter);
        mOddsAdapter.setDataChangeListener(this);

        // "2" is not one of the choices btn_sure accepts ("3", "1", "0"), so switching markets
        // drops any earlier pick and forces a new row selection before publishing.
        mBean.setChoice("2");
        if (type == 3) {
            btnSpf.setChecked(true);
            btnRq.setChecked(false);
            btnDx.setChecked(false);

            lineSpf.setVisibility(View.VISIBLE);//切换角标线
            lineRq.setVisibility(View.INVISIBLE);
            lineDx.setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            btnSpf.setChecked(false);
            btnRq.setChecked(true);
            btnDx.setChecked(false);

            lineSpf.setVisibility(View.INVISIBLE);//切换角标线
            lineRq.setVisibility(View.VISIBLE);
            lineDx.setVisibility(View.INVISIBLE);
        } else if (type == 0) {
            btnSpf.setChecked(false);
            btnRq.setChecked(false);
            btnDx.setChecked(true);

            lineSpf.setVisibility(View.INVISIBLE);//切换角标线
            lineRq.setVisibility(View.INVISIBLE);
            lineDx.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        // Team names and the match id come from the intent that opened this screen. sId is used as
        // a key prefix, so it is expected to be present.
        hName = getIntent().getStringExtra("home_name");
        gName = getIntent().getStringExtra("guest_name");
        sId = getIntent().getStringExtra("sid");//赛事ID


        // The LeagueBean id holds the multiplier value itself: 1 for an even stake, 2 for double
        // and 4 for quadruple.
        mMultipleBeen.add(new LeagueBean(1, "均注"));
        mMultipleBeen.add(new LeagueBean(2, "2倍"));
        mMultipleBeen.add(new LeagueBean(4, "4倍"));
        mMultipleAdapter = new GQGuessMultipleAdapter(context, mMultipleBeen);
        // Starts on index 0, so publishing without touching the grid sends multiple 1.
        mMultipleAdapter.setSelectIndex(0);
        mMultipleAdapter.setOnItemClickListener(new GQGuessMultipleAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (pos == 0) {
                    MobclickAgent.onEvent(getApplicationContext(), "01073");
                } else if (pos == 1) {
                    MobclickAgent.onEvent(getApplicationContext(), "01074");
                } else {
                    MobclickAgent.onEvent(getApplicationContext(), "01075");
                }
            }
        });

        // The labels and prices are matched by index. For example, index 2 pairs "38钻石" with
        // amount 38.
        String[] strings = new String[]{"免费", "18钻石", "38钻石", "68钻石", "128钻石", "188钻石"};
        int[] price = new int[]{0, 18, 38, 68, 128, 188};
        for (int i = 0; i < strings.length; i++) {
            RecommendPriceBean recommendPriceBean = new RecommendPriceBean(price[i], strings[i]);
            mSelectBeans.add(recommendPriceBean);
        }
        userBean = LoginUtility.getLoginUserBean();

        // Built here but only attached to its RecyclerView in initPriceRecycler, after the odds
        // response has arrived.
        mSelectAdapter = new GQSelectAdapter(this, mSelectBeans, userBean);


    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back_rl:
                // With both the body and the title empty there is nothing to keep, so isPost is
                // set to true and onPause clears any stored draft.
                if (TextUtils.isEmpty(richTextEditor.getHtmlContent()) && TextUtils.isEmpty(editSingle.getText().toString())) {
                    isPost = true;
                    finish();
                } else {
                    DialogUtil.articleAddDialog(GQArticleAdd3Activity2.this,
                            "是否保存当前的发布内容？", "取消", "保存", new CommonDialogAdd.IDialogClick() {
                                @Override
                                public void onLeft() {
                                    // The left button discards the draft by setting isPost, so the
                                    // onPause that follows finish clears both keys.
                                    isPost = true;
                                    finish();
                                }

                                @Override
                                public void onRight() {
                                    // Saves the raw HTML. onPause then runs after finish with
                                    // isPost still false and saves the body again, this time with
                                    // the <br/> forms removed.
                                    LoginUtility.saveLocalInfo(sId + "HTML", richTextEditor.getHtmlContent());
                                    LoginUtility.saveLocalInfo(sId + "TITLE", editSingle.getText().toString());
                                    finish();
                                }
                            }).show();
                }
                break;
            case R.id.btn_sure:// 确定发布按钮

                // Checks run in this order: a row must be picked, the trimmed title must be
                // non-empty and at most 30 characters, and then, for analysts, the body length is
                // checked.
                if (mBean == null || (!mBean.getChoice().equals("3") && !mBean.getChoice().equals("1") && !mBean.getChoice().equals("0"))) {
                    ToastUtils.toastShort("请选择推荐内容");
                    return;
                }
                if (StringUtils.isEmpty(editSingle.getText().toString().trim())) {
                    ToastUtils.toastLong("方案标题不能为空");
                    return;
                }
                if (editSingle.getText().toString().trim().length() > 30) {
                    ToastUtils.toastLong("方案标题最多30个字");
                    return;
                }
                // The body length rules apply only when the user's analyst value contains "1" and
                // the body is non-empty. Otherwise the flow goes straight to the confirm dialog.
                if (LoginUtility.getLoginUserBean().getAnalyst().contains("1")) {
                    String content = richTextEditor.getHtmlContent();
                    if (!TextUtils.isEmpty(content)) {
                        // Removes the delete-button spans first and then each uploaded URL. An
                        // image block <br><div style=...><img width="100%" src="URL"><span
                        // ...>×</span></div><br> becomes <br><div style=...><img width="100%"
                        // src=""></div><br>, and the replace chain below removes that entirely.
                        String content2 = content.replace(closeHtml, "");
                        if (!ListUtils.isEmpty(mImageBeen)) {
                            Collections.reverse(mImageBeen);
                            String stripped = content2;
                            for (String imgurl : mImageBeen) {
                                if (content2.indexOf(imgurl) != -1) {
                                    stripped = stripped.replace(imgurl, "");
                                }
                            }
                            content2 = stripped;
                        }
                        // Turns the HTML into counted text: wrapper markup is dropped, &nbsp;
                        // becomes a space and <br> becomes a newline. For example,
                        // "<div>abc</div><br>" becomes "abc".
                        String content3 = content2.replace("<br><div style=\"position:relative; margin-top:20px;\">", "")
                                .replace("<img width=\"100%\" src=\"\">", "")
                                .replace("<div>", "")
                                .replace("</div><br>", "")
                                .replace("</div>", "")
                                .replace("&nbsp;", " ")
                                .replace("<br>", "\n");
                        // Length is measured on the trimmed plain text, so it must fall between
                        // 150 and 1000 characters inclusive. A body of 149 characters is rejected.
                        if (content3.trim().length() < 150) {
                            ToastUtils.toastLong("推荐理由最少150个字");
                            return;
                        }
                        if (content3.trim().length() > 1000) {
                            ToastUtils.toastLong("推荐理由最多1000个字");
                            return;
                        }
                        String str = checkInput();
                        if (TextUtils.isEmpty(str)) {
                            // The confirm dialog's right button starts task 274, which actually
                            // publishes.
                            createDialog();
                        } else {
                            ToastUtils.toastLong(str);
                        }
                    } else {
                        String str = checkInput();
                        if (TextUtils.isEmpty(str)) {
                            createDialog();
                        } else {
                            ToastUtils.toastLong(str);
                        }
                    }

                } else {
                    String str = checkInput();
                    if (TextUtils.isEmpty(str)) {
                        createDialog();
                    } else {
                        ToastUtils.toastLong(str);
                    }

                }

                break;
            case R.id.ll_info:
            case R.id.ll_info_hint:
            case R.id.tv_content_hint:
            case R.id.rl_root:
            case R.id.rl_team:
                // Tapping the listed areas hides the soft keyboard.
                Utils.isShowSoftInput(this, false);
                break;
            case R.id.ic_shuoming://推荐方案文档click
                Intent intent_shuoming = new Intent(context, GQWebViewActivity.class);
                intent_shuoming.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/help/fabu.html");
                intent_shuoming.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent_shuoming);
                break;

            case R.id.id_complate_tv:
                Utils.isShowSoftInput(this, false);
                break;
            case R.id.action_img:

                // Storage permission is checked first. If it is missing, it is requested with code
                // 8257 and the picker is not opened on this tap.
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
                if (!EasyPermissions.hasPermissions(context, perms)) {
                    EasyPermissions.requestPermissions(this, "获取系统相册访问权限", 8257, perms);
                    return;
                }
                String content = richTextEditor.getHtmlContent();
                // Counts "<img" occurrences in the editor HTML. When three are already present the
                // picker is not opened, which caps the body at three images.
                if (!TextUtils.isEmpty(content) && Utils.getWordCount(content, "<img") >= 3) {
                    ToastUtils.toastShort("图片最多添加3张");
                    return;
                }

                // The picker result returns with request code 516 and is handled in
                // onActivityResult.
                IntentUtils.choosePicture(this, 516);

                break;

        }
    }

    /**
     * Markup of the × button placed on each inserted image. It is removed from the HTML before the
     * body is measured or sent.
     */
    private static final String closeHtml = "<span onclick=\"this.parentNode.remove();\" style=\"position:absolute;top:0px;background:#999;color:#fff;width:20px;height:20px;text-align:center;right:0px;font-size:20px;line-height:20px;\">×</span>";

    private void createDialog() {
        DialogUtil.createLoginOutDialog2(GQArticleAdd3Activity2.this, new CommonDialog.IDialogClick() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        // Task 274 builds and posts the publish request.
                        newTask(274);
                    }
                }).show();
    }

    @Override
    protected void initListener() {
        // Watches the root view's bottom edge to tell when the soft keyboard opens or closes.
        vRoot.addOnLayoutChangeListener(this);
        btnSure.setOnClickListener(this);
        ivAction.setOnClickListener(this);
    }

    /**
     * Records the user's pick: pos becomes the choice, and the row's upodds, goal and downodds are
     * copied into the three fields of the current market. getChoiceSingleStr later reads those
     * fields back.
     */
    @Override
    public void onCheckDataChange(OddsBean leagueMatchBean, int pos) {//获取赔率数据
        Log.i("tags", "choice==" + pos);
        mBean.setChoice(String.valueOf(pos));
        switch (type) {
            case 0://大小球
                mBean.setDx1(String.valueOf(leagueMatchBean.getUpodds()));
                mBean.setDx2(leagueMatchBean.getGoal());
                mBean.setDx3(String.valueOf(leagueMatchBean.getDownodds()));
                break;
            case 1://让球
                mBean.setRq1(String.valueOf(leagueMatchBean.getUpodds()));
                mBean.setRq2(leagueMatchBean.getGoal());
                mBean.setRq3(String.valueOf(leagueMatchBean.getDownodds()));
                break;
            case 3://胜平负
                mBean.setSpf1(String.valueOf(leagueMatchBean.getUpodds()));
                mBean.setSpf2(leagueMatchBean.getGoal());
                mBean.setSpf3(String.valueOf(leagueMatchBean.getDownodds()));
                break;
        }
    }

    /**
     * Uploads on a new thread so the network call stays off the main thread. On success the full
     * URL is put at the front of mImageBeen, and message -1 is sent after 200 ms so the editor
     * insert happens on the main thread.
     */
    private void uploadFile() {//上传文章图片

        new Thread(new Runnable() {
            @Override
            public void run() {

                // Nothing is uploaded if the compressed file is missing; the loading still ends.
                if ((file != null) && (file.exists())) {
                    String result = OkHttpUtil.getInstance(context).uploadFileArticle("https://mobile.sportsapp.example/oss/upload/pic", file, 3);
                    ResultParse resultParse = new ResultParse(result);

                    if (!resultParse.isSuccess()) {
                        postEndLoading(resultParse.getMsg());
                        return;
                    } else {
                        Log.i("tag", "发布推荐上传图片----" + result);
                        GQImageBean header = resultParse.parseGQFeedBackImageBeen();
                        if (header != null) {
                            // The returned picurl is a relative path that is appended to the
                            // static host prefix.
                            String imageUrl = "https://static.sportsapp.example/" + header.getPicurl();
                            mImageBeen.add(0, imageUrl);
                            mHandler.sendEmptyMessageDelayed(-1, 200);
                        } else {
                            postEndLoading(null);
                        }
                    }

                } else {
                    postEndLoading(null);
                }
            }
        }).start();
    }

    private void postEndLoading(final String toast) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    ToastUtils.toastShort(toast);
                }
                endLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {// 执行完成
            switch (requestCode) {
                case 516:// 单张图片
                    ArrayList<String> images = data
                            .getStringArrayListExtra("select_result");
                    // Only the first selected path is used. Loading is shown before compression
                    // and stays up until the upload path ends it.
                    if (!ListUtils.isEmpty(images)) {
                        showLoading();
                        CompressImage compress = new CompressImage();
                        String outPath = compress.compressImage(images.get(0), GQArticleAdd3Activity2.this);
                        file = new File(outPath);
                        uploadFile();
                    }
                    break;

                // Applies the same permission and three-image checks as the action_img click
                // before opening the picker.
                case 8257:
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    if (!EasyPermissions.hasPermissions(context, perms)) {
                        ToastUtils.toastShort("请到系统设置中添加相册访问权限");
                        return;
                    }
                    String content = richTextEditor.getHtmlContent();
                    if (!TextUtils.isEmpty(content) && Utils.getWordCount(content, "<img") >= 3) {
                        ToastUtils.toastShort("图片最多添加3张");
                        return;
                    }
                    IntentUtils.choosePicture(this, 516);

                    break;
                default:
                    break;
            }

        }
    }

    private String getImageHtml(String url) {
        String html = "<br><div style=\"position:relative; margin-top:20px;\"><img width=\"100%\" src=\"" + url
                + "\">" + closeHtml + "</div><br>";
        return html;
    }


    @Override
    public void onTaskStart(int taskID) {
        super.onTaskStart(taskID);
        // Every task, both the odds load and the publish, shows the loading indicator while it
        // runs.
        showLoading();
    }


    @Override
    public Object onTaskLoading(int taskID) {
        // Task 256 sends only the match id as ScheduleID.
        if (taskID == 256) {
            recommendBean.clearPrams();
            recommendBean.addParams("ScheduleID", sId);
            return request(recommendBean);
        } else if (taskID == 274) {
            addBean.clearPrams();
            // Sends the chosen price tier's amount, which is 0 if no tier was clicked, along with
            // the match id.
            addBean.addParams("amount", amount + "");
            addBean.addParams("matchId", sId);
            addBean.addParams("choice", mBean.getChoice());
            // Only the current market's odds string is sent, under the key "spf", "ya" or "dx"
            // depending on type.
            if (type == 3) {
                addBean.addParams("spf", getChoiceSingleStr("SPF"));
            } else if (type == 1) {
                addBean.addParams("ya", getChoiceSingleStr("RQ"));
            } else if (type == 0) {
                addBean.addParams("dx", getChoiceSingleStr("DX"));
            }
            // Sends the multiplier stored as the selected LeagueBean's id. For example, select
            // index 1 sends "2".
            addBean.addParams("multiple", String.valueOf(mMultipleBeen.get(mMultipleAdapter.getSelectIndex())
                    .getLeagueId()));
            addBean.addParams("ignore", "1");
            addBean.addParams("slogan", editSingle.getText().toString());

            String content = richTextEditor.getHtmlContent();
            if (!TextUtils.isEmpty(content)) {
                String content2 = content.replace(closeHtml, "");
                // contentInfo keeps the HTML with the × spans removed but the image URLs still in
                // place. content below is the plain text built by the same strip-and-replace chain
                // used for the length check.
                addBean.addParams("contentInfo", content2);

                if (!ListUtils.isEmpty(mImageBeen)) {
                    Collections.reverse(mImageBeen);
                    String stripped = content2;
                    for (String imgurl : mImageBeen) {
                        if (content2.indexOf(imgurl) != -1) {
                            stripped = stripped.replace(imgurl, "");
                        }
                    }
                    content2 = stripped;
                }


                String content3 = content2.replace("<br><div style=\"position:relative; margin-top:20px;\">", "")
                        .replace("<img width=\"100%\" src=\"\">", "")
                        .replace("<div>", "")
                        .replace("</div><br>", "")
                        .replace("</div>", "")
                        .replace("&nbsp;", " ")
                        .replace("<br>", "\n");


                addBean.addParams("content", content3);


            } else {
                // An empty editor sends both content fields as empty strings.
                addBean.addParams("contentInfo", "");
                addBean.addParams("content", "");
            }
            return request(addBean);
        }
        return super.onTaskLoading(taskID);
    }

    @Override
    public void onTaskFinish(int taskID, Object result) {
        super.onTaskFinish(taskID, result);
        Log.i("tags", "赔率数据=" + result);
        ResultParse resultParse = new ResultParse(result);
        // Both tasks share this failure path: the server message is shown as a toast and nothing
        // else changes.
        if (!resultParse.isSuccess()) {
            ToastUtils.toastShort(resultParse.getMsg());
            return;
        }
        if (taskID == 256) {
            SendRecommendBean bean = resultParse.parseT(SendRecommendBean.class);
            if (bean != null) {
                mBean = bean.getInstantOdds();
                if (mBean != null) {
                    // Marks "no pick yet" so that btn_sure refuses to publish until a row is
                    // chosen.
                    mBean.setChoice("2");
                }
                // The defaults from initData are kept unless the server returns a non-empty list.
                if (!ListUtils.isEmpty(bean.getPriceList())) {
                    mSelectBeans.clear();
                    mSelectBeans.addAll(bean.getPriceList());
                }
                initPriceRecycler();
                setOddInfo();
                // If every market is empty, or no odds came back at all, the screen closes, since
                // there is nothing to pick.
                if (mBean == null || (ListUtils.isEmpty(mBean.getSpf()) && ListUtils.isEmpty(mBean.getRq())
                        && ListUtils.isEmpty(mBean.getDx()))) {
                    ToastUtils.toastShort("该场推荐比赛无赔率");
                    finish();
                    return;
                }

            }
        } else if (taskID == 274) {
            // Setting isPost and deleting the keys here makes sure the coming onPause cannot write
            // the just-published draft back.
            isPost = true;
            LoginUtility.delLocalInfo(sId + "HTML");
            LoginUtility.delLocalInfo(sId + "TITLE");

            richTextEditor.setHtmlContent("");
            editSingle.setText("");//清空信息

            // A non-empty body is treated as the new article id and passed to the success screen.
            // Otherwise the caller gets RESULT_OK and a toast.
            if (!TextUtils.isEmpty(resultParse.getBody().toString())) {
                Intent intent = new Intent(GQArticleAdd3Activity2.this, RecommendSuccessActivity.class);
                intent.putExtra("ArticleId", resultParse.getBody().toString());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                ToastUtils.toastShort("发布成功,请去大厅或个人中心查看");
                Intent intent_data = new Intent();
                setResult(RESULT_OK, intent_data);
                finish();
            }
            // The screen finishes in both branches.
            finish();
        }
    }


    /**
     * Builds the odds string for the publish request from the row the user picked, which
     * onCheckDataChange stored in the market's fields. For example, upodds 0.9, goal "0.5" and
     * downodds 0.95 give "[0.9,'0.5',0.95]". Publishing needs a pick in the current market, so
     * its fields are set.
     */
    public String getChoiceSingleStr(String type) {
        String ss = "";
        if ("SPF".equals(type)) {
            ss = "[" + mBean.getSpf1() + ",'" + mBean.getSpf2() + "'," + mBean.getSpf3() + "]";
        } else if ("RQ".equals(type)) {
            ss = "[" + mBean.getRq1() + ",'" + mBean.getRq2() + "'," + mBean.getRq3() + "]";
        } else if ("DX".equals(type)) {
            ss = "[" + mBean.getDx1() + ",'" + mBean.getDx2() + "'," + mBean.getDx3() + "]";
        }
        return ss;
    }

    /**
     * 设置盘路数据
     */
    public void setOddInfo() {//获取盘路数据

        // Picks the first market that has rows, in the order 1X2, handicap, goals. If all are
        // empty, type becomes 0 with an empty list, and onTaskFinish closes the screen right
        // after.
        if (mBean != null) {
            if(!ListUtils.isEmpty(mBean.getSpf()))
            {
                type=3;
            }else if(!ListUtils.isEmpty(mBean.getRq())){
                type=1;
            }else{
                type=0;
            }

            switch (type) {
                case 3:
                    btnSpf.setChecked(true);
                    btnRq.setChecked(false);
                    btnDx.setChecked(false);
                    mOddsBeen.clear();
                    mOddsBeen.addAll(mBean.getSpf());
                    lineSpf.setVisibility(View.VISIBLE);//切换角标线
                    lineRq.setVisibility(View.INVISIBLE);
                    lineDx.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    btnSpf.setChecked(false);
                    btnRq.setChecked(true);
                    btnDx.setChecked(false);
                    mOddsBeen.clear();
                    mOddsBeen.addAll(mBean.getRq());
                    lineSpf.setVisibility(View.INVISIBLE);//切换角标线
                    lineRq.setVisibility(View.VISIBLE);
                    lineDx.setVisibility(View.INVISIBLE);
                    break;
                case 0:
                    btnSpf.setChecked(false);
                    btnRq.setChecked(false);
                    btnDx.setChecked(true);
                    mOddsBeen.clear();
                    mOddsBeen.addAll(mBean.getDx());
                    lineSpf.setVisibility(View.INVISIBLE);//切换角标线
                    lineRq.setVisibility(View.INVISIBLE);
                    lineDx.setVisibility(View.VISIBLE);
                    break;
            }
            // Binds the same way as notifyCell but leaves the choice alone, since onTaskFinish has
            // just set it to "2".
            mOddsAdapter = new GQOddsAdapter(context, mOddsBeen, type);
            mOddsAdapter.setCurrentPos(-1);
            recyclerOdds.setAdapter(mOddsAdapter);
            mOddsAdapter.setDataChangeListener(this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The picture button is enabled or disabled to follow the storage-permission result.
        ivAction.setClickable(true);
        ivAction.setEnabled(true);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.toastShort("无相册访问权限,无法添加照片到内容");
        ivAction.setClickable(false);
        ivAction.setEnabled(false);
    }

    private void startAnalyt() {

        UserBean userBean = LoginUtility.getLoginUserBean();
        if (userBean == null) {
            ToastUtils.toastShort("没有登录");
            return;
        }

        String analyt = userBean.getAnalyst();

        if (analyt == null) {
            ToastUtils.toastShort("稍后再试");
            return;
        }

        int order = -1;
        switch (analyt) {
            case "0":
                order = 0;
                break;
            case "1":
                order = 1;
                break;
            case "2":
                order = 3;
                break;
            case "3":
                order = 2;
                break;
        }

        switch (order) {
            case 1:
                startAnalystAct("1");
                break;
            case 2:
                Intent intent = new Intent(context, SuccessStateActivity.class);
                intent.putExtra("state_type", 6);
                intent.putExtra("apply_ana", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case 0:
                startAnalystAct("0");
                break;
            case 3:
                startAnalystAct(analyt);
                break;
            default:
                startAnalystAct("0");
                break;
        }

    }

    private void startAnalystAct(String analyst) {
        Intent new_Intent = new Intent(GQArticleAdd3Activity2.this, AnalystApplyActivity2.class);
        new_Intent.putExtra("analyst_type", analyst);
        startActivity(new_Intent);
    }

    private String checkInput() {

        return null;
    }


    @Override
    protected void onStop() {
        // Hides the keyboard whenever the screen stops being visible.
        Utils.isShowSoftInput(this, false);
        super.onStop();
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 软键盘弹出时隐藏底部操作区，收起时恢复
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > 500)) {
            btnSure.setVisibility(View.GONE);
            mRecyclerMultiple.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            vTag.setVisibility(View.VISIBLE);

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > 500)) {
            vTag.setVisibility(View.GONE);
            btnSure.setVisibility(View.VISIBLE);
            mRecyclerMultiple.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Uses the same save-or-discard logic as the back area at the top of the screen.
            if (TextUtils.isEmpty(richTextEditor.getHtmlContent()) && TextUtils.isEmpty(editSingle.getText().toString())) {
                isPost = true;
                finish();
            } else {
                DialogUtil.articleAddDialog(GQArticleAdd3Activity2.this,
                        "是否保存当前的发布内容？", "取消", "保存", new CommonDialogAdd.IDialogClick() {
                            @Override
                            public void onLeft() {
                                isPost = true;
                                finish();
                            }

                            @Override
                            public void onRight() {
                                LoginUtility.saveLocalInfo(sId + "HTML", richTextEditor.getHtmlContent());
                                LoginUtility.saveLocalInfo(sId + "TITLE", editSingle.getText().toString());
                                finish();

                            }
                        }).show();
            }
            // The back key is consumed, so the screen closes only through the finish calls above,
            // after the draft has been handled.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
