package com.elsavia.newwork;


import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.shared.mvpframe.rx.RxManager;
import com.elsavia.shared.util.PublicData;

import org.robolectric.Robolectric;

/** The work tab's tests start where the app leaves a shop owner: logged in, on the work tab. */
abstract class WorkTest extends AppTest {

    /** Logs the seeded owner in, opens the work tab and lets it fetch the shop, as the mine tab's user load does. */
    static MainActivity workTab() throws Exception {
        PublicData.setTokenNull();
        MainActivity main = signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800138000", "123456");
        // MineFragment sets the shop's code and posts "getCommDetail" once the user's info is loaded.
        PublicData.setCommercialCode("0000179818895");
        click(main, R.id.tv_tab_work);
        new RxManager().post("getCommDetail", "getCommDetail");
        waitFor("the shop header", () -> !text(main, R.id.tv_comm_name).isEmpty());
        return main;
    }

    static BaseQuickAdapter<?, ?> list(Activity activity, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }
}
