/*
 * Lists five pay options with their usable state and reports the option the user taps. InitViews
 * builds the rows from the flags and balances passed in by the caller, binds them through
 * DialogAdapter, and sends a row tap to the listener only when that row is usable. The return
 * button dismisses the dialog without any callback. Choosing a row does not dismiss this dialog,
 * so the listener has to close it.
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
import com.elsavia.module.bean.normalbean.CodePaySelectEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class CodePaySelectTypeDialog  extends AlertDialog implements View.OnClickListener {

    private RecyclerView rv;
    DialogListenter cdListener;
    private List<CodePaySelectEntity> list=new ArrayList<>();
    private DialogAdapter adapter;
    private RelativeLayout rl_return;



    private boolean carduse=false;
    private boolean couponuse=false;
    private boolean banguse=false;
    private boolean moneyuse=false;
    private boolean experienceCardUser=true;
    /**
     * Balances shown only as row tips; the caller decides usability through the boolean flags.
     */
    private double bb;
    private double yu;


    public CodePaySelectTypeDialog(Context context,boolean experienceCardUser, boolean carduse, boolean couponuse, boolean banguse, boolean moneyuse,double bb,double yu,DialogListenter cdListener) {
        super(context);
        this.cdListener=cdListener;
        this.experienceCardUser=experienceCardUser;
        this.carduse=carduse;
        this.couponuse=couponuse;
        this.banguse=banguse;
        this.moneyuse=moneyuse;
        this.bb=bb;
        this.yu=yu;
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.codepay_select_type_dialog);
        this.setCanceledOnTouchOutside(false);

        InitViews();
    }

    private void InitViews() {
        rv = findViewById(R.id.rv);
        rl_return = findViewById(R.id.rl_return);
        rl_return.setOnClickListener(this);
        String card="";
        String coup="";
        // Only the card and coupon rows get the 不可用 marker when unusable. The BBPAY and MONEYPAY
        // rows always show their balance, e.g. bb 12.5 gives "(剩余12.5帮币)".
        if(!carduse){
            card="(不可用)";
        }
        if(!couponuse){
            coup="(不可用)";
        }
        // Rows appear in the order CARDPAY, FLKPAY, COUPONPAY, BBPAY, MONEYPAY, and position in
        // the click handler indexes this same order.
        list.add(new CodePaySelectEntity("耗卡", R.mipmap.top_up_haoka_pay,CodePayDialog.CARDPAY,carduse,card));
        list.add(new CodePaySelectEntity("福利卡", R.mipmap.top_up_haoka_pay,CodePayDialog.FLKPAY,experienceCardUser,""));

        list.add(new CodePaySelectEntity("优惠卷", R.mipmap.top_up_coupons_pay,CodePayDialog.COUPONPAY,couponuse,coup));
        list.add(new CodePaySelectEntity("帮币", R.mipmap.top_up_bangbi_pay,CodePayDialog.BBPAY,banguse,"(剩余"+bb+"帮币)"));
        list.add(new CodePaySelectEntity("余额", R.mipmap.top_up_xianjin_pay,CodePayDialog.MONEYPAY,moneyuse,"(剩余¥"+yu+")"));

        adapter = new DialogAdapter(R.layout.pay_dialog_adapter_layout,list);
        RecyclerViewHelper.initRecyclerViewV(getContext(),rv,adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which is correct because this same list object
                // is the adapter's data. Taps on unusable rows are ignored.
                if(list.get(position).isUse()){
                    cdListener.OnClick(view,list.get(position).getType());
                }
            }
        });

    }

    /**
     * Receives the tapped row's root view and that row's pay-type key.
     */
    public interface DialogListenter {

        public void OnClick(View view,String type);

    }

    public class DialogAdapter extends BaseQuickAdapter<CodePaySelectEntity, BaseViewHolder> {

        public DialogAdapter(int layoutResId, @Nullable List<CodePaySelectEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CodePaySelectEntity item, int position) {
            helper.setText(R.id.tv_name, item.getName());
            // Registers root as a child-click target, which is what makes onItemChildClick fire
            // for a tap anywhere on the row.
            helper.addOnClickListener(R.id.root);
            ImageView iv_icon=helper.getView(R.id.iv_icon);
            iv_icon.setImageResource(item.getIcon());
            helper.setText(R.id.tv_tip, item.getMoney());
            // Unusable rows stay tappable but have their names grayed, and the handler above drops
            // their taps.
            if(item.isUse()){
                ((TextView) helper.getView(R.id.tv_name)).setTextColor(CodePaySelectTypeDialog.this.getContext().getResources().getColor(R.color.text_color_mid_black));
            }else{
                ((TextView) helper.getView(R.id.tv_name)).setTextColor(CodePaySelectTypeDialog.this.getContext().getResources().getColor(R.color.text_color_gray));
            }


        }
    }
}
