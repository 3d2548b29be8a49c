/*
 * Drives the income screen (ProfitActivity1) under Robolectric, reached either from the mine tab
 * of an account made by logInNewUser or from a member row of the owner's team screen. Helpers seed
 * "profits" rows and open the screen. They wait until its totals and list rows match the seeded
 * sums. dayOf then walks that list from a month row to a day row and on to the day's
 * DailyFlowActivity. The tests also cover the year pages opened by the year total, taps made while
 * the list reloads after a tab change, and filtering by year and by date range. Tests that call
 * logInNewUser rely on the user, main and mine fields it sets.
 */
package com.elsavia.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.assets.DailyFlowActivity;
import com.elsavia.module.bean.MyTeamUserEntity;
import com.elsavia.module.bean.normalbean.TeamAllMonthProfit;
import com.elsavia.module.bean.normalbean.TeamAllYearProfit;
import com.elsavia.module.bean.normalbean.UserAllMonthProfit;
import com.elsavia.module.myteam.MyTeamActivity1;
import com.elsavia.module.view.activity.mine.FilterYearProfitActivity;
import com.elsavia.module.view.activity.mine.ProfitActivity1;
import com.elsavia.module.view.fragment.mine.ProfitPageYearFragment;
import com.elsavia.team.TeamTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest extends WalletAppTest {

    /** Two income records of today, of the user and of its shop. */
    private void todaysIncome() {
        // Both records fall on today, 1000 ms apart, so they are two rows of one day whose incomes
        // sum to 12.5 + 7.5 = 20, the total teamIncome waits for.
        long now = System.currentTimeMillis();
        // row() also stores the logged-in user's userId, so each record belongs both to the user
        // and, through companyId = orgId, to its shop.
        row("profits", "companyId", user.get("orgId"), "createDate", now - 1000, "ratioIncome", 12.5, "runningMoney", "112.50");
        row("profits", "companyId", user.get("orgId"), "createDate", now, "ratioIncome", 7.5, "runningMoney", "120.00");
    }

    /**
     * Needs logInNewUser and todaysIncome first, since it waits for exactly today's 20.00 and a
     * single month row.
     */
    private ProfitActivity1 teamIncome() throws Exception {
        mine.getView().findViewById(R.id.cl_income).performClick();
        final ProfitActivity1 profit = next(main, ProfitActivity1.class);
        // One TeamAllYearProfit row means the year list holds only the current month. The 2018
        // records seeded by the filter test do not count here, because they fall outside the
        // current year.
        waitFor("the totals and the year's months", () -> "20.00".equals(text(profit, R.id.tv_year_grand_profit_num))
                && rows(profit, R.id.rv).size() == 1 && rows(profit, R.id.rv).get(0) instanceof TeamAllYearProfit);
        return profit;
    }

    /** Taps the only month, then the only day of the income list, and opens that day's flow. */
    private DailyFlowActivity dayOf(final ProfitActivity1 profit, final Class<?> dayRow) throws Exception {
        // The first tap opens the month; tap() lays the list out at 1000 × 3000 so that row 0
        // exists as a view.
        tap(profit, R.id.rv, 0, R.id.root);
        // Advancing the main looper clock by 200 ms lets work the screen posts with a delay run
        // before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // dayRow is TeamAllMonthProfit for a shop's income and UserAllMonthProfit for a single
        // user's income.
        waitFor("the month's days", () -> rows(profit, R.id.rv).size() == 1 && dayRow.isInstance(rows(profit, R.id.rv).get(0)));
        // Opening a month also selects tab 1, so the day view and its tab stay in step.
        assertEquals(1, ((TabLayout) profit.findViewById(R.id.tb)).getSelectedTabPosition());
        // The second tap, on the only day row, is the one that starts DailyFlowActivity.
        tap(profit, R.id.rv, 0, R.id.root);
        return next(profit, DailyFlowActivity.class);
    }

    @Test
    public void shopIncomeGoesFromMonthsToDaysToTheDaysFlow() throws Exception {
        logInNewUser(0);
        todaysIncome();
        final DailyFlowActivity flow = dayOf(teamIncome(), TeamAllMonthProfit.class);
        waitFor("the day's records", () -> rows(flow, R.id.tradeListView).size() == 2);
        // 12.5 + 7.5 from todaysIncome, shown with one decimal.
        assertEquals("¥ 20.0", text(flow, R.id.tv_count));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), text(flow, R.id.tradeDate));
    }

    @Test
    public void aDayTappedAsTheMonthsAreAskedForOpensNothing() throws Exception {
        logInNewUser(0);
        todaysIncome();
        // If today is the 1st the second day is the 2nd; otherwise it is the 1st, so it always
        // falls in the current month but never on today.
        Calendar other = Calendar.getInstance();   // a second day of this month
        other.set(Calendar.DAY_OF_MONTH, other.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        // Zero income keeps the year total at 20.00, so teamIncome's wait still holds with the
        // extra record.
        row("profits", "companyId", user.get("orgId"), "createDate", other.getTimeInMillis(), "ratioIncome", 0.0, "runningMoney", "0.00");
        final ProfitActivity1 profit = teamIncome();
        tap(profit, R.id.rv, 0, R.id.root);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // With two days in the month, row 1 is the added day.
        waitFor("the month's two days", () -> rows(profit, R.id.rv).size() == 2 && rows(profit, R.id.rv).get(1) instanceof TeamAllMonthProfit);
        ((TabLayout) profit.findViewById(R.id.tb)).getTabAt(0).select();
        // The day row is tapped after tab 0 asks for the months but before they replace the day
        // list.
        tap(profit, R.id.rv, 1, R.id.root);   // the second day, still shown
        // Once the list shows the single month again, no DailyFlowActivity may have been started
        // by the stale day tap.
        waitFor("the year's month", () -> rows(profit, R.id.rv).size() == 1 && rows(profit, R.id.rv).get(0) instanceof TeamAllYearProfit);
        assertNull(shadowOf(profit).getNextStartedActivity());
    }

    @Test
    public void yearTotalOpensTheUsersYearPagesOfMonthsThenDaysTillATab() throws Exception {
        logInNewUser(0);
        todaysIncome();
        // the pages read a user's figures alone: the shop's year total opens none
        ProfitActivity1 shop = teamIncome();
        // The shop's year total leaves the view pager hidden and the plain list in place.
        click(shop, R.id.tv_year_grand_profit_num);
        assertEquals(View.GONE, shop.findViewById(R.id.vp).getVisibility());
        assertTrue(shop.findViewById(R.id.rv).isShown());

        final ProfitActivity1 profit = usersIncome();
        click(profit, R.id.tv_year_grand_profit_num);
        // yearRow stays null until the page fragment has a view and its list is laid out, so all
        // three conditions are checked before rowText is read.
        waitFor("the year's month, shown", () -> yearRow(profit) != null && yearRow(profit).isShown() && yearRow(profit).getHeight() > 0);
        assertEquals(new SimpleDateFormat("MM月").format(new Date()), rowText(profit, R.id.tv_time));
        // 9.5 + 5.5 from membersIncome.
        assertEquals("¥15.00", rowText(profit, R.id.tv_profit));
        // Clicking the month row turns the same first row into the month's day, labelled with
        // today's day number.
        yearRow(profit).performClick();
        waitFor("the month's day", () -> new SimpleDateFormat("dd日").format(new Date()).equals(rowText(profit, R.id.tv_time)));

        ((TabLayout) profit.findViewById(R.id.tb)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, profit.findViewById(R.id.vp).getVisibility());
        assertTrue(profit.findViewById(R.id.rv).isShown());
    }

    @Test
    public void yearPagesSecondPageShowsTheDaysOfTheFirstMonth() throws Exception {
        // Uses only usersIncome, which opens the income screen through the team screen, so this
        // test does not call logInNewUser.
        final ProfitActivity1 profit = usersIncome();
        click(profit, R.id.tv_year_grand_profit_num);
        ((android.support.v4.view.ViewPager) profit.findViewById(R.id.vp)).setCurrentItem(1);
        waitFor("the month's day on the second page", () -> {
            for (android.support.v4.app.Fragment f : profit.getSupportFragmentManager().getFragments()) {
                // Fragments without a view yet are skipped, since their list does not exist; the
                // lambda returns false until one matches.
                if (f instanceof ProfitPageYearFragment && f.getArguments().getInt("ARG_TIMELINE_TYPE") == 1 && f.getView() != null) {
                    java.util.List<?> days = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter()).getData();
                    return days.size() == 1 && days.get(0) instanceof UserAllMonthProfit && "15.00".equals(((UserAllMonthProfit) days.get(0)).getProfit());
                }
            }
            return false;
        });
    }

    /** The first row of the year pages' first page (the months), as laid out on the screen. */
    private static View yearRow(ProfitActivity1 profit) {
        for (android.support.v4.app.Fragment f : profit.getSupportFragmentManager().getFragments()) {
            // ARG_TIMELINE_TYPE 0 selects the months page. findViewByPosition gives null until the
            // list is laid out, so callers check for null.
            if (f instanceof ProfitPageYearFragment && f.getArguments().getInt("ARG_TIMELINE_TYPE") == 0 && f.getView() != null) {
                return ((RecyclerView) f.getView().findViewById(R.id.rv)).getLayoutManager().findViewByPosition(0);
            }
        }
        return null;
    }

    private static String rowText(ProfitActivity1 profit, int id) {
        // Assumes yearRow is not null; callers wait for it first.
        return ((TextView) yearRow(profit).findViewById(id)).getText().toString();
    }

    /** Two income records of today of the seeded owner's first member, 王芳 (TU1), in place of an earlier test's. */
    private static void membersIncome() {
        // Clears TU1's earlier records so that the member's total is exactly 9.5 + 5.5 = 15.00.
        server.store.table("profits").removeIf(p -> "TU1".equals(p.get("userId")));
        long now = System.currentTimeMillis();
        for (double income : new double[] {9.5, 5.5}) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("userId", "TU1");
            // Post-decrement gives the two records createDates 1 ms apart, on the same day.
            p.put("createDate", now--);
            p.put("ratioIncome", income);
            p.put("runningMoney", "95.00");
            server.store.insert("profits", null, p);
        }
    }

    /** The first member's income, as the owner's team screen opens it, once it shows the day's total; its tab 0 is reselected. */
    private ProfitActivity1 usersIncome() throws Exception {
        membersIncome();
        final MyTeamActivity1 team = TeamTest.team();
        click(team, R.id.ll_member);
        // The team list must hold two member rows, with row 0 a DataBean, before row 0's income
        // button is tapped.
        waitFor("the members", () -> rows(team, R.id.rv).size() == 2 && rows(team, R.id.rv).get(0) instanceof MyTeamUserEntity.DataBean);
        tap(team, R.id.rv, 0, R.id.ll_instrument_income);
        final ProfitActivity1 profit = next(team, ProfitActivity1.class);
        // Waits for the day total of 15.00 and a single month row, then idles 200 ms more for
        // delayed work.
        waitFor("the user's months", () -> "15.00".equals(text(profit, R.id.tv_day_grand_profit_num)) && rows(profit, R.id.rv).size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return profit;
    }

    @Test
    public void usersIncomeListsTheUsersRecordsOfTheDay() throws Exception {
        final DailyFlowActivity flow = dayOf(usersIncome(), UserAllMonthProfit.class);
        waitFor("the day's records", () -> rows(flow, R.id.tradeListView).size() == 2);
        // The member's 9.5 + 5.5, shown with one decimal.
        assertEquals("¥ 15.0", text(flow, R.id.tv_count));
    }

    @Test
    public void incomeIsFilteredByYearAndByRange() throws Exception {
        logInNewUser(0);
        todaysIncome();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Two 2018 records, February and May, at 5.0 and 30.0, outside the current year's totals.
        row("profits", "companyId", user.get("orgId"), "createDate", day.parse("2018-02-10").getTime(), "ratioIncome", 5.0, "runningMoney", "5.00");
        row("profits", "companyId", user.get("orgId"), "createDate", day.parse("2018-05-10").getTime(), "ratioIncome", 30.0, "runningMoney", "35.00");
        final ProfitActivity1 profit = teamIncome();

        click(profit, R.id.tv_filter_year);
        FilterYearProfitActivity filter = next(profit, FilterYearProfitActivity.class);
        // Row 1 of the filter's year list is the one that results in "2018年".
        tap(filter, R.id.rv, 1, R.id.rl_root);
        click(filter, R.id.tv_confirm);
        returned(profit, filter);
        assertEquals("2018年", text(profit, R.id.tv_during_time));
        // Row 1 holding 2018-05 means February comes first and May second.
        waitFor("2018's months", () -> rows(profit, R.id.rv).size() == 2 && "2018-05".equals(((TeamAllYearProfit) rows(profit, R.id.rv).get(1)).getMonth()));

        click(profit, R.id.tv_filter_year);
        filter = next(profit, FilterYearProfitActivity.class);
        click(filter, R.id.tv_start_time);
        // A stop date equal to the start date is refused with a toast, and the filter stays open.
        type(filter, R.id.tv_start_time, "2018-05-01");
        type(filter, R.id.tv_stop_time, "2018-05-01");
        click(filter, R.id.tv_confirm);
        assertEquals("请选择未来时间", lastToast());
        // Only May's 30.0 lies between 2018-05-01 and 2018-12-31, so the list keeps one month.
        type(filter, R.id.tv_stop_time, "2018-12-31");
        click(filter, R.id.tv_confirm);
        returned(profit, filter);
        assertEquals("2018-05-01 至 2018-12-31", text(profit, R.id.tv_during_time));
        waitFor("the range's month", () -> rows(profit, R.id.rv).size() == 1 && "30.00".equals(((TeamAllYearProfit) rows(profit, R.id.rv).get(0)).getProfit()));
    }
}
