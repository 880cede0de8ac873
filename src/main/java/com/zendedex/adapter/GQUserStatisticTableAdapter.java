/*
 * Feeds a RecyclerView with a statistics table whose layout depends on the type fixed at
 * construction. Type 1 shows a header plus three fixed category rows in the play layout, and every
 * other type shows a four-column table with a header and one row per bean. getItemViewType returns
 * that type for every position, so creation and binding agree on the holder class. Row 0 is the
 * header, backed by a blank bean at index 0 of mData, and an empty data set adds a second blank
 * bean that binds as a no-data row. Type 1 rows read mDatas from initDatas, and type 2 tables can
 * be swapped through changeData.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.UserStatisticTableBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人统计数据表格adapter
 */
public class GQUserStatisticTableAdapter extends RecyclerView.Adapter<GQUserStatisticTableAdapter.BaseViewHolder> {
    private Context mContext;
    /**
     * Rows in display order. Index 0 is a blank bean occupying the header slot, so data bean i
     * sits at position i + 1.
     */
    private List<UserStatisticTableBean> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Header label per type: types 0 to 8 index this array directly, e.g. type 2 gives 盘口 and type
     * 6 gives 大小球, while larger types use hint instead.
     */
    private String[] typeStr = {"赛事", "玩法", "盘口", "亚盘", "赛果", "水位", "大小球", "盘口", "距开赛"};//对应每一列类型
    /**
     * Fixed at construction. It decides the row count, the holder class, the header label and
     * which bean field getText shows.
     */
    private int type;//当前类型

    /**
     * True when the last data set given was empty; position 1 then holds a second blank bean and
     * binds as the no-data row.
     */
    private boolean isEmpty = false;//数据是否为空
    private String hint = "总";//总 玩法提示文字

    /**
     * One list per category row of the type 1 layout. Index 0 feeds position 1 (亚盘), index 1 feeds
     * 大小球 and index 2 feeds 胜平负, so all three lists must be present before those rows bind.
     */
    private List<List<UserStatisticTableBean>> mDatas = new ArrayList<>();//玩法列表需要的数据
    /**
     * Chooses the 盘口 text in getText for type 2. It starts as Let_Ball and changes only through
     * the two-argument changeData.
     */
    private GQUserStatisticAdapter.Combine current=GQUserStatisticAdapter.Combine.Let_Ball;//当前对应左边玩法的标记

    /**
     * type：1 为玩法表，2 时可切换数据，大于8时表头显示hint
     */
    public GQUserStatisticTableAdapter(Context context, List<UserStatisticTableBean> data, int type) {
        mContext = context;
        // The caller's beans are copied into mData, so later changes to the caller's list do not
        // show until changeData.
        mData.clear();
        mData.addAll(data);
        this.type = type;
        mInflater = LayoutInflater.from(mContext);

        // Checked on the caller's list before the header bean is added, because the header bean
        // would otherwise make mData never empty.
        isEmpty = ListUtils.isEmpty(data);

        // E.g. three beans give mData [blank, b1, b2, b3] and four rows, while an empty list gives
        // [blank, blank] and two rows, the second showing 暂无统计.
        mData.add(0, new UserStatisticTableBean());//添加空对象,为了添加头布局
        if (isEmpty) mData.add(1, new UserStatisticTableBean());//添加一个空数据
    }

