package com.elsavia.shared.mvpframe.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ToastUtil;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. A screen calls setContentView(layout) in onCreate; this binds its
 * views, and when onCreate is done runs initView, initData, initListener and initLoad in that order.
 */
public class BaseActivity extends AppCompatActivity implements BaseFuncIml {

    /** What the screen's permission request is for, e.g. "拨打电话"; named when it is refused. */
    public String reqStr = "";
    /** Status bar colour resource a screen may set in initView; 0 keeps the theme's colour. */
    public int colorRes = 0;

    /** Set by setContentView(layout): the init methods are still to run. */
    private boolean initPending;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        initPending = true;
    }

    /** The init methods run once the screen's onCreate is done, so they see the fields it sets after setContentView. */
    @Override
    protected void onStart() {
        if (initPending) {
            initPending = false;
            initView();
            initData();
            initListener();
            initLoad();
            if (colorRes != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
            }
        }
        super.onStart();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initLoad() {
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Lets the layout run under a translucent status bar. */
    public void setDoApplyKitKatTranslucency() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                if (!CommonUtils.isEmpty(reqStr)) {
                    ToastUtil.error("请在设置中允许" + reqStr + "权限");
                }
                break;
            }
        }
    }
}
