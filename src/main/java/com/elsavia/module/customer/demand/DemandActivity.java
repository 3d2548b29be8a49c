/*
 * Hosts three customer-demand pages in a ViewPager switched by a radio group, and loads the
 * customer's report list through the presenter when the view is set up. When the report list
 * arrives it is stored in the public beanList field and announced on the presenter's RxManager as
 * "GetReportEntity". If the list is not empty, a skin type request follows for the first report's
 * project, and its result is stored in skintypeEntity and announced as "SkintypeEntity". The page
 * fragments cast their host to this activity and read these public fields when the events fire, so
 * each field is assigned before its event is posted.
 */
package com.elsavia.module.customer.demand;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.SkintypeEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.bean.responsebean.GetReportEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class DemandActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.ratio_p)
    RadioButton ratio_p;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private DemandPageAdapter adapter;
    /**
     * Starts as an empty instance and is replaced by the "entity" extra only when "inner" is true;
     * its client id drives the report request.
     */
    public CustomerFileListEntity.DataBean dataBean = new CustomerFileListEntity.DataBean();
    private StateView stateView;
    private boolean inner = false;
    /**
     * Stays null until a skin type response arrives through loadData.
     */
    public SkintypeEntity skintypeEntity;
    /**
     * Replaced wholesale by each report response; InquisitionFragment copies from it rather than
     * holding a reference.
     */
    public List<GetReportEntity.DataBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demand_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(this);
        // A missing "inner" extra counts as false, which keeps the default dataBean.
        inner = getIntent().getBooleanExtra("inner", false);

        if (inner) {
            dataBean = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("entity");
        }
        tv_title.setText("美丽需求");
        ratio_p.setChecked(true);
        adapter = new DemandPageAdapter(getSupportFragmentManager());
        my_viewpager.setAdapter(adapter);
        // The limit equals the page count (3), so every page is created and registers its event
        // listener without the user having to visit it.
        my_viewpager.setOffscreenPageLimit(adapter.getCount());
        my_viewpager.setCurrentItem(0);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons map to pages 0, 1 and 2; any other checked id leaves the pager
                // unchanged.
                switch (checkedId) {
                    case R.id.ratio_p:
                        my_viewpager.setCurrentItem(0);
                        break;
                    case R.id.ratio_R:

                        my_viewpager.setCurrentItem(1);
                        break;
                    case R.id.ratio_I:

                        my_viewpager.setCurrentItem(2);
                        break;
                }
            }
        });
        // Issued once per initView; the response comes back through loadData.
        mPresenter.getreport(dataBean.getClientId());
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @Override
    public void loadData(Object data) {
        if (data instanceof GetReportEntity) {
            // The list is assigned before the event is posted because listeners read it from this
            // activity when they receive the event.
            beanList = ((GetReportEntity) data).getData();
            LogUtil.i("getreport", "getreport post");
            // Tell the pages that the report list has arrived
            mPresenter.mRxManager.post("GetReportEntity", "");
            // With an empty list no skin type request is made, so "SkintypeEntity" is never posted
            // and PlanFragment keeps its empty grid.
            if (!beanList.isEmpty()) {
                // Only the first report's project selects the skin types.
                mPresenter.getskintype(beanList.get(0).getReportProject());
            }
        } else if (data instanceof SkintypeEntity) {
            skintypeEntity = (SkintypeEntity) data;
            // Posted with an empty payload; PlanFragment reads skintypeEntity from this activity
            // instead.
            mPresenter.mRxManager.post("SkintypeEntity", "");
        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }
}
