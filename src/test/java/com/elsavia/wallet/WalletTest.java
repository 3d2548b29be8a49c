/*
 * Drives the wallet screens for an account made by logInNewUser: the balance and the month's
 * total, creating an unpaid recharge order, filtering the trade history by type, and a cash
 * withdrawal with its checks and detail list. Seeded "deals" and "banks" rows carry the user's id
 * through row(). wallet() opens WalletActivity from the mine tab and is used by every test here.
 */
package com.elsavia.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.elsavia.R;
import com.elsavia.module.view.activity.mine.ApplyCashActivity;
import com.elsavia.module.view.activity.mine.ApplyCashDetailActivity;
import com.elsavia.module.view.activity.mine.ApplyCashDetailItemActivity;
import com.elsavia.module.wallet.RechargeActivity;
import com.elsavia.module.wallet.TradeHistoryListActivity;
import com.elsavia.module.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends WalletAppTest {

    /**
     * Needs logInNewUser first, since it clicks through the mine fragment.
     */
    private WalletActivity wallet() throws Exception {
        mine.getView().findViewById(R.id.cl_wallet).performClick();
        return next(main, WalletActivity.class);
    }

    @Test
    public void walletShowsBalanceAndTheMonthsTotal() throws Exception {
        logInNewUser(520.5);
        long now = System.currentTimeMillis();
        // This month's trades add up by size to 100.25 + 20.00 + 50.00 = 170.25. The 9.00 refund
        // from 62 days ago is left out, and 62L keeps 62 × 86400000 = 5356800000 in long.
        row("deals", "createDate", now, "dealRemark", "商品购买", "dealMoney", "-100.25", "rembType", "商品购买");
        row("deals", "createDate", now, "dealRemark", "商品购买", "dealMoney", "-20.00", "rembType", "商品购买");
        row("deals", "createDate", now, "dealRemark", "在线充值", "dealMoney", "50.00", "rembType", "在线充值");
        row("deals", "createDate", now - 62L * 86400000, "dealRemark", "退款", "dealMoney", "9.00", "rembType", "退款");
        final WalletActivity wallet = wallet();
        waitFor("the balance", () -> "520.50".equals(text(wallet, R.id.balanceTv)));
        waitFor("the month's total", () -> "¥ 170.25".equals(text(wallet, R.id.tv_monthly_count)));
        assertTrue("the month's chart has room", wallet.findViewById(R.id.mPieChart).getHeight() > 0);
    }

    @Test
    public void unpaidRechargeLeavesTheBalance() throws Exception {
        logInNewUser(80);
        final WalletActivity wallet = wallet();
        waitFor("the balance", () -> "80.00".equals(text(wallet, R.id.balanceTv)));
        click(wallet, R.id.rechargeTv);
        final RechargeActivity recharge = next(wallet, RechargeActivity.class);
        // Recharging with no amount is refused with a toast.
        click(recharge, R.id.rechargeTv);
        assertEquals("请输入充值金额", lastToast());

        // The preset fills in 100.00; confirming stores a recharge order marked unpaid, and the
        // balance stays at 80.00.
        click(recharge, R.id.recharge100Tv);
        assertEquals("100.00", text(recharge, R.id.rechargeEt));
        click(recharge, R.id.rechargeTv);
        waitFor("the recharge order", () -> !server.store.find("recharges", "userId", userId()).isEmpty());
        Map<String, Object> order = server.store.first("recharges", "userId", userId());
        assertEquals("100.00", order.get("money"));
        assertEquals(false, order.get("paid"));
        waitFor("the balance", () -> "80.00".equals(text(recharge, R.id.balanceTv)));
    }

    @Test
    public void tradeHistoryFiltersByType() throws Exception {
        logInNewUser(0);
        long now = System.currentTimeMillis();
        row("deals", "createDate", now, "dealRemark", "面膜", "dealMoney", "-30.00", "rembType", "商品购买");
        row("deals", "createDate", now, "dealRemark", "充值", "dealMoney", "60.00", "rembType", "在线充值");
        WalletActivity wallet = wallet();
        click(wallet, R.id.tv_right_text);
        final TradeHistoryListActivity history = next(wallet, TradeHistoryListActivity.class);
        final RecyclerView list = (RecyclerView) history.findViewById(R.id.tradeListView);
        waitFor("both trades", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == 2);

        click(history, R.id.tv_right_text);
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Button b1 of the filter dialog leaves only the recharge of the two trades.
        filter.findViewById(R.id.b1).performClick();
        waitFor("the recharge alone", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
    }

    @Test
    public void theWholeBalanceIsOfferedUnderACommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // Germany's default locale formats decimals with a comma, yet the whole balance must still
        // fill in as 300.00. The finally block restores the previous locale for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            logInNewUser(300);
            WalletActivity wallet = wallet();
            click(wallet, R.id.tv_cash);
            final ApplyCashActivity apply = next(wallet, ApplyCashActivity.class);
            waitFor("the balance", () -> (((android.widget.TextView) apply.findViewById(R.id.tv_money)).getHint() + "").startsWith("可提现到卡300"));
            click(apply, R.id.tv_all);
            assertEquals("300.00", text(apply, R.id.tv_money));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void withdrawIsCheckedSavedAndListed() throws Exception {
        logInNewUser(300);
        // The card number ends in 5678, which the screen shows as the card name's suffix.
        row("banks", "userBankId", "WB" + userId(), "bankName", "工商银行", "bankType", "储蓄卡", "bankCode", "6222000012345678");
        WalletActivity wallet = wallet();
        click(wallet, R.id.tv_cash);
        final ApplyCashActivity apply = next(wallet, ApplyCashActivity.class);
        // Saving before a card is chosen is refused with a toast.
        click(apply, R.id.saveTv);
        assertEquals("请选择到账银行卡", lastToast());

        waitFor("the balance", () -> (((android.widget.TextView) apply.findViewById(R.id.tv_money)).getHint() + "").startsWith("可提现到卡300.00"));
        // Waits 500 ms of wall time so that the card list can load before its dialog is opened.
        final long shown = System.currentTimeMillis();
        waitFor("the card list", () -> System.currentTimeMillis() - shown > 500);
        click(apply, R.id.rl_select_card);
        android.app.Dialog cards = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        final RecyclerView rv = (RecyclerView) cards.findViewById(R.id.rv);
        // The dialog's list has no children until it is measured and laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        waitFor("the card row", () -> rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.root).performClick();
        assertTrue(text(apply, R.id.tv_card_name).startsWith("工商银行(5678)"));

        // 500 exceeds the 300 balance and is refused; 120 passes and brings up a confirm dialog.
        type(apply, R.id.tv_money, "500");
        click(apply, R.id.saveTv);
        assertEquals("提现金额超限", lastToast());
        type(apply, R.id.tv_money, "120");
        click(apply, R.id.saveTv);
        com.afollestad.materialdialogs.MaterialDialog confirm = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        waitFor("the detail", () -> apply.isFinishing());
        Map<String, Object> deposit = server.store.first("deposits", "userId", userId());
        // The stored deposit is 120, and the user map must show 300 − 120 = 180 left.
        assertEquals(120.0, (Double) deposit.get("depositMoney"), 0.001);
        assertEquals(180.0, (Double) user.get("surplusMoney"), 0.001);

        final ApplyCashDetailActivity detail = next(apply, ApplyCashDetailActivity.class);
        final RecyclerView rows = (RecyclerView) detail.findViewById(R.id.rv);
        waitFor("the request listed", () -> rows.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        // Opening the same row twice must still show the card name once, as "工商银行(5678)", with no
        // repeated suffix.
        for (int i = 0; i < 2; i++) {   // the same row opened twice names the card once
            tap(detail, R.id.rv, 0, R.id.root);
            assertEquals("工商银行(5678)", text(next(detail, ApplyCashDetailItemActivity.class), R.id.tv_bankName));
        }
    }
}
