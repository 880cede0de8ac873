/*
 * Runs a ranking screen: it reads the ranking kind from the launching intent, shows the matching
 * heading, and fills a grid of match filters from a GET request. The paged list is built later,
 * when the handler gets INIT_PAGE. Grid clicks, the red/black radio group and changeArticleType
 * update the public filter fields (sclassid, rankType, mHandicap) and then ask the pager adapter
 * to refresh. A result for action 256 appends entries to mMatchBeen, which the filter grid's
 * adapter displays.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.GQListMatchFilterAdapter;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.ListMatchBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.MGridView;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GQListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message code for deferred pager setup; it is the only code the handler acts on.
     */
    private static final int INIT_PAGE = 16;
    /**
     * Starts as "0"; changeArticleType stores its int index here as text, e.g. 2 becomes "2".
     */
    public String mHandicap = "0";
    private GQPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private RelativeLayout mLayoutTitle;
    /**
     * 1 牛人榜 2 牛气榜 3 红黑榜(红) 4 红黑榜(黑) 5 明灯榜，决定显示的标题
     */
    public String rankType = "1";
    /**
     * Id of the match chosen in the filter grid; stays "-1" until an item is clicked.
     */
    public String sclassid = "-1";
    private GQListMatchFilterAdapter mMatchAdapter;
    private List<ListMatchBean> mMatchBeen = new ArrayList<>();
    private View mFilterView;
    private MGridView mgvMatch;
    /**
     * Page selected once the pager is built; nothing in this class changes it from 0.
     */
    private int mCurrentIndex = 0;
    private TextView tvTitle;
    private RadioGroup rgHH;
    private RadioButton rbLR, rbLB;
    /**
     * Other message codes get only the default dispatch.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == INIT_PAGE) {
                // Built from mTitleList as it stands when the message is handled, not when
                // initView sent it.
                mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 1);
                mViewPager.setAdapter(mPagerAdapter);
                int size = mPagerAdapter.getFragments().size();
                for (int i = 0; i < size; i++) {
                    mTabLayout.addTab(mTabLayout.newTab().setTag(i));
                }
                // The limit equals the page count, so every page's fragment stays alive while
                // swiping; with the single title from initData it is 1.
                mViewPager.setOffscreenPageLimit(size);
                mTabLayout.setupWithViewPager(mViewPager);
                mViewPager.setCurrentItem(mCurrentIndex);

            }
        }
    };
    /**
     * Request for the match filter list; its parameters are cleared before each send.
     */
    private RequestBean initBean = new RequestBean("https://api.sports.example/interface/v3.6/ranking/sclass", Method.GET);

    @Override
    protected void initView() {
        mLayoutTitle = (RelativeLayout) getView(R.id.layout_tabs);
        mFilterView = getView(R.id.rl_filter_content);
        mFilterView.setOnClickListener(this);
        tvTitle = (TextView) getView(R.id.tv_list_title);
        rgHH = (RadioGroup) getView(R.id.rg_hh);
        rbLR = (RadioButton) getView(R.id.rb_r);
        rbLB = (RadioButton) getView(R.id.rb_b);
        mTabLayout = (TabLayout) getView(R.id.sliding_tabs);
        mViewPager = (ViewPager) getView(R.id.viewpager);
        // Only queues the message, so the pager is built after initView returns, on this handler's
        // looper.
        mHandler.sendEmptyMessage(INIT_PAGE);
        getView(R.id.tv_match).setOnClickListener(this);
        mgvMatch = (MGridView) getView(R.id.mgv_match);
        mgvMatch.setAdapter(mMatchAdapter);
        mLayoutTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // With no "rankType" extra this is null, and bindDataToView then matches none of its
        // branches and leaves the heading as laid out.
        rankType = getIntent().getStringExtra("rankType");
        // The only title added, so the pager gets one page.
        mTitleList.add(new GQPagerTitleBean(3, "总", 3));
        GQListMatchFilterAdapter<ListMatchBean> mAdapter = new GQListMatchFilterAdapter<>(context, mMatchBeen);
        mMatchAdapter = mAdapter;
    }

    @Override
    protected void initListener() {
        mgvMatch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mMatchBeen, the same list the grid adapter shows; the
                // filter panel is then hidden and the pages are refreshed for the new sclassid.
                mMatchAdapter.setSelectIndex(position);
                sclassid = mMatchBeen.get(position).getId();
                mFilterView.setVisibility(View.GONE);
                mPagerAdapter.refreshUI();
            }
        });
        rgHH.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Checking rb_r gives "3" and any other id gives "4". The null check covers a
                // change that fires before the handler has built the adapter.
                if (checkId == R.id.rb_r) {
                    rankType = "3";
                } else {
                    rankType = "4";
                }

                if (mPagerAdapter != null) {
                    mPagerAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void bindDataToView() {
        // Only "3" and "4" show the radio group. Checking a button there also fires the check
        // listener, if it is registered by then, which sets the same rankType again.
        if ("1".equals(rankType)) {
            tvTitle.setText("牛人榜");
            rgHH.setVisibility(View.GONE);
        } else if ("2".equals(rankType)) {
            tvTitle.setText("牛气榜");
            rgHH.setVisibility(View.GONE);
        } else if ("3".equals(rankType)) {
            tvTitle.setText("红黑榜");
            rgHH.setVisibility(View.VISIBLE);
            rbLR.setChecked(true);
        } else if ("4".equals(rankType)) {
            tvTitle.setVisibility(View.GONE);
            rgHH.setVisibility(View.VISIBLE);
            rbLB.setChecked(true);
        } else if ("5".equals(rankType)) {
            tvTitle.setText("明灯榜");
            rgHH.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_match:
                // Toggles the filter panel between shown and gone.
                mFilterView.setVisibility(mFilterView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.rl_filter_content:
                // A tap on the panel's own background dismisses it.
                mFilterView.setVisibility(View.GONE);
                break;
        }
    }

    public void changeArticleType(int index) {
        this.mHandicap = String.valueOf(index);
        // Pages re-read mHandicap after this refresh.
        mPagerAdapter.refreshUI();
    }

    @Override
    public void onRightClick(View view) {
        Intent intent = new Intent(context, GQWebActivity.class);
        intent.putExtra("url", "http://www.sports.example/notice/paihangbang.html");
        intent.putExtra("title", "排行榜规则");
        // FLAG_ACTIVITY_NEW_TASK lets the web screen start even when context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public Object onTaskLoading(int action) {
        // 256: initial load of the match filter list
        if (action == 256) {
            // Parameters from an earlier send are dropped, so every load goes out clean.
            initBean.clearPrams();
            return request(initBean);
        }
        return super.onTaskLoading(action);
    }

    @Override
    public void onTaskFinish(int action, Object result) {
        // The base class runs first; then a failed result for any action shows its message and
        // stops.
        super.onTaskFinish(action, result);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            ToastUtils.toastLong(parse.getMsg());
            return;
        }
        if (action == 256) {
            List<ListMatchBean> mBeen = parse.parseListMatchBeen();
            if (!ListUtils.isEmpty(mBeen)) {
                // Entries are appended, not replaced, and the last one is selected: with 5
                // entries, index 4. A null or empty list leaves the grid and selection as they
                // were.
                mMatchBeen.addAll(mBeen);
                mMatchAdapter.setSelectIndex(mMatchBeen.size() - 1);
            }
        }
    }


    @Override
    public int getLayoutContent() {
        return R.layout.activity_list;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

}
