package com.elsavia.module.mall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsavia.module.bean.ShopParent;
import com.elsavia.module.mall.detail.MallDetailFragment;
import com.elsavia.module.mall.detail.RecommendFragment;
import com.elsavia.module.mall.detail.TrumpFragment;

import java.util.List;

/**
 * The mall's tabs: "推荐" first, "王牌专区" second, then one goods tab per server type. The list is
 * the activity's own, so the tabs grow when it adds the server's types and notifies.
 */
public class MallIndexAdapter extends FragmentPagerAdapter {

    private List<ShopParent.DataBean> list;

    public MallIndexAdapter(List<ShopParent.DataBean> list, FragmentManager fm) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return RecommendFragment.newInstance();
        }
        if (position == 1) {
            return TrumpFragment.newInstance(list.get(position).getTypeId());
        }
        return MallDetailFragment.newInstance(list.get(position).getTypeId());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTypeName();
    }
}
