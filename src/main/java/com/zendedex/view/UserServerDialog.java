/*
 * Shows a consent dialog. Its body text holds two tappable phrases that open a web screen with the
 * user agreement or the privacy policy, and its two buttons report the user's choice. The layout
 * is set and the views are wired in onCreate. The listener given to setIclick gets true from the
 * confirm button and false from the other, and the dialog dismisses itself after either one.
 */
package com.zendedex.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQWebActivity;

public class UserServerDialog extends Dialog implements View.OnClickListener {

    Context      mContext;
    TextView     txtNoConfirm;
    TextView     txtContent;
    TextView     txtConfirm;
    private IDialogClick iclick;

    public UserServerDialog(Context context, int themeResId){
        super(context, themeResId);
        mContext = context;
        ButterKnife.bind(this);
    }

    public void setIclick(IDialogClick iclick){
        this.iclick = iclick;
    }

    public UserServerDialog(Context context){
        super(context, R.style.CommonDialog);
        mContext = context;
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_server_dialog);
        initView();
    }

    private void initView(){
        txtNoConfirm = (TextView) findViewById(R.id.txtNoConfirm);
        txtContent = (TextView) findViewById(R.id.txtContent);
        txtConfirm = (TextView) findViewById(R.id.txtConfirm);

        txtNoConfirm.setOnClickListener(this);
        txtConfirm.setOnClickListener(this);

        // Each span starts GQWebActivity through the dialog's context, with a title and a fixed
        // page address as extras.
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget){
                //跳转用户协议界面
                Intent intent = new Intent(mContext, GQWebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://www.sports-app.example/help/VAT-android.html");
                mContext.startActivity(intent);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget){
                Intent intent = new Intent(mContext, GQWebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://mobile.sports-app.example/appH5/v8/hide-agreement.html?");
                mContext.startActivity(intent);
            }
        };

        //用户协议和隐私政策需要单独处理
        SpannableStringBuilder userBuilder = new SpannableStringBuilder();
        // The span offsets below are character indices into this exact string, so any change to
        // the text must move the 49–55 and 56–62 ranges with it.
        String content = "我们非常重视您的个人信息和隐私保护。为了更好的保障您的个人权益，在" +
                "您使用我们的产品前，请您认真阅读《用户协议》和《隐私政策》的全部内容，同意 " +
                "并接受全部条款后开始使用我们的产品和 服务。";
        userBuilder.append(content);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        userBuilder.setSpan(userSpan, 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userBuilder.setSpan(privacySpan, 56, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan greenUspan = new ForegroundColorSpan(Color.parseColor("#ff666666"));
        // Two separate colour spans are needed: setting one span object a second time would move
        // it to the new range instead of covering both.
        userBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff666666"))
                , 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userBuilder.setSpan(greenUspan, 56, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the ClickableSpans react to taps; without it the phrases would
        // be coloured but not tappable.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        txtContent.setText(userBuilder);
    }

    @Override
    public void setContentView(int layoutResID){
        super.setContentView(layoutResID);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.txtConfirm:
                // The listener is optional; without one, the buttons only dismiss the dialog.
                if(iclick != null){
                    iclick.onConfirm(true);
                }
                this.dismiss();
                break;
            case R.id.txtNoConfirm:
                if(iclick != null){
                    iclick.onConfirm(false);
                }
                this.dismiss();
                break;
        }
    }

    public interface IDialogClick{
        public void onConfirm(boolean bConfirm);
    }
}
