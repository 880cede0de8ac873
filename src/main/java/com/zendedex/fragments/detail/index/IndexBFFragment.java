package com.zendedex.fragments.detail.index;

import android.os.Bundle;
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
        Bundle bundle = new Bundle();
        bundle.putString("mid", mid);
        setArguments(bundle);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // mid is appended as-is to the query. With the no-arg constructor and no arguments it stays
        // "", so the URL ends in "id=".
        new BFHtml(getMyActivity(), view).setViews("http://www.scores.example/appmobile/zhishu.html?id=" + mid);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) mid = getArguments().getString("mid");
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_index_bf;
    }

}
