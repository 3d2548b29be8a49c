/*
 * Lists the tab types the presenter returns for the top-level typeId passed in the intent, as
 * scrollable tabs over a pager, with a dropdown popup of the same types for jumping between them.
 * initView builds the pager adapter and the popup over the initially empty data list. initData
 * then sets the title and posts the request, and loadData swaps in the server's list. The dropdown
 * icon hands the popup the current list before showing it below the tabs. Popup item clicks and
 * tab selection both move the pager while keeping the selected flag matched to the current tab.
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
import com.elsavia.module.bean.requestbean.ResTabTypeEntity;
import com.elsavia.module.bean.responsebean.HomeTabTypeEntity;
import com.elsavia.module.contract.home.FindInstrumentContract;
import com.elsavia.module.discover.GlobalSearchActivity;
import com.elsavia.module.model.home.FindInstrumentModel;
import com.elsavia.module.myteam.FilterRecordAdapter;
import com.elsavia.module.presenter.home.FindInstrumentPresenter;
import com.elsavia.module.view.adapter.FindInstrumentPageAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

public class FindInstrumentActivity extends BaseOptimizeFrameActivity<FindInstrumentPresenter, FindInstrumentModel> implements FindInstrumentContract.View {


    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.tb)
    TabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;

    private FindInstrumentPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_instrument);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();

        mTb.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        mTb.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        adapter = new FindInstrumentPageAdapter(data,getSupportFragmentManager());
        mVp.setAdapter(adapter);
        mTb.setupWithViewPager(mVp);
        mTb.setTabMode(TabLayout.MODE_SCROLLABLE);
        mVp.setOffscreenPageLimit(3);
        // The display width in pixels is passed as the popup's width instead of a layout constant.
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        mCirclePop = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();
        mLableRv = (RecyclerView) mCirclePop.findViewById(R.id.rv);
        mLabelAdapter = new FilterRecordAdapter<>(R.layout.item_search_tab, data);
        RecyclerViewHelper.initRecyclerViewG(this, mLableRv, false, mLabelAdapter, 3);
    }

    /**
     * Starts as "" but initData overwrites it with the extra, which is null when the intent lacks
     * it; the comparisons below put the literal first, so a null typeId simply matches no branch.
     */
    private String typeId = "";
    @Override
    public void initData() {
        super.initData();

        // Uses adapter, so initView must already have run.
        typeId = getIntent().getStringExtra("typeId");
        adapter.setBigTypeId(typeId);

        /*仪器 typeId  ="1001";
        产品  typeId  ="1003";
        耗材 typeId  ="1002";*/
        ResTabTypeEntity resTabTypeEntity = new ResTabTypeEntity();
        resTabTypeEntity.setTypeId(typeId);
        resTabTypeEntity.setBrandList(PublicData.getBrandsIds());

        // A typeId other than the three handled leaves the title unchanged and sends no request,
        // so no tabs load. Only the 1003 branch makes the search icon visible.
        if ("1001".equals(typeId)) {
            mTvTitle.setText("找仪器");
            mPresenter.postTabType(FindInstrumentActivity.this,resTabTypeEntity);
        } else if ("1003".equals(typeId)) {
            mTvTitle.setText("找产品");
            mIvSearch.setVisibility(View.VISIBLE);
            mPresenter.postTabType(FindInstrumentActivity.this,resTabTypeEntity);
        } else if ("1002".equals(typeId)) {
            mTvTitle.setText("找耗材");
            mPresenter.postTabType(FindInstrumentActivity.this,resTabTypeEntity);
        }



    }

    @OnClick({R.id.iv_down, R.id.iv_search, R.id.iv_message, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
            case R.id.iv_search:
                Intent goGlobalSearchActivity = new Intent(this, GlobalSearchActivity.class);
                startActivity(goGlobalSearchActivity);
                break;

            case R.id.iv_scan:
                Intent goCaptureActivity = new Intent(this, CaptureActivity.class);
                startActivity(goCaptureActivity);
                break;
            case R.id.iv_down:
                // loadData replaces the data field with a new list, so the popup adapter holds the
                // old one until this call hands it the current list just before the popup opens.
                mLabelAdapter.setNewData(data);
                if (mCirclePop != null) {
                    if (!mCirclePop.isShowing()) {
                        // Shown as a dropdown anchored under the tab strip, and only when it is
                        // not already showing.
                        mCirclePop.showAsDropDown(mTb);
                    }
                }
                break;
        }
    }

    private FilterRecordAdapter mLabelAdapter;
    private EasyPopup mCirclePop;
    private  RecyclerView mLableRv;
    /**
     * Starts empty so the adapters built in initView have a list. loadData later replaces the
     * reference, and the listeners read the field on every call, so they see the new list.
     */
    ArrayList<HomeTabTypeEntity.DataBean> data = new ArrayList<>();

    @Override
    public void initListener() {
        super.initListener();

        mLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first leaves only the tapped item selected. Position is
                // valid for data because the popup was given data just before it opened.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(false);
                }

                data.get(position).setSelected(true);
                mLabelAdapter.setNewData(data);

                mVp.setCurrentItem(position);

                if (mCirclePop != null) {
                    if (mCirclePop.isShowing()) {
                        mCirclePop.dismiss();
                    }
                }
            }
        });

        mTb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches by displayed name, not by id: every item whose typeName equals the tab
                // text is marked and the pager ends on the last of them, while all others are
                // cleared.
                String equals = tab.getText().toString();
                for (int i = 0; i < data.size(); i++) {
                    if (CommonUtils.setEmptyStr(equals).equals(data.get(i).getTypeName())) {
                        data.get(i).setSelected(true);
                        mVp.setCurrentItem(i);
                    } else {
                        data.get(i).setSelected(false);
                    }

                }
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

    @Override
    public void loadData(Object object) {
        // Any other result type is ignored. The server's list replaces data outright, dropping
        // earlier items and flags, and only the pager adapter is told here; the popup adapter
        // catches up when the dropdown is tapped.
        if (object instanceof HomeTabTypeEntity) {
            HomeTabTypeEntity homeTabTypeEntity = (HomeTabTypeEntity) object;
            data=  (ArrayList<HomeTabTypeEntity.DataBean>) homeTabTypeEntity.getData();
            adapter.setNewsData(data);

        }
    }

    @Override
    public void loadNoData(Object object) {

    }
}
