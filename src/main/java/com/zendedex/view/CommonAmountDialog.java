/*
 * Shows a dialog with a title, a content text and a tip, closed by a single close image. Texts set
 * with initData are copied into the views only when onCreate runs on first show, so initData must
 * be called before show. The optional listener hears about the close button.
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

public class CommonAmountDialog extends Dialog implements View.OnClickListener {

    TextView tv_content;
    TextView tv_tip;
    TextView tv_title;
    ImageView imgClose;
    private String content;
    private String tip;
    private String title;
    private IDialogClick iclick;

  public void setIclick(IDialogClick iclick) {
    this.iclick = iclick;
  }

  public CommonAmountDialog(Context context) {
        super(context, R.style.CommonDialog);
        ButterKnife.bind(this);
    }

    public CommonAmountDialog(Context context, int theme) {
        super(context, theme);
        ButterKnife.bind(this);
    }

    /**
     * Stores values only; later calls do not update a dialog that was already created.
     */
    public void initData(String content,String title,String tip) {
        this.content = content;this.title=title;this.tip=tip;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_common_withdraw_dialog);
        initView();
    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.dialog_content);
        tv_tip = (TextView) findViewById(R.id.dialog_tip);
        tv_title = (TextView) findViewById(R.id.dialog_title);
        imgClose = (ImageView) findViewById(R.id.dialog_cancel);


        imgClose.setOnClickListener(this);

        tv_content.setText(content);
        tv_tip.setText(tip);
        tv_title.setText(title);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close image reports onRight to the listener first, then dismisses; without a
            // listener it just dismisses.
            case R.id.dialog_cancel:
                if(iclick!=null)
                    iclick.onRight();
                dismiss();
                break;
        }

    }

    public interface IDialogClick {
        public void onRight();
    }
}
