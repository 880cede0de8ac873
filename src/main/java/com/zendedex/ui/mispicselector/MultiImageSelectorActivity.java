/*
 * Hosts MultiPictureSelectFragment under a title bar and collects the paths it reports through the
 * Callback methods into resultList, which is returned with RESULT_OK under EXTRA_RESULT. Options
 * arrive in the intent and are forwarded to the fragment as arguments. In multi mode the "完成"
 * button shows the running count and returns the list; in single mode a tap or a camera shot
 * returns at once. resultList is saved across recreation and then takes precedence over the
 * intent's preselection.
 */
package com.zendedex.ui.mispicselector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.zendedex.R;
import com.zendedex.ui.picselector.MultiPictureSelectFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择页面: 标题栏加MultiPictureSelectFragment. 单选时点一张图片即返回；多选时选好后点"完成"返回.
 * 结果为选中图片的路径列表，键为EXTRA_RESULT.
 */
public class MultiImageSelectorActivity extends AppCompatActivity implements MultiPictureSelectFragment.Callback {

    /** 结果: 选中图片的路径，ArrayList&lt;String&gt; */
    public static final String EXTRA_RESULT = "select_result";

    /**
     * Starts empty so single mode, which never loads a preselection, can append the tapped path
     * directly.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    private Button mSubmitButton;
    private int mMaxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mps_activity_default);

        Intent intent = getIntent();
        mMaxCount = intent.getIntExtra(MultiPictureSelectFragment.EXTRA_MAX_SELECT_COUNT, 9);
        int mode = intent.getIntExtra(MultiPictureSelectFragment.EXTRA_SELECT_COUNT_MODE, MultiPictureSelectFragment.MODE_MULTI);
        boolean showCamera = intent.getBooleanExtra(MultiPictureSelectFragment.EXTRA_SHOW_CAMERA, true);
        // Preselection is honoured only in multi mode; single mode starts from an empty list.
        if (mode == MultiPictureSelectFragment.MODE_MULTI && intent.hasExtra(MultiPictureSelectFragment.EXTRA_DEFAULT_RESULT)) {
            resultList = intent.getStringArrayListExtra(MultiPictureSelectFragment.EXTRA_DEFAULT_RESULT);
        }
        // Saved state is read after the intent, so a restored selection replaces the preselection.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_RESULT)) {
            resultList = savedInstanceState.getStringArrayList(EXTRA_RESULT);
        }

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mSubmitButton = (Button) findViewById(R.id.commit);
        if (mode == MultiPictureSelectFragment.MODE_MULTI) {
            updateDoneText();
            mSubmitButton.setVisibility(View.VISIBLE);
            mSubmitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // updateDoneText already disables the button at zero, but this branch still
                    // cancels if the list is null or empty.
                    if (resultList != null && resultList.size() > 0) {
                        returnResult();
                    } else {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }
            });
        } else {
            mSubmitButton.setVisibility(View.GONE);
        }

        // After recreation the fragment manager restores the fragment itself, so adding another
        // here would stack a second grid in image_grid.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt(MultiPictureSelectFragment.EXTRA_MAX_SELECT_COUNT, mMaxCount);
            bundle.putInt(MultiPictureSelectFragment.EXTRA_SELECT_COUNT_MODE, mode);
            bundle.putBoolean(MultiPictureSelectFragment.EXTRA_SHOW_CAMERA, showCamera);
            bundle.putStringArrayList(MultiPictureSelectFragment.EXTRA_DEFAULT_RESULT, resultList);
            MultiPictureSelectFragment fragment = new MultiPictureSelectFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.image_grid, fragment).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(EXTRA_RESULT, resultList);
    }

    private void updateDoneText() {
        int count = resultList == null ? 0 : resultList.size();
        // Example: three picks with a limit of 9 read "完成(3/9)"; with none the text is plain "完成"
        // and the button is disabled.
        mSubmitButton.setText(count == 0 ? "完成" : "完成(" + count + "/" + mMaxCount + ")");
        mSubmitButton.setEnabled(count > 0);
    }

    private void returnResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    /** 单选: 点一张图片即返回 */
    @Override
    public void onPreviewRequested(String path) {
        // The tapped path is appended and the whole list is returned right away.
        resultList.add(path);
        returnResult();
    }

    @Override
    public void onImageSelected(String path) {
        // The check keeps a path from appearing twice if the fragment reports it again, which also
        // lets remove below clear it in one call.
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
        updateDoneText();
    }

    @Override
    public void onImageDeselected(String path) {
        resultList.remove(path);
        updateDoneText();
    }

    @Override
    public void onCameraPhotoTaken(File photoFile) {
        if (photoFile != null) {
            // 通知系统媒体库有新照片
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, android.net.Uri.fromFile(photoFile)));
            // The photo's absolute path joins the selection and the activity returns immediately,
            // in either mode.
            resultList.add(photoFile.getAbsolutePath());
            returnResult();
        }
    }
}
