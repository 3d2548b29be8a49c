package com.elsavia.cards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.shared.util.PublicData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;

/** The cards and messages part's tests: the seeded shop owner logged in, and the lists of its screens. */
public abstract class CardsAppTest extends AppTest {

    static MainActivity logIn() throws Exception {
        PublicData.setTokenNull();
        return signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800138000", "123456");
    }

    /** The mine tab, once it shows the user. */
    static Fragment mineTab(MainActivity main) throws Exception {
        click(main, R.id.tv_tab_mine);
        waitFor("the mine tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content) != null);
        Fragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                mine = f;
            }
        }
        // the user's answer also sets the shop (commercial code) that the tab's screens ask about
        final String name = (String) server.store.first("users", "mobile", "13800138000").get("name");
        final TextView user = mine.getView().findViewById(R.id.tv_user_name);
        waitFor("the user", () -> name.equals(user.getText().toString()));
        return mine;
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
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
