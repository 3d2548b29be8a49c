/*
 * Places orders from the cart: checkout() opens the payment screen for a buyer's single cart row
 * and supplies a delivery address through the address list's activity result. The tests then pay
 * from the balance or through WeChat and check the order rows kept in server.store, the buyer's
 * balance and what the screen does. WeChat answers are delivered by building WXPayEntryActivity
 * directly, calling onResp, and idling the main looper so that posted work, such as toasts, runs
 * before the assertions.
 */
package com.elsavia.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.updateaddress;
import com.elsavia.module.mall.purchase.MallPurchaseActivity2;
import com.elsavia.module.shoppingcard.ShoppingCardFragment2;
import com.elsavia.module.view.activity.mine.AddressListActivity;
import com.galvatec.dsdorg.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends OrderAppTest {

    /** The checkout screen that the cart tab opens for its one row, with an address picked from the address list. */
    private static MallPurchaseActivity2 checkout(Map<String, Object> user) throws Exception {
        // checkout() needs exactly one group in the cart, and it ticks child 0 of that group, so
        // callers seed one row.
        MainActivity main = logIn(user);
        click(main, R.id.tv_tab_cart);
        final ShoppingCardFragment2 cart = fragment(main, ShoppingCardFragment2.class);
        final android.widget.ExpandableListView list = cart.getView().findViewById(R.id.elv);
        waitFor("the cart", () -> list.getExpandableListAdapter().getGroupCount() == 1);
        list.getExpandableListAdapter().getChildView(0, 0, false, null, new android.widget.FrameLayout(main))
                .findViewById(R.id.cb).performClick();
        click(main, R.id.cl_gopay);
        final MallPurchaseActivity2 checkout = next(main, MallPurchaseActivity2.class);

        // the check's toast, once the address list's own answer is in
        waitFor("the address check", () -> {
            // The tap is repeated on each poll, because the address check gives this toast only
            // once the address list's own answer has arrived. Earlier taps may show nothing, or
            // show something else.
            click(checkout, R.id.product_buyNow);
            return "请添加收货信息".equals(lastToast());
        });

        checkout.findViewById(R.id.head_root).performClick();
        Intent picker = shadowOf(checkout).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), picker.getComponent().getClassName());
        updateaddress.TakeAddressBean address = new updateaddress.TakeAddressBean();
        address.setGonsignee("林美");
        address.setPhone("13800138000");
        address.setRegion("广东省广州市");
        address.setDetaddress("体育西路100号");
        // The picked address goes back as if AddressListActivity had returned RESULT_OK with the
        // bean under "takeAddress". The screen then shows the region and the detail address joined
        // together.
        shadowOf(checkout).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("takeAddress", address));
        assertEquals("广东省广州市体育西路100号", ((TextView) checkout.findViewById(R.id.tv_addr)).getText().toString());
        return checkout;
    }

    @Test
    public void balancePayIsNotCompletedSoTheOrderWithFreightStaysUnpaid() throws Exception {
        final Map<String, Object> user = newBuyer(500);
        inCart(user, "20001", "20001-01-a", 2);
        final MallPurchaseActivity2 checkout = checkout(user);
        // 2 × 102.40 for the pieces plus 10 for freight gives 214.80.
        assertEquals("¥ 214.80", ((TextView) checkout.findViewById(R.id.tv_money)).getText().toString());

        click(checkout, R.id.cl_1);
        click(checkout, R.id.product_buyNow);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // the billing stand-in answers unpaid: the checkout stays open and opens no orders
        waitFor("the answer", () -> orders(user).size() == 1 && !loading(checkout));
        assertFalse(checkout.isFinishing());
        assertEquals(null, shadowOf(checkout).peekNextStartedActivity());
        // Status "1" is the order's isSucceed value, the same value the orders tests use for
        // unpaid.
        assertEquals("1", status(orders(user).get(0)));
        assertEquals(214.8, ((Number) orders(user).get(0).get("orderMoney")).doubleValue(), 0.001);
        assertEquals(500, ((Number) user.get("surplusMoney")).doubleValue(), 0.001);
        // Placing the order empties the buyer's cart in the store, even though the payment did not
        // go through.
        assertTrue(server.store.find("carts", "userId", String.valueOf(user.get("userId"))).isEmpty());
    }

    @Test
    public void shortBalanceIsRefusedBeforeAnyOrder() throws Exception {
        // 210 covers the two pieces (204.80) but not the freight (10)
        Map<String, Object> user = newBuyer(210);
        inCart(user, "20001", "20001-01-a", 2);
        MallPurchaseActivity2 checkout = checkout(user);
        click(checkout, R.id.cl_1);
        click(checkout, R.id.product_buyNow);
        // The refusal comes at once on the tap, with no dialog and no request, and so no order row
        // is made.
        assertEquals("余额不足！", lastToast());
        assertTrue(orders(user).isEmpty());
    }

    @Test
    public void weChatPayIsNeverConfirmedSoTheOrderStaysUnpaid() throws Exception {
        final Map<String, Object> user = newBuyer(0);
        inCart(user, "20002", "20002-01", 1);
        final MallPurchaseActivity2 checkout = checkout(user);
        click(checkout, R.id.product_buyNow);
        // WeChat pay creates the order first, still at status "1".
        waitFor("the order", () -> orders(user).size() == 1);
        assertEquals("1", status(orders(user).get(0)));

        // the billing stand-in's answer: the payment is cancelled
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        // onResp posts its work to the main looper, and idling runs that work so the toast is
        // there to read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("已取消支付", lastToast());
        // The cancel leaves the checkout open and starts no other screen.
        assertFalse(checkout.isFinishing());
        assertEquals(null, shadowOf(checkout).peekNextStartedActivity());
        assertEquals("1", status(orders(user).get(0)));
    }

    @Test
    public void aWeChatPayThatCouldNotBeSentClosesItsResultScreen() {
        // No order or login is needed here, because only the entry screen's handling of a failed
        // send is checked.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        entry.onResp(failed);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("支付失败", lastToast());
        // Unlike the cancel, a send failure makes the entry screen finish.
        assertTrue(entry.isFinishing());
    }
}
