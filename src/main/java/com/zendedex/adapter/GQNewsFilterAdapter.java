/*
 * Lists filter titles as check boxes in a RecyclerView and remembers which titles are checked
 * across row recycling. Each bind resets the check box listener, restores the checked state from
 * mCheckedBeans, then records later toggles back into that set. Row clicks are passed on as a view
 * and adapter position to the listener that was set before the holder was created.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zendedex.R;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class GQNewsFilterAdapter extends RecyclerView.Adapter<GQNewsFilterAdapter.HomeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<GQPagerTitleBean> mData;
    /**
     * Identity-based, so two different bean objects with equal contents are tracked apart, and the
     * same object appearing twice in the list shares one checked state.
     */
    private final Set<GQPagerTitleBean> mCheckedBeans =
            Collections.newSetFromMap(new IdentityHashMap<GQPagerTitleBean, Boolean>());

    public GQNewsFilterAdapter(Context context, List<GQPagerTitleBean> mData) {
        this.mContext = context;
        this.mData = mData;
        this.mInflater = LayoutInflater.from(context);
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Handed to each holder when it is created, so setting a listener later only reaches holders
     * created after that call.
     */
    private onItemClickListener mItemClickListener = null;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.layout_list_news_filter_item, parent, false);
        return new HomeViewHolder(mView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // The text and the checked state are bound. The checked state is kept per title so it
        // survives recycling.
        final GQPagerTitleBean bean = mData.get(position);
        holder.cbItem.setText(bean.getTitleName());
        // The old listener is removed before setChecked, so restoring the state of a recycled row
        // does not add or remove the bean that row showed before.
        holder.cbItem.setOnCheckedChangeListener(null);
        holder.cbItem.setChecked(mCheckedBeans.contains(bean));
        holder.cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Adding an already checked bean or removing one that is not checked leaves
                    // the set as it is.
                    mCheckedBeans.add(bean);
                } else {
                    mCheckedBeans.remove(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 自定义ViewHolder
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CheckBox cbItem;
        private onItemClickListener itemClickListener;

        public HomeViewHolder(View view, onItemClickListener listener) {
            super(view);
            cbItem = view.findViewById(R.id.cb_item);
            itemClickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The position passed on can be NO_POSITION if the row is not currently bound to
                // an adapter position.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }

}
