/*
 * Lets the user write the day's work log and returns it to the calling screen. ButterKnife binds
 * the views, and the commit button checks the trimmed text before finishing with it as the result.
 */
package com.elsavia.module.newwork.worktoday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ToastUtil;

/**
 * 写日志: the day's work log; 提交 hands the written text back to 今日工作 ("content", RESULT_OK).
 */
public class WorkWriteLogActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_content)
    EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_write_log_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("写日志");
    }

    @OnClick(R.id.tv_commit)
    public void isClick(View view) {
        String content = et_content.getText().toString().trim();
        // Blank or whitespace-only text is refused with the field's hint as the message. The
        // screen then stays open with no result set.
        if (CommonUtils.isEmpty(content)) {
            ToastUtil.error(et_content.getHint().toString());
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("content", content));
        finish();
    }

    public void back(View v) {
        finish();
    }
}
