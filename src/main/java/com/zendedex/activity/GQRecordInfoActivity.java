/*
 * Shows the recent records of a match's home and guest teams in two lists. Each list can switch
 * between a home-only or guest-only view and an all-matches view. initData reads the GQRecordBean
 * from the intent and builds both adapters, which initView then attaches, so initData must run
 * first. Task 256 requests the record data for the bean's sid. onTaskFinish parses the result into
 * infoBean, and setData fills both lists with the all-matches entries and shows the scroll view.
 */
package com.zendedex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQRecordInfoAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.index.GQRecordBean;
import com.zendedex.beans.index.GQRecordInfoBean;
import com.zendedex.beans.index.GQRecordItemBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ui.GQScrollView;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GQRecordInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_home)
    RadioGroup rgHome;
    @BindView(R.id.rg_guest)
    RadioGroup rgGuest;
    @BindView(R.id.recycler_home)
    RecyclerView recyclerHome;
    @BindView(R.id.recycler_guest)
    RecyclerView recyclerGuest;
    @BindView(R.id.scrollView)
    GQScrollView mScrollView;

    private GQRecordInfoAdapter mHomeAdapter;
    private GQRecordInfoAdapter mGuestAdapter;
    private GQRecordBean mRecordBean;
    private List<GQRecordItemBean> mHomeBeen = new ArrayList<>();
    private List<GQRecordItemBean> mGuestBeen = new ArrayList<>();
    private GQRecordInfoBean infoBean;

    /**
     * This request is reused for every load, and onTaskLoading clears its parameters before adding
     * new ones.
     */
    RequestBean initBean = new RequestBean("https://mobile.sample.example/interface/v3.6/basic",Method.GET);

    @Override
    protected void initView() {

        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        // Auto-measure lets each list size itself to its content.
        manager1.setAutoMeasureEnabled(true);
        recyclerHome.setLayoutManager(manager1);
        recyclerHome.setHasFixedSize(true);
        recyclerHome.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerHome.setAdapter(mHomeAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        manager2.setAutoMeasureEnabled(true);
        recyclerGuest.setLayoutManager(manager2);
        recyclerGuest.setHasFixedSize(true);
        recyclerGuest.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerGuest.setAdapter(mGuestAdapter);

        newTask(256);
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_record_info;
    }

    @Override
    protected void initData() {
        mRecordBean = (GQRecordBean) getIntent().getSerializableExtra("GQRecordBean");
        // The intent must carry a GQRecordBean under this key. Its team ids are handed to the
        // adapters together with the lists they display.
        mHomeAdapter = new GQRecordInfoAdapter(context, mHomeBeen, mRecordBean.getHometeamid());
        mGuestAdapter = new GQRecordInfoAdapter(context, mGuestBeen, mRecordBean.getGuestteamid());
    }

    @Override
    protected void initListener() {
        rgHome.setOnCheckedChangeListener(this);
        rgGuest.setOnCheckedChangeListener(this);
    }

    @Override
    protected void bindDataToView() {
        setTitle("最近战绩");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One listener serves both groups, and the checked id alone decides which list changes.
        // Each branch reads infoBean, which is set only after a successful load that parsed to
        // non-null. Each list is refilled in place because it is the object given to its adapter
        // in initData.
        switch (checkedId) {
            case R.id.rb_home:
                mHomeBeen.clear();
                mHomeBeen.addAll(infoBean.getHome());
                mHomeAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_home_all:
                mHomeBeen.clear();
                mHomeBeen.addAll(infoBean.getHomeAll());
                mHomeAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_guest:
                mGuestBeen.clear();
                mGuestBeen.addAll(infoBean.getGuest());
                mGuestAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_guest_all:
                mGuestBeen.clear();
                mGuestBeen.addAll(infoBean.getGuestAll());
                mGuestAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public Object onTaskLoading(int tag) {
        switch (tag) {
            case 256:
                initBean.clearPrams();
                initBean.addParams("sid", mRecordBean.getSid());
                initBean.addParams("flag", "3");
                // Sends the match sid with flag 3, and the result arrives in onTaskFinish.
                return request(initBean);
        }
        return super.onTaskLoading(tag);
    }

    @Override
    public void onTaskFinish(int tag, Object result) {
        super.onTaskFinish(tag, result);
        ResultParse resultParse = new ResultParse(result);
        // On failure, the message is shown and the lists stay as they were.
        if (!resultParse.isSuccess()) {
            ToastUtils.toastShort(resultParse.getMsg());
            return;
        }
        infoBean = resultParse.parseGQRecordInfoBean();
        if (infoBean != null)
            setData();
    }

    private void setData() {
        // Appends without clearing, so the all-matches entries are shown first. The scroll view
        // becomes visible only here.
        mHomeBeen.addAll(infoBean.getHomeAll());
        mGuestBeen.addAll(infoBean.getGuestAll());
        mHomeAdapter.notifyDataSetChanged();
        mGuestAdapter.notifyDataSetChanged();
        mScrollView.setVisibility(View.VISIBLE);
    }
}
