/*
 * Supplies three fixed find pages to a ViewPager, each one a FindPageFragment built from its page
 * index. Tab titles are read from a string list supplied by the caller.
 */
package com.elsavia.module.find;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.elsavia.module.view.fragment.find.FindPageFragment;

import java.util.ArrayList;

public class FindPageAdapter extends FragmentPagerAdapter {

    public static final int PAGE_COUNT = 3;

    public ArrayList<String> mItemDatas = new ArrayList<String>();


    public FindPageAdapter(Context context, FragmentManager fm, ArrayList<String> itemDatas) {
        super(fm);
        mItemDatas = itemDatas;
    }

    public void setItemDatas(ArrayList<String> itemDatas) {
        mItemDatas = itemDatas;
    }

    @Override
    public Fragment getItem(int position) {

        return FindPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // The count stays at three whatever the size of the list. mItemDatas therefore needs at
        // least three entries, or getPageTitle throws IndexOutOfBoundsException.
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // A null or empty title is returned as an empty string.
        if (TextUtils.isEmpty(mItemDatas.get(position))) {
            return "";
        }
        return mItemDatas.get(position);
    }
}
