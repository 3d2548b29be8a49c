package com.elsavia.newwork;


import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;

/** The work tab's tests start where the app leaves a shop owner: logged in, on the work tab. */
abstract class WorkTest extends AppTest {

    /** Logs the seeded owner in and opens the work tab, once it shows the user's shop. */
    static MainActivity workTab() throws Exception {
        MainActivity main = login("13800138000");
        click(main, R.id.tv_tab_work);
        waitFor("the shop header", () -> !text(main, R.id.tv_comm_name).isEmpty());
        return main;
    }

    static BaseQuickAdapter<?, ?> list(Activity activity, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }
}
