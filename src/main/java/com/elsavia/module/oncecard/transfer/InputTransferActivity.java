/*
 * Collects a card transfer order from the user. The user first picks a card item from
 * MyOnceCardActivity, which is started for a result with "select" set to true. The picked item's
 * device name and remaining count are kept in mDeviceName and count. When the user confirms,
 * check() tests those two values and the recipient name, phone and transfer-count fields, then the
 * order is sent through the presenter's incarddata. Any object reaching loadData counts as
 * success: the screen returns RESULT_OK and closes. While a request runs, the StateView shows
 * loading, and it switches back to content when the request ends.
 */
package com.elsavia.module.oncecard.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.CardTransferOrderEntity;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.oncecard.OnceCardContract;
import com.elsavia.module.oncecard.OnceCardModel;
import com.elsavia.module.oncecard.OnceCardPresenter;
import com.elsavia.module.oncecard.my.MyOnceCardActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.vondear.rxtool.RxRegTool;

public class InputTransferActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_name)
    MaterialEditText ed_name;
    @BindView(R.id.ed_photo)
    MaterialEditText ed_photo;
    @BindView(R.id.ed_times)
    MaterialEditText ed_times;
    @BindView(R.id.ed_device)
    MaterialEditText ed_device;
    /**
     * Injected in initView; onRequestStart and onRequestEnd switch it between the loading state
     * and the content.
     */
    private StateView stateView;

    /**
     * Stays null until a card item is picked in onActivityResult, and check() rejects the form
     * while it is empty.
     */
    private String mDeviceName;
    /**
     * Remaining uses of the selected card item. While it stays 0 (nothing picked yet, or a
     * non-numeric count), every positive transfer count fails the remaining-count test in check().
     */
    private int count=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_transfer_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("卡项转移");
        stateView = StateView.inject(this);
    }

    @OnClick(
            {R.id.tv_select_card, R.id.tv_sure}
    )
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_card:
                // Request code 100 must match the case in onActivityResult, which reads the chosen
                // item back from the "item" extra.
                startActivityForResult(new Intent(this, MyOnceCardActivity.class).putExtra("select", true), 100);
                break;
            case R.id.tv_sure:
                if (check()) {
                    CardTransferOrderEntity cardTransferOrderEntity = new CardTransferOrderEntity();
                    cardTransferOrderEntity.setCommercialCode(PublicData.getCommercialCode());
                    cardTransferOrderEntity.setUserId(PublicData.getUserId());
                    cardTransferOrderEntity.setDeviceName(mDeviceName);
                    // The order-number field carries the transfer count typed into ed_times, not
                    // an identifier.
                    cardTransferOrderEntity.setOrderNumber(ed_times.getText().toString());
                    cardTransferOrderEntity.setReceptionName(ed_name.getText().toString());
                    cardTransferOrderEntity.setReceptionPhone(ed_photo.getText().toString());
                    mPresenter.incarddata(cardTransferOrderEntity);
                }
                break;
        }
    }

    /**
     * Tests run in a fixed order and stop at the first failure, which shows one error toast. For
     * the empty-field cases, each field's hint text doubles as the message.
     */
    private boolean check() {
        if (CommonUtils.isEmpty(mDeviceName)) {
            ToastUtil.error("请选择卡项");
            return false;
        }
        if (CommonUtils.isEmpty(ed_name.getText().toString())) {
            ToastUtil.error(ed_name.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(ed_photo.getText().toString())) {
            ToastUtil.error(ed_photo.getHint().toString());
            return false;
        }
        // The format check runs only after the emptiness check, so an empty phone field gets the
        // hint message instead of the format message.
        if (!RxRegTool.isMobileExact(ed_photo.getText().toString())) {
            ToastUtil.error("请输入正确的手机号码");
            return false;
        }
        if (CommonUtils.isEmpty(ed_times.getText().toString())) {
            ToastUtil.error(ed_times.getHint().toString());
            return false;
        }

        // If the text does not parse as an int, now stays 0, so non-numeric input shows the "must
        // be greater than 0" error.
        int now=0;

        try {
            now=Integer.parseInt(ed_times.getText().toString());
        }catch (Exception e){}
        if(now==0){
            ToastUtil.error("转移次数必须大于0次");
            return false;
        }
        // With count 5: entering 7 gives sy = -2 and is rejected, while entering 5 gives sy = 0
        // and is accepted.
        int sy=count-now;
        if(sy<0){
            ToastUtil.error("转移次数不能大于剩余次数");
            return false;
        }
        return true;
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object object) {
        ToastUtil.success("创建成功，请分享订单二维码");
        // TransferActivity reloads its list when it receives this RESULT_OK for request code 100.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadMoreData(Object object) {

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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // The picker returns the chosen card item as a Serializable under the "item"
                    // key.
                    GetcrdetypeEntity.DataBean dataBean = (GetcrdetypeEntity.DataBean) data.getSerializableExtra("item");
                    mDeviceName = dataBean.getDeviceName();
                    // Displays the project name with its remaining count. For example, a count of
                    // 3 reads "Name(剩余3次)".
                    ed_device.setText(dataBean.getProjectName() + "(剩余" + dataBean.getProjectCount() + "次)");
                    try {
                        // If the count does not parse, count keeps its previous value, while the
                        // label above already shows the new text.
                        count=Integer.parseInt(dataBean.getProjectCount());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
