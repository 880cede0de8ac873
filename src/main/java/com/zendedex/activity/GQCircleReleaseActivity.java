/*
 * Lets the user compose a post for a module: a title, a rich text body with emoji and at most
 * three images, and a draft kept in shared preferences between visits. Adding an image goes
 * through a storage permission check, the picker under code 516, compression and an upload on a
 * background thread. The upload's result comes back through mHandler, which inserts the image URL
 * into the editor. The title-bar button checks the network, title and body, then starts task 274,
 * which sends the title, HTML body, user, module id and the image URLs found in that HTML. onPause
 * saves the draft unless a post succeeded, and initView restores it through initPost.
 */
package com.zendedex.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQImageBean;
import com.zendedex.emoji.EmojiBoard;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.HttpUtils;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.utils.CompressImage;
import com.zendedex.utils.DensityUtil;
import com.zendedex.utils.HtmlUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.KeyBoardUtils;
import com.zendedex.utils.KeyboardStateObserver;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import io.github.yedaxia.richeditor.IImageLoader;
import io.github.yedaxia.richeditor.RichTextEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class GQCircleReleaseActivity extends BaseActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.id_iv_pic)
    ImageView mIvPic;
    @BindView(R.id.id_iv_emoji)
    ImageView mIvEmoji;
    @BindView(R.id.input_emoji_board)
    EmojiBoard emojiBoard;
    @BindView(R.id.rich_editor)
    RichTextEditor richTextEditor;
    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    /**
     * Image URLs: the upload appends each new one, the handler reads the last, initPost loads the
     * saved list, and task 274 replaces it with the URLs parsed from the body.
     */
    private List<String> mImageBeen = new ArrayList<>();
    @BindView(R.id.id_layout_bottom)
    View layoutBottom;
    /**
     * A cover over the editor. Touching it hides the cover and opens the editor, and touching the
     * title shows it again.
     */
    @BindView(R.id.view_cover)
    View rlEditor;
    String moduleId;
    /**
     * Turns true only after a successful post, so onPause then skips saving the draft that
     * clearPost just emptied.
     */
    boolean isPost = false;
    /**
     * Message -1 comes from the upload thread after a URL was added. The editor insert runs here,
     * on the handler's thread, instead of on the upload thread. Message -2 comes when nothing was
     * added: it shows the server's message, if it carries one, and ends the loading. Other message
     * values are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what < 0) {
                if (msg.what == -1) {
                    // Takes the last entry, which the upload thread appended just before sending
                    // -1.
                    richTextEditor.insertImage(Uri.parse(mImageBeen.get(mImageBeen.size() - 1)));
                    endLoading();
                } else if (msg.what == -2) {
                    if (msg.obj != null) {
                        ToastUtils.toastShort((String) msg.obj);
                    }
                    endLoading();
                }
            }
        }
    };

    @Override
    public int getLayoutContent() {
        return R.layout.activity_publish_bbs;
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        moduleId = getIntent().getStringExtra("moduleId");
        initTitle();
        emojiBoard.setItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String name) {
                // The board's delete item sends a delete key-down, which erases like backspace;
                // any other item name is inserted as text.
                if (name.equals("/DEL")) {
                    richTextEditor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    richTextEditor.insertText(name);
                }
            }
        });
        mIvEmoji.setOnClickListener(this);
        mIvPic.setOnClickListener(this);
        // Returning false lets the title field still handle the touch and take focus.
        mEtTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                layoutBottom.setVisibility(View.GONE);
                rlEditor.setVisibility(View.VISIBLE);
                return false;
            }
        });
        // The cover's visibility is set from the editor's content as it stands before initPost
        // restores the draft.
        initRichEditor();
        initPost();
    }

    @Override
    protected void initListener() {

    }

    private void initTitle() {
        setTitle(R.string.title_qz_bbs_title);
        showRightButtonText(getString(R.string.text_qz_bbs_confirm), false);
        showLeftRightButton(true, false).setPadding(0, 0, 30, 0);
        // Checks run in order, and the first failure shows a toast and stops: network, empty
        // title, title over 20 characters after trimming, empty body. A 21-character title stops
        // at the second check.
        showLeftRightButton(true, false).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!HttpUtils.isNetworkOnline(GQCircleReleaseActivity.this)) {
                    ToastUtils.toastShort(R.string.net_error);
                } else {
                    String title = mEtTitle.getText().toString().trim();
                    String content = richTextEditor.getHtmlContent();
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.toastShort(R.string.tips_qz_bbs_title_empty);
                    } else if (title.length() > 20) {
                        ToastUtils.toastShort(R.string.tips_qz_bbs_title_much_long);
                    } else if (TextUtils.isEmpty(content)) {
                        ToastUtils.toastShort(R.string.tips_qz_bbs_content_empty);
                    } else {
                        showLoading();
                        newTask(274);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_iv_pic:
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
                // A grant for request code 8257 is handled in onPermissionsGranted, which repeats
                // this click.
                if (!EasyPermissions.hasPermissions(context, perms)) {
                    EasyPermissions.requestPermissions(this, "获取系统相册访问权限", 8257, perms);
                } else {
                    String content = richTextEditor.getHtmlContent();
                    // Counts occurrences of "<img" in the body's HTML: with two images the picker
                    // opens, and with three it shows a toast and stops. An empty body skips the
                    // count.
                    if (!TextUtils.isEmpty(content)) {
                        int count = 0;
                        count = Utils.getWordCount(content, "<img");
                        if (count >= 3) {
                            ToastUtils.toastShort("图片最多添加3张");
                            return;
                        }
                    }
                    // Code 516 is matched in onActivityResult, which compresses and uploads the
                    // first picked file.
                    IntentUtils.choosePicture(this, 516);
                }
                break;
            case R.id.id_iv_emoji:
                mIvEmoji.setSelected(emojiBoard.getVisibility() == View.VISIBLE);
                // Toggles the board; the icon's selected state then follows the board's new
                // visibility.
                emojiBoard.setVisibility(emojiBoard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mIvEmoji.setSelected(emojiBoard.getVisibility() == View.VISIBLE);
                // Closes the soft keyboard if either field shows it, so the keyboard and the board
                // are not open together.
                if (KeyBoardUtils.isShowKeyboard(this, richTextEditor) || KeyBoardUtils.isShowKeyboard(this, mEtTitle)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                break;
        }
    }

    /**
     * Returns true only when it hid a visible emoji board; otherwise it returns false and changes
     * nothing.
     */
    public boolean onBackAction() {
        if (emojiBoard.getVisibility() == View.VISIBLE) {
            emojiBoard.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Set to the compressed copy in onActivityResult just before uploadFile reads it on the upload
     * thread.
     */
    File file = null;

    /**
     * 上传文件
     */
    private void uploadFile() {
        // The upload is a blocking network call, so it runs on its own thread. Nothing is uploaded
        // if the file is null or missing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (file != null && file.exists()) {

                    String finalResult = OkHttpUtil.getInstance(context)
                            .uploadFileCircle("https://mobile.sportsapp.example/oss/upload/pic", file);
                    // A failed response sends -2 with the server's message. A success with a
                    // parsed image appends the full URL and sends -1 after 200 ms.
                    ResultParse result = new ResultParse(finalResult);
                    if (!result.isSuccess()) {
                        mHandler.obtainMessage(-2, result.getMsg()).sendToTarget();
                        return;
                    } else {
                        Log.i("tag", "发布帖子上传图片----" + finalResult);
                        GQImageBean bean = result.parseGQFeedBackImageBeen();
                        if (bean != null) {
                            // The returned path is appended to a fixed static host: picurl
                            // "a/b.jpg" gives that host followed by "a/b.jpg".
                            String picurl = "https://static.sportsapp.example/" + bean.getPicurl();
                            mImageBeen.add(picurl);
                            mHandler.sendEmptyMessageDelayed(-1, 200);
                            return;
                        }
                    }
                }
                // Reached when the file is missing or a successful response carried no image bean;
                // with no obj, the handler only ends loading.
                mHandler.sendEmptyMessage(-2);
            }
        }).start();
    }

    private void initRichEditor() {
        // At first the cover shows only if the editor is empty.
        if (TextUtils.isEmpty(richTextEditor.getHtmlContent())) {
            rlEditor.setVisibility(View.VISIBLE);
        } else {
            rlEditor.setVisibility(View.GONE);
        }
        rlEditor.setOnTouchListener(new View.OnTouchListener() {
            // Opens the editor: it hides the cover and the emoji board, shows the bottom bar, and
            // moves focus from the title to the editor's current edit. performClick then runs that
            // edit's click listener, set below. Returning false lets the touch continue.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rlEditor.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
                richTextEditor.currentFocusEdit.setFocusable(true);
                richTextEditor.currentFocusEdit.setFocusableInTouchMode(true);
                if (emojiBoard.getVisibility() == View.VISIBLE) {
                    emojiBoard.setVisibility(View.GONE);
                }
                richTextEditor.setVisibility(View.VISIBLE);
                mEtTitle.clearFocus();
                richTextEditor.currentFocusEdit.requestFocus();
                richTextEditor.currentFocusEdit.performClick();
                return false;
            }
        });
        // Tapping the editor closes the emoji board and keeps focus in the edit.
        richTextEditor.currentFocusEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiBoard.getVisibility() == View.VISIBLE) {
                    emojiBoard.setVisibility(View.GONE);
                }
                richTextEditor.currentFocusEdit.requestFocus();
            }
        });
        // When the soft keyboard opens, the emoji board closes, so the two are never shown
        // together.
        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                if (emojiBoard.getVisibility() == View.VISIBLE) {
                    emojiBoard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onKeyboardHide() {

            }
        });
        richTextEditor.setImageLoader(new IImageLoader() {
            @Override
            public void loadIntoImageView(ImageView imageView, Uri uri) {
                Log.e("image", "" + uri.toString());
                int width = DensityUtil.getScreenWidth(GQCircleReleaseActivity.this) -
                        imageView.getPaddingLeft() - imageView.getPaddingRight();
                // Glide loads each inserted image URI, centre-cropped, into the editor's image
                // view.
                Glide.with(GQCircleReleaseActivity.this).load(uri).centerCrop().
                        into(imageView);

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled pick or request does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 516://选择图片
                    // Only the first selected path is used. Loading starts here, and mHandler ends
                    // it after the upload.
                    List<String> path = data.getStringArrayListExtra("select_result");
                    if (!ListUtils.isEmpty(path)) {
                        showLoading();
                        file = new File(new CompressImage().compressImage(path.get(0), this));//压缩图片文件
                        uploadFile();
                    }
                    break;
                // Under the permission request code, this repeats the check from onClick. If
                // storage access is now held, it applies the same three-image limit and opens the
                // picker; otherwise it shows a toast.
                case 8257://权限申请
                    String[] perms22 = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    if (EasyPermissions.hasPermissions(context, perms22)) {
                        String content = richTextEditor.getHtmlContent();
                        if (!TextUtils.isEmpty(content)) {
                            int count = 0;
                            count = Utils.getWordCount(content, "<img");
                            if (count >= 3) {
                                ToastUtils.toastShort("图片最多添加3张");
                                return;
                            }
                        }
                        IntentUtils.choosePicture(this, 516);
                    } else {
                        ToastUtils.toastShort("请到系统设置中添加相册访问权限");
                    }
                    break;
            }
        }
    }

    /**
     * Reused for every send; onTaskLoading clears its parameters first.
     */
    RequestBean postBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/circle/post/save", Method.POST);

    @Override
    public Object onTaskLoading(int requestCode) {
        if (requestCode == 274) {
            postBean.clearPrams();
            postBean.addParams("title", mEtTitle.getText().toString().trim());
            String content = richTextEditor.getHtmlContent();
            postBean.addParams("content", content);
            postBean.addParams("userId", LoginUtility.getLoginUser().getId());
            postBean.addParams("modelId", moduleId);
            // Image URLs are taken from the HTML at send time, so images removed in the editor are
            // not sent. Two images become the parameters image1 and image2.
            mImageBeen = HtmlUtil.returnImageUrlsFromHtml(richTextEditor.getHtmlContent());
            if (!ListUtils.isEmpty(mImageBeen)) {
                if (mImageBeen.size() > 0) {
                    for (int i = 0; i < mImageBeen.size(); i++) {
                        postBean.addParams("image" + (i + 1), mImageBeen.get(i));
                    }
                }
            }
            Log.e("params", postBean.getRequestParams().toString());
            return request(postBean);
        }
        return super.onTaskLoading(requestCode);
    }

    @Override
    public void onTaskFinish(int requestCode, Object result) {
        super.onTaskFinish(requestCode, result);
        // String.valueOf turns a null result into the text "null" instead of passing null to the
        // parser.
        ResultParse parse = new ResultParse(String.valueOf(result));
        if (requestCode == 274) {
            endLoading();
            // The server's message is shown on success and failure alike. Only a success marks
            // isPost, wipes the draft, returns RESULT_OK to the caller and finishes.
            ToastUtils.toastShort(parse.getMsg());
            if (parse.isSuccess()) {
                isPost = true;
                clearPost();
                setResult(RESULT_OK);
                finish();
            }
        }

    }

    /**
     * 取出帖子草稿
     */
    private void initPost() {
        // The title is restored as stored, and the body only when it is non-empty. The image list
        // is parsed from a JSON array of strings when one was saved.
        mEtTitle.setText(SharedPreferenceUtils.getString(this, "circle_post_title"));
        Log.e("init", "" + SharedPreferenceUtils.getString(this, "circle_post_content"));
        String str = SharedPreferenceUtils.getString(this, "circle_post_content");
        if (!TextUtils.isEmpty(str)) {
            richTextEditor.setHtmlContent(str);

        }
        String images = SharedPreferenceUtils.getString(this, "circle_post_imgs");
        if (!TextUtils.isEmpty(images)) {
            mImageBeen = JSONArray.parseArray(images, String.class);
        }
    }

    /**
     * 清除草稿内容
     */
    private void clearPost() {
        mImageBeen = null;
        mEtTitle.setText("");
        richTextEditor.setHtmlContent("");
        // Empty strings are stored, which initPost treats as no draft for the body and images.
        SharedPreferenceUtils.putString(this, "circle_post_title", "");
        SharedPreferenceUtils.putString(this, "circle_post_content", "");
        SharedPreferenceUtils.putString(this, "circle_post_imgs", "");
    }

    /**
     * 保存草稿
     */
    private void savePost() {
        SharedPreferenceUtils.putString(this, "circle_post_title", mEtTitle.getText().toString().trim());
        Log.e("content", "content:" + richTextEditor.getHtmlContent());
        // Removes "<br/>" and "<br />" from the saved body.
        String content = richTextEditor.getHtmlContent().replaceAll("<br/>", "").replaceAll("<br />", "");
        SharedPreferenceUtils.putString(this, "circle_post_content", content);
        org.json.JSONArray array = new org.json.JSONArray();
        // Each URL goes into a JSON array, the format initPost parses back into the list.
        for (String img : mImageBeen) {
            array.put(img);
        }
        String jsonImgs = array.toString();
        // The image list is kept only when the body has content; otherwise an empty string is
        // stored.
        if (!TextUtils.isEmpty(richTextEditor.getHtmlContent())) {
            SharedPreferenceUtils.putString(this, "circle_post_imgs", jsonImgs);
        } else {
            SharedPreferenceUtils.putString(this, "circle_post_imgs", "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any exception from saving the draft is caught and printed, so pausing carries on.
        try {
            if (!isPost) {
                savePost();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Other request codes are ignored.
        if (requestCode == 8257)
            onClick(mIvPic);
    }

    /**
     * A denial leaves the screen as it is.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
