package com.elsavia.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.bean.responsebean.HomeTabTypeEntity;
import com.elsavia.module.view.fragment.home.FindInstrumentFragment;
import com.elsavia.module.view.fragment.home.FindInstrumentFragment2;

import java.util.ArrayList;

/**
 * One page per category tab of FindInstrumentActivity; the tab titles come from getTypeName.
 * The "推荐" tab shows the recommendation page of the whole category (bigTypeId), every other
 * tab the goods of its own type.
 */
public class FindInstrumentPageAdapter extends FragmentPagerAdapter {

    private ArrayList<HomeTabTypeEntity.DataBean> list = new ArrayList<>();
    private String bigTypeId = "";

    public FindInstrumentPageAdapter(ArrayList<HomeTabTypeEntity.DataBean> list, FragmentManager fm) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        if ("推荐".equals(list.get(position).getTypeName())) {
            return FindInstrumentFragment2.newInstance(bigTypeId);
        }
        return FindInstrumentFragment.newInstance(list.get(position).getTypeId(), bigTypeId);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTypeName();
    }

    public void setBigTypeId(String bigTypeId) {
        this.bigTypeId = bigTypeId;
    }

    public void setNewsData(ArrayList<HomeTabTypeEntity.DataBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }
}
