/*
 * Walks the team screens of the seeded shop owner under Robolectric. It covers companies and their
 * agents, members and their shops with a region filter, instruments with their use records and
 * profit splits, and a shop's analysis with its consume records, people, recharges and
 * instruments. team, member and shop are the shared entry steps; member and shop switch the one
 * team list to another kind of row and open the first row's screen. That list's adapter holds
 * whichever kind of bean the current tab loaded, so waits check both the row count and the class
 * of the first item before reading it. A fresh account without a team gets the empty screen
 * instead.
 */
package com.elsavia.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.MyTeamDetailListEntity;
import com.elsavia.module.bean.MyTeamListEntity;
import com.elsavia.module.bean.MyTeamUserEntity;
import com.elsavia.module.bean.responsebean.GetDeviceUseRanking;
import com.elsavia.module.myteam.FilterRecordActivty;
import com.elsavia.module.myteam.MyTeamActivity1;
import com.elsavia.module.myteam.MyTeamUserActivity;
import com.elsavia.module.myteam.MyteamUserFilterActivity;
import com.elsavia.module.myteam.Instrumentdetails.InstrumentDetailActivity;
import com.elsavia.module.myteam.Instrumentdetails.InstrumentListActivity;
import com.elsavia.module.myteam.Instrumentdetails.InstrumentSingleActivity;
import com.elsavia.module.myteam.analysis.MyTeamAnalysisActivity;
import com.elsavia.module.myteam.analysis.RelativeManActivity;
import com.elsavia.module.myteam.analysis.analydetail.AnalysisDetailActivity;
import com.elsavia.module.myteam.analysis.analydetail.ConsumeRecordActivity;
import com.elsavia.module.view.activity.mine.ProfitActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TeamTest extends TeamAppTest {

    /** The team screen as the mine tab opens it for the seeded shop owner, once it shows its companies. */
    public static MyTeamActivity1 team() throws Exception {
        // The seeded owner's phone both logs in and tells mineTab which name to wait for.
        MainActivity main = logIn("13800138000");
        tapMine(mineTab(main, "13800138000"), R.id.cl_my_team);
        final MyTeamActivity1 team = next(main, MyTeamActivity1.class);
        // Two company rows and the header's company name must both show before the screen is
        // returned.
        waitFor("the companies", () -> rows(team, R.id.rv) == 2 && "林美美业管理有限公司".equals(text(team, R.id.tv_company_name)));
        return team;
    }

    @Test
    public void teamStructureDrillsFromCompaniesToMembersAndShops() throws Exception {
        final MyTeamActivity1 team = team();
        // the company's income opens: the login has given the user's company
        click(team, R.id.ll_instrument_income);
        // getNextStartedActivity takes the income screen off the queue and checks it only by class
        // name, while the team screen stays in place for the checks below.
        assertEquals(ProfitActivity1.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());
        assertEquals("负责人：林美  13800138000", text(team, R.id.manager_info));
        assertEquals("2", text(team, R.id.tv_agent_num));
        // The first company row is read through its bean, whose company id is TC-GZ.
        assertEquals("TC-GZ", ((MyTeamListEntity.DataBean) adapter(team, R.id.rv).getItem(0)).getCompanyId());

        // a company's agents open in a new team screen
        tap(team, R.id.rv, 0, R.id.ll_agent_num);
        // The agents open in a second MyTeamActivity1 with one agent company; the clicks that
        // follow still go to the original team screen.
        final MyTeamActivity1 agents = next(team, MyTeamActivity1.class);
        waitFor("the agents", () -> rows(agents, R.id.rv) == 1 && "广州丽人代理有限公司".equals(text(agents, R.id.tv_company_name)));

        // the members of this company, then a member's shops
        click(team, R.id.ll_member);
        // The first row must be a member bean, not a company bean, before the list counts as
        // reloaded, since the same adapter held the companies.
        waitFor("the members", () -> adapter(team, R.id.rv).getData().size() == 2
                && adapter(team, R.id.rv).getItem(0) instanceof MyTeamUserEntity.DataBean);
        MyTeamUserEntity.DataBean wang = (MyTeamUserEntity.DataBean) adapter(team, R.id.rv).getItem(0);
        // The first member's shop count of 2 matches the two shops the member screen lists next.
        assertEquals("2", wang.getUserStoreNumber());
        // member clicks the members tab again, which is already showing, and then opens the first
        // member's shops.
        final MyTeamUserActivity member = member(team);
        waitFor("the member's shops", () -> rows(member, R.id.rv) == 2);
        click(member, R.id.rl_filter);
        final MyteamUserFilterActivity filter = next(member, MyteamUserFilterActivity.class);
        // Picking a province shows its cities, and picking a city shows its districts; confirming
        // with no district picked still narrows the shops to the city.
        tap(filter, R.id.rv_province, 1, R.id.tv_city);   // 上海市
        assertTrue(filter.findViewById(R.id.rv_city).isShown());
        tap(filter, R.id.rv_city, 0, R.id.tv_city);
        assertTrue(filter.findViewById(R.id.rv_area).isShown());   // the city's districts
        click(filter, R.id.tv_confirm);
        // The filter's result is handed back to the member screen, which reloads to its one shop
        // in Shanghai.
        returnResult(filter, member);
        waitFor("the member's shops in Shanghai", () -> rows(member, R.id.rv) == 1);

        // the company's shops; a shop opens its analysis
        assertEquals("丽人美容院", text(shop(team), R.id.tv_shop_name));

        // a region picked while the shops show lists the region's companies: 上海市, the third province
        click(team, R.id.tv_address);
        // Idling 200 ms of looper time lets the delayed work of the address click run, so the
        // region dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The dialog is read by position: its content's first child holds the button bar at index
        // 0 and the province wheel inside the group at index 2.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(2)).getChildAt(0)).setValue(2);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();   // 确定
        // The team screen was showing shops when the region was picked, yet it reloads to company
        // rows, here the single Shanghai company TC-SH.
        waitFor("the companies in Shanghai", () -> rows(team, R.id.rv) == 1
                && "TC-SH".equals(((MyTeamListEntity.DataBean) adapter(team, R.id.rv).getItem(0)).getCompanyId()));
    }

    @Test
    public void anAccountWithoutATeamSeesTheEmptyScreen() throws Exception {
        // A fresh account owns no company, so the team screen hides its header and shows the empty
        // view.
        String phone = newAccount();
        MainActivity main = logIn(phone);
        tapMine(mineTab(main, phone), R.id.cl_my_team);
        final MyTeamActivity1 team = next(main, MyTeamActivity1.class);
        waitFor("the empty screen", () -> team.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        // The header request is refused with its own toast, separate from the empty list.
        waitFor("the refused header", () -> "没有该公司".equals(lastToast()));
        assertEquals(View.GONE, team.findViewById(R.id.ll_head).getVisibility());
    }

    /** The first member's screen, from the team screen's members. */
    static MyTeamUserActivity member(final MyTeamActivity1 team) throws Exception {
        click(team, R.id.ll_member);
        waitFor("the members", () -> adapter(team, R.id.rv).getData().size() == 2
                && adapter(team, R.id.rv).getItem(0) instanceof MyTeamUserEntity.DataBean);
        // The tap goes to row 0's shop-count view, not the row itself, to open that member's shop
        // screen.
        tap(team, R.id.rv, 0, R.id.ll_beauty_shop_num);
        return next(team, MyTeamUserActivity.class);
    }

    /** The first shop's analysis, from the team screen's beauty shops. */
    static MyTeamAnalysisActivity shop(final MyTeamActivity1 team) throws Exception {
        // Switches the team list to beauty shops, whose rows are detail beans; here the row's root
        // view is what opens the analysis.
        click(team, R.id.ll_beauty_shop_num);
        waitFor("the shops", () -> adapter(team, R.id.rv).getData().size() == 2
                && adapter(team, R.id.rv).getItem(0) instanceof MyTeamDetailListEntity.DataBean);
        tap(team, R.id.rv, 0, R.id.root);
        return next(team, MyTeamAnalysisActivity.class);
    }

    @Test
    public void aMembersInstrumentsLeadToTheirUseRecordsAndProfitSplit() throws Exception {
        final MyTeamActivity1 team = team();
        click(team, R.id.ll_instrument_use);
        final InstrumentListActivity instruments = next(team, InstrumentListActivity.class);
        // The instrument ranking has two rows, with SN7001 first at 2 uses.
        waitFor("the instruments", () -> rows(instruments, R.id.rv) == 2);
        GetDeviceUseRanking.DataBean top = (GetDeviceUseRanking.DataBean) adapter(instruments, R.id.rv).getItem(0);
        assertEquals("SN7001", top.getEquipmentCode());
        assertEquals("2", top.getUseCount());

        click(instruments, R.id.rl_filter);
        FilterRecordActivty filter = next(instruments, FilterRecordActivty.class);
        // After layoutScreen, the filter list's first child view shows 广州市.
        layoutScreen(filter);
        assertEquals("广州市", ((TextView) ((RecyclerView) filter.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tv_city)).getText().toString());
        // The filter screen is left open; the tap goes to the instrument list, whose first row
        // opens that instrument's use records.
        tap(instruments, R.id.rv, 0, R.id.ll_root);
        final InstrumentDetailActivity uses = next(instruments, InstrumentDetailActivity.class);
        waitFor("the uses", () -> rows(uses, R.id.rv) == 2);
        // A use's detail button opens its profit split: two rows, for instrument SN7001.
        tap(uses, R.id.rv, 0, R.id.tv_detail);
        final InstrumentSingleActivity split = next(uses, InstrumentSingleActivity.class);
        waitFor("the profit split", () -> rows(split, R.id.rv) == 2);
        assertEquals("SN7001", text(split, R.id.tv_code));

        // a member's tab of instruments opens the same use records
        final MyTeamUserActivity member = member(team);
        waitFor("the member's shops", () -> rows(member, R.id.rv) == 2);
        // The member's instrument tab reuses the same list, so the wait checks for ranking beans;
        // row 1, the second instrument, also opens use records.
        click(member, R.id.rb_instrument);
        waitFor("the member's instruments", () -> adapter(member, R.id.rv).getData().size() == 2
                && adapter(member, R.id.rv).getItem(0) instanceof GetDeviceUseRanking.DataBean);
        tap(member, R.id.rv, 1, R.id.ll_root);
        next(member, InstrumentDetailActivity.class);
    }

    @Test
    public void aShopsConsumeRecordsShowTheirSplitAndItsPeopleAndRecords() throws Exception {
        // shop opens the first shop's analysis screen from a freshly opened team screen.
        final MyTeamAnalysisActivity analysis = shop(team());

        click(analysis, R.id.rl_consume);
        final ConsumeRecordActivity consume = next(analysis, ConsumeRecordActivity.class);
        // Two uses show before any date is picked.
        waitFor("this month's uses", () -> rows(consume, R.id.rv) == 2);
        tap(consume, R.id.rv, 0, R.id.tv_detail);
        final InstrumentSingleActivity split = next(consume, InstrumentSingleActivity.class);
        waitFor("the split of that use", () -> rows(split, R.id.rv) == 2);
        // the same month a year back has no uses: the list empties
        click(consume, R.id.rl_date);
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The year wheel is the first child of the picker's group at index 1; the group at index 0
        // again holds 确定 at index 2.
        View year = ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        // The drag moves down by h, a fifth of the wheel's height, from y=h to y=2h; for a wheel
        // 500 px tall, h is 100 and the finger ends at 200.
        float h = year.getHeight() / 5f;
        // Down, move and up are sent straight to the wheel at times 0, 1 and 2 ms, as a finger
        // drag would send them.
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, h, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 10, 2 * h, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 10, 2 * h, 0));
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        waitFor("no uses", () -> rows(consume, R.id.rv) == 0);

        // The analysis screen still takes clicks while the screens it opened stay open; its people
        // entry lists two people.
        click(analysis, R.id.rl_relative_man);
        final RelativeManActivity people = next(analysis, RelativeManActivity.class);
        waitFor("the shop's people", () -> rows(people, R.id.rv) == 2);

        click(analysis, R.id.rl_recharge);
        // Recharges and instruments both open AnalysisDetailActivity; each is read from the screen
        // its own click started, and each has one row.
        final AnalysisDetailActivity recharges = next(analysis, AnalysisDetailActivity.class);
        waitFor("the recharges", () -> rows(recharges, R.id.rv) == 1);
        click(analysis, R.id.rl_instrument);
        final AnalysisDetailActivity devices = next(analysis, AnalysisDetailActivity.class);
        waitFor("the shop's instruments", () -> rows(devices, R.id.rv) == 1);
        // Because the class is the same, the title containing 仪器 is what tells the instrument
        // detail apart from the recharge one.
        assertTrue(text(devices, R.id.tv_title).contains("仪器"));
    }
}
