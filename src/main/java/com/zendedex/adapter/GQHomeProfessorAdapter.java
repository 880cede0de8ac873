/*
 * Fills an expert-list row by loading the avatar, setting the nickname, and showing the intro and
 * a count badge only when their values say so. Both optional views are first set INVISIBLE on
 * every bind, so a recycled row never keeps the previous item's intro or badge. INVISIBLE keeps
 * the views' space, so the row layout does not shift between items.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.IndexUserListBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.AbStrUtil;

import java.util.List;

public class GQHomeProfessorAdapter extends CommonAdapter<IndexUserListBean> {

    public GQHomeProfessorAdapter(Context context, List<IndexUserListBean> mDatas, int itemLayoutId, AbsListView.LayoutParams params) {
        super(context, mDatas, itemLayoutId, params);
    }

    @Override
    public void convert(ViewHolder helper, IndexUserListBean item) {
        CircleImageView headImg = (CircleImageView) helper.getView(R.id.id_item_new_professor_headimg);
        ImageLoadDisplay.displayHead(headImg, item.getPic(), R.mipmap.ic_user_icon_small);
        TextView tvDetail = (TextView) helper.getView(R.id.id_item_new_professor_detail);
        tvDetail.setVisibility(View.INVISIBLE);

        TextView tvPoint = (TextView) helper.getView(R.id.id_item_red_point_notice);
        tvPoint.setVisibility(View.INVISIBLE);

        TextView tvName = (TextView) helper.getView(R.id.id_item_new_professor_name);
        // A null or empty intro leaves the detail view hidden; any other text is shown.
        if(item.getUserintro() == null || item.getUserintro().equals("")){
            tvDetail.setVisibility(View.INVISIBLE);
        }else{
            tvDetail.setText(AbStrUtil.parseEmpty(item.getUserintro()));
            tvDetail.setVisibility(View.VISIBLE);
        }
        tvName.setText(AbStrUtil.parseEmpty(item.getNickname()));

        // The badge stays hidden for a null, empty or "0" count; a count of "3" shows "3".
        if(item.getNewRecommendCount() == null || item.getNewRecommendCount().equals("") || item.getNewRecommendCount().equals("0")){
            tvPoint.setVisibility(View.INVISIBLE);
        }else{
            tvPoint.setText(AbStrUtil.parseEmpty(item.getNewRecommendCount()));
            tvPoint.setVisibility(View.VISIBLE);
        }

    }
}
