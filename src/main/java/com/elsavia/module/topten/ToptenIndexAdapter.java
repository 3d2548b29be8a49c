/*
 * Supplies the two ranking pages for the index screen's pager: position 0 builds a
 * ToptenPageFragment of type 0 and any other position type 1, with tab titles for the agent
 * ranking and the beauty-salon ranking.
 */
package com.elsavia.module.topten;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * fragment 数据
 */
public class ToptenIndexAdapter extends FragmentPagerAdapter {


    public ToptenIndexAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {


        // Any position other than 0 falls to type 1; getCount keeps positions at 0 and 1.
        switch (position) {
            case 0:
                return ToptenPageFragment.newInstance(0);
            default:
                return ToptenPageFragment.newInstance(1);
        }
    }

    @Override
    public int getCount() {

        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "代理商排名";
            case 1:
                return "美容院排名";

            default:
                // Positions outside 0 and 1 get an empty title rather than null.
                return "";
        }
    }

}
