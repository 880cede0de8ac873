/*
 * Group header in an expandable list, built the same way as GQGuessBean: the adapter reads details
 * through getChildItemList and keeps the open state in expanded. index has only a getter, and
 * count is set separately rather than computed from details.
 */
package com.zendedex.beans.releaseProgramme;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发方案-胜平负分组，在可展开列表中作为标题，子项是details
 */
public class GQReleaseProgrammeSPFBean extends DBaseEntity implements ExpandableListItem {

	private static final long serialVersionUID = 1L;

	private String index;  //分组名称

	private int count;  //场数

	private List<GQReleaseProgrammeSPFDetailBean> details = new ArrayList<GQReleaseProgrammeSPFDetailBean>();

	/**
	 * Defaults to false, so a group starts collapsed.
	 */
	private boolean expanded;

	public String getIndex() {
		return index;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDetails(List<GQReleaseProgrammeSPFDetailBean> details) {
		this.details = details;
	}

	@Override
	public List<?> getChildItemList() {
		return details;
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
