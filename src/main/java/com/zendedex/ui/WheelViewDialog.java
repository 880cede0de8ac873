/*
 * A picker dialog built entirely in code: a title, a ListView of strings and a confirm button,
 * stacked in a vertical LinearLayout. mSelected is the shared state. Tapping a row stores its
 * position and refreshes the adapter, whose getView colours that row with the style colour and the
 * rest grey. The button then passes that position and its text to the listener. The setters return
 * this so they can be chained before show().
 */
package com.zendedex.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择对话框：标题、一列可滚动的选项（一次显示 count 行，点中的一行高亮）和一个确定按钮。
 * 按确定时回调当前选中项的位置（从0开始）和文字，然后关闭。默认选中第一项。
 */
public class WheelViewDialog implements View.OnClickListener {

    private static final int ITEM_HEIGHT_DP = 44;

    private Context mContext;
    private Dialog mDialog;
    private TextView mTitleView;
    private ListView mListView;
    private TextView mButton;
    private List<String> mItems = new ArrayList<>();
    /**
     * Index into mItems of the highlighted row; setItems resets it to 0.
     */
    private int mSelected = 0;
    private int mStyleColor = Color.BLACK;
    private OnDialogItemClickListener mListener;

    public WheelViewDialog(Context context) {
        this.mContext = context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleView.setPadding(pad, pad, pad, pad);
        root.addView(mTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mListView = new ListView(context);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // notifyDataSetChanged makes every visible row call getView again, which repaints
                // both the old and the new choice.
                mSelected = position;
                ((ArrayAdapter) mListView.getAdapter()).notifyDataSetChanged();
            }
        });
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mButton = new TextView(context);
        mButton.setGravity(Gravity.CENTER);
        mButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mButton.setPadding(pad, pad, pad, pad);
        mButton.setOnClickListener(this);
        root.addView(mButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(context);
        // The window title is removed because the content supplies its own title view.
        mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
    }

    public WheelViewDialog setTitle(String title) {
        mTitleView.setText(title);
        return this;
    }

    public WheelViewDialog setItems(List<String> items) {
        // The adapter wraps this same list, and onClick reads it to return the chosen text.
        mItems = items;
        mSelected = 0;
        mListView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                // Rows are at least 44dp tall, the same height setCount multiplies by.
                view.setMinHeight(dp(ITEM_HEIGHT_DP));
                // mStyleColor is read at draw time, so setDialogStyle may be called before or
                // after setItems.
                view.setTextColor(position == mSelected ? mStyleColor : Color.GRAY);
                return view;
            }
        });
        return this;
    }

    public WheelViewDialog setButtonText(String text) {
        mButton.setText(text);
        return this;
    }

    /**
     * 主题色：标题背景、选中项和按钮文字的颜色
     */
    public WheelViewDialog setDialogStyle(int color) {
        mStyleColor = color;
        mTitleView.setBackgroundColor(color);
        mButton.setTextColor(color);
        return this;
    }

    /**
     * 一次显示的行数
     */
    public WheelViewDialog setCount(int count) {
        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        // Example: 44dp at density 3 is 132px, and a count of 5 gives a 660px list.
        params.height = dp(ITEM_HEIGHT_DP) * count;
        mListView.setLayoutParams(params);
        return this;
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.mListener = listener;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the callback runs; with an empty list, the size check skips the
        // callback.
        dismiss();
        if (mListener != null && mSelected < mItems.size()) {
            mListener.onItemClick(mSelected, mItems.get(mSelected));
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 44dp at density 2.75 is 121px.
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }

    public interface OnDialogItemClickListener {
        void onItemClick(int position, String item);
    }
}
