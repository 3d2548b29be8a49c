/*
 * Serves a two-tab pager whose first tab lists in-store projects and second lists completed ones,
 * each fragment given its own index.
 */
package com.elsavia.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.view.fragment.work.DoneProjectFragment;
import com.elsavia.module.view.fragment.work.ShopProjectFragment;

public class SelectProjectAdapter extends FragmentPagerAdapter {

    public SelectProjectAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ShopProjectFragment.newInstance(0);
            case 1:
                return DoneProjectFragment.newInstance(1);
        }
        // Any position other than 0 or 1 falls back to the completed-projects page, matching the
        // empty title returned for such positions.
        return DoneProjectFragment.newInstance(1);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "店内项目";
            case 1:
                return "已做项目";
            default:
                return "";
        }
    }
}
