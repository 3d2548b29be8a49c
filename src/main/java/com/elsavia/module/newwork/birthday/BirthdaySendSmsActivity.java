/*
 * Hosts a MessageFlowFragment for texting the client passed as the "dataBean" extra. The screen is
 * titled as a blessing when the "type" extra is 0, which is also its default, and as an invitation
 * for any other value. The public getters expose that client's id, name and phone to code holding
 * this activity.
 */
package com.elsavia.module.newwork.birthday;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.ClientdayEntity;
import com.elsavia.module.customer.flow.MessageFlowFragment;
import com.elsavia.shared.mvpframe.base.BaseActivity;

public class BirthdaySendSmsActivity extends BaseActivity {

    @BindView(R.id.tv_title) TextView tv_title;
    private int type;
    private ClientdayEntity.DataBean dataBean;
    private MessageFlowFragment fragment1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthday_sendsms_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        dataBean =
                (ClientdayEntity.DataBean) getIntent().getSerializableExtra("dataBean");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tv_title.setText("短信祝福");
        } else {
            tv_title.setText("短信邀请");
        }
    }

    @Override
    public void initData() {
        // Reuses a fragment already in root_main, such as one restored after the activity is
        // recreated, so a second copy is not added.
        fragment1 = (MessageFlowFragment) getSupportFragmentManager().findFragmentById(R.id.root_main);
        if (fragment1 == null) {
            fragment1 = MessageFlowFragment.newInstance(2);
            getSupportFragmentManager().beginTransaction().add(R.id.root_main, fragment1).commit();
        }
    }

    /**
     * These getters require the "dataBean" extra, because dataBean is read only from it in
     * initView.
     */
    public String getClientId() {
        return dataBean.getClientId();
    }

    public String getClientName() {
        return dataBean.getClientName();
    }

    public String getPhone() {
        return dataBean.getClientPhone();
    }

    public void back(View view){
        finish();
    }
}
