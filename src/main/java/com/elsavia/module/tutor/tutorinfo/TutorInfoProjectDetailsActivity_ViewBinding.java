/*
 * Connects TutorInfoProjectDetailsActivity to its layout. The constructor looks up each required
 * view in a source view, stores it in the activity's fields, and wires clicks on iv_more and
 * iv_back to the activity's isClick, keeping both clicked views in fields. unbind reverses this by
 * nulling the fields and removing both listeners, and it may run only once per binding.
 */
package com.elsavia.module.tutor.tutorinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.imageviewall.RatioImageView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class TutorInfoProjectDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null value marks the binding as already cleared.
	 */
	private TutorInfoProjectDetailsActivity target;

	/**
	 * Holds the iv_more view so unbind can detach its click listener.
	 */
	private View view2131296918;
	/**
	 * Holds the iv_back view, which has no activity field, so unbind can detach its click listener
	 * too.
	 */
	private View view2131296856;

	@UiThread
	public TutorInfoProjectDetailsActivity_ViewBinding(TutorInfoProjectDetailsActivity target) {
		// Uses the window's decor view as the search root, so every bound id must exist somewhere
		// in the activity's window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TutorInfoProjectDetailsActivity_ViewBinding(final TutorInfoProjectDetailsActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is absent or the view has another type, and the quoted text
		// names the member in that error message.
		target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", RatioImageView.class);
		target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
		target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
		target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
		target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
		target.tv_gx = Utils.findRequiredViewAsType(source, R.id.tv_gx, "field 'tv_gx'", TextView.class);
		target.tv_bw = Utils.findRequiredViewAsType(source, R.id.tv_bw, "field 'tv_bw'", TextView.class);
		target.tv_lc = Utils.findRequiredViewAsType(source, R.id.tv_lc, "field 'tv_lc'", TextView.class);
		target.tv_useProduct = Utils.findRequiredViewAsType(source, R.id.tv_useProduct, "field 'tv_useProduct'", TextView.class);
		target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
		target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
		target.rl_scale_image = Utils.findRequiredViewAsType(source, R.id.rl_scale_image, "field 'rl_scale_image'", RelativeLayout.class);
		// iv_more is both a field and a click source, so it is found once and then cast, rather
		// than looked up twice.
		view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'isClick'");
		target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
		view2131296918 = view;
		// A debouncing listener drops a click that arrives in quick succession after another,
		// before it reaches isClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.isClick(p0);
			}
		});
		target.subsampling_scale_image_view = Utils.findRequiredViewAsType(source, R.id.subsampling_scale_image_view, "field 'subsampling_scale_image_view'", SubsamplingScaleImageView.class);
		// iv_back is bound only for its click, so no activity field receives it.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'isClick'");
		view2131296856 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.isClick(p0);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		TutorInfoProjectDetailsActivity target = this.target;
		// A second unbind call fails here instead of reaching the already-cleared views below.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv_top = null;
		target.tv_desc = null;
		target.tv_original = null;
		target.tv_price = null;
		target.tv_addr = null;
		target.tv_gx = null;
		target.tv_bw = null;
		target.tv_lc = null;
		target.tv_useProduct = null;
		target.tv_duration = null;
		target.tv_times = null;
		target.rl_scale_image = null;
		target.iv_more = null;
		target.subsampling_scale_image_view = null;

		// Removing the listeners drops the references that the views' anonymous listener classes
		// hold to the activity.
		view2131296918.setOnClickListener(null);
		view2131296918 = null;
		view2131296856.setOnClickListener(null);
		view2131296856 = null;
	}
}
