/*
 * Two-button dialog with its own layout. The content, cancel and confirm texts from initData go
 * into the views in onCreate on first show, and each button calls the optional listener before
 * dismissing.
 */
package com.zendedex.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendedex.R;

public class CommonDialogAdd extends Dialog implements View.OnClickListener {


    TextView tv_cancel, tv_sure, tv_content;

    /**
     * Start as empty strings, so showing the dialog without initData displays blank texts.
     */
    String content = "";
    String cancel = "";
    String sure = "";

    private IDialogClick iclick;

    public CommonDialogAdd(Context context) {
        super(context, R.style.CommonDialog);
        ButterKnife.bind(this);
    }

    public CommonDialogAdd(Context context, int theme) {
        super(context, theme);
        ButterKnife.bind(this);
    }

    /**
     * Call before show; once onCreate has run, new values are stored but not displayed.
     */
    public void initData(String content, String cancel, String sure) {
        this.content = content;
        this.cancel = cancel;
        this.sure = sure;

    }


    public void setIclick(IDialogClick iclick) {
        this.iclick = iclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_common_add);
        initView();
    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.dialog_content);
        tv_cancel = (TextView) findViewById(R.id.dialog_cancel);
        tv_sure = (TextView) findViewById(R.id.dialog_sure);

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_content.setText(content);
        tv_cancel.setText(cancel);
        tv_sure.setText(sure);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel reports onLeft and confirm reports onRight; without a listener, either button
            // still dismisses.
            case R.id.dialog_cancel:
                if (iclick != null)
                    iclick.onLeft();
                dismiss();
                break;
            case R.id.dialog_sure:
                if (iclick != null) {
                    iclick.onRight();//dialog后重调用
                }
                dismiss();
                break;
        }
    }

    public interface IDialogClick {//接口
        public void onLeft();

        public void onRight();
    }
}
