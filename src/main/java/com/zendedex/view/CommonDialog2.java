/*
 * Single-button message dialog showing a content text and a cancel label from initData, copied
 * into the views when onCreate runs on first show. Tapping the button calls onLeft on the optional
 * listener and then dismisses.
 */
package com.zendedex.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendedex.R;

public class CommonDialog2 extends Dialog implements View.OnClickListener {

    TextView tv_content,tv_cancel;
    private String content;
    private String cancel;
    private IDialogClick iclick;

  public void setIclick(IDialogClick iclick) {
    this.iclick = iclick;
  }

  public CommonDialog2(Context context) {
        super(context, R.style.CommonDialog);
        ButterKnife.bind(this);
    }

    public CommonDialog2(Context context, int theme) {
        super(context, theme);
        ButterKnife.bind(this);
    }

    /**
     * Must precede the first show; later calls change fields the views no longer read.
     */
    public void initData(String content,String cancel) {
        this.content = content;
        this.cancel=cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_common_dialog2);
        initView();
    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.dialog_content);
        tv_cancel = (TextView) findViewById(R.id.dialog_cancel);

        tv_content.setText(content);
        tv_cancel.setText(cancel);

        // Only the cancel view gets a click listener, so of the two interface methods this class
        // calls only onLeft.
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                if(iclick!=null)
                    iclick.onLeft();
                dismiss();
                break;
        }

    }

    public interface IDialogClick {
        public void onLeft();
        public void onRight();
    }
}
