package com.elsavia.order;


import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elsavia.AppTest;
import com.elsavia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.responsebean.FindGoodsEntity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.module.view.fragment.find.FindPageFragment;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.StateView;
import com.elsavia.stubserver.OrderEndpoints;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** The cart and order part's tests: buyers of their own in the stand-in, logged in as the app starts. */
public abstract class OrderAppTest extends AppTest {
    private static int buyers;

    /** A new account (test data) with the given balance, so that no test changes the seeded one. */
    static Map<String, Object> newBuyer(double balance) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", server.store.newId());
        user.put("mobile", "136" + String.format("%08d", (System.nanoTime() / 1000 + buyers++) % 100000000));
        user.put("password", "123456");
        user.put("name", "买家" + buyers);
        user.put("userType", 1);
        user.put("grade", 1);
        user.put("surplusMoney", balance);
        user.put("use", Arrays.asList("PriceExclusive"));
        user.put("brandsIds", Arrays.asList("30001"));
        server.store.insert("users", null, user);
        return user;
    }

    /** Logs in on the login screen and returns the main screen it opens. */
    static MainActivity logIn(Map<String, Object> user) throws Exception {
        PublicData.setTokenNull();
        PublicData.setShoppingCarGoodsJsonNull();
        return signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), (String) user.get("mobile"), "123456");
    }

    /** A cart row of the user in the stand-in (test data), as adding the product's given model leaves it. */
    static void inCart(Map<String, Object> user, String shopId, String sku, int count) {
        Map<String, Object> row = new LinkedHashMap<>(OrderEndpoints.product(server.store, shopId));
        for (Object model : (Iterable<?>) row.remove("productModels")) {
            if (sku.equals(((Map<?, ?>) model).get("sku"))) {
                row.put("defaultModel", model);
            }
        }
        row.put("userId", user.get("userId"));
        row.put("sku", sku);
        row.put("orderSum", count);
        server.store.insert("carts", null, row);
    }

    /** The user's order rows in the stand-in. */
    static java.util.List<Map<String, Object>> orders(Map<String, Object> user) {
        return server.store.find("orders", "userId", String.valueOf(user.get("userId")));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Whether the screen's loading layer shows: a request of the screen waits for its answer. */
    static boolean loading(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof StateView && content.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    static String status(Map<String, Object> order) {
        return String.valueOf(order.get("isSucceed"));
    }

    /** A row of a list laid out as the screen shows it. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The goods list ("好品", page 0) of the discover tab. */
    static RecyclerView goods(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindPageFragment && f.getArguments().getInt("ARG_TIMELINE_TYPE") == 0 && f.getView() != null) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    /** A product's page, opened by a tap on its row in the discover tab's goods list. */
    static GoodsShowActivity2 product(final MainActivity main, String shopId) throws Exception {
        click(main, R.id.tv_tab_discover);
        waitFor("the discover tab's goods", () -> goods(main) != null && goods(main).getAdapter().getItemCount() > 1);
        java.util.List<?> shown = ((BaseQuickAdapter<?, ?>) goods(main).getAdapter()).getData();
        int at = 0;
        while (!shopId.equals(((FindGoodsEntity.DataBean) shown.get(at)).getHomeshopId())) {
            at++;
        }
        row(goods(main), at).findViewById(R.id.root1).performClick();
        return next(main, GoodsShowActivity2.class);
    }
}
