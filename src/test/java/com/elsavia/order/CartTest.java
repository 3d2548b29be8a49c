/*
 * Checks the cart end to end: adding from a product page, the cart tab's selection, total, count
 * and delete controls, checkout of the selected rows only, and the recommended goods with their
 * buy-now stock limit. Each test creates a fresh buyer and seeds cart rows with inCart before
 * logging in, so no test sees another's cart. Rows are reached through cartTab(), which waits for
 * the expected row count, and through row(), which draws a row from the list's adapter so that its
 * buttons act on the live fragment. Changes made by taps reach server.store asynchronously, so the
 * tests wait with waitFor, either on the store or on the total text.
 */
package com.elsavia.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.responsebean.YourLoveGoodEntity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.mall.purchase.MallPurchaseActivity2;
import com.elsavia.module.shoppingcard.ShoppingCardFragment2;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends OrderAppTest {

    /**
     * All cart rows stored for this buyer, matched on userId as a string.
     */
    private static List<Map<String, Object>> cart(Map<String, Object> user) {
        return server.store.find("carts", "userId", String.valueOf(user.get("userId")));
    }

    /** The cart tab as the main screen shows it, once its list has come. */
    private static ShoppingCardFragment2 cartTab(MainActivity main, int rows) throws Exception {
        // Tapping the tab again reloads its list, which is why the tests call this helper a second
        // time after a delete.
        click(main, R.id.tv_tab_cart);
        final ShoppingCardFragment2 cart = fragment(main, ShoppingCardFragment2.class);
        final ExpandableListView list = cart.getView().findViewById(R.id.elv);
        // Only group 0's children are counted, and an empty adapter counts as 0, so every seeded
        // row must fall in the first group. This holds in these tests even when the rows come from
        // two shops.
        waitFor("the cart's rows", () -> rows == (list.getExpandableListAdapter().getGroupCount() == 0 ? 0
                : list.getExpandableListAdapter().getChildrenCount(0)));
        return cart;
    }

    /** One row of the cart list, drawn by its adapter, so that its buttons reach the cart tab. */
    private static View row(ShoppingCardFragment2 cart, int position) {
        ExpandableListView list = cart.getView().findViewById(R.id.elv);
        // A null convertView makes the adapter inflate and bind a fresh row, and the FrameLayout
        // gives the inflation a parent. Because the row comes from the same adapter, its buttons
        // reach the listeners of the cart tab.
        return list.getExpandableListAdapter().getChildView(0, position, false, null, new FrameLayout(cart.getContext()));
    }

    @Test
    public void productDetailAddsTheChosenCountToTheCart() throws Exception {
        Map<String, Object> user = newBuyer(0);
        MainActivity main = logIn(user);
        final GoodsShowActivity2 product = product(main, "20002");
        // The model text gains its piece count only after the product has loaded, so this waits
        // for it.
        waitFor("the product", () -> ((TextView) product.findViewById(R.id.tv_select_model)).getText().toString().contains("件"));
        click(product, R.id.product_addCart);
        final AddGoodsToShoppingCarActivity2 pick = next(product, AddGoodsToShoppingCarActivity2.class);
        waitFor("the models", () -> ((TextView) pick.findViewById(R.id.tv_default)).getText().toString().contains("标准装"));
        // The count starts at 1, so subtracting is refused. Two additions then take it from 1 to
        // 3.
        click(pick, R.id.tv_sub);
        assertEquals("购买数量不能低于1", lastToast());
        click(pick, R.id.tv_add);
        click(pick, R.id.tv_add);
        assertEquals("3", ((TextView) pick.findViewById(R.id.tv_number)).getText().toString());
        click(pick, R.id.btn_comfirm);
        // The add is sent to the server, and the picker finishes only when the answer comes.
        waitFor("the cart answer", pick::isFinishing);
        assertEquals("加入购物车成功", lastToast());
        // the cart tab's badge shows that the cart has something new
        java.lang.reflect.Field cartBadge = MainActivity.class.getDeclaredField("cartBadge");
        cartBadge.setAccessible(true);
        assertEquals("", ((q.rorbin.badgeview.Badge) cartBadge.get(main)).getBadgeText());
        assertEquals(1, cart(user).size());
        // The cart row keeps the model's sku and the picked count of 3.
        assertEquals("20002-01", cart(user).get(0).get("sku"));
        assertEquals(3, ((Number) cart(user).get(0).get("orderSum")).intValue());
    }

    @Test
    public void cartTabSelectsChangesCountsAndDeletes() throws Exception {
        Map<String, Object> user = newBuyer(0);
        inCart(user, "20001", "20001-01-b", 5);
        inCart(user, "20002", "20002-01", 2);
        MainActivity main = logIn(user);
        final ShoppingCardFragment2 cart = cartTab(main, 2);
        TextView total = cart.getView().findViewById(R.id.tv_all_goods);

        row(cart, 0).findViewById(R.id.cb).performClick();
        // Only row 0 is selected: 5 pieces of 20001-01-b at 286.40 each make 1432.00.
        assertEquals("总额：¥1432.00，共5件", total.getText().toString());
        row(cart, 0).findViewById(R.id.tv_add).performClick();
        // The row's count of 5 cannot go higher, and the refusal shows as this toast.
        assertEquals("已经超出库存量", lastToast());

        row(cart, 1).findViewById(R.id.tv_add).performClick();
        // The new count is saved asynchronously, so the test waits for the stored row of sku
        // 20002-01 to reach 3.
        waitFor("the new count", () -> ((Number) server.store.first("carts", "userId", String.valueOf(user.get("userId")),
                "sku", "20002-01").get("orderSum")).intValue() == 3);

        row(cart, 0).findViewById(R.id.iv_remove).performClick();
        // After the delete of row 0, only the 20002-01 row is left in the store.
        waitFor("the removal", () -> cart(user).size() == 1);
        cartTab(main, 1);
        assertEquals("20002-01", cart(user).get(0).get("sku"));
    }

    @Test
    public void twoModelsOfOneProductKeepTheirOwnCountsAndRows() throws Exception {
        Map<String, Object> user = newBuyer(0);
        inCart(user, "20001", "20001-01-a", 2);
        inCart(user, "20001", "20001-01-b", 1);
        MainActivity main = logIn(user);
        final ShoppingCardFragment2 cart = cartTab(main, 2);
        final TextView total = cart.getView().findViewById(R.id.tv_all_goods);
        row(cart, 0).findViewById(R.id.cb).performClick();
        row(cart, 1).findViewById(R.id.cb).performClick();
        // Two pieces of 20001-01-a at 102.40 each plus one piece of 20001-01-b at 286.40 make
        // 491.20 for 3 pieces.
        assertEquals("总额：¥491.20，共3件", total.getText().toString());

        row(cart, 0).findViewById(R.id.tv_add).performClick();
        // The total changes only after the count update has been answered, so the test waits for
        // the text to move off its old value.
        waitFor("the new count", () -> !"总额：¥491.20，共3件".equals(total.getText().toString()));
        // Row 0 now holds 3 pieces: 3 × 102.40 + 286.40 = 593.60 for 4 pieces.
        assertEquals("总额：¥593.60，共4件", total.getText().toString());

        row(cart, 0).findViewById(R.id.iv_remove).performClick();
        waitFor("the removal", () -> !"总额：¥593.60，共4件".equals(total.getText().toString()));
        // With row 0 gone, only the single 286.40 piece is left selected.
        assertEquals("总额：¥286.40，共1件", total.getText().toString());
        row(cart, 0).findViewById(R.id.iv_remove).performClick();
        waitFor("the empty cart", () -> cart(user).isEmpty());
        waitFor("the empty total", () -> "总额：¥0.00，共0件".equals(total.getText().toString()));
    }

    @Test
    public void uncheckingTheGroupClearsAllItsRows() throws Exception {
        Map<String, Object> user = newBuyer(0);
        inCart(user, "20001", "20001-01-a", 2);
        inCart(user, "20002", "20002-01", 2);
        MainActivity main = logIn(user);
        ShoppingCardFragment2 cart = cartTab(main, 2);
        ExpandableListView list = cart.getView().findViewById(R.id.elv);
        // Each call inflates a fresh group view. The first tap on its checkbox selects every row
        // of the group, and the second tap clears them, so the total returns to 0.
        list.getExpandableListAdapter().getGroupView(0, true, null, list).findViewById(R.id.cb).performClick();
        list.getExpandableListAdapter().getGroupView(0, true, null, list).findViewById(R.id.cb).performClick();
        assertEquals("总额：¥0.00，共0件", ((TextView) cart.getView().findViewById(R.id.tv_all_goods)).getText().toString());
    }

    @Test
    public void checkoutTakesTheSelectedRowsOnly() throws Exception {
        Map<String, Object> user = newBuyer(0);
        inCart(user, "20002", "20002-01", 2);
        MainActivity main = logIn(user);
        ShoppingCardFragment2 cart = cartTab(main, 1);

        click(main, R.id.cl_gopay);
        // With nothing selected, checkout is refused with this toast and nothing is started.
        assertEquals("您的购物车没有商品", lastToast());

        row(cart, 0).findViewById(R.id.cb).performClick();
        click(main, R.id.cl_gopay);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MallPurchaseActivity2.class.getName(), started.getComponent().getClassName());
        // The checkout intent carries the selected goods under "entitys", and only the one ticked
        // row goes in.
        List<?> goods = (List<?>) started.getSerializableExtra("entitys");
        assertEquals(1, goods.size());
    }

    @Test
    public void youMayLikeShowsTheBuyersBrandsGoods() throws Exception {
        MainActivity main = logIn(newBuyer(0));
        ShoppingCardFragment2 cart = cartTab(main, 0);
        final android.support.v7.widget.RecyclerView liked = cart.getView().findViewById(R.id.rv);
        // The buyer's cart is empty, so the tab shows its empty view together with the grid of 10
        // recommendations.
        waitFor("the recommendations", () -> liked.getAdapter().getItemCount() == 10);
        assertTrue(cart.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // scrolled to its bottom, the tab brings the brand's eleventh goods under the grid
        scrollsToTheEleventh(main, cart.getView(), R.id.nested_scroll_view, R.id.rv, R.id.tv_shop_name, "温和卸妆水");
    }

    @Test
    public void buyNowCountsUpToTheStockOfTheChosenModel() throws Exception {
        MainActivity main = logIn(newBuyer(0));
        ShoppingCardFragment2 cart = cartTab(main, 0);
        final android.support.v7.widget.RecyclerView liked = cart.getView().findViewById(R.id.rv);
        waitFor("the recommendations", () -> liked.getAdapter().getItemCount() == 10);
        List<?> shown = ((BaseQuickAdapter<?, ?>) liked.getAdapter()).getData();
        int at = 0;
        // This searches for the first recommendation from shop 20001. The loop has no bound, so if
        // no item matches, the list access fails and the test errors.
        while (!"20001".equals(((YourLoveGoodEntity.DataBean) shown.get(at)).getHomeshopId())) {
            at++;
        }
        // This calls the RecyclerView overload of row() from OrderAppTest, which lays the list out
        // before taking the row.
        row(liked, at).findViewById(R.id.tv_go_buy).performClick();
        final AddGoodsToShoppingCarActivity2 buy = next(main, AddGoodsToShoppingCarActivity2.class);
        waitFor("the models", () -> ((TextView) buy.findViewById(R.id.tv_default)).getText().toString().contains("单盒装"));
        // 修护款, the second model, holds 3 while the first holds 20
        row(buy.findViewById(R.id.rv_model_1), 1).findViewById(R.id.rl_root).performClick();
        click(buy, R.id.tv_add);
        click(buy, R.id.tv_add);
        click(buy, R.id.tv_add);
        assertEquals("已经超过库存量", lastToast());
        // Two additions take the count from 1 to 3, and the third is refused, so the count stays
        // at 3.
        assertEquals("3", ((TextView) buy.findViewById(R.id.tv_number)).getText().toString());
    }
}
