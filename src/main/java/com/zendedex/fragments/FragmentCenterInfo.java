/*
 * Shows four statistics of one user for a single period chosen by oddsType: 0 reads getWeek(), 1
 * getMonth() and 2 getAll() from userStatisBean. Each number is turned into text with + "", and
 * the profit first goes through trimZero to drop trailing decimal zeros. The views are bound both
 * in initView and in onCreateView, and the Unbinder kept from onCreateView is released in
 * onDestroyView.
 */
package com.zendedex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.UserStatisBean;

public class FragmentCenterInfo extends BaseFragment {
    @BindView(R.id.user_center_tj)
    TextView userCenterTj;
    @BindView(R.id.user_center_sl)
    TextView userCenterSl;
    @BindView(R.id.user_center_yl)
    TextView userCenterYl;
    @BindView(R.id.user_center_all_yl)
    TextView userCenterAllYl;
    Unbinder unbinder;
    /**
     * Any value but 0, 1 or 2, such as -1 from the no-argument constructor, matches no case and
     * leaves the texts unset.
     */
    int oddsType;
    /**
     * Must be non-null when oddsType is 0 to 2, or initView throws NullPointerException.
     */
    UserStatisBean userStatisBean;

    public FragmentCenterInfo(int oddsType, UserStatisBean mUserStatisBean) {
        this.oddsType = oddsType;
        this.userStatisBean = mUserStatisBean;
    }

    /**
     * Used by the system when it recreates the fragment; no period is shown, so the text views
     * stay as laid out.
     */
    public FragmentCenterInfo() {
        this(-1, null);
    }

    @Override
    protected void initView(View parent) {
        ButterKnife.bind(this, parent);
        switch (oddsType) {
            case 0:
                userCenterTj.setText(userStatisBean.getWeek().getTotalNum() + "");
                userCenterSl.setText(userStatisBean.getWeek().getWinRate() + "");
                userCenterYl.setText(userStatisBean.getWeek().getProfitRate() + "");
                userCenterAllYl.setText(trimZero(userStatisBean.getWeek().getProfit()) + "");
                break;
            case 1:
                userCenterTj.setText(userStatisBean.getMonth().getTotalNum() + "");
                userCenterSl.setText(userStatisBean.getMonth().getWinRate() + "");
                userCenterYl.setText(userStatisBean.getMonth().getProfitRate() + "");
                userCenterAllYl.setText(trimZero(userStatisBean.getMonth().getProfit()) + "");
                break;
            case 2:
                userCenterTj.setText(userStatisBean.getAll().getTotalNum() + "");
                userCenterSl.setText(userStatisBean.getAll().getWinRate() + "");
                userCenterYl.setText(userStatisBean.getAll().getProfitRate() + "");
                userCenterAllYl.setText(trimZero(userStatisBean.getAll().getProfit()) + "");
                break;
        }
    }

    //    0.30  --->  0.3
//    20.00 ---> 20
    private String trimZero(String value) {
        // Only values with a dot after the first character are trimmed: "100" stays "100" instead
        // of losing zeros, and ".50" is left as is.
        if (value.indexOf(".") > 0) {
            // The match is anchored at the end, so "0.30" becomes "0.3" and "20.00" becomes "20."
            // before the next step drops the dot.
            value = value.replaceAll("0+?$", "");//去掉多余的0
            value = value.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return value;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragement_center_info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling it twice throws, since the binder clears its target on the first call.
        unbinder.unbind();
    }
}
