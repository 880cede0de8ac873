/*
 * Shows a full-screen popup of radio buttons for choosing a score filter, then reports the choice
 * to a caller-supplied callback as an integer code. Checking a button sends the code and closes
 * the popup. Tapping the background view closes it without sending any code.
 */
package com.zendedex.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.zendedex.R;

public class ScoreTypePopwindow extends PopupWindow {

    private CallBack mCallBack;

    /**
     * The callback is called without a null check whenever a button is checked, so it must not be
     * null.
     */
    public ScoreTypePopwindow(Activity context, CallBack mCallBack) {
        super(context);
        this.mCallBack = mCallBack;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_pop_score_choice, null, false);

        View bgView = view.findViewById(R.id.id_bg);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.id_score_rg);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The ids map to codes as follows: id_all gives 0, id_jc gives 1, id_bd gives 2,
                // and any other checked id gives 3.
                switch (checkedId) {
                    case R.id.id_all:
                        mCallBack.getScoreType(0);
                        break;
                    case R.id.id_jc:
                        mCallBack.getScoreType(1);
                        break;
                    case R.id.id_bd:
                        mCallBack.getScoreType(2);
                        break;
                    default:
                        mCallBack.getScoreType(3);
                        break;
                }

                // The popup closes after every selection, so each opening reports at most one
                // choice through the radio group.
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的高
        this.setFocusable(true);
        // A PopupWindow needs a background drawable for the back key and outside touches to
        // dismiss it while it is focusable.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);// 设置PopupWindow可触摸

        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public interface CallBack {
        void getScoreType(int position);
    }

    /**
     * The override only delegates, so dismissing behaves exactly as it does in PopupWindow.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
