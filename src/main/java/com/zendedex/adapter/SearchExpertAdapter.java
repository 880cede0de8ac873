/*
 * Shows user search results as rows with a nickname and an avatar, and opens that user's center
 * screen on tap. The list starts empty. setmData replaces it and clearData empties it, and each
 * then refreshes the whole list. An avatar value is used either as a full URL or as a path
 * appended to a fixed base address.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.SearchExpertBean;
import com.zendedex.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchExpertAdapter extends RecyclerView.Adapter<SearchExpertAdapter.HomeViewHolder> {

    /**
     * Starting with an empty list means the adapter shows zero rows until setmData is called.
     */
    private List<SearchExpertBean> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public SearchExpertAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object itself, not a copy. It must not be null, because getItemCount
     * calls size on it.
     */
    public void setmData(List<SearchExpertBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, so after setmData(list) this also empties the caller's list.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_search_export, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {

        final SearchExpertBean data = mData.get(position);
        holder.txtSearchName.setText(data.getNickName());
        if (!TextUtils.isEmpty(data.getAvatar())) {
            if (data.getAvatar().startsWith("http://") || data.getAvatar().startsWith("https://")) {
                ImageLoadDisplay.displayHead(holder.imgSearchLogo, data.getAvatar(), R.mipmap.ic_user_icon_big);
            } else {
                String avatar = "https://static.sportsapp.example/avatar" + data.getAvatar();
                ImageLoadDisplay.displayHead(holder.imgSearchLogo, avatar, R.mipmap.ic_user_icon_big);
            }
        } else {
            // A null or empty avatar passes an empty URL, with the big user icon as the
            // placeholder argument.
            ImageLoadDisplay.displayHead(holder.imgSearchLogo, "", R.mipmap.ic_user_icon_big);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The numeric user id is converted with String.valueOf, so an id of 7 is passed as
                // "7".
                IntentUtils.gotoUserCenter(mContext, String.valueOf(data.getUserid()), data.getNickName());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSearchName)
        TextView txtSearchName;

        @BindView(R.id.imgSearchLogo)
        ImageView imgSearchLogo;

        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
