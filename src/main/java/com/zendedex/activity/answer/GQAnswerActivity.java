/*
 * Builds one web fragment from the intent's "url" and "title" extras plus a new GQNavBean, and
 * places it in the answer layout container when initView runs.
 */
package com.zendedex.activity.answer;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQNavBean;
import com.zendedex.fragments.GQWebViewFragment;

/**
 * 答题页面: 在GQWebViewFragment中打开答题活动的H5页面(intent的"url"和"title"),
 * 页面通过JS桥(dialog、relive、getState)与应用交互.
 * 本页面在前台时, 比分列表不弹出进球提示(见FragmentScoreBase.toastScoreView).
 */
public class GQAnswerActivity extends BaseActivity {

    @Override
    protected void initView() {
        GQWebViewFragment fragment = GQWebViewFragment.getInstance(getIntent().getStringExtra("url"),
                getIntent().getStringExtra("title"), true, new GQNavBean());
        // Using replace instead of add means a second run of initView swaps out the fragment
        // rather than stacking another one in the same container.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_answer, fragment).commit();
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_answer;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }
}
