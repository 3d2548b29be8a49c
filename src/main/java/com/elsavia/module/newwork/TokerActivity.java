/*
 * Menu screen for four promotion kinds plus a record list. Each of the first four rows opens
 * TokerItemActivity with an int "type" extra taken from the constants below, two rows only show a
 * toast, and one link opens TokerRecordActivity. The title comes from MyApplication.commname when
 * initView runs.
 */
package com.elsavia.module.newwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.work.record.TokerRecordActivity;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.ToastUtil;

public class TokerActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tv_title;

	/**
	 * Values sent as the "type" extra. TokerItemActivity switches on the literals 0 to 3, so these
	 * constants must keep those numbers.
	 */
	public static final int COMMTOOKEEN = 0;
	public static final int FIGHTGROUP = 1;
	public static final int BARGAIN = 2;
	public static final int CHASESHOP = 3;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.toker_activity_layout);
	}

	@Override
	public void initView() {
		super.initView();

		tv_title.setText(MyApplication.commname);
	}

	@OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6, R.id.tv_toker_record})
	public void isClick(View v) {
		switch (v.getId()) {
			case R.id.rl_1:
				Intent intent1 = new Intent(this, TokerItemActivity.class);
				intent1.putExtra("type", COMMTOOKEEN);
				startActivity(intent1);
				break;
			case R.id.rl_2:
				Intent intent2 = new Intent(this, TokerItemActivity.class);
				intent2.putExtra("type", FIGHTGROUP);
				startActivity(intent2);
				break;
			case R.id.rl_3:
				Intent intent3 = new Intent(this, TokerItemActivity.class);
				intent3.putExtra("type", BARGAIN);
				startActivity(intent3);
				break;
			case R.id.rl_4:
				Intent intent4 = new Intent(this, TokerItemActivity.class);
				intent4.putExtra("type", CHASESHOP);
				startActivity(intent4);
				break;
			// These two rows open no screen and only show a short success toast.
			case R.id.rl_5:
				ToastUtil.success("敬请期待");
				break;
			case R.id.rl_6:
				ToastUtil.success("敬请期待");
				break;
			case R.id.tv_toker_record:
				// Uses BaseActivity's own startActivity overload, passing a class and null as the
				// second argument.
				startActivity(TokerRecordActivity.class, null);
				break;
		}
	}

	public void back(View v) {
		finish();
	}

}
