/*
 * Builds a full-screen dialog whose content is inflated once, in init, from layout_nifty_dialog.
 * The fluent with/set methods fill in or show and hide its title, message, icon, two buttons and
 * custom panel, and each returns this so calls can be chained. A tap on the main view dismisses
 * the dialog only while isCancelable is true; both isCancelable and isCancelableOnTouchOutside set
 * that flag alongside the platform's own cancel setting. onCreate stretches the window to match
 * its parent in both directions.
 */
package com.zendedex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendedex.R;

public class GQNiftyDialogBuilder extends Dialog implements DialogInterface {

    /**
     * These three ARGB colours are used only by toDefault and are parsed with Color.parseColor.
     */
    private final String defTextColor = "#FFFFFFFF";
    private final String defMsgColor = "#FFFFFFFF";
    private final String defDialogColor = "#FFE74C3C";
    private FrameLayout mFrameLayoutCustomView;
    private RelativeLayout mRelativeLayoutView;
    private LinearLayout mLinearLayoutView;
    private LinearLayout mLinearLayoutTopView;
    private LinearLayout mLinearLayoutMsgView;
    private View mDialogView;
    private TextView mTitle;
    private TextView mMessage;
    private ImageView mIcon;
    private Button mButton1;
    private Button mButton2;
    /**
     * True by default, so a tap on the main view dismisses the dialog until a cancel setter turns
     * it off.
     */
    private boolean isCancelable = true;


    public GQNiftyDialogBuilder(Context context) {
        super(context);
        init(context);

    }

