package com.zendedex.activity;

import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.app.ApiRequest;
import com.zendedex.app.BaseActivity;
import com.zendedex.http.HttpMethod;
import com.zendedex.beans.UserNoticeBean;

// 用户通知内容页面
public class GQUserNoticeInfoActivity extends BaseActivity {

    private TextView contentView;

    private UserNoticeBean notice = null;

    private ApiRequest noticeRequest = new ApiRequest("http://mobile.scoreapp.example/interface/notice", HttpMethod.GET);

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_notice_info;
    }

    @Override
    protected void initViews() {
        contentView = (TextView) findView(R.id.tv_content);
    }

    @Override
    protected void initData() {
        notice = (UserNoticeBean) getIntent().getSerializableExtra("NoticeBean");
        if (notice == null) {
            finish();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void setupTitle() {
        setTitleText(notice.getTitle());
        contentView.setText(notice.getContent());
        executeRequest(256);
    }

    @Override
    public void onPreRequest(int requestCode) {
        super.onPreRequest(requestCode);
    }

    @Override
    public Object doRequest(int requestCode) {
        noticeRequest.clearParams();
        noticeRequest.addParam("flag", "2");
        noticeRequest.addParam("mid", String.valueOf(notice.getMid()));
        return requestSync(noticeRequest);
    }

    @Override
    public void onRequestResult(int requestCode, Object response) {
        super.onRequestResult(requestCode, response);

    }


}
