/*
 * Checks two record lists. The recharge history is reached through the wallet and its recharge
 * screen, both for a fresh account and for the seeded account. The income records are opened from
 * the income screen's day total. rechargeHistory reads the main and mine fields, so each test sets
 * them first, through logInNewUser or by hand.
 */
package com.elsavia.wallet;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.assets.ProfileAssetsActivity;
import com.elsavia.module.bean.Recharge;
import com.elsavia.module.bean.responsebean.AssetsListEntity;
import com.elsavia.module.view.activity.mine.ProfitActivity1;
import com.elsavia.module.wallet.RechargeActivity;
import com.elsavia.module.wallet.RechargeHistoryListActivity;
import com.elsavia.module.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The recharge history, from the recharge screen, and the income records, from the income screen's
 * total of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletRecordsTest extends WalletAppTest {

    @Test
    public void rechargeHistoryListsThePaidRechargesOfTheMonth() throws Exception {
        logInNewUser(0);
        long now = System.currentTimeMillis();
        // Three recharges: paid this month, unpaid this month, and paid 70 days ago. Only the
        // first should be listed.
        row("recharges", "id", server.store.newId(), "money", "50.00", "create_date", now, "paid", true);
        row("recharges", "id", server.store.newId(), "money", "30.00", "create_date", now, "paid", false);
        // The L keeps the product in long: 70 × 86400000 = 6048000000, more than an int can hold.
        row("recharges", "id", server.store.newId(), "money", "20.00", "create_date", now - 70L * 86400000, "paid", true);
        final ListView list = rechargeHistory();
        waitFor("the month's paid recharge", () -> list.getAdapter().getCount() == 1);
        assertEquals("50.00", ((Recharge) list.getAdapter().getItem(0)).money);
    }

    @Test
    public void seededAccountsRechargeHistoryListsItsRecharge() throws Exception {
        // Logs in the seeded account directly and sets main and mine itself, because
        // rechargeHistory needs both.
        main = login("13800138000");
        click(main, R.id.tv_tab_mine);
        mine = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        waitFor("the user", () -> "林美".equals(((TextView) mine.getView().findViewById(R.id.tv_user_name)).getText().toString()));
        final ListView list = rechargeHistory();
        waitFor("the seeded recharge", () -> list.getAdapter().getCount() == 1);
        assertEquals("300.00", ((Recharge) list.getAdapter().getItem(0)).money);
    }

    /** The recharge history's list, from the mine tab's wallet and its recharge screen. */
    private ListView rechargeHistory() {
        // Walks mine tab → wallet → recharge → history; each next() picks up the screen the
        // previous click started.
        mine.getView().findViewById(R.id.cl_wallet).performClick();
        WalletActivity wallet = next(main, WalletActivity.class);
        click(wallet, R.id.rechargeTv);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        click(recharge, R.id.rechargeHistoryTv);
        RechargeHistoryListActivity history = next(recharge, RechargeHistoryListActivity.class);
        assertEquals("充值记录", text(history, R.id.tv_title));
        return (ListView) history.findViewById(R.id.rechargeListView);
    }

    @Test
    public void incomeRecordsListTheUsersNoticesNewestFirst() throws Exception {
        logInNewUser(0);
        long now = System.currentTimeMillis();
        // Two notices a day apart; the newer one, created now, must be listed first.
        row("messages", "newTitle", "佣金到账", "createDate", now - 86400000);
        row("messages", "newTitle", "分润到账", "createDate", now);
        mine.getView().findViewById(R.id.cl_income).performClick();
        ProfitActivity1 income = next(main, ProfitActivity1.class);
        click(income, R.id.tv_day_grand_profit_num);
        final ProfileAssetsActivity assets = next(income, ProfileAssetsActivity.class);
        waitFor("the records", () -> rows(assets, R.id.rv_assets).size() == 2);
        assertEquals("分润到账", ((AssetsListEntity.DataBean) rows(assets, R.id.rv_assets).get(0)).getNewTitle());
    }
}
