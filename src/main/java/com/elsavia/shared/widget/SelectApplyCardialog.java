/*
 * Bottom dialog listing the given saved cards plus one extra row that leads to adding a new card.
 * onCreate builds the list as the given cards followed by that extra entry, so every position
 * before the last maps straight onto the given list. A tap on a row or its checkbox dismisses the
 * dialog. It then either opens AddBankCarActivity or hands the chosen card to the listener.
 */
package com.elsavia.shared.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetBankEntity;
import com.elsavia.module.view.activity.mine.AddBankCarActivity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectApplyCardialog extends Dialog implements View.OnClickListener {

    private RecyclerView recyclerView;
    private List<GetBankEntity.DataBean> mCardEntity=new ArrayList<>();
    private Context context;
    private List<GetBankEntity.DataBean> beans=new ArrayList<>();
    private SelectApplyCarAdapter adapter;

    public SelectApplyCardialog(Context context, List<GetBankEntity.DataBean> CardEntity) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        mCardEntity=CardEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_applycard_selector);
        CommonUtils.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // Only the bank name is set on this entry. Being last, the adapter shows it without an
        // icon or card details.
        GetBankEntity.DataBean entity=new GetBankEntity.DataBean();
        entity.setBankName("使用新卡提现");
        beans.addAll(mCardEntity);
        beans.add(entity);
        adapter = new SelectApplyCarAdapter(R.layout.selectapplycar_adapter_layout, beans);
        RecyclerViewHelper.initRecyclerViewV(context, recyclerView, false, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                // beans holds the given cards plus one entry, so the last position is the new-card
                // row and any other position is a valid index into mCardEntity.
                if ((position+1 ) == beans.size()) { //说明是最后一个；
                    context.startActivity(new Intent(context,AddBankCarActivity.class));
                }else{ //回调一个对象
                    // The listener must be set through setListenr before a card is tapped; it is
                    // not null-checked here.
                    lisenter.callBack(mCardEntity.get(position));
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

    }
    public void setListenr(Lisenter lisenter){
        this.lisenter=lisenter;
    }
    public Lisenter lisenter;
    public interface Lisenter{
        void callBack(GetBankEntity.DataBean entity);
    }
}
