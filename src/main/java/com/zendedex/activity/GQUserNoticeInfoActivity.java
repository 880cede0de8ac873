/*
 * Shows one notice passed in the NoticeBean intent extra, using its title and content, and closes
 * when that extra is missing. After binding it sends one request with flag 2 and the notice's mid,
 * and the response is not used.
 */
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
    public int getLayoutContent() {
        return R.layout.activity_user_notice_info;
    }

    @Override
    protected void initView() {
        contentView = (TextView) getView(R.id.tv_content);
    }

    @Override
    protected void initData() {
        // The extra must hold a serialized UserNoticeBean; any other type fails the cast.
        notice = (UserNoticeBean) getIntent().getSerializableExtra("NoticeBean");
        if (notice == null) {
            finish();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {
        setTitle(notice.getTitle());
        contentView.setText(notice.getContent());
        newTask(256);
    }

    @Override
    public void onTaskStart(int requestCode) {
        super.onTaskStart(requestCode);
    }

    @Override
    public Object onTaskLoading(int requestCode) {
        // Ignores requestCode: every task clears earlier parameters and sends flag 2 with the
        // notice's mid.
        noticeRequest.clearParams();
        noticeRequest.addParam("flag", "2");
        noticeRequest.addParam("mid", String.valueOf(notice.getMid()));
        return request(noticeRequest);
    }

    @Override
    public void onTaskFinish(int requestCode, Object response) {
        super.onTaskFinish(requestCode, response);

    }


}
