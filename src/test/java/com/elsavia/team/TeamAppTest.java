package com.elsavia.team;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.shared.util.PublicData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** The team and instruments part's tests: logging in, the mine tab, and the lists of its screens. */
public abstract class TeamAppTest extends AppTest {
    private static int accounts;

    /** A shop-owner account of the test's own (test data), so that what it binds and uses is its own. */
    static String newAccount() {
        String phone = "136" + String.format("%08d", (System.nanoTime() / 1000 + accounts++) % 100000000);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", server.store.newId());
        user.put("mobile", phone);
        user.put("password", "123456");
        user.put("name", "团队测试" + accounts);
        user.put("userType", 1);
        user.put("surplusMoney", 200);
        server.store.insert("users", null, user);
        return phone;
    }

    static MainActivity logIn(String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PublicData.setTokenNull();
        return signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, "123456");
    }

    /** The mine tab, once it shows the user. */
    static Fragment mineTab(MainActivity main, final String phone) throws Exception {
        final String name = (String) server.store.first("users", "mobile", phone).get("name");
        click(main, R.id.tv_tab_mine);
        final Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        waitFor("the user", () -> name.equals(((TextView) mine.getView().findViewById(R.id.tv_user_name)).getText().toString()));
        return mine;
    }

    static void tapMine(Fragment mine, int id) {
        mine.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BaseQuickAdapter<?, ?> adapter(Activity activity, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    static int rows(Activity activity, int id) {
        return adapter(activity, id).getData().size();
    }

    /** Taps a child view of one list row (its position among the data rows), as a finger would. */
    static void tap(Activity activity, int listId, int position, int childId) {
        RecyclerView rv = (RecyclerView) activity.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        int at = position + adapter(activity, listId).getHeaderLayoutCount();
        rv.findViewHolderForAdapterPosition(at).itemView.findViewById(childId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result that one screen finished with back to the screen that started it. */
    static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
