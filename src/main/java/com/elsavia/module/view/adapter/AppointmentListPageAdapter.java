/*
 * Builds the appointment list's three pages, each an AppointmentpageFragment created with its own
 * position, and titles each tab from TITLES.
 */
package com.elsavia.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.view.fragment.work.AppointmentpageFragment;

/**
 * The three tabs of AppointmentListActivity; the position is the fragment's type (0 to accept,
 * 1 accepted, 2 done).
 */
public class AppointmentListPageAdapter extends FragmentPagerAdapter {

    /**
     * Its length sets the page count, so adding a title adds a page whose position reaches the
     * fragment as a new type.
     */
    private static final String[] TITLES = {"待接单", "已接单", "已完成"};

    public AppointmentListPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return AppointmentpageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
