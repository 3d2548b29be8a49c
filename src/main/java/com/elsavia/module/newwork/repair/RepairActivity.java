/*
 * Repair management screen: two tabs of RepairListFragment pages in a ViewPager, plus an add
 * action that opens AddRepairActivity. initView requests the feedback list through the presenter,
 * and loadData replaces the public list with the response. At each request end it posts "2" under
 * the tag RepairActivityPost through the presenter's RxManager, then shows content. Coming back
 * from the add screen with RESULT_OK (request 100) runs the same request again.
 */
package com.elsavia.module.newwork.repair;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetFeedbackListEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.view.activity.home.CouponPageActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class RepairActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

	@BindView(R.id.tv_title) TextView tv_title;

	private RepairPageAdapter adapter;
	@BindView(R.id.my_sliding_tabs)
	TabLayout my_sliding_tabs;
	@BindView(R.id.my_viewpager)
	ViewPager my_viewpager;
	private StateView stateView;
	@BindView(R.id.tv_right_text) TextView tv_right;

    /**
     * Cleared and refilled on each loadData; it is not handed to the pager adapter here.
     */
    public List<GetFeedbackListEntity.DataBean> list = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_page_activity_layout);
	}


	@Override
	public void initView() {
		super.initView();
		tv_title.setText("报修管理");
		stateView = StateView.inject(this);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText("添加");
		// 设置tab的文字颜色，选中时为粉色
		my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
		// 设置选中指示器的颜色
		my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(
				R.color.colorAccent));

		adapter = new RepairPageAdapter(getSupportFragmentManager());  
		my_viewpager.setAdapter(adapter);

		// 通过ViewPager与TabLayout联动，当左右滑动Viewpager的时候，Tab的tab指示器也会随着变化  
		my_sliding_tabs.setupWithViewPager(my_viewpager);
		// TabLayout标签的内容确定后，将tab全部展示在屏幕中，当标签内容超出屏幕的时候，将不能滑动  
		my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
		// A limit of 3 is more than the two pages, so both fragments stay alive when tabs switch.
		my_viewpager.setOffscreenPageLimit(3);
		CouponPageActivity.reflex(my_sliding_tabs);
		tv_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(RepairActivity.this,AddRepairActivity.class);
				// Request code 100 is matched in onActivityResult to reload the list after a
				// successful add.
				startActivityForResult(intent,100);
			}
		});
		mPresenter.getfeedback();
		LogUtil.i("RepairActivity","post");
	}
	
	public void back(View v) {
		finish();
	}

	@Override
	public void loadData(Object data) {
        // The result is cast without a type check, so only a GetFeedbackListEntity may reach here.
        // Old entries are cleared before the new ones are added.
        GetFeedbackListEntity getFeedbackListEntity = (GetFeedbackListEntity)data;
        list.clear();
        list.addAll(getFeedbackListEntity.getData());
        LogUtil.i("RepairActivity","loadData:"+list.size());
	}

	@Override
	public void loadMoreData(Object data) {

	}

	@Override
	public void loadNoData() {

	}

	@Override
	public void onRequestStart(String msg) {
		stateView.showLoading();
	}

	@Override
	public void onRequestEnd() {
		// Sent at the end of every request, including the first load and the reload after an add,
		// before the loading view is replaced.
		mPresenter.mRxManager.post("RepairActivityPost","2");
		stateView.showContent();
	}

	public class RepairPageAdapter extends FragmentPagerAdapter {  
		 public final static int PAGE_COUNT = 2; 
			  
		    public RepairPageAdapter(FragmentManager fm) {  
		        super(fm);  
		    }  
		  
		    @Override  
		    public Fragment getItem(int position) {  
		        // Creates a new fragment for each page index, 0 for the first tab and 1 for the
		        // second; titles come from getPageTitle.
		        return RepairListFragment.newInstance(position);
		    }  
		  
		    @Override  
		    public int getCount() {  
		        return PAGE_COUNT;
		    }  
		  
		    @Override  
		    public CharSequence getPageTitle(int position) {  
		        switch (position) {  
		        case 0:  
		            return "修理中"; 
		        case 1:  
		            return "已修理"; 
		        default:  
		            return "";  
		        }  
		    }  
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 100 && resultCode == RESULT_OK){
			mPresenter.getfeedback();
		}
	}
}
