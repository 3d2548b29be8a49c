/*
 * Grid adapter that renders one label per item into tv_city and accepts plain strings or any of
 * several filter bean types. convert picks the label text by the item's runtime type. For beans it
 * styles the label from isSelected: white text on a selected background, or grey text on a normal
 * one. Store, city and area beans use the search backgrounds, and the other bean types use the
 * label backgrounds. The view bound last is kept in tvCityName so that setClickItem can click it
 * later.
 */
package com.elsavia.module.myteam;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.FindInformationSeltypeEntity;
import com.elsavia.module.bean.FindKnowledgeSeltypeEntity;
import com.elsavia.module.bean.FindTalenterSeltypeEntity;
import com.elsavia.module.bean.responsebean.AreaBean;
import com.elsavia.module.bean.responsebean.CategoryEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.bean.responsebean.FindStoreFilterEntity;
import com.elsavia.module.bean.responsebean.HomeTabTypeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FilterRecordAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Holds the tv_city view of whichever row was bound most recently; each convert call
     * overwrites it, so it does not track any particular item.
     */
    private TextView tvCityName ;

    /**
     * Passes the layout id and list straight to BaseQuickAdapter.
     */
    public FilterRecordAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {
        // Registers the root and the text as clickable children, so taps on either reach the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.rl_root)
                .addOnClickListener(R.id.tv_city);
        // Fetched before the type checks so every styling branch below writes to the current row's
        // view.
        tvCityName = helper.getView(R.id.tv_city);
        // Strings only set the text and apply no color or background; an item whose type matches
        // none of these branches gets no text either.
        if (item instanceof String) {
            helper.setText(R.id.tv_city, (String) item);
        } else if (item instanceof FindStoreFilterEntity) {
            FindStoreFilterEntity bean = ((FindStoreFilterEntity) item);
            helper.setText(R.id.tv_city, bean.getName());
            // Each bean branch sets both text color and background, so a reused row view takes on
            // the look of its new state.
            if (bean.isSelected()) {
                tvCityName.setTextColor(Color.WHITE);
                tvCityName.setBackgroundResource(R.drawable.shape_search_bg_selected);
            } else {
                tvCityName.setBackgroundResource(R.drawable.shape_search_bg_normal);
                tvCityName.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof FindStoreFilterEntity.CityBean) {
            FindStoreFilterEntity.CityBean bean = (((FindStoreFilterEntity.CityBean) item));
            helper.setText(R.id.tv_city, bean.getName());
            if (bean.isSelected()) {
                tvCityName.setTextColor(Color.WHITE);
                tvCityName.setBackgroundResource(R.drawable.shape_search_bg_selected);
            } else {
                tvCityName.setBackgroundResource(R.drawable.shape_search_bg_normal);
                tvCityName.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof AreaBean) {
            AreaBean bean = ((AreaBean) item);
            helper.setText(R.id.tv_city, bean.getName());
            if (bean.isSelected()) {
                tvCityName.setTextColor(Color.WHITE);
                tvCityName.setBackgroundResource(R.drawable.shape_search_bg_selected);
            } else {
                tvCityName.setBackgroundResource(R.drawable.shape_search_bg_normal);
                tvCityName.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof FindInformationSeltypeEntity.DataBean) {
            FindInformationSeltypeEntity.DataBean dataBean = (FindInformationSeltypeEntity.DataBean) item;
            helper.setText(R.id.tv_city, dataBean.getTypeName());
            if (dataBean.isSelected()) {
                tvCityName.setTextColor(Color.WHITE);
                tvCityName.setBackgroundResource(R.drawable.shape_label_bg_selected);
            } else {
                tvCityName.setBackgroundResource(R.drawable.shape_label_bg_normal);
                tvCityName.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof HomeTabTypeEntity.DataBean) {
            HomeTabTypeEntity.DataBean dataBean = (HomeTabTypeEntity.DataBean) item;
            helper.setText(R.id.tv_city, dataBean.getTypeName());
            if (dataBean.isSelected()) {
                tvCityName.setTextColor(Color.WHITE);
                tvCityName.setBackgroundResource(R.drawable.shape_label_bg_selected);
            } else {
                tvCityName.setBackgroundResource(R.drawable.shape_label_bg_normal);
                tvCityName.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof FindKnowledgeSeltypeEntity.DataBean) {//找内容第一个筛选列表
            FindKnowledgeSeltypeEntity.DataBean dataBean = (FindKnowledgeSeltypeEntity.DataBean) item;
            helper.setText(R.id.tv_city, dataBean.getTypeName());
            if (dataBean.isSelected()) {
                tvCityName.setTextColor(Color.WHITE);
                tvCityName.setBackgroundResource(R.drawable.shape_label_bg_selected);
            } else {
                tvCityName.setBackgroundResource(R.drawable.shape_label_bg_normal);
                tvCityName.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof FindTalenterSeltypeEntity.DataBean) {//找人才筛选
            FindTalenterSeltypeEntity.DataBean dataBean = (FindTalenterSeltypeEntity.DataBean) item;
            helper.setText(R.id.tv_city, dataBean.getTypeName());
            if (dataBean.isSelected()) {
                tvCityName.setTextColor(Color.WHITE);
                tvCityName.setBackgroundResource(R.drawable.shape_label_bg_selected);
            } else {
                tvCityName.setBackgroundResource(R.drawable.shape_label_bg_normal);
                tvCityName.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof CategoryEntity) {
            helper.setText(R.id.tv_city, ((CategoryEntity) item).getTypeName());
            if (((CategoryEntity) item).isSelected()) {
                tvCityName.setTextColor(Color.WHITE);
                tvCityName.setBackgroundResource(R.drawable.shape_label_bg_selected);
            } else {
                tvCityName.setBackgroundResource(R.drawable.shape_label_bg_normal);
                tvCityName.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof FindInstrumentSecondEntity.DataBean) {//找乐器2级菜单筛选
            FindInstrumentSecondEntity.DataBean dataBean = (FindInstrumentSecondEntity.DataBean) item;
            helper.setText(R.id.tv_city, ((FindInstrumentSecondEntity.DataBean) item).getBrandsName());
            if (dataBean.isSelected()) {
                tvCityName.setTextColor(Color.WHITE);
                tvCityName.setBackgroundResource(R.drawable.shape_label_bg_selected);
            } else {
                tvCityName.setBackgroundResource(R.drawable.shape_label_bg_normal);
                tvCityName.setTextColor(Color.parseColor("#666666"));
            }
        }
    }

    /**
     * Clicks the last-bound label view, so which item is hit depends on binding order; before any
     * row is bound the field is null and nothing happens.
     */
    public void setClickItem() {
        if (tvCityName != null) {
            tvCityName.performClick();
        }
    }

}
