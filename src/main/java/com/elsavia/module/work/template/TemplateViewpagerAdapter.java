package com.elsavia.module.work.template;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The template pages of TemplateActivity, one view each. The activity refills the same list and
 * calls notifyDataSetChanged.
 */
public class TemplateViewpagerAdapter extends PagerAdapter {

	private ArrayList<View> views;

	public TemplateViewpagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Pages are rebuilt on every load, so none keeps its place.
		return POSITION_NONE;
	}
}
