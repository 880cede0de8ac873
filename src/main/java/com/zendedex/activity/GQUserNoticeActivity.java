/*
 * Shows the current user's notices and opens a chosen one in a web page. Code 256 fetches the list
 * with flag 0 into noticeList; it runs on every onResume and on pull-to-refresh. Tapping a row
 * stores that notice in selectedNotice and sends code 281 with flag 2 and its mid. When code 281
 * finishes, GQWebActivity opens with page and share data built from the stored notice. Both codes
 * reuse one request object, so each clears its parameters first.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.NoticeAdapter;
import com.zendedex.app.ApiRequest;
import com.zendedex.app.BaseActivity;
import com.zendedex.http.ApiResponse;
import com.zendedex.http.HttpMethod;
import com.zendedex.beans.UserNoticeBean;
import com.zendedex.util.ToastUtils;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class GQUserNoticeActivity extends BaseActivity implements NoticeAdapter.NoticeClickListener,
        SwipeRefreshLoadLayout.RefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {

    private SwipeRefreshLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;

    /**
     * Owned here and given to the adapter. Row positions from the adapter index into this list.
     */
    private List<UserNoticeBean> noticeList = new ArrayList<>();
    private NoticeAdapter adapter = null;

    /**
     * Set only by onNoticeClick and read by code 281 both while loading and when finishing, so it
     * must stay set until that task ends.
     */
    private UserNoticeBean selectedNotice;

    private ApiRequest noticeRequest = new ApiRequest("http://mobile.scoreapp.example/interface/notice", HttpMethod.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_intel;
    }

    @Override
    protected void initView() {
        emptyView = (TextView) getView(R.id.tv_empty);
        emptyView.setText("您还没有通知");
        refreshLayout = (SwipeRefreshLoadLayout) getView(R.id.recycler_swipe);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setLoadMoreListener(this);
        recyclerView = (RecyclerView) getView(R.id.recycler_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter = new NoticeAdapter(context, noticeList);
        recyclerView.setAdapter(adapter);
        adapter.setNoticeClickListener(this);
    }

    @Override
    public void onLeftClick(View v) {
        // The title-bar back action reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the list reloads in onResume, it is also refreshed on return from the web page
        // opened for a notice.
        newTask(256);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {
        setTitle("我的通知");
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onPullRefresh() {
        newTask(256);
    }

    @Override
    public void onTaskStart(int requestCode) {
        super.onTaskStart(requestCode);
    }

    @Override
    public Object onTaskLoading(int requestCode) {
        if (requestCode == 256) {
            noticeRequest.clearParams();
            noticeRequest.addParam("flag", "0");
            return request(noticeRequest);
        } else if (requestCode == 281) {
            noticeRequest.clearParams();
            noticeRequest.addParam("flag", "2");
            // mid is sent as text, so a mid of 42 becomes "42".
            noticeRequest.addParam("mid", String.valueOf(selectedNotice.getMid()));
            return request(noticeRequest);
        } else {
            return super.onTaskLoading(requestCode);
        }
    }

    @Override
    public void onTaskFinish(int requestCode, Object response) {
        super.onTaskFinish(requestCode, response);
        // The spinner stops for both codes, including the notice-open request.
        refreshLayout.setRefreshing(false);
        // Code 281 does not read the response, so the web page opens whatever the server answered.
        if (requestCode == 281) {
            Intent webIntent = new Intent(context, GQWebActivity.class);
            webIntent.putExtra("title", selectedNotice.getTitle());
            // The page link and the share link are built from the same mid. With mid 42, the page
            // is .../notice/42.html and the share link ends in mid=42&flag=3.
            webIntent.putExtra("url", String.format("http://www.scoreapp.example/notice/%s.html", String.valueOf(selectedNotice.getMid())));
            webIntent.putExtra("isCanShare", true);
            webIntent.putExtra("shareUrl", "http://mobile.scoreapp.example/share/tongzhi.html?mid=" + selectedNotice.getMid() + "&flag=3");
            webIntent.putExtra("shareTitle", selectedNotice.getTitle());
            webIntent.putExtra("shareImage", "http://mobile.scoreapp.example/share/img/share_tongzhi.png");
            webIntent.putExtra("shareContent", selectedNotice.getContent());
            startActivity(webIntent);
        } else {
            ApiResponse apiResponse = new ApiResponse(response);
            // A failed list load shows the server message and keeps the current rows.
            if (!apiResponse.isSuccess()) {
                ToastUtils.show(apiResponse.getMessage());
            } else {
                List<UserNoticeBean> notices = apiResponse.getNoticeList();
                if (requestCode == 256) {
                    // Replaces the rows in place. A null or empty result shows the empty view
                    // instead.
                    noticeList.clear();
                    if (notices == null || ListUtils.isEmpty(notices)) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        noticeList.addAll(notices);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onNoticeClick(View v, int position) {
        // position indexes noticeList, the list the adapter displays, so it refers to a row
        // currently on screen.
        selectedNotice = noticeList.get(position);
        newTask(281);
    }


}
