/*
 * Basic-info step of the add-tutor flow: it sets the title, shows the "next" action and routes
 * clicks. Tapping the head image opens AddTutorPitcherActivity for a result under request code
 * 100, and "next" moves on to AddTuorFieldActivity.
 */
package com.elsavia.module.tutor.addtutor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;

/**
 * 添加导师-基本信息
 *
 */
public class AddTutorBasicActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.person_head)
    ImageView person_head;

    public void back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.add_tutor_basic_layout); // 使用布局xml文件设置Activity界面显示
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("添加导师");
        tv_right_text.setText("下一步");
        tv_right_text.setVisibility(View.VISIBLE);


    }


    /**
     * One handler serves both bound views; the switch on the view id picks the route, and any
     * other id falls through without action.
     */
    @OnClick({R.id.tv_right_text,R.id.person_head})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.person_head:  //跳转上传照片
                Intent intent = new Intent(this, AddTutorPitcherActivity.class);
                // Uses startActivityForResult so that the photo screen's outcome comes back to
                // this activity under request code 100.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_right_text:
                Intent pintent = new Intent(this, AddTuorFieldActivity.class);
                startActivity(pintent);
                break;

        }
    }
}
