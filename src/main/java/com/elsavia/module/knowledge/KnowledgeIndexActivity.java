/*
 * Builds a four-page ViewPager whose pages are created by position in getItem and titled from
 * titles. The tabs are attached after the adapter is set, fixed in width, and all pages are kept
 * alive. The + button calls subscribe to open SubscribeActivity.
 */
package com.elsavia.module.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.knowledge.home.KnowledgeListFragment;
import com.elsavia.module.knowledge.home.KnowledgeListotherFragment;
import com.elsavia.module.knowledge.home.SubscribeActivity;
import com.elsavia.module.knowledge.home.beautytips.BeautytipsFragment;
import com.elsavia.module.knowledge.home.famous.FamousteacherListFragment;
import com.elsavia.module.view.activity.home.CouponPageActivity;
import com.elsavia.shared.mvpframe.base.BaseActivity;

/**
 * 知识首页: the pages of knowledge/home (courses, famous teachers, beauty tips, brand education)
 * in tabs; the "+" beside the tabs opens the subscriptions.
 */
public class KnowledgeIndexActivity extends BaseActivity {
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;

    /**
     * Order must match the cases in getItem, since tab titles and pages are both looked up by
     * position.
     */
    private final String[] titles = {"课程", "名师", "美容贴士", "品牌教育"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_index);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("知识");
        my_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 2 get their own fragments; position 3, brand education, falls to
                // the default KnowledgeListFragment.
                switch (position) {
                    case 0:
                        // Each newInstance receives its page position.
                        return KnowledgeListotherFragment.newInstance(position);
                    case 1:
                        return FamousteacherListFragment.newInstance(position);
                    case 2:
                        return BeautytipsFragment.newInstance(position);
                    default:
                        return KnowledgeListFragment.newInstance(position);
                }
            }

            @Override
            public int getCount() {
                // Page count comes from titles, so adding a title without a case shows another
                // KnowledgeListFragment.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Must follow setAdapter so the tabs are built from getPageTitle.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        // MODE_FIXED gives all four tabs equal width, with no scrolling.
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 4, more than the other three pages, keeps every page alive, so switching tabs
        // never rebuilds one.
        my_viewpager.setOffscreenPageLimit(titles.length);
        // Runs after setupWithViewPager, so the tabs it receives already exist.
        CouponPageActivity.reflex(my_sliding_tabs);
    }

    public void back(View view) {
        finish();
    }

    /** 订阅: the "+" beside the tabs. */
    public void subscribe(View view) {
        startActivity(new Intent(this, SubscribeActivity.class));
    }
}
