/*
 * Pages over fragments the caller built, returning them by position rather than creating new ones.
 */
package com.elsavia.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a fixed list of fragments, in the order given.
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so after changing the caller's list, notifyDataSetChanged must be called
     * before the pager sees the change.
     */
    private ArrayList<Fragment> fragments;

    public CommonFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
