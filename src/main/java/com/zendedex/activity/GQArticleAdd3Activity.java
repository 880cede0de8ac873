/*
 * The activity lets a user pick one odds line for a match, choose a stake multiple and a price,
 * and publish the pick, optionally with a title and rich-text analysis holding up to three
 * uploaded images. initData reads the match id and team names from the intent and builds fixed
 * multiple and price lists. initView starts task 256, whose result in onTaskFinish fills mBean,
 * the price grid and the odds list. Picking an odds row calls onCheckDataChange, which writes the
 * choice and its values into mBean, and the confirm dialog then runs task 274 to build the publish
 * request. Draft title and HTML live in LoginUtility local info under sId plus "TITLE" and "HTML",
 * restored in initRichEditor and saved or blanked in onPause depending on isPost.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.zendedex.utils.CommonDialogTip;
import com.zendedex.utils.CompressImage;
import com.zendedex.utils.DensityUtil;
import com.zendedex.utils.DialogUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.zendedex.view.CommonDialog;
import com.zendedex.view.CommonDialogAdd;
import com.zendedex.widget.SpaceItemDecoration;

import io.github.yedaxia.richeditor.IImageLoader;
import io.github.yedaxia.richeditor.RichTextEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @desc 推荐-图文发布页面
 */
public class GQArticleAdd3Activity extends BaseActivity implements View.OnClickListener, GQOddsAdapter.OnDataChangeListener, EasyPermissions.PermissionCallbacks, View.OnLayoutChangeListener {
    @BindView(R.id.id_back_rl)
    LinearLayout rlBack;
    @BindView(R.id.id_complate_tv)
    TextView tvComplate;
    @BindView(R.id.id_tv_homename)
    TextView tvHomeName;
    @BindView(R.id.id_tv_guestname)
    TextView tvGuestName;
    @BindView(R.id.recycler_odds)
    RecyclerView recyclerOdds;//赔率
    @BindView(R.id.rb_spf)
    RadioButton btnSpf;
    @BindView(R.id.rb_rq)
    RadioButton btnRq;
    @BindView(R.id.rb_dx)
    RadioButton btnDx;
    @BindView(R.id.recycler_multiple)
    RecyclerView mRecyclerMultiple;//投注方向
    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    @BindView(R.id.id_line_bottom)
    View viewTemp;//底部的一根线
    @BindView(R.id.id_tip)
    TextView tvTip;// 点击增加内容

    /**
     * Underlines under the three odds tabs; notifyCell and setOddInfo keep exactly one of them
     * visible, the one matching type.
     */
    @BindView(R.id.id_dx_line)
    View lineDx;
    @BindView(R.id.id_rq_line)
    View lineRq;
    @BindView(R.id.id_spf_line)
    View lineSpf;


    /**
     * Clicks go to the action_img case of onClick; the permission callbacks enable or disable this
     * view.
     */
    @BindView(R.id.action_img)
    ImageView ivAction;//添加图片

    /**
     * Tapping this row toggles the editor for analysts and opens an apply dialog for everyone
     * else, as wired in initView.
     */
    @BindView(R.id.id_reason_layout)
    RelativeLayout layoutReason;
    @BindView(R.id.id_reason_layout_content)
    LinearLayout layoutContent;

    @BindView(R.id.id_layout_tips)
    LinearLayout layoutTip;

    @BindView(R.id.recycler_price)
    RecyclerView mRecycler_price;
    /**
     * Shows the on or off icon matching isOpen.
     */
    @BindView(R.id.switch_set)
    ImageView imgOpen;

    /**
     * Source of the draft HTML saved in onPause and of the contentInfo and content parameters
     * built in task 274.
     */
    @BindView(R.id.rich_editor)
    RichTextEditor richTextEditor;

    @BindView(R.id.id_tv_single)
    EditText editSingle;//标题

    @BindView(R.id.btn_sure)
    Button btnSure;

    @BindView(R.id.rb_group_index)
    RadioGroup groupType;

    @BindView(R.id.ic_shuoming)
    ImageView ic_shuoming;


    /**
     * Taken from the intent extra "sid"; sent as ScheduleID and matchId, and used as the prefix of
     * the draft keys, so each match keeps its own draft.
     */
    private String sId = "";

    private String hName = "";
    private String gName = "";

    /**
     * Shared with the GQOddsAdapter instances and refilled in place from the mBean list of the
     * current tab.
     */
    private List<OddsBean> mOddsBeen = new ArrayList();
    private GQOddsAdapter mOddsAdapter;

    private int type;//推荐类型（0 = 大/小球  1 = 让球) 3 = 胜平负）
    private boolean isOpen = false;//开关是否打开
    /**
     * Each LeagueBean's id holds the multiple (1, 2 or 4) that task 274 sends as "multiple".
     */
    private List<LeagueBean> mMultipleBeen = new ArrayList<>();
    private GQGuessMultipleAdapter mMultipleAdapter;

