/*
 * Binds fault parts into grid cells: the name, the icon, and a mask view shown only for selected
 * parts. Clicks on the cell root and on the mask are registered as child clicks, which
 * AddRepairActivity handles by flipping the selection. getSelect gathers the selected parts when
 * the form is submitted.
 */
package com.elsavia.module.newwork.repair;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.RepairPartEntity;
import com.elsavia.shared.widget.imageviewall.NiceImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RepairImgAdapter extends BaseQuickAdapter<RepairPartEntity, BaseViewHolder> {

    public RepairImgAdapter(int layoutResId, @Nullable List<RepairPartEntity> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, RepairPartEntity item,int position) {
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.iv_mask);
        helper.setText(R.id.tv_name,item.getName());
        helper.<ImageView>getView(R.id.iv).setImageResource(item.getImg());
        NiceImageView niceImageView = helper.getView(R.id.iv_mask);
        niceImageView.setClick(false);
        if(item.isSelect()){
            niceImageView.setVisibility(View.VISIBLE);
        }else{
            niceImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the adapter's data in order and returns a new list of the selected entries, which is
     * empty when none are selected.
     */
    public  List<RepairPartEntity> getSelect(){
        List<RepairPartEntity> repairPartEntities = new ArrayList<>();
        for (RepairPartEntity entity : mData) {
            if(entity.isSelect()){
                repairPartEntities.add(entity);
            }
        }
        return repairPartEntities;
    }
  

}
