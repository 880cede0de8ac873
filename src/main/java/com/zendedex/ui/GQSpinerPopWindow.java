/*
 * Popup that shows a list inflated from its own layout and reports the picked row to one listener.
 * A row click and the adapter's own callback to onItemClick both take the same path: dismiss
 * first, then forward the position. setAdatper must be called before refreshData, because
 * refreshData does nothing while no adapter is set.
 */
package com.zendedex.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zendedex.R;
import com.zendedex.adapter.GQSpinerAdapter;

import java.util.ArrayList;

public class GQSpinerPopWindow extends PopupWindow implements GQSpinerAdapter.IOnItemSelectListener{
    private Context			mContext;
    private ListView		mListView;
    private GQSpinerAdapter mAdapter;
    private GQSpinerAdapter.IOnItemSelectListener mItemSelectListener;

    public GQSpinerPopWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * At most one listener is held; setting a new one replaces the old one, and null turns
     * reporting off.
     */
    public void setItemListener(GQSpinerAdapter.IOnItemSelectListener listener){
        mItemSelectListener = listener;
    }

    public void setAdatper(GQSpinerAdapter adapter){
        mAdapter = adapter;
        mListView.setAdapter(mAdapter);
    }


    private void init(){
        // The layout must contain a ListView with id listview, because the click handling is
        // attached to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_spiner_window_layout, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key input, such as back, while it is shown.
        this.setFocusable(true);
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable drawable = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(drawable);
        mListView = (ListView) view.findViewById(R.id.listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The window is closed before the listener runs, so the listener sees the popup
                // already dismissed.
                dismiss();
                if (mItemSelectListener!=null) {
                    mItemSelectListener.onItemClick(position);
                }
            }
        });
    }

    public void refreshData(ArrayList<String> list, int selIndex){
        // A null list or a selIndex of -1 is ignored and the adapter keeps its old data.
        if (list!=null && selIndex!=-1) {
            if (mAdapter!=null) {
                 mAdapter.refreshData(list, selIndex);
            }
        }
    }
    @Override
    public void onItemClick(int pos) {
        dismiss();
        if (mItemSelectListener!=null) {
            mItemSelectListener.onItemClick(pos);
        }
    }

}