    /**
     * Defaults built in initData; task 256 replaces them only when the server returns a non-empty
     * price list.
     */
    private List<RecommendPriceBean> mSelectBeans = new ArrayList<>();
    private List<RecommendPriceBean> mSelecDefeaulttBeans = new ArrayList<>();
    private GQSelectAdapter mSelectAdapter;

    /**
     * Set from the clicked price item and sent as "amount". In the default table each amount is
     * the label's number times 100, for example 1800 for the 18 tier; it stays 0, the free tier,
     * until an item is clicked.
     */
    private int amount = 0;//推荐所用的钻石、金额

    private String strContext = "";//内容
    private String strTitle = "";//标题

    /**
     * Null until task 256 succeeds. Its choice is "2" after loading and after each tab switch, and
     * btn_sure accepts only "0", "1" or "3", so a row must be picked first.
     */
    private GQGuessMatchBean mBean;

    /**
     * When true, onPause blanks the stored draft instead of saving the editor contents.
     */
    boolean isPost = false;//是否已经发送成功了

    /**
     * layoutBottom and vTag are swapped by onLayoutChange when the layout height jumps.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.ll_tag)
    View vTag;

    @BindView(R.id.rl_root)
    View vRoot;
    /**
     * getImageHtml appends this close mark to each image block; clicking it removes its parent
     * element, the block's div. Task 274 strips it from the content only when isOpen is true.
     */
    private static final String closeHtml = "<span onclick=\"this.parentNode.remove();\" style=\"position:absolute;top:0px;background:#999;color:#fff;width:20px;height:20px;text-align:center;right:0px;font-size:20px;line-height:20px;\">×</span>";

    /**
     * Full URLs of uploaded images, newest first, because uploadFile inserts at index 0.
     */
    private List<String> mImageBeen = new ArrayList<>();
    /**
     * The compressed image from onActivityResult, read by the upload thread.
     */
    File file = null;

    /**
     * Built with the no-argument constructor during activity construction, so it runs on the main
     * thread and lets the upload thread show toasts and touch the editor.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            // Case 0 ends loading and toasts only when obj carries a message; case -1 inserts the
            // newest uploaded image.
            switch (msg.what) {
                case 0:
                    if (msg.obj != null) {
                        ToastUtils.toastShort((String) msg.obj);
                    }
                    endLoading();
                    break;
                case -1:
                    // Index 0 is the URL uploadFile just added, since it inserts at the front.
                    richTextEditor.insertImage(Uri.parse(mImageBeen.get(0)));
                    endLoading();
                    break;
            }
        }
    };
    /**
     * Both request beans are reused across runs; onTaskLoading clears their params before each
     * request.
     */
    private RequestBean recommendBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/pc/recommend/schedule/show", Method.GET);
    private RequestBean addBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/pc/recommend/publish", Method.POST);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_article_add3;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }


