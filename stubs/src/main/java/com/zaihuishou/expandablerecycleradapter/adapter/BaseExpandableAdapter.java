/*
 * Replacement for expandablerecycleradapter's BaseExpandableAdapter, written for this project from
 * its callers: a RecyclerView adapter over a list of models in which each ExpandableListItem heads
 * a group; an expanded group shows its child models right below it. The list given to the
 * constructor is kept (not copied), so changes the caller makes to it show after
 * notifyDataSetChanged. Positions in the listener and in onParentListItemCollapsed are indexes in
 * that list (getDataList()).
 */
package com.zaihuishou.expandablerecycleradapter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements AbstractExpandableAdapterItem.ParentListItemExpandCollapseListener {

    /**
     * Told when the user opens or closes a group, with the group's index in getDataList().
     */
    public interface ExpandCollapseListener {

        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }

    /** Rebinds a row without the change animation's second view holder. */
    private static final Object PAYLOAD_EXPANSION = new Object();

    private final List mDataList;
    /** What the RecyclerView shows: every model of mDataList, each followed by its children while expanded. */
    private final List<Object> mVisibleList = new ArrayList<>();
    /** The item types given by getItemViewType(Object), indexed by the int type the RecyclerView uses. */
    private final List<Object> mItemTypes = new ArrayList<>();
    private ExpandCollapseListener mExpandCollapseListener;

    public BaseExpandableAdapter(List data) {
        mDataList = data;
        buildVisibleList();
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildVisibleList();
            }
        });
    }

    /** The row item that shows models of the given type. */
    public abstract AbstractAdapterItem<Object> getItemView(Object type);

    /** The type of row that shows the given model. */
    public abstract Object getItemViewType(Object model);

    public List getDataList() {
        return mDataList;
    }

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        mExpandCollapseListener = listener;
    }

    /**
     * Opens the group at index position of getDataList(), if that model heads a closed group.
     */
    public void onParentListItemExpanded(int position) {
        Object model = mDataList.get(position);
        if (model instanceof ExpandableListItem && expand((ExpandableListItem) model)) {
            notifyItemChanged(indexInVisibleList(model), PAYLOAD_EXPANSION);
        }
    }

    /**
     * Closes the group at index position of getDataList(), if that model heads an open group.
     */
    public void onParentListItemCollapsed(int position) {
        Object model = mDataList.get(position);
        if (model instanceof ExpandableListItem && collapse((ExpandableListItem) model)) {
            notifyItemChanged(indexInVisibleList(model), PAYLOAD_EXPANSION);
        }
    }

    /** A row asked to open its group: the row redraws itself, the listener is told. */
    @Override
    public void onParentListItemExpanded(ExpandableListItem item) {
        if (expand(item) && mExpandCollapseListener != null) {
            mExpandCollapseListener.onListItemExpanded(indexInDataList(item));
        }
    }

    /** A row asked to close its group: the row redraws itself, the listener is told. */
    @Override
    public void onParentListItemCollapsed(ExpandableListItem item) {
        if (collapse(item) && mExpandCollapseListener != null) {
            mExpandCollapseListener.onListItemCollapsed(indexInDataList(item));
        }
    }

    private boolean expand(ExpandableListItem item) {
        if (item.isExpanded()) {
            return false;
        }
        item.setExpanded(true);
        int start = indexInVisibleList(item);
        buildVisibleList();
        int count = childCount(item);
        if (start >= 0 && count > 0) {
            notifyItemRangeInserted(start + 1, count);
        }
        return true;
    }

    private boolean collapse(ExpandableListItem item) {
        if (!item.isExpanded()) {
            return false;
        }
        int start = indexInVisibleList(item);
        int count = childCount(item);
        item.setExpanded(false);
        buildVisibleList();
        if (start >= 0 && count > 0) {
            notifyItemRangeRemoved(start + 1, count);
        }
        return true;
    }

    private static int childCount(ExpandableListItem item) {
        List<?> children = item.getChildItemList();
        return children == null ? 0 : children.size();
    }

    private void buildVisibleList() {
        mVisibleList.clear();
        for (Object model : mDataList) {
            mVisibleList.add(model);
            if (model instanceof ExpandableListItem && ((ExpandableListItem) model).isExpanded()) {
                List<?> children = ((ExpandableListItem) model).getChildItemList();
                if (children != null) {
                    mVisibleList.addAll(children);
                }
            }
        }
    }

    /** Models are found by identity, so two equal models in the list stay apart. */
    private int indexInVisibleList(Object model) {
        for (int i = 0; i < mVisibleList.size(); i++) {
            if (mVisibleList.get(i) == model) {
                return i;
            }
        }
        return -1;
    }

    private int indexInDataList(Object model) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) == model) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mVisibleList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemViewType(mVisibleList.get(position));
        int index = mItemTypes.indexOf(type);
        if (index < 0) {
            mItemTypes.add(type);
            index = mItemTypes.size() - 1;
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractAdapterItem<Object> item = getItemView(mItemTypes.get(viewType));
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        item.onBindViews(root);
        item.onSetViews();
        if (item instanceof AbstractExpandableAdapterItem) {
            ((AbstractExpandableAdapterItem) item).setParentListItemExpandCollapseListener(this);
        }
        return new ItemViewHolder(root, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).item.onUpdateViews(mVisibleList.get(position), position);
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        final AbstractAdapterItem<Object> item;

        ItemViewHolder(View itemView, AbstractAdapterItem<Object> item) {
            super(itemView);
            this.item = item;
        }
    }
}
