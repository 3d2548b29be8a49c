/*
 * Shows the outcome of an offline device use: device name, amount and duration, plus the current
 * time. On the non-success path it also shows a six-character key spread over six separate text
 * views. initView fills the screen from a serialized entity passed in the launching intent and
 * picks the layout by the boolean "success" extra. loadData repeats that fill for an entity
 * delivered by the presenter. The request callbacks switch the injected StateView between loading
 * and content, so initView must have run before any request reports back, because it is where
 * mStateView is assigned.
 */
package com.elsavia.module.scan.offline;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.OffLineUseDetailEntity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.StateView;

public class UseDetailActivity extends BaseFrameActivity<UseDetailPresenter, UseDetailModel> implements UseDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * tv_count_1 to tv_count_6 each hold one character of the key, in order, and are filled by the
     * generated UseDetailActivity_ViewBinding like the other bound fields.
     */
    @BindView(R.id.tv_count_1)
    TextView tv_count_1;

    @BindView(R.id.tv_count_2)
    TextView tv_count_2;

    @BindView(R.id.tv_count_3)
    TextView tv_count_3;

    @BindView(R.id.tv_count_4)
    TextView tv_count_4;

    @BindView(R.id.tv_count_5)
    TextView tv_count_5;

    @BindView(R.id.tv_count_6)
    TextView tv_count_6;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_deviceName)
    TextView tv_deviceName;

    @BindView(R.id.tv_useMoney)
    TextView tv_useMoney;

    @BindView(R.id.tv_useTime)
    TextView tv_useTime;

    /**
     * On the success path initView hides ll_code and shows rl_success; the other path leaves both
     * at their layout defaults.
     */
    @BindView(R.id.ll_code)
    LinearLayout ll_code;

    @BindView(R.id.rl_success)
    RelativeLayout rl_success;

    private static final String TAG = UseDetailActivity.class.getSimpleName();

    /**
     * Assigned in initView and used by onRequestStart and onRequestEnd to switch between the
     * loading and content states.
     */
    private StateView mStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout whose ids the binding class later looks up.
        setContentView(R.layout.use_detail_activity_layout);
    }


    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        tv_title.setText("使用详情");
        // A missing "success" extra counts as false, so the key-display path is the default.
        if (getIntent().getBooleanExtra("success",false)){
            rl_success.setVisibility(View.VISIBLE);
            ll_code.setVisibility(View.GONE);
            // Callers must put an OffLineUseDetailEntity under "entity", since both branches
            // dereference it directly.
            OffLineUseDetailEntity offLineUseDetailEntity= (OffLineUseDetailEntity) getIntent().getSerializableExtra("entity");
            // With no data payload the text views keep whatever the layout gives them.
            if (offLineUseDetailEntity.getData()!=null){
                String deviceName=CommonUtils.isEmpty(offLineUseDetailEntity.getData().getDeviceName())?"":
                        offLineUseDetailEntity.getData().getDeviceName();
                String useMoney=CommonUtils.isEmpty(offLineUseDetailEntity.getData().getUseMoney())?"":
                        offLineUseDetailEntity.getData().getUseMoney();
                try {
                    // Normalises the amount to two decimals, e.g. "12.5" becomes "12.50"; an empty
                    // or non-numeric value makes parseDouble throw, the exception is caught, and
                    // the raw text is shown unchanged.
                    useMoney = String.format("%.2f", Double.parseDouble(useMoney));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String useTime=CommonUtils.isEmpty(offLineUseDetailEntity.getData().getUseTime())?"":
                        offLineUseDetailEntity.getData().getUseTime();
                tv_deviceName.setText(deviceName);
                // The unit suffixes are appended even when the value is empty, so a missing amount
                // or time shows only its suffix.
                tv_useMoney.setText(useMoney+"元");
                tv_useTime.setText(useTime+" 分钟");
            }
        }else {
            OffLineUseDetailEntity offLineUseDetailEntity= (OffLineUseDetailEntity) getIntent().getSerializableExtra("entity");
            if (offLineUseDetailEntity.getData()!=null){
                String deviceName=CommonUtils.isEmpty(offLineUseDetailEntity.getData().getDeviceName())?"":
                        offLineUseDetailEntity.getData().getDeviceName();
                String useMoney=CommonUtils.isEmpty(offLineUseDetailEntity.getData().getUseMoney())?"":
                        offLineUseDetailEntity.getData().getUseMoney();
                try {
                    useMoney = String.format("%.2f", Double.parseDouble(useMoney));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String useTime=CommonUtils.isEmpty(offLineUseDetailEntity.getData().getUseTime())?"":
                        offLineUseDetailEntity.getData().getUseTime();

                tv_deviceName.setText(deviceName);
                tv_useMoney.setText(useMoney+"元");
                tv_useTime.setText(useTime+" 分钟");

                // The length guard keeps charAt(0) through charAt(5) in range; a key of six or
                // more characters shows its first six, e.g. "4829173" puts 4, 8, 2, 9, 1, 7 in the
                // six views and drops the trailing 3, while a shorter key leaves all six views
                // untouched.
                if (!CommonUtils.isEmpty(offLineUseDetailEntity.getData().getKey())&&offLineUseDetailEntity.getData().getKey().length()>5){
                    try {
                        String count = offLineUseDetailEntity.getData().getKey();
                        tv_count_1.setText(Character.toString(count.charAt(0)));
                        tv_count_2.setText(Character.toString(count.charAt(1)));
                        tv_count_3.setText(Character.toString(count.charAt(2)));
                        tv_count_4.setText(Character.toString(count.charAt(3)));
                        tv_count_5.setText(Character.toString(count.charAt(4)));
                        tv_count_6.setText(Character.toString(count.charAt(5)));
                    }catch (Exception e){
                        LogUtil.i(TAG, TAG + ":" +e.toString());
                    }
                }
            }
        }

        // The timestamp is the device clock at the moment the screen is filled, not a value taken
        // from the entity.
        String nowTime = TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss");
        tv_time.setText(nowTime);

    }

    /**
     * Closes the screen without setting a result; the View parameter is not used.
     */
    public void back(View view) {
        this.finish();
    }


    @Override
    public void loadData(Object data, int num) {
        OffLineUseDetailEntity offLineUseDetailEntity= (OffLineUseDetailEntity) data;

        String deviceName=CommonUtils.isEmpty(offLineUseDetailEntity.getData().getDeviceName())?"":
                offLineUseDetailEntity.getData().getDeviceName();
        String useMoney=CommonUtils.isEmpty(offLineUseDetailEntity.getData().getUseMoney())?"":
                offLineUseDetailEntity.getData().getUseMoney();
        try {
            useMoney = String.format("%.2f", Double.parseDouble(useMoney));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String useTime=CommonUtils.isEmpty(offLineUseDetailEntity.getData().getUseTime())?"":
                offLineUseDetailEntity.getData().getUseTime();

        tv_deviceName.setText(deviceName);
        tv_useMoney.setText(useMoney+"元");
        tv_useTime.setText(useTime+" 分钟");

        if (!CommonUtils.isEmpty(offLineUseDetailEntity.getData().getKey())&&offLineUseDetailEntity.getData().getKey().length()>5){
            try {
                String count = offLineUseDetailEntity.getData().getKey();
                tv_count_1.setText(Character.toString(count.charAt(0)));
                tv_count_2.setText(Character.toString(count.charAt(1)));
                tv_count_3.setText(Character.toString(count.charAt(2)));
                tv_count_4.setText(Character.toString(count.charAt(3)));
                tv_count_5.setText(Character.toString(count.charAt(4)));
                tv_count_6.setText(Character.toString(count.charAt(5)));
            }catch (Exception e){
                LogUtil.i(TAG, TAG + ":" +e.toString());
            }
        }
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
