package com.elsavia.work;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Appointments and marketing start from the work tab of the logged-in shop owner. */
abstract class WorkPartTest extends AppTest {

    /** Logs the seeded owner in and taps item {@code position} of one of the work tab's grids. */
    static MainActivity openFromWorkTab(int gridId, int position) throws Exception {
        final MainActivity main = login("13800138000");
        click(main, R.id.tv_tab_work);
        waitFor("the shop header", () -> !text(main, R.id.tv_comm_name).isEmpty());
        ((GridView) main.findViewById(gridId)).performItemClick(null, position, position);
        return main;
    }

    /** The list of a fragment (or activity) root, by id. */
    static BaseQuickAdapter<?, ?> list(View root, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    static List<?> data(View root, int id) {
        return list(root, id).getData();
    }

    /** The added fragment of the given class whose view is shown, searching nested managers too. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, int index) {
        int[] seen = {0};
        T found = find(activity.getSupportFragmentManager().getFragments(), type, index, seen);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " #" + index);
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type, int index, int[] seen) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null && seen[0]++ == index) {
                return (T) f;
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type, index, seen) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps a view (by id) inside row {@code position} of a list. */
    static void tapRow(View root, int listId, int position, int viewId) {
        RecyclerView rv = (RecyclerView) root.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Confirms the material dialog that is showing. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String state(String makeId) {
        return String.valueOf(server.store.first("makes", "makeId", makeId).get("state"));
    }
}
