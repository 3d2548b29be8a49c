/*
 * Opens the contacts import when the import row is tapped and passes a saved import back to its
 * own caller. Request code 100 ties the launch in isClick to the check in onActivityResult. When
 * the import answers RESULT_OK, this screen sets RESULT_OK and closes; a cancelled import leaves
 * it open.
 */
package com.elsavia.module.view.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;

/**
 * 批量管理 of the member archive: adds customers in bulk from the phone's contacts
 * (BatchImportActivity). Returns RESULT_OK once an import is saved, so the archive reloads.
 */
public class BatchManageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.batch_manage_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("批量管理");
    }

    @OnClick(R.id.ll_import)
    public void isClick(View v) {
        startActivityForResult(new Intent(this, BatchImportActivity.class), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Closes without setting a result, so the caller sees RESULT_CANCELED and does not reload.
     */
    public void back(View v) {
        finish();
    }
}
