/*
 * Renders each case as a titled card with a collapsible horizontal list of child items. Each bind
 * sets the title and the toggle label, collapses the child list, and attaches a title click
 * handler. That handler switches the label and the child list's visibility between expanded and
 * collapsed. The bind then fills the child list and gives it a new CaseListChildAdapter whose item
 * clicks show a toast.
 */
package com.elsavia.module.mall.bandhomepage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetManyStoreGcnEntity;
import com.elsavia.shared.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：案例列表
 */
public class CaseListAdapter extends BaseQuickAdapter<GetManyStoreGcnEntity.DataBean, BaseViewHolder> {

    private Context context;
    private List<GetManyStoreGcnEntity.DataBean> list=new ArrayList<>();
    private CaseListChildAdapter adapter;

    public CaseListAdapter(Context context,  int layoutResId,@Nullable List<GetManyStoreGcnEntity.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, GetManyStoreGcnEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_title,"案例1")
                .setText(R.id.tv_deploy,"展开");

        // The toggle reads the label text rather than a stored flag, so the label is the only
        // record of whether a card is open.
        final RelativeLayout titleLayout = helper.getView(R.id.title_layout);
        final TextView tv_deploy= helper.getView(R.id.tv_deploy);
        RecyclerView rv2= helper.getView(R.id.rv2);
        // The child list is collapsed on each bind, so a recycled card never opens already
        // expanded.
        rv2.setVisibility(View.GONE);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("展开".equals(tv_deploy.getText())){
                    tv_deploy.setText("收起");
                    rv2.setVisibility(View.VISIBLE);
                }else{
                    tv_deploy.setText("展开");
                    rv2.setVisibility(View.GONE);
                }
            }
        });



        // The one list field is cleared and refilled with four null entries on each bind, and each
        // new child adapter receives that same list, giving four child rows per card.
        list.clear();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);

        adapter = new CaseListChildAdapter(context, R.layout.caselist_child_adapter_layout, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.onSuccessShowToast("CaseListChildAdapter");
            }
        });
        RecyclerViewHelper.initRecyclerViewH(context,rv2,false,adapter);

    }

}
