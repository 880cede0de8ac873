/*
 * Lets a user write and publish a free or paid match recommendation with a title, a rich-text body
 * and up to three uploaded images. initData reads the match from the app cache and builds the
 * multiplier and default price lists. initView then starts task 256 to load the match's odds and
 * server prices, and task 274 posts the recommendation once the send button's checks pass. Picked
 * images are compressed, uploaded on a worker thread and inserted into the editor through
 * mHandler. Title and body are kept as drafts in local info keyed by the match id, restored on
 * open and saved in onPause unless isPost says the draft is done with.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zendedex.MApplication;
import com.zendedex.R;
import com.zendedex.adapter.GQGuessMultipleAdapter;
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
import com.zendedex.beans.follow.PublishingBean;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.utils.CompressImage;
import com.zendedex.utils.DensityUtil;
import com.zendedex.utils.DialogUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.zendedex.view.BaseTitleXmlViewUtil;
import com.zendedex.view.CommonDialogAdd;
import com.zendedex.widget.SpaceItemDecoration;
import com.umeng.analytics.MobclickAgent;

import io.github.yedaxia.richeditor.IImageLoader;
import io.github.yedaxia.richeditor.RichTextEditor;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class GQReleaseProgrammectivity2 extends BaseActivity implements BaseTitleXmlViewUtil.IClick, View.OnClickListener, EasyPermissions.PermissionCallbacks, View.OnLayoutChangeListener{
    /**
     * Article id handed to the article detail screen by the see-programme button.
     */
    String articleId;

    BaseTitleXmlViewUtil titleXml;

    @BindView(R.id.id_complate_tv)
    TextView tvComplate;
    @BindView(R.id.tv_matchname)
    TextView tv_matchname;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_continue_release)
    TextView tv_continue_release;
    @BindView(R.id.tv_see_programme)
    TextView tv_see_programme;

    @BindView(R.id.recycler_price)
    RecyclerView mRecycler_price;
    @BindView(R.id.recycler_multiple)
    RecyclerView mRecyclerMultiple;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.id_tv_single)
    EditText editSingle;
    @BindView(R.id.btn_prop)
    TextView btn_prop;
    @BindView(R.id.id_back_img)
    ImageView id_back_img;

    @BindView(R.id.id_right_img)
    ImageView id_right_img;

    @BindView(R.id.action_img)
    ImageView ivAction;
    @BindView(R.id.ll_tag)
    View vTag;
    @BindView(R.id.rich_editor)
    RichTextEditor richTextEditor;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.rl_audit_in_progress)
    RelativeLayout rl_audit_in_progress;

    /**
     * Match id taken from publishingBean and used as the prefix of the draft keys sId+"HTML" and
     * sId+"TITLE", so it must be set before any draft is read or written.
     */
    private String sId = "";
    /**
     * Play type from publishingBean: "3" selects the spf odds, "1" the rq odds (sent as ya) and
     * any other value the dx odds. checkInput, onTaskLoading and getChoiceSingleStr all follow
     * this same mapping.
     */
    private String type;
    private String hName = "";
    private String gName = "";

    /**
     * Multiplier options; the LeagueBean id of the selected one (1, 2 or 4) is what gets sent as
     * multiple.
     */
    private List<LeagueBean> mMultipleBeen = new ArrayList<>();
    private List<RecommendPriceBean> mSelectBeans = new ArrayList<>();//价格选择的数据

    private GQGuessMultipleAdapter mMultipleAdapter;
    private GQSelectAdapter mSelectAdapter;
    /**
     * Price picked in the price grid and sent as amount; it stays 0 until an item is clicked.
     */
    private int amount = 0;
    private String strContext = "";
    private String strTitle = "";
    /**
     * When true, onPause blanks the stored draft instead of saving it. It is set when the user
     * leaves with nothing typed or declines to save.
     */
    boolean isPost = false;

    /**
     * URLs of uploaded images, newest first, used to cut image addresses out of the text sent as
     * content.
     */
    private List<String> mImageBeen = new ArrayList<>();

    /**
     * Compressed copy of the last picked image, read by uploadFile's worker thread.
     */
    File file = null;

    /**
     * Runs on the main thread. Message -1 inserts the image at index 0 of mImageBeen, which
     * uploadFile fills newest first, and then ends the loading state that onActivityResult
     * started. Message -2, sent when no image was added, shows the server's message if it carries
     * one and ends the loading too. Other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what < 0) {
                if (msg.what == -1) {
                    richTextEditor.insertImage(Uri.parse(mImageBeen.get(0)));
                    endLoading();
                } else if (msg.what == -2) {
                    if (msg.obj != null) {
                        ToastUtils.toastShort((String) msg.obj);
                    }
                    endLoading();
                }
            }
        }
    };
    PublishingBean publishingBean;

    /**
     * Odds of the match from task 256. It stays null until that load succeeds, and checkInput uses
     * that to block publishing.
     */
    private GQGuessMatchBean mBean;

    UserBean userBean;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_release_programme2;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        // initView relies on publishingBean and mMultipleAdapter, both set in initData, so
        // initData has to run before it.
        sId = publishingBean.getsId() + "";
        type = publishingBean.getType();
        // Loads the match's odds and price list; the result arrives in onTaskFinish.
        newTask(256);
        // Called after sId is set because the draft keys depend on it.
        initRichEditor();
        userBean = LoginUtility.getLoginUserBean();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerMultiple.setLayoutManager(layoutManager);//添加Recycler
        mRecyclerMultiple.setAdapter(mMultipleAdapter);
        mRecyclerMultiple.addItemDecoration(new SpaceItemDecoration(30, 4));

        id_back_img.setOnClickListener(this);
        id_right_img.setOnClickListener(this);
        tvComplate.setOnClickListener(this);
    }
    private void initTitle() {
        titleXml = new BaseTitleXmlViewUtil(this);
        titleXml.setiClick(this);
        titleXml.setCenterText("方案详情");
    }

    private void initRichEditor() {
        richTextEditor.setHintText("推荐内容过于简单、涉嫌抄袭、发布广告等行为直接取消分析师资格！");
        strContext = LoginUtility.getLocalInfo(sId + "HTML");
        richTextEditor.setImageLoader(new IImageLoader() {
            @Override
            public void loadIntoImageView(ImageView view, Uri uri) {
                // Images take the screen width less 200 and less the view's padding, at a 2:1
                // ratio. For example, a 1080-wide screen with no padding gives 880 by 440.
                int width = DensityUtil.getScreenWidth(GQReleaseProgrammectivity2.this) - 200 - view.getPaddingLeft() - view.getPaddingRight();
                view.getLayoutParams().width = width;
                view.getLayoutParams().height = (int) (width * 0.5);
                Glide.with(GQReleaseProgrammectivity2.this).load(uri).centerCrop().into(view);
            }
        });
        // Restores a saved draft body; an empty or missing draft leaves the hint showing.
        if (!TextUtils.isEmpty(strContext)) {
            Log.e("init", strContext + "");
            richTextEditor.setHtmlContent(strContext);
        }
        strTitle = LoginUtility.getLocalInfo(sId + "TITLE");
        if (!TextUtils.isEmpty(strTitle)) {
            editSingle.setText(strTitle);
        }
    }

    /**
     * Only called once task 256 returns a non-empty price list, so the server's prices have
     * already replaced the six defaults from initData when the grid is shown.
     */
    private void initPriceRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycler_price.setLayoutManager(layoutManager);//添加Recycler
        mRecycler_price.setAdapter(mSelectAdapter);
        mRecycler_price.addItemDecoration(new SpaceItemDecoration(30, 4));
        mSelectAdapter.setOnItemClickListener(new GQSelectAdapter.onItemClickListener() {
            @Override
            public void onItemClick(RecommendPriceBean bean) {
                int amount = bean.getAmount();

                // Reports an analytics event for each preset price. Any other amount gets no event
                // but is still stored below.
                if (amount == 0) {//免费
                    MobclickAgent.onEvent(GQReleaseProgrammectivity2.this, "01067");
                }
                else if (amount == 1800) {
                    MobclickAgent.onEvent(GQReleaseProgrammectivity2.this, "01068");

                }
                else if (amount == 3800) {
                    MobclickAgent.onEvent(GQReleaseProgrammectivity2.this, "01069");

                }
                else if (amount == 6800) {
                    MobclickAgent.onEvent(GQReleaseProgrammectivity2.this, "01070");

                }
                else if (amount == 12800) {
                    MobclickAgent.onEvent(GQReleaseProgrammectivity2.this, "01071");

                }
                else if (amount == 18800) {
                    MobclickAgent.onEvent(GQReleaseProgrammectivity2.this, "01072");

                }

                // Stored on the activity rather than in the local variable, so onTaskLoading sends
                // it as amount.
                GQReleaseProgrammectivity2.this.amount = amount;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isPost) {
            // Saves the body without <br/> and <br /> tags under sId+"HTML". onPause also runs
            // after the save dialog's save choice, so this stripped copy is the one stored last.
            LoginUtility.saveLocalInfo(sId+"HTML", richTextEditor.getHtmlContent().replaceAll("<br/>","").replaceAll("<br />",""));
            Log.e("pause", richTextEditor.getHtmlContent().replaceAll("<br/>","").replaceAll("<br />","") + "");
            LoginUtility.saveLocalInfo(sId+"TITLE", editSingle.getText().toString());
        } else {
            // After a publish or a discard the draft is blanked so it is not restored next time.
            LoginUtility.saveLocalInfo(sId+"HTML", "");
            LoginUtility.saveLocalInfo(sId+"TITLE", "");
        }
    }

    @Override
    public void onLeft() {
        exitApp();
    }

    @Override
    public void onCenter() {

    }

    public void notifyCell() {
        mBean.setChoice("2");
    }

    @Override
    public void onRight() throws ParseException {

    }

    @Override
    protected void initData() {
        // The match chosen on the previous screen is read from the app cache. publishingBean is
        // not null-checked here, so the cache entry must exist.
        publishingBean = (PublishingBean)MApplication.aCache.getAsObject("user_programme_gq");
        tv_matchname.setText(publishingBean.gethName() + " vs " + publishingBean.getgName());
        try {
            // matchtime is parsed as epoch milliseconds. A value that cannot be parsed leaves the
            // time label unchanged because the exception is swallowed.
            tv_time.setText(Utils.dateFormat.format(new Date(Long.parseLong(publishingBean.getMatchtime()))) + "  " + publishingBean.getLeague());
        } catch (Exception e) {
        }
        btn_prop.setText(publishingBean.getDisplayName());
        // Three multipliers with ids 1, 2 and 4. Index 0 is preselected, so multiple is 1 unless
        // the user picks another.
        mMultipleBeen.add(new LeagueBean(1,"均注"));
        mMultipleBeen.add(new LeagueBean(2,"2倍"));
        mMultipleBeen.add(new LeagueBean(4,"4倍"));
        mMultipleAdapter = new GQGuessMultipleAdapter(context, mMultipleBeen);
        mMultipleAdapter.setSelectIndex(0);
        // Default prices pair each label with the amount at the same index; for example, index 2
        // gives amount 3800. These are replaced if the server sends its own list.
        String[] str = {"免费","18钻石", "38钻石", "68钻石", "128钻石", "188钻石"};
        int[] intarrayIn = new int[]{0,1800, 3800, 6800, 12800, 18800};
        for (int index = 0; index < str.length; index++) {
            RecommendPriceBean priceBean = new RecommendPriceBean(intarrayIn[index], str[index]);
            mSelectBeans.add(priceBean);
        }

        mMultipleAdapter.setOnItemClickListener(new GQGuessMultipleAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                        // Only reports an analytics event per position; the selected index itself
                        // is kept by the adapter.
                        if (position == 0) {
                            MobclickAgent.onEvent(GQReleaseProgrammectivity2.this, "01073");

                        }
                        else if (position == 1) {
                            MobclickAgent.onEvent(GQReleaseProgrammectivity2.this, "01074");

                        }
                        else {
                            MobclickAgent.onEvent(GQReleaseProgrammectivity2.this, "01075");

                        }

            }
        });
        userBean = LoginUtility.getLoginUserBean();
        mSelectAdapter = new GQSelectAdapter(this, mSelectBeans, userBean);
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initListener() {
        // Watches the root's layout so the send button can be toggled when the soft keyboard opens
        // or closes.
        rl_root.addOnLayoutChangeListener(this);
        btnSure.setOnClickListener(this);
        ivAction.setOnClickListener(this);
        tv_see_programme.setOnClickListener(this);
        tv_continue_release.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_complate_tv:
            case R.id.ll_info_hint:
            case R.id.rl_team:
            case R.id.rl_root:
            case R.id.ll_info:
            case R.id.tv_content_hint:
                // Taps on these areas only hide the soft keyboard.
                Utils.isShowSoftInput(this, false);
                break;
            case R.id.tv_continue_release://继续发布推荐
                MobclickAgent.onEvent(this, "01077");
                finish();
                break;
            case R.id.tv_see_programme:
                MobclickAgent.onEvent(this, "01076");
                Intent intent = new Intent(this, GQArticleInfoActivity.class);
                intent.putExtra("ArticleId", articleId);
                intent.putExtra("OddsType", 0);
                startActivity(intent);
                break;
            // Storage read permission is needed before the picker opens. Without it, permission is
            // requested with code 8257 and the picker is opened from onActivityResult instead.
            case R.id.action_img:
                String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                if (!EasyPermissions.hasPermissions(context, permissions)) {
                    EasyPermissions.requestPermissions(this, "获取系统相册访问权限", 8257, permissions);
                    break;
                } else {
                    String content = richTextEditor.getHtmlContent();
                    // The image limit counts occurrences of "<img" in the editor's HTML, so with
                    // three images already present the picker is not opened.
                    if (!TextUtils.isEmpty(content)
                            && Utils.getWordCount(content, "<img") >= 3) {
                        ToastUtils.toastShort("图片最多添加3张");
                        return;
                    }
                    IntentUtils.choosePicture(this, 516);
                }
                break;
            case R.id.btn_sure:
                MobclickAgent.onEvent(getApplicationContext(), "01066");
                LoginUtility.getLoginUserBean();
                    {
                        String content = richTextEditor.getHtmlContent();
                        String titleStr = editSingle.getText().toString().trim();

                        // Lengths are measured on the editor's HTML string, so markup counts
                        // toward the 150 to 1000 character range.
                        if (content.length() < 150) {
                            ToastUtils.toastShort("推荐理由最少150个字");
                            return;
                        } else if (content.length() > 1000) {
                            ToastUtils.toastShort("推荐理由最多1000个字");
                            return;
                        }

                        // The title is trimmed first, so a title of only spaces counts as empty;
                        // more than 30 characters is refused.
                        if (TextUtils.isEmpty(titleStr)) {
                            ToastUtils.toastShort("方案标题不能为空");
                            return;
                        } else if (titleStr.length() > 30) {
                            ToastUtils.toastShort("推荐标题不能超过30个字");
                            return;
                        }

                        if (!TextUtils.isEmpty(content)) {
                            String contentInfo = content.replace(closeHtml, "");
                            if (!ListUtils.isEmpty(mImageBeen)) {
                                Collections.reverse(mImageBeen);
                                for (String html : mImageBeen) {
                                    if (contentInfo.indexOf(html) != -1)
                                        contentInfo = contentInfo.replace(html, "");
                                }
                            }
                            contentInfo = contentInfo.replace("<br><div style=\"position:relative; margin-top:20px;text-align:center\">", "");
                                contentInfo = contentInfo.replace("<img maxwidth=\"100%\" src=\"\">", "");
                                contentInfo = contentInfo.replace("<div>", "");
                                contentInfo = contentInfo.replace("</div><br>", "");
                                contentInfo = contentInfo.replace("</div>", "");
                            contentInfo = contentInfo.replace("&nbsp;", " ");
                            contentInfo = contentInfo.replace("<br>", "\n");

                            // Publishing goes ahead only when checkInput finds odds for the chosen
                            // play; task 274 then builds and sends the request.
                            String info = checkInput();
                            if (TextUtils.isEmpty(info)) {
                                newTask(274);
                            } else {
                                ToastUtils.toastLong(info);
                            }
                        } else {
                            ToastUtils.toastLong("请填写方案内容");
                        }
                    }
                break;
            case R.id.id_back_img:
                finish();
                break;
            case R.id.id_right_img:
                Intent intent2 = new Intent(context, GQWebViewActivity.class);
                intent2.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/help/tuijian.html");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("title", "示例APP推荐市场规则");
                intent2.putExtra("nav_hidden", "false");
                context.startActivity(intent2);
                break;
            case R.id.id_back_rl:
                // Same exit flow as the back key in onKeyDown. With an empty body and title the
                // page closes and isPost clears the draft; otherwise a dialog asks whether to keep
                // it.
                if (TextUtils.isEmpty(richTextEditor.getHtmlContent()) && TextUtils.isEmpty(editSingle.getText().toString())) {//标题、内容为空，直接退出页面
                    isPost = true;
                    finish();
                    break;
                }
                DialogUtil.articleAddDialog(this, "是否保存当前的发布内容？", "取消", "保存", new CommonDialogAdd.IDialogClick() {

                    @Override
                    public void onRight() {
                        //保存数据
                        LoginUtility.saveLocalInfo(sId+"HTML", richTextEditor.getHtmlContent());
                        LoginUtility.saveLocalInfo(sId+"TITLE", editSingle.getText().toString());
                        finish();
                    }

                    @Override
                    public void onLeft() {
                        // Declining sets isPost, so the onPause triggered by finish blanks the
                        // stored draft.
                        isPost = true;
                        finish();
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when publishing may proceed, otherwise the message to show.
     */
    private String checkInput() {
    // The picked play's odds must be in (the load may have failed or been cancelled), or the
    // publish request has no odds to send.
    if (mBean == null || ListUtils.isEmpty(type.equals("3") ? mBean.getSpf() : type.equals("1") ? mBean.getRq() : mBean.getDx())) {
        return "该场推荐比赛无赔率";
    }
    return null;
    }

    private void uploadFile() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Runs off the main thread because the upload is a blocking network call. Every
                // outcome posts a message, so the loading state started in onActivityResult always
                // ends.
                if (file != null && file.exists()) {
                    String response = OkHttpUtil.getInstance(context).uploadFileArticle("https://mobile.sportsapp.example/oss/upload/pic", file, 3);
                    ResultParse parse = new ResultParse(response);
                    if (parse.isSuccess()) {
                        Log.i("tag", "发布推荐上传图片----" + response);
                        GQImageBean gqImageBean = parse.parseGQFeedBackImageBeen();

                        if (gqImageBean != null) {
                            String img = "https://static.sportsapp.example/" + gqImageBean.getPicurl();
                            // Prepended, so index 0 is the URL that the -1 message inserts.
                            mImageBeen.add(0, img);
                            mHandler.sendEmptyMessageDelayed(-1, 200);
                        } else {
                            mHandler.sendEmptyMessage(-2);
                        }
                    } else {
                        // A failed upload passes the server's message along for the handler to
                        // show.
                        mHandler.obtainMessage(-2, parse.getMsg()).sendToTarget();
                    }
                } else {
                    mHandler.sendEmptyMessage(-2);
                }
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for both request codes, including the return from the
        // permission flow.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8257:
                    String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                    if (!EasyPermissions.hasPermissions(context, permissions)) {
                        ToastUtils.toastShort("请到系统设置中添加相册访问权限");
                    } else {
                        String content = richTextEditor.getHtmlContent();
                        if (!TextUtils.isEmpty(content)
                                && Utils.getWordCount(content, "<img") >= 3) {
                            ToastUtils.toastShort("图片最多添加3张");
                            return;
                        }
                        IntentUtils.choosePicture(this, 516);
                    }
                    break;
                case 516:
                    // Only the first selected path is used. An empty selection shows no loading
                    // and uploads nothing.
                    List<String> imgPathList = data.getStringArrayListExtra("select_result");

                    if (!ListUtils.isEmpty(imgPathList)) {
                        showLoading();
                        CompressImage compressTool = new CompressImage();
                        String imgCompressPath = compressTool.compressImage(imgPathList.get(0), this);
                        file = new File(imgCompressPath);
                        uploadFile();//上传图片
                    }
                    break;
            }
        }
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        showLoading();
    }

    /**
     * Both request beans are reused across runs, so onTaskLoading clears their parameters before
     * adding new ones.
     */
    private RequestBean recommendBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/pc/recommend/schedule/show" ,Method.GET);
    private RequestBean addBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/pc/recommend/publish" ,Method.POST);
    @Override
    public Object onTaskLoading(int taskId) {
        // Task 256 fetches the match's odds and prices by ScheduleID; task 274 builds the publish
        // request from the current screen state.
        if (taskId == 256) {
            recommendBean.clearPrams();
            recommendBean.addParams("ScheduleID", sId);
            return request(recommendBean);
        } else if (taskId == 274) {
            addBean.clearPrams();
            addBean.addParams("amount", amount + "");
            addBean.addParams("matchId", sId);
            addBean.addParams("choice", publishingBean.getChoice());
            // Only the odds for the play type are sent. getChoiceSingleStr reads the first entry
            // of that list, which checkInput has already confirmed exists.
            if (type.equals("3")) {//胜平负
                addBean.addParams("spf", getChoiceSingleStr("SPF"));
            }
            else if (type.equals("1")) {//让球
                addBean.addParams("ya", getChoiceSingleStr("RQ"));
            }
            else {//大小球
                addBean.addParams("dx", getChoiceSingleStr("DX"));
            }

            // The selected multiplier's id (1, 2 or 4), not its list position, is what gets sent.
            addBean.addParams("multiple", mMultipleBeen.get(mMultipleAdapter.getSelectIndex()).getLeagueId() + "");
            addBean.addParams("ignore", "1");
            addBean.addParams("slogan", editSingle.getText().toString().trim());
            String content = richTextEditor.getHtmlContent();
            if (!TextUtils.isEmpty(content)) {
                // contentInfo is sent as the editor HTML minus the close buttons; the stripped
                // copy built below becomes content.
                String contentInfo = content.replace(closeHtml, "");
                addBean.addParams("contentInfo", contentInfo);
                if (!ListUtils.isEmpty(mImageBeen)) {
                    Collections.reverse(mImageBeen);
                    for (String html : mImageBeen) {
                        if (contentInfo.indexOf(html) != -1)
                            contentInfo = contentInfo.replace(html, "");
                    }
                }
                // Removes the wrapper markup in the shape getImageHtml builds. For an image at URL
                // U, once closeHtml and U are gone, the leftover is the opening br and div, an img
                // with empty src, and the closing div and br. This replace and the next three
                // delete each piece, leaving nothing of the image.
                contentInfo = contentInfo.replace("<br><div style=\"position:relative; margin-top:20px;\">", "");
                contentInfo = contentInfo.replace("<img width=\"100%\" src=\"\">", "");
                contentInfo = contentInfo.replace("<div>", "");
                contentInfo = contentInfo.replace("</div><br>", "");
                contentInfo = contentInfo.replace("</div>", "");


                // Non-breaking spaces become plain spaces and line breaks become newlines, so
                // content is plain text.
                contentInfo = contentInfo.replace("&nbsp;", " ");
                contentInfo = contentInfo.replace("<br>", "\n");

                addBean.addParams("content", contentInfo);
            } else {
                // An empty editor still sends both fields, as empty strings.
                addBean.addParams("contentInfo", "");
                addBean.addParams("content", "");
            }

            return request(addBean);
        }
        return super.onTaskLoading(taskId);

    }

    @Override
    public void onTaskFinish(int taskId, Object data) {
        super.onTaskFinish(taskId, data);

        // A failed response of either task only shows the server's message. A failed 256 leaves
        // mBean null, so checkInput later refuses to publish.
        ResultParse parse = new ResultParse(data);
        if (parse.isSuccess()) {
            if (taskId == 256) {
                SendRecommendBean bean = parse.parseT(SendRecommendBean.class);

                if (bean != null) {
                    mBean = bean.getInstantOdds();
                    // The price grid is set up only when the server sends prices; otherwise it
                    // stays empty and amount stays 0.
                    if (!ListUtils.isEmpty(bean.getPriceList())) {

                        mSelectBeans.clear();
                        mSelectBeans.addAll(bean.getPriceList());
                        initPriceRecycler();
                    }

                    // The page closes when the match has no odds in any of the three plays.
                    // checkInput later checks only the play chosen by type.
                    if (mBean == null || (ListUtils.isEmpty(mBean.getSpf()) && ListUtils.isEmpty(mBean.getRq()) && ListUtils.isEmpty(mBean.getDx()))) {
                        ToastUtils.toastShort("该场推荐比赛无赔率");
                        finish();
                        return;
                    }

                    }

            } else if (taskId == 274) {
                // The drafts are deleted and the editor and title emptied before finish, so the
                // onPause that follows saves blank values instead of the published text.
                LoginUtility.delLocalInfo(sId+"HTML");
                LoginUtility.delLocalInfo(sId+"TITLE");
                richTextEditor.setHtmlContent("");
                editSingle.setText("");
                // A non-empty body is taken as the new article's id and opens the success page.
                // Otherwise the caller gets RESULT_OK and a toast.
                if (!TextUtils.isEmpty(parse.getBody().toString())) {
                    Intent intent = new Intent(this, RecommendSuccessActivity.class);
                    intent.putExtra("ArticleId",parse.getBody().toString());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.toastShort("发布成功,请去大厅或个人中心查看");
                    setResult(RESULT_OK, new Intent());
                }
                finish();
            }
        } else {
            ToastUtils.toastShort(parse.getMsg());
        }
    }

    //按玩法取第一条赔率，拼成提交用的字符串
    public String getChoiceSingleStr(String choice) {
        // Expects mBean and the chosen list to be non-empty. A choice other than SPF, RQ or DX
        // returns an empty string.
        OddsBean bean = null;
        if ("SPF".equals(choice)) {
            bean = mBean.getSpf().get(0);
        }
        else if ("RQ".equals(choice)) {
            bean = mBean.getRq().get(0);
        }
        else if ("DX".equals(choice)) {
            bean = mBean.getDx().get(0);
        }
        if (bean != null) {
            // Builds [upodds,'goal',downodds] from the first odds entry; for example, upodds 0.95,
            // goal 0.5 and downodds 0.9 give [0.95,'0.5',0.9].
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(bean.getUpodds()).append(",");
            sb.append("'" + bean.getGoal() + "'").append(",");
            sb.append(bean.getDownodds());
            sb.append("]");
            return sb.toString();
        }
        return "";
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Permission results enable or disable the picture button, so after a denial images cannot
        // be added until permission is granted.
        ivAction.setClickable(true);
        ivAction.setEnabled(true);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.toastShort("无相册访问权限,无法添加照片到内容");
        ivAction.setClickable(false);
        ivAction.setEnabled(false);
    }

    /**
     * Routes the logged-in user by analyst state: "2" opens the state page, "3" and "0" go to the
     * apply page as they are, and any other value opens it as "0". A missing user or state only
     * shows a toast.
     */
    private void startAnalyt() {
        UserBean user = LoginUtility.getLoginUserBean();
        if (user == null) {
            ToastUtils.toastShort("没有登录");
            return;
        }

        String analyst = user.getAnalyst();
        if (analyst == null) {
            ToastUtils.toastShort("稍后再试");
            return;
        }

        switch (analyst) {
            case "2":
                Intent intent = new Intent(context, SuccessStateActivity.class);
                intent.putExtra("state_type", 6);
                intent.putExtra("apply_ana", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case "3":
                startAnalystAct(analyst);
                break;
            case "0":
                startAnalystAct(analyst);
                break;
            default:
                startAnalystAct("0");
        }
    }

    private void startAnalystAct(String content) {
        Intent intent = new Intent(this, AnalystApplyActivity2.class);
        intent.putExtra("analyst_type", content);
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        // Hides the keyboard before the page stops being visible.
        Utils.isShowSoftInput(this, false);
        super.onStop();
    }

    //软键盘弹出时隐藏提交按钮和倍数选择，收起时恢复
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A drop of more than 500 pixels in the root's bottom is taken as the keyboard opening,
        // and a rise of the same size as it closing. Zero bottoms, as on the first layout, are
        // ignored.
        if (oldBottom != 0 && bottom!= 0 && (oldBottom - bottom > 500)) {
            btnSure.setVisibility(View.GONE);
            vTag.setVisibility(View.VISIBLE);
            mRecyclerMultiple.setVisibility(View.GONE);
        } else if(oldBottom != 0 && bottom!= 0 && (bottom - oldBottom > 500)){
            vTag.setVisibility(View.GONE);
            btnSure.setVisibility(View.VISIBLE);
            mRecyclerMultiple.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Close button placed in each image wrapper; tapping it in the editor removes the wrapper, and
     * it is stripped from the HTML before sending.
     */
    private static final String closeHtml = "<span onclick=\"this.parentNode.remove();\""
            + " style=\"position:absolute;top:0px;background:#999;color:#fff;width:20px;height:20px;text-align:center;right:0px;font-size:20px;line-height:20px;\">×</span>";

    /**
     * Wraps an image URL in the markup that onTaskLoading's replaces undo.
     */
    private String getImageHtml(String url) {
        return "<br><div style=\"position:relative; margin-top:20px;\">" +
                "<img width=\"100%\" src=\"" + url + "\">" +
                closeHtml + "</div><br>";
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; the activity only closes through finish in one of the
        // branches.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(richTextEditor.getHtmlContent()) && TextUtils.isEmpty(editSingle.getText().toString())) {//标题、内容为空，直接退出页面
                isPost = true;
                finish();
            } else {
                DialogUtil.articleAddDialog(this, "是否保存当前的发布内容？", "取消", "保存", new CommonDialogAdd.IDialogClick() {

                    @Override
                    public void onRight() {
                        //保存数据
                        LoginUtility.saveLocalInfo(sId+"HTML", richTextEditor.getHtmlContent());
                        LoginUtility.saveLocalInfo(sId+"TITLE", editSingle.getText().toString());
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
