/*
 * Shows a pay panel for a PriceSchemeEntity and lets the user choose how to pay. On creation,
 * checkPayUse sets one usable flag per pay type from the scheme's account type and user balances.
 * selectDefaultPaytype then picks a type, and setPaytype draws its icon, name and cost. Tapping
 * the pay-type row opens CodePaySelectTypeDialog with those flags and balances, and the choice
 * made there replaces selectPayType and redraws the row. The pay and cancel buttons both store
 * selectPayType through PublicData as the next default and pass it to the caller's listener.
 */
package com.elsavia.shared.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.PriceSchemeEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;

public class CodePayDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Pay-type keys shared with CodePaySelectTypeDialog and saved by PublicData as the default;
     * every check compares against these exact strings.
     */
    public static final String CARDPAY="CARDPAY";
    public static final String COUPONPAY="COUPONPAY";
    public static final String BBPAY="BBPAY";
    public static final String MONEYPAY="MONEYPAY";
    public static final String FLKPAY="FLKPAY";


    DialogListenter cdListener;
    private ImageView iv_pay_icon;
    private TextView tv_pay_name;
    private RelativeLayout rl_cancle;
    private TextView tv_pay;
    private TextView tv_content;
    private TextView tv_price;
    private LinearLayout ll_pay_type;

    private CodePaySelectTypeDialog dialog;
    /**
     * Starts true and nothing in this class changes it, so getUsePay always accepts a saved FLKPAY
     * and selectDefaultPaytype falls back to FLKPAY last.
     */
    private boolean experienceCardUser=true;
    private boolean carduse=false;
    private boolean couponuse=false;
    private boolean banguse=false;
    private boolean moneyuse=false;


    private PriceSchemeEntity schemeEntity;
    /**
     * Empty until selectDefaultPaytype runs in onCreate; onClick reports whatever value it holds
     * at that moment.
     */
    private String selectPayType="";


    public CodePayDialog(Context context, PriceSchemeEntity schemeEntity, DialogListenter cdListener) {
        super(context);
        this.cdListener=cdListener;
        this.schemeEntity=schemeEntity;
    }

    @Override
    public void onClick(View view) {
        // Runs for cancel as well as pay, so the type shown becomes the saved default in both
        // cases.
        PublicData.setDefaultPaytype(selectPayType);
        cdListener.OnClick(view,selectPayType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.codepay_dialog);
        this.setCanceledOnTouchOutside(false);

        InitViews();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // Registering a dismiss listener also closes the picker if it is open.
        super.setOnDismissListener(listener);
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    private void InitViews() {
        iv_pay_icon = findViewById(R.id.iv_pay_icon);
        tv_pay_name = findViewById(R.id.tv_pay_name);
        rl_cancle = findViewById(R.id.rl_cancle);
        tv_pay = findViewById(R.id.tv_pay);
        tv_content = findViewById(R.id.tv_content);
        // getData() and getAccountType() are dereferenced here and in checkPayUse without checks,
        // so both must be non-null before the dialog is shown.
        tv_content.setText("付款给"+CommonUtils.setEmptyStr(schemeEntity.getData().getAccountType().getDeviceTypename()));
        tv_price = findViewById(R.id.tv_price);
        // checkPayUse must run before selectDefaultPaytype, which reads the flags. All views that setPaytype
        // writes are found above this point.
        checkPayUse();
        selectDefaultPaytype();


        ll_pay_type = findViewById(R.id.ll_pay_type);
        ll_pay_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double bb=0;
                double yu=0;
                // Both balances default to 0 when the scheme has no user. The picker only displays
                // them; usability was already decided in checkPayUse.
                if(schemeEntity.getData().getNrbUser()!=null){
                    bb=schemeEntity.getData().getNrbUser().getMyExperience();
                    yu=schemeEntity.getData().getNrbUser().getSurplusMoney();
                }
                LogUtil.i("getPriceScheme", "getPriceScheme:"+bb);
               // Each tap builds a new picker and keeps it in dialog so that setOnDismissListener
               // can close it. The picker calls back only for usable rows, and this callback is
               // what closes it.
               dialog=new CodePaySelectTypeDialog(getContext(),experienceCardUser,carduse, couponuse, banguse, moneyuse,bb,yu, new CodePaySelectTypeDialog.DialogListenter() {
                    @Override
                    public void OnClick(View view, String type) {
                        LogUtil.i("getPriceScheme", "getPriceScheme CodePaySelectTypeDialog:"+type);

                        selectPayType=type;
                        setPaytype(type);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        rl_cancle.setOnClickListener((View.OnClickListener) this);
        tv_pay.setOnClickListener((View.OnClickListener) this);
    }


    private void selectDefaultPaytype() {
        // Example: a saved BBPAY whose balance no longer covers bbPrice makes getUsePay return
        // null, so the order CARDPAY, COUPONPAY, BBPAY, MONEYPAY, FLKPAY decides instead.
        if(getUsePay()!=null){
            selectPayType=getUsePay();
        }else{
            if(carduse){
                selectPayType=CARDPAY;
            }else if(couponuse){
                selectPayType=COUPONPAY;

            }else if(banguse){
                selectPayType=BBPAY;

            }else if(moneyuse){
                selectPayType=MONEYPAY;

            }else if(experienceCardUser){
                selectPayType=FLKPAY;

            }
        }

        setPaytype(selectPayType);

    }


    private void setPaytype(String type) {
        // A type other than the five keys, including the empty string, falls to the last branch.
        // That branch hides the icon and price and puts the recharge text on the pay button.
        if(CARDPAY.equals(type)){
            iv_pay_icon.setImageResource(R.mipmap.top_up_haoka_pay);
            tv_pay_name.setText("耗卡");

            tv_price.setText("消耗1次");
            tv_price.setVisibility(View.VISIBLE);
        }else if(FLKPAY.equals(type)){
            iv_pay_icon.setImageResource(R.mipmap.top_up_haoka_pay);
            tv_pay_name.setText("福利卡");

            tv_price.setText("消耗1次");
            tv_price.setVisibility(View.VISIBLE);
        }else if(COUPONPAY.equals(type)){
            iv_pay_icon.setImageResource(R.mipmap.top_up_coupons_pay);
            tv_pay_name.setText("优惠卷");
            tv_price.setText("抵扣1张");
            tv_price.setVisibility(View.VISIBLE);
        }else if(BBPAY.equals(type)){
            iv_pay_icon.setImageResource(R.mipmap.top_up_bangbi_pay);
            tv_pay_name.setText("帮币");
            // Example: a bbPrice of 30 prints "30.0帮币", because the double is concatenated as is.
            // With no account type the cost shows as 0.0.
            double bb=0;
            if(schemeEntity.getData().getAccountType()!=null){
                bb=schemeEntity.getData().getAccountType().getBbPrice();
            }
            tv_price.setText(bb+"帮币");
            tv_price.setVisibility(View.VISIBLE);
        }else if(MONEYPAY.equals(type)){
            iv_pay_icon.setImageResource(R.mipmap.top_up_xianjin_pay);
            tv_pay_name.setText("余额");
            tv_price.setVisibility(View.GONE);
        }else{
            tv_price.setVisibility(View.GONE);
            iv_pay_icon.setVisibility(View.INVISIBLE);
            tv_pay_name.setText("余额不足请充值");
            tv_pay.setText("去充值");
        }

    }


    private void checkPayUse() {
        // Card and coupon usability come only from the account type's "1" flags. BBPAY and
        // MONEYPAY also need a user whose balance is at least the cost.
        if("1".equals(schemeEntity.getData().getAccountType().getIssyscard())){
            carduse=true;
        }
        if("1".equals(schemeEntity.getData().getAccountType().getIscoupon())){
            couponuse=true;

        }
        if((schemeEntity.getData().getNrbUser()!=null)){
            if("1".equals(schemeEntity.getData().getAccountType().getIsBb())){
                // Equal values count: myExperience 30 against bbPrice 30 enables BBPAY, while 29.9
                // does not.
                if(schemeEntity.getData().getNrbUser().getMyExperience()
                        >=schemeEntity.getData().getAccountType().getBbPrice()){
                    banguse=true;
                }
            }
        }
        if((schemeEntity.getData().getNrbUser()!=null)){
            // Example: surplusMoney 20 against a price of 25 leaves moneyuse false.
            if(schemeEntity.getData().getNrbUser().getSurplusMoney()
                    >=schemeEntity.getData().getAccountType().getPrice()){
                moneyuse=true;
            }
        }
    }

    /** Returns the saved default pay type if it is still usable, otherwise null. */
    private String getUsePay() {
        String savedPayType= PublicData.getDefaultPaytype();
        if(CommonUtils.isEmpty(savedPayType)){
            return null;
        }
        // A saved type is kept only while its own flag is true; an unrecognised saved string
        // returns null.
        if((savedPayType.equals(CARDPAY)&&carduse)||(savedPayType.equals(COUPONPAY)&&couponuse)
                ||(savedPayType.equals(BBPAY)&&banguse)||(savedPayType.equals(MONEYPAY)&&moneyuse)||(savedPayType.equals(FLKPAY)&&experienceCardUser)){
            return savedPayType;
        }
        return null;
    }


    /**
     * Receives the tapped view, either rl_cancle or tv_pay, and the currently selected type.
     */
    public interface DialogListenter {

        public void OnClick(View view, String type);

    }
}
