/*
 * Shows an image full screen, fades it out, then opens MainActivity. initData reads the image
 * address from the intent extra "ImageUrl", initView loads the image and builds the fade, and
 * initListener links the end of the fade to nextActivity. These methods share mImageUrl and
 * mAnimation, so initData must run before initView, and initView before initListener. Otherwise
 * the image address is null, or the listener is set on a null animation.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;

public class GQSplashAnimationActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView mIvImage;

    /**
     * Message 1 starts the fade on the image; it is the only message this handler acts on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                mIvImage.startAnimation(mAnimation);
            }
        }
    };
    private Animation mAnimation;
    private String mImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already on the window while the base class
        // continues creating the activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        //加载图片
        ImageLoadDisplay.display(mIvImage,mImageUrl);

        //设置动画
        mAnimation = new AlphaAnimation(1.0f, 0.1f);
        // Together with the 1000 ms delay below, the screen stays about four seconds: one second
        // at full opacity, then three seconds fading from alpha 1.0 to 0.1.
        mAnimation.setDuration(3000);// 设置动画显示时间
        // Keeps the image at 0.1 alpha after the fade instead of snapping back to full opacity
        // before the next screen opens.
        mAnimation.setFillAfter(true);
        mHandler.sendEmptyMessageDelayed(1, 1000);

    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_splash_animation;
    }

    @Override
    protected void initData() {
        mImageUrl = getIntent().getStringExtra("ImageUrl");
    }

    @Override
    protected void initListener() {
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                nextActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    /**
     * 跳转到主界面
     */
    private void nextActivity() {
        // 跳转到主界面，并且销毁当前欢迎界面
        Intent intent = new Intent(this, MainActivity.class);
        // 标志位
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TOP with NEW_TASK brings MainActivity up and clears activities above any existing
        // instance; finish removes the splash so Back does not return to it.
        startActivity(intent);
        finish();
    }
}
