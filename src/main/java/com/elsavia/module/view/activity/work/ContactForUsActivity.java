/*
 * Shows a page titled 联系我们 with the service number from PHONE; tapping the number opens the
 * dialler with it filled in.
 */
package com.elsavia.module.view.activity.work;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;

/**
 * 联系我们 from a product's page: the service line, dialled on a tap.
 */
public class ContactForUsActivity extends BaseActivity {

    /**
     * Used both as the shown text and in the tel: uri, so changing it here changes both.
     */
    private static final String PHONE = "010-55501234";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_for_us_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("联系我们");
        tv_phone.setText(PHONE);
    }

    @OnClick(R.id.tv_phone)
    public void isClick(View v) {
        // ACTION_DIAL only fills in the dialler, so no call permission is needed and the user
        // still confirms the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE)));
    }

    public void back(View v) {
        finish();
    }
}
