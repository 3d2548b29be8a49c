/*
 * Shows brands as scrollable tabs over a paged view, with a drop-down grid of the same brands for
 * picking one. initView links the TabLayout to the ViewPager through FindPrefecturePageAdapter and
 * builds the popup. initData sets the title, reads an optional brand id from the intent and
 * requests the brand list. loadData takes the response, puts a "推荐" entry in front, hands the list
 * to the pager and jumps to the requested brand. Tab selection and grid taps then keep the
 * selected flags and the current page in step, and a loading view covers the screen between
 * request start and end.
 */
package com.elsavia.module.view.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.contract.home.PrefetureContract;
import com.elsavia.module.model.home.PrefetureModel;
import com.elsavia.module.myteam.FilterRecordAdapter;
import com.elsavia.module.presenter.home.PrefeturePresenter;
import com.elsavia.module.view.adapter.FindPrefecturePageAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

/**
 * 发现-专区  品牌相关列表
 */

public class FindPrefectureActivity extends BaseOptimizeFrameActivity<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View {

    @BindView(R.id.tb)
    TabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;

    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.iv_down)
    ImageView ivDown;//标签分类
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;

    private FindPrefecturePageAdapter adapter;

    //品牌ID
    private String mBrandsId;

    private EasyPopup mCirclePop;
    private RecyclerView mLableRv;
    private FilterRecordAdapter mLabelAdapter;

    /**
     * Brand list for tabs, pages and grid; loadData replaces this reference, and the listeners
     * read the field on each event, so they see the new list.
     */
    ArrayList<FindInstrumentSecondEntity.DataBean> data = new ArrayList<>();

    private String typeId = "";

    @Override
    public void onInternetError() {
        super.onInternetError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRequestStart(String msg) {
        super.onRequestStart(msg);
        // Shows the loading state when a request starts; onRequestEnd switches back to content.
        stateView.showLoading();
    }

    @Override
    public void onRequestError(String msg) {
        super.onRequestError(msg);
    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        stateView.showContent();
    }

    /**
     * 该方法在Activity创建时被调用
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_prefecture);
        // Binding must follow setContentView so the annotated views exist.
        ButterKnife.bind(this);
    }

    /**
     * 当View初始化的时候调用该方法，可以在这里给View初始化内容
     */
    @Override
    public void initView() {
        super.initView();
        //设置选中页面的字体颜色
        mTb.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        //设置选中字体下划线的颜色
        mTb.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // The adapter starts over the initial empty list; loadData later passes it the received
        // list through setNewsData.
        adapter = new FindPrefecturePageAdapter(data, getSupportFragmentManager());
        mVp.setAdapter(adapter);//为Viewpager设置 Adapter
        mTb.setupWithViewPager(mVp);//关联 TabLayout和 ViewPager
        mTb.setTabMode(TabLayout.MODE_SCROLLABLE);
        //设置预加载个数
        mVp.setOffscreenPageLimit(2);

        //设置popView
        Display display = getWindowManager().getDefaultDisplay();
        // The screen width is passed as the popup's width, so the grid spans the display.
        int width = display.getWidth();
        int height = display.getHeight();
        mCirclePop = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();
        mLableRv = mCirclePop.findViewById(R.id.rv);
        // The grid adapter starts over the initial empty list; the category click passes it the
        // current list before showing.
        mLabelAdapter = new FilterRecordAdapter(R.layout.item_search_tab, data);
        RecyclerViewHelper.initRecyclerViewG(this, mLableRv, false, mLabelAdapter, 3);
    }

    @Override
    public void initData() {
        super.initData();

        mTvTitle.setText("找品牌");

        // Null when the extra is absent, in which case loadData keeps the first page.
        mBrandsId = getIntent().getStringExtra("BrandsId");

        // The response arrives in loadData.
        mPresenter.getSecond(this, "ALL");

    }

    /**
     * 初始化组件监听事件
     */
    @Override
    public void initListener() {
        super.initListener();
        mLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(false);
                }
                // position indexes data directly: the grid shows the same list, including the 推荐
                // entry at index 0, so a grid position equals a pager page.
                data.get(position).setSelected(true);
                mLabelAdapter.setNewData(data);
                mVp.setCurrentItem(position);
                if (mCirclePop != null && mCirclePop.isShowing()) {
                    mCirclePop.dismiss();
                }
            }
        });
        //tabLayout的监听
        mTb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matching is by brand name, so the page and flags follow the first-to-last scan
                // of names, and every unmatched entry is cleared.
                String selectedTypeName = tab.getText().toString();
                for (int i = 0; i < data.size(); i++) {
                    if (CommonUtils.setEmptyStr(selectedTypeName).equals(data.get(i).getBrandsName())) {
                        data.get(i).setSelected(true);
                        mVp.setCurrentItem(i);
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                // Refreshes the grid so its highlight follows the tab chosen by swipe or tap.
                mLabelAdapter.setNewData(data);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 主要用于初始化数据
     */
    @Override
    public void loadData(Object result) {
        if (result instanceof FindInstrumentSecondEntity) {
            // A response of another type is ignored.
            data = ((FindInstrumentSecondEntity) result).getData();
            // With no brands, the pager gets the empty list, with no 推荐 tab and no jump.
            if (data.isEmpty()) {
                adapter.setNewsData(data);
                return;
            }
            // 渲染推荐tab
            FindInstrumentSecondEntity.DataBean mDataBean = new FindInstrumentSecondEntity.DataBean();
            mDataBean.setBrandsName("推荐");
            mDataBean.setBrandsId(data.get(0).getBrandsId());
            mDataBean.setTypeId(data.get(0).getTypeId());
            mDataBean.setFrist(true);
            data.add(0, mDataBean);
            adapter.setNewsData(data);
            // 根据传递的品牌ID 进行跳转
            if (mBrandsId != null) {
                for (int i = 0; i < data.size(); i++) {
                    // Skipping frist entries matters because the 推荐 page shares the first brand's
                    // id. Asking for that brand lands on page 1, its own page, instead of page 0.
                    if (mBrandsId.equals(data.get(i).getBrandsId()) && !data.get(i).isFrist()) {
                        mVp.setCurrentItem(i);
                        break;
                    }
                }
            }
        }

    }

    @Override
    public void loadNoData(Object result) {

    }

    @OnClick({R.id.iv_message, R.id.iv_scan, R.id.iv_down, R.id.iv_search})
    public void onViewClicked(View view) {
        // Chooses the action by the id of the clicked view.
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
            case R.id.iv_scan:
                // 跳转至扫一扫页面
                Intent goCaptureActivity = new Intent(this, CaptureActivity.class);
                startActivity(goCaptureActivity);
                break;
            case R.id.iv_down:
                // The grid was built over the initial empty list, so handing it the current data
                // here is what makes the loaded brands appear.
                mLabelAdapter.setNewData(data);
                if (mCirclePop != null && !mCirclePop.isShowing()) {
                    // The popup is anchored below the tab strip, and the guard avoids showing it
                    // twice.
                    mCirclePop.showAsDropDown(mTb);
                }
                break;
        }
    }
}
