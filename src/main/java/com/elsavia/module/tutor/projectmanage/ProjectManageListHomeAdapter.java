/*
 * Supplies one pager page per top-level category, titled by its type name, choosing the fragment
 * from the category's type id and the type id of its first subcategory.
 */
package com.elsavia.module.tutor.projectmanage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.bean.responsebean.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目分类 fragment adapter
 */
public class ProjectManageListHomeAdapter extends FragmentPagerAdapter {
    private ArrayList<CategoryEntity> list = new ArrayList<>();

    public ProjectManageListHomeAdapter(ArrayList<CategoryEntity> list, FragmentManager fm) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        CategoryEntity bean = list.get(position);
        //特殊单独处理
        if ("0999".equals(bean.getTypeId())) {
            return ProjectManageListFragment2.newInstance();
        } else {
            //如果这个下面有2级分类先默认取2级分类的第一个
            List<CategoryEntity> subItems = bean.getSubItems();
            // Defaults to "1" when the category has no subcategories; otherwise the first
            // subcategory's id is passed.
            String typeId = "1";
            if (subItems != null && subItems.size() > 0) {
                typeId = subItems.get(0).getTypeId();
            }
            return ProjectManageListFragment.newInstance(typeId, bean);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTypeName();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by this id, so pages are keyed by type id instead of
        // position.
        return String.valueOf(list.get(position).getTypeId()).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page whenever setNewsData
        // calls notifyDataSetChanged.
        return POSITION_NONE;
    }

    /**
     * 替换数据并刷新
     */
    public void setNewsData(ArrayList<CategoryEntity> data) {
        list = data;
        notifyDataSetChanged();
    }
}
