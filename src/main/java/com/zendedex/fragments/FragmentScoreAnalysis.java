/*
 * Shows one match's analysis as web pages, with four radio tabs that each load a different page
 * for the same match id into a bridge-backed web view. newInstance records the starting tab
 * number. initView wraps the layout's web view, attaches this fragment as the check listener of
 * all four tabs, and then checks the tab that matches that number. onCheckedChanged does the
 * actual loading, building each URL from getScoreBean().getMid() at the moment the tab is checked.
 */
package com.zendedex.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.jsbridge.BridgeWebView;
import com.zendedex.ui.BaseWebView;

/**
 * 蛋家统计
 */

public class FragmentScoreAnalysis extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Created first in initView, before any tab listener is attached, so every onCheckedChanged
     * call finds it non-null.
     */
    private BaseWebView mBaseWebView;

    private RadioButton rbJbm;/**基本面*/
    private RadioButton rbOpm;/**欧赔面*/
    private RadioButton rbYpm;/**亚盘面*/
    private RadioButton rbSjm;/**数据面*/

    @Override
    protected void initView(View view) {
        mBaseWebView = new BaseWebView(context,(BridgeWebView) view.findViewById(R.id.webview));
        rbJbm = (RadioButton) view.findViewById(R.id.rb_jbm);
        rbJbm.setOnCheckedChangeListener(this);
        rbOpm = (RadioButton) view.findViewById(R.id.rb_opm);
        rbOpm.setOnCheckedChangeListener(this);
        rbYpm = (RadioButton) view.findViewById(R.id.rb_ypm);
        rbYpm.setOnCheckedChangeListener(this);
        rbSjm = (RadioButton) view.findViewById(R.id.rb_sjm);
        rbSjm.setOnCheckedChangeListener(this);

        /**checking a tab loads its page through onCheckedChanged*/
        String url = "";
        // Numbers 0 to 3 pick the basic, euro, asia and data tabs in that order; any other number
        // checks no tab, so no page is loaded until the user taps one.
        switch (getType()) {
            case 3:

                url = "https://mobile.scorecenter.example/analytics/analytics-data.html?id=" + getScoreBean().getMid();
                rbSjm.setChecked(true);

                break;
            case 2:
                url = "https://mobile.scorecenter.example/analytics/analytics-asia.html?id=" + getScoreBean().getMid();

                rbYpm.setChecked(true);
                break;
            case 1:
                url = "https://mobile.scorecenter.example/analytics/analytics-euro.html?id=" + getScoreBean().getMid();

                rbOpm.setChecked(true);
                break;
            case 0:
                url = "https://mobile.scorecenter.example/analytics/analytics-basic.html?id=" + getScoreBean().getMid();

                rbJbm.setChecked(true);
                break;
        }
    }

    /**
     * Keeps the tab number on the instance through setType and also as a string under "scoreType"
     * in the arguments, next to "scoreTypeName"; for example, type 2 stores "2" and opens on the
     * asia tab.
     */
    public static FragmentScoreAnalysis newInstance(int type, String scoreTypeName) {
        FragmentScoreAnalysis fragmentScoreAnalysis = new FragmentScoreAnalysis();
        fragmentScoreAnalysis.setType(type);

        Bundle bundle = new Bundle();
        bundle.putString("scoreType", String.valueOf(type));
        bundle.putString("scoreTypeName", scoreTypeName);
        fragmentScoreAnalysis.setArguments(bundle);
        return fragmentScoreAnalysis;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_score_analysis;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A CompoundButton listener also fires when a button is unchecked; acting only on the
        // newly checked tab means a tab switch loads exactly one page.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_jbm:/**基本面*/
                    // Each page URL ends with the current match id, and the second argument to
                    // loadUrl is passed empty for all four tabs.
                    mBaseWebView.loadUrl("https://mobile.scorecenter.example/analytics/analytics-basic.html?id=" + getScoreBean().getMid(), "");
                    break;
                case R.id.rb_opm:
                    mBaseWebView.loadUrl("https://mobile.scorecenter.example/analytics/analytics-euro.html?id=" + getScoreBean().getMid(), "");
                    break;
                case R.id.rb_ypm:
                    mBaseWebView.loadUrl("https://mobile.scorecenter.example/analytics/analytics-asia.html?id=" + getScoreBean().getMid(), "");
                    break;
                case R.id.rb_sjm:
                    mBaseWebView.loadUrl("https://mobile.scorecenter.example/analytics/analytics-data.html?id=" + getScoreBean().getMid(), "");
                    break;
            }
        }
    }
}
