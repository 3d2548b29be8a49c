package com.elsavia.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.shared.util.PublicData;

import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

/** The wallet part's tests: an account of their own in the stand-in, logged in, on the mine tab. */
public abstract class WalletAppTest extends AppTest {
    private static int accounts;
    protected Map<String, Object> user;
    protected MainActivity main;
    protected Fragment mine;

    /** Logs a new shop account (test data) with the given balance in, and opens its mine tab. */
    protected void logInNewUser(double balance) throws Exception {
        user = new LinkedHashMap<>();
        user.put("userId", server.store.newId());
        user.put("mobile", "136" + String.format("%08d", (System.nanoTime() / 1000 + accounts++) % 100000000));
        user.put("password", "123456");
        user.put("name", "钱包" + accounts);
        user.put("userType", 1);
        user.put("orgId", "org-" + user.get("userId"));
        user.put("surplusMoney", balance);
        server.store.insert("users", null, user);

        PublicData.setTokenNull();
        main = signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), (String) user.get("mobile"), "123456");
        click(main, R.id.tv_tab_mine);
        mine = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        waitFor("the user", () -> user.get("name").equals(((TextView) mine.getView().findViewById(R.id.tv_user_name)).getText().toString()));
    }

    protected String userId() {
        return (String) user.get("userId");
    }

    /** A row of the user's own in a stand-in table (test data). */
    protected Map<String, Object> row(String table, Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", userId());
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return server.store.insert(table, null, row);
    }

    /** The rows of a screen's list. */
    protected static java.util.List<?> rows(android.app.Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        return rv.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Hands the caller the result of the screen it started last, as the system does. */
    protected static void returned(android.app.Activity caller, android.app.Activity called) {
        android.content.Intent started;
        do { // skipping the screens' permission requests
            started = shadowOf(caller).getNextStartedActivityForResult().intent;
        } while (started.getComponent() == null || !started.getComponent().getClassName().equals(called.getClass().getName()));
        shadowOf(caller).receiveResult(started, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    /** Taps a view of a list row, with the list laid out as the screen shows it. */
    protected static void tap(android.app.Activity a, int listId, int position, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(listId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        rv.getLayoutManager().findViewByPosition(position).findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
