/*
 * Two-button confirmation dialog: a content text plus cancel and confirm buttons whose labels,
 * like the content, come from initData. The values are written into the views in onCreate, which
 * runs once on first show, so initData belongs before show. Each button notifies the optional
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

public class CommonDialog extends Dialog implements View.OnClickListener {

    TextView tv_content;
    TextView tv_cancel;
    TextView tv_sure;
    private String content;
    private String cancel;
    private String sure;
    private IDialogClick iclick;

  public void setIclick(IDialogClick iclick) {
    this.iclick = iclick;
  }

  public CommonDialog(Context context) {
        super(context, R.style.CommonDialog);
        ButterKnife.bind(this);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        ButterKnife.bind(this);
    }

    /**
     * Stores values only; after the dialog was created, new values do not reach the views.
     */
    public void initData(String content, String cancel, String sure) {
        this.content = content;
        this.cancel = cancel;
        this.sure = sure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_common_dialog);
        initView();
    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.dialog_content);
        tv_cancel = (TextView) findViewById(R.id.dialog_cancel);
        tv_sure = (TextView) findViewById(R.id.dialog_sure);

        tv_content.setText(content);
        tv_cancel.setText(cancel);
        tv_sure.setText(sure);

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel maps to onLeft and confirm to onRight. The callback runs before dismiss, so
            // the dialog is still showing while it runs.
            case R.id.dialog_cancel:
                if(iclick!=null)
                    iclick.onLeft();
                dismiss();
                break;
            case R.id.dialog_sure:
                if(iclick!=null)
                    iclick.onRight();
                dismiss();
                break;
        }

    }

    /**
     * Callback for the two buttons; exactly one method fires per click.
     */
    public interface IDialogClick {
        public void onLeft();
        public void onRight();
    }
}
