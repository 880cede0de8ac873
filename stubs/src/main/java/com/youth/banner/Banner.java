/*
 * Replacement for youth banner's Banner, written for this project from its callers: a looping
 * image banner. update(list) makes one page per list entry, each an ImageView from the
 * ImageLoader that shows the entry; pages turn by themselves every setDelayTime milliseconds.
 * With a style other than NOT_INDICATOR, a bar at the bottom shows the page's title (from
 * setBannerTitles) and a row of page dots. Taps are reported with the entry's index.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each entry of the list given to update as one page, drawn by the ImageLoader, and turns to
 * the next page every setDelayTime milliseconds while attached and holding more than one entry. A
 * tap reports the entry's index in that list. Every style other than NOT_INDICATOR shows the same
 * bar with the page's title and a row of dots, whereas the library uses the style to choose
 * between circle, number and title indicators.
 */
public class Banner extends FrameLayout {

    /** Style without the title and dots bar. */
    private static final int NOT_INDICATOR = 0;

    /** A banner with more than one page pretends to have this many rounds of them. */
    private static final int LOOP_ROUNDS = 300;

    private final ViewPager mViewPager;
    private final LinearLayout mBar;
    private final TextView mTitleView;
    private final LinearLayout mDots;

    private int mStyle = NOT_INDICATOR;
    private ImageLoader mImageLoader;
    private int mDelayTime = 2000;
    private List<String> mTitles = new ArrayList<>();
    private final List<Object> mImages = new ArrayList<>();
    private OnBannerListener mListener;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (mImages.size() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;

        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mBar = new LinearLayout(context);
        mBar.setOrientation(LinearLayout.HORIZONTAL);
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        mBar.setBackgroundColor(0x44000000);
        int padding = (int) (8 * density);
        mBar.setPadding(padding, padding / 2, padding, padding / 2);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setSingleLine(true);
        mBar.addView(mTitleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        mBar.addView(mDots, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mBar.setVisibility(GONE);
        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageInfo();
            }
        });
    }

    public Banner setBannerStyle(int style) {
        mStyle = style;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /** Milliseconds between two automatic page turns. */
    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Titles in the same order as the images given to update. */
    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Shows imageUrls (one page each), from the first, and starts turning when there are several. */
    public void update(List<?> imageUrls) {
        removeCallbacks(mTurnTask);
        mImages.clear();
        mImages.addAll(imageUrls);
        mViewPager.setAdapter(new ImageAdapter());
        mViewPager.setCurrentItem(mImages.size() > 1 ? (LOOP_ROUNDS / 2) * mImages.size() : 0, false);

        mDots.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mImages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            mDots.addView(dot, params);
        }
        mBar.setVisibility(mStyle != NOT_INDICATOR && !mImages.isEmpty() ? VISIBLE : GONE);
        showPageInfo();

        if (mImages.size() > 1) {
            postDelayed(mTurnTask, mDelayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mTurnTask);
        if (mImages.size() > 1) {
            postDelayed(mTurnTask, mDelayTime);
        }
    }

    private int currentIndex() {
        return mImages.isEmpty() ? 0 : mViewPager.getCurrentItem() % mImages.size();
    }

    private void showPageInfo() {
        int index = currentIndex();
        mTitleView.setText(mTitles != null && index < mTitles.size() ? mTitles.get(index) : "");
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == index ? Color.WHITE : 0x88FFFFFF);
            mDots.getChildAt(i).setBackground(dot);
        }
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size() > 1 ? mImages.size() * LOOP_ROUNDS : mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % mImages.size();
            ImageView imageView = mImageLoader.createImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageLoader.displayImage(getContext(), mImages.get(index), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(index);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
