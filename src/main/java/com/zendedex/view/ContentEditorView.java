/*
 * Builds a labelled text-entry row from XML attributes. The row has an optional divider image and
 * an optional button on the right. The constructor passes the styleable and layout to init;
 * initTypeArray fills the title, hint, divider flag and button text, which initView then applies
 * to the inflated views. Typed text is copied into content on each change, so getContent returns
 * the latest text. setContent writes to both the field and content.
 */
package com.zendedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;

public class ContentEditorView extends BaseLinearLayout implements TextWatcher {

    /**
     * 控制控件
     */
    private TextView mTitleTv;
    private EditText mEdit;
    private ImageView mImg;
    private Button mBtn;

    /**
     * 获取到的自定义属性
     */
    private String title;
    private String hintContent;
    private String content;
    private boolean isShowLine;
    private String rightString;

    public ContentEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(R.styleable.ContentEditorView, R.layout.self_content_editor_view);
    }

    @Override
    protected void initTypeArray(TypedArray array) {
        // indices into R.styleable.ContentEditorView
        title = array.getString(3);
        hintContent = array.getString(0);
        // When the attribute is absent the divider stays visible.
        isShowLine = array.getBoolean(1, true);
        rightString = array.getString(2);

    }

    @Override
    protected void initView() {
        mTitleTv = ((TextView) findViewById(R.id.title_tv));
        mEdit = ((EditText) findViewById(R.id.content_editor));
        mImg = ((ImageView) findViewById(R.id.line));
        mBtn = ((Button) findViewById(R.id.obtain_code));
        mTitleTv.setText(title);
        mEdit.setHint(hintContent);
        if (!isShowLine) {
            mImg.setVisibility(GONE);
        }

        // A missing or empty right text hides the button; any other value shows it with that
        // label.
        if(TextUtils.isEmpty(rightString)) {
            mBtn.setVisibility(GONE);
        } else {
            mBtn.setText(rightString);
            mBtn.setVisibility(VISIBLE);
        }

        // Because this is registered after the hint is set, later text changes, including those
        // from setContent, refresh content.
        mEdit.addTextChangedListener(this);
    }

    /**
     * Only the edit field is toggled, since super.setEnabled is not called; the row and button
     * keep their own state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mEdit.setEnabled(enabled);
        mEdit.setFocusable(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // content stays null until the user first edits or setContent is called.
        content = editable.toString();
    }

    public String getContent() {
        return content;
    }

    /**
     * setText fires afterTextChanged, which sets content again from the field; setContent(null)
     * therefore leaves content as "" rather than null.
     */
    public void setContent(String c) {
        content = c;
        mEdit.setText(content);
    }

    /**
     * The listener goes on the right button, which can only be tapped while that button is
     * visible.
     */
    public void setClick(View.OnClickListener listener) {
        mBtn.setOnClickListener(listener);
    }


    /**
     * Unlike initView, this always shows the button, even for an empty label.
     */
    public void setRightString(String rightString) {
        this.rightString = rightString;
        mBtn.setText(rightString);
        mBtn.setVisibility(VISIBLE);
    }
}
