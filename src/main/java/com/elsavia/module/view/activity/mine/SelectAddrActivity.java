/*
 * Lets the user replace the delivery address of an existing order. The caller passes the order and
 * its current address as JSON. initView parses that JSON and shows it. Tapping the header opens
 * AddressListActivity in select mode, and onActivityResult stores and shows the chosen address.
 * The confirm button sends the updated order through the presenter, whose success callback
 * loadData returns the chosen address to the caller. The fields first, OaddrId, addrId and bean
 * carry the state shared by these steps.
 */
package com.elsavia.module.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.bean.updateaddress;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.module.model.mine.AddressModel;
import com.elsavia.module.presenter.mine.AddressPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.google.gson.Gson;

public class SelectAddrActivity extends BaseFrameActivity<AddressPresenter, AddressModel> implements AddressContract.View {
    private static final String TAG = SelectAddrActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.iv_mall)
    ImageView iv_mall;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.include_head)
    ConstraintLayout clHead;
    @BindView(R.id.iv_addr)
    ImageView ivAddr;
    /**
     * Raw JSON of the order's current address, as passed by the caller.
     */
    private String takeAddress;
    /**
     * Address picked from AddressListActivity; null until a pick returns, and it is what gets
     * saved and returned.
     */
    private updateaddress.TakeAddressBean bean;
    private StateView stateView;
    private OrderEntity.DataBean orderEntityBean;
    /**
     * OaddrId holds the original address id and addrId the one currently shown; the confirm button
     * compares them.
     */
    private String addrId, OaddrId, shopId;
    /**
     * Stays true until an address comes back from the picker, so OaddrId is recorded only from the
     * initial address.
     */
    private boolean first=true;

    /**
     * Opens this screen for result with request code 100; on success the caller receives the
     * chosen address under the "bean" extra with RESULT_OK.
     */
    public static void startActivity(Activity activity, OrderEntity.DataBean orderEntityBean, String takeAddress) {
        Intent intent = new Intent(activity, SelectAddrActivity.class);
        intent.putExtra("takeAddress", takeAddress);
        intent.putExtra("orderEntityBean", orderEntityBean);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectaddractivity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("修改订单地址");
        stateView = StateView.inject(this);
        takeAddress = getIntent().getStringExtra("takeAddress");
        orderEntityBean = (OrderEntity.DataBean) getIntent().getSerializableExtra("orderEntityBean");
        iv_mall.setVisibility(View.GONE);
        tv_tips.setVisibility(View.GONE);
        // If the JSON cannot be parsed, Gson throws and the catch shows iv_mall and tv_tips and
        // hides ivAddr instead of address details.
        Gson gson = new Gson();
        try {
            updateaddress.TakeAddressBean listEntity = gson.fromJson(takeAddress, updateaddress.TakeAddressBean.class);
            setdata(listEntity);
        } catch (Exception e) {
            LogUtil.d(TAG, e.getMessage());
            iv_mall.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.VISIBLE);
            ivAddr.setVisibility(View.GONE);
        }
    }

    /**
     * Shows name, phone and region followed directly by detail address (region "A" and detail "B"
     * display as "AB"), then records the address id.
     */
    private void setdata(updateaddress.TakeAddressBean listEntity) {
        if (listEntity==null){
            return;
        }
        try {
            tv_name.setText(listEntity.getGonsignee());
            tv_phone.setText(listEntity.getPhone());
            tv_addr.setText(listEntity.getRegion() + listEntity.getDetaddress());
            if (first) {
                OaddrId = listEntity.getAddressid();
            }
            addrId = listEntity.getAddressid();
        } catch (Exception e) {

        }
    }

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED.
     */
    public void back(View v) {
        finish();
    }

    /**
     * This screen has no list, so the list callbacks del, up, loadMoreData and loadNoData do
     * nothing.
     */
    @Override
    public void del(int position) {

    }

    @Override
    public void up() {

    }

    /**
     * Presenter success callback: shows the returned message, then hands the picked address back
     * to the caller and closes.
     */
    @Override
    public void loadData(Object data) {
        ToastUtil.success(data.toString());
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
        finish();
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
        stateView.showContent();
    }

    @OnClick({R.id.tv_cancle, R.id.tv_sure,R.id.include_head})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.include_head:
                // Reuses request code 100, which onActivityResult checks before reading the picked
                // address.
                Intent it = new Intent(this, AddressListActivity.class);
                it.putExtra("select", true);
                startActivityForResult(it, 100);
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_sure:
                // Rejects confirm when nothing was picked yet or the pick has the original id:
                // original "7" and picked "7" only shows the prompt, while picked "9" goes on to
                // update.
                if (first||addrId.equals(OaddrId)) {
                    ToastUtil.success("请先修改地址收货地址");
                } else {
                    // The picked address is written into the order as JSON before the order is
                    // sent to the presenter.
                    Gson gson = new Gson();
                    orderEntityBean.setTakeAddress(gson.toJson(bean));
                    mPresenter.updateaddress(this, orderEntityBean, bean);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Expects the picker to return a serializable TakeAddressBean under "takeAddress";
            // clearing first before setdata keeps OaddrId at the original id.
            bean = (updateaddress.TakeAddressBean) data.getSerializableExtra("takeAddress");
            first=false;
            setdata(bean);
        }
    }
}
