/*
 * Runs a two-step form for adding a bank card. The first panel (ll_1) collects holder name and
 * card number; once check() passes, it is replaced by ll_2, which collects card type, phone and
 * verification code. Tapping the code button validates the phone, starts a 60-second countdown and
 * asks the presenter for a code. The presenter answers through loadData: type 0 stores the code,
 * and type 1 closes the screen with RESULT_OK. bind() compares the typed code with the stored one
 * before the presenter's insert is called, and back navigation returns from ll_2 to ll_1 before it
 * closes the activity.
 */
package com.elsavia.module.view.activity.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.contract.mine.AddCardContract;
import com.elsavia.module.model.mine.AddCardModel;
import com.elsavia.module.presenter.mine.AddCardPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.SelectCarDialog;
import com.elsavia.shared.widget.StateView;

/**
 * 添加银行卡
 */

public class AddBankCarActivity extends BaseFrameActivity<AddCardPresenter, AddCardModel> implements AddCardContract.View {


    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_bank_num)
    EditText et_bank_num;


    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_code)
    EditText et_code;


    @BindView(R.id.ll_1)
    LinearLayout ll_1;

    @BindView(R.id.ll_2)
    LinearLayout ll_2;

    /**
     * Created again on each tap of the card-type row; its callback fills mCardName and mCardType.
     */
    private SelectCarDialog selectCarDialog;

    @BindView(R.id.timeBtn)
    TextView tvTime;

    /**
     * Built once in initView and reused for every resend; cancelled in onDestroy so it stops
     * writing to tvTime.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.num_clear)
    TextView num_clear;
    @BindView(R.id.name_clear)
    TextView name_clear;
    @BindView(R.id.tv_phone_clear)
    TextView tv_phone_clear;
    @BindView(R.id.tv_code_clear)
    TextView tv_code_clear;
    @BindView(R.id.tv_card)
    TextView tv_card;

    /**
     * Code delivered by loadData with type 0. It stays empty until then, and bind() rejects any
     * typed code that does not equal it, so binding only passes after a code request has
     * succeeded.
     */
    private String captchaData = "";

    /**
     * Set together by the card-type dialog callback and passed to the presenter's insert; both
     * stay empty until a type is picked.
     */
    private String mCardName = "";
    private String mCardType = "";

    /**
     * True while no countdown runs: onTick sets it false and onFinish sets it true again, so the
     * code button only restarts the timer and requests a code after the previous 60 seconds.
     */
    private boolean isFinish = true;

    private StateView mStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addbankcaractivity_layout);
        // Attaches the state view that onRequestStart and onRequestEnd switch between loading and
        // content.
        mStateView = StateView.inject(this);

    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("添加银行卡");

        // The null check stops a repeated initView from replacing a running timer. 60000 ms with
        // 1000 ms ticks gives whole-second labels; for example, 59999 ms remaining divides to 59.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    isFinish = false;
                    tvTime.setText(millisUntilFinished / 1000 + "秒后可重发");
                }

                @Override
                public void onFinish() {
                    isFinish = true;
                    tvTime.setText("获取验证码");
                }
            };
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each of the four watchers shows its clear button while the field holds text and hides it
        // when the field is empty. Clearing a field through its button fires the same watcher,
        // which then hides that button.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_name.getText().toString().length() == 0) {
                    name_clear.setVisibility(View.GONE);
                } else {
                    name_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        et_bank_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_bank_num.getText().toString().length() == 0) {
                    num_clear.setVisibility(View.GONE);
                } else {
                    num_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_phone.getText().toString().length() == 0) {
                    tv_phone_clear.setVisibility(View.GONE);
                } else {
                    tv_phone_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_code.getText().toString().length() == 0) {
                    tv_code_clear.setVisibility(View.GONE);
                } else {
                    tv_code_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * One handler for all eight clickable views, dispatched by view ID; the clicks arrive through
     * the binding class's listeners.
     */
    @OnClick({R.id.num_clear, R.id.name_clear, R.id.tv_phone_clear, R.id.tv_code_clear,
            R.id.rl_car_type, R.id.tv_next, R.id.tv_binding, R.id.timeBtn})
    public void isClick(View view) {


        switch (view.getId()) {
            case R.id.num_clear:
                et_bank_num.setText("");
                break;
            case R.id.name_clear:
                et_name.setText("");
                break;
            case R.id.tv_phone_clear:
                et_phone.setText("");
                break;
            case R.id.rl_car_type:
                // A new dialog is made on each tap. On selection the label reads name(type), so a
                // name X with type Y shows X(Y).
                selectCarDialog = new SelectCarDialog(AddBankCarActivity.this);
                selectCarDialog.show();

                selectCarDialog.setCallBack(new SelectCarDialog.CallBack() {
                    @Override
                    public void cardName(String cardName, String cardType) {

                        mCardName = cardName;
                        mCardType = cardType;
                        tv_card.setText(mCardName + "(" + mCardType + ")");
                    }
                });

                break;
            case R.id.tv_next:
                // Switches to the second panel only if name and card number pass check(); the
                // values stay in their fields for the later insert.
                if (check()) {
                    ll_1.setVisibility(View.GONE);
                    ll_2.setVisibility(View.VISIBLE);
                    tv_title.setText("填写银行卡信息");
                }

                break;
            case R.id.tv_code_clear:
                et_code.setText("");
                break;
            case R.id.timeBtn:

                String phone = et_phone.getText().toString();

                //判断用户输入的手机号是否为空
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.error("请输入手机号码");
                    return;
                }
                // The request goes ahead only when checkPhoneNum returns false; a true result
                // shows the invalid-number toast and returns.
                boolean result = PublicData.checkPhoneNum(phone);//验证手机时候合法

                if (result) {
                    ToastUtil.error("请输入正确的手机号码");
                    return;
                }

                // While a countdown runs, isFinish is false, so repeated taps neither restart the
                // timer nor send another code request.
                if (countDownTimer != null && isFinish) {
                    countDownTimer.start();
                    mPresenter.getCode(phone);
                }

                break;
            case R.id.tv_binding:
                // insert receives type, bank name, card number, phone and holder name read from
                // the views. The typed code is not passed; bind() only compares it with
                // captchaData.
                if (bind()) {
                    mPresenter.insert(mCardType, mCardName, et_bank_num.getText().toString(),
                            et_phone.getText().toString(), et_name.getText().toString());
                }
                break;
        }
    }

    /**
     * Checks the second panel in order: card label present, phone present, phone check, code
     * present, and code equal to captchaData. It shows a toast and returns false at the first
     * failure.
     */
    private boolean bind() {
        String bank_type = tv_card.getText().toString();
        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();

        if (bank_type == null || bank_type.length() == 0) {
            ToastUtil.error("请选择卡片类型");
            return false;
        }

        if (phone == null || phone.length() == 0) {
            ToastUtil.error("请输入手机号码");
            return false;
        }

        boolean result = PublicData.checkPhoneNum(phone);//验证手机时候合法

        if (result) {
            ToastUtil.error("请输入正确的手机号码");
            return false;
        }

        if (code == null || code.length() == 0) {
            ToastUtil.error("请填写验证码");
            return false;
        }

        // If no type-0 loadData has arrived, captchaData is empty, so any non-empty code fails
        // here.
        if (!code.equals(captchaData)) {
            ToastUtil.error("验证码错误，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * Takes a View so it can serve as a click handler; it shares the panel-aware back step with
     * onBackPressed.
     */
    public void back(View view) {

        backJudge();

    }

    /**
     * Checks the first panel: the name must not be empty, and the card number must not be empty
     * and must be 16 to 19 characters long. For example, 15 or 20 characters get the same toast.
     * Only length is checked, not the characters.
     */
    private boolean check() {
        String name = et_name.getText().toString();
        String num = et_bank_num.getText().toString();

        if (name == null || name.length() == 0) {
            ToastUtil.error("请输入持卡人姓名");
            return false;
        }

        if (num == null || num.length() == 0) {
            ToastUtil.error("请输入银行卡号");
            return false;
        }

        if (num.length() < 16 || num.length() > 19) {
            ToastUtil.error("请输入正确的银行卡号");
            return false;
        }

        return true;
    }


    private void backJudge() {

        // ll_1 being GONE means the second panel is showing. Back then restores ll_1 and its title
        // instead of closing; from ll_1 the activity finishes.
        if (ll_1.getVisibility() == View.GONE) {
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.GONE);
            tv_title.setText("添加银行卡");
        } else {
            AddBankCarActivity.this.finish();
        }
    }


    /**
     * Replaces the default so the system back key also steps between panels.
     */
    @Override
    public void onBackPressed() {
        backJudge();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no later onTick or onFinish writes to tvTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Called by the presenter when a request starts; msg becomes the loading text.
     */
    @Override
    public void onRequestStart(String msg) {
        mStateView.setOnLoadingMessage(msg);
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @Override
    public void loadData(Object msg, int type) {

        if (type == 0) {
            captchaData = (String) msg;
        } else if (type == 1) {
            ToastUtil.success((String) msg);
            setResult(RESULT_OK);
            AddBankCarActivity.this.finish();
        }

    }
}
