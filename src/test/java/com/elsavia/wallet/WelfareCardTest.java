/*
 * Checks that the welfare card screen, opened from the coupon page, shows three tabs that each end
 * up holding one card after three coupon rows are added for a freshly logged-in user.
 */
package com.elsavia.wallet;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.elsavia.R;
import com.elsavia.module.view.activity.home.CouponPageActivity;
import com.elsavia.module.welfarecard.WelfareCardActivity;
import com.elsavia.module.welfarecard.WelfareCardPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelfareCardTest extends WalletAppTest {

    @Test
    public void cardsAreSortedIntoTheirTabs() throws Exception {
        logInNewUser(0);
        // These are three coupon rows in two states, and the wait below expects exactly one card
        // in each of the three tabs.
        row("user_coupons", "couponId", "CP1", "state", "unused");
        row("user_coupons", "couponId", "CP2", "state", "cancelled");
        row("user_coupons", "couponId", "CP3", "state", "unused");
        mine.getView().findViewById(R.id.cl_coupon).performClick();
        CouponPageActivity coupons = next(main, CouponPageActivity.class);
        click(coupons, R.id.tv_right_text);
        final WelfareCardActivity cards = next(coupons, WelfareCardActivity.class);
        final ViewPager pager = (ViewPager) cards.findViewById(R.id.my_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Polls until all three pages report one row. page returns -1 while a tab's fragment is
        // not yet added, so the condition stays false until every tab exists.
        waitFor("the cards", () -> page(cards, 0) == 1 && page(cards, 1) == 1 && page(cards, 2) == 1);
    }

    private static int page(WelfareCardActivity cards, int type) {
        for (android.support.v4.app.Fragment f : cards.getSupportFragmentManager().getFragments()) {
            // Tabs are matched by their ARG_TIMELINE_TYPE argument, not by their order in the
            // fragment manager.
            if (f instanceof WelfareCardPageFragment && f.getArguments().getInt("ARG_TIMELINE_TYPE") == type) {
                return ((WelfareCardPageFragment) f).adapter.getData().size();
            }
        }
        return -1;
    }
}
