/*
 * Builds in code, with no layout file, a bottom-anchored dialog holding cancel and confirm texts
 * above a NumberPicker that lists period names, then shows it. Confirm dismisses the dialog and
 * reports the picked index; cancel only dismisses.
 */
package com.zendedex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.ScorePeriodBean;

import java.util.List;

/**
 * 底部弹出的期数选择滚轮
 */
public class TimerPickerUtil {

    /**
     * 弹出底部滚轮，列出各期的名称，点确定后回调选中的位置
     *
     * @param context  Activity
     * @param list     期数列表，为空时滚轮只有一项空白，确定不回调
     * @param listener 确定的回调
     */
    public static void alertBottomWheelOption(Context context, final List<ScorePeriodBean> list,
                                              final OnWheelViewClick listener) {
        final Dialog dialog = new Dialog(context);
        // Drops the title bar; requestWindowFeature has to run before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = new TextView(context);
        tvCancel.setText(R.string.utils_dialog_cancel);
        // Padding values are raw pixels, not dp.
        tvCancel.setPadding(40, 30, 40, 30);
        TextView tvSure = new TextView(context);
        tvSure.setText(R.string.utils_dialog_sure);
        tvSure.setPadding(40, 30, 40, 30);
        tvSure.setGravity(Gravity.END);
        // Equal weights split the bar in half, with cancel on the left and confirm right-aligned
        // on the right.
        bar.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvSure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        final NumberPicker picker = new NumberPicker(context);
        // Keeps the picker's inner edit field from taking focus, so tapping it does not open the
        // keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        String[] names;
        if (list == null || list.isEmpty()) {
            // The picker needs at least one value, so an empty or null list shows one blank row.
            names = new String[]{""};
        } else {
            names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // Names appear in list order, so picker index i is list index i.
                names[i] = list.get(i).getName();
            }
        }
        picker.setMinValue(0);
        // Max is set before setDisplayedValues so the range min..max matches the array length: 3
        // names give 0..2.
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Scrolling stops at the first and last names instead of looping.
        picker.setWrapSelectorWheel(false);
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The index maps straight back into list; no call is made for the placeholder row.
                if (listener != null && list != null && !list.isEmpty()) {
                    listener.onClick(v, picker.getValue());
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Gravity and size are set after setContentView so the window spans the screen width
            // at the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }
}
