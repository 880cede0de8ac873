/*
 * Lets the user enter a payment account and submit it with a GET to a wallet binding endpoint.
 * Typed input passes through a filter, and a text watcher swaps the confirm button's background
 * between two images depending on whether the trimmed text is empty. Tapping confirm with
 * non-empty text starts task 256, whose onTaskLoading reads the trimmed text again as the account
 * parameter. onTaskFinish toasts the server message on failure, or on success hides the keyboard
 * and closes. The isadd extra, default true, only picks between two titles.
 */
package com.zendedex.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

/**
 * 绑定或者修改支付宝账号 Activity
 */
public class GQAddAlipayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.id_alipay_no)
    EditText edAlipay;

    @BindView(R.id.btn_confirm)
    TextView tvConfirm;

    /**
     * Returning "" drops the insertion and null keeps it as typed. The check is made against the
     * whole inserted text, not each character, so a pasted "a b" keeps its space.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            if (charSequence.equals(" ") || charSequence.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }
    };

    boolean isadd;
    RequestBean alipayBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/wallet/binding", Method.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_add_alipay;
    }

    @Override
    protected void initView() {
        tvConfirm.setOnClickListener(this);
        edAlipay.setFilters(new InputFilter[]{filter});
        edAlipay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
              // Reads and trims the field itself rather than the callback argument, so
              // whitespace-only text leaves the first background in place.
              String strPhone = edAlipay.getText().toString().trim();
              if (!TextUtils.isEmpty(strPhone)) {
                  tvConfirm.setBackgroundResource(R.mipmap.ic_alipay_confirm2);
              } else {
                  tvConfirm.setBackgroundResource(R.mipmap.ic_alipay_confirm1);
              }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
    }

    @Override
    protected void initData() {
        isadd = getIntent().getBooleanExtra("isadd", true);
    }

    @Override
    protected void bindDataToView() {
        if (isadd)
            setTitle("添加支付宝");
        else
            setTitle("更换支付宝");
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Checked again on tap because the background change does not disable the button.
                if (TextUtils.isEmpty(edAlipay.getText().toString().trim())) {
                    ToastUtils.toastShort("支付宝账号不能为空！");
                    return;
                }
                newTask(256);
                break;
        }
    }

    @Override
    public Object onTaskLoading(int id) {
        if (id == 256) {
            // alipayBean is reused on every tap, so old params are dropped before the account is
            // added.
            alipayBean.clearPrams();
            alipayBean.addParams("account", edAlipay.getText().toString().trim());
            return request(alipayBean);
        } else {
            return super.onTaskLoading(id);
        }
    }

    @Override
    public void onTaskFinish(int id, Object result) {
        super.onTaskFinish(id, result);
        ResultParse resultParse = new ResultParse(result);
        // The failure branch runs for any task id, while the success branch acts only for task
        // 256.
        if (!resultParse.isSuccess()) {
            ToastUtils.toastLong(resultParse.getMsg());
        } else {
            if (id == 256) {
                ToastUtils.toastShort("支付宝绑定成功！");
                Utils.isShowSoftInput(this, false);
                finish();
            }
        }
    }
}
