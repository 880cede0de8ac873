/*
 * Feedback form with text, an optional phone number and up to three pictures, plus a list of the
 * user's earlier feedback. Each picture chosen in the image selector is uploaded on its own
 * background thread, and the returned path, prefixed with the static host, is added to picDatas.
 * On submit, checkInput validates the form, picDatas is joined into picurl, and task 274 sends
 * everything with flag "0". Task 256 with flag "2" reloads the earlier-feedback list on each
 * onResume, but only when logged in. Tapping a thumbnail opens a preview, and the path it returns
 * is removed from picDatas.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQFeedBackAdapter;
import com.zendedex.adapter.GQShowPicAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.FeedBackBean;
import com.zendedex.beans.GQImageBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.utils.DialogUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.zendedex.view.CommonDialog;

import io.github.lijunguan.imgselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户反馈页面
 */

public class GQFeedBackActivity extends BaseActivity implements View.OnClickListener, GQShowPicAdapter.OnItemClickListener {
    @BindView(R.id.ic_add_img)
    ImageView     imgAdd;
    @BindView(R.id.btn_submit)
    Button        btnSubmit;
    @BindView(R.id.et_content)
    EditText      etContent;
    @BindView(R.id.id_edit_phone)
    EditText      etPhone;
    @BindView(R.id.id_photosel_recycler)
    RecyclerView  mpicRecycleView;
    @BindView(R.id.id__feddback_exit)
    Button        btnExit;
    @BindView(R.id.recycler_list)
    RecyclerView  mRecyclerView;
    @BindView(R.id.id_rl_fankui)
    RelativeLayout layoutFankui;
    @BindView(R.id.tv_empty)
    TextView      emptyView;

    private            GQShowPicAdapter  mpicAdapter;
    /**
     * Full URLs of uploaded pictures; uploads only append while it holds fewer than three, and the
     * add button is hidden once it reaches three.
     */
    private            List<String>      picDatas     = new ArrayList<>();
    /**
     * Reused across submits: it is emptied and rebuilt from picDatas just before task 274 is
     * started.
     */
    private            StringBuffer      picurl       = new StringBuffer();
    private            List<FeedBackBean> mFeedBackBeen = new ArrayList<>();
    private            GQFeedBackAdapter mAdapter      = null;
    /**
     * Request code for the preview screen, matched by case 100 in onActivityResult.
     */
    private static int               SHOW_PIC        = 100;

    /**
     * These hold the most recent selection's files and are only passed to uploadFile.
     */
    private File file1;
    private File file2;
    private File file3;
    /**
     * Both requests hit the same endpoint; only the flag parameter ("0" to submit, "2" to list)
     * tells them apart.
     */
    private RequestBean addBean  = new RequestBean("https://mobile.sports.example/interface/v3.6/feedback", Method.GET);
    private RequestBean initBean = new RequestBean("https://mobile.sports.example/interface/v3.6/feedback", Method.GET);

