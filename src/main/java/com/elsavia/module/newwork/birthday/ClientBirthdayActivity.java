/*
 * Shows one client's birthday card, built from the "item" extra that BirthdayActivity sends. The
 * card has the name in the title, the month-and-day date, an avatar and a label, plus three
 * actions. Welfare opens TokerActivity. Message and invitation both open BirthdaySendSmsActivity
 * with the same client as "dataBean", and differ only in "type": 0 for a blessing, 1 for an
 * invitation.
 */
package com.elsavia.module.newwork.birthday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.ClientdayEntity;
import com.elsavia.module.newwork.TokerActivity;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.TimeUtils;

public class ClientBirthdayActivity extends BaseActivity {

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.iv_img) ImageView iv_img;
    @BindView(R.id.tv_lable) TextView tv_lable;
    @BindView(R.id.tv_birth) TextView tv_birth;

    private String id;
    private ClientdayEntity.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clientbirthday_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        // initView requires the "item" extra, since every value below is read from it.
        dataBean =
                (ClientdayEntity.DataBean) getIntent().getSerializableExtra("item");
        id = dataBean.getClientId();
        String title = dataBean.getClientName();
        String url = dataBean.getClientIcon();
        String lable = dataBean.getLableName();
        String sex = dataBean.getSex();
        tv_title.setText(title + "的生日");
        tv_birth.setText(TimeUtils.millis2String(dataBean.getClientDay(), "MM月dd日"));
        // Comparing from the literal means a null sex goes to the male placeholder without
        // throwing.
        if ("2".equals(sex)) {
            GlideUtil.loadImageViewLodingCropNoCache(this, url, iv_img,
                    R.drawable.work_head_portrait_girl, R.drawable.work_head_portrait_girl);
        } else {
            GlideUtil.loadImageViewLodingCropNoCache(this, url, iv_img,
                    R.drawable.personal_head_male, R.drawable.personal_head_male);
        }
        // With no label, the label view is removed from the layout instead of being left blank.
        if (!CommonUtils.isEmpty(lable)) {
            tv_lable.setText(lable);
        } else {
            tv_lable.setVisibility(View.GONE);
        }
    }

    @OnClick({ R.id.iv_birth_welfare, R.id.iv_birth_message, R.id.iv_birth_invitation})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_birth_welfare:
                Intent intent1 = new Intent(this, TokerActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_birth_message:
                // type 0 makes BirthdaySendSmsActivity title the screen as a blessing; type 1
                // titles it as an invitation.
                Intent intent2 =
                        new Intent(this, BirthdaySendSmsActivity.class).putExtra("dataBean",
                                dataBean).putExtra("type", 0);
                startActivity(intent2);
                break;
            case R.id.iv_birth_invitation:
                Intent intent3 =
                        new Intent(this, BirthdaySendSmsActivity.class).putExtra("dataBean",
                                dataBean).putExtra("type", 1);
                startActivity(intent3);
                break;
        }
    }

    public void back(View view) {
        finish();
    }
}
