/*
 * Supplies the two pages of a course detail pager: a catalogue in ClassLogFragment and an
 * introduction in ClassIndruduceFragment, which renders the course description given to the
 * constructor.
 */
package com.elsavia.module.knowledge.home.classup;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.knowledge.home.KnowledgeListotherFragment;

public class ClassDetailAdapter extends FragmentPagerAdapter {

    private String courseDescription;
    public ClassDetailAdapter(FragmentManager fm,String courseDescription) {
        super(fm);
        this.courseDescription=courseDescription;

    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ClassLogFragment.newInstance("");
            case 1:
                return ClassIndruduceFragment.newInstance(courseDescription);
           default:
               return KnowledgeListotherFragment.newInstance(2);
        }
    }

    @Override
    public int getCount() {
        // Fixes the page count at two, so the pager asks only for positions 0 and 1.
        return 2;
    }
    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                // Each tab title has two spaces on either side of its text.
                return "  目录  ";
            case 1:
                return "  详情  ";
            default:
                return "";
        }
    }




}
