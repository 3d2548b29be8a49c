package com.elsavia.module.order;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The tabs of OrderListActivity; the position is the fragment's type (0 all, otherwise the
 * isSucceed state it shows: 1 to pay, 2 to ship, 3 to receive, 4 to review).
 */
public class OrderFragmentPageAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价"};

    public OrderFragmentPageAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return OrderPageFragment.newInstance(position);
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
