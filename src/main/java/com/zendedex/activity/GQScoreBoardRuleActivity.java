/*
 * Shows the scoreboard rules page. It only sets the title and supplies the layout, with no views,
 * listeners or data to bind.
 */
package com.zendedex.activity;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;

/**
 * 排行榜规则
 * 
 */
public class GQScoreBoardRuleActivity extends BaseActivity {
	
	@Override
	protected void initView() {
	
		
	}
	@Override
	protected void initData() {
		setTitle("排行榜规则");
		
	}
	@Override
	protected void initListener() {
		
	}
	@Override
	protected void bindDataToView() {
	
	}
	@Override
	public int getLayoutContent() {
		return R.layout.activity_score_board_rule;
	}

}
