/*
 * Lets the user write and send either a comment on a post or a reply to another comment. initData
 * reads postId, commentId and nickName from the launching intent. The right title button checks
 * the text, picks the endpoint from commentId and starts task 274, onTaskLoading fills the
 * request, and onTaskFinish shows the outcome; on success it hides the keyboard and closes. The
 * click and the task share addCommentBean, so its URL must be set before the task starts.
 */
package com.zendedex.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class GQCirclePostCommentActivity extends BaseActivity {

    @BindView(R.id.id_et_comment)
    EditText etComment;
    private String postId;
    /**
     * Null or empty means a comment on the post, and any other value means a reply. initData
     * replaces this default with the intent extra, which is null when none was passed.
     */
    private String commentId = "0";
    private RequestBean addCommentBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/circle/comment/save", Method.POST);
    String nickName;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_comment;
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initData() {
        setTitle("发表评论");
        showRightButtonText("发表", false);
        showLeftRightButton(true, false).setPadding(0, 0, 30, 0);
        postId = getIntent().getStringExtra("postId");
        commentId = getIntent().getStringExtra("commentId");
        nickName = getIntent().getStringExtra("nickName");
        if (!TextUtils.isEmpty(nickName)) {
            etComment.setHint("回复" + nickName + "的评论");
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onRightClick(View button) {
        super.onRightClick(button);
        // Only a fully empty field is refused here, since the text is not trimmed.
        if (TextUtils.isEmpty(etComment.getText().toString())) {
            ToastUtils.toastShort("请输入评论内容");
            return;
        }
        // Matches the parameter choice in onTaskLoading: with commentId null the comment URL gets
        // postId, and with commentId "15" the reply URL gets commentId.
        if (TextUtils.isEmpty(commentId)) {
            addCommentBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/circle/comment/save", Method.POST);
        } else {
            addCommentBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/circle/comment/replay/save", Method.POST);
        }
        showLoading();
        newTask(274);
    }

    @Override
    public Object onTaskLoading(int requestCode) {
        if (requestCode == 274) {
            // Parameters are rebuilt on every send.
            addCommentBean.clearPrams();
            addCommentBean.addParams("content", etComment.getText().toString());
            // Needs a logged-in user, since getLoginUser's result is dereferenced here.
            addCommentBean.addParams("userId", LoginUtility.getLoginUser().getId());
            if (TextUtils.isEmpty(commentId)) {
                addCommentBean.addParams("postId", postId);
            } else {
                addCommentBean.addParams("commentId", commentId);
            }

            return request(addCommentBean);
        } else {
            return super.onTaskLoading(requestCode);
        }
    }

    @Override
    public void onTaskFinish(int requestCode, Object result) {
        super.onTaskFinish(requestCode, result);
        // Loading ends for every result. A failure shows the server's message and leaves the
        // screen open for another try.
        endLoading();
        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) {
            ToastUtils.toastShort(resultParse.getMsg());
            return;
        }
        if (requestCode == 274) {
            ToastUtils.toastShort("发布成功");
            KeyBoardCancle();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GQPostCommentActivity"); //统计页面
    }

    /**
     * 隐藏键盘
     */
    public void KeyBoardCancle() {
        // peekDecorView does not create the decor, so when there is none yet there is no window
        // token and nothing is hidden.
        View view = getWindow().peekDecorView();//既将收起键盘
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
