/*
 * Shows a full-screen guide overlay: a PopupWindow holding one image that is positioned relative
 * to a target view and closes when tapped. A caller builds it with a placement flag, calls
 * attachTo to set the image and compute its margins, then calls show. show records in preferences
 * that this flag's guide was shown, so isShowed can report it next time.
 */
package com.zendedex.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zendedex.R;
import com.zendedex.library.app.DAppInfo;
import com.zendedex.library.utils.DisplayUtils;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.library.utils.ResourceUtils;

public class GuideTool {
    private View attachView;
    private ImageView toImageView;
    private PopupWindow popWindow;
    private Context context;
    /**
     * Chooses the placement rule in computeLocation (1 to 5, other values leave the margins as
     * they are) and names the preference key; values of 0 or less are never recorded as shown.
     */
    private int flag = -1;

    public GuideTool(Context context, int flag) {
        this.context = context;
        this.flag = flag;
        initPopupWindow();
    }

    /**
     * 获取实例
     */
    public static GuideTool getInstance(Context context, int flag) {
        // Returns a new instance on every call, not a shared one.
        return new GuideTool(context, flag);
    }

    /**
     * 引导页是否已经显示
     */
    public static boolean isShowed(Context context, int flag) {
        // Reads the "GuideFlag" + flag key that show writes, e.g. "GuideFlag3", defaulting to
        // false.
        return PreferenceUtils.getBoolean(context, "GuideFlag" + flag, false);
    }

    /**
     * 初始化弹出窗口
     */
    private void initPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_guide_view, null);
        popWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable());
        popWindow.setOutsideTouchable(true);
        toImageView = (ImageView) view.findViewById(R.id.iv_guide);
        toImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the guide image dismisses the overlay.
                if (popWindow != null) {
                    popWindow.dismiss();
                }
            }
        });
    }

    /**
     * 添加引导页
     */
    public GuideTool attachTo(View view, int iconRes) {
        attachView = view;
        // The image is set before computeLocation, which reads its intrinsic size for the margins.
        toImageView.setImageResource(iconRes);
        computeLocation(view, flag);
        return this;
    }

    private void computeLocation(View view, int flag) {
        if (view == null) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int screenWidth = DAppInfo.width;
        int itemLeft = location[0];
        // Screen y minus the status bar height; with a view at y 300 and a 60 px status bar,
        // itemTop is 240.
        int itemTop = location[1] - getStatusbarHeight(context);
        int itemWidth = view.getWidth();
        int itemHeight = view.getHeight();

        RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) toImageView.getLayoutParams();
        if (params != null) {
            if (flag == 1) {
                // Centres the image horizontally: with a 1080 px screen and a 400 px wide image,
                // leftMargin is 340.
                params.leftMargin = (screenWidth - toImageView.getDrawable().getIntrinsicWidth()) / 2;
                params.topMargin = itemTop;
            } else if (flag == 2) {
                // Aligns the image's right edge with the view's: left 100, width 200 and a 150 px
                // image give leftMargin 150.
                params.leftMargin = itemLeft + itemWidth - toImageView.getDrawable().getIntrinsicWidth();
                params.topMargin = itemTop;
            } else if (flag == 3) {
                // Right-aligns the image inside the LayoutMargin inset and lines its bottom up
                // with the view's bottom.
                params.leftMargin = screenWidth - ResourceUtils.getDimenPx(context, R.dimen.LayoutMargin) - toImageView.getDrawable().getIntrinsicWidth();
                params.topMargin = itemTop + itemHeight - toImageView.getDrawable().getIntrinsicHeight();
            } else if (flag == 4) {
                params.leftMargin = screenWidth - ResourceUtils.getDimenPx(context, R.dimen.LayoutMarginHot) - toImageView.getDrawable().getIntrinsicWidth();
                params.topMargin = itemTop + ResourceUtils.getDimenPx(context, R.dimen.default_margin_top);
            } else if (flag == 5) {
                params.leftMargin = screenWidth - ResourceUtils.getDimenPx(context, R.dimen.activity_horizontal_margin) - toImageView.getDrawable().getIntrinsicWidth();
                params.topMargin = itemTop;
            }
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusbarHeight(Context context) {
        // Returns 0 below KitKat, so itemTop then equals the raw screen y.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return DisplayUtils.getStatusHeight(context);
        return 0;
    }

    /**
     * 显示弹出窗口
     */
    public void show() {
        // Does nothing until attachTo has supplied a view.
        if (attachView != null && context != null && popWindow != null) {
            if (!popWindow.isShowing()) {
                // Marks the guide as shown before displaying it; flags of 0 or less are shown but
                // never recorded.
                if (flag > 0) {
                    PreferenceUtils.putBoolean(context, "GuideFlag" + flag, true);
                }
                popWindow.showAtLocation(attachView, Gravity.LEFT, 0, 0);
            }
        }
    }
}
