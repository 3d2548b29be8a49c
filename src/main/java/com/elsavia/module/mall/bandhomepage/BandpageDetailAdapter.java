/*
 * Supplies the two pages of a course detail pager: position 0 builds a BandpageDetailLogFragment
 * for the course id, and position 1 builds a ClassIndruduceFragment that shows the course
 * description. The page titles are the matching tab labels, padded with spaces.
 */
package com.elsavia.module.mall.bandhomepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.knowledge.home.classup.ClassIndruduceFragment;

public class BandpageDetailAdapter extends FragmentPagerAdapter {

    private String courseDescription;
    private String courseId;

    public BandpageDetailAdapter(FragmentManager fm, String courseDescription, String courseId) {
        super(fm);
        this.courseDescription = courseDescription;
        this.courseId=courseId;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return BandpageDetailLogFragment.newInstance(courseId);
            case 1:
                return ClassIndruduceFragment.newInstance(courseDescription);

            // Positions past 1 cannot come up while getCount returns 2; if they did, they would
            // fall back to the description page.
            default:
                return ClassIndruduceFragment.newInstance(courseDescription);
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
                return "  目录  ";
            case 1:
                return "  详情  ";
            default:
                return "";
        }
    }

}
