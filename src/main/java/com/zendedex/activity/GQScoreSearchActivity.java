/*
 * Empty search screen for scores: it supplies only the activity_score_search layout, and its
 * initialization hooks from BaseActivity are left empty, so it shows static layout content.
 */
package com.zendedex.activity;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;

/**
 * 比分 搜索页
 */
public class GQScoreSearchActivity extends BaseActivity {
    @Override
    public int getLayoutContent() {
        return R.layout.activity_score_search;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initView() {

    }

}
