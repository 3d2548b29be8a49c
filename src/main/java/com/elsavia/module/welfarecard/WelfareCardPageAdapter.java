/*
 * Feeds a three-page pager in which each position gets a new WelfareCardPageFragment built from
 * that position, and positions 0, 1 and 2 get fixed tab titles.
 */
package com.elsavia.module.welfarecard;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class WelfareCardPageAdapter extends FragmentPagerAdapter{
    public static final int PAGE_COUNT = 3;

    public WelfareCardPageAdapter(Context context,FragmentManager fm){
        super(fm);
    }

    @Override
    public Fragment getItem(int pos){
        return WelfareCardPageFragment.newInstance(pos);
    }

    @Override
    public int getCount(){
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position){
        switch (position){
            case 0:
                return "未使用";
            case 1:
                return "已使用";
            case 2:
                return "已过期";
            default:
                break;
        }
        // Any position outside 0–2 falls through to an empty title.
        return "";
    }
}
