/*
 * Supplies the two pages of a pager, a note follow-up page and an SMS follow-up page, together
 * with their tab titles.
 */
package com.elsavia.module.customer.flow;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FlowViewPageAdapter extends FragmentPagerAdapter {
    private final static int PAGE_1 = 1;
    private final static int PAGE_2 = 2;
    public static final int PAGE_COUNT = 2;

    public FlowViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return AddFlowFragment.newInstance(0);
            case 1:
                return MessageFlowFragment.newInstance(1);
            default:
                return MessageFlowFragment.newInstance(1);

        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "记录跟进";
            case 1:
                return "短信跟进";
            default:
                return "记录跟进";
        }
    }
}
