/*
 * Plain stand-in for ittiger VideoPlayer's VideoPlayerView, written for this project: playing
 * video is a device service that can't be had here, so this view plays nothing. It keeps the
 * state the screen sets (the bound address and title, playing or paused, full screen or not) and
 * shows the title with a note that video can't be played.
 */
package cn.ittiger.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class VideoPlayerView extends FrameLayout {

    private final TextView mStateView;
    private String mVideoUrl;
    private String mTitle;
    private boolean mPlaying;
    private boolean mFullScreen;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mStateView = new TextView(context);
        mStateView.setTextColor(Color.WHITE);
        mStateView.setGravity(Gravity.CENTER);
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showState();
    }

    /** The video to play and its title. */
    public void bind(String videoUrl, String title) {
        mVideoUrl = videoUrl;
        mTitle = title;
        mPlaying = false;
        showState();
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void startPlayVideo() {
        mPlaying = true;
        showState();
    }

    public void pausePlayVideo() {
        mPlaying = false;
        showState();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    private void showState() {
        StringBuilder text = new StringBuilder();
        if (mTitle != null) {
            text.append(mTitle).append('\n');
        }
        text.append("此设备无法播放视频");
        mStateView.setText(text);
    }
}
