package com.elsavia.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.customer.CustomerFileActivity;
import com.elsavia.module.customer.detail.DetailCustomerActivity;
import com.elsavia.shared.widget.StateView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Before;

import java.util.List;

/** The customers part's tests start with the seeded shop manager logged in, on the work tab. */
public abstract class CustomerAppTest extends AppTest {
    static MainActivity main;

    @Before
    public void signIn() throws Exception {
        main = login("13800138000");
        click(main, R.id.tv_tab_work);
    }

    /** The member archive, from the work tab's 会员档案. */
    static CustomerFileActivity archive() throws Exception {
        ((GridView) main.findViewById(R.id.gv_shop_manager)).performItemClick(null, 1, 1);
        final CustomerFileActivity archive = next(main, CustomerFileActivity.class);
        waitFor("the archive", () -> data(archive, R.id.rv).size() >= 3);
        return archive;
    }

    /** The profile of a customer, opened by tapping the customer's row in the archive. */
    static DetailCustomerActivity profile(String name) throws Exception {
        CustomerFileActivity archive = archive();
        row(archive, R.id.rv, indexOf(archive, name)).findViewById(R.id.root).performClick();
        final DetailCustomerActivity detail = next(archive, DetailCustomerActivity.class);
        waitFor("the follow-ups", () -> answered(detail));
        return detail;
    }

    /** Whether the screen's loading overlay is gone again, i.e. its request was answered (with rows or none). */
    static boolean answered(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof StateView) {
                return content.getChildAt(i).getVisibility() == View.GONE;
            }
        }
        return false;
    }

    /** Taps a button of the profile's header (the list's first row). */
    static void tapHeader(DetailCustomerActivity detail, int id) {
        row(detail, R.id.rv, 0).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<?> data(Activity activity, int listId) {
        RecyclerView rv = (RecyclerView) activity.findViewById(listId);
        // A swipe-menu list wraps the app's adapter in its own.
        RecyclerView.Adapter<?> adapter = rv instanceof SwipeMenuRecyclerView ? ((SwipeMenuRecyclerView) rv).getOriginAdapter() : rv.getAdapter();
        return ((BaseQuickAdapter<?, ?>) adapter).getData();
    }

    static int indexOf(CustomerFileActivity archive, String name) {
        List<?> rows = data(archive, R.id.rv);
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(clientName(rows.get(i)))) {
                return i;
            }
        }
        throw new AssertionError(name + " not in the archive");
    }

    static String clientName(Object row) {
        return ((CustomerFileListEntity.DataBean) row).getClientName();
    }

    /** The view of one list row (adapter position), laid out so it can be tapped. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView rv = (RecyclerView) activity.findViewById(listId);
        return row(rv, position);
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
