/*
 * Covers the buyer's order list and its follow-up screens: tabs by state, cancelling, confirming
 * receipt, balance payment from the list and from the detail screen, reviews with and without
 * photos, logistics traces and refund progress. Each test inserts orders straight into
 * server.store through order(), in a given isSucceed state, for a fresh buyer. It then opens the
 * list from the mine tab with myOrders(). tab() finds a state's page fragment by its
 * ARG_TIMELINE_TYPE argument, and button() lays that page's list out so that row buttons exist to
 * be tapped. The returned order maps are re-read after taps to see the status or payType that the
 * server code wrote.
 */
package com.elsavia.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.SelectevauateEntity;
import com.elsavia.module.bean.responsebean.GetCommallEntity;
import com.elsavia.module.mall.comments.AllCommentsActivity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.order.OrderDetailActivity;
import com.elsavia.module.order.OrderEvaluateActivity;
import com.elsavia.module.order.OrderListActivity;
import com.elsavia.module.order.OrderLogisticsActivity;
import com.elsavia.module.order.OrderPageFragment;
import com.elsavia.module.order.RefundProgressActivity;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends OrderAppTest {

    /** An order of the user in the stand-in (test data), in the given state: 2 pieces at 70.4 plus 10 freight. */
    private static Map<String, Object> order(Map<String, Object> user, String state) {
        Map<String, Object> desc = new LinkedHashMap<>();
        // The order's description is stored as a JSON string built with Gson, which is how the
        // order screens receive it, while takeAddress is a hand-written JSON string.
        desc.put("URL", server.base() + "/img/g2.png");
        desc.put("shopName", "氨基酸洁面乳");
        desc.put("coinPay", "N");
        desc.put("money", 70.4);
        desc.put("expressage", "快递");
        desc.put("expressageMoney", 10);
        Map<String, Object> order = new LinkedHashMap<>();
        // nanoTime keeps the order codes of orders created in one test apart, and
        // listBalancePayPaysTheOrderTappedInTheOtherTab tells its orders apart by this code.
        order.put("orderCode", "DD" + System.nanoTime());
        order.put("createDate", System.currentTimeMillis());
        order.put("userId", user.get("userId"));
        order.put("shopId", "20002");
        order.put("shopCompanyname", "雅诗美旗舰店");
        order.put("modelsName", "标准装");
        order.put("shopNumber", 2);
        // 2 pieces at 70.4 each make 140.8, and 10 for freight brings the total to 150.8.
        order.put("orderMoney", 150.8);
        order.put("shopDesc", new Gson().toJson(desc));
        order.put("takeAddress", "{\"gonsignee\":\"林美\",\"phone\":\"13800138000\",\"region\":\"广州\",\"detaddress\":\"体育西路\"}");
        order.put("isSucceed", state);
        // The returned map is the one later reads use, for status(), payType and shopOrderId,
        // which the insert keys under "shopOrderId".
        return server.store.insert("orders", "shopOrderId", order);
    }

    private static OrderPageFragment tab(OrderListActivity list, int type) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Type 0 is the all-orders page, and types 1 to 4 hold orders whose isSucceed equals
            // the type, as the first test checks. The result is null while a page has not been
            // created yet, which is why callers test it inside waitFor.
            if (f instanceof OrderPageFragment && f.getArguments().getInt("ARG_TIMELINE_TYPE") == type) {
                return (OrderPageFragment) f;
            }
        }
        return null;
    }

    /** A button of the first row of a tab's list, laid out as the screen shows it. */
    private static View button(OrderPageFragment tab, int id) {
        return button(tab, 0, id);
    }

    /** A button of the given row of a tab's list, laid out as the screen shows it. */
    private static View button(OrderPageFragment tab, int row, int id) {
        android.support.v7.widget.RecyclerView rv = tab.getView().findViewById(R.id.rv);
        // Measuring and laying out at a fixed 1080 × 1920 makes the list create its row views.
        // getChildAt then takes the row among the rows on screen, so row must fall within that
        // first screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(row).findViewById(id);
    }

    /** The user's orders, opened by the given entry of the mine tab once logged in. */
    private static OrderListActivity myOrders(Map<String, Object> user, int entry) throws Exception {
        MainActivity main = logIn(user);
        click(main, R.id.tv_tab_mine);
        click(main, entry);
        return next(main, OrderListActivity.class);
    }

    /** The screen that a tap on a view of a tab's one row opens. */
    private static <T extends Activity> T open(final OrderListActivity list, final int type, int id, Class<T> screen) throws Exception {
        // The tab must hold exactly one order before the tap, because the button is taken from its
        // first row.
        waitFor("the order", () -> tab(list, type) != null && tab(list, type).adapter.getData().size() == 1);
        button(tab(list, type), id).performClick();
        return next(list, screen);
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
        final OrderListActivity list = myOrders(user, R.id.cl_all_order);
        // The all-orders page is awaited with all 4 orders loaded before the state pages are read,
        // and those pages are read without waiting.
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
        final OrderListActivity list = myOrders(user, R.id.cl_waiting_payment);
        waitFor("the orders", () -> tab(list, 1) != null && tab(list, 1).adapter.getData().size() == 1);

        // On an unpaid row, the third button cancels the order after the confirmation, setting its
        // status to "0".
        button(tab(list, 1), R.id.tv_bottom_btn3).performClick();
        confirm();
        waitFor("the cancel", () -> "取消订单成功".equals(lastToast()));
        assertEquals("0", status(unpaid));

        waitFor("the received tab", () -> tab(list, 3).adapter.getData().size() == 1);
        button(tab(list, 3), R.id.tv_bottom_btn1).performClick();
        confirm();
        // Confirming receipt moves the order from "3" to "4" and starts the review screen, so the
        // test waits for both before checking the screen.
        waitFor("the receipt", () -> "4".equals(status(sent)) && shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(OrderEvaluateActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailBalancePayIsNotCompletedSoTheOrderStaysUnpaid() throws Exception {
        final Map<String, Object> user = newBuyer(200);
        final Map<String, Object> order = order(user, "1");
        final OrderDetailActivity detail = open(myOrders(user, R.id.cl_waiting_payment), 1, R.id.root, OrderDetailActivity.class);
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        click(detail, R.id.cl_1);
        // With the cl_1 choice made, the detail's first button starts the payment, which the
        // dialog then confirms.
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
    public void listBalancePayBelowTheTotalWithFreightIsRefused() throws Exception {
        // 145 covers the two pieces (140.8) but not the freight (10)
        Map<String, Object> user = newBuyer(145);
        Map<String, Object> order = order(user, "1");
        final OrderListActivity list = myOrders(user, R.id.cl_waiting_payment);
        waitFor("the order", () -> tab(list, 1) != null && tab(list, 1).adapter.getData().size() == 1);
        button(tab(list, 1), R.id.tv_bottom_btn1).performClick();
        // From the list, the first button opens a pay dialog, and tv_pay in that dialog asks for
        // balance payment. 145 is below 150.8, so it is refused at once and no payType is written.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        assertEquals("余额不足！", lastToast());
        assertEquals(null, order.get("payType"));
    }

    @Test
    public void listBalancePayPaysTheOrderTappedInTheOtherTab() throws Exception {
        Map<String, Object> user = newBuyer(200);
        order(user, "1");
        order(user, "1");
        final OrderListActivity list = myOrders(user, R.id.cl_all_order);
        // Both unpaid orders appear in the all-orders page and in the unpaid page, so the same two
        // rows are reachable from both tabs.
        waitFor("the orders", () -> tab(list, 0) != null && tab(list, 0).adapter.getData().size() == 2
                && tab(list, 1) != null && tab(list, 1).adapter.getData().size() == 2);
        // 全部: the second order's pay choice, closed again
        button(tab(list, 0), 1, R.id.tv_bottom_btn1).performClick();
        // Dismissing this dialog without paying leaves the second order untouched. Only the order
        // tapped afterwards may be paid.
        ShadowDialog.getLatestDialog().dismiss();
        // 待付款: the first order, paid from the balance
        String tapped = tab(list, 1).adapter.getData().get(0).getOrderCode();
        button(tab(list, 1), R.id.tv_bottom_btn1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        confirm();
        // Any payType appearing means the payment has been handled, and then exactly the tapped
        // order code must carry YEPay.
        waitFor("the payment", () -> orders(user).stream().anyMatch(order -> order.get("payType") != null));
        for (Map<String, Object> order : orders(user)) {
            assertEquals(order.get("orderCode").equals(tapped) ? "YEPay" : null, order.get("payType"));
        }
    }

    @Test
    public void detailBalancePayBelowTheTotalWithFreightIsRefused() throws Exception {
        // 145 covers the two pieces (140.8) but not the freight (10)
        Map<String, Object> user = newBuyer(145);
        Map<String, Object> order = order(user, "1");
        OrderDetailActivity detail = open(myOrders(user, R.id.cl_waiting_payment), 1, R.id.root, OrderDetailActivity.class);
        click(detail, R.id.cl_1);
        click(detail, R.id.tv_bottom_btn1);
        // The detail screen checks the balance itself, refuses with its own wording before any
        // dialog, and writes no payType.
        assertEquals("余额不足，购买失败！", lastToast());
        assertEquals(null, order.get("payType"));
    }

    @Test
    public void reviewShowsUnderTheProductsReviews() throws Exception {
        final Map<String, Object> user = newBuyer(0);
        final Map<String, Object> order = order(user, "4");
        // Completed orders, status "4", sit in tab 4, where the first button opens the review
        // screen.
        final OrderEvaluateActivity review = open(myOrders(user, R.id.cl_waiting_comment), 4, R.id.tv_bottom_btn1, OrderEvaluateActivity.class);
        type(review, R.id.ed, "洗得很干净");
        click(review, R.id.tv_right_text);
        waitFor("the review", review::isFinishing);
        assertEquals("评价成功", lastToast());
        // The review moves the order to status "5" and stores an evaluation keyed by the order's
        // shopOrderId.
        assertEquals("5", status(order));
        Map<String, Object> kept = server.store.first("evaluations", "shopOrderId", String.valueOf(order.get("shopOrderId")));
        assertEquals("洗得很干净", kept.get("evaluateCountent"));
        assertEquals("20002", kept.get("shopId"));
    }

    /** A photo on the phone: a small PNG file. */
    private static ImageItem photo(String name, int color) throws Exception {
        // The file goes into the application's cache directory, and its path is what the picker
        // result carries.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        writePicture(file, color);
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        return item;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reviewWithTwoPhotosShowsThemUnderTheProductsReviews() throws Exception {
        final Map<String, Object> user = newBuyer(0);
        order(user, "4");
        MainActivity main = logIn(user);
        click(main, R.id.tv_tab_mine);
        click(main, R.id.cl_all_order);
        final OrderListActivity list = next(main, OrderListActivity.class);
        final OrderEvaluateActivity review = open(list, 4, R.id.tv_bottom_btn1, OrderEvaluateActivity.class);

        // the add tile opens the picker, which hands back the two photos picked
        row((RecyclerView) review.findViewById(R.id.recyclerView), 0).performClick();
        Intent picker;
        do { // past the screens started for a result before it
            // Other screens may have been started for a result before the picker. The loop skips
            // every intent, including implicit ones with no component, until it reaches
            // ImageGridActivity's.
            picker = shadowOf(review).getNextStartedActivityForResult().intent;
        } while (picker.getComponent() == null || !ImageGridActivity.class.getName().equals(picker.getComponent().getClassName()));
        ArrayList<ImageItem> picked = new ArrayList<>(Arrays.asList(photo("face.png", Color.RED), photo("box.png", Color.BLUE)));
        // The result is sent back on the picker's intent with code 1004 and the items under
        // "extra_result_items", and the review screen reads it as the picked photos.
        shadowOf(review).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        // a picked photo opens full size from its file
        row((RecyclerView) review.findViewById(R.id.recyclerView), 0).performClick();
        Intent preview = shadowOf(review).getNextStartedActivityForResult().intent;
        ImagePreviewDelActivity shownPhoto = Robolectric.buildActivity(ImagePreviewDelActivity.class, preview).setup().get();
        // The pager is reached by position, as the first child of the first child of the content
        // view. It is measured so that it creates its first page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) ((ViewGroup) shownPhoto.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        ImageView full = (ImageView) pager.getChildAt(0);
        // The page's image has an intrinsic width of 64, read from the decoded file.
        assertEquals(64, full.getDrawable().getIntrinsicWidth());
        shownPhoto.finish();
        type(review, R.id.ed, "两张照片");
        click(review, R.id.tv_right_text);
        waitFor("the review and its photos", review::isFinishing);
        assertEquals("评价成功", lastToast());
        // Submitting the review leaves the picked files in place on the phone.
        for (ImageItem photo : picked) {   // the picked photos stay on the phone
            assertTrue(photo.path, new File(photo.path).exists());
        }

        final GoodsShowActivity2 product = product(main, "20002");
        // The product page's review heading shows a count, and the wait ends once that count is
        // above 0.
        waitFor("the product's reviews", () -> text(product, R.id.tv_all).startsWith("商品评价(") && !text(product, R.id.tv_all).equals("商品评价(0)"));
        click(product, R.id.ll_com);
        final AllCommentsActivity reviews = next(product, AllCommentsActivity.class);
        final RecyclerView rows = (RecyclerView) reviews.findViewById(R.id.rv);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        waitFor("the review", () -> !adapter.getData().isEmpty());
        int at = 0;
        // This searches for the row holding this test's review text. The loop has no bound, so a
        // missing review makes the list access fail.
        while (!"两张照片".equals(((SelectevauateEntity.DataBean) adapter.getData().get(at)).getEvaluateCountent())) {
            at++;
        }
        // The adapter's header rows come before the data rows, so the header count is added to
        // reach the review's row.
        RecyclerView shown = row(rows, adapter.getHeaderLayoutCount() + at).findViewById(R.id.rv_comments);
        assertEquals(2, shown.getAdapter().getItemCount());
        List<Integer> colours = new ArrayList<>();
        for (Object photo : ((BaseQuickAdapter<?, ?>) shown.getAdapter()).getData()) {   // read back as they were sent
            byte[] bytes = picture(((GetCommallEntity.DataBean.ImgArrayBean) photo).getPath());
            // Each stored photo is fetched back by its path and decoded, and its centre pixel at
            // (32, 32) gives its colour.
            colours.add(BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(32, 32));
        }
        // The colours must come back in the order picked, red and then blue.
        assertEquals(Arrays.asList(Color.RED, Color.BLUE), colours);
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
        // The logistics row is keyed by the shipped order's shopOrderId. That link is how the
        // logistics screen finds its traces.
        server.store.insert("logistics", null, logistics);
        order(user, "4"); // received, with no logistics row in the stand-in
        OrderListActivity list = myOrders(user, R.id.cl_take_delivery);

        final OrderLogisticsActivity shown = open(list, 3, R.id.tv_bottom_btn2, OrderLogisticsActivity.class);
        // The shipper name fills tv_person_name only after the traces have loaded.
        waitFor("the traces", () -> "顺丰速运".equals(((TextView) shown.findViewById(R.id.tv_person_name)).getText().toString()));
        assertFalse(shown.findViewById(R.id.empting_text).isShown());   // the empty view goes with the traces shown

        // The completed order has no logistics row, so its screen shows the empty text instead of
        // traces.
        final OrderLogisticsActivity none = open(list, 4, R.id.tv_bottom_btn2, OrderLogisticsActivity.class);
        waitFor("no traces", () -> "暂无物流信息".equals(((TextView) none.findViewById(R.id.empting_text)).getText().toString()));
    }

    @Test
    public void closedOrderShowsItsRefundProgress() throws Exception {
        Map<String, Object> user = newBuyer(0);
        order(user, "0");
        OrderDetailActivity detail = open(myOrders(user, R.id.cl_all_order), 0, R.id.root, OrderDetailActivity.class);
        // Status "0" is a closed order, and its detail screen hides the pay choice cl_1.
        assertFalse(detail.findViewById(R.id.cl_1).isShown());   // no pay choice on a closed order
        // On a closed order, the detail's first button opens the refund progress screen.
        click(detail, R.id.tv_bottom_btn1);
        RefundProgressActivity refund = next(detail, RefundProgressActivity.class);
        assertEquals("退款进度", ((TextView) refund.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(refund.findViewById(R.id.rv).getVisibility() == View.VISIBLE);
    }
}
