/*
 * Collects a feedback title and body and sends them as one request. Tapping the right title-bar
 * button runs checkInput. Only when both fields are filled does it start task 274: onTaskStart
 * shows a loading indicator, onTaskLoading fills addBean from the two fields, and onTaskFinish
 * gets the parsed reply. A failed reply toasts the server message and keeps the screen open; a
 * successful one opens the success screen and closes this one.
 */
package com.zendedex.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

/**
 * 意见反馈
 */
public class GQFeedBackAddActivity extends BaseActivity {

    private EditText etTitle, etContent;
    /**
     * One request object serves the whole screen and is refilled on every submit.
     */
    private RequestBean addBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/feedback", Method.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_feedback_add;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        etTitle = (EditText) getView(R.id.et_title);
        etContent = (EditText) getView(R.id.et_content);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void bindDataToView() {
        setTitle("意见反馈");
        showLeftRightButton(true, false);
        showRightButtonText("提交", false);
    }

    @Override
    public void onRightClick(View v) {
        // An empty or null result means both fields passed; any other text is the message to show.
        String tips = checkInput();
        if (TextUtils.isEmpty(tips)) {
            newTask(274);
        } else {
            ToastUtils.toastShort(tips);
        }
    }

    /**
     * The title is checked before the content, so with both empty only the title message appears
     * and focus lands on the title.
     */
    private String checkInput() {
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            etTitle.requestFocus();
            return "请输入简单描述意见";
        }
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            etContent.requestFocus();
            return "请输入您的意见和反馈";
        }
        return null;
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        showLoading();
    }

    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId) {
            case 274:
                // Clearing first stops parameters from an earlier submit on this same bean from
                // being sent again.
                addBean.clearPrams();
                addBean.addParams("flag", "0");
                addBean.addParams("title", etTitle.getText().toString());
                addBean.addParams("content", etContent.getText().toString());
                return request(addBean);
            default:
                break;
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) {
            ToastUtils.toastLong(resultParse.getMsg());
            return;
        }
        switch (taskId) {
            case 274:
                startSuccessState();
                break;
            default:
                break;
        }
    }

    /**
     * 成功状态
     */
    private void startSuccessState() {
        IntentUtils.gotoSuccessStateActivity(this, 1);
        finish();
    }

    @Override
    protected void onStop() {
        // Hides the soft keyboard when the screen leaves the foreground.
        Utils.isShowSoftInput(this, false);
        super.onStop();
    }
}
