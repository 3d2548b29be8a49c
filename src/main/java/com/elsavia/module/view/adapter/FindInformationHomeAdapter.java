package com.elsavia.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.bean.FindInformationSeltypeEntity;
import com.elsavia.module.view.fragment.home.FindInformationFragment;

import java.util.ArrayList;

/**
 * One page per news type; the tab titles come from getTypeName. The list is the activity's own, so
 * the activity adds the types and calls notifyDataSetChanged.
 */
public class FindInformationHomeAdapter extends FragmentPagerAdapter {

    private ArrayList<FindInformationSeltypeEntity.DataBean> list;

    public FindInformationHomeAdapter(ArrayList<FindInformationSeltypeEntity.DataBean> list, FragmentManager fm) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return FindInformationFragment.newInstance(list.get(position).getTypeId());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTypeName();
    }
}
