/*
 * Robolectric tests of address management and of changing an order's delivery address. Each test
 * logs in a new account, inserts address rows for it, opens the address list from the mine tab and
 * waits for an exact row count. Edits made on the screens are checked both in the list and in
 * server.store, and the tests keep the inserted maps to see state changes on them.
 */
package com.elsavia.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.LocationListEntity;
import com.elsavia.module.order.OrderDetailActivity;
import com.elsavia.module.order.OrderListActivity;
import com.elsavia.module.order.OrderPageFragment;
import com.elsavia.module.view.activity.mine.AddressAddActivity;
import com.elsavia.module.view.activity.mine.AddressListActivity;
import com.elsavia.module.view.activity.mine.SelectAddrActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends WalletAppTest {

    /**
     * The user id is appended to the row id so each new account's addresses get their own keys;
     * state "1" marks the default address, "0" any other.
     */
    private Map<String, Object> address(String id, String name, String state) {
        return row("addresses", "addressid", id + userId(), "gonsignee", name, "phone", "13800138000",
                "region", "广东省广州市天河区", "detaddress", "体育西路1号", "state", state);
    }

    /**
     * The exact count is awaited, so a list still loading or holding extra rows keeps the test
     * waiting.
     */
    private AddressListActivity addresses(final int rows) throws Exception {
        mine.getView().findViewById(R.id.cl_address_manage).performClick();
        final AddressListActivity list = next(main, AddressListActivity.class);
        waitFor("the addresses", () -> rows(list, R.id.rv).size() == rows);
        return list;
    }

    private String name(AddressListActivity list, int row) {
        return ((LocationListEntity.DataBean) rows(list, R.id.rv).get(row)).getGonsignee();
    }

    @Test
    public void addressIsAddedMadeDefaultAndDeleted() throws Exception {
        logInNewUser(0);
        final Map<String, Object> first = address("A", "林美", "1");
        final AddressListActivity list = addresses(1);
        click(list, R.id.add_address);
        final AddressAddActivity add = next(list, AddressAddActivity.class);
        // Submitting the empty form is refused at once.
        click(add, R.id.operation);
        assertEquals("请输入收货人姓名", lastToast());
        type(add, R.id.contacts_edit, "陈静");
        type(add, R.id.phone_edit, "13900139000");
        type(add, R.id.et_region, "广东省广州市越秀区");
        type(add, R.id.detail_edit, "北京路2号");
        click(add, R.id.operation);
        waitFor("the new address", add::isFinishing);
        // The editor's result is handed back to the list, which reloads; the new address is
        // expected second, after the existing one.
        returned(list, add);
        waitFor("both addresses", () -> rows(list, R.id.rv).size() == 2);
        assertEquals("陈静", name(list, 1));

        // Tapping the state view of row 1 makes it the default: the first map turns to "0" and the
        // new row to "1", leaving one default.
        tap(list, R.id.rv, 1, R.id.tv_state);
        waitFor("the new default", () -> "0".equals(first.get("state")));
        final Map<String, Object> second = server.store.first("addresses", "userId", userId(), "gonsignee", "陈静");
        assertEquals("1", second.get("state"));
        waitFor("the list reloaded", () -> "1".equals(((LocationListEntity.DataBean) rows(list, R.id.rv).get(1)).getState()));

        // Deleting asks for confirmation in a MaterialDialog; the positive button sends the
        // delete.
        tap(list, R.id.rv, 0, R.id.ll_del);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the delete", () -> rows(list, R.id.rv).size() == 1);
        assertEquals("陈静", name(list, 0));
        assertNull(server.store.first("addresses", "addressid", "A" + userId()));
    }

    @Test
    public void addressIsEditedAndDeletedFromItsEditor() throws Exception {
        logInNewUser(0);
        Map<String, Object> only = address("A", "林美", "1");
        final AddressListActivity list = addresses(1);
        tap(list, R.id.rv, 0, R.id.ll_edt);
        final AddressAddActivity edit = next(list, AddressAddActivity.class);
        assertEquals("林美", text(edit, R.id.contacts_edit));
        // For this default address the editor does not show the default checkbox.
        assertFalse(edit.findViewById(R.id.default_check).isShown());
        type(edit, R.id.contacts_edit, "林美美");
        click(edit, R.id.operation);
        waitFor("the edit", edit::isFinishing);
        // The inserted map itself is expected to change, so the store must hold that same object.
        assertEquals("林美美", only.get("gonsignee"));
        returned(list, edit);
        waitFor("the edited name", () -> "林美美".equals(name(list, 0)));

        tap(list, R.id.rv, 0, R.id.ll_edt);
        final AddressAddActivity again = next(list, AddressAddActivity.class);
        click(again, R.id.tv_del);
        waitFor("the delete", again::isFinishing);
        returned(list, again);
        waitFor("no address left", () -> rows(list, R.id.rv).isEmpty());
    }

    /** The unpaid tab of the order list. */
    private static OrderPageFragment unpaid(OrderListActivity orders) {
        // Finds the page whose ARG_TIMELINE_TYPE argument is 1; it returns null until that page
        // exists, so callers check for null first.
        for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
            if (page instanceof OrderPageFragment && page.getArguments().getInt("ARG_TIMELINE_TYPE") == 1) {
                return (OrderPageFragment) page;
            }
        }
        return null;
    }

    @Test
    public void orderIsSentToAPickedAddress() throws Exception {
        logInNewUser(0);
        Map<String, Object> home = address("A", "林美", "1");
        address("B", "陈静", "0");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderCode", "DD" + System.nanoTime());
        order.put("createDate", System.currentTimeMillis());
        order.put("userId", userId());
        order.put("shopId", "20002");
        order.put("shopCompanyname", "雅诗美旗舰店");
        order.put("shopNumber", 1);
        // The total, 80.4, is the goods price 70.4 plus the shipping 10 given in shopDesc.
        order.put("orderMoney", 80.4);
        order.put("shopDesc", "{\"shopName\":\"氨基酸洁面乳\",\"money\":70.4,\"expressage\":\"快递\",\"expressageMoney\":10}");
        // The order's delivery address starts as the default address, stored as its JSON.
        order.put("takeAddress", new Gson().toJson(home));
        order.put("isSucceed", "1");
        server.store.insert("orders", "shopOrderId", order);
        mine.getView().findViewById(R.id.cl_waiting_payment).performClick();
        final OrderListActivity orders = next(main, OrderListActivity.class);
        waitFor("the order", () -> unpaid(orders) != null && unpaid(orders).adapter.getData().size() == 1);
        RecyclerView rows = unpaid(orders).getView().findViewById(R.id.rv);
        // Measuring and laying out by hand gives the RecyclerView child views; without it
        // getChildAt(0) may have no row to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        rows.getChildAt(0).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);

        click(detail, R.id.tv_bottom_btn2);
        final SelectAddrActivity select = next(detail, SelectAddrActivity.class);
        assertEquals("林美", text(select, R.id.tv_name));
        // Confirming the address the order already has is refused with a toast.
        click(select, R.id.tv_sure);
        assertEquals("请先修改地址收货地址", lastToast());

        click(select, R.id.include_head);
        final AddressListActivity list = next(select, AddressListActivity.class);
        waitFor("the addresses", () -> rows(list, R.id.rv).size() == 2);
        // Tapping a row's root while picking finishes the list at once; returned passes the chosen
        // address back to the select screen.
        tap(list, R.id.rv, 1, R.id.root);
        assertTrue(list.isFinishing());
        returned(select, list);
        assertEquals("陈静", text(select, R.id.tv_name));
        click(select, R.id.tv_sure);
        waitFor("the order's new address", select::isFinishing);
        // The order's stored takeAddress must now hold the second address, and the screen closes
        // with RESULT_OK.
        assertTrue(String.valueOf(order.get("takeAddress")).contains("陈静"));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
    }
}
