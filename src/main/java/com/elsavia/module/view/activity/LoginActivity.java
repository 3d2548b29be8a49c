/*
 * Password login screen. It first fetches a key from the presenter, which the login call needs,
 * then logs in and stores the token and phone number. Finally it loads the user's profile and
 * replaces every open screen with the main one. Results come back through loadData, with what 0
 * for the key and 1 for the login. A login tap made before the key arrives is remembered and
 * replayed once the key is in.
 */
package com.elsavia.module.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.responsebean.LoginEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.module.contract.LoginContract;
import com.elsavia.module.model.LoginModel;
import com.elsavia.module.presenter.LoginPresenter;
import com.elsavia.module.user.GetPw_Activity;
import com.elsavia.module.user.Mobile_LoginActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.vondear.rxtool.RxActivityTool;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录: getkey (0) → login with the DES-encoded password (1) → queryInfoByToken → main screen.
 */
public class LoginActivity extends BaseFrameActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    /**
     * Preference key under which the last phone number that logged in is kept and prefilled on the
     * next visit.
     */
    private static final String key = "login_phone";

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    private StateView mStateView;
    private String keyData;
    /**
     * Set when login was tapped without a key; loadData with what 0 clears it and repeats the tap
     * once.
     */
    private boolean loginAfterKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mStateView = StateView.inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        mEtPhone.setText(CommonUtils.setEmptyStr(PublicData.getKey(key)));
    }

    @Override
    public void initLoad() {
        super.initLoad();
        // The key is fetched as soon as the screen loads, so it is usually ready by the first tap.
        mPresenter.getKeyData(this, true, "", "");
    }

    @OnClick(R.id.tv_login)
    public void onLoginClicked() {
        String phone = mEtPhone.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if ("".equals(phone)) {
            ToastUtil.error("手机号不能为空");
        } else if (PublicData.checkPhoneNum(phone)) {
            ToastUtil.error("请输入正确的手机号码");
        } else if ("".equals(password)) {
            ToastUtil.error("密码不能为空");
        } else if (CommonUtils.isEmpty(keyData)) {
            loginAfterKey = true;
            mPresenter.getKeyData(this, true, "", "");
        } else {
            mPresenter.login(this, phone, password, PublicData.getUserType(), keyData);
        }
    }

    @OnClick({R.id.tv_register, R.id.tv_sms_login, R.id.tv_forget_pw})
    public void onLinkClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_sms_login:
                startActivity(new Intent(this, Mobile_LoginActivity.class));
                break;
            case R.id.tv_forget_pw:
                startActivity(new Intent(this, GetPw_Activity.class));
                break;
        }
    }

    @Override
    public void loadData(Object data, int what) {
        if (0 == what) {
            keyData = (String) data;
            if (loginAfterKey) {
                loginAfterKey = false;
                // Re-runs every check with the current field text, so edits made while the key
                // loaded are used.
                onLoginClicked();
            }
        } else if (1 == what) {
            LoginEntity entity = (LoginEntity) data;
            // The token comes from the first entry of the login's data list. The phone is saved
            // only after a successful login.
            PublicData.setToken(entity.getData().get(0).getTokenCode());
            PublicData.setKey(key, mEtPhone.getText().toString().trim());
            openMain(this);
        }
    }

    /**
     * Every login path ends here with its new token: asks the user's info (queryInfoByToken), keeps the
     * user's id, type and brands, and opens the main screen, whose tabs then start with this user.
     */
    public static void openMain(final Activity from) {
        new LoginModel().queryInfoByToken(from).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfo_SEntity>() {
                    @Override
                    public void call(UserInfo_SEntity info) {
                        UserInfo_SEntity.DataBean bean = info.getData();
                        // Brands are cleared before filling, so ids from an earlier user don't
                        // remain when the new user has none.
                        PublicData.brandsIds.clear();
                        if (bean.getBrandsIds() != null) {
                            PublicData.brandsIds.addAll(bean.getBrandsIds());
                        }
                        PublicData.setUserId(bean.getUserId());
                        PublicData.setUserType(bean.getUserType() + "");
                        // Closes every open screen, this login included, so back does not return
                        // here.
                        RxActivityTool.skipActivityAndFinishAll(from, MainActivity.class);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the token stays set, but the user stays on this screen with a
                        // generic message.
                        ToastUtil.error("数据访问异常");
                    }
                });
    }

    @Override
    public void onRequestStart(String requestCode) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @Override
    public void onRequestError(String msg) {
        ToastUtil.error(msg);
    }
}
