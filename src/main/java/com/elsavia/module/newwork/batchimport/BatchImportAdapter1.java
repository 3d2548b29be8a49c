/*
 * Binds contact rows for the batch import list. It uses two row layouts, where the first row of
 * each letter group takes the header layout. The row type comes from the lettes map, which is
 * shared with the activity and filled there by setSort().
 */
package com.elsavia.module.newwork.batchimport;

import android.util.ArrayMap;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.BatchImportEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BatchImportAdapter1 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * The same map instance that the activity fills, so the header positions follow each sort once
     * the data set is refreshed.
     */
    private ArrayMap<String,Integer> lettes;

    public BatchImportAdapter1(List<MultiItemEntity> data, ArrayMap<String, Integer> lettes) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.batchimport_adapter_layout);
        addItemType(TYPE_LEVEL_1, R.layout.batchimport_adapter_layout_1);
        this.lettes = lettes;
    }

    // 根据position获取itemType
    @Override
    protected int getDefItemViewType(int position) {
        // A row is a header only when its index equals the first index recorded for its letter;
        // for example, with {"A":1}, row 1 is a header and row 2 is not.
        BatchImportEntity.DataBean contant = (BatchImportEntity.DataBean) mData.get(position);
        if (contant.getFirstChar() != null) {
            if (lettes.containsKey(contant.getFirstChar())) {
                if (lettes.get(contant.getFirstChar()).intValue() == position) {
                    return TYPE_LEVEL_1;
                } else {
                    return TYPE_LEVEL_0;
                }
            } else {
                return TYPE_LEVEL_0;
            }
        } else {
            return TYPE_LEVEL_0;
        }
    }

    // 定义条目类型常量
    public static final int TYPE_LEVEL_0 = 0; // 普通条目
    public static final int TYPE_LEVEL_1 = 1; // 字母分组的首个条目

    /**
     * 绑定联系人姓名、电话和首字母
     *
     * @param position item 对应位置
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Makes a tap on the row's root view fire the item-child click listener that the activity
        // set.
        helper.addOnClickListener(R.id.root);

        // Both types bind the same fields; they differ only in the layout chosen for them in the
        // constructor.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                BatchImportEntity.DataBean bean = (BatchImportEntity.DataBean) item;
                helper.setText(R.id.tv_name, bean.getClientName())
                        .setText(R.id.tv_tel, bean.getClientPhone());
                if (bean.getFirstChar()!=null)
                    helper.setText(R.id.tv_head, bean.getFirstChar());
                helper.getView(R.id.tv_check).setVisibility(View.GONE);
                break;
            case TYPE_LEVEL_1:
                BatchImportEntity.DataBean bean1 = (BatchImportEntity.DataBean) item;
                helper.setText(R.id.tv_name, bean1.getClientName())
                        .setText(R.id.tv_tel, bean1.getClientPhone());
                if (bean1.getFirstChar()!=null)
                    helper.setText(R.id.tv_head, bean1.getFirstChar());
                helper.getView(R.id.tv_check).setVisibility(View.GONE);
                break;
        }
    }

}
