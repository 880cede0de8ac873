/*
 * Shows a mixed list of article rows and mode rows in a RecyclerView, all drawn from one shared
 * list of beans. getItemViewType sends a bean with type 0 to the article layout and any other type
 * to the mode layout; onCreateViewHolder inflates the layout that matches the enum ordinal, and
 * onBindViewHolder fills it from the bean at that position. Article rows show author, date, pay
 * state, remark and badge, and open the user page or the article page when tapped. Mode rows show
 * three outcome cells, which are highlighted when the detail is unlocked, and open a web page when
 * tapped. Every click checks network and login first, and sends the user to the login screen when
 * they are not logged in.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.ArticleModelBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.ArrayList;

public class GQInfoArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater mInflater;
    /**
     * Used to start activities, read resources and read the stored currency label, so it must stay
     * valid while the list is on screen.
     */
    private Context mContext;
    private int mColorLeague;
    /**
     * Held by reference, with no copy, so the caller's later changes show up here; click listeners
     * read it at click time by the position captured during binding.
     */
    private ArrayList<ArticleModelBean> mData;


    /**
     * viewType is an ITEM_TYPE ordinal from getItemViewType; anything other than the article
     * ordinal gets the mode layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_ARTICLE.ordinal()) {
            return new HomeViewHolder(mInflater.inflate(R.layout.layout_article_list_item_new_info, parent, false));
        } else {
            return new ModeViewHolder(mInflater.inflate(R.layout.layout_article_list_mode_item, parent, false));
        }
    }

    /**
     * The two branches fill different holder classes; each of them sets the views it changes on
     * every bind, because holders are recycled between rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HomeViewHolder) {
            final ArticleModelBean bean = mData.get(position);
            HomeViewHolder vh = (HomeViewHolder) holder;
            // Null or empty nickname shows blank text; an empty read count shows 0.
            vh.tvNickName.setText(TextUtils.isEmpty(bean.getNickName())?"":bean.getNickName());
            vh.tvReadcount.setText(TextUtils.isEmpty(bean.getReadCount()) ? "0" : bean.getReadCount());
            /*付费发布布局*/
            vh.layoutPay.setVisibility(View.GONE);
            // Only play types "1", "2" and "3" set the label and the type icon; any other value or
            // an empty one leaves both as a recycled holder last had them.
            String notity_type = bean.getPlayType();
            if (!TextUtils.isEmpty(notity_type)) {
                if (notity_type.equals("1")) {
                    vh.tvHandicap.setText("推荐玩法：");
                    vh.imgType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_type_spf));
                } else if (notity_type.equals("2")) {
                    vh.tvHandicap.setText("推荐玩法：");
                    vh.imgType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_type_rq));
                } else if (notity_type.equals("3")) {
                    vh.tvHandicap.setText("推荐玩法：");
                    vh.imgType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_type_dxq));
                }
            }
            // INVISIBLE instead of GONE keeps the pay area's space, so visible and hidden prices
            // give the same row height.
            if (bean.isCanSee()) {
                vh.layoutPay.setVisibility(View.INVISIBLE);
            } else {
                vh.layoutPay.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(String.valueOf(bean.getAmount()))) {
                    // Concatenation sits in the false branch of the ternary: an amount string of
                    // "50" with no stored currency gives "50" followed by the default label, and
                    // an empty amount string gives blank text.
                    vh.tvMoney.setText(TextUtils.isEmpty(bean.getAmountStr100Int())?"":bean.getAmountStr100Int() + SharedPreferenceUtils.getString(mContext, "INIT_CURRENCY", "钻石"));
                }
            }
            // The stored time string is parsed to a long by one helper and formatted by another;
            // empty input leaves the date blank.
            vh.tvCreateDate.setText(TextUtils.isEmpty(bean.getRecommendTime())?"":Utils.getStandardDate(Utils.getDateLong(bean.getRecommendTime())));
            // The result icon is set only when a result string exists; otherwise it is hidden, so
            // a recycled row does not show an old result.
            if (!TextUtils.isEmpty(bean.getRecommendResult())) {
                Utils.setArticleResult(bean.getRecommendResult(), vh.ivResult);
                vh.ivResult.setVisibility(View.VISIBLE);
            } else {
                vh.ivResult.setVisibility(View.GONE);
            }

            // Opens the author's user page with nickname, user id and a fixed style of "1", all
            // taken from the bean captured at bind time.
            vh.vUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, GQUserCenter3Activity.class);
                    intent.putExtra("userNick", bean.getNickName());
                    intent.putExtra("userId", bean.getUserId());
                    intent.putExtra("style", "1");
                    mContext.startActivity(intent);
                }
            });
            ImageLoadDisplay.displayHead(vh.ivHead, bean.getAvatar(),R.mipmap.ic_user_icon_small);


            // The specialty text comes from a helper fed with the good-class, its win rate, the
            // good play and its win rate.
            vh.tvGoodsclass.setText(Utils.setUserSpecialty(mContext,bean.getGoodSclass(),bean.getSclassWinRate(),bean.getGoodPlay(),bean.getPlayWinRate()));

            /*等级称号*/
            vh.tvLevelName.setText(TextUtils.isEmpty(bean.getLevelName())?"":bean.getLevelName());
            // The level name and its divider line are shown together or hidden together; an empty
            // level name hides both.
            vh.tvLevelName.setVisibility(TextUtils.isEmpty(bean.getLevelName())?View.GONE:View.VISIBLE);
            vh.levelLine.setVisibility(TextUtils.isEmpty(bean.getLevelName())?View.GONE:View.VISIBLE);

            /*设置专家月冠*/
            vh.tvMonthCount.setText(String.valueOf(bean.getMonthChampionCount()));
            /*设置专家周冠*/
            vh.tvWeekCount.setText(String.valueOf(bean.getWeekChampionCount()));
            /*设置专家新签名*/
            if (!TextUtils.isEmpty(bean.getRemark())) {
                // A colon-separated remark fills the two-part layout; a remark without a colon
                // goes into the single text view, and an empty one hides both.
                if (bean.getRemark().contains(":")) {
                    vh.rlRemark.setVisibility(View.VISIBLE);
                    vh.tvRemark.setVisibility(View.GONE);
                    // split drops trailing empty parts: "desc:80%" gives two parts, "desc:" gives
                    // one, and ":" gives none, which is why both lines below check the length
                    // before indexing.
                    String[] strs = bean.getRemark().split(":");
                    vh.tvRemarkDesc.setText(strs.length < 1 || TextUtils.isEmpty(strs[0])?"":strs[0]);
                    vh.tvRemarkRate.setText(strs.length < 2 || TextUtils.isEmpty(strs[1])?"":strs[1]);
                } else {
                    vh.rlRemark.setVisibility(View.GONE);
                    vh.tvRemark.setVisibility(View.VISIBLE);
                    vh.tvRemark.setText(TextUtils.isEmpty(bean.getRemark())?"":bean.getRemark());
                }
            } else {
                vh.rlRemark.setVisibility(View.GONE);
                vh.tvRemark.setVisibility(View.GONE);
            }
            /*专家月冠、周冠是否显示*/
            vh.tvMonthCount.setVisibility(bean.getMonthChampionCount() == 0 ? View.GONE : View.VISIBLE);
            vh.tvWeekCount.setVisibility(bean.getWeekChampionCount() == 0 ? View.GONE : View.VISIBLE);
            /*等级*/
            Utils.getBadgeLogo(bean.getLevel(),vh.imgLevel);
            // Article detail opens only with a network connection and a logged-in user; without
            // network a toast is shown and nothing else happens.
            vh.layoutArticleItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isNetworkConnected(mContext)) {
                        ToastUtils.toastShort(R.string.no_net_work_argin);
                    } else {
                        if (LoginUtility.isLogin()) {
                            // Passes the news id, not the bean id, as the article id, together
                            // with the article odds type constant.
                            if (!TextUtils.isEmpty(String.valueOf(mData.get(position).getId())) && !TextUtils.isEmpty(String.valueOf(mData.get(position).getNewsId()))) {
                                Intent intent = new Intent(mContext, GQArticleInfoActivity.class);
                                intent.putExtra("ArticleId", String.valueOf(mData.get(position).getNewsId()));
                                intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                                mContext.startActivity(intent);
                            }
                        } else {
                            IntentUtils.gotoLoginActivity(mContext);
                        }
                    }

                }
            });
        } else if (holder instanceof ModeViewHolder) {
            // Mode rows read every value through mData.get(position), both while binding and
            // inside the listeners.
            ModeViewHolder viewHolder = (ModeViewHolder) holder;
            // Acts only while the detail is still locked; unlocked rows are handled by the buy
            // button set further down.
            viewHolder.layoutModel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!mData.get(position).getDetail().isSee()) {
                        if (!NetworkUtils.isNetworkConnected(mContext)) {
                            ToastUtils.toastShort(R.string.no_net_work_argin);
                        } else {
                            if (LoginUtility.isLogin()) {
                                // Types 1 to 5 each choose a page and a title; any other non-zero
                                // type leaves both empty, so the extra below holds only the query
                                // part.
                                if (mData.get(position).getType() != 0) {
                                    String url = "";
                                    String titleName = "";
                                    if (mData.get(position).getType() == 1) {
                                        url = "https://mobile.sports.example/appH5/v8/spfmode-pay.html";
                                        titleName = "临场胜平负";
                                    } else if (mData.get(position).getType() == 2) {
                                        url = "https://mobile.sports.example/appH5/v8/yamode-pay.html";
                                        titleName = "临场亚盘";
                                    } else if (mData.get(position).getType() == 3) {
                                        url = "https://mobile.sports.example/appH5/v8/dxmode-pay.html";
                                        titleName = "大小球";
                                    } else if (mData.get(position).getType() == 4) {
                                        url = "https://mobile.sports.example/appH5/v8/cpspfmode-pay.html";
                                        titleName = "初盘胜平负";
                                    } else if (mData.get(position).getType() == 5) {
                                        url = "https://mobile.sports.example/appH5/v8/cpyamode-pay.html";
                                        titleName = "初盘亚盘";
                                    }
                                    Intent intent = new Intent(mContext, GQWebViewActivity.class);
                                    // Each value is URI-encoded before String.format inserts it:
                                    // scheduleId 123 with home team "A B" and guest team "C" gives
                                    // the page followed by
                                    // ?scheduleId=123&homeTeam=A%20B&guestTeam=C.
                                    intent.putExtra("url", String.format(url + "?scheduleId=%s&homeTeam=%s&guestTeam=%s", Uri.encode(String.valueOf(mData.get(position).getDetail().getScheduleId())), Uri.encode(mData.get(position).getDetail().getHomeTeam()), Uri.encode(mData.get(position).getDetail().getGuestTeam())));
                                    intent.putExtra("title", titleName);
                                    mContext.startActivity(intent);
                                }
                            } else {
                                IntentUtils.gotoLoginActivity(mContext);
                            }
                        }
                    }
                }
            });
            // Types 1 and 4, 2 and 5, and 3 each set their own title, icon and cell texts; other
            // types leave these views as the recycled holder had them.
            if (mData.get(position).getType() != 0) {
                if (mData.get(position).getType() == 1 || mData.get(position).getType() == 4) {
                    if (mData.get(position).getType() == 1) {
                        viewHolder.tvModeTitle.setText("临场胜平负");
                        viewHolder.imgModeicon.setImageResource(R.mipmap.ic_list_mode_cpspf);
                    } else {
                        viewHolder.tvModeTitle.setText("初盘胜平负");
                        viewHolder.imgModeicon.setImageResource(R.mipmap.ic_list_mode_spf);
                    }


                    viewHolder.tvModeRq.setVisibility(View.VISIBLE);
                    // An empty handicap number is shown as 0 inside the bracket text; each outcome
                    // cell gets its label only when its odds value is non-empty, and is blank
                    // otherwise.
                    viewHolder.tvModeRq.setText(TextUtils.isEmpty(mData.get(position).getDetail().getNumber())?"(让\t\t0)":"(让\t\t" + mData.get(position).getDetail().getNumber() + ")");
                    viewHolder.tvMode1.setText(TextUtils.isEmpty(mData.get(position).getDetail().getUpodds())?"":"胜\t" + mData.get(position).getDetail().getUpodds());
                    viewHolder.tvMode2.setText(TextUtils.isEmpty(mData.get(position).getDetail().getGoal())?"":"平\t" + mData.get(position).getDetail().getGoal());
                    viewHolder.tvMode3.setText(TextUtils.isEmpty(mData.get(position).getDetail().getDownodds())?"":"负\t" + mData.get(position).getDetail().getDownodds());
                } else if (mData.get(position).getType() == 2 || mData.get(position).getType() == 5) {
                    // These types hide the handicap text; the middle cell shows the goal value
                    // with no label, and the outer cells get side labels.
                    viewHolder.tvModeRq.setVisibility(View.GONE);
                    if (mData.get(position).getType() == 2) {
                        viewHolder.tvModeTitle.setText("临场亚盘");
                        viewHolder.imgModeicon.setImageResource(R.mipmap.ic_list_mode_cpyp);
                    } else {
                        viewHolder.tvModeTitle.setText("初盘亚盘");
                        viewHolder.imgModeicon.setImageResource(R.mipmap.ic_list_mode_yp);
                    }


                    viewHolder.tvMode1.setText(TextUtils.isEmpty(mData.get(position).getDetail().getUpodds())?"":"主\t\t" + mData.get(position).getDetail().getUpodds());
                    viewHolder.tvMode2.setText(TextUtils.isEmpty(mData.get(position).getDetail().getGoal())?"":mData.get(position).getDetail().getGoal());
                    viewHolder.tvMode3.setText(TextUtils.isEmpty(mData.get(position).getDetail().getDownodds())?"":"客\t\t" + mData.get(position).getDetail().getDownodds());
                } else if (mData.get(position).getType() == 3) {
                    viewHolder.tvModeRq.setVisibility(View.GONE);
                    viewHolder.tvModeTitle.setText("八维大小球");
                    viewHolder.imgModeicon.setImageResource(R.mipmap.ic_list_mode_dx);
                    viewHolder.tvMode1.setText(TextUtils.isEmpty(mData.get(position).getDetail().getUpodds())?"":"大\t\t" + mData.get(position).getDetail().getUpodds());
                    viewHolder.tvMode2.setText(TextUtils.isEmpty(mData.get(position).getDetail().getGoal())?"":mData.get(position).getDetail().getGoal());
                    viewHolder.tvMode3.setText(TextUtils.isEmpty(mData.get(position).getDetail().getDownodds())?"":"小\t\t" + mData.get(position).getDetail().getDownodds());
                }
            }
            // Release time is parsed and formatted like the article date; empty input gives blank
            // text.
            viewHolder.tvModeTime.setText(TextUtils.isEmpty(mData.get(position).getDetail().getReleaseTime())?"":Utils.getStandardDate(Utils.getDateLong(mData.get(position).getDetail().getReleaseTime())));
            // An unlocked detail shows the buy button and outcome highlighting; a locked one shows
            // the price instead and no highlight.
            if (mData.get(position).getDetail().isSee()) {
                viewHolder.rlModePay.setVisibility(View.INVISIBLE);
                viewHolder.tvModeBuy.setVisibility(View.VISIBLE);
                // This listener checks login only, not the network, and passes the bare page
                // address without the schedule or team parameters.
                viewHolder.tvModeBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (LoginUtility.isLogin()) {
                            if (mData.get(position).getType() != 0) {
                                String url = "";
                                String titleName = "";
                                if (mData.get(position).getType() == 1) {
                                    url = "https://mobile.sports.example/appH5/v8/spfmode-pay.html";
                                    titleName = "临场胜平负";
                                } else if (mData.get(position).getType() == 2) {
                                    url = "https://mobile.sports.example/appH5/v8/yamode-pay.html";
                                    titleName = "临场亚盘";
                                } else if (mData.get(position).getType() == 3) {
                                    url = "https://mobile.sports.example/appH5/v8/dxmode-pay.html";
                                    titleName = "大小球";
                                } else if (mData.get(position).getType() == 4) {
                                    url = "https://mobile.sports.example/appH5/v8/cpspfmode-pay.html";
                                    titleName = "初盘胜平负";
                                } else if (mData.get(position).getType() == 5) {
                                    url = "https://mobile.sports.example/appH5/v8/cpyamode-pay.html";
                                    titleName = "初盘亚盘";
                                }
                                Intent intent = new Intent(mContext, GQWebViewActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("title", titleName);
                                mContext.startActivity(intent);
                            }
                        } else {
                            IntentUtils.gotoLoginActivity(mContext);
                        }
                    }
                });
                // Each branch below sets the background and text colour of all three cells, so no
                // highlight from an earlier row survives recycling.
                if (!TextUtils.isEmpty(mData.get(position).getDetail().getDirect())) {
                    // For types 1 and 4 the direct code lists the highlighted outcomes: "W,L"
                    // gives cells 1 and 3 the first background and white text, and cell 2 the
                    // plain background and app text colour.
                    if (mData.get(position).getType() == 1 || mData.get(position).getType() == 4) {
                        if (mData.get(position).getDetail().getDirect().equals("W,D")) {
                            viewHolder.tvMode1.setBackgroundResource(R.mipmap.ic_article_mode_list1);
                            viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list1);
                            viewHolder.tvMode3.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode1.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolder.tvMode2.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolder.tvMode3.setTextColor(mContext.getResources().getColor(R.color.app_text));
                        } else if (mData.get(position).getDetail().getDirect().equals("W,L")) {
                            viewHolder.tvMode1.setBackgroundResource(R.mipmap.ic_article_mode_list1);
                            viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode3.setBackgroundResource(R.mipmap.ic_article_mode_list1);
                            viewHolder.tvMode1.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolder.tvMode2.setTextColor(mContext.getResources().getColor(R.color.app_text));
                            viewHolder.tvMode3.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else if (mData.get(position).getDetail().getDirect().equals("D,L")) {
                            viewHolder.tvMode1.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list1);
                            viewHolder.tvMode3.setBackgroundResource(R.mipmap.ic_article_mode_list1);
                            viewHolder.tvMode1.setTextColor(mContext.getResources().getColor(R.color.app_text));
                            viewHolder.tvMode2.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolder.tvMode3.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else if (mData.get(position).getDetail().getDirect().equals("W")) {
                            viewHolder.tvMode1.setBackgroundResource(R.mipmap.ic_article_mode_list1);
                            viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode3.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode1.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolder.tvMode2.setTextColor(mContext.getResources().getColor(R.color.app_text));
                            viewHolder.tvMode3.setTextColor(mContext.getResources().getColor(R.color.app_text));
                        } else if (mData.get(position).getDetail().getDirect().equals("D")) {
                            viewHolder.tvMode1.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list1);
                            viewHolder.tvMode3.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode1.setTextColor(mContext.getResources().getColor(R.color.app_text));
                            viewHolder.tvMode2.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolder.tvMode3.setTextColor(mContext.getResources().getColor(R.color.app_text));
                        } else if (mData.get(position).getDetail().getDirect().equals("L")) {
                            viewHolder.tvMode1.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode3.setBackgroundResource(R.mipmap.ic_article_mode_list1);
                            viewHolder.tvMode1.setTextColor(mContext.getResources().getColor(R.color.app_text));
                            viewHolder.tvMode2.setTextColor(mContext.getResources().getColor(R.color.app_text));
                            viewHolder.tvMode3.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            viewHolder.tvMode1.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode3.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode1.setTextColor(mContext.getResources().getColor(R.color.app_text));
                            viewHolder.tvMode2.setTextColor(mContext.getResources().getColor(R.color.app_text));
                            viewHolder.tvMode3.setTextColor(mContext.getResources().getColor(R.color.app_text));
                        }
                    } else if (mData.get(position).getType() != 2 && mData.get(position).getType() != 5 && mData.get(position).getType() != 3) {
                        viewHolder.tvMode1.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                        viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                        viewHolder.tvMode3.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                        viewHolder.tvMode1.setTextColor(mContext.getResources().getColor(R.color.app_text));
                        viewHolder.tvMode2.setTextColor(mContext.getResources().getColor(R.color.app_text));
                        viewHolder.tvMode3.setTextColor(mContext.getResources().getColor(R.color.app_text));
                    } else {
                        // Types 2, 3 and 5 can highlight only an outer cell and always give the
                        // middle cell the third background: "1" or "0,1" highlight cell 1, "2" or
                        // "1,0" highlight cell 3.
                        if (mData.get(position).getDetail().getDirect().equals("1") || mData.get(position).getDetail().getDirect().equals("0,1")) {
                            viewHolder.tvMode1.setBackgroundResource(R.mipmap.ic_article_mode_list1);
                            viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list3);
                            viewHolder.tvMode3.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode1.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolder.tvMode2.setTextColor(mContext.getResources().getColor(R.color.app_text));
                            viewHolder.tvMode3.setTextColor(mContext.getResources().getColor(R.color.app_text));
                        } else if (mData.get(position).getDetail().getDirect().equals("2") || mData.get(position).getDetail().getDirect().equals("1,0")) {
                            viewHolder.tvMode1.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list3);
                            viewHolder.tvMode3.setBackgroundResource(R.mipmap.ic_article_mode_list1);
                            viewHolder.tvMode1.setTextColor(mContext.getResources().getColor(R.color.app_text));
                            viewHolder.tvMode2.setTextColor(mContext.getResources().getColor(R.color.app_text));
                            viewHolder.tvMode3.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            viewHolder.tvMode1.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list3);
                            viewHolder.tvMode3.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                            viewHolder.tvMode1.setTextColor(mContext.getResources().getColor(R.color.app_text));
                            viewHolder.tvMode2.setTextColor(mContext.getResources().getColor(R.color.app_text));
                            viewHolder.tvMode3.setTextColor(mContext.getResources().getColor(R.color.app_text));
                        }
                    }
                } else {
                    // With no direct code nothing is highlighted; the middle cell still uses the
                    // third background for types 2, 3 and 5 so it matches their layout.
                    viewHolder.tvMode1.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                    if (!(mData.get(position).getType() == 2 || mData.get(position).getType() == 5 || mData.get(position).getType() == 3)) {
                        viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                    } else {
                        viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list3);
                    }
                    viewHolder.tvMode3.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                    viewHolder.tvMode1.setTextColor(mContext.getResources().getColor(R.color.app_text));
                    viewHolder.tvMode2.setTextColor(mContext.getResources().getColor(R.color.app_text));
                    viewHolder.tvMode3.setTextColor(mContext.getResources().getColor(R.color.app_text));
                }
                // The emptiness check also covers null, which matters because switching on a null
                // String throws.
                if (!TextUtils.isEmpty(mData.get(position).getDetail().getResult())) {
                    viewHolder.imgResult.setVisibility(View.VISIBLE);
                    // Each known result string picks an image level for the view's drawable, using
                    // levels 0 to 4; two pairs of strings share a level, and any other string gets
                    // level 6.
                    switch (mData.get(position).getDetail().getResult()) {
                        case "赢半":
                            viewHolder.imgResult.setImageLevel(1);
                            break;
                        case "输半":
                            viewHolder.imgResult.setImageLevel(3);
                            break;
                        case "走":
                            viewHolder.imgResult.setImageLevel(4);
                            break;

                        case "赢":
                            viewHolder.imgResult.setImageLevel(0);
                            break;
                        case "输":
                            viewHolder.imgResult.setImageLevel(2);
                            break;
                        case "黑":
                            viewHolder.imgResult.setImageLevel(2);
                            break;
                        case "中":
                            viewHolder.imgResult.setImageLevel(0);
                            break;
                        default:
                            viewHolder.imgResult.setImageLevel(6);
                            break;

                    }
                } else {
                    viewHolder.imgResult.setVisibility(View.GONE);
                }
            } else {
                // Locked rows hide the buy button and result icon; the buy button's listener from
                // an earlier bind stays attached but cannot be tapped while hidden.
                viewHolder.tvModeBuy.setVisibility(View.GONE);
                viewHolder.imgResult.setVisibility(View.GONE);
                viewHolder.rlModePay.setVisibility(View.VISIBLE);
                // Price text is the integer price, then the stored currency label or its default,
                // then a fixed suffix.
                viewHolder.tvModePay.setText(!TextUtils.isEmpty("" + mData.get(position).getPrice100())?mData.get(position).getPrice100Int()+ SharedPreferenceUtils.getString(mContext, "INIT_CURRENCY", "钻石")+"解密":"");
                // Every cell is reset to the plain look here as well, since this holder may have
                // shown a highlighted unlocked row before.
                viewHolder.tvMode1.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                if (!(mData.get(position).getType() == 2 || mData.get(position).getType() == 5 || mData.get(position).getType() == 3)) {
                    viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                } else {
                    viewHolder.tvMode2.setBackgroundResource(R.mipmap.ic_article_mode_list3);
                }
                viewHolder.tvMode3.setBackgroundResource(R.mipmap.ic_article_mode_list2);
                viewHolder.tvMode1.setTextColor(mContext.getResources().getColor(R.color.app_text));
                viewHolder.tvMode2.setTextColor(mContext.getResources().getColor(R.color.app_text));
                viewHolder.tvMode3.setTextColor(mContext.getResources().getColor(R.color.app_text));
            }
        }
    }

    /**
     * Type 0 means an article row and any other type a mode row; the enum ordinal is what
     * onCreateViewHolder compares against.
     */
    @Override
    public int getItemViewType(int position) {
        ITEM_TYPE type = (mData.get(position).getType() != 0) ? ITEM_TYPE.ITEM_TYPE_MODE : ITEM_TYPE.ITEM_TYPE_ARTICLE;
        return type.ordinal();
    }

    /**
     * The list is stored as given, and the inflater and league colour are resolved once from this
     * context.
     */
    public GQInfoArticleAdapter(Context mContext, ArrayList<ArticleModelBean> mArticleData) {
        this.mContext = mContext;
        this.mData = mArticleData;
        mInflater = LayoutInflater.from(mContext);
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }

    /**
     * Counts all beans of both kinds; a null list would throw here.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The id is just the position, so it changes whenever items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Holds the views of one article row; ButterKnife.bind fills the annotated fields through the
     * matching view binding, which throws if a required id is missing.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.iv_result)
        ImageView ivResult;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;
        @BindView(R.id.tv_handicap)
        TextView tvHandicap;
        @BindView(R.id.rl_user_info)
        View vUser;
        @BindView(R.id.tv_read)
        TextView tvReadcount;
        @BindView(R.id.id_pay_layout)
        LinearLayout layoutPay;
        @BindView(R.id.id_money)
        TextView tvMoney;
        @BindView(R.id.id_type_img)
        ImageView imgType;
        @BindView(R.id.tv_good_sclass)
        TextView tvGoodsclass;
        /*等级号*/
        @BindView(R.id.id_tv_levelname)
        TextView tvLevelName;
        @BindView(R.id.id_temp_line)
        View levelLine;
        /*专家月冠、周冠个数*/
        @BindView(R.id.id_month_champin_count)
        TextView tvMonthCount;
        @BindView(R.id.id_week_champin_count)
        TextView tvWeekCount;
        /*新签名*/
        @BindView(R.id.id_rl_remark)
        LinearLayout rlRemark;
        @BindView(R.id.id_tv_remark)
        TextView tvRemark;
        @BindView(R.id.id_remark_rate)
        TextView tvRemarkRate;
        @BindView(R.id.id_remark_desc)
        TextView tvRemarkDesc;
        /*等级图标*/
        @BindView(R.id.id_img_level)
        ImageView imgLevel;
        /*点击监听*/
        @BindView(R.id.id_layout_article_item)
        RelativeLayout layoutArticleItem;
        /**
         * Keeps the root view passed to the constructor.
         */
        private View contentView;

        /**
         * Binding must happen in the constructor so every field is set before the first
         * onBindViewHolder.
         */
        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.contentView = itemView;
        }
    }

    /**
     * Holds the views of one mode row: title, icon, time, three outcome cells, handicap text,
     * price area, buy button and result icon.
     */
    class ModeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_mode_list_icon)
        ImageView imgModeicon;
        @BindView(R.id.id_mode_list_title)
        TextView tvModeTitle;
        @BindView(R.id.id_mode_list_time)
        TextView tvModeTime;
        @BindView(R.id.id_mode1)
        TextView tvMode1;
        @BindView(R.id.id_mode2)
        TextView tvMode2;
        @BindView(R.id.id_mode3)
        TextView tvMode3;
        @BindView(R.id.id_mode_coin)
        TextView tvModePay;
        @BindView(R.id.id_pay_layout)
        LinearLayout rlModePay;
        @BindView(R.id.id_rl_model)
        RelativeLayout layoutModel;
        @BindView(R.id.iv_result)
        ImageView imgResult;
        @BindView(R.id.id_mode_rq)
        TextView tvModeRq;
        @BindView(R.id.id_mode_list_more)
        TextView tvModeBuy;

        /**
         * Fills every annotated field at creation; a missing id in the mode layout fails here.
         */
        public ModeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Row kinds used as view types through their ordinals, so reordering the constants changes the
     * view type numbers that getItemViewType and onCreateViewHolder pass between them.
     */
    public enum ITEM_TYPE {
        /*专家*/
        ITEM_TYPE_ARTICLE,
        /*模式*/
        ITEM_TYPE_MODE;
    }


}
