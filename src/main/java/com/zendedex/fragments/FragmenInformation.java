/*
 * Hosts two child pages in one frame and switches between them with two radio buttons: the page
 * from FragmentScoreIntel and the information list from ConsultInfoFragment. The
 * FragmentScoreIntel page is added when the view is created. The list page is created the first
 * time its button is checked and gets the bean's mid in its arguments. Each switch hides both
 * children in one transaction, then shows or adds the chosen one, so pages already created keep
 * their state instead of being rebuilt.
 */
package com.zendedex.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.ScoreBean;

public class FragmenInformation extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private FragmentManager manager;
    /**
     * Replaced by a new transaction on every switch and committed in the same call.
     */
    private FragmentTransaction transaction;
    private FragmentScoreIntel qbFragment;     //统计 情报 积分图
    private ConsultInfoFragment zxFragment;    //资讯

    private int pageType = 0;   //当前类型    统计  资讯

    private ScoreBean bean;
    private int titleId;
    private String name;


    /**
     * The values are kept in the arguments too, so a page the system makes again has them.
     */
    public static FragmenInformation newInstance(int titleId, String name, ScoreBean bean) {
        FragmenInformation fragment = new FragmenInformation();
        fragment.titleId = titleId;
        fragment.name = name;
        fragment.bean = bean;
        Bundle args = new Bundle();
        args.putInt("titleId", titleId);
        args.putString("name", name);
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Read back from the arguments, which hold the values even when the fields were not set by
        // newInstance.
        titleId = getArguments().getInt("titleId");
        name = getArguments().getString("name");
        bean = (ScoreBean) getArguments().getSerializable("bean");
        ((RadioButton) view.findViewById(R.id.rb_statistic)).setOnCheckedChangeListener(this);
        ((RadioButton) view.findViewById(R.id.rb_first)).setOnCheckedChangeListener(this);

        // Children are added through this fragment's child fragment manager into its frame.
        manager = getChildFragmentManager();
        // The null check keeps a second initView on the same instance from adding another copy to
        // the frame.
        if (qbFragment == null) {
            qbFragment = FragmentScoreIntel.newInstance(titleId, name);
            qbFragment.setScoreBean(bean);
            manager.beginTransaction().add(R.id.id_frag_information_frame, qbFragment).commit();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (!isChecked) {
            // 只处理被选中的按钮，取消选中的回调不需要处理
            return;
        }
        // Both children are hidden first, then the branch below shows or adds one and commits, so
        // exactly one of them is visible afterwards.
        transaction = manager.beginTransaction();
        hideAll(transaction);
        switch (view.getId()) {
            case R.id.rb_first:
                pageType = 1;
                if (zxFragment == null) {
                    zxFragment = new ConsultInfoFragment();
                    Bundle bundle = new Bundle();
                    // The list page needs "mid" in its arguments before it is added, because
                    // ConsultInfoFragment reads it in setArguments.
                    bundle.putString("mid", bean.getMid());
                    zxFragment.setArguments(bundle);
                    transaction.add(R.id.id_frag_information_frame, zxFragment).commit();
                } else {
                    transaction.show(zxFragment).commit();
                }
                break;

            case R.id.rb_statistic:
                pageType = 0;
                // Normally non-null because initView adds it; the branch still creates it if
                // needed.
                if (qbFragment == null) {
                    qbFragment = FragmentScoreIntel.newInstance(titleId, name);
                    qbFragment.setScoreBean(bean);
                    transaction.add(R.id.id_frag_information_frame, qbFragment).commit();
                } else {
                    transaction.show(qbFragment).commit();
                }
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_score_linformation;
    }


    /**
     * Only queues hide operations; the caller commits the transaction.
     */
    public void hideAll(FragmentTransaction trasaction) {
        if (qbFragment != null) {
            trasaction.hide(qbFragment);
        }
        if (zxFragment != null) {
            trasaction.hide(zxFragment);
        }
    }

}
