package com.elsavia.order;


import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.view.activity.LoginActivity;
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
}
