/*
 * Lists users from a list supplied by the caller, in rows inflated from a layout id the caller
 * chooses. Each row shows an avatar, nickname, optional intro and optional count badge, and
 * tapping it opens a user-center screen. onBindViewHolder passes the bean at that position, or
 * null when there is no list, to bindView. bindView sets the tap handler and fills the row, and
 * startActivity builds the Intent. A null list counts as zero rows.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.IndexUserListBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.AbStrUtil;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProfessionalAdapter extends RecyclerView.Adapter<ProfessionalAdapter.PrefessionHolder> {

    private List<IndexUserListBean> mDatas;
    private Context mCtx;
    /**
     * The layout inflated for every row must contain the four ids that PrefessionHolder binds.
     */
    private int layoutId;

    public ProfessionalAdapter(Context context, List<IndexUserListBean> itemDatas, int layoutId) {
        mDatas = itemDatas;
        mCtx = context;
        this.layoutId = layoutId;
    }

    @Override
    public ProfessionalAdapter.PrefessionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(layoutId, parent, false);
        return new PrefessionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProfessionalAdapter.PrefessionHolder holder, int position) {
        bindView(holder, mDatas == null ? null : mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    private void bindView(final ProfessionalAdapter.PrefessionHolder holder, final IndexUserListBean list) {

        // A null bean returns early and leaves the recycled row unchanged, including its old tap
        // handler.
        if (list == null) {
            return;
        }
        holder.mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!NetworkUtils.isNetworkConnected(mCtx)) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                } else {
                    // Runs only when the network is connected; otherwise the tap shows a toast.
                    startActivity(list);
                }

            }
        });

        // String.valueOf turns a null picture into the text "null", which is then passed to the
        // image loader. The head options are built around the small user icon.
        String imgUrl = String.valueOf(list.getPic());
        ImageLoader.getInstance().displayImage(imgUrl, holder.mHeader,
                ImageLoadDisplay.getHeadOptions(R.mipmap.ic_user_icon_small));

        // Both optional views are hidden first, so a recycled row does not keep text from its
        // previous bean. Each is shown below only when its value is present.
        holder.tvDetails.setVisibility(View.INVISIBLE);
        holder.tvNotice.setVisibility(View.INVISIBLE);

        if (list.getUserintro() == null || list.getUserintro().equals("")) {
            holder.tvDetails.setVisibility(View.INVISIBLE);
        } else {
            holder.tvDetails.setText(AbStrUtil.parseEmpty(list.getUserintro()));
            holder.tvDetails.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(AbStrUtil.parseEmpty(list.getNickname()));

        // The badge appears only for a count that is not null, not empty and not "0". For example,
        // "3" shows a badge with 3, while "0" keeps it hidden.
        if (list.getNewRecommendCount() == null || list.getNewRecommendCount().equals("")
                || list.getNewRecommendCount().equals("0")) {
            holder.tvNotice.setVisibility(View.INVISIBLE);
        } else {
            holder.tvNotice.setText(AbStrUtil.parseEmpty(list.getNewRecommendCount()));
            holder.tvNotice.setVisibility(View.VISIBLE);
        }
    }

    private void startActivity(IndexUserListBean list) {
        if (list == null)
            return;

        // An id of "1" opens nothing. Any other id opens the user center with the id, the nickname
        // and a style of "1".
        if (list.getId().equals("1")) {
            return;
        } else {
            Intent intent = new Intent(mCtx,GQUserCenter3Activity.class);
            intent.putExtra("userId", list.getId());
            intent.putExtra("userNick", list.getNickname());
            intent.putExtra("style", "1");
            mCtx.startActivity(intent);
        }
    }

    class PrefessionHolder extends RecyclerView.ViewHolder {
        View mContentView;
        @BindView(R.id.id_item_new_professor_headimg)
        CircleImageView mHeader;
        @BindView(R.id.id_item_new_professor_detail)
        TextView tvDetails;
        @BindView(R.id.id_item_red_point_notice)
        TextView tvNotice;
        @BindView(R.id.id_item_new_professor_name)
        TextView tvName;


        public PrefessionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mContentView = itemView;
        }
    }

}
