/*
 * Supplies one fragment per brand tab in a ViewPager, and each tab title is that DataBean's brand
 * name. The tab whose brand name equals "推荐" gets a FindPrefectureFragment built from its brand
 * id. Every other tab gets a FindPrefectureFragment2 with its own brand and type ids, plus the
 * first tab's brand id.
 */
package com.elsavia.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.view.fragment.home.FindPrefectureFragment;
import com.elsavia.module.view.fragment.home.FindPrefectureFragment2;

import java.util.ArrayList;

public class FindPrefecturePageAdapter extends FragmentPagerAdapter {

    ArrayList<FindInstrumentSecondEntity.DataBean> list = new ArrayList<>();
    private String brandsId = "";

    public FindPrefecturePageAdapter( ArrayList<FindInstrumentSecondEntity.DataBean> list,FragmentManager fm) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        if("推荐".equals(list.get(position).getBrandsName())){
            return FindPrefectureFragment.newInstance(list.get(position).getBrandsId());
        }else {
            // list.get(0) needs a non-empty list; getItem is only asked for positions below
            // getCount, so this holds whenever any page exists.
            return FindPrefectureFragment2.newInstance(list.get(position).getBrandsId(), list.get(position).getTypeId(), list.get(0).getBrandsId());
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getBrandsName();
    }

    /**
     * The list reference is replaced, not copied, so later edits the caller makes to data show
     * through here.
     */
    public void setNewsData(ArrayList<FindInstrumentSecondEntity.DataBean> data){
        this.list = data;
        notifyDataSetChanged();
    }


    public void setBrandsId(String brandsId){
        this.brandsId = brandsId;
    }
}
