/*
 * Shows a bottom-anchored share sheet and hands the chosen platform and content to the UMeng
 * ShareAction. The showShare overloads store the content in fields and show the sheet; two of them
 * build the dialog and ShareAction on first use, and the others delegate to one of those. A button
 * click then picks the platform, checks that the matching client app is installed and calls share,
 * which closes the sheet and chooses what to send from type, isFile, bitmap and the stored
 * strings. The instance is both the buttons' click listener and the share result callback, and its
 * context has to be an Activity.
 */
package com.zendedex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

import com.zendedex.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class GQShareManager implements View.OnClickListener, UMShareListener {
    private Dialog shareDialog = null;// 分享
    private ShareAction shareAction;
    // 要分享的数据
    private Context mContext;
    private String title;
    private String content;
    private String image;
    private Bitmap bitmap;
    private String url;
    /**
     * Layout for the share sheet; it must contain the pyq, wechat, qq, sina and cancel buttons
     * looked up when the dialog is built.
     */
    private int res = R.layout.dialog_layout_share;
    private boolean isFile = false;
    /**
     * Defaults to "link"; only the Context overload of showShare changes it, and share treats
     * "pic" specially.
     */
    private String type = "link";

    public GQShareManager(Context context) {
        this.mContext = context;

    }

    /**
     * Only copies the values; showShare calls it just before showing the sheet, and share reads
     * them after a click.
     */
    public void setShare(String title, String content, String imageUrl, String openUrl) {
        this.title = title;
        this.content = content;
        this.image = imageUrl;
        this.url = openUrl;
    }

    /**
     * 显示分享对话框
     */
    public void showShare(String title, String content, String imageUrl, String openUrl,
                          boolean isFile) {
        // isFile is set after the sheet is shown; it is read only in share, once a button has been
        // tapped.
        showShare(title, content, imageUrl, openUrl);
        this.isFile = isFile;
    }

    /**
     * 分享图片
     *
     * @param title
     * @param content
     * @param openUrl
     */
    public void showShare(String title, String content, String openUrl,
                          Bitmap bitmap) {
        // An empty image URL is stored; a non-null bitmap then takes precedence over it in share
        // unless type is "pic" or isFile is true.
        showShare(title, content, "", openUrl);
        this.bitmap = bitmap;
    }

    /**
     * 显示分享对话框
     */
    public void showShare(String title, String content, String imageUrl, String openUrl) {
        // The dialog, its button listeners and the ShareAction are built on the first call and
        // reused by later ones.
        if (shareDialog == null) {
            View shareView = LayoutInflater.from(mContext).inflate(res, null);
            shareDialog = new Dialog(mContext, R.style.StyleAnimationDialog);
            shareDialog.setContentView(shareView);
            shareDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = shareDialog.getWindow();
            // Anchors the sheet to the bottom edge and stretches it to the full window width.
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            shareView.findViewById(R.id.btn_pyq)
                    .setOnClickListener(this);
            shareView.findViewById(R.id.btn_wechat)
                    .setOnClickListener(this);
            shareView.findViewById(R.id.btn_qq)
                    .setOnClickListener(this);
            shareView.findViewById(R.id.btn_sina)
                    .setOnClickListener(this);
            shareView.findViewById(R.id.btn_cancel)
                    .setOnClickListener(this);

                // The ShareAction needs an Activity, so a non-Activity context fails with
                // ClassCastException here.
                this.shareAction = new ShareAction((Activity) mContext);
            shareAction.setCallback(this);
        }
        // While the sheet is already showing, the call does nothing, so the new title, content and
        // URLs are not stored.
        if (!shareDialog.isShowing()) {
            setShare(title, content, imageUrl, openUrl);
            shareDialog.show();
        }
    }

    /**
     * mContext and type are replaced on every call, but an existing dialog and ShareAction keep
     * the context they were built with.
     */
    public void showShare(Context mContext,String title, String content, String imageUrl, String openUrl,String type) {
        this.mContext = mContext;
        this.type = type;
        if (shareDialog == null) {
            View shareView = LayoutInflater.from(mContext).inflate(res, null);
            shareDialog = new Dialog(mContext, R.style.StyleAnimationDialog);
            shareDialog.setContentView(shareView);
            shareDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = shareDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            shareView.findViewById(R.id.btn_pyq)
                    .setOnClickListener(this);
            shareView.findViewById(R.id.btn_wechat)
                    .setOnClickListener(this);
            shareView.findViewById(R.id.btn_qq)
                    .setOnClickListener(this);
            shareView.findViewById(R.id.btn_sina)
                    .setOnClickListener(this);
            shareView.findViewById(R.id.btn_cancel)
                    .setOnClickListener(this);
            this.shareAction = new ShareAction((Activity) mContext);
            shareAction.setCallback(this);
        }
        if (!shareDialog.isShowing()) {
            setShare(title, content, imageUrl, openUrl);
            shareDialog.show();
        }
    }


    /**
     * 取消显示对话框
     */
    public void dimissShare() {
        ((Activity) mContext).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Runs on the UI thread via the Activity, and skips the dismiss when the dialog
                // was never built or is already closed.
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            dimissShare();
            return;
        }
        
        switch (view.getId()) {
            case R.id.btn_pyq: {
                // Without WeChat installed the method returns after a toast, leaving the sheet
                // open and sharing nothing.
                if (Utils.isWeixinAvilible(mContext)) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);

                } else {
                    ToastUtils.toastShort("您还没有安装微信，请先安装微信客户端");
                    return;
                }
            }

            break;
            case R.id.btn_wechat: {
                if (Utils.isWeixinAvilible(mContext)) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);

                } else {
                    ToastUtils.toastShort("您还没有安装微信，请先安装微信客户端");
                    return;
                }
            }

            break;
            case R.id.btn_qq: {
                if (Utils.isQQClientAvailable(mContext)) {
                    shareAction.setPlatform(SHARE_MEDIA.QQ);


                } else {
                    ToastUtils.toastShort("您还没有安装QQ，请先安装QQ客户端");
                    return;
                }
            }

            break;
            case R.id.btn_sina: {
                if (Utils.isWeiboInstalled(mContext)) {
                    shareAction.setPlatform(SHARE_MEDIA.SINA);


                } else {
                    ToastUtils.toastShort("您还没有安装微博，请先安装微博客户端");
                    return;
                }
            }

            break;
        }
        // Reached for every button except cancel, when the target app is installed.
        share(shareAction);
    }

    private void share(ShareAction shareAction) {
        // Closes the sheet before handing the content to the selected platform.
        dimissShare();
        Log.e("tuype",type);
        // Choice order: type "pic" sends image as an image URL; otherwise isFile sends image as a
        // file path, then a non-null bitmap is sent, and last a web link with the title, content
        // and thumbnail.
        if ("pic".equals(type)) {
            shareAction.withMedia(new UMImage(mContext,image)).share();
        }
        else {
            if (isFile) {
                File file = new File(image);
                shareAction.withMedia(new UMImage(mContext, file)).share();

            } else if (bitmap != null) {
                UMImage imag = new UMImage(mContext, bitmap );
                // Turns isLoadImgByCompress off and selects the QUALITY compression style for the
                // bitmap image.
                imag.isLoadImgByCompress = false;
                imag.compressStyle = UMImage.CompressStyle.QUALITY;
                shareAction.withMedia(imag).share();
            } else {
                // In the link case image becomes the thumbnail and url the link target of the
                // shared web page.
                UMImage image1 = new UMImage(mContext, image);
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setThumb(image1);  //缩略图
                web.setDescription(content);//描述
                shareAction.withMedia(web).share();
            }
        }

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Share results are only logged; start, error and cancel are ignored.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Log.e("onResult", ">" + share_media);

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
