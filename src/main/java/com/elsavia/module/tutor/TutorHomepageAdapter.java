package com.elsavia.module.tutor;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.tutor.tutorinfo.TutorInfoBasicFragment;
import com.elsavia.module.tutor.tutorinfo.TutorInfoBasicFragment2;

/**
 * 导师主页 tab adapter. Each info fragment reads the tutor from its own host, so the page is
 * picked by the host's type.
 */
public class TutorHomepageAdapter extends FragmentPagerAdapter {

    private String[] titles = {"基本资料"};
    private Activity activity;

    public TutorHomepageAdapter(Activity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        if (activity instanceof TutorHomepageActivity2) {
            return TutorInfoBasicFragment2.newInstance();
        }
        return TutorInfoBasicFragment.newInstance();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
