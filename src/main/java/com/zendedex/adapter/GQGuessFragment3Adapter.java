/*
 * Shows matches as RecyclerView rows, each with three toggles tagged S, P and F, and records the
 * user's picks in a map shared with the caller. onBindViewHolder fills a row from mData and checks
 * a toggle only when the match's sid is a key of mGuessMap and the bean's matching flag is set. It
 * also gives all three toggles one click listener. A click adds the bean to the map, flips one
 * flag and drops the entry once no flag is left. It then notifies the OnDataChangeListener and
 * posts the row position to mHandler, which redraws that row 20 ms later so the label colors
 * follow the new state.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class GQGuessFragment3Adapter extends RecyclerView.Adapter<GQGuessFragment3Adapter.ContentViewHolder> {
    private List<GQGuessMatchBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnDataChangeListener mDataChangeListener;
    /**
     * Keyed by match sid and supplied by the caller, who learns of each change through
     * mDataChangeListener; entries added here are the same bean objects held in mData.
     */
    private HashMap<String, GQGuessMatchBean> mGuessMap;

    // Refreshes the item whose position is carried in msg.what
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // The click listener posts the row's bind position as what, which is never negative,
            // so each posted message refreshes one row.
            if (msg.what >= 0) {
                notifyItemChanged(msg.what);
            }
        }
    };

    public interface OnDataChangeListener {
        void onDataChange();
    }

    public GQGuessFragment3Adapter(Context context, List<GQGuessMatchBean> data, HashMap<String, GQGuessMatchBean> guessMap, OnDataChangeListener dataChangeListener) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
        this.mGuessMap = guessMap;
        this.mDataChangeListener = dataChangeListener;
    }

    @Override
    public GQGuessFragment3Adapter.ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_guess_fragment3_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GQGuessFragment3Adapter.ContentViewHolder holder, final int position) {
        final GQGuessMatchBean bean = mData.get(position);
        holder.tvSort.setText(bean.getSort());
        holder.tvLeague.setText(bean.getLeague());
        holder.tvMatchTime.setText(bean.getMatchtime());
        String matchId = bean.getSid();
        // A toggle counts as chosen only if the match is in the map, so a flag left set on a bean
        // that is absent from the map still shows unchecked.
        boolean isContains = mGuessMap.containsKey(matchId);
        String homeTeam = bean.getHometeam();
        // Plain spaces in the team name become U+3000 full-width spaces before the name is used
        // both in the label text and in the list of parts to color.
        homeTeam = homeTeam.replace(" ", "　");
        // The checked state is set before the text because the branch below reads isChecked() to
        // pick between the two color pairs. Doing this on every bind also clears any state a
        // recycled holder kept from its previous row.
        holder.rbLeft.setChecked(isContains && bean.isChoiceS());
        // The shared click listener reads this tag to tell the three toggles apart.
        holder.rbLeft.setTag("S");
        if (holder.rbLeft.isChecked()) {
            // The label is the name, a newline and the odds value; the call receives both parts
            // plus one color string per part, in the same order.
            holder.rbLeft.setText(Utils.getSpannableText(mContext, homeTeam + "\n" + bean.getSpf1(),
                    new String[]{homeTeam, bean.getSpf1()}, new String[]{"#d24747", "#d24747"}, null));
        } else {
            holder.rbLeft.setText(Utils.getSpannableText(mContext, homeTeam + "\n" + bean.getSpf1(),
                    new String[]{homeTeam, bean.getSpf1()}, new String[]{"#333333", "#999999"}, null));
        }
        holder.rbMiddle.setChecked(isContains && bean.isChoiceP());
        holder.rbMiddle.setTag("P");
        if (holder.rbMiddle.isChecked()) {
            holder.rbMiddle.setText(Utils.getSpannableText(mContext, "平局\n" + bean.getSpf2(),
                    new String[]{"平局", bean.getSpf2()}, new String[]{"#d24747", "#d24747"}, null));
        } else {
            holder.rbMiddle.setText(Utils.getSpannableText(mContext, "平局\n" + bean.getSpf2(),
                    new String[]{"平局", bean.getSpf2()}, new String[]{"#333333", "#999999"}, null));
        }
        String guestTeam = bean.getGuestteam();
        guestTeam = guestTeam.replace(" ", "　");
        holder.rbRight.setChecked(isContains && bean.isChoiceF());
        holder.rbRight.setTag("F");
        if (holder.rbRight.isChecked()) {
            holder.rbRight.setText(Utils.getSpannableText(mContext, guestTeam + "\n" + bean.getSpf3(),
                    new String[]{guestTeam, bean.getSpf3()}, new String[]{"#d24747", "#d24747"}, null));
        } else {
            holder.rbRight.setText(Utils.getSpannableText(mContext, guestTeam + "\n" + bean.getSpf3(),
                    new String[]{guestTeam, bean.getSpf3()}, new String[]{"#333333", "#999999"}, null));
        }

        // A new listener is built on each bind and captures this row's bean, holder and position,
        // so the captured values match the row currently shown.
        View.OnClickListener listener = new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The first pick for a match adds this row's bean. Later picks flip flags on
                // whichever bean the map already holds for that sid.
                if (!mGuessMap.containsKey(bean.getSid())) {
                    mGuessMap.put(bean.getSid(), bean);
                }
                GQGuessMatchBean guessBean = mGuessMap.get(bean.getSid());
                // Any tag other than S or P falls to the F branch.
                String tag = view.getTag().toString();
                boolean isCheck = false;
                if ("S".equals(tag)) {
                    guessBean.setChoiceS(!guessBean.isChoiceS());
                    isCheck = guessBean.isChoiceS();
                    holder.rbLeft.setChecked(isCheck);
                } else if ("P".equals(tag)) {
                    guessBean.setChoiceP(!guessBean.isChoiceP());
                    isCheck = guessBean.isChoiceP();
                    holder.rbMiddle.setChecked(isCheck);
                } else {
                    guessBean.setChoiceF(!guessBean.isChoiceF());
                    isCheck = guessBean.isChoiceF();
                    holder.rbRight.setChecked(isCheck);
                }
                // The entry is removed only when all three flags are false. For example, picking
                // S, then P, then clearing S keeps the match because P is still set; clearing P
                // afterwards removes it.
                if (!isCheck && !guessBean.isChoiceS() && !guessBean.isChoiceP() && !guessBean.isChoiceF()) {
                    mGuessMap.remove(guessBean.getSid());
                }

                if (mDataChangeListener != null) {
                    mDataChangeListener.onDataChange();
                }

                // The toggle's own checked state was already set directly above; the delayed
                // rebind is what recolors its label.
                mHandler.sendEmptyMessageDelayed(position, 20);
            }
        };

        holder.rbLeft.setOnClickListener(listener);
        holder.rbMiddle.setOnClickListener(listener);
        holder.rbRight.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.tv_league)
        TextView tvLeague;
        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;
        @BindView(R.id.rb_left)
        CheckBox rbLeft;
        @BindView(R.id.rb_middle)
        CheckBox rbMiddle;
        @BindView(R.id.rb_right)
        CheckBox rbRight;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