    @Override
    protected void initView() {
        // The picker allows at most three images in three columns without a camera entry, which
        // matches the three-picture cap kept below.
        ImageSelector.getInstance()
                .setSelectModel(1)
                .setMaxCount(3)
                .setGridColumns(3)
                .setShowCamera(false)
                .setToolbarColor(getResources().getColor(R.color.app_main_color));
        imgAdd.setOnClickListener(this);
        emptyView.setText("您还没有反馈");
        // 反馈的图片
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mpicRecycleView.setLayoutManager(linearLayoutManager);
        mpicAdapter = new GQShowPicAdapter(this, picDatas);
        mpicRecycleView.setAdapter(mpicAdapter);
        // Click 删除
        mpicAdapter.setOnItemClickListener(this);

        btnSubmit.setOnClickListener(this);
        btnExit.setOnClickListener(this);

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager1);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mAdapter = new GQFeedBackAdapter(context, mFeedBackBeen, false, this);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared before reloading because the finish handler appends; without this
        // each return to the screen would duplicate entries.
        if (LoginUtility.isLogin()) {
            layoutFankui.setVisibility(View.VISIBLE); //意见和反馈的 列表
            mFeedBackBeen.clear();
            mAdapter.notifyDataSetChanged();
            newTask(256);
        } else {
            layoutFankui.setVisibility(View.GONE); //意见和反馈的 列表
        }
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * Returns the first error message, or null when the input is valid. Content must be non-empty
     * and at least 5 characters long ("abcd" fails). The phone is optional and is only checked
     * when filled in. The failing field gets focus.
     */
    private String checkInput() {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            etContent.requestFocus();
            return "请输入您的意见和反馈";
        } else if (!TextUtils.isEmpty(content) && content.length() < 5) {
            etContent.requestFocus();
            return "请输入至少5个字";
        }
        if (!TextUtils.isEmpty(etPhone.getText().toString()) && !StringUtils.isPhoneLegal(etPhone.getText().toString())) {
            etPhone.requestFocus();
            return "请输入正确的手机号";
        }
        return null;
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        // Every task shows the loading indicator here; onTaskFinish hides it on both success and
        // failure.
        showLoading();
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 274) {
            // 提交反馈
            addBean.clearPrams();
            addBean.addParams("mobile", etPhone.getText().toString());
            addBean.addParams("content", etContent.getText().toString());
            addBean.addParams("imgurl", String.valueOf(picurl));
            addBean.addParams("flag", "0");
            return request(addBean);
        } else if (taskId == 256) {
            // 反馈列表
            initBean.clearPrams();
            initBean.addParams("flag", "2");
            return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        endLoading();
        ResultParse res = new ResultParse(result);
        // On failure the server message is shown and the list and form stay as they are.
        if (!res.isSuccess()) {
            ToastUtils.toastShort(res.getMsg());
            return;
        }

        if (taskId == 274) {
            ToastUtils.toastShort("反馈成功");
            // A successful submit closes the screen straight away.
            finish();
        } else if (taskId == 256) {
            List<FeedBackBean> tempList = res.parseFeedBackBeen();
            if (!ListUtils.isEmpty(tempList)) {
                mFeedBackBeen.addAll(tempList);
                mAdapter.notifyDataSetChanged();
            }
            // The empty view follows only this response, so a reload that returns nothing shows
            // it.
            emptyView.setVisibility(ListUtils.isEmpty(tempList) ? View.VISIBLE : View.GONE);
        }
    }

    private void startSuccessState() {
        IntentUtils.gotoSuccessStateActivity(this, 1);
    }

    @Override
    protected void onStop() {
        Utils.isShowSoftInput(this, false);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4132:
                // 图片选择结果
                if (resultCode == RESULT_OK) {
                    // Each selected path is uploaded separately; the add button stays visible
                    // while fewer than three were picked, and each upload re-checks it when it
                    // finishes.
                    ArrayList<String> images = data.getStringArrayListExtra("selected_result");
                    if (!ListUtils.isEmpty(images)) {
                        showLoading();
                        if (images.size() < 3) {
                            imgAdd.setVisibility(View.VISIBLE);
                        } else {
                            imgAdd.setVisibility(View.GONE);
                        }
                        if (!ListUtils.isEmpty(images)) {
                            if (images.size() == 1) {
                                file1 = new File(images.get(0));
                                uploadFile("https://mobile.sports.example/oss/upload/pic", file1);
                            } else if (images.size() == 2) {
                                file1 = new File(images.get(0));
                                uploadFile("https://mobile.sports.example/oss/upload/pic", file1);
                                file2 = new File(images.get(1));
                                uploadFile("https://mobile.sports.example/oss/upload/pic", file2);
                            } else if (images.size() == 3) {
                                file1 = new File(images.get(0));
                                uploadFile("https://mobile.sports.example/oss/upload/pic", file1);
                                file2 = new File(images.get(1));
                                uploadFile("https://mobile.sports.example/oss/upload/pic", file2);
                                file3 = new File(images.get(2));
                                uploadFile("https://mobile.sports.example/oss/upload/pic", file3);
                            }
                        }
                    }
                }
                break;
            case 100:
                // The preview returns the path to delete in "result"; matching entries are removed
                // and the add button is shown again once fewer than three remain.
                if (resultCode == RESULT_OK && data.getStringExtra("result") != null) {
                    for (int i = 0; i < picDatas.size(); i++) {
                        if (data.getStringExtra("result").equals(picDatas.get(i).toString())) {
                            picDatas.remove(picDatas.get(i));
                        }
                    }
                    if (picDatas.size() < 3) {
                        imgAdd.setVisibility(View.VISIBLE);
                    } else {
                        imgAdd.setVisibility(View.GONE);
                    }
                    mpicAdapter.notifyDataSetChanged();

                }
                break;
            default:
                break;
        }
    }

    // 上传图片
    private void uploadFile(final String plurl, final File file) {
        // The upload runs on a new thread because it is a blocking network call, and all UI
        // changes go back through runOnUiThread. A missing file or failed upload just ends the
        // loading indicator, the failure also with the server message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (file != null && file.exists()) {
                    final String             s      = OkHttpUtil.getInstance(GQFeedBackActivity.this).uploadFileFeedback(plurl, file);
                    final ResultParse parse  = new ResultParse(s);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!parse.isSuccess()) {
                                endLoading();
                                ToastUtils.toastShort(parse.getMsg());
                                return;
                            }
                            GQImageBean gqImageBean = parse.parseGQFeedBackImageBeen();
                            if (picDatas.size() < 3) {
                                // The returned relative path is prefixed with the static host, so
                                // picDatas always holds full URLs.
                                picDatas.add("https://static.sports.example/" + gqImageBean.getPicurl());
                            }
                            mpicAdapter.notifyDataSetChanged();
                            if (picDatas.size() < 3) {
                                imgAdd.setVisibility(View.VISIBLE);
                            } else {
                                imgAdd.setVisibility(View.GONE);
                            }
                            endLoading();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            endLoading();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ic_add_img) {
            ImageSelector.getInstance().startSelect(GQFeedBackActivity.this);

        } else if (i == R.id.btn_submit) {
            String error = checkInput();
            if (TextUtils.isEmpty(error)) {
                // Example: ["a","b","c"] gives "a,b,c", and with no pictures the buffer stays
                // empty, so an empty imgurl is sent.
                picurl.setLength(0);
                int length = picDatas.size();
                for (int j = 0; j < length; j++) {
                    picurl.append(picDatas.get(j));
                    //用逗号分隔  但逗号仅在元素之间插入，第一个和最后一个元素前后不插入
                    if (j < length - 1) {
                        picurl.append(",");
                    }
                }
                newTask(274);
            } else {
                ToastUtils.toastShort(error);
            }

        } else if (i == R.id.id__feddback_exit) {
            // Leaving asks for confirmation when the trimmed text, the phone or the picture list
            // is non-empty; only the right-hand button closes the screen.
            if (!TextUtils.isEmpty(etContent.getText().toString().trim())
                    || !TextUtils.isEmpty(etPhone.getText().toString().trim())
                    || !ListUtils.isEmpty(picDatas)) {
                DialogUtil.exitDialog(this, new CommonDialog.IDialogClick() {
                    @Override
                    public void onLeft() {
                        // 取消
                    }

                    @Override
                    public void onRight() {
                        finish();
                    }
                }).show();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ShowPic2Activiy.class);
        // The preview is started for a result with SHOW_PIC, so the path it sends back arrives in
        // case 100 above.
        intent.putExtra("path", picDatas.get(position).toString());
        startActivityForResult(intent, SHOW_PIC);
    }
}
