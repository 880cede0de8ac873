/*
 * Screen shown when there is no network connection. Its title reads no_net_work, and taps on its
 * two buttons are handed to an IClick callback: one reloads data, the other opens network
 * settings.
 */
package com.zendedex.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;

public class NoNetWorkView extends BaseXmlToViewUtil {


    @BindView(R.id.bt_refresh)
    Button bt_refresh;
    @BindView(R.id.bt_setting_network)
    Button bt_setting_network;

    private IClick iClick;

    public NoNetWorkView(Activity act, View mainView) {
        super(act, mainView);
    }

    @Override
    protected void initView() {
        // Binding must come before the listeners are set, because the button fields are filled
        // here.
        ButterKnife.bind(this, mContentView);
        initTitle();

        bt_refresh.setOnClickListener(this);
        bt_setting_network.setOnClickListener(this);
    }

    private void initTitle() {
        BaseTitleXmlViewUtil util = new BaseTitleXmlViewUtil(mAct, mContentView);
        util.setCenterText(R.string.no_net_work);
        util.setLeftVisible(View.GONE);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.bt_refresh:
                // With no callback set, taps do nothing.
                if (iClick != null)
                    iClick.onRefreshData();
                break;
            case R.id.bt_setting_network:
                if (iClick != null)
                    iClick.onSetNetWork();
                break;
        }
    }


    public void setClick(IClick click) {
        this.iClick = click;
    }


    /**
     * Receives the two button actions; set through setClick.
     */
    public interface IClick {

        void onRefreshData();

        void onSetNetWork();
    }
}
