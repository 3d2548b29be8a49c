/*
 * Builds one pager page by inflating view_page into this layout and loading the image at url into
 * its imageView through GlideUtil, passing default_image for both drawable arguments.
 */
package com.elsavia.module.work.template;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elsavia.R;
import com.elsavia.shared.util.GlideUtil;

public class PageLinelayout extends LinearLayout {
	private static final String TAG = PageLinelayout.class.getSimpleName();

	private String url;

	public PageLinelayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, String url) {
		super(context, attrs, defStyleAttr);
		this.url = url;
		// url has to be stored before this call, because inintView reads it when it starts the
		// image load.
		inintView(context);
	}

	private void inintView(final Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_page, this);
		ImageView imageView = (ImageView) findViewById(R.id.imageView);
		GlideUtil.loadImageViewLodingDontAnimate(context, url, imageView, R.drawable.default_image, R.drawable.default_image);
	}
}
