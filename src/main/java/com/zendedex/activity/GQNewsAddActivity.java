/*
 * Composes and publishes a news post made of a title, rich-editor HTML, an optional tag and
 * uploaded images. Startup loads the tag list as task 256. The image button checks storage
 * permission, enforces a six-image cap and opens the picker; the first picked file is compressed
 * and uploaded on a worker thread. That thread adds the returned GQImageBean at index 0 of
 * mImageBeen and signals mHandler, which inserts the image into the editor with a remove button.
 * Publishing, task 274, strips the remove buttons, collects thumbnails of images still in the
 * HTML, builds a plain remark and closes the page on success.
 */
package com.zendedex.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQNewsTagAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQImageBean;
import com.zendedex.beans.GQNewsTagBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQRichEditor;
import com.zendedex.utils.CompressImage;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 新增资讯页面
 */

public class GQNewsAddActivity extends BaseActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.editor)
    GQRichEditor mEditor;
    @BindView(R.id.action_img)
    ImageView actionImg;
    @BindView(R.id.action_tag)
    ImageView actionTag;
    @BindView(R.id.recycler_tag)
    RecyclerView mRecyclerTag;

    private GQNewsTagAdapter mTagAdapter;

    /**
     * Uploaded images, newest first: each upload inserts at index 0, so index 0 is the one
     * mHandler inserts, and publishing reverses a copy to get upload order.
     */
    private List<GQImageBean> mImageBeen = new ArrayList<>();
    private List<GQNewsTagBean> mTagBeen = new ArrayList<>();
    /**
     * Remove button placed after each inserted image; a click deletes the image's wrapper div in
     * the editor. Publishing strips this same constant from the HTML, so the inserted and removed
     * strings always match.
     */
    private static final String closeHtml = "<span onclick=\"this.parentNode.remove();\" style=\"position:absolute;top:0px;background:#999;color:#fff;width:20px;height:20px;text-align:center;right:0px;font-size:20px;line-height:20px;\">×</span>";

    @Override
    public int getLayoutContent() {
        return R.layout.activity_news_add;
    }

    @Override
    protected void initView() {
        actionImg.setOnClickListener(this);
        actionTag.setOnClickListener(this);

        mEditor.setEditorFontSize(14);
        mEditor.setPlaceholder("请输入内容,文章内最多可插入6张图片,请勿发表不良言论,违规用户将做删除文章和封禁处理。");
        mEditor.removeFormat();

        // Tags are laid out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerTag.setLayoutManager(layoutManager);
        mRecyclerTag.setAdapter(mTagAdapter);

        // 256: load tags
        newTask(256);
    }

    @Override
    protected void initData() {
        // The tag adapter is created here and used by initView and initListener, so it must exist
        // before either of them runs.
        mTagAdapter = new GQNewsTagAdapter(context, mTagBeen);
    }

    @Override
    protected void initListener() {
        mTagAdapter.setOnItemClickListener(new GQNewsTagAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a tag records its position; publishing sends that tag's id, or no tag
                // while the index is -1.
                mTagAdapter.setSelectIndex(position);
            }
        });
    }

    @Override
    protected void bindDataToView() {
        setTitle("发布资讯");
        showLeftRightButton(true, false).setText("发布");
    }

    @Override
    public void onRightClick(View view) {
        // checkInput returns null when the form is valid and otherwise the message to show.
        String check = checkInput();
        if (TextUtils.isEmpty(check))
            // 274: publish
            newTask(274);
        else
            ToastUtils.toastShort(check);
    }

    private String checkInput() {
        // Only the title is required; TextUtils.isEmpty checks length only, so a title made of
        // spaces passes.
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            etTitle.requestFocus();
            return "请输入标题";
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.action_img) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
            if (!EasyPermissions.hasPermissions(context, permissions)) {
                // A grant for this request code is handled in onPermissionsGranted, which opens
                // the picker.
                EasyPermissions.requestPermissions(this, "获取系统相册访问权限", 8257, permissions);
            } else {
                String html = mEditor.getHtml();
                // The cap is six images: once Utils.getWordCount reports six or more "<img" in the
                // editor HTML, the picker is not opened.
                if (!TextUtils.isEmpty(html) && Utils.getWordCount(html, "<img") >= 6) {
                    ToastUtils.toastShort("图片最多添加6张");
                    return;
                }
                IntentUtils.choosePicture(context, 516);
            }
        } else if (id == R.id.action_tag) {
            // Toggles the tag grid between shown and gone; any visibility other than gone becomes
            // gone.
            mRecyclerTag.setVisibility(mRecyclerTag.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 516:
                    // The extra holds the picked file paths despite the variable's name; only the
                    // first path is compressed and uploaded.
                    List<String> Bitmap = data.getStringArrayListExtra("select_result");
                    if (!ListUtils.isEmpty(Bitmap)) {
                        showLoading();
                        CompressImage compress = new CompressImage();
                        // The compressed file goes into the field the upload thread reads; loading
                        // stays shown until mHandler receives -1 or -2.
                        file = new File(compress.compressImage(Bitmap.get(0), GQNewsAddActivity.this));
                        uploadFile();
                    }
                    break;
                case 8257:
                    // Same permission check and six-image cap as in onClick, applied when request
                    // code 8257 returns here.
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    if (!EasyPermissions.hasPermissions(context, permissions)) {
                        ToastUtils.toastShort("请到系统设置中添加相册访问权限");
                    } else {
                        String html = mEditor.getHtml();
                        if (!TextUtils.isEmpty(html) && Utils.getWordCount(html, "<img") >= 6) {
                            ToastUtils.toastShort("图片最多添加6张");
                            return;
                        }
                        IntentUtils.choosePicture(context, 516);
                    }
                    break;
            }
        }
    }

    /**
     * Compressed image awaiting upload; written on the main thread in onActivityResult, then read
     * by the upload thread.
     */
    File file = null;

    private void uploadFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null or missing file only ends the loading state, through message -2.
                if (file == null || !file.exists()) {
                    mHandler.sendEmptyMessage(-2);
                    return;
                }
                String ret = OkHttpUtil.getInstance(context).uploadFile("https://mobile.sportsapp.example/interface/v3.6/information", file, 3);
                ResultParse parse = new ResultParse(ret);
                List<GQImageBean> imageBeanList = parse.parseGQImageBeen();
                if (!ListUtils.isEmpty(imageBeanList)) {
                    GQImageBean bean = imageBeanList.get(0);
                    mImageBeen.add(0, bean);
                    // The bean is added before the message is posted, so when the handler reads
                    // index 0 after the 200 ms delay it gets this upload's bean.
                    mHandler.sendEmptyMessageDelayed(-1, 200);
                } else {
                    // A failed upload or an empty parse result posts -2, which only ends the
                    // loading state.
                    mHandler.sendEmptyMessage(-2);
                }
            }
        }).start();
    }

    /**
     * Created while the activity is constructed on the main thread, so the editor calls for an
     * upload result run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    mEditor.insertHtml(getImageHtml(mImageBeen.get(0).getImage()));
                    mEditor.focusEditor();
                    endLoading();
                    break;
                case -2:
                    endLoading();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取图片后面添加删除按钮的html
     */
    private String getImageHtml(String imagePath) {
        // For imagePath "U" the result is "<br><div style=...><img width="100%" src="U">", then
        // closeHtml, then "</div><br>". onTaskLoading removes these exact pieces, so any change
        // here must be mirrored there.
        String pre = "<br><div style=\"position:relative; margin-top:20px;\"><img width=\"100%\" src=\"";
        String suffix = "\">" + closeHtml + "</div><br>";
        return pre + imagePath + suffix;
    }

    /**
     * Returns true at the first bean whose image is exactly "add"; an empty list gives false.
     */
    private boolean hasAdd() {
        boolean add = false;
        for (GQImageBean bean : mImageBeen) {
            if (bean.getImage().equals("add")) {
                add = true;
                break;
            }
        }
        return add;
    }

    /**
     * Both requests use the same endpoint: the GET sends flag 2 to load tags and the POST sends
     * flag 4 to publish.
     */
    private RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/information", Method.GET);
    private RequestBean addBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/information", Method.POST);

    @Override
    public void onTaskStart(int what) {
        super.onTaskStart(what);
        if (what == 274) {
            showLoading();
        }
    }

    @Override
    public Object onTaskLoading(int what) {
        if (what == 256) {
            initBean.clearPrams();
            initBean.addParams("flag", String.valueOf(2));
            return request(initBean);
        } else if (what == 274) {
            // Parameters are cleared first because this field is reused, so a retry after a failed
            // publish would otherwise also carry the values sent before.
            addBean.clearPrams();
            addBean.addParams("flag", String.valueOf(4));
            addBean.addParams("title", etTitle.getText().toString());

            // content is the editor HTML with every remove button taken out.
            String html = mEditor.getHtml().replace(closeHtml, "");

            addBean.addParams("content", html);

            // An index of -1 means no tag is selected, and labelid is then left out.
            if (mTagAdapter.getSelectIndex() != -1)
                addBean.addParams("labelid", String.valueOf(mTagBeen.get(mTagAdapter.getSelectIndex()).getId()));

            String replace = null;
            if (!ListUtils.isEmpty(mImageBeen)) {
                // Reverses a copy of mImageBeen, restoring upload order because uploads were
                // inserted at index 0.
                List<GQImageBean> ordered = new ArrayList<>(mImageBeen);
                Collections.reverse(ordered);
                StringBuffer thumbs = new StringBuffer();
                String stripped = html;
                // Example: uploading A and then B gives mImageBeen [B, A], reversed to [A, B]. If
                // A was removed from the editor, only B's URL is found in html, so thumb is
                // "thumbB"; with both kept it is "thumbA,thumbB". Matches are looked up in html,
                // and URLs are cut from the separate copy in stripped.
                for (GQImageBean bean : ordered) {
                    if (html.indexOf(bean.getImage()) != -1) {
                        stripped = stripped.replace(bean.getImage(), "");
                        thumbs.append(bean.getThumb());
                        thumbs.append(",");
                    }
                }
                // Drops the trailing comma; no thumb parameter is sent when no uploaded image is
                // still in the HTML.
                if (thumbs.length() > 0)
                    addBean.addParams("thumb", thumbs.substring(0, thumbs.length() - 1));
                html = stripped;
            }
            // remark drops image URLs, <br>, the wrapper div's opening tag, the now empty img tags
            // and </div>. A post made only of images built by getImageHtml gives an empty remark,
            // while other markup and text stay.
            replace = html.replace("<br>", "").replace("<div style=\"position:relative; margin-top:20px;\">", "");
            replace = replace.replace("<img width=\"100%\" src=\"\">", "").replace("</div>", "");
            addBean.addParams("remark", replace);

            return request(addBean);
        }
        return super.onTaskLoading(what);
    }

    @Override
    public void onTaskFinish(int what, Object object) {
        super.onTaskFinish(what, object);
        ResultParse resultParse = new ResultParse(object);
        // When either task fails, the server message is shown and nothing else changes; the page
        // stays open.
        if (!resultParse.isSuccess()) {
            ToastUtils.toastLong(resultParse.getMsg());
            return;
        }
        if (what == 256) {
            List<GQNewsTagBean> tagBeen = resultParse.parseGQNewsTagBeen();
            if (!ListUtils.isEmpty(tagBeen))
                mTagBeen.addAll(tagBeen);
            mTagAdapter.notifyDataSetChanged();
        } else if (what == 274) {
            ToastUtils.toastShort("发布成功");
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Re-enables the image button that onPermissionsDenied turns off.
        actionImg.setClickable(true);
        actionImg.setEnabled(true);
        if (requestCode == 8257) {
            String html = mEditor.getHtml();
            if (!TextUtils.isEmpty(html) && Utils.getWordCount(html, "<img") >= 6)
                ToastUtils.toastShort("图片最多添加6张");
            else
                IntentUtils.choosePicture(context, 516);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.toastShort("无相册访问权限,无法添加照片到内容");
        // After a denial the button stays disabled until a later grant reaches
        // onPermissionsGranted.
        actionImg.setClickable(false);
        actionImg.setEnabled(false);
    }
}
