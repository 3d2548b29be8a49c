/*
 * Hosts the three status pages for one activity kind, which is passed in through newInstance's
 * argument bundle. A FragmentPagerAdapter builds each page from the kind and the tab position, and
 * the TabLayout takes its titles from TITLES. For kind 2 (砍价), the tabs load page types 7, 8 and
 * 9.
 */
package com.elsavia.module.work;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.work.pages.WrokPageFragment;
import com.elsavia.shared.mvpframe.base.BaseFragment;

/**
 * The activities of one kind (type 0 红包, 1 拼团, 2 砍价, 3 限时抢购) in three tabs. Tab i shows
 * WrokPageFragment of type type*3+1+i: 进行中, 未进行, 已失效, the order WrokPageFragment filters by.
 */
public class WrokFragment extends BaseFragment {

    private static final String ARG_TYPE = "ARG_TYPE";
    private static final String[] TITLES = {"进行中", "未进行", "已失效"};

    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;

    /**
     * The kind is kept in the arguments because the system restores them when it recreates the
     * fragment, and initView reads it from there.
     */
    public static WrokFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        WrokFragment fragment = new WrokFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wrok, container, false);
        bindView(view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        final int type = getArguments().getInt(ARG_TYPE);
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifetime follows it.
        my_viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // For example, type 0 with positions 0, 1 and 2 gives 1, 2 and 3, and type 3 gives
                // 10, 11 and 12.
                return WrokPageFragment.newInstance(type * 3 + 1 + position);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // All three pages stay alive, so switching tabs does not destroy a page and reload it.
        my_viewpager.setOffscreenPageLimit(TITLES.length);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
    }
}
