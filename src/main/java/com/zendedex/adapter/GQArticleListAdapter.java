/*
 * Binds each article entry of a list to a row inflated from layout_article_list_item. The base
 * adapter takes the row layout from setItemLayoutRes and calls getView with a view holder that
 * caches child lookups. getView casts the item at the position to ArticleBean and fills the
 * author, match, statistics and content fields. It turns two millisecond timestamps into text with
 * the two formatters and starts loading the avatar image.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.ArticleBean;
import com.zendedex.library.adapter.DBaseUIAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.biubiubiu.justifytext.library.JustifyTextView;

public class GQArticleListAdapter<T> extends DBaseUIAdapter<T> {

    /**
     * Short form for the match time, giving text such as "03-07 18:30"; the year appears only in
     * the creation time via mYMDDateFormat. Both formats use the default locale and time zone.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    private SimpleDateFormat mYMDDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public GQArticleListAdapter(Context context, List<T> dataSet) {
        super(context, dataSet);
    }

    @Override
    public int setItemLayoutRes() {
        return R.layout.layout_article_list_item;
    }

    /**
     * convertView is returned as handed in, so a recycled row keeps its old content until it is
     * overwritten; every field below is set on each bind for that reason.
     */
    @SuppressWarnings(value = {"ConstantConditions"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent, ViewHolder viewHolder) {
        ImageView mHeadIV = viewHolder.obtainView(convertView, R.id.iv_head);
        TextView mNicknameTV = viewHolder.obtainView(convertView, R.id.tv_nickname);
        TextView mDateTV = viewHolder.obtainView(convertView, R.id.tv_date);
        TextView mLeagueNameTV = viewHolder.obtainView(convertView, R.id.tv_league_name);
        TextView mHomeTeamTV = viewHolder.obtainView(convertView, R.id.tv_home_team);
        TextView mGuestTeamTV = viewHolder.obtainView(convertView, R.id.tv_guest_team);
        CheckBox mSCheckBox = viewHolder.obtainView(convertView, R.id.check_s);
        CheckBox mPCheckBox = viewHolder.obtainView(convertView, R.id.check_p);
        CheckBox mFCheckBox = viewHolder.obtainView(convertView, R.id.check_f);
        JustifyTextView mContentTV = viewHolder.obtainView(convertView, R.id.tv_content);
        TextView mCreateDateTV = viewHolder.obtainView(convertView, R.id.tv_create_date);
        TextView mRateTV = viewHolder.obtainView(convertView, R.id.tv_win_rate);
        TextView mProfitTV = viewHolder.obtainView(convertView, R.id.tv_profitability);
        TextView mFansTV = viewHolder.obtainView(convertView, R.id.tv_fans);
        TextView mCommentTV = viewHolder.obtainView(convertView, R.id.tv_comment);
        TextView mPraiseTV = viewHolder.obtainView(convertView, R.id.tv_praise);
        ImageView mPraiseIV = viewHolder.obtainView(convertView, R.id.iv_praise);
        ImageView mResultIV = viewHolder.obtainView(convertView, R.id.iv_result);
        // The unchecked cast means T must be ArticleBean at runtime; any other element type fails
        // here with ClassCastException.
        ArticleBean mBean = (ArticleBean) dataSet.get(position);
        mNicknameTV.setText(mBean.getNickname());
        // getMatchTime must hold epoch milliseconds as decimal digits; Long.parseLong throws
        // NumberFormatException for null, empty or non-numeric text, which aborts the whole bind.
        mDateTV.setText(mDateFormat.format(new Date(Long.parseLong(mBean.getMatchTime()))));
        mLeagueNameTV.setText(mBean.getName_JS());
        mHomeTeamTV.setText(mBean.getHomeTeam());
        mGuestTeamTV.setText(mBean.getGuestTeam());
        mRateTV.setText(mBean.getWin_rate());
        mProfitTV.setText(mBean.getProfit_rate());
        mFansTV.setText(mBean.getFollower_count());
        // One box is checked for choice 3, 1 or 0, and any other value leaves all three unchecked.
        // Each box is set explicitly so that no checked state carries over from a recycled row.
        int choice = mBean.getChoice();
        mSCheckBox.setChecked(3 == choice);
        mPCheckBox.setChecked(1 == choice);
        mFCheckBox.setChecked(0 == choice);
        mCommentTV.setText(mBean.getComment_count());
        mPraiseTV.setText(mBean.getLike_count());
        // The image level selects the drawable state: 1 when liked, 0 otherwise.
        mPraiseIV.setImageLevel(mBean.isLiked() ? 1 : 0);

        mContentTV.setText(mBean.getContent());
        // The creation time goes through the same parse as the match time and fails the same way
        // on non-numeric text.
        mCreateDateTV.setText(mYMDDateFormat.format(new Date(Long.parseLong(mBean.getCreate_time()))));
        // The avatar address joins a fixed host prefix with the relative path returned by getPic.
        ImageLoadDisplay.displayHead(mHeadIV, "https://mobile.example" + mBean.getPic());
        return convertView;
    }
}
