/*
 * Sends one typed code to one request, or hands it back, as chosen by the type read once at start.
 * confirm saves the trimmed code in a field and starts the request; loadData tells each reply by
 * its class, opens the next screen and finishes. A price-scheme reply is the one case that leaves
 * the screen open: the pick from the payment screen arrives in onActivityResult, which asks for
 * the key using that saved code. onRequestStart and onRequestEnd switch the state view between
 * loading and the form.
 */
package com.elsavia.longteng.utils.myzxing.zxing.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsavia.module.bean.OffLineUseDetailEntity;
import com.elsavia.module.bean.PriceSchemeEntity;
import com.elsavia.module.bean.normalbean.CodePaySelectEntity;
import com.elsavia.module.bean.requestbean.DevcouponEntity;
import com.elsavia.module.bean.requestbean.DeviceBinding;
import com.elsavia.module.bean.responsebean.BingInstrumentEntity;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.instrument.InstrumentSuccessActivity;
import com.elsavia.module.scan.offline.UseDetailActivity;
import com.elsavia.module.view.activity.card.ScanCardActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.dialog.CodePayDialog;
import com.elsavia.shared.widget.webview.BrowserActivity;
import com.google.gson.Gson;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The QR scanner. No camera is driven here: the code is typed into a field and confirmed. By
 * the "type" extra it then binds the instrument with that code (2, then shows the bound
 * instrument), receives the coupon it describes (4), or returns it to the caller as "code" (3 and
 * other types). Started without a type (home, mine and the other scan buttons) the code is an
 * instrument's: its price scheme opens the choice of payment (ScanCardActivity), and the paid
 * use's key is shown (UseDetailActivity). Each success ends with RESULT_OK.
 */
