/*
 * Fills FragmentTab3's mViewPager from the root view when it is constructed and clears it in
 * unbind. The lookup fails if the view is missing or is not a ViewPager, and a second unbind
 * throws IllegalStateException.
 */
package com.zendedex.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentTab3_ViewBinding implements Unbinder {

	private FragmentTab3 target;

	public FragmentTab3_ViewBinding(FragmentTab3 target, View source) {
		this.target = target;

		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		FragmentTab3 target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mViewPager = null;
	}

}
