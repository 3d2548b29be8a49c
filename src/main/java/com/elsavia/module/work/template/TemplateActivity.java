/*
 * Shows marketing templates as swipeable image pages and hands the chosen one back to the caller.
 * initView turns the intent's "type" extra into a category string, asks the presenter for
 * templates and attaches an adapter over aList. loadData receives a TemplateEntity, fills three
 * parallel lists and refreshes the pager. The arrow icons step one page at a time and hide at
 * either end. The 使用 button asks for confirmation, then sets RESULT_OK with the current page's url
 * and name and finishes.
 */
package com.elsavia.module.work.template;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.TemplateEntity;
import com.elsavia.module.work.WrokContract;
import com.elsavia.module.work.WrokModel;
import com.elsavia.module.work.WrokPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;

import java.util.ArrayList;

/**
 * 模板
 */
public class TemplateActivity extends BaseFrameActivity<WrokPresenter, WrokModel>
		implements WrokContract.View {

	@BindView(R.id.tv_title)
	TextView tv_title;//标题

	@BindView(R.id.tv_right_text)
	TextView tv_right;//右侧按钮

	@BindView(R.id.vp)
	ViewPager vp;

	@BindView(R.id.iv_left)
	ImageView iv_left;

	@BindView(R.id.iv_right)
	ImageView iv_right;

	private StateView mStateView;

	private TemplateViewpagerAdapter mAdapter;

	/**
	 * Pages shown by the pager; the adapter holds this same list, so its contents must only change
	 * before notifyDataSetChanged.
	 */
	private ArrayList<View> aList = new ArrayList<View>();

	/**
	 * urls, urlsName and aList are kept parallel: index i in each belongs to the same template,
	 * and the pager's current item indexes all three.
	 */
	private ArrayList<String> urls = new ArrayList<String>();
	private ArrayList<String> urlsName = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.template_activity_layout);

	}

	@Override
	public void initView() {
		super.initView();
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText("使用");
		tv_title.setText("模板");
		mStateView = StateView.inject(this);

		// The default of 0 means a missing extra selects "parcel"; type 2 gives "bargain", 3 gives
		// "purchase", and any other value, such as 1, keeps "combine".
		int type = getIntent().getIntExtra("type",0);

		String Ttype = "combine";
		if(type==0){
			Ttype = "parcel";
		} else if(type == 2){
			Ttype = "bargain";
		} else if(type == 3){
			Ttype = "purchase";
		}

		mPresenter.gettemplate(Ttype);

		// The adapter wraps aList, which is still empty here; pages appear once loadData fills the
		// list and notifies the adapter.
		mAdapter = new TemplateViewpagerAdapter(aList);
		vp.setAdapter(mAdapter);
	}

	@Override
	public void initListener() {
		super.initListener();
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// With a single template, position 0 is also the last index, so both arrows are
				// hidden.
				if(position==0){
					iv_left.setVisibility(View.GONE);
				} else {
					iv_left.setVisibility(View.VISIBLE);
				}
				if(position==aList.size()-1){
					iv_right.setVisibility(View.GONE);
				} else {
					iv_right.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@OnClick({R.id.iv_right, R.id.iv_left, R.id.tv_right_text})
	public void isClick(View v) {
		switch (v.getId()) {
			case R.id.iv_left:
				vp.setCurrentItem(vp.getCurrentItem()-1);
				break;
			case R.id.iv_right:
				vp.setCurrentItem(vp.getCurrentItem()+1 );
				break;
			case R.id.tv_right_text:
				// The confirm dialog opens only after at least one template has loaded.
				if(urls.size()>0){
					new MaterialDialog.Builder(this).title("提示").content("您是否发布该模板的营销项目？").positiveText("确定").negativeText("取消")
							.onPositive(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(@NonNull MaterialDialog dialog,
													@NonNull DialogAction which) {
									// Any exception while reading the current index or building
									// the result is dropped, so finish still runs, with the result
									// left unset.
									try {
										Intent intent = new Intent();
										intent.putExtra("url",urls.get(vp.getCurrentItem()));
										intent.putExtra("urlsName",urlsName.get(vp.getCurrentItem()));
										setResult(RESULT_OK, intent);
									} catch (Exception e) {
									}
									finish();
									dialog.dismiss();
								}
							})
							.onNegative(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(@NonNull MaterialDialog dialog,
													@NonNull DialogAction which) {
									dialog.dismiss();
								}
							}).canceledOnTouchOutside(false).show();
				}
				break;
		}
	}


	public void back(View v) {
		finish();
	}

	@Override
	public void loadData(Object data) {
		urls.clear();
		urlsName.clear();
		// All three lists are cleared together so that a repeated load cannot leave them out of
		// step.
		aList.clear();
		TemplateEntity entity = (TemplateEntity)data;
		for (TemplateEntity.DataBean bean : entity.getData()) {
			urls.add(bean.getSharePath());
			urlsName.add(bean.getRemark());
			PageLinelayout linelayout = new PageLinelayout(this, null, 0,bean.getTemplateImg());
			aList.add(linelayout);
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void loadMoreData(Object data) {

	}

	/**
	 * An empty result shows a toast and closes the screen instead of showing an empty pager.
	 */
	@Override
	public void loadNoData() {
		ToastUtil.error("暂无模板");
		finish();
	}

	@Override
	public void onRequestStart(String msg) {
		mStateView.showLoading();
	}

	@Override
	public void onRequestEnd() {
		mStateView.showContent();
	}
}
