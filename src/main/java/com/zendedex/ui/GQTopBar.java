/*
 * Title bar inflated from XML. Its TopBar style attributes are read by index, and a centered title
 * TextView is added. The constructor reads and recycles the attributes, then builds the layout
 * params, then the view; initView depends on the params already existing.
 */
package com.zendedex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendedex.R;

public class GQTopBar extends RelativeLayout {

    private int barStyle = 0;
    private TextView mTitle;
    private Button mRightButton;
    private Button mLeftButton;

    private LayoutParams mTitleParams;

    private Context mContext;
    
    private float mTitleSize;
    private int mTitleColor;
    private Drawable mLeftDrawable;
    private float mRightSize;


    /**
     * Only an attribute constructor exists, so the bar is built from XML inflation.
     */
    public GQTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.TopBar);
        // Indices 0, 1, 2, 4 and 5 are positions in the TopBar styleable array, so reordering its
        // attributes changes which value each call reads.
        barStyle = a.getInt(2, 0);
        // The default is 18sp converted to pixels. getDimension also returns pixels, so both cases
        // give a pixel size.
        mTitleSize = a.getDimension(5, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0f,
                context.getResources().getDisplayMetrics()));
        mTitleColor = a.getColor(4,0xffffffff);
        mLeftDrawable = a.getDrawable(0);
        // This default is a plain 18 pixels, not 18sp.
        mRightSize = a.getDimension(1, 18.0f);
        a.recycle();
        initParams();
        initView();
    }

    
    private void initParams(){
        mTitleParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        mTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    private void initView(){
        mTitle = new TextView(mContext);
        mTitle.setTextColor(mTitleColor);
        // Pixel units are used because mTitleSize is already in pixels; SP here would scale it a
        // second time.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
        addView(mTitle, mTitleParams);        
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

}
