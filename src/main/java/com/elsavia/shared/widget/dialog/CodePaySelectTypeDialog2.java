/*
 * Shows a payment-method picker: one row per card account in the price scheme, then a 帮币 row and a
 * 余额 row, each marked usable or not by the flags given to the constructor. Tapping a row moves the
 * highlight held in mChecked and refreshes the adapter. The pay button hands the highlighted row's
 * entity to the listener, and the return button reports null and dismisses. Rows are built in
 * onCreate, so the price scheme must be passed to the constructor before the dialog is shown.
 */
package com.elsavia.shared.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.PriceSchemeEntity;
import com.elsavia.module.bean.normalbean.CodePaySelectEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class CodePaySelectTypeDialog2 extends AlertDialog implements View.OnClickListener {

    private RelativeLayout rl_return;
    private TextView tv_pay;
    private DialogAdapter adapter;
    private RecyclerView rv;
    /**
     * Rows in display order, and mChecked indexes into this list: with n card rows, they take
     * positions 0 to n-1, the 帮币 row is at n and the 余额 row at n+1.
     */
    private List<CodePaySelectEntity> list = new ArrayList<>();
    private boolean carduse = false;
    private boolean experienceCardUser = true;
    private boolean couponuse = false;
    private boolean banguse = false;
    private boolean moneyuse = false;
    /**
     * Starts at 0, so the first row is highlighted when the dialog opens even if it is not usable,
     * and pay then does nothing until a usable row is tapped.
     */
    private int mChecked = 0;
    private double bb;
    private double yu;
    private PriceSchemeEntity mPriceSchemeEntity;
    DialogListenter cdListener;

    private List<PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean> mList;

    public static final String CARDPAY = "CARDPAY";
    // 优惠券支付的类型
    public static final String COUPONPAY = "COUPONPAY";
    public static final String BBPAY = "BBPAY";
    public static final String MONEYPAY = "MONEYPAY";
    public static final String PTKPAY = "PTKPAY";
    public static final String EYKPAY = "EYKPAY";
    public static final String EJKPAY = "EJKPAY";
    public static final String LCKPAY = "LCKPAY";
    public static final String FLKPAY = "FLKPAY";

    public CodePaySelectTypeDialog2(Context context, PriceSchemeEntity priceSchemeEntity, boolean experienceCardUser, boolean carduse, boolean couponuse,
                                    boolean banguse, boolean moneyuse, double bb, double yu, DialogListenter cdListener) {
        super(context);
        this.cdListener = cdListener;
        this.experienceCardUser = experienceCardUser;
        this.carduse = carduse;
        this.couponuse = couponuse;
        this.banguse = banguse;
        this.moneyuse = moneyuse;
        this.bb = bb;
        this.yu = yu;
        this.mPriceSchemeEntity = priceSchemeEntity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_return) {
            // The listener receives null here, so it can tell a return from a pay by the entity as
            // well as by the view id.
            cdListener.OnClick(view, null);
            dismiss();
        } else if (view.getId() == R.id.tv_pay) {
            // The dialog stays open after pay; closing it is left to the listener. An unusable
            // highlighted row reports nothing.
            if (list.get(mChecked).isUse()) {
                cdListener.OnClick(view, list.get(mChecked));
            }
        }
    }

    public interface DialogListenter {
        void OnClick(View view, CodePaySelectEntity codePaySelectEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.codepay_select_type_dialog2);
        setCanceledOnTouchOutside(false);
        InitViews();
    }

    private void InitViews() {

        rv = (RecyclerView) findViewById(R.id.rv);

        rl_return = (RelativeLayout) findViewById(R.id.rl_return);

        rl_return.setOnClickListener(this);

        tv_pay = (TextView) findViewById(R.id.tv_pay);

        tv_pay.setOnClickListener(this);

        // getData() and getAccountType() are dereferenced without checks, so both must be
        // non-null. Only the detail list itself may be null, and then no card rows are added.
        mList = mPriceSchemeEntity.getData().getAccountType().getAccountDetailList();

            if (mPriceSchemeEntity.getData().getAccountType().getAccountDetailList() != null ) {
                for (PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean bean : mList) {
                    // Every card row shares the single carduse flag, so the card accounts are all
                    // usable or all greyed out together. The tip is four spaces, the once-price
                    // followed by 元/次, two spaces, then the once-time followed by 分钟.
                    list.add(new CodePaySelectEntity(bean.getCardName(), bean.getCardType(), bean.getDeviceName(), R.mipmap.top_up_haoka_pay, bean.getCardType(),
                            carduse, "    " + bean.getOncePrice() + "元/次  " + bean.getOnceTime() + "分钟"));
                }
            }
            // bb and yu are doubles, so concatenation prints their decimal form: bb = 12.5 gives
            // "(剩余12.5帮币)" and yu = 30 gives "(剩余¥30.0)".
            list.add(new CodePaySelectEntity("帮币", "", "", R.mipmap.top_up_bangbi_pay, BBPAY, banguse, "(剩余" + bb + "帮币)"));
            list.add(new CodePaySelectEntity("余额", "", "", R.mipmap.top_up_xianjin_pay, MONEYPAY, moneyuse, "(剩余¥" + yu + ")"));

        // The adapter wraps this same list, so the rows added above are what convert receives by
        // position.
        adapter = new DialogAdapter(R.layout.pay_dialog_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(getContext(), rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the root view is registered as a child click target, so this fires for
                // whole-row taps. Taps on unusable rows are ignored. The full refresh re-runs
                // convert for every row, which clears the old highlight.
                if (list.get(position).isUse()) {
                    mChecked = position;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public class DialogAdapter extends BaseQuickAdapter<CodePaySelectEntity, BaseViewHolder> {
        public DialogAdapter(int layoutResId, @Nullable List<CodePaySelectEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CodePaySelectEntity item, int position) {
            helper.setText(R.id.tv_name, item.getName());
            helper.addOnClickListener(R.id.root);
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            iv_icon.setImageResource(item.getIcon());
            helper.setText(R.id.tv_tip, item.getMoney());
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(CodePaySelectTypeDialog2.this.getContext().getResources().getColor(item.isUse() ? R.color.text_color_mid_black : R.color.text_color_gray));
            // Checked against the adapter position on every bind, so after notifyDataSetChanged
            // exactly one row has the success background and every other row is reset to white.
            if (mChecked == position) {
                helper.getView(R.id.root).setBackgroundColor(CodePaySelectTypeDialog2.this.getContext().getResources().getColor(R.color.success_bg_color));
            } else {
                helper.getView(R.id.root).setBackgroundColor(CodePaySelectTypeDialog2.this.getContext().getResources().getColor(R.color.white));
            }
        }
    }
}
