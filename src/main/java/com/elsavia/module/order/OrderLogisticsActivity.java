/*
 * Shows the delivery trace of one order, passed in as a serializable "Bean" extra, as a step list
 * with carrier and tracking-code labels. initView hides the detail group and asks the presenter
 * for logistics by the order's shop order id. The presenter then calls back loadData, loadNoData
 * or one of the error hooks. loadData makes the step view and the group visible and hides the
 * empty view. The other three hooks do the reverse and put a different message in the empty view.
 */
package com.elsavia.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.LogisticsEntity;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.module.model.mine.AddressModel;
import com.elsavia.module.presenter.mine.AddressPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.stepview.StepView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单物流
 */
public class OrderLogisticsActivity extends BaseFrameActivity<AddressPresenter,AddressModel>  implements AddressContract.View{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.stepView)
    StepView stepView;
    @BindView(R.id.ct_group)
    Group ct_group;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;
    @BindView(R.id.empting_text)
    TextView empting_text;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.tv_logistics_id)
    TextView tv_logistics_id;
    /**
     * Trace entries handed to the step view; cleared before each refill so repeated loads do not
     * pile up.
     */
    private List<LogisticsEntity.DataBean.TracesBean> datas = new ArrayList<>();
    private StateView stateView;
    /**
     * Order whose logistics are shown; read from the launching Intent in initView.
     */
    private OrderEntity.DataBean mDataBean;

    /**
     * The bean is read back with getSerializableExtra, so OrderEntity.DataBean has to be
     * Serializable for this extra to round-trip.
     */
    public static void startActivity(Context context, OrderEntity.DataBean mDataBean){
        Intent intent = new Intent(context,OrderLogisticsActivity.class);
        intent.putExtra("Bean",mDataBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_logistic_sactivity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("订单物流");
        stateView = StateView.inject(this);
        // Stays hidden until loadData succeeds, so the carrier and tracking labels are not shown
        // empty while loading.
        ct_group.setVisibility(View.GONE);
        // The Intent must carry the bean: with no extra this is null and the next line throws a
        // NullPointerException.
        mDataBean = (OrderEntity.DataBean) getIntent().getSerializableExtra("Bean");
        mPresenter.getQueryLogisticsInfo(this,mDataBean.getShopOrderId());
    }

    public void back(View v){
        finish();
    }

    @Override
    public void del(int position) {

    }

    @Override
    public void up() {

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
        // Undoes whatever loadNoData or an error hook hid, so a later successful load shows the
        // content again.
        empty_view.setVisibility(View.GONE);
        stepView.setVisibility(View.VISIBLE);
        ct_group.setVisibility(View.VISIBLE);
        LogisticsEntity entity = (LogisticsEntity) data;
        LogisticsEntity.DataBean logistics = entity.getData();
        datas.clear();
        datas.addAll(entity.getData().getTraces());
        stepView.setDatas(datas);
        // Shipper and logistic codes fall back to an empty string when CommonUtils.isEmpty reports
        // them empty.
        tv_person_name.setText(CommonUtils.isEmpty(logistics.getShipperCode()) ? "" : logistics.getShipperCode());
        tv_logistics_id.setText(CommonUtils.isEmpty(logistics.getLogisticCode()) ? "" : logistics.getLogisticCode());
        // Fills each step row from its TracesBean, with the accept station as the message and the
        // accept time as the date.
        stepView.setBindViewListener(new StepView.BindViewListener() {
            @Override
            public void onBindView(final TextView itemMsg, final TextView itemDate, final Object data) {
                LogisticsEntity.DataBean.TracesBean trace = (LogisticsEntity.DataBean.TracesBean) data;
                itemMsg.setText(trace.getAcceptStation());
                itemDate.setText(trace.getAcceptTime());
            }
        });
    }

    @Override
    public void loadMoreData(Object data) {

    }

    /**
     * Called when the query returns no trace. It hides the details and shows the message for
     * missing logistics information.
     */
    @Override
    public void loadNoData() {
        ct_group.setVisibility(View.GONE);
        stepView.setVisibility(View.GONE);
        empty_view.setVisibility(View.VISIBLE);
        empting_text.setText("暂无物流信息");

    }

    @Override
    public void onInternetError() {
        // The base handling runs first, then the screen switches to the empty view with the
        // no-network message.
        super.onInternetError();
        ct_group.setVisibility(View.GONE);
        stepView.setVisibility(View.GONE);
        empty_view.setVisibility(View.VISIBLE);
        empting_text.setText("暂无网络");

    }

    @Override
    public void onRequestError(String msg) {
        // Same switch as onInternetError, with the could-not-fetch message instead.
        super.onRequestError(msg);
        ct_group.setVisibility(View.GONE);
        stepView.setVisibility(View.GONE);
        empty_view.setVisibility(View.VISIBLE);
        empting_text.setText("无法获取物流信息");
    }

    private static final String SCHEME_TEL = "tel:";
    private static final String PATTERN_PHONE = "((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8}";
    private LogisticsEntity mEntity;

    private void initDatas() {
        mEntity = new LogisticsEntity();


        for (int i = 0; i < 30; i++) {
            LogisticsEntity.DataBean.TracesBean data = new LogisticsEntity.DataBean.TracesBean();
            if (i % 2 == 0) {
                data.setAcceptStation("[北京市] 包裹已到达,北京市朝阳区 \n 联系电话:15912345678 ");
            } else {
                data.setAcceptStation("[杭州市] 包裹已派发至转运中心,转运中心已发出。");
            }
            data.setAcceptTime("2016年08月03日");
            datas.add(data);
        }
        stepView.setVisibility(View.VISIBLE);
        ct_group.setVisibility(View.VISIBLE);
        stepView.setDatas(datas);
        stepView.setBindViewListener(new StepView.BindViewListener() {
            @Override
            public void onBindView(final TextView itemMsg, final TextView itemDate, final Object data) {
                LogisticsEntity.DataBean.TracesBean trace = (LogisticsEntity.DataBean.TracesBean) data;
                itemMsg.setText(trace.getAcceptStation());
                itemDate.setText(trace.getAcceptTime());
            }
        });
    }
}
