/*
 * Builds one column per ArticleCodeData in a horizontal row. Each column is inflated from
 * widget_linear_text and shows the home team name broken into short lines, with the picks 3, 1 and
 * 0 stacked beneath it. initData replaces every column on each call, and the shared mParams give
 * each column equal weight, centred. When the match state is "-1", getResult's digit is coloured
 * red inside the picks text through Utils.getSpannableText.
 */
package com.zendedex.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.article.ArticleCodeData;
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GQLinearTextView extends LinearLayout {

	private List<ArticleCodeData> mData = new ArrayList<>();
	
	private LinearLayout.LayoutParams mParams;
	private LayoutInflater mInflater;
	
	public GQLinearTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mInflater = LayoutInflater.from(context);
		
		mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// With wrap_content and equal weight of 1, the spare width is split evenly across the
		// columns.
		mParams.weight = 1;
		mParams.gravity = Gravity.CENTER;
	}
	
	public void initData(List<ArticleCodeData> teams){
		// Clearing first means repeated calls replace the columns rather than append to them.
		removeAllViews();
		mData.clear();
		mData.addAll(teams);
		
		for(ArticleCodeData team : mData){
			View v = mInflater.inflate(R.layout.widget_linear_text, null);

			//主队名字竖排
			String teamname = team.getHomeTeam();
			StringBuilder sb;
			// For a three-character name such as "ABC" the breaks at 1 and 3 give one character
			// per line. A two-character name "AB" becomes "A\nB\n". A four-character name becomes
			// "AB\nC\nD". The name must not be null.
			int len = teamname.indexOf(" ");
			if(len == -1 && teamname.length() != 2){
				sb = new StringBuilder(teamname);
			}else{
				// A space becomes U+3000, the full-width ideographic space, so it takes a whole
				// character cell on its own line.
				sb = new StringBuilder(teamname.replace(" ", "\u3000"));
			}
			sb.insert((teamname.length()==4 ? 2 : 1), "\n");
			if(teamname.length()==4) sb.insert(4, "\n");
			else sb.insert(Math.min(3, sb.length()), "\n");
			String text = sb.toString();
			((TextView)v.findViewById(R.id.text)).setText(text);
			
			// getBetting always returns three single characters, so breaks at 1 and 3 are in
			// range: "31-" becomes "3\n1\n-".
			StringBuilder sb1 = new StringBuilder(getBetting(team.getBetting()));
			sb1.insert(1, "\n");
			sb1.insert(3, "\n");


			// Null unless the match state is "-1", and then the plain text is used.
			String bwr = getResult(team);

			if(TextUtils.isEmpty(bwr)) {
				((TextView)v.findViewById(R.id.text1)).setText(sb1.toString());
			}else {
				((TextView)v.findViewById(R.id.text1)).setText(Utils.getSpannableText(getContext(), sb1.toString(), bwr, "#d24747"));
			}

			addView(v, mParams);
		}
		
		postInvalidate();
	}
	
	/**
	 * 重新排序投注
	 */
	private String getBetting(String betting){
		if (TextUtils.isEmpty(betting)) return "---";
		String betList[] = {"-","-","-",};
		betting = betting.replaceAll("|", ",");
		String[] ss = betting.split(",");
		// Only tokens exactly equal to "3", "1" or "0" count. Duplicates collapse and the output
		// order is always 3, 1, 0, with "-" for any pick that is absent, so "0,3" gives "3-0".
		for(String str : ss){
			if(str.equals("3")) betList[0] = "3";
			else if(str.equals("1")) betList[1] = "1";
			else if(str.equals("0")) betList[2] = "0";
		}
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < betList.length; i++){
			sb.append(betList[i]);
		}
		return sb.toString();
	}
	
	/**
	 * Gives "3" for a home win, "1" for a draw and "0" for an away win, by score, only when the
	 * match state is "-1"; otherwise it gives null.
	 */
	private String getResult(ArticleCodeData data){
		String result = null;
		if(data.getMatchState().equals("-1")){
			int homeScore = data.getHomeScore(), guestScore = data.getGuestScore();
			if(homeScore > guestScore) result = "3";
			else if(homeScore == guestScore) result = "1";
			else result = "0";
		}
		return result;
	}

}