    /** 初始化玩法列表 */
    public void initDatas(List<List<UserStatisticTableBean>> datas) {
        // Replaces the category lists wholesale and redraws. Rows 1 to 3 of the type 1 table read
        // mDatas.get(position - 1), so this must run before they bind.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    /**
     * 切换数据
     *
     * @param newData
     */
    public void changeData(List<UserStatisticTableBean> newData) {
        // Only type 2 tables accept new data. Other types return here and leave mData and isEmpty
        // unchanged.
        if (this.type != 2) return;
        isEmpty = ListUtils.isEmpty(newData);//判断新数据是否为空

        // The new list follows the same header-slot and empty-row rule as the constructor, e.g.
        // two beans become [blank, b1, b2].
        List<UserStatisticTableBean> tmp = new ArrayList<>();//新建内容
        tmp.addAll(newData);

        tmp.add(0, new UserStatisticTableBean());//添加空对象,为了添加头布局
        if (isEmpty) tmp.add(1, new UserStatisticTableBean());//添加一个空数据

        mData.clear();
        mData.addAll(tmp);
        notifyDataSetChanged();
    }

    /**
     * 切换数据(和标记index)
     * @param newData
     * @param index
     */
    public void changeData(List<UserStatisticTableBean> newData, GQUserStatisticAdapter.Combine index) {
        // notifyDataSetChanged only requests a layout and rows bind during it, so current is
        // already updated when getText reads it. The flag is set even when changeData skipped the
        // data because of the type check.
        changeData(newData);
        this.current=index;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        View rootView;
        // viewType is always the adapter's type, so this switch builds one holder class for every
        // row: the play layout for type 1 and the four-column layout for everything else.
        switch (viewType) {
            case 0:
                rootView = inflate(R.layout.widget_statistic_item, parent);
                holder = new ContentViewHolder(rootView);
                break;

            case 1:
                // Inflated without a parent, the row gets no layout params from its XML root, so
                // full-width, wrap-height params are set by hand.
                rootView = inflate(R.layout.item_user_statistic_table_playing, null);
                rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new PlayViewHolder(rootView);
                break;

            case 2:
                rootView = inflate(R.layout.widget_statistic_item, parent);
                holder = new ContentViewHolder(rootView);
                break;

            case 3:
                rootView = inflate(R.layout.widget_statistic_item, parent);
                holder = new ContentViewHolder(rootView);
                break;

            default:
                rootView = inflate(R.layout.widget_statistic_item, parent);
                holder = new ContentViewHolder(rootView);
                break;
        }

        return holder;
    }

    private View inflate(int resource, ViewGroup root) {
        // With attachToRoot false, RecyclerView adds the row itself and the parent only supplies
        // layout params.
        return mInflater.inflate(resource, root, false);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        LogUtil.log(GQUserStatisticTableAdapter.class, "onBindViewHolder.posiont=" + position + " type=" + type);

        // The casts rely on getItemViewType returning type, which made onCreateViewHolder build
        // the matching holder class.
        if (type != 1) {
            onBindViewHolder((ContentViewHolder) holder, position);
        } else if (type == 1) {
            onBindViewHolder((PlayViewHolder) holder, position);
        }
    }

    /**
     * 类型1：玩法布局
     * @param holder
     * @param position
     */
    private void onBindViewHolder(PlayViewHolder holder, int position) {

        LogUtil.log(PlayViewHolder.class, "onBindViewHolder.posiont=" + position + " type=" + type);

        // Row 0 shows only the header part of the play layout, and rows 1 to 3 show only the
        // content part.
        if (position == 0) {//第一个头布局
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
        } else {
            holder.topLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            // Holders are recycled, so cell texts, an empty clue and a third row left over from
            // another category are undone before filling.
            holder.resetRows();

            //隔行变色
            if (position % 2 == 0) {
                // Even positions get gray and odd ones white: positions 1 and 3 are white and
                // position 2 is gray.
                int value = ContextCompat.getColor(mContext, R.color.gray_background);
                holder.getmContentView().setBackgroundColor(value);
            } else {
                int value = ContextCompat.getColor(mContext, R.color.white);
                holder.getmContentView().setBackgroundColor(value);
            }

            String classifyStr="";
            // Position p reads mDatas.get(p - 1), which with the fixed count of four means lists 0
            // to 2.
            List<UserStatisticTableBean> tempBeans = mDatas.get(position - 1);
            LogUtil.log(PlayViewHolder.class, "onBindViewHolder.tempBeans=" + tempBeans.toString() + "\n\r");

            // Each category fills at most two rows, or three for 胜平负, and extra beans are ignored.
            // An empty list shows 暂时没有数据 in the first cell only.
            switch (position) {
                case 1://亚盘
                    classifyStr="亚盘";
                    if (ListUtils.isEmpty(tempBeans)) {
                        holder.setEmptyClue("暂时没有数据");
                    } else {
                        for (int i = 0; i < tempBeans.size(); i++) {
                            UserStatisticTableBean bean = tempBeans.get(i);
                            if (i == 0) {
                                holder.lay1_Ele1.setText(bean.getChoicename());
                                holder.lay1_Ele2.setText(bean.getRecommendCount() );
                                holder.lay1_Ele3.setText(bean.getWinRate());
                                holder.lay1_Ele4.setText(bean.getProfitRate());
                            } else if (i == 1) {
                                holder.lay2_Ele1.setText(bean.getChoicename());
                                holder.lay2_Ele2.setText(bean.getRecommendCount());
                                holder.lay2_Ele3.setText(bean.getWinRate());
                                holder.lay2_Ele4.setText(bean.getProfitRate());
                            }
                        }


                    }
                    break;
                case 2://大小球
                    classifyStr="大小球";
                    if (ListUtils.isEmpty(tempBeans)) {
                        holder.setEmptyClue("暂时没有数据");
                    } else {
                        for (int i = 0; i < tempBeans.size(); i++) {
                            UserStatisticTableBean bean = tempBeans.get(i);
                            if (i == 0) {//大
                                // Row labels here are the fixed texts 大 and 小 rather than a bean
                                // field, and the first bean is read as the 大 row.
                                holder.lay1_Ele1.setText("大");
                                holder.lay1_Ele2.setText(bean.getRecommendCount());
                                holder.lay1_Ele3.setText(bean.getWinRate());
                                holder.lay1_Ele4.setText(bean.getProfitRate());
                            } else if (i == 1) {//小
                                holder.lay2_Ele1.setText("小");
                                holder.lay2_Ele2.setText(bean.getRecommendCount());
                                holder.lay2_Ele3.setText(bean.getWinRate());
                                holder.lay2_Ele4.setText(bean.getProfitRate());
                            }
                        }


                    }
                    break;
                case 3://胜平负
                    classifyStr="胜平负";
                    if (ListUtils.isEmpty(tempBeans)) {
                        holder.setEmptyClue("暂时没有数据");
                    } else {
                        for (int i = 0; i < tempBeans.size(); i++) {
                            UserStatisticTableBean bean = tempBeans.get(i);
                            if (i == 0) {
                                holder.lay1_Ele1.setText(bean.getChoicename());
                                holder.lay1_Ele2.setText(bean.getRecommendCount());
                                holder.lay1_Ele3.setText(bean.getWinRate());
                                holder.lay1_Ele4.setText(bean.getProfitRate());
                            } else if (i == 1) {
                                holder.lay2_Ele1.setText(bean.getChoicename());
                                holder.lay2_Ele2.setText(bean.getRecommendCount());
                                holder.lay2_Ele3.setText(bean.getWinRate());
                                holder.lay2_Ele4.setText(bean.getProfitRate());
                            } else if (i == 2) {//这种类型有第三行数据
                                // Only this category reveals the third row, and resetRows hides it
                                // again on the next bind.
                                holder.lay3.setVisibility(View.VISIBLE);
                                holder.lay3_Ele1.setText(bean.getChoicename());
                                holder.lay3_Ele2.setText(bean.getRecommendCount());
                                holder.lay3_Ele3.setText(bean.getWinRate());
                                holder.lay3_Ele4.setText(bean.getProfitRate());
                            }
                        }

                    }
                    break;
            }
            // Set after the switch, so the label matches whichever category filled the cells.
            holder.total_classify.setText(classifyStr);
        }

    }



    /**
     * 其他类型：普通布局
     * @param holder
     * @param position
     */
    private void onBindViewHolder(ContentViewHolder holder, int position) {
        // The no-data row exists only when isEmpty is true, and it then sits at position 1 right
        // after the header.
        if (isEmpty && position == 1) {//是否为空
            holder.tv1.setText("暂无统计");
            holder.tv2.setVisibility(View.GONE);
            holder.tv3.setVisibility(View.GONE);
            holder.tv4.setVisibility(View.GONE);

            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            return;
        }
        //复用的空数据布局需要恢复显示
        holder.tv2.setVisibility(View.VISIBLE);
        holder.tv3.setVisibility(View.VISIBLE);
        holder.tv4.setVisibility(View.VISIBLE);
        // Position indexes mData directly, because the header bean occupies index 0 and the data
        // beans follow it.
        UserStatisticTableBean bean = mData.get(position);

        // Header text uses app_text and data rows use black. This runs on every bind, so a
        // recycled row loses the profit color from its previous use.
        int defaultColor = ContextCompat.getColor(mContext, (position == 0) ? R.color.app_text : R.color.black);//默认颜色
        holder.tv1.setTextColor(defaultColor);
        holder.tv2.setTextColor(defaultColor);
        holder.tv3.setTextColor(defaultColor);
        holder.tv4.setTextColor(defaultColor);

        switch (position) {
            case 0://表头
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray2));

                // E.g. type 9 shows hint, which is 总 unless setHint changed it.
                if (type > 8) {
                    holder.tv1.setText(hint);
                } else {//类型
                    holder.tv1.setText(typeStr[type]);
                }
                holder.tv2.setText("场次");
                holder.tv3.setText("胜率");
                holder.tv4.setText("盈利率");
                break;

            default://其他
                //隔行变色
                if (position % 2 == 0) {
                    // Same alternation as the play table: position 1 is white, position 2 gray,
                    // position 3 white.
                    int value = ContextCompat.getColor(mContext, R.color.gray_background);
                    holder.getmContentView().setBackgroundColor(value);
                } else {
                    int value = ContextCompat.getColor(mContext, R.color.white);
                    holder.getmContentView().setBackgroundColor(value);
                }

                // Only this first column depends on the type. The other three columns show the
                // same bean fields for every type.
                String text=getText(bean);
                holder.tv1.setText(text);
                holder.tv2.setText(bean.getRecommendCount());
                holder.tv3.setText(bean.getWinRate());

                String profitRateStr = bean.getProfitRate();
                holder.tv4.setText(profitRateStr);

                //修改颜色
                if (!TextUtils.isEmpty(profitRateStr)) {
                    // The profit text must parse as a double once percent signs are removed. E.g.
                    // 12.5% gives 12.5 and turns the cell main color, 0% or -3% stays black, and
                    // other text makes parseDouble throw NumberFormatException.
                    String preStr = profitRateStr.replace("%", "");
                    double profitRate = Double.parseDouble(preStr);
                    holder.tv4.setTextColor(ContextCompat.getColor(mContext, profitRate > 0 ? R.color.app_main_color : R.color.black));
                }
                break;
        }
    }


    /**
     * Maps the table type to the bean field shown in the first column: type 0 uses getSclassname,
     * 3 getTimeinv, 4 and 5 getUnitstr, and any other unlisted type getChoicename.
     */
    private String getText(UserStatisticTableBean bean) {
        switch (type) {
            case 0://赛事
                return bean.getSclassname();
            case 1://玩法
                return bean.getPlayname();
            case 2://盘口
                // For type 2, getPaninv is shown only under the three listed Combine values, and
                // any other current leaves the first column blank.
                if (current==GQUserStatisticAdapter.Combine.Big_Small_Mouth||current==GQUserStatisticAdapter.Combine.Let_Ball){
                    return bean.getPaninv();
                }else if (current==GQUserStatisticAdapter.Combine.Lose_Pre_Cent){
                    return bean.getPaninv();
                }
                return  "";
            case 3:
                return bean.getTimeinv();
            case 4:
            case 5:
                return bean.getUnitstr();
            default:
                return bean.getChoicename();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same value, so one adapter instance holds only one kind of
        // holder.
        return type;
    }

    @Override
    public int getItemCount() {
        int count;
        // Type 1 always shows four rows, the header plus three categories, whatever mData holds.
        // Other types show the header plus the beans, or the header plus the no-data row.
        if (type == 0) {
            count = mData.size();
        } else if (type == 1) {//玩法
            count = 4;
        } else {//其他
            count = mData.size();
        }
        return count;
    }

    public void setHint(String hint) {
        // Read only by the header row when type is above 8, and it takes effect at the header's
        // next bind.
        this.hint = hint;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        protected View mContentView;

        public View getmContentView() {
            return mContentView;
        }

        public BaseViewHolder(View rootView) {
            super(rootView);
            // The root view doubles as mContentView, which the bind methods color for the
            // alternating rows.
            this.mContentView = rootView;
            // ButterKnife.bind runs the matching _ViewBinding class for the runtime subclass. The
            // subclass fields have no initializers, so the values written here during super() are
            // kept.
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * 纯静态普通布局
     * count=mData
     */
    class ContentViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.tv_3)
        TextView tv3;
        @BindView(R.id.tv_4)
        TextView tv4;

        public ContentViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * 玩法布局
     * count=4
     */
    class PlayViewHolder extends BaseViewHolder {
        @BindView(R.id.playing_top)
        View topLayout;
        @BindView(R.id.playing_item)
        View contentLayout;
        @BindView(R.id.classify_total)
        TextView total_classify;
        @BindView(R.id.playing_bar_lay2)
        View lay2;//第二行数据
        @BindView(R.id.playing_bar_lay3)
        View lay3;//第三行数据

        @BindView(R.id.lay1_element1)
        TextView lay1_Ele1;
        @BindView(R.id.lay1_element2)
        TextView lay1_Ele2;
        @BindView(R.id.lay1_element3)
        TextView lay1_Ele3;
        @BindView(R.id.lay1_element4)
        TextView lay1_Ele4;

        @BindView(R.id.lay2_element1)
        TextView lay2_Ele1;
        @BindView(R.id.lay2_element2)
        TextView lay2_Ele2;
        @BindView(R.id.lay2_element3)
        TextView lay2_Ele3;
        @BindView(R.id.lay2_element4)
        TextView lay2_Ele4;

        @BindView(R.id.lay3_element1)
        TextView lay3_Ele1;
        @BindView(R.id.lay3_element2)
        TextView lay3_Ele2;
        @BindView(R.id.lay3_element3)
        TextView lay3_Ele3;
        @BindView(R.id.lay3_element4)
        TextView lay3_Ele4;

        public PlayViewHolder(View rootView) {
            super(rootView);
        }

        /**
         * Returns the row to its default shape: all twelve cells blank and visible, row two shown
         * and row three hidden.
         */
        private void resetRows() {
            TextView[] cells = {lay1_Ele1, lay1_Ele2, lay1_Ele3, lay1_Ele4,
                    lay2_Ele1, lay2_Ele2, lay2_Ele3, lay2_Ele4,
                    lay3_Ele1, lay3_Ele2, lay3_Ele3, lay3_Ele4};
            for (TextView cell : cells) {
                cell.setText("");
                cell.setVisibility(View.VISIBLE);
            }
            lay2.setVisibility(View.VISIBLE);
            lay3.setVisibility(View.GONE);
        }

        /**
         * Shows only the hint in the first cell and hides the other three cells of row one and
         * rows two and three until resetRows runs.
         */
        public void setEmptyClue(String hint) {
            lay1_Ele1.setText(hint);
            lay1_Ele1.setVisibility(View.VISIBLE);

            lay2.setVisibility(View.GONE);
            lay3.setVisibility(View.GONE);

            lay1_Ele2.setVisibility(View.GONE);
            lay1_Ele3.setVisibility(View.GONE);
            lay1_Ele4.setVisibility(View.GONE);
        }
    }

}