public class CaptureActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    /**
     * Decrypting only works if this key matches the key that encrypted the code; DESKeySpec uses
     * only its first 8 bytes and throws on fewer.
     */
    private static final String QR_KEY = "YOUR_DES_KEY";
    private static final int TYPE_BIND_INSTRUMENT = 2;
    private static final int TYPE_COUPON = 4;
    /**
     * 0 is also what a missing "type" extra reads as, so a start without a type lands on the
     * price-scheme path.
     */
    private static final int TYPE_USE = 0;
    /**
     * Request code for the payment screen; onActivityResult ignores results of any other request.
     */
    private static final int PAY = 300;

    private EditText mCodeEt;
    private StateView mStateView;
    private int type;
    /**
     * The last confirmed code, already trimmed; the payment result reuses it to ask for the key of
     * the same instrument.
     */
    private String code;

    /**
     * Reads the middle of an app QR code ("ZZ" + it + "END"): the Base64 text of DES-encrypted
     * JSON, as DESEncode.encode writes it with the app's QR key.
     */
    public static String decrypt(String data) throws Exception {
        Charset utf8 = Charset.forName("UTF-8");
        // Mode and padding must match the encoder's, or doFinal throws on the padding.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(QR_KEY.getBytes(utf8))));
        // Malformed Base64 or a wrong key makes this throw; confirm catches every exception here
        // and shows its unrecognised-coupon toast.
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), utf8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        int pad = CommonUtils.dip2px(this, 16);
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);

        TextView hint = new TextView(this);
        hint.setText(type == TYPE_BIND_INSTRUMENT ? "请输入仪器屏幕上二维码的内容" : "请输入二维码的内容");
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hint.setTextColor(0xFF666666);
        body.addView(hint);

        mCodeEt = new EditText(this);
        // With a framework id, the field's text is saved and restored when the activity is
        // recreated.
        mCodeEt.setId(android.R.id.edit);
        mCodeEt.setSingleLine();
        body.addView(mCodeEt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView confirm = new TextView(this);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(0xFFFC4070);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(this, 44));
        lp.topMargin = pad;
        body.addView(confirm, lp);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        setContentView(BrowserActivity.withTitleBar(this, "扫一扫", body));
        mStateView = StateView.inject(this);
    }

    private void confirm() {
        // Surrounding spaces are trimmed before any use, so a code of only spaces stops here with
        // a toast.
        code = mCodeEt.getText().toString().trim();
        if (CommonUtils.isEmpty(code)) {
            ToastUtil.error("请输入二维码内容");
            return;
        }
        if (type == TYPE_BIND_INSTRUMENT) {
            // Shop code and name, the user's phone and id come from PublicData; the typed code is
            // sent as the device code.
            DeviceBinding deviceBinding = new DeviceBinding();
            deviceBinding.setCommercialCode(PublicData.getCommercialCode());
            deviceBinding.setCommName(PublicData.getCompanyName());
            deviceBinding.setDeviceCode(code);
            deviceBinding.setUserPhone(PublicData.phone);
            deviceBinding.setUserId(PublicData.getUserId());
            mPresenter.bindingcard(deviceBinding);
        } else if (type == TYPE_COUPON) {
            DevcouponEntity coupon;
            try {
                // an app QR code ("ZZ" + ... + "END") is unwrapped and decrypted first
                String json = code.startsWith("ZZ") && code.endsWith("END") ? decrypt(code.substring(2, code.length() - 3)) : code;
                // E.g. "ZZabcEND" decrypts "abc" (substring 2 to length-3), and any other code is
                // read as plain JSON. ZZ and END cannot overlap, so the shortest wrapped code,
                // "ZZEND", has an empty middle. Bad Base64, a wrong key and bad JSON all leave
                // coupon null.
                coupon = new Gson().fromJson(json, DevcouponEntity.class);
            } catch (Exception e) {
                coupon = null;
            }
            if (coupon == null) {
                ToastUtil.error("未识别的优惠券二维码");
                return;
            }
            mPresenter.devcoupon(coupon);
        } else if (type == TYPE_USE) {
            // Only the price scheme is requested here; payment continues from loadData.
            mPresenter.getPriceScheme(code);
        } else {
            // Any type other than 0, 2 and 4 hands the code back to the caller without calling the
            // server.
            setResult(RESULT_OK, new Intent().putExtra("code", code));
            finish();
        }
    }

    /**
     * A bound instrument (type 2), shown on the success screen, or a received coupon (type 4,
     * with the server's message).
     */
    @Override
    public void loadData(Object data) {
        // Replies are told apart by class; anything unmatched, such as a BingInstrumentEntity
        // without data or an empty message, still ends the screen with RESULT_OK.
        if (data instanceof PriceSchemeEntity) {
            startActivityForResult(new Intent(this, ScanCardActivity.class).putExtra("PriceSchemeEntity", (PriceSchemeEntity) data), PAY);
            // Only this reply skips finish, since onActivityResult still needs the saved code.
            return;
        } else if (data instanceof OffLineUseDetailEntity) {
            startActivity(new Intent(this, UseDetailActivity.class).putExtra("entity", (OffLineUseDetailEntity) data));
        } else if (data instanceof BingInstrumentEntity && ((BingInstrumentEntity) data).getData() != null) {
            Gson gson = new Gson();
            // Turns the data into JSON and reads it back as a DataBean, whatever object type it
            // arrived as.
            BingInstrumentEntity.DataBean instrument = gson.fromJson(
                    gson.toJsonTree(((BingInstrumentEntity) data).getData()), BingInstrumentEntity.DataBean.class);
            startActivity(new Intent(this, InstrumentSuccessActivity.class)
                    .putExtra("type", InstrumentSuccessActivity.TYPE_INSTRUMENT)
                    .putExtra("item", instrument));
        } else if (data instanceof String && !CommonUtils.isEmpty((String) data)) {
            ToastUtil.success((String) data);
        }
        // Reached for every reply but the price scheme, the use detail included, so the scanner
        // closes once the next screen has been started.
        setResult(RESULT_OK);
        finish();
    }

    /** The payment picked for the scanned instrument: a card of the user's (991) or another way (992). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from another request, or one with no Intent, such as a cancelled pick, does
        // nothing.
        if (requestCode != PAY || data == null) {
            return;
        }
        if (resultCode == 991) {
            GetcrdetypeEntity.DataBean card = (GetcrdetypeEntity.DataBean) data.getSerializableExtra("data");
            // Card payment: the chosen card supplies the device name and client id.
            mPresenter.getkey(card.getDeviceName(), code, card.getClientId(), CodePayDialog.CARDPAY);
        } else if (resultCode == 992) {
            CodePaySelectEntity pay = (CodePaySelectEntity) data.getSerializableExtra("data");
            // Any other payment: no device name, the user's own id as client, and the picked pay
            // type.
            mPresenter.getkey("", code, PublicData.getUserId(), pay.getType());
        }
    }

    @Override
    public void loadMoreData(Object data) {
    }

    @Override
    public void loadNoData() {
    }

    @Override
    public void onRequestStart(String msg) {
        // The loading view covers the form while a request runs; onRequestEnd shows the form
        // again.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }
}
