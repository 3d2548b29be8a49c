/*
 * Collects a recipient name and mobile number for handing over a device, shows the device name and
 * code taken from the launching intent, and sends a transfer request through the presenter. On the
 * confirm tap, check() validates the form, then an UndeviceBinding is filled from PublicData
 * session values plus the form and passed to mPresenter.turnbindingcard. The presenter's request
 * callbacks toggle the StateView loading overlay. loadData shows the returned message, sets
 * RESULT_OK and closes, so the caller can tell a completed transfer from a back press.
 */
package com.elsavia.module.instrument;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.UndeviceBinding;
import com.elsavia.module.setting.SettingContract;
import com.elsavia.module.setting.SettingModel;
import com.elsavia.module.setting.SettingPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.vondear.rxtool.RxRegTool;

public class InputTransferInstrumentActivity extends BaseFrameActivity<SettingPresenter, SettingModel> implements SettingContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_photo)
    MaterialEditText ed_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_code)
    TextView tv_code;

    @BindView(R.id.ed_name)
    MaterialEditText ed_name;

    private StateView stateView;
    /**
     * Taken from the "code" extra in initView and sent unchanged in the request; it is null if the
     * extra is absent.
     */
    private String deviceCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_transfer_instrument_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("仪器转移");
        // A missing or empty "name" extra shows as an empty string; this text is later sent as the
        // request's device name.
        tv_name.setText(CommonUtils.isEmpty(getIntent().getStringExtra("name"))?"":getIntent().getStringExtra("name"));
        deviceCode = getIntent().getStringExtra("code");
        tv_code.setText(deviceCode);
        // onRequestStart and onRequestEnd use stateView without a null check, so it must be
        // injected before any request can start.
        stateView = StateView.inject(this);
    }

    @OnClick(R.id.tv_sure)
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // When check() fails nothing is sent, because check() has already shown the reason
                // in a toast.
                if (check()) {
                    UndeviceBinding undeviceBinding = new UndeviceBinding();
                    undeviceBinding.setCommercialCode(PublicData.getCommercialCode());
                    undeviceBinding.setCommName(PublicData.getCompanyName());
                    undeviceBinding.setDeviceCode(deviceCode);
                    undeviceBinding.setUserPhone(PublicData.phone);
                    undeviceBinding.setUserId(PublicData.getUserId());
                    undeviceBinding.setReceptionName(ed_name.getText().toString());
                    undeviceBinding.setReceptionPhone(ed_photo.getText().toString());
                    undeviceBinding.setCompanyId(PublicData.getAuthorizationTeamid());
                    undeviceBinding.setCompanyName(PublicData.getCompanyName());
                    undeviceBinding.setDeviceName(tv_name.getText().toString());
                    // The outcome arrives through onRequestStart, onRequestEnd and loadData below.
                    mPresenter.turnbindingcard(undeviceBinding);
                }
                break;
        }
    }

    /**
     * Stops at the first failure, so only one toast appears: an empty name, then an empty phone
     * (each reported with the field's hint as the message), then a phone that
     * RxRegTool.isMobileExact rejects.
     */
    private boolean check() {
        if (CommonUtils.isEmpty(ed_name.getText().toString())) {
            ToastUtil.error(ed_name.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(ed_photo.getText().toString())) {
            ToastUtil.error(ed_photo.getHint().toString());
            return false;
        }
        if (! RxRegTool.isMobileExact( ed_photo.getText().toString() )){
            ToastUtil.error("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    public void back(View view) {
        finish();
    }


    @Override
    public void onRequestStart(String method) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @Override
    public void loadData(Object data,int index) {
        // The index argument is unused; data is cast to String and shown as the success message,
        // so any other type would throw ClassCastException.
        ToastUtil.success((String) data);
        // The result is set before finish() so the calling activity receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
