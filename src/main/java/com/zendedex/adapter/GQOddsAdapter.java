/*
 * Lists OddsBean rows in a RecyclerView, each with three tappable cells, and tracks one selected
 * cell across the whole list. onBindViewHolder sets labels according to type, formats the odds and
 * paints the cell matching currentPos and currentIndex as selected. The shared click listener
 * reads the "position,index" tag on each cell, writes those two fields, rebinds every row and then
 * passes the row's bean and index to an optional OnDataChangeListener. setCurrentPos and
 * setCurrentIndex preset the same state without refreshing, so the change appears only when rows
 * are next bound.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.OddsBean;
import com.zendedex.library.utils.ListUtils;

import java.text.DecimalFormat;
import java.util.List;

public class GQOddsAdapter extends RecyclerView.Adapter<GQOddsAdapter.HomeViewHolder> {

    /**
     * Held by reference: getItemCount, binding and the click handler all read this list, so edits
     * made through the caller's list show after a notify.
     */
    private List<OddsBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Only 0, 1 and 3 get labels. With 3 the middle cell is enabled and shows formatted odds; any
     * other value takes the two-cell branch.
     */
    private int type;
    /**
     * Row holding the selection. Both fields start at 0, so before any click or setter call row 0
     * is drawn with its right cell selected, since index 0 falls to the right-cell branch.
     */
    private int currentPos;

    /**
     * Which cell is selected: 3 is left, 1 is middle, and 0 or any other value is right. These are
     * the same codes the cell tags carry.
     */
    private int currentIndex;// 0,1,3

    /**
     * Neither setter refreshes rows; the new selection is drawn only when rows are rebound.
     */
    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    private   String value;
    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself. The parent is
        // still passed so the layout's root params are resolved.
        View view = mInflater.inflate(R.layout.layout_list_odds_item, parent, false);
        return new HomeViewHolder(view);
    }

    public GQOddsAdapter(Context context, List<OddsBean> datas, int type) {
        mContext = context;
        mData = datas;
        mInflater = LayoutInflater.from(mContext);
        this.type = type;// 0：大小球，1：亚盘，3：欧赔
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {

        OddsBean bean = mData.get(position);


        if (!ListUtils.isEmpty(mData)) {


            // The tip shows on position 1 only, and only when there are at least two rows. Every
            // other case sets GONE explicitly so that a recycled holder that showed the tip does
            // not keep it.
            if (mData.size() >= 2) {
                if (position == 1) {
                    holder.tvTip.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTip.setVisibility(View.GONE);
                }
            } else {
                holder.tvTip.setVisibility(View.GONE);
            }
        } else {
            holder.tvTip.setVisibility(View.GONE);
        }


        // Left and right labels come from type. For types 0 and 1 the middle label is blanked, and
        // an unknown type leaves whatever text the recycled holder had.
        switch (type) {
            case 1:
                holder.tvWinLeft.setText("主");
                holder.tvPLeft.setText("");
                holder.tvFleft.setText("客");
                break;
            case 0:
                holder.tvWinLeft.setText("大");
                holder.tvPLeft.setText("");
                holder.tvFleft.setText("小");
                break;
            case 3:
                holder.tvWinLeft.setText("胜");
                holder.tvPLeft.setText("平");
                holder.tvFleft.setText("负");
                break;
        }

        // The pattern keeps at least one integer digit and exactly two decimals: "1.8" becomes
        // "1.80" and "12" becomes "12.00". Empty strings stay empty, and a non-numeric string
        // makes Double.parseDouble throw NumberFormatException.
        DecimalFormat format = new DecimalFormat("######0.00");
        if (type == 3) {// 欧赔

            holder.tvWinRight.setText(TextUtils.isEmpty(bean.getUpodds()) ? "" : format.format(Double.parseDouble(bean.getUpodds())));
            holder.tvPRight.setText(TextUtils.isEmpty(bean.getGoal()) ? "" : format.format(Double.parseDouble(bean.getGoal())));
            holder.tvFright.setText(TextUtils.isEmpty(bean.getDownodds()) ? "" : format.format(Double.parseDouble(bean.getDownodds())));

            // Only the three-way type keeps the middle cell enabled and fills tvPRight from goal.
            holder.layShengPingfuMiddle.setEnabled(true);
        } else {// 亚盘，大小

            // A disabled view does not deliver clicks, so for types 0 and 1 a tap can pick only
            // the left or right cell.
            holder.layShengPingfuMiddle.setEnabled(false);

            holder.tvWinRight.setText(TextUtils.isEmpty(bean.getUpodds()) ? "" : format.format(Double.parseDouble(bean.getUpodds())));
            String goalname = bean.getGoalname();
            // The middle text prefers goalname and falls back to the raw goal string, which is not
            // reformatted here.
            if (!TextUtils.isEmpty(goalname)) {
                holder.rbMiddle.setText(goalname);
            } else {
                holder.rbMiddle.setText(TextUtils.isEmpty(bean.getGoal()) ? "" : bean.getGoal());
            }

            holder.tvFright.setText(TextUtils.isEmpty(bean.getDownodds()) ? "" : format.format(Double.parseDouble(bean.getDownodds())));

        }


        // Tags encode "position,index" for the listener: on row 2 the left, middle and right cells
        // carry "2,3", "2,1" and "2,0".
        holder.layShengPingfuLeft.setTag(position + "," + "3");
        holder.layShengPingfuMiddle.setTag(position + "," + "1");
        holder.layShengPingfuRight.setTag(position + "," + "0");

        // One listener object serves every cell of every row; the tag is what tells the cells
        // apart.
        holder.layShengPingfuLeft.setOnClickListener(onClickListener);
        holder.layShengPingfuMiddle.setOnClickListener(onClickListener);
        holder.layShengPingfuRight.setOnClickListener(onClickListener);

        // In the selected row, the chosen cell gets selected state, white text for its label and
        // value, and a visible marker image. The other two cells get color_373737 text, no
        // selected state and an INVISIBLE marker, which keeps their space in the layout.
        if (currentPos == position) {
            if (currentIndex == 3) {
                holder.layShengPingfuLeft.setSelected(true);
                holder.tvWinLeft.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.tvWinRight.setTextColor(mContext.getResources().getColor(R.color.color_white));

                holder.tvFleft.setTextColor(mContext.getResources().getColor(R.color.color_373737));
                holder.tvFright.setTextColor(mContext.getResources().getColor(R.color.color_373737));

                holder.tvPLeft.setTextColor(mContext.getResources().getColor(R.color.color_373737));
                holder.tvPRight.setTextColor(mContext.getResources().getColor(R.color.color_373737));


                holder.layShengPingfuMiddle.setSelected(false);
                holder.layShengPingfuRight.setSelected(false);

                holder.imgLeft.setVisibility(View.VISIBLE);
                holder.imgMiddle.setVisibility(View.INVISIBLE);
                holder.imgRight.setVisibility(View.INVISIBLE);
            } else if (currentIndex == 1) {
                holder.tvPLeft.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.tvPRight.setTextColor(mContext.getResources().getColor(R.color.color_white));

                holder.tvWinLeft.setTextColor(mContext.getResources().getColor(R.color.color_373737));
                holder.tvWinRight.setTextColor(mContext.getResources().getColor(R.color.color_373737));

                holder.tvFleft.setTextColor(mContext.getResources().getColor(R.color.color_373737));
                holder.tvFright.setTextColor(mContext.getResources().getColor(R.color.color_373737));


                holder.layShengPingfuMiddle.setSelected(true);
                holder.layShengPingfuRight.setSelected(false);
                holder.layShengPingfuLeft.setSelected(false);
                holder.imgLeft.setVisibility(View.INVISIBLE);
                holder.imgMiddle.setVisibility(View.VISIBLE);
                holder.imgRight.setVisibility(View.INVISIBLE);
            } else {
                holder.tvFleft.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.tvFright.setTextColor(mContext.getResources().getColor(R.color.color_white));

                holder.tvWinLeft.setTextColor(mContext.getResources().getColor(R.color.color_373737));
                holder.tvWinRight.setTextColor(mContext.getResources().getColor(R.color.color_373737));

                holder.tvPLeft.setTextColor(mContext.getResources().getColor(R.color.color_373737));
                holder.tvPRight.setTextColor(mContext.getResources().getColor(R.color.color_373737));

                holder.layShengPingfuRight.setSelected(true);
                holder.layShengPingfuMiddle.setSelected(false);
                holder.layShengPingfuLeft.setSelected(false);

                holder.imgLeft.setVisibility(View.INVISIBLE);
                holder.imgMiddle.setVisibility(View.INVISIBLE);
                holder.imgRight.setVisibility(View.VISIBLE);
            }
        } else {


            // Every unselected row resets all markers, colors and selected states, because a
            // recycled holder may still show the highlight from the row it drew before.
            holder.imgLeft.setVisibility(View.INVISIBLE);
            holder.imgMiddle.setVisibility(View.INVISIBLE);
            holder.imgRight.setVisibility(View.INVISIBLE);

            holder.tvWinLeft.setTextColor(mContext.getResources().getColor(R.color.color_373737));
            holder.tvWinRight.setTextColor(mContext.getResources().getColor(R.color.color_373737));

            holder.tvFleft.setTextColor(mContext.getResources().getColor(R.color.color_373737));
            holder.tvFright.setTextColor(mContext.getResources().getColor(R.color.color_373737));

            holder.tvPLeft.setTextColor(mContext.getResources().getColor(R.color.color_373737));
            holder.tvPRight.setTextColor(mContext.getResources().getColor(R.color.color_373737));


            holder.layShengPingfuRight.setSelected(false);
            holder.layShengPingfuMiddle.setSelected(false);
            holder.layShengPingfuLeft.setSelected(false);
        }


    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Handles taps on all cells. The tag "4,1", for example, sets currentPos to 4 and currentIndex
     * to 1 before the rows are redrawn.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          Log.e("HU","========v.getag=-"+ v.getTag().toString());
            if (v.getTag() != null) {
                // tag is "position,index"
                String[] pos = v.getTag().toString().split(",");
                currentPos = Integer.parseInt(pos[0]);
                currentIndex = Integer.parseInt(pos[1]);
                // The whole range is rebound, not just the tapped row, because the previously
                // selected row may be any row and must lose its highlight.
                notifyItemRangeChanged(0, mData.size());

                if (mDataChangeListener != null) {
                    // The bean is taken at the new currentPos, so the listener receives the tapped
                    // row's data together with its cell code 3, 1 or 0.
                    mDataChangeListener.onCheckDataChange(mData.get(currentPos), currentIndex);
                }
            }
        }
    };


    /**
     * Views for one row, filled by ButterKnife.bind in the constructor through the matching
     * ViewBinding class.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.cb_left)
        CheckBox rbLeft;
        @BindView(R.id.cb_middle)
        TextView rbMiddle;
        @BindView(R.id.cb_right)
        CheckBox rbRight;
        @BindView(R.id.tv_win_left)
        TextView tvWinLeft;
        @BindView(R.id.tv_win_right)
        TextView tvWinRight;
        @BindView(R.id.tv_p_left)
        TextView tvPLeft;
        @BindView(R.id.tv_p_right)
        TextView tvPRight;
        @BindView(R.id.tv_f_left)
        TextView tvFleft;
        @BindView(R.id.tv_f_right)
        TextView tvFright;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.imgLeft)
        ImageView imgLeft;
        @BindView(R.id.imgMiddle)
        ImageView imgMiddle;
        @BindView(R.id.imgRight)
        ImageView imgRight;

        @BindView(R.id.layShengPingfuLeft)
        FrameLayout layShengPingfuLeft;
        @BindView(R.id.layShengPingfuMiddle)
        FrameLayout layShengPingfuMiddle;
        @BindView(R.id.layShengPingfuRight)
        FrameLayout layShengPingfuRight;

        public HomeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }


    //回调监听接口
    public interface OnDataChangeListener {
        /**
         * Called after each tap with the tapped row's bean and the cell code from its tag.
         */
        void onCheckDataChange(OddsBean bean, int index);
    }

    private OnDataChangeListener mDataChangeListener;

    /**
     * Passing null turns the callback off, since the click handler checks for null before calling.
     */
    public void setDataChangeListener(OnDataChangeListener listener) {
        mDataChangeListener = listener;
    }

}
