package com.elsavia.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.order.OrderDetailActivity;
import com.elsavia.module.order.OrderEvaluateActivity;
import com.elsavia.module.order.OrderListActivity;
import com.elsavia.module.order.OrderLogisticsActivity;
import com.elsavia.module.order.OrderPageFragment;
import com.elsavia.module.order.RefundProgressActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends OrderAppTest {

    /** An order of the user in the stand-in (test data), in the given state: 2 pieces at 70.4 plus 10 freight. */
    private static Map<String, Object> order(Map<String, Object> user, String state) {
        Map<String, Object> desc = new LinkedHashMap<>();
        desc.put("URL", "http://127.0.0.1/img/g2.png");
        desc.put("shopName", "氨基酸洁面乳");
        desc.put("coinPay", "N");
        desc.put("money", 70.4);
        desc.put("expressage", "快递");
        desc.put("expressageMoney", 10);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderCode", "DD" + System.nanoTime());
        order.put("createDate", System.currentTimeMillis());
        order.put("userId", user.get("userId"));
        order.put("shopId", "20002");
        order.put("shopCompanyname", "雅诗美旗舰店");
        order.put("modelsName", "标准装");
        order.put("shopNumber", 2);
        order.put("orderMoney", 150.8);
        order.put("shopDesc", new Gson().toJson(desc));
        order.put("takeAddress", "{\"gonsignee\":\"林美\",\"phone\":\"13800138000\",\"region\":\"广州\",\"detaddress\":\"体育西路\"}");
        order.put("isSucceed", state);
        return server.store.insert("orders", "shopOrderId", order);
    }

    private static OrderEntity.DataBean bean(Map<String, Object> order) {
        return new Gson().fromJson(new Gson().toJson(order), OrderEntity.DataBean.class);
    }

    private static OrderPageFragment tab(OrderListActivity list, int type) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderPageFragment && f.getArguments().getInt("ARG_TIMELINE_TYPE") == type) {
                return (OrderPageFragment) f;
            }
        }
        return null;
    }

    /** A button of the first row of a tab's list, laid out as the screen shows it. */
    private static View button(OrderPageFragment tab, int id) {
        android.support.v7.widget.RecyclerView rv = tab.getView().findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(0).findViewById(id);
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void myOrdersFromTheMineTabShowEachStateInItsTab() throws Exception {
        Map<String, Object> user = newBuyer(0);
        for (String state : new String[]{"1", "2", "3", "4"}) {
            order(user, state);
        }
        MainActivity main = logIn(user);
        click(main, R.id.tv_tab_mine);
        click(main, R.id.cl_all_order);
        final OrderListActivity list = next(main, OrderListActivity.class);
        waitFor("the orders", () -> tab(list, 0) != null && tab(list, 0).adapter.getData().size() == 4);
        for (int type = 1; type <= 4; type++) {
            assertEquals(1, tab(list, type).adapter.getData().size());
            assertEquals(String.valueOf(type), tab(list, type).adapter.getData().get(0).getIsSucceed());
        }
    }

    @Test
    public void unpaidOrderIsCancelledAndReceivedOrderGoesToReview() throws Exception {
        final Map<String, Object> user = newBuyer(0);
        final Map<String, Object> unpaid = order(user, "1");
        final Map<String, Object> sent = order(user, "3");
        logIn(user);
        final OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("turnPosition", 1)).setup().get();
        waitFor("the orders", () -> tab(list, 1) != null && tab(list, 1).adapter.getData().size() == 1);

        button(tab(list, 1), R.id.tv_bottom_btn3).performClick();
        confirm();
        waitFor("the cancel", () -> "取消订单成功".equals(lastToast()));
        assertEquals("0", status(unpaid));

        waitFor("the received tab", () -> tab(list, 3).adapter.getData().size() == 1);
        button(tab(list, 3), R.id.tv_bottom_btn1).performClick();
        confirm();
        waitFor("the receipt", () -> "4".equals(status(sent)) && shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(OrderEvaluateActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailBalancePayIsNotCompletedSoTheOrderStaysUnpaid() throws Exception {
        final Map<String, Object> user = newBuyer(200);
        final Map<String, Object> order = order(user, "1");
        logIn(user);
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("bean", bean(order))).setup().get();
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        click(detail, R.id.cl_1);
        click(detail, R.id.tv_bottom_btn1);
        confirm();
        // the billing stand-in answers unpaid: the detail stays open, still 待付款
        waitFor("the answer", () -> "YEPay".equals(order.get("payType")) && !loading(detail));
        assertFalse(detail.isFinishing());
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(200, ((Number) user.get("surplusMoney")).doubleValue(), 0.001);
        assertEquals("1", status(order));
    }

    @Test
    public void reviewShowsUnderTheProductsReviews() throws Exception {
        final Map<String, Object> user = newBuyer(0);
        final Map<String, Object> order = order(user, "4");
        logIn(user);
        Intent intent = new Intent().putExtra("shopDesc", String.valueOf(order.get("shopDesc")))
                .putExtra("shopId", "20002").putExtra("shopOrderId", String.valueOf(order.get("shopOrderId")));
        final OrderEvaluateActivity review = Robolectric.buildActivity(OrderEvaluateActivity.class, intent).setup().get();
        type(review, R.id.ed, "洗得很干净");
        click(review, R.id.tv_right_text);
        waitFor("the review", review::isFinishing);
        assertEquals("评价成功", lastToast());
        assertEquals("5", status(order));
        Map<String, Object> kept = server.store.first("evaluations", "shopOrderId", String.valueOf(order.get("shopOrderId")));
        assertEquals("洗得很干净", kept.get("evaluateCountent"));
        assertEquals("20002", kept.get("shopId"));
    }

    @Test
    public void logisticsShowTracesOnlyForAShippedOrder() throws Exception {
        Map<String, Object> user = newBuyer(0);
        Map<String, Object> shipped = order(user, "3");
        Map<String, Object> trace = new LinkedHashMap<>();
        trace.put("acceptStation", "[广州市] 已揽收");
        trace.put("acceptTime", "2024-05-03 10:00");
        Map<String, Object> logistics = new LinkedHashMap<>();
        logistics.put("shopOrderId", shipped.get("shopOrderId"));
        logistics.put("shipperCode", "顺丰速运");
        logistics.put("logisticCode", "SF1");
        logistics.put("traces", java.util.Collections.singletonList(trace));
        server.store.insert("logistics", null, logistics);
        logIn(user);

        final OrderLogisticsActivity shown = Robolectric.buildActivity(OrderLogisticsActivity.class,
                new Intent().putExtra("Bean", bean(shipped))).setup().get();
        waitFor("the traces", () -> "顺丰速运".equals(((TextView) shown.findViewById(R.id.tv_person_name)).getText().toString()));

        final OrderLogisticsActivity none = Robolectric.buildActivity(OrderLogisticsActivity.class,
                new Intent().putExtra("Bean", bean(order(user, "2")))).setup().get();
        waitFor("no traces", () -> "暂无物流信息".equals(((TextView) none.findViewById(R.id.empting_text)).getText().toString()));
    }

    @Test
    public void closedOrderShowsItsRefundProgress() throws Exception {
        Map<String, Object> user = newBuyer(0);
        logIn(user);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("bean", bean(order(user, "0")))).setup().get();
        click(detail, R.id.tv_bottom_btn1);
        RefundProgressActivity refund = next(detail, RefundProgressActivity.class);
        assertEquals("退款进度", ((TextView) refund.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(refund.findViewById(R.id.rv).getVisibility() == View.VISIBLE);
    }
}
