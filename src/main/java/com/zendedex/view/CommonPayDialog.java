/*
 * Payment choice dialog offering per-session or monthly payment, plus a tip line. initData stores
 * the tip and the amount, which onCreate writes into the views on first show. Each option calls
 * its listener method and then dismisses.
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

public class CommonPayDialog extends Dialog implements View.OnClickListener {

    TextView tvListPay;
    TextView tvMonthPay,tvModeTip;
    private String moneyData;
    private String modeTips;
    private IDialogClick iclick;

  public void setIclick(IDialogClick iclick) {
    this.iclick = iclick;
  }

  public CommonPayDialog(Context context) {
        super(context, R.style.CommonDialog);
        ButterKnife.bind(this);
    }

    public CommonPayDialog(Context context, int theme) {
        super(context, theme);
        ButterKnife.bind(this);
    }

    /**
     * Takes the tip first and the amount second; both are read only in onCreate.
     */
    public void initData(String tips,String money) {
        this.modeTips = tips;this.moneyData = money;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_mode_pay_dialog);
        initView();
    }

    private void initView() {
        tvListPay = (TextView) findViewById(R.id.id_list_pay);//场次支付
        tvMonthPay = (TextView) findViewById(R.id.id_month_pay);//包月支付
        tvModeTip = (TextView) findViewById(R.id.id_mode_tips);//购买位数 注解

        tvListPay.setOnClickListener(this);
        tvMonthPay.setOnClickListener(this);

        // A null or empty tip shows as empty text. The amount is prefixed to a fixed label, so "5"
        // gives 5元解密本场预测推荐, and string concatenation turns a null amount into the text null.
        tvModeTip.setText(TextUtils.isEmpty(modeTips)?"":modeTips);
        tvListPay.setText(this.moneyData+"元解密本场预测推荐");

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The per-session choice maps to onListPay and the monthly one to onMonthPay; each
            // closes the dialog even without a listener.
            case R.id.id_list_pay:
                if(iclick!=null)
                    iclick.onListPay();//回调
                dismiss();
                break;
            case R.id.id_month_pay:
                if(iclick!=null)
                    iclick.onMonthPay();//回调
                dismiss();
                break;
        }

    }

    public interface IDialogClick {
        public void onListPay();
        public void onMonthPay();
    }
}
