/*
 * Shows one promotion kind chosen by the "type" extra. It sets a title, places a WrokFragment for
 * that type in R.id.root, and makes the right header button open WrokSetUpActivity with the same
 * type. initView must read type before addWorkFragment or a click runs, because both use this
 * field.
 */
package com.elsavia.module.newwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.work.WrokFragment;
import com.elsavia.module.work.setup.WrokSetUpActivity;
import com.elsavia.shared.mvpframe.base.BaseActivity;

public class TokerItemActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.tv_right_img)
	TextView tv_right;
	@BindView(R.id.ll_right_img)
	LinearLayout ll_right_img;

	private WrokFragment workFragment;
	private int type;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.toker_item_activity_layout);
	}

	@Override
	public void initView() {
		super.initView();

		ll_right_img.setVisibility(View.VISIBLE);
		tv_right.setBackgroundResource(R.mipmap.work_editor);

		// A missing extra reads as 0, so the first kind is shown. A value outside 0 to 3 matches
		// no case, which leaves the title unset and adds no fragment.
		type = getIntent().getIntExtra("type", 0);

		switch (type) {
			case 0:
				tv_title.setText("红包拓客");

				addWorkFragment();

				break;
			case 1:
				tv_title.setText("拼团优惠");

				addWorkFragment();

				break;
			case 2:
				tv_title.setText("砍价活动");

				addWorkFragment();

				break;
			case 3:
				tv_title.setText("限时抢购");

				addWorkFragment();

				break;
		}
	}

	public void back(View v) {
		finish();
	}

	@OnClick(R.id.ll_right_img)
	public void isClick(View v) {
		switch (v.getId()) {
			case R.id.ll_right_img:
				// Passes the field, which holds the type read in initView.
				newIntent(type);
				break;

		}
	}

	private void addWorkFragment() {
		// Reusing a fragment already in R.id.root stops a second copy from being added when the
		// activity is recreated and the fragment manager restores the old one.
		workFragment = (WrokFragment) getSupportFragmentManager().findFragmentById(R.id.root);
		if (workFragment == null) {
			workFragment = WrokFragment.newInstance(type);
			getSupportFragmentManager().beginTransaction().add(R.id.root, workFragment).commit();
		}
	}

	private void newIntent(int type) {
		Intent intent = new Intent();
		intent.setClass(this, WrokSetUpActivity.class);
		intent.putExtra("type", type);
		startActivity(intent);
	}

}
