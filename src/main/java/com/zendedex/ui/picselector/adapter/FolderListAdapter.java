/*
 * Backs the folder popup list: row 0 is the all-images row and rows 1 onward map to the folder
 * list shifted by one. Each row shows a cover loaded with Glide, a name and an image count ending
 * in "张", and only the row at lastSelected shows its indicator. Callers set folders with setData
 * and move the indicator with setSelectIndex, which redraws only when the index changes.
 */
package com.zendedex.ui.picselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendedex.R;
import com.zendedex.beans.mps.Folder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择的文件夹列表: 第一项是"所有图片"，其余是各文件夹(封面、名称、张数)
 */
public class FolderListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Folder> mFolders = new ArrayList<>();
    /**
     * A list position, so 0 is the all-images row; -1 matches no row.
     */
    private int lastSelected = 0;

    public FolderListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<Folder> folders) {
        // null becomes an empty list so getCount and getTotalImageSize never see null; a non-null
        // list is kept as given.
        mFolders = folders == null ? new ArrayList<Folder>() : folders;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int index) {
        if (lastSelected == index) {
            return;
        }
        lastSelected = index;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return lastSelected;
    }

    @Override
    public int getCount() {
        // The extra row is "所有图片", so an empty folder list still shows one row.
        return mFolders.size() + 1;
    }

    /**
     * 第0项("所有图片")返回null
     */
    @Override
    public Folder getItem(int position) {
        return position == 0 ? null : mFolders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Folders without an image list count as 0; folders of 5 and 7 images give "12张".
     */
    private int getTotalImageSize() {
        int total = 0;
        for (Folder folder : mFolders) {
            total += folder.images == null ? 0 : folder.images.size();
        }
        return total;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mps_list_item_folder, parent, false);
        }
        ImageView cover = (ImageView) convertView.findViewById(R.id.cover);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView size = (TextView) convertView.findViewById(R.id.size);
        if (position == 0) {
            name.setText("所有图片");
            size.setText(getTotalImageSize() + "张");
            // The all-images row borrows the first folder's cover.
            if (!mFolders.isEmpty() && mFolders.get(0).cover != null) {
                Glide.with(mContext).load(new File(mFolders.get(0).cover.path)).centerCrop().into(cover);
            }
        } else {
            // Row 1 maps to mFolders.get(0) through getItem.
            Folder folder = getItem(position);
            name.setText(folder.name);
            size.setText((folder.images == null ? 0 : folder.images.size()) + "张");
            if (folder.cover != null) {
                Glide.with(mContext).load(new File(folder.cover.path)).centerCrop().into(cover);
            }
        }
        // INVISIBLE rather than GONE keeps the indicator's space, so rows line up whether or not
        // they are selected.
        convertView.findViewById(R.id.indicator).setVisibility(lastSelected == position ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
