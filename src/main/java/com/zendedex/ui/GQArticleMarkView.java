/*
 * A horizontal row of small red, outlined text labels, one per mark with a non-empty remark.
 * initData rebuilds the row on each call and hides the whole view when no label was added.
 */
package com.zendedex.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendedex.beans.ArticleMarkBean;

import java.util.List;

/**
 * 用户标记标签（如“5连红”）：每个有说明的标记一个小标签，横向排开；没有标记时隐藏。
 */
public class GQArticleMarkView extends LinearLayout {

    private static final int MARK_COLOR = 0xFFD24748;

    public GQArticleMarkView(Context context) {
        this(context, null);
    }

    public GQArticleMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * @param marks 标记列表，remark 为空的不显示
     * @param from  "list" 为列表行里的小标签，其它页面字号大一些
     */
    public void initData(List<ArticleMarkBean> marks, String from) {
        // Clearing first keeps repeated calls, such as on a reused list row, from stacking old
        // labels.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Text is 10sp when from equals "list" and 12sp for any other value, including null.
        float textSize = "list".equals(from) ? 10 : 12;
        if (marks != null) {
            for (ArticleMarkBean mark : marks) {
                if (mark == null || TextUtils.isEmpty(mark.getRemark())) {
                    continue;
                }
                TextView label = new TextView(getContext());
                label.setText(mark.getRemark());
                label.setTextColor(MARK_COLOR);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                label.setSingleLine(true);
                int padH = Math.round(4 * density);
                int padV = Math.round(1 * density);
                label.setPadding(padH, padV, padH, padV);
                GradientDrawable border = new GradientDrawable();
                border.setCornerRadius(2 * density);
                // Half a dp, but at least 1px: density 3 gives round(1.5) = 2px, and density 1
                // gives 1px.
                border.setStroke(Math.max(1, Math.round(density / 2)), MARK_COLOR);
                label.setBackground(border);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Only labels after the first get the 4dp left gap, so the row starts flush with
                // the view's edge.
                if (getChildCount() > 0) {
                    params.leftMargin = Math.round(4 * density);
                }
                addView(label, params);
            }
        }
        // GONE also covers a null list, or a list in which every remark is empty.
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }
}
