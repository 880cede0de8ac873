/*
 * Lets the user write a comment on a news item and send it, with the parent id taken from the
 * commentId extra. The right title button checks that text was entered and starts task 274.
 * onTaskLoading builds the POST request from the intent values and the current text. onTaskFinish
 * either shows the server's message or confirms, hides the keyboard and closes the screen.
 */
package com.zendedex.activity.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 发表评论
 * in   newsId 新闻ID  commentId 评论ID  module
 */
public class GQPostCommentActivity extends BaseActivity {

    @BindView(R.id.id_et_comment)
    EditText etComment;
    /**
     * commentId starts as "0", but initData overwrites it with the intent extra.
     */
    private String newsId, commentId = "0";
    private String module;
    private RequestBean addCommentBean = new RequestBean("https://mobile.app.example/interface/v3.6/flashnews/comment", Method.POST);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        setTitle("发表评论");
        showRightButtonText("发表", false);
        newsId = getIntent().getStringExtra("newsId");
        commentId = getIntent().getStringExtra("commentId");
        module = getIntent().getStringExtra("module");
    }

    @Override
    protected void bindDataToView() {
    }

    @Override
    public void onRightClick(View rightButton) {
        super.onRightClick(rightButton);
        // TextUtils.isEmpty rejects only zero-length text, so a comment made only of spaces is
        // still sent.
        if (TextUtils.isEmpty(etComment.getText().toString())) {
            ToastUtils.toastShort("请输入评论内容");
            return;
        }
        newTask(274);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // 发表简单评论
        if (taskId == 274) {
            addCommentBean.clearPrams();
            addCommentBean.addParams("newsid", String.valueOf(newsId));
            // The text is read again when the request is built, so it is whatever the field holds
            // at that moment.
            addCommentBean.addParams("content", etComment.getText().toString());
            addCommentBean.addParams("parentId", String.valueOf(commentId));
            // module is added only when it is non-empty.
            if (!TextUtils.isEmpty(module)) {
                addCommentBean.addParams("module", module);
            }
            return request(addCommentBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            // On failure the screen stays open and keeps the text, so the user can send again.
            ToastUtils.toastShort(parse.getMsg());
            return;
        }
        if (taskId == 274) {
            ToastUtils.toastShort("发布成功");
            KeyBoardCancle();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GQPostCommentActivity");
    }

    public void KeyBoardCancle() {
        // peekDecorView returns null if the window has no decor view yet. In that case there is no
        // window token to hide the keyboard with, and nothing is done.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GQPostCommentActivity");
    }
}
