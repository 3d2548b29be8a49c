/*
 * Supplies one page per entry in titles, each a CommMaterialFragment built from its index.
 */
package com.elsavia.module.newwork.comm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CommMaterialAdapter extends FragmentPagerAdapter {
    private String[] titles = {"营业执照", "店内环境", "项目认证", "执业资格", "荣誉展示", "效果展示"};

    public CommMaterialAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        return CommMaterialFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // The count comes from titles, so the pages and the tab labels stay in step.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
