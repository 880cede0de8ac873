/*
 * Shows a local image file, whose path comes from the launching intent's "path" extra, full size
 * in one ImageView, and closes the page when that image is tapped. initData must fill path before
 * initView reads it; a missing or empty path leaves the view blank, but a tap still closes it.
 */
package com.zendedex.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;

/**
 * 显示图片
 */

public class ShowPicActiviy extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.pic_head)
    ImageView pic_head;

    private String path;
    @Override
    protected void initView() {
        //显示头像的大图
        if(!TextUtils.isEmpty(path)){
            ImageLoadDisplay.displayLocal(pic_head,path);
        }
        pic_head.setOnClickListener(this);
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        path = getIntent().getStringExtra("path");
    }

    @Override
    public int getLayoutContent() {
        return R.layout.show_picture;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pic_head:
                finish();
                break;
            default:
                break;
        }
    }
}
