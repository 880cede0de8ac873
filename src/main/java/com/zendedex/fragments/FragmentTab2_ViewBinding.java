/*
 * Fills FragmentTab2's two ImageView fields from the root view when it is constructed and clears
 * them in unbind. Each lookup fails if the view is missing or of another type, and a second unbind
 * throws IllegalStateException because target is nulled by the first.
 */
package com.zendedex.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentTab2_ViewBinding implements Unbinder {

	private FragmentTab2 target;

	public FragmentTab2_ViewBinding(FragmentTab2 target, View source) {
		this.target = target;

		target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.id_score_refresh, "field 'imgRefresh'", ImageView.class);
		target.imgFilter = Utils.findRequiredViewAsType(source, R.id.id_score_filter, "field 'imgFilter'", ImageView.class);
	}

	@Override
	public void unbind() {
		FragmentTab2 target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.imgRefresh = null;
		target.imgFilter = null;
	}

}
