package com.zendedex.fragments.detail.index;

import android.view.View;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.view.BFHtml;

public class IndexBFFragment extends BaseFragment {

    private String mid = "";

    public IndexBFFragment() {
    }

    public IndexBFFragment(String mid) {
        this.mid = mid;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // mid is appended as-is to the query. With the no-arg constructor it stays "", so the URL
        // ends in "id=".
        new BFHtml(getMyActivity(), view).setViews("http://www.scores.example/appmobile/zhishu.html?id=" + mid);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_index_bf;
    }

}
