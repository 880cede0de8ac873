/*
 * Builds on the list adapter by inflating each row from the layout id the subclass gives in
 * setItemLayoutRes, and tagging each new row with a ViewHolder. When a row is reused, its holder
 * is read back from the tag. The four-argument getView binds the data, and it fetches child views
 * through the holder so each id is searched for only once per row.
 */
package com.zendedex.library.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendedex.library.utils.ResourceUtils;

import java.util.List;

/**
 * 基础的UI适配器
 */
public abstract class DBaseUIAdapter<T> extends DBaseAdapter<T> {

    public DBaseUIAdapter(Context context) {
        super(context);
    }

    public DBaseUIAdapter(Context context, List<T> data) {
        super(context, data);
    }

    /**
     * Caches one row's child views by id. It is an inner class so the lookup by name can use the
     * adapter's context.
     */
    public class ViewHolder {
        private SparseArray<View> views = new SparseArray<View>();

        protected ViewHolder() {
        }

        @SuppressWarnings("unchecked")
        public <E extends View> E obtainView(View container, int id) {
            // The first lookup of an id searches the row and stores the result; later calls return
            // the stored view. The generic cast is unchecked, so asking for the wrong view type
            // fails at the caller.
            View v = views.get(id);
            if (v == null) {
                v = container.findViewById(id);
                views.put(id, v);
            }
            return (E) v;
        }

        @SuppressWarnings("unchecked")
        public <E extends View> E obtainView(View container, String idName) {
            // Turns the name into an id through resources first, then uses the same per-id cache
            // as the int overload.
            int id = ResourceUtils.getIDResourceId(mContext, idName);
            View v = views.get(id);
            if (v == null) {
                v = container.findViewById(id);
                views.put(id, v);
            }
            return (E) v;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a fresh holder stored as its tag. A recycled row is assumed to have been
        // made here, so its tag casts to ViewHolder.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(setItemLayoutRes(), null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        return getView(position, view, parent, holder);
    }

    /**
     * @param position     索引
     * @param convertView  原始的ConvertView
     * @param viewHolder   搜索ConvertView子元素优化类
     */
    public abstract View getView(int position, View convertView, ViewGroup parent,
                                 ViewHolder viewHolder);

    /**
     * 导入ItemView的存放资源文件的id号
     */
    public abstract int setItemLayoutRes();

}
