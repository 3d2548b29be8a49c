/*
 * Supplies a fixed set of three pages: position 0 is PlanFragment, 1 is ReportFragment and
 * anything else is InquisitionFragment, each given its own index.
 */
package com.elsavia.module.customer.demand;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.customer.demand.report.ReportFragment;

public class DemandPageAdapter extends FragmentPagerAdapter {
    /**
     * Also used, through getCount, as DemandActivity's offscreen page limit.
     */
    public static final int PAGE_COUNT = 3;
    private static final int PAGE_1 = 1;
    private static final int PAGE_2 = 2;
    private static final int PAGE_3 = 3;

    public DemandPageAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return PlanFragment.newInstance(0);
            case 1:
                return ReportFragment.newInstance(1);
            // Covers position 2 and any position beyond it.
            default:
                return InquisitionFragment.newInstance(2);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
