/*
 * Fills each row of a scheme list from a `RankingRecommend`. A row shows the analyst's name and
 * grade, an optional expert label, a streak badge, the higher of two rates, and the avatar. When
 * one exists, it also shows the first pending recommendation with its match, play type, counts and
 * price. `setData` swaps in a new list and refreshes the view. `onBindViewHolder` writes every
 * view of a recycled `HomeViewHolder`, and it resets visibility, backgrounds and click handlers on
 * both branches. Row and recommendation taps open the article detail screen. Avatar and see-more
 * taps open the analyst's user center.
 */
package com.zendedex.newversion.ui.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.programme.NotStartRecommend;
import com.zendedex.beans.programme.RankingRecommend;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.DateUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GQFindFanganAdapter extends RecyclerView.Adapter<GQFindFanganAdapter.HomeViewHolder> {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * This field starts as an empty list, so the count is 0 until `setData` runs. After that it
	 * holds the caller's list itself.
	 */
	private List<RankingRecommend> mData = new ArrayList<>();

	private OnItemClickListener mItemClickListener = null;
	/**
	 * 设置回调监听
	 * @param listener
	 */
	public void setOnItemClickListener(OnItemClickListener listener){
		this.mItemClickListener = listener;
	}
	
	public interface OnItemClickListener{
		void onItemClick(View view, int position);

	}

	@Override
	public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = mInflater.inflate(R.layout.fragment_scheme_hall_list_item_layout, parent, false);
		return new HomeViewHolder(convertView, mItemClickListener);
	}

	public GQFindFanganAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
	}

	public void setData(List<RankingRecommend> data) {
		this.mData = data;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(HomeViewHolder holder, final int position) {

		// This handler is set before the null check, so every row replaces its previous row's
		// handler. It only warns when there is no network. A row that has a pending recommendation
		// replaces this handler further down.
		holder.contentView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!NetworkUtils.isNetworkConnected(mContext)) {
					ToastUtils.toastShort(R.string.no_net_work_argin);
					return;
				}
			}
		});

		final RankingRecommend bean = mData.get(position);

		// A null entry stops binding here, after the row's click handler has been reset.
		if (bean == null) {
			return;
		}

		holder.tv_analystname.setText(bean.getNickName());
		holder.tv_analyst_grade.setText(bean.getAnalystname());

		// The label's original background, saved in the holder, is restored here. Clearing the
		// background for an empty label would otherwise carry over to the next row that reuses
		// this holder.
		if(TextUtils.isEmpty(bean.getAnalystLabel())){
			holder.tv_expert.setBackground(null);
			holder.tv_expert.setVisibility(View.GONE);
		}else{
			holder.tv_expert.setBackground(holder.expertBackground);
			holder.tv_expert.setVisibility(View.VISIBLE);
		}

		holder.tv_expert.setText(bean.getAnalystLabel());

		// The badge appears from 3 onward. For example, 2 hides it and 3 shows "3连红". The text is
		// set either way.
		if (bean.getRed() >= 3) {
			holder.tv_lianhong.setVisibility(View.VISIBLE);
		}else{
			holder.tv_lianhong.setVisibility(View.GONE);
		}

		holder.tv_lianhong.setText(bean.getRed() + "连红");


		// The rate is expected to end in one suffix character, which is dropped before parsing.
		// For example, "65%" becomes 65.0. An empty string leaves 0.0.
		String winRate = bean.getWinRate().toString().trim();

		double d_winrate = 0.0;
		if(!TextUtils.isEmpty(winRate)) {
			d_winrate = Double.parseDouble(winRate.substring(0, winRate.length() - 1));
		}

		String profitRate = bean.getProfitRate().toString().trim();

		double d_profitrate = 0.0;
		if(!TextUtils.isEmpty(profitRate)) {
			d_profitrate = Double.parseDouble(profitRate.substring(0, profitRate.length() - 1));
		}

		// Rate type 1 uses the 7-day titles, and any other value uses the 10-match titles. The
		// larger of the two rates is shown, and a tie goes to the win rate. For example, win "60%"
		// and profit "75%" shows the profit rate.
		if (bean.getRateType() == 1) {
			if(d_winrate >= d_profitrate){
				holder.tv_winning_rate_title.setText("近7天胜率");
				holder.tv_winning_rate.setText(bean.getWinRate());
			}else{
				holder.tv_winning_rate_title.setText("近7天盈利率");
				holder.tv_winning_rate.setText(bean.getProfitRate());
			}
		}else {
			if(d_winrate >= d_profitrate){
				holder.tv_winning_rate_title.setText("近10场胜率");
				holder.tv_winning_rate.setText(bean.getWinRate());
			}else{
				holder.tv_winning_rate_title.setText("近10场盈利率");
				holder.tv_winning_rate.setText(bean.getProfitRate());
			}
		}

		if (!TextUtils.isEmpty(bean.getPic())) {

			// A full URL is used as given. Any other value is appended to the avatar base URL.
			if (bean.getPic().startsWith("http://") || bean.getPic().startsWith("https://")) {
				ImageLoadDisplay.displayHead(holder.iv_analysthead, bean.getPic(),
						R.mipmap.ic_user_icon_big);
			}else {
				ImageLoadDisplay.displayHead(holder.iv_analysthead,
						"https://static.zendedex.com/avatar" + bean.getPic(),
						R.mipmap.ic_user_icon_big);
			}
		}else {
			// An empty value shows the default head and cancels a load still running for the earlier row.
			ImageLoadDisplay.displayHead(holder.iv_analysthead, bean.getPic(), R.mipmap.ic_user_icon_big);
		}

		// One is subtracted because the first pending recommendation is already shown in the row.
		// A count of 3 gives "查看另2个方案", and a count of 1 or 0 hides the text.
		int recommendCount = bean.getNotStartRecommendCount() - 1;

		if(recommendCount > 0){
			holder.tv_see_more_programme.setText("查看另" + recommendCount + "个方案");
			holder.tv_see_more_programme.setVisibility(View.VISIBLE);
		}else{
			holder.tv_see_more_programme.setText("");
			holder.tv_see_more_programme.setVisibility(View.GONE);
		}

		List<NotStartRecommend> notStartRecommends = bean.getNotStartRecommend();

		if (!ListUtils.isEmpty(notStartRecommends)) {
			// Only the first pending recommendation is displayed, even when the list has more.
			NotStartRecommend notStartRecommend = notStartRecommends.get(0);
			holder.rl_recommend.setVisibility(View.VISIBLE);

			holder.tv_match_name.setText(notStartRecommend.getName_JS());

			// These checks run in order, and each non-empty field overwrites the text. So `spf`
			// wins over `dx`, and `dx` wins over `ya`.
			if (!TextUtils.isEmpty(notStartRecommend.getYa())) {
				holder.tv_match_wanf.setText("让球");
			}

			if (!TextUtils.isEmpty(notStartRecommend.getDx())) {
				holder.tv_match_wanf.setText("大小球");
			}

			if (!TextUtils.isEmpty(notStartRecommend.getSpf())) {
				holder.tv_match_wanf.setText(" 胜平负");
			}

			holder.tvComment.setText(notStartRecommend.getCommentCount()+"人评论");
			holder.tv_programme_title.setText(notStartRecommend.getSlogan());
			holder.tv_see_numbers.setText(notStartRecommend.getRead_count() + "人查看");
			// The title view is hidden when the slogan is empty and shown otherwise.
			holder.tv_programme_title.setVisibility(StringUtils.isEmpty(notStartRecommend.getSlogan()) ? View.GONE : View.VISIBLE);
			// Zero hides the icon, and any other value shows it.
			if (notStartRecommend.getGoodSclass() == 0) {
				holder.scss_bq_icon.setVisibility(View.GONE);
			} else {
				holder.scss_bq_icon.setVisibility(View.VISIBLE);
			}
			// The home and guest team names are wrapped in a colored font tag and rendered as
			// styled text.
			holder.tv_match_team.setText(Html.fromHtml("<font color='#373737'>" + notStartRecommend.getHomeTeam()
					+ " vs " + notStartRecommend.getGuestTeam() + "</font>"));
			holder.tv_match_date.setText(DateUtil.getStandardTime(notStartRecommend.getMatchTime()));
			holder.tv_release_date.setText(DateUtil.converTime(notStartRecommend.getCreate_time()));
			// The unlock price is shown only for unpaid recommendations. The amount is divided by
			// 100 before display.
			if(notStartRecommend.isPayed()){
				holder.tv_unlock.setVisibility(View.GONE);
			}else{
				holder.tv_unlock.setVisibility(View.VISIBLE);
				holder.tv_unlock.setText(notStartRecommend.getAmount() / 100 + "钻石");
			}

			holder.rl_recommend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mContext, GQArticleInfoActivity.class);
					intent.putExtra("ArticleId", String.valueOf(notStartRecommend.getId()));
					intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
					// `mContext` may not be an Activity, and starting an activity from another
					// kind of context needs `FLAG_ACTIVITY_NEW_TASK`.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			});

			holder.iv_analysthead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					IntentUtils.gotoUserCenter(mContext, String.valueOf(bean.getUserID()), bean.getNickName());
				}
			});

			// The see-more text opens the same user center as the avatar. This lets the user
			// browse that analyst's other schemes.
			holder.tv_see_more_programme.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					IntentUtils.gotoUserCenter(mContext, String.valueOf(bean.getUserID()), bean.getNickName());
				}
			});

			// This replaces the network-check handler. It logs the analytics event and then opens
			// the same article as a tap on the recommendation area.
			holder.contentView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					MobclickAgent.onEvent(mContext, "02019");
					Intent intent = new Intent(mContext, GQArticleInfoActivity.class);
					intent.putExtra("ArticleId", String.valueOf(notStartRecommend.getId()));
					intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			});
		} else {
			// Listeners left from a previous row are removed, so a recycled holder with no
			// recommendation opens nothing. The row keeps only the offline warning handler.
			holder.rl_recommend.setOnClickListener(null);
			holder.rl_recommend.setVisibility(View.GONE);
			holder.iv_analysthead.setOnClickListener(null);
			holder.tv_see_more_programme.setOnClickListener(null);
		}
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	/**
	 * The bound fields are filled by `ButterKnife.bind` in the constructor. The constructor also
	 * keeps the expert label's layout background so binding can restore it.
	 */
	public class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		@BindView(R.id.scss_bq_icon)
		ImageView scss_bq_icon;
		@BindView(R.id.iv_analysthead)
		CircleImageView iv_analysthead;

		@BindView(R.id.tv_analystname)
		TextView tv_analystname;
		@BindView(R.id.tv_analyst_grade)
		TextView tv_analyst_grade;

		@BindView(R.id.tv_expert)
		TextView tv_expert;

		@BindView(R.id.tv_lianhong)
		TextView tv_lianhong;
		@BindView(R.id.tv_winning_rate)
		TextView tv_winning_rate;
		@BindView(R.id.tv_winning_rate_title)
		TextView tv_winning_rate_title;

		@BindView(R.id.tv_programme_title)
		TextView tv_programme_title;

		@BindView(R.id.tv_match_date)
		TextView tv_match_date;
		@BindView(R.id.tv_match_name)
		TextView tv_match_name;
		@BindView(R.id.tv_match_wanf)
		TextView tv_match_wanf;
		@BindView(R.id.tv_match_team)
		TextView tv_match_team;

		@BindView(R.id.tv_release_date)
		TextView tv_release_date;
		@BindView(R.id.tv_see_numbers)
		TextView tv_see_numbers;
		@BindView(R.id.tv_unlock)
		TextView tv_unlock;

		@BindView(R.id.tv_see_more_programme)
		TextView tv_see_more_programme;

		@BindView(R.id.rl_recommend)
		LinearLayout rl_recommend;

		@BindView(R.id.tv_comment)
		TextView tvComment;
		
		private View contentView;

		private Drawable expertBackground;
		
		OnItemClickListener itemClickListener;
		
		public HomeViewHolder(View contentView, OnItemClickListener listener) {
			super(contentView);
			ButterKnife.bind(this, contentView);
			// This must come after `bind`, because `tv_expert` is null before it. It captures the
			// background from the layout before any bind has cleared it.
			expertBackground = tv_expert.getBackground();

			this.itemClickListener = listener;
			this.contentView = contentView;
		}

		@Override
		public void onClick(View v) {

		}

	}

}
