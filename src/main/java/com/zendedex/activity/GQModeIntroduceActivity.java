/*
 * Shows the introduction page for one of three recommendation modes. The "modelType" extra ("1",
 * "2" or "3") chooses the title, the header text and icon, three tip rows with icons, and the
 * description text, all taken from resources. initData reads the extra, and bindDataToView fills
 * the views from it. The single button depends on login state: a logged-in user in mode "3" opens
 * a web page, and a user who is not logged in is sent to the login screen.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.utils.IntentUtils;

/**
 * Description：推荐模式介绍界面
 */

public class GQModeIntroduceActivity extends BaseActivity implements View.OnClickListener {

    //标题栏图标
    @BindView(R.id.id_intro_img)
    TextView tvIntroTitle;

    //模式提示信息1
    @BindView(R.id.id_intro_tv1)
    TextView tvIntro1;
    //模式提示信息2
    @BindView(R.id.id_intro_tv2)
    TextView tvIntro2;
    //模式提示信息3
    @BindView(R.id.id_intro_tv3)
    TextView tvIntro3;
    //模式解读
    @BindView(R.id.id_intro_text)
    TextView tvIntroInfo;
    //按钮
    @BindView(R.id.btn_intro_btn)
    Button btnIntro;

    /**
     * Mode code read from the intent; a value other than "1", "2" or "3" leaves every view as the
     * layout defines it.
     */
    private String modelType;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_mode_introduce;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The activity itself takes the button's clicks through onClick.
        btnIntro.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        modelType = getIntent().getStringExtra("modelType");
    }

    @Override
    protected void bindDataToView() {
        if (modelType.equals("1")) {
            //胜平负
            setTitle(getResources().getString(R.string.tab1_spf));
            tvIntroTitle.setText(getResources().getString(R.string.intro_spftitle));
            // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so the
            // header icon sits to the left of its text.
            tvIntroTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_intro_spf), null, null, null);
            tvIntro1.setText(getResources().getString(R.string.intro_spf1));
            // Tip icons go in the top slot, so each sits above its text.
            tvIntro1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_spfmode01), null, null);
            tvIntro2.setText(getResources().getString(R.string.intro_spf2));
            tvIntro2.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_spfmode02), null, null);
            tvIntro3.setText(getResources().getString(R.string.intro_spf3));
            tvIntro3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_spfmode03), null, null);
            //胜平负模式解读数据
            tvIntroInfo.setText(getResources().getString(R.string.intro_info_spf));
        } else if (modelType.equals("2")) {
            //让球
            setTitle(getResources().getString(R.string.tab1_yapan));
            tvIntroTitle.setText(getResources().getString(R.string.intro_yptitle));
            tvIntroTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_intro_yp), null, null, null);
            tvIntro1.setText(getResources().getString(R.string.intro_yp1));
            // Modes "1" and "2" reuse the same three step icons; only mode "3" has its own set.
            tvIntro1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_spfmode01), null, null);
            tvIntro2.setText(getResources().getString(R.string.intro_yp2));
            tvIntro2.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_spfmode02), null, null);
            tvIntro3.setText(getResources().getString(R.string.intro_yp3));
            tvIntro3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_spfmode03), null, null);
            //让球模式解读数据
            tvIntroInfo.setText(getResources().getString(R.string.intro_info_ya));
        } else if (modelType.equals("3")) {
            //大小球
            setTitle(getResources().getString(R.string.tab1_dxq));
            tvIntroTitle.setText(getResources().getString(R.string.intro_dxtitle));
            tvIntroTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_intro_dx), null, null, null);
            tvIntro1.setText(getResources().getString(R.string.intro_dx1));
            tvIntro1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_dxmode01), null, null);
            tvIntro2.setText(getResources().getString(R.string.intro_dx2));
            tvIntro2.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_dxmode02), null, null);
            tvIntro3.setText(getResources().getString(R.string.intro_dx3));
            tvIntro3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_dxmode03), null, null);
            //大小球模式解读数据
            tvIntroInfo.setText(getResources().getString(R.string.intro_info_dx));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_intro_btn:
                if (LoginUtility.isLogin()) {
                    // Only mode "3" has an action, so a logged-in user in mode "1" or "2" gets no
                    // response from the button.
                    if (modelType.equals("3")) {
                        Intent intent = new Intent(GQModeIntroduceActivity.this, GQWebViewActivity.class);
                        // The web view activity gets the page address and its title as "url" and
                        // "title" extras.
                        intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/dxmode-pay.html");
                        intent.putExtra("title", "大小球");
                        startActivity(intent);
                    }
                } else {
                    // Any mode goes to login when the user is not logged in, and the page stays
                    // open underneath.
                    IntentUtils.gotoLoginActivity(this);
                }
                break;
        }
    }
}
