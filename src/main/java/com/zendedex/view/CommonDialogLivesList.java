/*
 * Dialog that lists GQLivesBean rows in a RecyclerView and lets the user pick one, refresh the
 * list or cancel. initData supplies the context and the first list before show. onCreate then
 * finds the views, loads the refresh animation and wraps the list in a GQLivesAdapter.
 * setRefreshList later swaps the contents in place and tells the adapter. All three user actions
 * go to the optional IDialogClick listener.
 */
package com.zendedex.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQLivesAdapter;
import com.zendedex.beans.GQLivesBean;
import com.zendedex.library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonDialogLivesList extends Dialog implements View.OnClickListener, GQLivesAdapter.OnItemClickListener {
    private TextView tv_content;
    private TextView tv_cancel;
    private ImageView imgRefresh;
    private List<GQLivesBean> beans = new ArrayList<>();
    private GQLivesAdapter mAdapter = null;
    private RecyclerView mRecyclerView;
    private IDialogClick iclick;
    private Animation animRefresh;
    private Context mContext;

    /**
     * Copies the incoming list before clearing. Otherwise, passing the very list this dialog holds
     * would let clear wipe the source before addAll. Input that ListUtils.isEmpty reports as empty
     * keeps the current rows, and before onCreate there is no adapter to notify.
     */
    public void setRefreshList(Context context, List<GQLivesBean> beans) {
        if (!ListUtils.isEmpty(beans)) {
            List<GQLivesBean> fresh = new ArrayList<>(beans);
            this.beans.clear();
            this.beans.addAll(fresh);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Keeps the caller's list object, so setRefreshList edits that same list. mContext is set only
     * here, and onCreate needs it for the animation, layout manager and adapter, so this must run
     * before show.
     */
    public void initData(Context context, List<GQLivesBean> data) {
        this.beans = data;
        mContext = context;
    }

    public void setIclick(IDialogClick iclick) {
        this.iclick = iclick;
    }


    public CommonDialogLivesList(Context context) {
        super(context, R.style.CommonDialog);
        ButterKnife.bind(this);
    }

    public CommonDialogLivesList(Context context, int theme) {
        super(context, theme);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_lives_dialog);
        initView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GQLivesAdapter(mContext, beans);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.dialog_content);
        tv_cancel = (TextView) findViewById(R.id.dialog_cancel);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        imgRefresh = (ImageView) findViewById(R.id.id_refresh);
        animRefresh=AnimationUtils.loadAnimation(mContext,R.anim.anim_refresh);

        tv_cancel.setOnClickListener(this);
        imgRefresh.setOnClickListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                if (iclick != null)
                    iclick.onCancel();
                dismiss();
                break;
            // Starts the spin animation and asks the listener to reload. The dialog stays open, so
            // new rows can be passed to setRefreshList.
            case R.id.id_refresh://刷新
                imgRefresh.startAnimation(animRefresh);
                if (iclick != null)
                    iclick.onRefresh();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (iclick != null)
            iclick.onItemClick(position);
        dismiss();
    }

    public interface IDialogClick {
        void onRefresh();

        void onItemClick(int position);

        void onCancel();
    }
}
