/*
 * Shows a list of images as swipeable, zoomable full-screen pages with a "current/total" counter.
 * initData reads the image list, start position and "single" flag from the intent, and finishes
 * the screen if the list is missing or empty. initView then attaches AlbumPagerAdapter, which
 * inflates one page per image and loads it through Universal Image Loader with a percentage
 * overlay. initView reads pageBean, pagerPosition, pagerTotal and isSingle, which only initData
 * sets, so it must run after initData. Tapping the photo or the loading image calls closeActivity.
 */
package com.zendedex.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.GQImageBean;
import com.zendedex.beans.GQImagePageBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQHackyViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class GQAlbumBrowserActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.view_pager)
    GQHackyViewPager pager;
    @BindView(R.id.tv_page)
    TextView tvPager;

    /**
     * Set from the "single" extra; when true, the page counter is hidden and each page's loading
     * image gets a fixed background.
     */
    private boolean isSingle = false;
    /**
     * Zero-based index of the shown page, kept in sync by the page-change listener and shown
     * one-based by setCurrentPage.
     */
    private int pagerPosition = 0;
    /**
     * Number of images, used only as the denominator of the counter text.
     */
    private int pagerTotal =0 ;
    private GQImagePageBean pageBean;
    private AlbumPagerAdapter imageAdapter = null;


    @Override
    protected void initView() {
        imageAdapter = new AlbumPagerAdapter(GQAlbumBrowserActivity.this);
        pager.setAdapter(imageAdapter);
        // The jump to the start page happens before the listener below is attached, so it does not
        // fire onPageSelected; that is why setCurrentPage is also called directly afterwards.
        pager.setCurrentItem(pagerPosition);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                pagerPosition = position;
                setCurrentPage(pagerPosition);
            }
        });
        setCurrentPage(pagerPosition);
        if(isSingle){
            tvPager.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        pageBean = (GQImagePageBean) getIntent().getSerializableExtra("GQImagePageBean");
        // A null bean or an empty list closes the screen, and the early return leaves pagerTotal,
        // isSingle and pagerPosition at their defaults.
        if (pageBean==null||ListUtils.isEmpty(pageBean.getImageBeen())) {
            finish();
            return;
        }
        pagerTotal = pageBean.getImageBeen().size();
        isSingle = getIntent().getBooleanExtra("single",false);
        // The start index defaults to 0 and is passed to the pager unchecked.
        pagerPosition = getIntent().getIntExtra("position",0);
    }

    @Override
    protected void bindDataToView() {

    }

    public void setCurrentPage(int pagerPosition) {
        // Converts the zero-based index to one-based text; for example, index 2 of 5 images shows
        // "3/5".
        tvPager.setText((pagerPosition + 1)+"/"+pagerTotal);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_album_browser;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reports RESULT_OK to the caller, then replaces the default close transition with the app's
     * exit animations.
     */
    public void closeActivity() {
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.activity_open_exit, R.anim.activity_close_exit);
    }

    /**
     * Builds one page per GQImageBean in pageBean, using the inflated page layout itself as the
     * page key.
     */
    private class AlbumPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        public AlbumPagerAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Guards against the adapter being queried before pageBean is loaded, or after
            // initData finished the screen.
            if (pageBean == null || pageBean.getImageBeen() == null) {
                return 0;
            }
            return pageBean.getImageBeen().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches the object returned by instantiateItem, which is the page view itself.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            if(mChildCount>0){
                mChildCount --;
            }
            // Returning POSITION_NONE for every page makes the pager destroy and re-create all
            // pages whenever the data set is notified as changed.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without a parent and then added to the container explicitly; destroyItem
            // removes this same view.
            View imageLayout = inflater.inflate(R.layout.layout_ablumbrowser_item, null);
            GQImageBean imageBean = pageBean.getImageBeen().get(position);
            loadImage(imageLayout,imageBean);
            view.addView(imageLayout);
            return imageLayout;
        }

        /**
         * Fills one page: an optional local thumbnail first, then the full image with a progress
         * overlay, plus tap handlers that close the screen.
         */
        private void loadImage(View imageLayout, GQImageBean imageBean) {
            String pictures =imageBean.getImage();
            String littleImage=imageBean.getThumb();
            PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.pv_image_view);
            final ImageView iyLoading = (ImageView)imageLayout.findViewById(R.id.iv_loading);
            final View rlayLoading = imageLayout.findViewById(R.id.rly_loading);
            final TextView tvProgress = (TextView) imageLayout.findViewById(R.id.percentage);

			if(isSingle){
				iyLoading.setBackgroundResource(R.mipmap.ic_about_top);
			}

            // Each page starts with the loading image shown and the progress overlay hidden; an
            // empty image URL keeps this state and only gets the tap handlers.
            iyLoading.setVisibility(View.VISIBLE);
            rlayLoading.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(pictures)){
                // If the full image is not stored locally, a locally stored thumbnail is shown as
                // a placeholder and the overlay starts at 0%; a local full image needs no overlay.
                if(!ImageLoadDisplay.isLocalExit(pictures)){
                    if(ImageLoadDisplay.isLocalExit(littleImage)){
                        ImageLoadDisplay.display(imageView,littleImage);
                    }
                    rlayLoading.setVisibility(View.VISIBLE);
                    tvProgress.setText("0%");
                }else {
                    rlayLoading.setVisibility(View.GONE);
                    tvProgress.setText("");
                }
                // The full image is requested in every non-empty case. Failure or cancellation
                // only hides the overlay, while success also hides the loading image.
                ImageLoader.getInstance().displayImage(pictures, imageView,
                        ImageLoadDisplay.getNetNoOptions(), new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                                rlayLoading.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                rlayLoading.setVisibility(View.GONE);
                                iyLoading.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {
                                rlayLoading.setVisibility(View.GONE);
                            }
                        }, new ImageLoadingProgressListener() {
                            @Override
                            public void onProgressUpdate(String s, View view, int current, int total) {
                                // Updates are skipped when the total size is unknown or zero. For
                                // example, 512 of 2048 bytes gives (512 * 1.0 / 2048) * 100 = 25,
                                // shown as "25%", and values above 100 are clamped.
                                if (total > 0) {
                                    int progress = (int) ((current * 1.0 / total) * 100);
                                    if (progress > 100) {
                                        progress = 100;
                                    }
                                    tvProgress.setText(progress + "%");
                                }
                            }
                        });
            }

            // A tap on the loading image closes the browser, so the user can leave before the
            // image finishes loading.
            if(iyLoading != null){
                iyLoading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeActivity();
                    }
                });
            }
            setOnTouchListener(imageView,imageBean);

        }

        /**
         * A tap on the photo closes the browser; a tap outside the photo does nothing.
         */
        private void setOnTouchListener(PhotoView imageView, GQImageBean tv){
            if(imageView != null){
                imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        closeActivity();

                    }

                    public void onOutsidePhotoTap() {

                    }
                });
            }
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved, so the pages are rebuilt from pageBean.
            return null;
        }

        private int mChildCount = 0;

        @Override
        public void notifyDataSetChanged() {
            // Records the current page count before the base class triggers getItemPosition for
            // each page.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }
    }
}
