/*
 * Handles one context-menu id as a custom paste and passes every other id to the normal EditText
 * handling. On that id, the first clipboard item replaces the selection, or the whole text when
 * the view is not focused, and the cursor is then placed after the pasted part. getMaxLength reads
 * a length limit from the view's input filters by reflection, so the cursor can be pulled back
 * when the result would exceed that limit. Only the (Context, int) constructor sets the id to
 * intercept; the attribute constructors leave it at 0.
 */
package com.zendedex.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;
import android.widget.EditText;

import java.lang.reflect.Field;

public class GQSpaceEditText extends EditText {
    private int editId;
    public GQSpaceEditText(Context context, int viewId) {
        super(context);
        editId = viewId;
    }
    public GQSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public GQSpaceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == editId){
            Editable text = GQSpaceEditText.this.getText();
            int min = 0;
            int max = text.length();
            int sumLen = text.length();
            int maxLen = getMaxLength();
            // Without focus, the defaults 0..length stand, so the paste replaces the entire text.
            if (this.isFocused()) {
                int selStart = getSelectionStart();
                int selEnd = getSelectionEnd();
                // The two selection ends can come in either order and are -1 when there is no
                // selection, so they are ordered with min/max and clamped at 0.
                min = Math.max(0, Math.min(selStart, selEnd));
                max = Math.max(0, Math.max(selStart, selEnd));
            }
            // Paste the first clipboard item over the current selection
            ClipboardManager clipboard = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = clipboard.getPrimaryClip();
            // With no clip or an empty clip, nothing changes, but the id is still consumed below.
            if(data != null && data.getItemCount() > 0){
                int nowPos = min;
                CharSequence tempPaste = data.getItemAt(0).getText();
                if (tempPaste != null) {
                    // The cursor is moved to the selection end before the range min..max is
                    // replaced with the pasted text.
                    Selection.setSelection( ( Spannable )text, max );
                    text.replace( min, max, tempPaste);
                    // Setting the text again runs it through the view's input filters, so a length
                    // filter may shorten the pasted part; the cursor math below allows for this.
                    GQSpaceEditText.this.setText(text);
                    // sumLen is the length before the paste. For example, 6 chars, 2 pasted at
                    // position 3 and a limit of 10 puts the cursor at 5.
                    if(tempPaste.length()+sumLen <= maxLen)
                        setSelection(nowPos + tempPaste.length());
                    else{
                        // Example: 8 chars, 5 pasted at position 3 and a limit of 10 give overNum
                        // 3, so the cursor goes to 3+5-3=5.
                        int overNum = (tempPaste.length()+sumLen) - maxLen;
                        setSelection(nowPos + tempPaste.length() - overNum);
                    }
                }
            }
            // Returning true keeps the default menu action from also running for this id.
            return true; 
        }
        return super.onTextContextMenuItem(id);
    }

    // Reads the "mMax" field of a matching input filter via reflection; 0 if none is found
    public int getMaxLength(){
        int iMaxLen = 0;
        try{
            InputFilter[] forMaxsize = GQSpaceEditText.this.getFilters();
            int iNum = forMaxsize.length;
            // If several filters match, the value from the last one is kept.
            for (int index=0; index<iNum; ++index) {
                InputFilter fil = forMaxsize[index];
                Class c = fil.getClass();
                if (c.getName().equals(" ")) {
                    Field[] df = c.getDeclaredFields();
                    for (Field f: df) {
                        if (f.getName().equals("mMax")) {
                            f.setAccessible(true);
                            iMaxLen = (Integer)f.get(fil);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            // A reflection failure is only logged; the method then returns whatever value was read
            // before the failure, or 0.
            e.printStackTrace();
        }
        return iMaxLen;
    }
}
