/*
 * Adapter for a single layout. onCreateViewHolder inflates layoutResId into a BaseAdapterHelper,
 * and onBindViewHolder passes that holder and the item at the bound position to the subclass's
 * convert. The item count comes straight from the shared data list, so changes to the list only
 * show after a notify call.
 */
package com.zendedex.base.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单一布局的RecyclerView通用适配器，子类在convert里绑定数据
 *
 * @param <T> 条目数据类型
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {

    protected final Context context;
    protected final int layoutResId;
    /**
     * 与调用方共用同一个列表，改动列表后notify即可
     */
    protected final List<T> data;

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data;
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, RecyclerView attaches the view itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new BaseAdapterHelper(view);
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper helper, int position) {
        // Reached only for positions below getItemCount, so data is non-null here whenever the
        // count is above 0.
        convert(helper, data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so null data gives 0 items and nothing is bound.
        return data == null ? 0 : data.size();
    }

    /**
     * Called on every bind, including rebinds of recycled holders, so it should set every view
     * state it changes.
     */
    protected abstract void convert(BaseAdapterHelper helper, T item);
}
