package com.elsavia.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.bean.FindKnowledgeSeltypeEntity;
import com.elsavia.module.view.fragment.home.FindKnowledgeFragment;

import java.util.ArrayList;

/**
 * One page per course type; the tab titles come from getTypeName. The list is the activity's own, so
 * the activity adds the types and calls notifyDataSetChanged.
 */
public class FindKnowledgeHomeAdapter extends FragmentPagerAdapter {

    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> list;

    public FindKnowledgeHomeAdapter(ArrayList<FindKnowledgeSeltypeEntity.DataBean> list, FragmentManager fm) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return FindKnowledgeFragment.newInstance(list.get(position).getTypeId());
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
