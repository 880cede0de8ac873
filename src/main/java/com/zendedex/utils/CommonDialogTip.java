/*
 * A dialog with a title and one confirm view. initData stores the title text, and onCreate
 * inflates the layout and copies that text and the confirm label into the views. A tap on the
 * confirm view calls the optional IDialogClick and then dismisses.
 */
package com.zendedex.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;

/**
 * 只有一个确定按钮的提示对话框。回调在dismiss之前执行
 */
public class CommonDialogTip extends Dialog implements View.OnClickListener {

    TextView tv_title, tv_sure;

    /**
     * initData未调用时显示空白
     */
    String title = "";

    private IDialogClick iclick;

    public CommonDialogTip(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 须在第一次show()之前调用，onCreate只设置一次文字
     */
    public void initData(String title) {
        this.title = title;
    }

    public void setIclick(IDialogClick iclick) {
        this.iclick = iclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_common_dialog_tip);
        tv_title = (TextView) findViewById(R.id.dialog_tip_title);
        tv_sure = (TextView) findViewById(R.id.dialog_sure);
        // The title field is read only here, so calling initData after the dialog has been created
        // does not change the shown text.
        tv_title.setText(title);
        tv_sure.setText(R.string.utils_dialog_sure);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_sure) {
            // With no callback set, the tap only dismisses.
            if (iclick != null) {
                iclick.onRight();
            }
            dismiss();
        }
    }

    public interface IDialogClick {
        void onRight();
    }
}
