/*
 * Tip dialog with a title and a description from initData, dismissed by a close image. onCreate,
 * run on first show, copies the stored texts into the views, so initData must come first. Closing
 * calls onCancel on the optional listener and then dismisses.
 */
package com.zendedex.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendedex.R;

public class CommonModeDialog extends Dialog implements View.OnClickListener {

    private TextView tv_tip;
    private TextView tvTitle;
    private ImageView imgClose;
    private String tip;
    private String title;
    private IDialogClick iclick;

  public void setIclick(IDialogClick iclick) {
    this.iclick = iclick;
  }

  public CommonModeDialog(Context context) {
        super(context, R.style.CommonDialog);
        ButterKnife.bind(this);
    }

    public CommonModeDialog(Context context, int theme) {
        super(context, theme);
        ButterKnife.bind(this);
    }

    /**
     * Takes the title first and the tip second, the reverse of the field order.
     */
    public void initData(String title,String tip) {
        this.tip=tip;this.title=title;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_mode_tips_dialog);
        initView();
    }

    private void initView() {
        tv_tip = (TextView) findViewById(R.id.dialog_tip);//说明描述
        tvTitle = (TextView) findViewById(R.id.dialog_tip_title);//标题
        imgClose = (ImageView) findViewById(R.id.dialog_cancel);
        imgClose.setOnClickListener(this);
        tv_tip.setText(tip);
        tvTitle.setText(title);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // onCancel fires only from this close image; any other way the dialog is closed does
            // not pass through here.
            case R.id.dialog_cancel:
                if(iclick!=null)
                    iclick.onCancel();
                dismiss();
                break;
        }

    }

    public interface IDialogClick {
        public void onCancel();
    }
}
