/*
 * Drives the shop owner's appointment screens against the test server's store: opening the list
 * from the work tab, accepting and completing entries, searching, and booking a new appointment
 * through the client, project, slot and visit pickers. Helpers open a tab and wait for a given
 * makeId to appear, add extra rows to the makes table, and hand picker results back through
 * onActivityResult with fixed request codes (100 client, 102 projects, 101 confirmation). Checks
 * read both the views and the stored rows, so main-looper work must be run before each assertion.
 */
package com.elsavia.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.SelectmakeEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.customer.selectcustom.SelectCustomActivity;
import com.elsavia.module.view.activity.mine.AppointmentStateActivity;
import com.elsavia.module.view.activity.mine.AppointmentSureActivity;
import com.elsavia.module.view.activity.work.AppointmentListActivity;
import com.elsavia.module.view.activity.work.AtOnceAppointmentActivity;
import com.elsavia.module.view.activity.work.SelectProjectActivity;
import com.elsavia.module.view.fragment.work.AppointmentpageFragment;
import com.elsavia.module.view.fragment.work.DoneProjectFragment;
import com.elsavia.module.view.fragment.work.ShopProjectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppointmentTest extends WorkPartTest {

    /**
     * Item 0 of the gv_shop_manager grid on the work tab leads to the appointment list.
     */
    static AppointmentListActivity appointments() throws Exception {
        MainActivity main = openFromWorkTab(R.id.gv_shop_manager, 0);
        return next(main, AppointmentListActivity.class);
    }

    /** Tab i's rows once it has loaded (a tab other than the first loads when it is shown). */
    static AppointmentpageFragment tab(AppointmentListActivity list, int i, String makeId) throws Exception {
        ((ViewPager) list.findViewById(R.id.my_viewpager)).setCurrentItem(i);
        // Runs pending main-thread work so the page switch creates and attaches tab i's fragment
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // fragment counts only instances that have a view, depth first, so index i finds tab i
        // only while tabs 0 to i all have views.
        final AppointmentpageFragment page = fragment(list, AppointmentpageFragment.class, i);
        // Waiting on the row rather than on a load flag means the caller gets a page whose adapter
        // already holds makeId.
        waitFor("appointment " + makeId, () -> indexOf(page, makeId) >= 0);
        return page;
    }

    static int indexOf(AppointmentpageFragment page, String makeId) {
        // Every row of the page's adapter is cast to SelectmakeEntity.DataBean; -1 means the id is
        // not listed yet.
        List<?> rows = data(page.getView(), R.id.rv);
        for (int i = 0; i < rows.size(); i++) {
            if (makeId.equals(((SelectmakeEntity.DataBean) rows.get(i)).getMakeId())) {
                return i;
            }
        }
        return -1;
    }

    static String insertMake(String name, String state) {
        // The stop time is 3600000 ms, one hour, after the start time, and both are taken from the
        // current clock.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("commercialCode", "0000179818895");
        m.put("clientName", name);
        m.put("clientPhone", "13511112222");
        m.put("makestateDate", System.currentTimeMillis());
        m.put("makestopDate", System.currentTimeMillis() + 3600000);
        m.put("makeTeacherid", "60002");
        m.put("markProject", "[]");
        m.put("state", state);
        m.put("consumeCode", "12345678");
        // m sets no makeId, so the id is read back from the row that insert returns and turned
        // into text for comparison with getMakeId.
        return String.valueOf(server.store.insert("makes", "makeId", m).get("makeId"));
    }

    @Test
    public void aWaitingAppointmentIsAccepted() throws Exception {
        AppointmentpageFragment waiting = tab(appointments(), 0, "71001");
        tapRow(waiting.getView(), R.id.rv, indexOf(waiting, "71001"), R.id.tv_do);
        confirm();
        // The accept reaches the store asynchronously, so the stored state is polled until it
        // reads 2.
        waitFor("the accept", () -> "2".equals(state("71001")));
    }

    @Test
    public void completingTakesTheCustomersConsumeCode() throws Exception {
        AppointmentListActivity list = appointments();
        AppointmentpageFragment accepted = tab(list, 1, "71002");
        tapRow(accepted.getView(), R.id.rv, indexOf(accepted, "71002"), R.id.root);
        final AppointmentStateActivity detail = next(list, AppointmentStateActivity.class);
        // The detail screen opened from the accepted row must show the completion label on its
        // commit button.
        assertEquals("确认完成", ((TextView) detail.findViewById(R.id.tv_commit)).getText().toString());
        click(detail, R.id.tv_commit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The code input is a group of views. The test types all eight digits into its first child
        // EditText, and setting the text alone triggers the check, with no button tap.
        EditText code = (EditText) ((ViewGroup) dialog.findViewById(R.id.verificationCodeInput)).getChildAt(0);
        code.setText("00000000");
        // A wrong code yields the error toast and leaves the stored state at 2.
        waitFor("the refusal", () -> "消费码错误".equals(lastToast()));
        assertEquals("2", state("71002"));
        // The accepted code finishes the detail screen and moves the stored state from 2 to 3.
        code.setText("38475612");
        waitFor("the completion", detail::isFinishing);
        assertEquals("3", state("71002"));
    }

    @Test
    public void searchReloadsTheShownTabOnly() throws Exception {
        // The row is stored in state 2, which tab(list, 1, id) relies on to find it in tab 1.
        String id = insertMake("搜索测试客", "2");
        AppointmentListActivity list = appointments();
        final AppointmentpageFragment accepted = tab(list, 1, id);
        EditText search = (EditText) list.findViewById(R.id.et_select);
        search.setText("搜索测试客");
        // The search is started by the keyboard's search action, not by a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Passes once the shown tab has reloaded down to one row, which must be the added one.
        waitFor("the search", () -> data(accepted.getView(), R.id.rv).size() == 1);
        assertEquals(0, indexOf(accepted, id));
    }

    @Test
    public void aNewAppointmentIsConfirmedAndListed() throws Exception {
        AppointmentListActivity list = appointments();
        click(list, R.id.tv_sure);
        AtOnceAppointmentActivity book = next(list, AtOnceAppointmentActivity.class);
        click(book, R.id.tv_next);
        // Pressing next before any client is picked only produces the prompt toast.
        assertEquals("请选择客户", lastToast());

        pickClient(book, "王丽");

        // one project of the shop and one the client has done
        click(book, R.id.ll_5);
        final SelectProjectActivity projects = next(book, SelectProjectActivity.class);
        // Both lookups use index 0 because fragment counts each class separately.
        final ShopProjectFragment shop = fragment(projects, ShopProjectFragment.class, 0);
        final DoneProjectFragment done = fragment(projects, DoneProjectFragment.class, 0);
        waitFor("the shop's projects", () -> data(shop.getView(), R.id.rv).size() > 0);
        waitFor("the done projects", () -> data(done.getView(), R.id.rv).size() == 2);
        int hyaluronic = 0;
        // This is a linear search of the shop list by project name. If the name is missing, get
        // throws once the index passes the end, and the test fails.
        while (!"玻尿酸补水护理".equals(((GetProjectListEntity.DataBean) data(shop.getView(), R.id.rv).get(hyaluronic)).getProjectName())) {
            hyaluronic++;
        }
        tapRow(shop.getView(), R.id.rv, hyaluronic, R.id.root);
        tapRow(done.getView(), R.id.rv, 0, R.id.root);
        click(projects, R.id.tv_right_text);
        // The project picker's result is handed back under request code 102, and the total
        // duration label then reflects both picked projects.
        receive(book, 102, shadowOf(projects).getResultIntent());
        assertEquals("共  120分钟", ((TextView) book.findViewById(R.id.tv_times)).getText().toString());

        click(book, R.id.ll_7);
        // The staff and slot dialog shows only after its data loads, hence the wait for a showing
        // latest dialog.
        waitFor("the staff and slots", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog slots = ShadowDialog.getLatestDialog();
        ViewPager days = (ViewPager) slots.findViewById(R.id.my_viewpager);
        final TextView time = (TextView) book.findViewById(R.id.tv_tec_time);
        // The week's booked slots arrive after the dialog shows and reset a pick made before them.
        waitFor("a picked slot", () -> {
            // Row 42 of the first day page's list is tapped and confirmed on each poll. tapRow
            // lays the list out 20000 pixels tall, so rows well below the screen still get view
            // holders.
            tapRow((View) days.getChildAt(0), R.id.rv, 42, R.id.root);
            slots.findViewById(R.id.tv_select).performClick();
            // A pick holds only once the booked slots have arrived, which shows as a time label
            // ending in -23:00.
            return time.getText().toString().endsWith("-23:00");
        });
        shadowOf(Looper.getMainLooper()).idle();
        // ll_8 opens a dialog whose cl_4 entry is clicked, and the idle lets that choice reach the
        // booking screen.
        click(book, R.id.ll_8);
        ShadowDialog.getLatestDialog().findViewById(R.id.cl_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        click(book, R.id.tv_next);
        AppointmentSureActivity sure = next(book, AppointmentSureActivity.class);
        String names = "玻尿酸补水护理+全息经络";
        assertEquals(names, text(sure, R.id.tv_project_name));
        assertFalse(sure.findViewById(R.id.tv_order_addr).isShown());   // an in-store visit has no address row
        click(sure, R.id.tv_sure);
        waitFor("the booking", sure::isFinishing);
        // The saved booking is found in the store by clientId 50001. It must start in state 0,
        // carry payType 1004 and name the done project in its markProject text.
        Map<String, Object> made = server.store.first("makes", "clientId", "50001");
        assertEquals("0", made.get("state"));
        assertEquals("1004", made.get("payType"));
        assertTrue(String.valueOf(made.get("markProject")).contains("全息经络"));

        // The confirmation result goes back to the booking screen under request code 101, after
        // which tab 0 of the list is expected to show the new makeId.
        receive(book, 101, shadowOf(sure).getResultIntent());
        final AppointmentpageFragment waiting = fragment(list, AppointmentpageFragment.class, 0);
        waitFor("the new appointment in the list", () -> indexOf(waiting, String.valueOf(made.get("makeId"))) >= 0);
        int row = indexOf(waiting, String.valueOf(made.get("makeId")));
        tapRow(waiting.getView(), R.id.rv, row, R.id.root);
        RecyclerView rows = (RecyclerView) waiting.getView().findViewById(R.id.rv);
        // The list row's tv_xm and the detail screen opened from that row must both show the same
        // names, joined with a plus sign.
        assertEquals(names, ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_xm)).getText().toString());
        assertEquals(names, text(next(list, AppointmentStateActivity.class), R.id.tv_project_name));
    }

    @Test
    public void aHomeVisitAsksForTheClientsAddress() throws Exception {
        AppointmentListActivity list = appointments();
        click(list, R.id.tv_sure);
        AtOnceAppointmentActivity book = next(list, AtOnceAppointmentActivity.class);
        pickClient(book, "王丽");

        assertFalse(book.findViewById(R.id.tv_addr).isShown());
        ((RadioGroup) book.findViewById(R.id.rg)).getChildAt(1).performClick();
        // The address row appears only once the second radio button is chosen.
        assertTrue(book.findViewById(R.id.tv_addr).isShown());
        click(book, R.id.tv_next);
        // With that option, next first reports the missing region. Switching to rb_come drops the
        // check, so the next missing field, the project, is reported instead.
        assertEquals("请选择所在地区", lastToast());
        click(book, R.id.rb_come);
        click(book, R.id.tv_next);
        assertEquals("请选择项目", lastToast());
    }

    /** Picks the named client in the client picker that the booking screen opens. */
    private static void pickClient(AtOnceAppointmentActivity book, String name) throws Exception {
        click(book, R.id.ll_2);
        final SelectCustomActivity clients = next(book, SelectCustomActivity.class);
        // More than one row means the full client list has loaded, so the filtered result below
        // can be told apart from it.
        waitFor("the clients", () -> data(clients.getWindow().getDecorView(), R.id.rv).size() > 1);
        type(clients, R.id.searchEt, name);
        click(clients, R.id.searchTv);
        // Exactly one row after the search is the named client, which the tap on row 0 picks.
        waitFor("the client", () -> data(clients.getWindow().getDecorView(), R.id.rv).size() == 1);
        tapRow(clients.getWindow().getDecorView(), R.id.rv, 0, R.id.root);
        receive(book, 100, shadowOf(clients).getResultIntent());
    }

    /** Hands a picker's result back to the screen that asked for it with the given request code. */
    static void receive(Activity to, int requestCode, Intent data) throws Exception {
        // onActivityResult is protected, so it is reached through reflection. The method looked up
        // on Activity still dispatches to the screen's own override.
        java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        // Always reports RESULT_OK, then idles the main looper so any work the result starts runs
        // before the caller checks views.
        m.invoke(to, requestCode, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
