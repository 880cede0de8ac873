/*
 * Makes a composite control that inflates item_release_artilce_button into itself and uses
 * ButterKnife to bind two labels and a checkbox. setLeftText and setRightText set the labels,
 * showing "" for null or empty input. onMeasure lets an exact size from the parent enlarge the
 * measured size but never shrink it below the content's size.
 */
package com.zendedex.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;

public class GQRelaseAticleButton extends RelativeLayout {
    @BindView(R.id.cb_release_article_btnleft)
    TextView tvLeft;
    @BindView(R.id.cb_release_article_btnright)
    TextView tvRight;
    @BindView(R.id.cb_release_article_selecter)
    CheckBox cbCheck;
    public GQRelaseAticleButton(Context context) {
        this(context, null);
    }

    public GQRelaseAticleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors come here, so every one inflates the child layout.
     */
    public GQRelaseAticleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();

    }

    public void setLeftText(String text){
        // TextUtils.isEmpty treats null as empty, so null input clears the label.
        tvLeft.setText(TextUtils.isEmpty(text)?"":text);
    }
    public void setRightText(String text){
        tvRight.setText(TextUtils.isEmpty(text)?"":text);
    }


    private void  initView(){
        // The layout is inflated directly into this view as its parent, and its views are bound.
        View.inflate(getContext(), R.layout.item_release_artilce_button,this);
        // Binding must follow inflation, since the annotated ids exist only in the inflated
        // layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so getMeasuredWidth and getMeasuredHeight hold the content's size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        // Only EXACTLY counts; AT_MOST and UNSPECIFIED leave 0, so the content size wins.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        // The larger of the two is kept: an exact width of 300 with content at 350 measures 350,
        // and with content at 200 measures 300.
        setMeasuredDimension(Math.max(getMeasuredWidth(), width),Math.max(getMeasuredHeight(),height));
    }
}
