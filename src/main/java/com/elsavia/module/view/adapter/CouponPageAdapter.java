/*
 * Drives a pager with a fixed number of pages. Each page is a new coupon page fragment built only
 * from its position. The tab titles come from a switch on that same position.
 */
package com.elsavia.module.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.view.fragment.home.CouponPageFragment;

public class CouponPageAdapter extends FragmentPagerAdapter {
    /**
     * PAGE_COUNT limits the positions passed to getItem and getPageTitle, so raising it needs a
     * matching title case below.
     */
    public static final int PAGE_COUNT = 3;

    public CouponPageAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The position is the only argument the fragment gets, so it alone tells the pages apart.
        return CouponPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0, 1 and 2 map to the unused, used and expired titles. Any other position gets
        // an empty title.
        switch(position) {
            case 0:
                return "未使用";
            case 1:
                return "已使用";
            case 2:
                return "已过期";
            default:
                return "";
        }
    }
}
