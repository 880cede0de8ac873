/*
 * Shows a coin amount passed in by the caller and, in one mode, lets the user tap it to send it
 * back. initData reads the coin text and the isArticle flag from the launching intent, and
 * initView uses both, so the views match the intent only if initData has run first. In article
 * mode only the second row is shown, along with a notice. Otherwise the tappable first row is
 * shown.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;

/**
 * 金币抵扣
 */
public class GQCoinActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.id_tv_coin)
    TextView tvCoin;
    @BindView(R.id.id_tv_coin2)
    TextView tvCoin2;
    @BindView(R.id.id_rl_coin)
    LinearLayout layoutCoin;
    @BindView(R.id.id_rl_coin2)
    LinearLayout layoutCoin2;
    @BindView(R.id.id_coin_reason)
    TextView tvReason;

    private String coin;
    /**
     * The true initializer is overwritten in initData, where an intent without the extra yields
     * false.
     */
    private boolean isArticle = true;

    @Override
    protected void initView() {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        tvCoin.setTypeface(typeFace);
        tvCoin2.setTypeface(typeFace);
        tvCoin.setText(coin);
        tvCoin2.setText(coin);
        // The listener is attached in both modes, but in article mode this row is GONE and cannot
        // be tapped, so no result is returned.
        layoutCoin.setOnClickListener(this);
        if (isArticle){
            layoutCoin.setVisibility(View.GONE);
            layoutCoin2.setVisibility(View.VISIBLE);
            tvReason.setText("金币仅限购买预测模型服务时使用,且不可与优惠券同时使用");
        }else{
            layoutCoin.setVisibility(View.VISIBLE);
            layoutCoin2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        isArticle = getIntent().getBooleanExtra("isArticle",false);
        coin = getIntent().getStringExtra("coin");
    }

    @Override
    protected void bindDataToView() {
        setTitle("金币抵扣");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_rl_coin: {
                Intent intent = new Intent();
                intent.putExtra("coin",coin);
                // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so the caller
                // must check for 1 before reading the coin extra.
                setResult(1,intent);
                finish();
            }
            break;
        }
    }

    @Override
    public int getLayoutContent() {
        return R.layout.layout_coin;
    }
}
