/*
 * Lists the coupons of one category, named by the "id" and "title" extras, and lets the user claim
 * them. initView requests the category's coupons. The type 1 reply appends them and asks for the
 * user's own coupons. The type 2 reply marks every listed coupon the user already holds as
 * received. Tapping an unclaimed row sends a CouponSend built from PublicData, and the type 0
 * reply marks that row; tapping a claimed row opens CaptureActivity.
 */
package com.elsavia.module.view.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.bean.MycouponEntity;
import com.elsavia.module.bean.normalbean.CouponSend;
import com.elsavia.module.bean.responsebean.CouponVoucherTypeEntity;
import com.elsavia.module.setting.SettingContract;
import com.elsavia.module.setting.SettingModel;
import com.elsavia.module.setting.SettingPresenter;
import com.elsavia.module.view.adapter.CouponChildAdapter1;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class CouponVoucherActivity extends BaseFrameActivity<SettingPresenter, SettingModel> implements SettingContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    private StateView stateView;
    private CouponChildAdapter1 adapter;
    /**
     * Shared with the adapter, so each branch of loadData edits it in place and then only calls
     * notifyDataSetChanged.
     */
    private List<CouponVoucherTypeEntity.DataBean> list = new ArrayList<>();
    private String id;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private CommonListView commonListView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_voucher_activity_layout);
    }


    @Override
    @SuppressLint("ResourceType")
    public void initView() {
        super.initView();
        stateView = StateView.inject(this);
        id = getIntent().getStringExtra("id");
        tv_title.setText(getIntent().getStringExtra("title"));
        mPresenter.selectcoupon(id);

        adapter = new CouponChildAdapter1(R.layout.coupon_child_adapter1_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from list rather than from the adapter; they hold the same data
                // here because this class never replaces the adapter's data.
                if (list.get(position).isReceive()) {
                    Intent it = new Intent(CouponVoucherActivity.this, CaptureActivity.class);
                    startActivity(it);
                } else {
                    CouponSend couponSend = new CouponSend();
                    couponSend.setClientId(PublicData.getUserId());
                    couponSend.setClientName(PublicData.getUserName());
                    couponSend.setCommercialCode(PublicData.getCommercialCode());
                    couponSend.setCommName(PublicData.getCompanyName());
                    couponSend.setPhone(PublicData.phone);
                    couponSend.setCouponId(list.get(position).getCouponId());
                    // The clicked position travels with the request; loadData's type 0 branch
                    // casts its data to Integer and uses it as the row index.
                    mPresenter.sendCoupon(couponSend, position);
                }
            }
        });
        // 初始化空布局
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        // Resource 0 clears the empty view's background; the adapter shows that view while list is
        // empty.
        emptyView.setBackgroundResource(0);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void loadData(Object data, int type) {
        // Type 0 marks the claimed row as received, redraws and confirms with a toast.
        if (type == 0) {
            list.get((Integer) data).setReceive(true);
            adapter.notifyDataSetChanged();
            ToastUtil.success("领取成功");
        } else if (type == 1) {
            CouponVoucherTypeEntity entity = (CouponVoucherTypeEntity) data;
            // No notify here: the new rows are drawn when the type 2 branch, which handles the
            // user's coupons, notifies the adapter.
            list.addAll(entity.getData());
            mPresenter.mycoupon(PublicData.getUserId());
        } else if (type == 2) {
            MycouponEntity entity = (MycouponEntity) data;
            // Matches by couponId against the cancelled, expired and unused lists of every entry.
            // A match only sets receive to true, and nothing in this class sets it back to false.
            // So a listed coupon whose id appears among the user's cancelled ones also shows as
            // received.
            for (CouponVoucherTypeEntity.DataBean bean : list) {
                for (MycouponEntity.DataBean dataBean : entity.getData()) {
                    for (MycouponEntity.DataBean.sendBean sendBean : dataBean.getCancelled()) {
                        if (bean.getCouponId().equals(sendBean.getCouponId())) {
                            bean.setReceive(true);
                        }
                    }
                    for (MycouponEntity.DataBean.sendBean sendBean : dataBean.getHaveExpired()) {
                        if (bean.getCouponId().equals(sendBean.getCouponId())) {
                            bean.setReceive(true);
                        }
                    }
                    for (MycouponEntity.DataBean.sendBean sendBean : dataBean.getUnused()) {
                        LogUtil.i("mycoupon", " sendBean:" + sendBean.getCouponId() + "   CouponVoucherTypeEntity.DataBean:" + bean.getCouponId());
                        if (bean.getCouponId().equals(sendBean.getCouponId())) {
                            bean.setReceive(true);
                            LogUtil.i("mycoupon", "CouponVoucherTypeEntity.DataBean sendBean:" + sendBean.getCouponId());
                        }
                    }

                }
            }
            adapter.notifyDataSetChanged();
        } else if (type == 3) {
            // Type 3 only redraws the current list.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestStart(String msg) {
        // stateView shows loading while each presenter request runs and content once it ends.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    public void back(View v) {
        finish();
    }
}
