/*
 * Shows either the user's Alipay account or an empty "add Alipay" prompt, chosen by the "type"
 * extra, with the title set to match. Both rows close this screen and open GQAddAlipayActivity,
 * passing "isadd" as true for the empty prompt and false for the existing account.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;

public class GQAlipayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.id_rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.id_rl_empty_tv)
    TextView tvEmpty;
    @BindView(R.id.id_rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.alipay_no)
    TextView tvAlipay;
    /**
     * 1 means an account exists; any other value, including the default 0 when the extra is
     * missing, shows the add prompt.
     */
    private int type = 0;
    private String alipay;


    @Override
    protected void initView() {
        rlEmpty.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        alipay = getIntent().getStringExtra("alipay");
    }

    @Override
    protected void bindDataToView() {
        // The account text is set before the branch, so it is also filled, though hidden, when the
        // add prompt is shown.
        tvAlipay.setText(alipay);

        if(type == 1){  //支付宝账户存在
            rlAlipay.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            setTitle("我的账户");
        }else { //支付宝账户不存在
            setTitle("添加支付宝");
            rlAlipay.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }
    @Override
    public int getLayoutContent() {
        return R.layout.activity_alipay;
    }

    @Override
    public void onClick(View v) {
        // This screen finishes before the next one starts, so returning from GQAddAlipayActivity
        // does not come back here.
        if(v.getId() == R.id.id_rl_empty){
            finish();
            Intent intent = new Intent(GQAlipayActivity.this, GQAddAlipayActivity.class);
            intent.putExtra("isadd",true);
            startActivity(intent);
        }else if(v.getId() == R.id.id_rl_alipay){
            finish();
            Intent intent = new Intent(GQAlipayActivity.this, GQAddAlipayActivity.class);
            // false tells GQAddAlipayActivity that an account already exists and is being changed
            // rather than added.
            intent.putExtra("isadd",false);
            startActivity(intent);
        }
    }
}
