/*
 * Lets a user enter or obtain an invitation code and has the server check it before moving on to
 * SettledBaseInfoActivity. The code can be typed, filled in with a fixed value, or taken from a
 * scanned QR payload that is unwrapped, decrypted and parsed as JSON. The Next button hands the
 * field text to the presenter's cic call, and the presenter's answer arrives in loadData. loadData
 * opens the next screen with the code and the referrer and company fields from the response.
 * Camera and location permissions are requested through the dispatcher while the view is set up.
 */
package com.elsavia.module.user.settled;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.bean.QRCodeEntity;
import com.elsavia.module.bean.responsebean.CicEntity;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SettledCodeActivity extends BaseOptimizeFrameActivity<SettledPresenter, SettledModel> implements SettledContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ed_invite)
    EditText ed_invite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settled_layout_1);
    }

    @Override
    public void initView() {
        super.initView();
        // Checks camera and location permissions as the view is set up. If any is missing, the
        // system dialog is shown and the outcome comes back through onRequestPermissionsResult.
        SettledCodeActivityPermissionsDispatcher.needpermissionWithCheck(this);
        tv_title.setText("注册");
    }

    @OnClick({R.id.fl_scan, R.id.tv_next, R.id.tv_nocode})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.fl_scan:
                // Request code 200 is what onActivityResult matches to pick up the scanned text;
                // the type extra is passed for CaptureActivity to read.
                startActivityForResult(new Intent(SettledCodeActivity.this, CaptureActivity.class).putExtra("type", 3), 200);
                break;
            case R.id.tv_nocode:
                // Fills the field with a fixed code and moves the cursor to its end, so the user
                // can continue straight to Next.
                ed_invite.setText("888888");
                ed_invite.setSelection(ed_invite.getText().toString().length());
                break;
            case R.id.tv_next:
                // An empty field shows the field's own hint as the error message, so the layout's
                // hint text doubles as the prompt.
                if (CommonUtils.isEmpty(ed_invite.getText().toString())) {
                    ToastUtil.error(ed_invite.getHint().toString());
                } else {
                    mPresenter.cic(ed_invite.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or a result for any other request code, is ignored silently, with no
        // toast.
        if (resultCode == RESULT_OK && requestCode == 200) {
            String code = data.getStringExtra("code");
            // The scan must be wrapped in ZZ and END. substring(2, length - 3) strips both
            // markers, so ZZabcEND gives abc. A null or unwrapped result falls to the else branch.
            if (code != null && code.startsWith("ZZ") && code.endsWith("END")) {
                String QRCode = code.substring(2, code.length() - 3);
                LogUtil.i("QRCode", "QRCode00:" + QRCode);
                // Any exception from decrypting, parsing or reading the entity is caught and
                // reported with the same toast as an unrecognised scan, so the screen stays open.
                try {
                    QRCode = CaptureActivity.decrypt(QRCode);
                    LogUtil.i("QRCode", "QRCode11:" + QRCode);
                    Gson gson = new Gson();
                    QRCodeEntity entity = gson.fromJson(QRCode, QRCodeEntity.class);
                    ed_invite.setText(entity.getQrinvitationCode());
                    ed_invite.setSelection(ed_invite.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.success("未识别到邀请码");
                }
            } else {
                ToastUtil.success("未识别到邀请码");
            }
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void needpermission() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match its own request code and decide whether
        // to run needpermission.
        SettledCodeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void loadData(Object data, int type) {
        // The type argument is not consulted, and every result is cast as a cic response. The code
        // passed on is read again from the field at this moment.
        CicEntity entity = (CicEntity) data;
        SettledBaseInfoActivity.start(SettledCodeActivity.this, ed_invite.getText().toString(), entity.getData().getUserReferrer(), entity.getData().getComPanyId(), entity.getData().getComPanyName());
    }


    @Override
    public void LoadData(HashMap<String, String> maps, Object data) {

    }

    @Override
    public void loadNoData() {

    }

    /**
     * Closes this screen without any server call.
     */
    public void back(View v) {
        finish();
    }
}
