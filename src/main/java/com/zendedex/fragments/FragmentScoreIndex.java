/*
 * Shows one of four odds pages for a match in a web view, chosen by the type index set through
 * newInstance or by four radio buttons. initView wraps the layout's BridgeWebView, wires each
 * button to onCheckedChanged, then checks the button for the current index and loads its page;
 * later checks load the matching page again. Every URL ends in the match id from
 * getScoreBean().getMid(), so that bean must be available before the view is built.
 */
package com.zendedex.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.jsbridge.BridgeWebView;
import com.zendedex.ui.BaseWebView;

/**
 * 赛事-指数 页面
 *
 */
public class FragmentScoreIndex extends BaseFragment implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

	/** 内容 **/
	private BaseWebView webView;
	private RadioButton opRadioButton;
	private RadioButton asiaRadioButton;
	private RadioButton overUnderRadioButton;
	private RadioButton profitLossRadioButton;

	
	/**
	 * The index is kept on the fragment and also put into the arguments as a string under
	 * "scoreType". initView reads getType(), not the bundle.
	 */
	public static FragmentScoreIndex newInstance(int mScoreTypeIndex, String mScoreTypeName) {
		FragmentScoreIndex fragment = new FragmentScoreIndex();
		fragment.setType(mScoreTypeIndex);
		Bundle bundle = new Bundle();
		bundle.putString("scoreType", String.valueOf(mScoreTypeIndex));
		bundle.putString("scoreTypeName", mScoreTypeName);
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	protected void initData() {
	}
	
	@Override
	protected int setContentLayout() {
		return R.layout.layout_fragment_score_index;
	}

	@Override
	protected void initView(View contentView) {
		// Each load goes through this wrapper, which both initView and onCheckedChanged use, so it
		// must be created before any button is checked.
		this.webView = new BaseWebView(context, (BridgeWebView) contentView.findViewById(R.id.webview));
		
		opRadioButton = (RadioButton) contentView.findViewById(R.id.rb_op);
		opRadioButton.setOnCheckedChangeListener(this);
		asiaRadioButton = (RadioButton) contentView.findViewById(R.id.rb_yp);
		asiaRadioButton.setOnCheckedChangeListener(this);
		overUnderRadioButton = (RadioButton) contentView.findViewById(R.id.rb_dxq);
		overUnderRadioButton.setOnCheckedChangeListener(this);
		profitLossRadioButton = (RadioButton) contentView.findViewById(R.id.rb_yl);
		profitLossRadioButton.setOnCheckedChangeListener(this);
		
		// Listeners are attached above before these setChecked calls, so checking a button that
		// was not already checked also runs onCheckedChanged, which loads the same URL, and the
		// load below then follows it. An index outside 0 to 3 leaves url null, so no page loads
		// and no button is checked.
		String url = null;
		switch (getType()) {
		case 0:
			// 欧赔
			url = "http://mobile.scoreapp.example/idx/idx-euro." + "html?id=" + getScoreBean().getMid();
			opRadioButton.setChecked(true);
			break;
		case 1:
			// 亚赔
			url = "http://mobile.scoreapp.example/idx/idx-asia." + "html?id=" + getScoreBean().getMid();
			asiaRadioButton.setChecked(true);
			break;
		case 2:
			// 大小球
			url = "http://mobile.scoreapp.example/idx/idx-overunder." + "html?id=" + getScoreBean().getMid();
			overUnderRadioButton.setChecked(true);
			break;
		case 3:
			// 盈亏
			url = "http://mobile.scoreapp.example/analytics/analytics-profit-loss." + "html?id=" + getScoreBean().getMid();
			profitLossRadioButton.setChecked(true);
			break;
		}

		if (!TextUtils.isEmpty(url)) {
			this.webView.loadUrl(url, "");
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
		// Callbacks for a button turning unchecked are ignored, so switching buttons loads only
		// the newly checked page.
		if (isChecked) {
			String url = null;
			// Each id loads the same URL that initView uses for the matching index.
			switch (v.getId()) {
			case R.id.rb_op:
				url = "http://mobile.scoreapp.example/idx/idx-euro." + "html?id=" + getScoreBean().getMid();
				this.webView.loadUrl(url, "");
				break;
			case R.id.rb_yp:
				url = "http://mobile.scoreapp.example/idx/idx-asia." + "html?id=" + getScoreBean().getMid();
				this.webView.loadUrl(url, "");
				break;
			case R.id.rb_dxq:
				url = "http://mobile.scoreapp.example/idx/idx-overunder." + "html?id=" + getScoreBean().getMid();
				this.webView.loadUrl(url, "");
				break;
			case R.id.rb_yl:
				url = "http://mobile.scoreapp.example/analytics/analytics-profit-loss." + "html?id=" + getScoreBean().getMid();
				this.webView.loadUrl(url, "");
				break;
			}
		}
	}
}
