/*
 * Supplies a fixed two-page pager of profit fragments whose titles come from a caller-supplied
 * list. Each page is built on demand from the user id, year and time range held in the adapter, so
 * the setters must run before the pager first asks for pages; values changed later reach only
 * fragments created afterwards. A day-profit request raised inside any page is passed on to the
 * single listener registered here.
 */
package com.elsavia.module.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.elsavia.module.view.fragment.mine.ProfitPageYearFragment;

import java.util.ArrayList;

public class ProfitPageAdapter extends FragmentStatePagerAdapter {

    public static final int PAGE_COUNT = 2;
    /**
     * Read by position for titles, so it must hold at least PAGE_COUNT entries; setItemDatas swaps
     * the reference without refreshing the pager.
     */
    public ArrayList<String> mItemDatas = new ArrayList<>();
    private OnSwitchToSeeListener mOnSwitchToSeeListener;

    private String mCurrentYear;
    private String mStartTime;
    private String mStopTime;
    private String mUserId;

    public ProfitPageAdapter(Context mContext, FragmentManager fm, ArrayList<String> itemDatas) {
        super(fm);
        mItemDatas = itemDatas;
    }


    public void setItemDatas(ArrayList<String> datas) {
        this.mItemDatas = datas;
    }


    @Override
    public Fragment getItem(int position) {
        // The page position and the stored fields are handed over at creation, and a new fragment
        // is made on every call because a state pager may destroy and later recreate pages.
        ProfitPageYearFragment currentProfitPageYearFragment = ProfitPageYearFragment.newInstance(position, mUserId, mCurrentYear, mStartTime, mStopTime);
        currentProfitPageYearFragment.setOnSiwtchToSeeDayProfitListener(new ProfitPageYearFragment.OnSiwtchToSeeDayProfitListener() {
            @Override
            public void siwtchToSeeDayProfit(int position) {
                // With no listener set, the request is dropped.
                if (mOnSwitchToSeeListener != null) {
                    mOnSwitchToSeeListener.onSwitchToSee(position);
                }
            }
        });
        return currentProfitPageYearFragment;
    }


    @Override
    public int getCount() {
        return PAGE_COUNT;
    }


    @Override
    public String getPageTitle(int position) {
        if (TextUtils.isEmpty(mItemDatas.get(position))) {
            return "";
        }
        return mItemDatas.get(position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


    public void setOnSwitchToSeeListener(OnSwitchToSeeListener onSwitchToSeeListener) {
        this.mOnSwitchToSeeListener = onSwitchToSeeListener;
    }

    public interface OnSwitchToSeeListener {
        public void onSwitchToSee(int position);
    }

    public void setCurrentYear(String currentYear) {
        mCurrentYear = currentYear;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setStartTimeAndStopTime(String startTime, String stopTime) {
        mStartTime = startTime;
        mStopTime = stopTime;
    }

}
