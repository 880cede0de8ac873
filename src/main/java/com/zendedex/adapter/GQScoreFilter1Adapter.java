/*
 * Shows league filter groups. Each row holds one key as its title and a nested three-column grid
 * of the leagues mapped to that key. Rows are ordered by mKey while the row count comes from
 * mLeagueMap, so the key list must cover every map entry. The selected league ids and the check
 * listener are passed unchanged to every nested GQScoreFilter1ItemAdapter. getLetterPos maps a key
 * to its row position.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.GQScoreLeagueBean;
import com.zendedex.ui.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GQScoreFilter1Adapter extends RecyclerView.Adapter<GQScoreFilter1Adapter.ContentViewHolder> {
	
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * These empty initial collections are replaced by the caller's objects in the constructor,
	 * which stores them by reference.
	 */
	private List<GQScoreLeagueBean> mData = new ArrayList<GQScoreLeagueBean>();
	private HashMap<String, List<GQScoreLeagueBean>> mLeagueMap = new HashMap<String, List<GQScoreLeagueBean>>();
	private List<String> mKey = new ArrayList<String>();
	private List<String> mLeagueIds = new ArrayList<String>();
	private GQScoreFilter1ItemAdapter.OnCheckedChangeListener mCheckedChangeListener;
	
	public GQScoreFilter1Adapter(Context context, List<String> keys, HashMap<String, List<GQScoreLeagueBean>> leagueMap, List<String> leagueIds, GQScoreFilter1ItemAdapter.OnCheckedChangeListener onCheckedChangeListener) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.mKey = keys;
		this.mLeagueMap = leagueMap;
		this.mLeagueIds = leagueIds;
		this.mCheckedChangeListener = onCheckedChangeListener;
	}

	@Override
	public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.layout_list_score_filter1_item, parent, false);
		return new ContentViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ContentViewHolder holder, int position) {
		String key = mKey.get(position);
		holder.tvTitle.setText(key);
		// Every bind creates a fresh item adapter. mLeagueMap.get returns null for a key that has
		// no map entry, and that null is passed on.
		holder.recyclerView.setAdapter(new GQScoreFilter1ItemAdapter(mContext, mLeagueMap.get(key), mLeagueIds, mCheckedChangeListener));
	}

	@Override
	public int getItemCount() {
		// The count comes from the map while onBindViewHolder indexes mKey. mKey needs at least as
		// many entries as the map has keys.
		return mLeagueMap.size();
	}

    /**
     * A linear, case-insensitive search that returns the first match. For example, "a" matches a
     * key "A".
     */
    public int getLetterPos(String letter) {
        for (int i = 0, len = mKey.size(); i < len; i++) {
            if (letter.equalsIgnoreCase(mKey.get(i))) {
                return i;
            }
        }
        return -1;//-1 代表没找到
    }

	class ContentViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.recycler_list)
		RecyclerView recyclerView;

		public ContentViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The grid and its divider are set up once for each holder, so rebinding only swaps
			// the adapter and dividers do not pile up when a holder is reused.
			GridLayoutManager manager = new GridLayoutManager(mContext, 3);
			manager.setAutoMeasureEnabled(true);
			recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.drawer_line_gray));
			recyclerView.setLayoutManager(manager);
		}

	}

}