    public GQNiftyDialogBuilder(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs when the dialog is first created and makes the window match its parent in width and
        // height.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Always builds a new dialog; the built dialog is not kept in the static field.
     */
    public static GQNiftyDialogBuilder getInstance(Context context){
        return new GQNiftyDialogBuilder(context, R.style.dialog_untran);
    }

    private void init(Context context) {

        // Inflating in the constructor lets every builder method touch the views before show().
        mDialogView = View.inflate(context, R.layout.layout_nifty_dialog, null);
        mLinearLayoutView = (LinearLayout) mDialogView.findViewById(R.id.parentPanel);
        mRelativeLayoutView = (RelativeLayout) mDialogView.findViewById(R.id.main);
        mLinearLayoutTopView = (LinearLayout) mDialogView.findViewById(R.id.topPanel);
        mLinearLayoutMsgView = (LinearLayout) mDialogView.findViewById(R.id.contentPanel);
        mFrameLayoutCustomView = (FrameLayout) mDialogView.findViewById(R.id.customPanel);
        mTitle = (TextView) mDialogView.findViewById(R.id.alertTitle);
        mMessage = (TextView) mDialogView.findViewById(R.id.message);
        mIcon = (ImageView) mDialogView.findViewById(R.id.icon);
        mButton1 = (Button) mDialogView.findViewById(R.id.button1);
        mButton2 = (Button) mDialogView.findViewById(R.id.button2);
        setContentView(mDialogView);

        // parentPanel is made visible each time the dialog is shown.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mLinearLayoutView.setVisibility(View.VISIBLE);

            }
        });

        mRelativeLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time, so a later call to isCancelable or
                // isCancelableOnTouchOutside still takes effect.
                if (isCancelable){
                    dismiss();
                }


            }
        });

    }

    /**
     * Set default style
     */
    public void toDefault(){
        mTitle.setTextColor(Color.parseColor(defTextColor));
        mMessage.setTextColor(Color.parseColor(defMsgColor));
        mLinearLayoutView.setBackgroundColor(Color.parseColor(defDialogColor));
    }

    public GQNiftyDialogBuilder withTitle(CharSequence title) {
        // Only null hides the top panel; an empty but non-null title leaves it visible.
        toggleView(mLinearLayoutTopView, title);
        mTitle.setText(title);
        return this;
    }

    public GQNiftyDialogBuilder withTitleColor(String colorString) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        mTitle.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public GQNiftyDialogBuilder withDividerColor(String colorString) {
        return this;
    }

    public GQNiftyDialogBuilder withMessage(int textResId) {
        // The int is boxed and so is never null, which means this overload always shows the
        // message panel.
        toggleView(mLinearLayoutMsgView, textResId);
        mMessage.setText(textResId);
        return this;
    }

    public GQNiftyDialogBuilder withMessage(CharSequence msg) {
        toggleView(mLinearLayoutMsgView, msg);
        mMessage.setText(msg);
        return this;
    }
    
    public GQNiftyDialogBuilder withMessageLeft(CharSequence msg) {
        toggleView(mLinearLayoutMsgView, msg);
        // The left gravity stays for any later message set on the same dialog.
        mMessage.setGravity(Gravity.LEFT);
        mMessage.setText(msg);
        return this;
    }

    public GQNiftyDialogBuilder withMessageColor(String colorString) {
        mMessage.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public GQNiftyDialogBuilder withIcon(int drawableResId) {
        mIcon.setImageResource(drawableResId);
        return this;
    }

    public GQNiftyDialogBuilder withIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        return this;
    }

    public GQNiftyDialogBuilder withButtonDrawable(int resid) {
        mButton1.setBackgroundResource(resid);
        mButton2.setBackgroundResource(resid);
        return this;
    }

    public GQNiftyDialogBuilder withButtonTextColor(int colorInt) {
        mButton1.setTextColor(colorInt);
        mButton2.setTextColor(colorInt);
        return this;
    }

    public GQNiftyDialogBuilder withButton1Text(CharSequence text) {
        // Button 1 is hidden for null or empty text, whereas withButton2Text always shows button
        // 2, even with empty text.
        if(!TextUtils.isEmpty(text)) {
            mButton1.setVisibility(View.VISIBLE);
            mButton1.setText(text);
        }else {
            mButton1.setVisibility(View.GONE);
        }
        return this;
    }

    public GQNiftyDialogBuilder withButton2Text(CharSequence text) {
        mButton2.setVisibility(View.VISIBLE);
        mButton2.setText(text);
        return this;
    }

    public GQNiftyDialogBuilder setButton1Click(View.OnClickListener click) {
        mButton1.setOnClickListener(click);
        return this;
    }

    public GQNiftyDialogBuilder setButton2Click(View.OnClickListener click) {
        mButton2.setOnClickListener(click);
        return this;
    }

    public GQNiftyDialogBuilder setCustomView(int resId, Context context) {
        View customView = View.inflate(context, resId, null);
        // Drops any earlier custom view so the panel holds one view at a time. The custom panel
        // then takes the place of the message panel, which is hidden.
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        mLinearLayoutMsgView.setVisibility(View.GONE);
        mFrameLayoutCustomView.addView(customView);
        return this;
    }

    public GQNiftyDialogBuilder setCustomView(View view, Context context) {
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        mLinearLayoutMsgView.setVisibility(View.GONE);
        // The given view must not already have a parent, or addView throws IllegalStateException.
        mFrameLayoutCustomView.addView(view);
        return this;
    }
    public void hideTopView(){
        mLinearLayoutTopView.setVisibility(View.GONE);
    }
    /**
     * Allow user cancel dialog touch outside current dialog view
     *
     * @param cancelable
     * @return
     */
    public GQNiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        // Keeps the local flag, which governs taps on the main view, in step with the platform's
        // outside-touch setting.
        this.isCancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Allow user cancel dialog
     *
     * @param cancelable
     * @return
     */
    public GQNiftyDialogBuilder isCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }

    /**
     * Visibility depends only on null; content is not inspected.
     */
    private void toggleView(View view, Object obj) {
        if (obj == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Searches only inside the custom panel and returns null when nothing there has the id.
     */
    public View getCustomViewById(int resId) {
        return mFrameLayoutCustomView.findViewById(resId);
    }

}
