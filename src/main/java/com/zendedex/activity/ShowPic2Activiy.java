/*
 * Shows a feedback picture from the "path" extra. Tapping the picture closes the screen with no
 * result. Tapping delete returns RESULT_OK with the path under "result". initData has to set path
 * before initView loads it.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;

/**
 * 意见反馈 显示图片Activity
 */

public class ShowPic2Activiy extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.pic_head)
    ImageView pic_head;

    @BindView(R.id.id_delete)
    ImageView imgDelete;

    private String path;

    @Override
    public int getLayoutContent() {
        return R.layout.show_picture_feedback;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {

        // No image is loaded for a null or empty path, but both click handlers are still set.
        if (!TextUtils.isEmpty(path)){
            ImageLoadDisplay.displayHead(pic_head,path,R.color.app_background);
        }

        pic_head.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        path = getIntent().getStringExtra("path");
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pic_head:
                finish();
                break;
            case R.id.id_delete:
                Intent intent = new Intent();
                // Concatenating with "" turns a null path into the text "null".
                intent.putExtra("result", ""+path);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
