/*
 * Lists group-stage matches and lets a logged-in user guess each result with three buttons: home
 * win (code 3), draw (1) and guest win (0). Binding colors the buttons from the user's stored pick
 * (isquiz) and, for finished matches, from the real score. A touch on an enabled button checks
 * login and a bound phone, then opens a confirmation dialog. Confirming posts the pick and, on
 * success, sends an empty message to the handler passed in. The dialog and its two text views are
 * built once and shared by every later confirmation.
 */
package com.zendedex.european_cup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.GQUserBindPhoneActivity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.ecup.MatchBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.GQNiftyDialogBuilder;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class GQEuroMatchAdapter extends RecyclerView.Adapter<GQEuroMatchAdapter.ContentViewHolder> {

    private List<MatchBean> mData = null;
    private Context mContext;
    private LayoutInflater mInflater;
    private Handler mHandler = new Handler();
    /**
     * Filled when the dialog is first built and rewritten on every confirmation, so they show the
     * latest picked match.
     */
    private TextView tvTeam;
    private TextView tvResult;
    /**
     * Created lazily by toastSureChamp and kept for the adapter's life.
     */
    private GQNiftyDialogBuilder mToastDialog;

    @Override
    public GQEuroMatchAdapter.ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.layout_list_euro_match_item, parent, false);
        return new ContentViewHolder(inflate);
    }

    public GQEuroMatchAdapter(Context context, List<MatchBean> matchBeans, Handler handler) {
        mContext = context;
        mData = matchBeans;
        mInflater = LayoutInflater.from(context);
        // The handler may be null; postChamp checks before sending.
        mHandler = handler;
    }

    private boolean isGuess(MatchBean matchBean) {
        // Picking is open only while isquiz is -1 and matchstate is 0, -11 or -14; e.g. isquiz 3
        // with matchstate 0 returns false, disabling all three buttons.
        return matchBean.getIsquiz() == -1 && (matchBean.getMatchstate() == 0 || matchBean.getMatchstate() == -11 || matchBean.getMatchstate() == -14);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        MatchBean matchBean = mData.get(position);
        // Title joins grouping2 and round with the group and round labels, e.g. A and 2 give
        // A组第2轮.
        holder.tvTitle.setText(matchBean.getGrouping2() + "组" + "第" + matchBean.getRound() + "轮");

        boolean isGuess = isGuess(matchBean);
        // Disabled buttons don't deliver touches to their OnTouchListener, so this also blocks
        // mChampClick for matches that are closed to picks.
        holder.btnLeft.setEnabled(isGuess);
        holder.btnMiddle.setEnabled(isGuess);
        holder.btnRight.setEnabled(isGuess);

        holder.btnLeft.setText(matchBean.getHometeam());
        holder.btnMiddle.setText("打平");
        holder.btnRight.setText(matchBean.getGuestteam());

        // -1 means no result; it is replaced only in the finished branch.
        int matchResult = -1;
        // All three backgrounds are reset to white first because holders are recycled and would
        // otherwise keep colors from an earlier match.
        holder.btnLeft.setBackgroundColor(Color.parseColor("#FFFFFF"));
        holder.btnMiddle.setBackgroundColor(Color.parseColor("#FFFFFF"));
        holder.btnRight.setBackgroundColor(Color.parseColor("#FFFFFF"));
        int isquiz = matchBean.getIsquiz();
        // isquiz uses the same codes as the buttons: 0 marks the right (guest) button, 1 the
        // middle, 3 the left; any other value highlights nothing.
        switch (isquiz) {
            case 0: {
                holder.btnRight.setBackgroundColor(Color.parseColor("#ffc661"));
            }
            break;
            case 1: {
                holder.btnMiddle.setBackgroundColor(Color.parseColor("#ffc661"));
            }
            break;
            case 3: {
                holder.btnLeft.setBackgroundColor(Color.parseColor("#ffc661"));
            }
            break;
        }
        if (matchBean.getMatchstate() == -1) {//已完成赛事
            // The score is mapped to the same 3/1/0 codes, e.g. 2:1 gives 3, 1:1 gives 1, 0:2
            // gives 0.
            if (matchBean.getHomescore() > matchBean.getGuestscore()) {
                matchResult = 3;
            } else if (matchBean.getHomescore() == matchBean.getGuestscore()) {
                matchResult = 1;
            } else {
                matchResult = 0;
            }

            // The real result is painted after the pick, so a correct pick ends up showing only
            // the result color.
            switch (matchResult) {
                case 0: {
                    holder.btnRight.setBackgroundColor(Color.parseColor("#d24747"));
                }
                break;
                case 1: {
                    holder.btnMiddle.setBackgroundColor(Color.parseColor("#d24747"));
                }
                break;
                case 3: {
                    holder.btnLeft.setBackgroundColor(Color.parseColor("#d24747"));
                }
                break;
            }

            // A wrong pick is greyed out on top: with a 2:1 score and isquiz 0, the left button is
            // red and the right grey.
            if (isquiz != -1 && isquiz != matchResult) {
                switch (isquiz) {
                    case 0: {
                        holder.btnRight.setBackgroundColor(Color.parseColor("#9a9a9a"));
                    }
                    break;
                    case 1: {
                        holder.btnMiddle.setBackgroundColor(Color.parseColor("#9a9a9a"));
                    }
                    break;
                    case 3: {
                        holder.btnLeft.setBackgroundColor(Color.parseColor("#9a9a9a"));
                    }
                    break;
                }
            }

            holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            // For finished matches the date slot shows the score instead of a time.
            holder.tvDate.setText(matchBean.getHomescore() + ":" + matchBean.getGuestscore());

            holder.ivEnd.setVisibility(View.VISIBLE);
        } else {
            Date date;
            try {
                // An unparsable match time falls back to the current moment, so the row still
                // shows a weekday and time.
                date = Utils.dateyMdHmsFormat.parse(matchBean.getMatchtime());
            } catch (ParseException e) {
                date = new Date();
            }

            holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvDate.setText(Utils.dateWeekHMFormat.format(date));

            holder.ivEnd.setVisibility(View.GONE);
        }

        // The MatchBean rides on llTeam's tag so the touch listener can find it from a button's
        // parent.
        holder.llTeam.setTag(matchBean);
        // These tags carry the pick codes, but mChampClick chooses the code from the view id.
        holder.btnLeft.setTag("3");
        holder.btnLeft.setOnTouchListener(mChampClick);
        holder.btnMiddle.setTag("1");
        holder.btnMiddle.setOnTouchListener(mChampClick);
        holder.btnRight.setTag("0");
        holder.btnRight.setOnTouchListener(mChampClick);

        // Home and guest badges use the small image path with each team's id in the %s slot.
        ImageLoadDisplay.display(holder.ivHome, String.format("http://mobile.sportsapp.example/static/active/small/team_%s.png", matchBean.getHometeamid()));
        ImageLoadDisplay.display(holder.ivGuest, String.format("http://mobile.sportsapp.example/static/active/small/team_%s.png", matchBean.getGuestteamid()));
    }

    /**
     * One listener is shared by all rows; it acts on ACTION_DOWN only and returns true to consume
     * that touch.
     */
    private View.OnTouchListener mChampClick = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A user who isn't logged in is sent to the login screen with request code 19
                // instead of guessing; one with no bound mobile number goes to phone binding.
                if (!LoginUtility.isLogin()) {
                    IntentUtils.gotoActivityWithRequest(mContext, GQUserLoginActivity.class, 19);
                    return true;
                } else if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                    IntentUtils.gotoActivity(mContext, GQUserBindPhoneActivity.class);
                    return true;
                }
                int btnId = v.getId();
                switch (btnId) {
                    case R.id.btn_left: {
                        // The parent's tag has to be the MatchBean set on llTeam, so each button
                        // must sit directly inside ll_team or the cast fails.
                        toastSureChamp((MatchBean) ((ViewGroup) v.getParent()).getTag(), "3");
                        return true;
                    }
                    case R.id.btn_middle: {
                        toastSureChamp((MatchBean) ((ViewGroup) v.getParent()).getTag(), "1");
                        return true;
                    }
                    case R.id.btn_right: {
                        toastSureChamp((MatchBean) ((ViewGroup) v.getParent()).getTag(), "0");
                        return true;
                    }
                }
            }
            // Other actions, and down events on unrecognized ids, are not consumed.
            return false;
        }
    };

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView ivHome;
        private CircleImageView ivGuest;
        private Button btnLeft;
        private Button btnMiddle;
        private Button btnRight;
        private TextView tvDate;
        private TextView tvTitle;
        /**
         * Holds the bound MatchBean as its tag for mChampClick.
         */
        private View llTeam;
        private ImageView ivEnd;

        public ContentViewHolder(View itemView) {
            super(itemView);

            ivHome = (CircleImageView) itemView.findViewById(R.id.iv_home_icon);
            ivGuest = (CircleImageView) itemView.findViewById(R.id.iv_guest_icon);
            btnLeft = (Button) itemView.findViewById(R.id.btn_left);
            btnMiddle = (Button) itemView.findViewById(R.id.btn_middle);
            btnRight = (Button) itemView.findViewById(R.id.btn_right);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            llTeam = itemView.findViewById(R.id.ll_team);
            ivEnd = (ImageView) itemView.findViewById(R.id.iv_end);
        }
    }

    private void toastSureChamp(final MatchBean matchBean, final String which) {
        // The dialog is built only on first use; later calls reuse it and its two text views.
        if (mToastDialog == null) {
            mToastDialog = GQNiftyDialogBuilder.getInstance(mContext);
            mToastDialog.setCustomView(R.layout.widget_champ_nifty_dialog, mContext);
            tvTeam = (TextView) mToastDialog.getCustomViewById(R.id.tv_team);
            tvResult = (TextView) mToastDialog.getCustomViewById(R.id.tv_result);
            mToastDialog.hideTopView();
            mToastDialog.setCanceledOnTouchOutside(true);
        }
        // Both click listeners are set again on every call so they capture this call's matchBean
        // and which rather than those of the first match confirmed.
        mToastDialog.getCustomViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postChamp(matchBean, which);
                mToastDialog.dismiss();
            }
        });

        mToastDialog.getCustomViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mToastDialog.dismiss();
            }
        });

        tvTeam.setText("您竞猜的是 " + matchBean.getHometeam() + " - " + matchBean.getGuestteam());

        String result;
        // Any code other than 3 or 1 is shown as a guest win, matching the right button's 0.
        if (which.equals("3")) {
            result = matchBean.getHometeam() + "胜";
        } else if (which.equals("1")) {
            result = "打平";
        } else {
            result = matchBean.getGuestteam() + "胜";
        }

        tvResult.setText(result);

        mToastDialog.show();
    }

    private void postChamp(final MatchBean matchBean, String which) {
        HashMap<String, String> map = new HashMap<>();
        // Needs a logged-in user; the touch listener checks this before the dialog can open.
        map.put("id", LoginUtility.getLoginUser().getId());
        map.put("matchid", matchBean.getSid());
        // sort carries the match round, and codes the picked 3/1/0 value.
        map.put("sort", String.valueOf(matchBean.getRound()));
        map.put("codes", which);

        OkHttpUtil.getInstance(mContext).post("https://mobile.sportsapp.example/interface/v3.6/eurocup/matchquiz", map, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                final ResultParse parse = new ResultParse(result);
                // UI work from these callbacks is posted with runOnUiThread; the cast means
                // mContext must be a BaseActivity or a ClassCastException follows.
                if (!parse.isSuccess()) {
                    ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A rejected pick shows the parsed message and sends nothing to the
                            // handler.
                            ToastUtils.toastShort(parse.getMsg());
                        }
                    });
                    return;
                }
                ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mHandler != null) {
                            // Success is reported only by this message; the adapter itself does
                            // not change any row or its data.
                            mHandler.sendEmptyMessage(17);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String exception) {
                ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure a fixed toast appears and no message reaches the handler.
                        ToastUtils.toastShort("操作失败.");
                    }
                });
            }
        });
    }

    private int getPostPosition(MatchBean matchBean) {
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (mData.get(i).getSid().equals(matchBean.getSid())) {
                return i;
            }
        }
        return -1;
    }
}
