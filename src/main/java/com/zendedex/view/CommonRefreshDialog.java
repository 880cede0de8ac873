/*
 * Shows a dialog with two tappable options and a tip line. The caller sets the tip text with
 * initData and a listener with setIclick before the dialog is first shown, because onCreate
 * inflates the layout and copies modeTips into the tip view only once. Tapping either option calls
 * the matching listener method, if one is set, and then dismisses the dialog.
 */
package com.zendedex.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendedex.R;

/**
 * 刷新操作提示Dialog
 */
public class CommonRefreshDialog extends Dialog implements View.OnClickListener{

    private String moneyData;
    private IDialogClick iclick;

    TextView tvListPay;
    TextView tvMonthPay;
    TextView tvModeTip;

    private String modeTips;

    public void setIclick(IDialogClick iclick) {
        this.iclick = iclick;
    }
    public CommonRefreshDialog(Context context, int themeResId) {
        super(context, themeResId);
        ButterKnife.bind(this);
    }

    public CommonRefreshDialog(Context context) {
        super(context, R.style.CommonDialog);
        ButterKnife.bind(this);
    }

    /**
     * Takes effect only if called before the first show; once onCreate has run, a new value is
     * stored but never displayed.
     */
    public void initData(String modeTips){
        this.modeTips = modeTips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mode_refresh_dialog);
        initView();
    }

    private void initView(){
        tvListPay = (TextView) findViewById(R.id.id_list_pay);
        tvMonthPay = (TextView) findViewById(R.id.id_month_pay);
        tvModeTip = (TextView) findViewById(R.id.id_mode_tips);
        tvListPay.setOnClickListener(this);
        tvMonthPay.setOnClickListener(this);
        // A null or empty tip is shown as blank text.
        tvModeTip.setText(TextUtils.isEmpty(modeTips)?"":modeTips);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void onClick(View v) {
        // Only the two option views get this listener, so the tip view never reaches this switch.
        switch (v.getId()){
            case R.id.id_list_pay:
                if(iclick!=null){
                    iclick.onRefresh();
                }
                // dismiss runs even when no listener is set, so either option always closes the
                // dialog.
                dismiss();
                break;
            case R.id.id_month_pay:
                if(iclick!=null){
                    iclick.onMonthPay();
                }
                dismiss();
                break;
        }
    }


    /**
     * onRefresh answers the list option and onMonthPay answers the month option.
     */
    public interface IDialogClick {
        void onMonthPay();
        void onRefresh();
    }

}
