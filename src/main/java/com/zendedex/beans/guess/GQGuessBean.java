/*
 * Group header in an expandable match list. The adapter reads matchs through getChildItemList, and
 * the open state is kept on the bean through isExpanded and setExpanded. count is stored
 * separately and not computed from matchs.
 */
package com.zendedex.beans.guess;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜球-赛事分组（按时间或联赛），在可展开列表中作为标题，子项是该组的比赛
 */
public class GQGuessBean extends DBaseEntity implements ExpandableListItem {

	private static final long serialVersionUID = 1L;

	private String time;  //分组时间

	private String index;  //分组名称（日期或联赛）

	private int count;  //比赛场数

	/**
	 * Starts empty; setMatchs replaces the reference, so the adapter sees whichever list was set
	 * last.
	 */
	private List<GQGuessMatchBean> matchs = new ArrayList<GQGuessMatchBean>();

	/**
	 * Defaults to false, so groups start collapsed.
	 */
	private boolean expanded;

	public GQGuessBean() {
	}

	public GQGuessBean(String time, String index) {
		this.time = time;
		this.index = index;
	}

	public String getTime() {
		return time;
	}

	public String getIndex() {
		return index;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<GQGuessMatchBean> getMatchs() {
		return matchs;
	}

	public void setMatchs(List<GQGuessMatchBean> matchs) {
		this.matchs = matchs;
	}

	@Override
	public List<?> getChildItemList() {
		return matchs;
	}

	@Override
	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
