/*
 * Shows the signed-in user's coupons as a paged list with pull-to-refresh and load-more, and can
 * hand a chosen coupon back to the calling screen. Task 256 loads the first page from offset 0,
 * and task 258 moves the offset forward by one page. Both tasks fill the shared initBean in
 * onTaskLoading. onTaskFinish parses the response into couponBeen, which the adapter displays. The
 * intent flags read in initData decide whether the top tip is shown and whether a tapped coupon is
 * returned with result code 2.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQCouponAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.CouponBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class GQCouponActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQCouponAdapter.OnItemClickListener {
    @BindView(R.id.id_swipe_coupon)
    SwipeRefreshLoadLayout swipeLayoutCoupon;
    @BindView(R.id.id_recycle_coupon)
    RecyclerView recyclerViewCoupon;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.id_top_tip)
    RelativeLayout layoutTop; //本场可使用说明

    /**
     * The adapter gets this same list instance, so it is changed in place and then notified, never
     * replaced.
     */
    private List<CouponBean> couponBeen = new ArrayList<>();
    private GQCouponAdapter couponAdapter = null;

    /**
     * Offset of the next page; with limitNum 20 it goes 0, 20, 40 as pages load.
     */
    private int limitStart = 0;
    private int limitNum = 20;

    /**
     * Gates loadMore: it is set true whenever a page comes back non-empty and false once a page
     * comes back empty.
     */
    private boolean hasMore = false;
    private boolean isArticle = false;
    private boolean isSingle = false;
    private boolean isDati = false;
    private String  coupon;

    /**
     * While true, the touch listener on the swipe layout consumes every touch; each finished task
     * resets it to false.
     */
    private boolean mIsRefreshing = false;

    /**
     * One request object is shared by both tasks, so its parameters are cleared before each use to
     * drop those of the previous page.
     */
    RequestBean initBean = new RequestBean("https://mobile.sports.example/interface/v3.6/couponlist", Method.GET);


    @Override
    protected void initView() {
        swipeLayoutCoupon.measure(0, 0);
        swipeLayoutCoupon.setRefreshing(true);
        emptyView.setText("暂无优惠券");
        emptyView.setVisibility(View.GONE);
        swipeLayoutCoupon.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        swipeLayoutCoupon.setOnRefreshListener(this);
        swipeLayoutCoupon.setLoadMoreListener(this);

        recyclerViewCoupon.setHasFixedSize(true);
        recyclerViewCoupon.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        couponAdapter = new GQCouponAdapter(context, couponBeen);
        recyclerViewCoupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(this);

        // 首次加载
        newTask(256);

        initLister();
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.layout_coupon;
    }

    @Override
    protected void initData() {
        isArticle = getIntent().getBooleanExtra("isArticle", false);
        isSingle = getIntent().getBooleanExtra("isSingle", false);
        coupon = getIntent().getStringExtra("coupon");
        isDati = getIntent().getBooleanExtra("isDati", false);// 是否是答题模式（答题不需要优惠券）

        setTitle("我的优惠券");
    }

    @Override
    protected void initListener() {

    }

    public void initLister() {
        swipeLayoutCoupon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list cannot be dragged while this flag
                // is set.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            // 刷新
            initBean.clearPrams();
            limitStart = 0;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return request(initBean);
        } else if (taskId == 258) {
            // 加载更多
            initBean.clearPrams();
            // Advances one page before the request; a failure in onTaskFinish subtracts it again,
            // e.g. 40 back to 20.
            limitStart += limitNum;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            // Only the load-more request adds the token stored in preferences under "user_token".
            initBean.addParams("token", PreferenceUtils.getString(this, "user_token"));
            return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        // Both indicators are stopped before the result is checked, so a failure never leaves a
        // spinner running.
        endLoading();
        swipeLayoutCoupon.setRefreshing(false);
        swipeLayoutCoupon.setLoadMore(false);
        ResultParse res = new ResultParse(result);
        if (!res.isSuccess()) {
            // On a failed refresh the current list stays as it is and the empty view is shown. On
            // a failed load more the offset goes back one page, and hasMore keeps its value.
            if (taskId == 256) {
                couponAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
                endLoading();
            } else if (taskId == 258) {
                limitStart -= limitNum;
            }
            return;
        }
        List<CouponBean> tempCoupon = res.parseCouponData();

        // A refresh replaces the whole list; an empty or null result also sets hasMore to false,
        // which stops load-more.
        if (taskId == 256) {
            couponBeen.clear();
            if (tempCoupon == null || ListUtils.isEmpty(tempCoupon)) {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                couponBeen.addAll(tempCoupon);
                hasMore = true;
            }
            couponAdapter.notifyDataSetChanged();
            // Tip rules in order: answer mode hides it; an empty list hides it; isArticle shows
            // it; otherwise it is hidden only when statuses differ and isSingle is set. Example:
            // statuses "0","1" with isSingle gives hidden.
            if (isDati) {
                layoutTop.setVisibility(View.GONE);
            } else {
                if (!ListUtils.isEmpty(couponBeen)) {
                    if (isArticle) {
                        // 图集可用
                        layoutTop.setVisibility(View.VISIBLE); // 图集本场可用优惠卷
                    } else {
                        if (!isEqual(couponBeen)) {
                            //非图集可用
                            if (isSingle) {
                                layoutTop.setVisibility(View.GONE);
                            } else {
                                layoutTop.setVisibility(View.VISIBLE); // 图集本场可用优惠卷
                            }
                        } else {
                            layoutTop.setVisibility(View.VISIBLE); // 图集本场可用优惠卷
                        }
                    }
                } else {
                    layoutTop.setVisibility(View.GONE);
                }
            }

        } else if (taskId == 258) {
            // A non-empty page is appended after the existing items starting at positionStart; an
            // empty page only clears hasMore.
            if (!ListUtils.isEmpty(tempCoupon)) {
                hasMore = true;
                int positionStart = couponBeen.size();
                couponBeen.addAll(tempCoupon);
                couponAdapter.notifyItemRangeChanged(positionStart, tempCoupon.size());
            } else {
                hasMore = false;
            }
        }

        mIsRefreshing = false;
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {
        // No request is made once a page has come back empty, or after a refresh that returned
        // nothing.
        if (hasMore) {
            newTask(258);
        }
    }

    @Override
    public void onRefresh() {
        newTask(256);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps do nothing in answer or article mode; status "0" counts as usable, and only single
        // mode returns the id as a string with result code 2 before closing.
        if (!isDati && !isArticle) {
            if (couponBeen.get(position).getStatus().equals("0")) {
                if (isSingle) {// 是否是单场
                    Intent intent = new Intent();
                    intent.putExtra("couponId", String.valueOf(couponBeen.get(position).getId()));
                    setResult(2, intent);
                    finish();
                } else {
                    ToastUtils.toastShort("优惠券仅限单场模型使用！");
                }
            } else {
                ToastUtils.toastShort("优惠券已过期！");
            }
        }
    }

    /**
     * Returns true only for a non-empty list whose statuses all equal the first one; an empty list
     * gives false. Example: "0","0" gives true, and "0","1" gives false.
     */
    public static boolean isEqual(List<CouponBean> couponBeen) {
        List<String> listS = new ArrayList<>();
        if (!ListUtils.isEmpty(couponBeen)) {
            for (CouponBean c : couponBeen) {
                listS.add(c.getStatus());
            }
            String             tag = listS.get(0);
            for (String s : listS) {
                if (!s.equals(tag)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