    @Override
    protected void initView() {
        // Fetches odds and prices for sId; onTaskStart shows loading and onTaskFinish handles the
        // result.
        newTask(256);
        tvHomeName.setText(hName);
        tvGuestName.setText(gName);
        rlBack.setOnClickListener(this);
        tvComplate.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerOdds.setLayoutManager(linearLayoutManager);
        ic_shuoming.setOnClickListener(this);

        initRichEditor();


        // An analyst value of exactly "1" gets the editor toggle. Both branches start with the
        // editor hidden and the tip shown.
        if (LoginUtility.getLoginUserBean().getAnalyst().equals("1")) {
            //初始化
            tvTip.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
            editSingle.setVisibility(View.GONE);
            layoutTip.setVisibility(View.GONE);
            viewTemp.setVisibility(View.GONE);
            //图文入口开关
            imgOpen.setImageResource(R.mipmap.ic_add_off);
            //点击打开编辑框
            layoutReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isOpen) {
                        isOpen = false;
                        imgOpen.setImageResource(R.mipmap.ic_add_off);
                        layoutContent.setVisibility(View.GONE);
                        editSingle.setVisibility(View.GONE);
                        layoutTip.setVisibility(View.GONE);
                        viewTemp.setVisibility(View.GONE);
                        tvTip.setVisibility(View.VISIBLE);
                    } else {
                        isOpen = true;
                        imgOpen.setImageResource(R.mipmap.ic_add_on);
                        layoutContent.setVisibility(View.VISIBLE);
                        editSingle.setVisibility(View.VISIBLE);
                        layoutTip.setVisibility(View.VISIBLE);
                        viewTemp.setVisibility(View.VISIBLE);
                        tvTip.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            imgOpen.setImageResource(R.mipmap.ic_add_off);
            tvTip.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
            editSingle.setVisibility(View.GONE);
            layoutTip.setVisibility(View.GONE);
            viewTemp.setVisibility(View.GONE);
            //点击打开编辑框
            layoutReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right button sends logged-in users to startAnalyt and others to login;
                    // the left button only closes the dialog.
                    DialogUtil.articleAddDialog(GQArticleAdd3Activity.this, "发布分析内容需申请分析师认证", "取消", "申请分析师", new CommonDialogAdd.IDialogClick() {
                        @Override
                        public void onRight() {
                            if (LoginUtility.isLogin()) {
                                startAnalyt();
                            } else {
                                IntentUtils.gotoLoginActivity(context);
                            }
                        }

                        @Override
                        public void onLeft() {

                        }
                    }).show();
                }
            });
        }

        // Four-column grid of the multiples built in initData, with the first one, the plain
        // stake, preselected.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setAutoMeasureEnabled(true);
        mRecyclerMultiple.setLayoutManager(manager);
        mRecyclerMultiple.setAdapter(mMultipleAdapter);
        mRecyclerMultiple.addItemDecoration(new SpaceItemDecoration(30, 4));

        //赔率RadioGroup改变监听，显示对应tab下的赔率
        groupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.rb_spf) {//胜平负
                    mOddsBeen.clear();
                    // mBean is null before task 256 succeeds, so the list stays empty and the tab
                    // is refused.
                    if (mBean != null) {
                        mOddsBeen.addAll(mBean.getSpf());
                    }
                    if (ListUtils.isEmpty(mOddsBeen)) {
                        btnSpf.setChecked(false);
                        if (type == 1) {
                            btnRq.setChecked(true);
                            btnDx.setChecked(false);
                        } else if (type == 0) {
                            btnRq.setChecked(false);
                            btnDx.setChecked(true);
                        }
                        DialogUtil.articleTipDialog(GQArticleAdd3Activity.this, "胜平负暂无推荐", new CommonDialogTip.IDialogClick() {
                            @Override
                            public void onRight() {
                            }
                        }).show();
                        return;
                    } else {
                        // Type values follow the field comment: 3 is spf, 1 is rq, 0 is dx, and
                        // the same values pick the publish parameter in task 274.
                        type = 3;
                        notifyCell();
                    }
                } else if (id == R.id.rb_rq) {//让球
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
                        DialogUtil.articleTipDialog(GQArticleAdd3Activity.this, "让球暂无推荐", new CommonDialogTip.IDialogClick() {
                            @Override
                            public void onRight() {
                            }
                        }).show();
                        return;
                    } else {
                        type = 1;
                        notifyCell();
                    }
                } else if (id == R.id.rb_dx) {//大小球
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
                        DialogUtil.articleTipDialog(GQArticleAdd3Activity.this, "进球数暂无推荐", new CommonDialogTip.IDialogClick() {
                            @Override
                            public void onRight() {
                            }
                        }).show();
                        return;
                    } else {
                        type = 0;
                        notifyCell();
                    }
                }
            }
        });
    }

    //初识化图文Html
    private void initRichEditor() {
        richTextEditor.setHintText("有价值的深度分析才会推送到推荐首页");
        // Restores the draft saved for this match id, if any.
        strContext = LoginUtility.getLocalInfo(sId + "HTML");
        richTextEditor.setImageLoader(new IImageLoader() {
            @Override
            public void loadIntoImageView(ImageView imageView, Uri imageUri) {
                // Images get the screen width minus 200 px, minus the view's padding, at half that
                // height. For example, a 1080 px screen with no padding gives 880 by 440.
                int w = DensityUtil.getScreenWidth(com.zendedex.activity.GQArticleAdd3Activity.this) - 200;
                int realW = w - imageView.getPaddingLeft() - imageView.getPaddingRight();
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.width = realW;
                lp.height = (int) (realW * 0.5);
                Glide.with(GQArticleAdd3Activity.this)
                        .load(imageUri)
                        .centerCrop()
                        .into(imageView);
            }
        });

        // An empty stored value leaves the editor blank with its hint.
        if (!TextUtils.isEmpty(strContext)) {
            Log.e("init", "" + strContext);
            richTextEditor.setHtmlContent(strContext);
        }

        // The stored title is restored the same way, under the "TITLE" key.
        strTitle = LoginUtility.getLocalInfo(sId + "TITLE");
        if (!TextUtils.isEmpty(strTitle)) {
            editSingle.setText(strTitle);
        }
    }


    //钻石方案
    private void initPriceRecycler() {
        // Only called from task 256's result, so the adapter already holds the server price list
        // when one was returned.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setAutoMeasureEnabled(true);
        mRecycler_price.setLayoutManager(manager);
        mRecycler_price.setAdapter(mSelectAdapter);
        mRecycler_price.addItemDecoration(new SpaceItemDecoration(30, 4));
        mSelectAdapter.setOnItemClickListener(new GQSelectAdapter.onItemClickListener() {
            @Override
            public void onItemClick(RecommendPriceBean bean) {
                // The chosen tier's amount is what task 274 sends.
                amount = bean.getAmount();
            }
        });
    }

    //手动发布退出时才缓存
    @Override
    protected void onPause() {
        super.onPause();
        // Saves with the br tags removed. The back dialog's save path writes raw HTML and calls
        // finish, and this onPause then overwrites it with the stripped copy, since isPost is
        // still false.
        if (!isPost) {
            LoginUtility.saveLocalInfo(sId + "HTML", richTextEditor.getHtmlContent().replaceAll("<br/>", "").replaceAll("<br />", ""));
            Log.e("pause", "" + richTextEditor.getHtmlContent().replaceAll("<br/>", "").replaceAll("<br />", ""));
            LoginUtility.saveLocalInfo(sId + "TITLE", editSingle.getText().toString());
        } else {
            // After publishing or discarding, the keys are set to empty so initRichEditor restores
            // nothing.
            LoginUtility.saveLocalInfo(sId + "HTML", "");
            LoginUtility.saveLocalInfo(sId + "TITLE", "");
        }

    }

    /**
     * Builds a fresh adapter with no row selected (-1) and resets choice to "2", so a pick on the
     * previous tab does not carry over. mOddsBeen is only non-empty here when it was filled from
     * mBean, so mBean is non-null.
     */
    public void notifyCell() {
        mOddsAdapter = new GQOddsAdapter(context, mOddsBeen, type);
        mOddsAdapter.setCurrentPos(-1);
        recyclerOdds.setAdapter(mOddsAdapter);
        mOddsAdapter.setDataChangeListener(this);
        mBean.setChoice("2");
        if (type == 3) {
            btnSpf.setChecked(true);
            btnRq.setChecked(false);
            btnDx.setChecked(false);

            lineSpf.setVisibility(View.VISIBLE);
            lineRq.setVisibility(View.INVISIBLE);
            lineDx.setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            btnSpf.setChecked(false);
            btnRq.setChecked(true);
            btnDx.setChecked(false);

            lineSpf.setVisibility(View.INVISIBLE);
            lineRq.setVisibility(View.VISIBLE);
            lineDx.setVisibility(View.INVISIBLE);
        } else if (type == 0) {
            btnSpf.setChecked(false);
            btnRq.setChecked(false);
            btnDx.setChecked(true);

            lineSpf.setVisibility(View.INVISIBLE);
            lineRq.setVisibility(View.INVISIBLE);
            lineDx.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when an extra is absent.
        hName = getIntent().getStringExtra("home_name");
        gName = getIntent().getStringExtra("guest_name");
        sId = getIntent().getStringExtra("sid");

        // The LeagueBean id carries the multiple and the text is its label.
        mMultipleBeen.add(new LeagueBean(1, "均注"));
        mMultipleBeen.add(new LeagueBean(2, "2倍"));
        mMultipleBeen.add(new LeagueBean(4, "4倍"));
        mMultipleAdapter = new GQGuessMultipleAdapter(context, mMultipleBeen);
        mMultipleAdapter.setSelectIndex(0);

        // 钻石推荐
        String priceArray[] = {"免费", "18钻石", "38钻石", "68钻石", "128钻石", "188钻石"};
        int amountArray[] = {0, 1800, 3800, 6800, 12800, 18800};
        for (int i = 0; i < priceArray.length; i++) {
            RecommendPriceBean bean = new RecommendPriceBean(amountArray[i], priceArray[i]);
            mSelectBeans.add(bean);
        }
        UserBean userBean = LoginUtility.getLoginUserBean();
        mSelectAdapter = new GQSelectAdapter(this, mSelectBeans, userBean);
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back_rl:
                // With no content and no title, isPost is set so onPause clears any stored draft.
                // Otherwise the dialog's save button keeps the draft, and cancel sets isPost so
                // the draft is blanked.
                if (TextUtils.isEmpty(richTextEditor.getHtmlContent()) && TextUtils.isEmpty(editSingle.getText().toString())) {
                    isPost = true;
                    finish();
                } else {
                    DialogUtil.articleAddDialog(this, "是否保存当前的发布内容？", "取消", "保存", new CommonDialogAdd.IDialogClick() {
                        @Override
                        public void onRight() {
                            //在发送清空前将数据缓存
                            LoginUtility.saveLocalInfo(sId + "HTML", richTextEditor.getHtmlContent());
                            LoginUtility.saveLocalInfo(sId + "TITLE", editSingle.getText().toString());
                            finish();
                        }

                        @Override
                        public void onLeft() {
                            isPost = true;
                            finish();
                        }
                    }).show();
                }
                break;
            case R.id.action_img://选图
                // Without the permission, the request result arrives in onPermissionsGranted or
                // onPermissionsDenied.
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};//读写内存卡
                if (!EasyPermissions.hasPermissions(context, perms)) {
                    EasyPermissions.requestPermissions(this, "获取系统相册访问权限", 8257, perms);
                } else {
                    String s = richTextEditor.getHtmlContent();
                    if (!TextUtils.isEmpty(s)) {
                        // Counts "<img" occurrences in the editor HTML; at 3 or more the picker is
                        // not opened.
                        int num = Utils.getWordCount(s, "<img");
                        if (num >= 3) {//限制图片张数
                            ToastUtils.toastShort("图片最多添加3张");
                            return;
                        }
                    }
                    // The result returns to onActivityResult under the same request code.
                    IntentUtils.choosePicture(this, 516);
                }
                break;
            case R.id.id_complate_tv:
                // Hides the soft keyboard.
                Utils.isShowSoftInput(this, false);
                break;

            case R.id.rl_root:
            case R.id.ll_info:
            case R.id.tv_content_hint:
            case R.id.rl_team:
            case R.id.ll_info_hint:
                Utils.isShowSoftInput(this, false);
                break;

            case R.id.ic_shuoming:
                // Opens the help page in the in-app web view.
                Intent intent = new Intent(context, GQWebViewActivity.class);
                String url = "https://mobile.scoreapp.example/appH5/v8/help/fabu.html";
                intent.putExtra("url", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;

            case R.id.btn_sure:
                //判断是否已经选择的预测选项
                if (mBean == null || (!mBean.getChoice().equals("3") && !mBean.getChoice().equals("1") && !mBean.getChoice().equals("0"))) {
                    ToastUtils.toastShort("请选择推荐内容");
                    return;
                }
                // Analysts are matched here with contains("1"), while initView requires
                // equals("1").
                if (LoginUtility.getLoginUserBean().getAnalyst().contains("1")) {//认证分析师
                    String mWebContent = richTextEditor.getHtmlContent();
                    if (!TextUtils.isEmpty(mWebContent)) {
                        //去掉文本中的图片关闭按钮 closeHtml
                        mWebContent = mWebContent.replace(closeHtml, "");
                        if (!ListUtils.isEmpty(mImageBeen)) {
                            Collections.reverse(mImageBeen);
                            for (String mImage : mImageBeen) {
                                if (mWebContent.indexOf(mImage) != -1) {
                                    mWebContent = mWebContent.replace(mImage, "");
                                }
                            }
                        }
                        //去掉图片外层标签
                        mWebContent = mWebContent.replace("<br><div style=\"position:relative; margin-top:20px;text-align:center\">", "");
                        mWebContent = mWebContent.replace("<img maxwidth=\"100%\" src=\"\">", "");
                        mWebContent = mWebContent.replace("<div>", "");
                        mWebContent = mWebContent.replace("</div><br>", "");
                        mWebContent = mWebContent.replace("</div>", "");
                        //原&nbsp; →  空格
                        mWebContent = mWebContent.replace("&nbsp;", " ");
                        //原<br> → \n
                        mWebContent = mWebContent.replace("<br>", "\n");


                        // Every path ends the same way: an empty checkInput message opens the
                        // confirm dialog, and any other message is toasted.
                        String msg = checkInput();
                        if (TextUtils.isEmpty(msg)) {
                            createDialog();
                        } else {
                            ToastUtils.toastLong(msg);
                        }
                    } else {//内容为空
                        String msg = checkInput();
                        if (TextUtils.isEmpty(msg)) {
                            createDialog();
                        } else {
                            ToastUtils.toastLong(msg);
                        }
                    }
                } else {
                    // Non-analysts skip the content handling and go straight to the input check.
                    String msg = checkInput();
                    if (TextUtils.isEmpty(msg)) {
                        createDialog();
                    } else {
                        ToastUtils.toastLong(msg);
                    }
                }
                break;
        }
    }

    /**
     * Publishing starts only from the right button of this dialog, which runs task 274; the left
     * button does nothing.
     */
    private void createDialog() {
        DialogUtil.createLoginOutDialog2(this, new CommonDialog.IDialogClick() {
            @Override
            public void onRight() {
                newTask(274);
            }

            @Override
            public void onLeft() {

            }
        }).show();
    }

    /**
     * Returns null, so the callers' TextUtils.isEmpty check passes and they open the confirm
     * dialog.
     */
    private String checkInput() {
        return null;
    }

    @Override
    protected void initListener() {
        // Height jumps of the root view drive the keyboard handling in onLayoutChange.
        vRoot.addOnLayoutChangeListener(this);
        btnSure.setOnClickListener(this);
        ivAction.setOnClickListener(this);//添加图片
    }

    @Override
    public void onCheckDataChange(OddsBean bean, int choice) {
        Log.i("tags", "choice==" + choice);
        mBean.setChoice(String.valueOf(choice));
        switch (type) {
            case 0:// 进球
                mBean.setDx1(String.valueOf(bean.getUpodds()));
                mBean.setDx2(bean.getGoal());
                mBean.setDx3(String.valueOf(bean.getDownodds()));
                break;
            case 1:// 让球
                mBean.setRq1(String.valueOf(bean.getUpodds()));
                mBean.setRq2(bean.getGoal());
                mBean.setRq3(String.valueOf(bean.getDownodds()));
                break;
            case 3:// 胜平负
                mBean.setSpf1(String.valueOf(bean.getUpodds()));
                mBean.setSpf2(bean.getGoal());
                mBean.setSpf3(String.valueOf(bean.getDownodds()));
                break;
        }
    }

    //上传图片
    private void uploadFile() {
        // The upload runs off the main thread because it is a blocking network call; every path
        // posts to mHandler, which ends the loading shown in onActivityResult.
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                // Nothing is uploaded when the compressed file is missing; the loading still ends.
                if (null != file && file.exists()) {
                    // Blocking upload of the compressed file; the response is parsed below.
                    String res = OkHttpUtil.getInstance(context).uploadFileArticle("https://mobile.scoreapp.example/oss/upload/pic", file, 3);

                    ResultParse resultParse = new ResultParse(res);
                    if (!resultParse.isSuccess()) {
                        // 提示在主线程中显示
                        mHandler.obtainMessage(0, resultParse.getMsg()).sendToTarget();
                        return;
                    }
                    Log.i("tag", "发布推荐上传图片----" + res);
                    // A parsed bean with a picurl becomes a full URL; a null bean posts case 0
                    // with no message, so loading ends without a toast.
                    GQImageBean gfImageBean = resultParse.parseGQFeedBackImageBeen();
                    if (gfImageBean != null) {
                        String str = "https://static.scoreapp.example/" + gfImageBean.getPicurl();
                        // Stored at the front because the -1 handler case inserts element 0 into
                        // the editor.
                        mImageBeen.add(0, str);
                        //在主线程中更新UI
                        mHandler.sendEmptyMessageDelayed(-1, 200);
                    } else {
                        mHandler.sendEmptyMessage(0);
                    }
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }
        });
        th.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 516://图片集合
                    // Only the first selected path is used; it is compressed before upload.
                    ArrayList<String> selectPic = data.getStringArrayListExtra("select_result");
                    if (!ListUtils.isEmpty(selectPic)) {
                        showLoading();
                        String mPath = selectPic.get(0);
                        CompressImage rc = new CompressImage();
                        String path = rc.compressImage(mPath, this);
                        file = new File(path);
                        uploadFile();
                    }
                    break;
                case 8257://动态申请读写内存卡权限
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};//读写内存卡
                    // Checks the permission again on return; if granted it applies the same
                    // three-image limit as the action_img click before opening the picker.
                    if (!EasyPermissions.hasPermissions(context, perms)) {
                        ToastUtils.toastShort("请到系统设置中添加相册访问权限");
                    } else {
                        //判断图片数是否可以添加
                        String s = richTextEditor.getHtmlContent();
                        if (!TextUtils.isEmpty(s)) {
                            int num = Utils.getWordCount(s, "<img");
                            if (num >= 3) {//限制图片张数
                                ToastUtils.toastShort("图片最多添加3张");
                                return;
                            }
                        }
                        IntentUtils.choosePicture(this, 516);
                    }
                    break;
            }
        }
    }

    //拼接Html
    private String getImageHtml(String path) {
        // Wraps one image with its close mark. Traced through task 274 with isOpen true and the
        // URL in mImageBeen, a block made here strips to nothing: closeHtml and the URL are
        // removed, then the opening br and div, the img with an empty src, and the closing div
        // with its br.
        return "<br><div style=\"position:relative; margin-top:20px;\"><img width=\"100%\" src=\"" + path + "\">" + closeHtml + "</div><br>";
    }

    //网络请求
    @Override
    public void onTaskStart(int taskId) {
        // Every task shows the loading indicator before it runs.
        super.onTaskStart(taskId);
        showLoading();
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            // Only the schedule id is sent; the request runs in this loading step.
            recommendBean.clearPrams();
            recommendBean.addParams("ScheduleID", sId);
            return request(recommendBean);
        }
        if (taskId == 274) {
            // Sends the amount, match id and choice, then one odds parameter chosen by type, the
            // selected multiple, and the title as "slogan".
            addBean.clearPrams();
            addBean.addParams("amount", "" + amount);
            addBean.addParams("matchId", sId);
            addBean.addParams("choice", mBean.getChoice());
            if (type == 3) {//胜平负
                // The value is the bracketed up, goal and down string built by getChoiceSingleStr.
                addBean.addParams("spf", getChoiceSingleStr("SPF"));
            } else if (type == 1) {//让球
                addBean.addParams("ya", getChoiceSingleStr("RQ"));
            } else if (type == 0) {//大/小球
                addBean.addParams("dx", getChoiceSingleStr("DX"));
            }
            // The multiple comes from the selected item's id, for example 2 for the double stake.
            addBean.addParams("multiple", String.valueOf(mMultipleBeen.get(mMultipleAdapter.getSelectIndex()).getLeagueId()));
            addBean.addParams("ignore", "1");

            addBean.addParams("slogan", editSingle.getText().toString());//标题

            String contentHtml = richTextEditor.getHtmlContent();
            if (!TextUtils.isEmpty(contentHtml)) {
                //去掉文本中的图片关闭按钮 closeHtml
                if (isOpen) {
                    contentHtml = contentHtml.replace(closeHtml, "");
                }
                // contentInfo gets the HTML after only the close-mark removal; content gets the
                // text stripped further below, since later replacements produce new strings.
                addBean.addParams("contentInfo", contentHtml);
                if (!ListUtils.isEmpty(mImageBeen)) {
                    // Reverses the list in place, then removes each uploaded URL from the content
                    // text.
                    Collections.reverse(mImageBeen);
                    for (String mImage : mImageBeen) {
                        if (contentHtml.indexOf(mImage) != -1) {
                            contentHtml = contentHtml.replace(mImage, "");
                        }
                    }
                }
                //去掉图片外层标签
                contentHtml = contentHtml.replace("<br><div style=\"position:relative; margin-top:20px;\">", "");
                contentHtml = contentHtml.replace("<img width=\"100%\" src=\"\">", "");
                contentHtml = contentHtml.replace("<div>", "");
                contentHtml = contentHtml.replace("</div><br>", "");
                contentHtml = contentHtml.replace("</div>", "");
                //原&nbsp; →  空格
                contentHtml = contentHtml.replace("&nbsp;", " ");
                //原<br> → \n
                contentHtml = contentHtml.replace("<br>", "\n");

                addBean.addParams("content", contentHtml);
            } else {
                // With an empty editor, both content parameters are sent as empty strings.
                addBean.addParams("contentInfo", "");
                addBean.addParams("content", "");
            }
            return request(addBean);
        }

        // Other task ids fall through to the base activity.
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        Log.i("tags", "赔率数据=" + result);
        ResultParse parse = new ResultParse(result);
        // A failed task toasts the server message and returns, so after a failed publish the draft
        // stays and isPost stays false.
        if (!parse.isSuccess()) {
            ToastUtils.toastShort(parse.getMsg());
            return;
        }

        if (taskId == 256) {
            // The returned instant odds become mBean with choice "2"; a non-empty price list
            // replaces the defaults before the price grid is built. If no category has odds, the
            // screen closes with a toast.
            SendRecommendBean bean = parse.parseT(SendRecommendBean.class);
            if (bean != null) {
                mBean = bean.getInstantOdds();
                if (mBean != null) {
                    mBean.setChoice("2");
                }
                if (!ListUtils.isEmpty(bean.getPriceList())) {
                    mSelectBeans.clear();
                    mSelectBeans.addAll(bean.getPriceList());
                }
                initPriceRecycler();
                setOddInfo();
                if (mBean == null || (ListUtils.isEmpty(mBean.getSpf()) && ListUtils.isEmpty(mBean.getRq()) && ListUtils.isEmpty(mBean.getDx()))) {
                    ToastUtils.toastShort("该场推荐比赛无赔率");
                    finish();
                    return;
                }
            }
        } else if (taskId == 274) {
            // Marks the post as done so onPause blanks the draft, then removes the stored keys and
            // clears both inputs.
            isPost = true;
            LoginUtility.delLocalInfo(sId + "HTML");
            LoginUtility.delLocalInfo(sId + "TITLE");
            richTextEditor.setHtmlContent("");
            editSingle.setText("");

            //发送成功后跳转到成功页面
            if (!TextUtils.isEmpty(parse.getBody().toString())) {
                Intent intent = new Intent(this, RecommendSuccessActivity.class);
                intent.putExtra("ArticleId", parse.getBody().toString());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                ToastUtils.toastShort("发布成功,请去大厅或个人中心查看");
                setResult(RESULT_OK, new Intent());
                finish();
            }
            finish();
        }
    }

    public String getChoiceSingleStr(String type) {
        // The odds row the user picked, which onCheckDataChange stored in the type's fields,
        // formatted as [up,'goal',down]. For example, up 0.9, goal "2.5" and down 0.95 give
        // [0.9,'2.5',0.95].
        if ("SPF".equals(type)) {
            return "[" + mBean.getSpf1() + ",'" + mBean.getSpf2() + "'," + mBean.getSpf3() + "]";
        } else if ("RQ".equals(type)) {
            return "[" + mBean.getRq1() + ",'" + mBean.getRq2() + "'," + mBean.getRq3() + "]";
        } else if ("DX".equals(type)) {
            return "[" + mBean.getDx1() + ",'" + mBean.getDx2() + "'," + mBean.getDx3() + "]";
        } else {
            // Any other type gives an empty string.
            return "";
        }
    }

    /**
     * Picks the first tab with odds, in the order spf, rq, dx. For example, empty spf and
     * non-empty rq give type 1; when spf and rq are both empty, type is 0 even if dx is empty too,
     * which onTaskFinish then catches and closes the screen. Unlike notifyCell, choice is not
     * reset here, since onTaskFinish has just set it to "2".
     */
    public void setOddInfo() {
        if (mBean != null) {
            type = !ListUtils.isEmpty(mBean.getSpf()) ? 3 : !ListUtils.isEmpty(mBean.getRq()) ? 1 : 0;
            if (type == 3) {
                btnSpf.setChecked(true);
                btnRq.setChecked(false);
                btnDx.setChecked(false);
                mOddsBeen.clear();
                mOddsBeen.addAll(mBean.getSpf());

                lineSpf.setVisibility(View.VISIBLE);
                lineRq.setVisibility(View.INVISIBLE);
                lineDx.setVisibility(View.INVISIBLE);
            } else if (type == 1) {
                btnSpf.setChecked(false);
                btnRq.setChecked(true);
                btnDx.setChecked(false);
                mOddsBeen.clear();
                mOddsBeen.addAll(mBean.getRq());

                lineSpf.setVisibility(View.INVISIBLE);
                lineRq.setVisibility(View.VISIBLE);
                lineDx.setVisibility(View.INVISIBLE);
            } else if (type == 0) {
                btnSpf.setChecked(false);
                btnRq.setChecked(false);
                btnDx.setChecked(true);
                mOddsBeen.clear();
                mOddsBeen.addAll(mBean.getDx());

                lineSpf.setVisibility(View.INVISIBLE);
                lineRq.setVisibility(View.INVISIBLE);
                lineDx.setVisibility(View.VISIBLE);
            }
            mOddsAdapter = new GQOddsAdapter(context, mOddsBeen, type);
            mOddsAdapter.setCurrentPos(-1);
            recyclerOdds.setAdapter(mOddsAdapter);
            mOddsAdapter.setDataChangeListener(this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Re-enables the add-image button once the permission is granted; the denied callback
        // disables it.
        ivAction.setClickable(true);
        ivAction.setEnabled(true);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.toastShort("无相册访问权限,无法添加照片到内容");
        ivAction.setClickable(false);
        ivAction.setEnabled(false);
    }


    //开启发布分析
    private void startAnalyt() {
        // Analyst values "0" and any unknown value open the application with "0", "3" passes "3"
        // through, and "2" opens the state screen with state_type 6.
        UserBean userBean = LoginUtility.getLoginUserBean();
        if (userBean == null) {
            ToastUtils.toastShort("没有登录");
            return;
        }
        String mType = userBean.getAnalyst();
        if (mType == null) {
            ToastUtils.toastShort("稍后再试");
            return;
        }
        switch (mType) {
            case "0"://还不是分析师的情况
                startAnalystAct("0");
                break;
            case "3": //申请成功,过期的，去续费
                startAnalystAct(mType);
                break;
            case "2"://申请中
                Intent intent = new Intent(context, SuccessStateActivity.class);
                intent.putExtra("state_type", 6);
                intent.putExtra("apply_ana", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                startAnalystAct("0");
                break;
        }
    }

    //申请分析师
    private void startAnalystAct(String type) {
        // The type string is passed on as "analyst_type".
        Intent intent = new Intent(this, AnalystApplyActivity.class);
        intent.putExtra("analyst_type", type);
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        // Hides the keyboard before the activity stops.
        Utils.isShowSoftInput(this, false);
        super.onStop();
    }

    /**
     * 页面布局被改变，猜测是软键盘被盖起或者打开
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms are ignored. A drop of more than 500 px is treated as the keyboard opening,
        // so the confirm button, multiples and bottom bar hide and the tag shows; a rise of more
        // than 500 px restores them. For example, 1800 to 1000 hides the controls, 1000 to 1800
        // restores them, and a 300 px change does nothing.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > 500)) {
            btnSure.setVisibility(View.GONE);
            vTag.setVisibility(View.VISIBLE);
            mRecyclerMultiple.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > 500)) {
            vTag.setVisibility(View.GONE);
            btnSure.setVisibility(View.VISIBLE);
            mRecyclerMultiple.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key like the back view in onClick and returns true, so the activity
        // finishes only through finish or the dialog buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(richTextEditor.getHtmlContent()) && TextUtils.isEmpty(editSingle.getText().toString())) {
                isPost = true;
                finish();
            } else {
                DialogUtil.articleAddDialog(this, "是否保存当前的发布内容？", "取消", "保存", new CommonDialogAdd.IDialogClick() {
                    @Override
                    public void onRight() {
                        //在发送清空前将数据缓存
                        LoginUtility.saveLocalInfo(sId + "HTML", richTextEditor.getHtmlContent());
                        LoginUtility.saveLocalInfo(sId + "TITLE", editSingle.getText().toString());
                        finish();
                    }

                    @Override
                    public void onLeft() {
                        isPost = true;
                        finish();
                    }
                }).show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
