/*
 * Withdrawal screen: it loads the wallet account and balance, checks a typed amount against that
 * balance, and sends a withdrawal request. Both requests go through newTask with a tag:
 * onTaskLoading builds the request for that tag and onTaskFinish handles the parsed reply. Tag 256
 * loads the account on every onResume. Tag 292 sends the withdrawal from the confirm button. The
 * balance string saved by the account reply is what the text watcher and the click handler parse,
 * so comparisons use "0" until the first successful load.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.PostalBeen;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.DialogUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.zendedex.view.CommonAmountDialog;

public class GQWithDrawalActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.id_balance)
    TextView tvBalance;
    @BindView(R.id.id_alipay_no)
    TextView tvAlipay;
    @BindView(R.id.id_input_amount)
    EditText edAmount;
    @BindView(R.id.btn_confirm)
    TextView tvConfirm;
    @BindView(R.id.id_rl_no)
    RelativeLayout layoutAlipay;
    @BindView(R.id.id_tv_all)
    TextView tvAllWithdrawal;
    @BindView(R.id.id_clear)
    ImageView imgClear;

    private String alipay;

    /**
     * Stays "0" until an account reply is parsed, so before that any positive amount counts as
     * over the balance.
     */
    private String balance = "0";

    RequestBean accountBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/wallet/account", Method.GET);
    RequestBean withdrawBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/wallet/withdraw", Method.GET);

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, such as coming back from GQAlipayActivity, so
        // the account number and balance shown are reloaded each time.
        newTask(256);
    }

    @Override
    protected void initView() {
        tvConfirm.setOnClickListener(this);
        imgClear.setOnClickListener(this);
        layoutAlipay.setOnClickListener(this);
        tvAllWithdrawal.setOnClickListener(this);
        edAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int before, int count) {
                // Each setText call below re-enters this watcher with the new text, so the
                // corrected value is checked again from the top.
                if (!TextUtils.isEmpty(edAmount.getText().toString())) {
                    if (edAmount.getText().toString().indexOf(".") >= 0) {
                        // Looks for a second dot after the first: for "1.2." the first dot is at 1
                        // and a second is found at 3, so a toast is shown and the last character
                        // is dropped, giving "1.2".
                        if (edAmount.getText().toString().indexOf(".", edAmount.getText().toString().indexOf(".") + 1) > 0) {
                            ToastUtils.toastShort("已经输入\".\"不能重复输入");
                            edAmount.setText(edAmount.getText().toString().substring(0, edAmount.getText().toString().length() - 1));
                            edAmount.setSelection(edAmount.getText().toString().length());
                        }
                    }
                    if (s.toString().contains(".")) {
                        // Keeps at most two decimal places: "1.234" has 5 - 1 - 1 = 3 digits after
                        // the dot, so it is cut to subSequence(0, 4), which is "1.23".
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            edAmount.setText(s);
                            edAmount.setSelection(s.length());
                        }
                    }
                    // A lone "." becomes "0.", with the cursor placed after the dot at index 2.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        edAmount.setText(s);
                        edAmount.setSelection(2);
                    }

                    // A leading zero must be followed by a dot: "05" is reset to "0", and the
                    // return skips the balance check for that pass.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            edAmount.setText(s.subSequence(0, 1));
                            edAmount.setSelection(1);
                            return;
                        }
                    }
                    imgClear.setVisibility(View.VISIBLE);
                    tvConfirm.setBackgroundResource(R.mipmap.ic_withdrawal2);
                    // Past the format checks, the amount is compared with the last loaded balance
                    // to decide whether to show the over-balance warning or the normal
                    // available-amount text.
                    if (Double.parseDouble(edAmount.getText().toString()) > Double.parseDouble(balance)) {
                        tvBalance.setTextColor(getResources().getColor(R.color.app_main_color));
                        tvBalance.setText("金额已超过可提现金额");
                    } else {
                        tvBalance.setTextColor(getResources().getColor(R.color.app_text));
                        tvBalance.setText("可用金额" + balance + "元");
                    }
                } else {
                    // Empty input hides the clear icon, restores the inactive button image and the
                    // plain balance text.
                    imgClear.setVisibility(View.GONE);
                    tvConfirm.setBackgroundResource(R.mipmap.ic_withdrawal1);
                    tvBalance.setText("可用金额" + balance + "元");
                    tvBalance.setTextColor(getResources().getColor(R.color.app_text));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void bindDataToView() {
        setTitle("提现");
        showRightButtonText("联系客服", false);
        showLeftRightButton(true, false).setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        DialogUtil.createDialogWithdraw(this, new CommonAmountDialog.IDialogClick() {
            @Override
            public void onRight() {

            }
        }).show();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_with_drawal;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_rl_no) {
            Intent intent = new Intent(this, GQAlipayActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("alipay", alipay);
            startActivity(intent);
        } else if (view.getId() == R.id.id_tv_all) {
            // With a zero balance only a toast is shown. Otherwise the balance string is written
            // into the field, which runs the watcher above.
            if (Double.parseDouble(balance) == 0) {
                ToastUtils.toastShort("当前无提现金额");
            } else {
                edAmount.setText(balance);
            }
        } else if (view.getId() == R.id.id_clear) {
            // Clearing the field makes the watcher take its empty-input branch.
            edAmount.setText("");
        } else if (view.getId() == R.id.btn_confirm) {
            // An empty field does nothing. An amount above the balance only shows a toast;
            // otherwise the withdrawal task is started.
            if (!TextUtils.isEmpty(edAmount.getText().toString())) {
                if (Double.parseDouble(edAmount.getText().toString()) > Double.parseDouble(balance)) {
                    ToastUtils.toastShort("账户余额不足！");
                    return;
                } else {
                    newTask(292);
                }
            }
        }
    }

    @Override
    public Object onTaskLoading(int tag) {
        if (tag == 256) {
            // Parameters are cleared first because the same RequestBean is reused on every resume.
            accountBean.clearPrams();
            return request(accountBean);
        } else if (tag == 292) {
            withdrawBean.clearPrams();
            // The typed amount is passed through Utils.changeY2F before it is sent; that read
            // happens when the task runs, so it uses the field's text at that moment.
            withdrawBean.addParams("amount", Utils.changeY2F(edAmount.getText().toString()));
            return request(withdrawBean);
        }
        return super.onTaskLoading(tag);
    }

    @Override
    public void onTaskFinish(int tag, Object object) {
        super.onTaskFinish(tag, object);
        ResultParse result = new ResultParse(object);
        // Any failed reply, for either tag, shows the server message and leaves the screen state
        // unchanged.
        if (!result.isSuccess()) {
            ToastUtils.toastLong(result.getMsg());
            return;
        }
        if (tag == 256) {
            PostalBeen postalBeen = result.parsePstalData();
            // An empty account becomes "" so that GQAlipayActivity receives a non-null extra.
            alipay = TextUtils.isEmpty(postalBeen.getAlipay()) ? "" : postalBeen.getAlipay();
            tvAlipay.setText(TextUtils.isEmpty(postalBeen.getAlipay()) ? "" : postalBeen.getAlipay());
            if (!TextUtils.isEmpty(String.valueOf(postalBeen.getBalance()))) {
                try {
                    tvBalance.setText("可用金额" + Utils.changeF2Y(Long.valueOf(postalBeen.getBalance())) + "元");
                    tvBalance.setTextColor(getResources().getColor(R.color.app_text));
                    // Saves the changeF2Y form of the balance for later comparisons. If conversion
                    // throws, the exception is caught and the previous balance string stays in
                    // use.
                    balance = Utils.changeF2Y(postalBeen.getBalance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tvBalance.setText("无可用金额");
            }
        } else if (tag == 292) {
            // After a successful withdrawal this screen is closed and the success screen is
            // opened.
            finish();
            IntentUtils.gotoActivity(this, GQPostalSuccessActivity.class);
        }
    }

}
