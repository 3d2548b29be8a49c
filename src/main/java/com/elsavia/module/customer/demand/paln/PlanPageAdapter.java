/*
 * Supplies the three pages of the beauty plan pager. Each position creates a
 * ClassIndruduceFragment with its own fixed string argument, and getPageTitle gives the tab labels
 * that the TabLayout reads. PAGE_COUNT is public so the activity can set its offscreen limit from
 * it.
 */
package com.elsavia.module.customer.demand.paln;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.knowledge.home.classup.ClassIndruduceFragment;
import com.elsavia.shared.util.LogUtil;

public class PlanPageAdapter extends FragmentPagerAdapter {
    private final static int PAGE_1 = 1;
    private final static int PAGE_2 = 2;
    private final static int PAGE_3 = 3;

    public final static int PAGE_COUNT = 3;

    public PlanPageAdapter(FragmentManager fm) {
        super(fm);
        LogUtil.i("getItem", " PlanPageAdapter :");
    }

    @Override
    public Fragment getItem(int position) {
        LogUtil.i("getItem", " getItem :" + position);
        // Any position other than 0 and 1 falls to the default, so position 2 and any out-of-range
        // value get the third fragment.
        switch (position) {
            case 0:
                return (ClassIndruduceFragment.newInstance("-1001"));
            case 1:
                return (ClassIndruduceFragment.newInstance("-1002"));
            default:
                return (ClassIndruduceFragment.newInstance("-1003"));
        }

    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // PAGE_1 equals 1, so the cases map 0, 1 and everything else to three titles, in the same
        // order as getItem.
        switch (position) {
            case 0:
                return ("综述");
            case PAGE_1:
                return ("家居保养");
            default:
                return ("专家建议");
        }

    }
}
