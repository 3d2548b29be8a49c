/*
 * Drives the customer archive screens end to end under Robolectric, using helpers inherited from
 * CustomerAppTest, and checks what the backend store or the next screen's result holds. The
 * private helpers read an activity's R.id.rv rows through data() and find a row by client name, by
 * card project and type, or by clerk name. The finders return -1 when nothing matches, so callers
 * wait until the index is non-negative before tapping. AddressBook is registered as the contacts
 * provider before the import screens open, which gives those tests two contacts to import. Screens
 * started for a result are completed by handing the finished screen's result to its caller with
 * receiveResult.
 */
package com.elsavia.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.GridView;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.requestbean.BatchImportEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.customer.CustomerFileActivity;
import com.elsavia.module.customer.EmployeeOfCustomerActivity;
import com.elsavia.module.customer.selectcustom.SelectCustomActivity;
import com.elsavia.module.bean.responsebean.AddGrovedEntity;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.newwork.affairs.employee.EmployeeDetailActivity;
import com.elsavia.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.elsavia.module.oncecard.my.AppoinmentGuestActivity;
import com.elsavia.module.oncecard.my.MyOnceCardActivity;
import com.elsavia.module.view.activity.work.AppointmentListActivity;
import com.elsavia.module.view.activity.work.AtOnceAppointmentActivity;
import com.elsavia.module.view.activity.work.AddCustomerActivity;
import com.elsavia.module.view.activity.work.BatchImportActivity;
import com.elsavia.module.view.activity.work.BatchManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerArchiveTest extends CustomerAppTest {

    /**
     * Collects the client name of every row in the activity's R.id.rv list, in list order, so
     * callers can use contains, indexOf or the list's string form on it.
     */
    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        for (Object row : data(activity, R.id.rv)) {
            names.add(clientName(row));
        }
        return names;
    }

    /** The row of my trial card of 眼部护理, which books appointments. */
    private static int trialCard(Activity cards) {
        // Returns the position of the first card whose project name and card type both match, or
        // -1; the test polls on this until the card list has loaded.
        List<?> rows = data(cards, R.id.rv);
        for (int i = 0; i < rows.size(); i++) {
            GetcrdetypeEntity.DataBean card = (GetcrdetypeEntity.DataBean) rows.get(i);
            if ("眼部护理".equals(card.getProjectName()) && "TYK".equals(card.getCardType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the position of the first staff row whose clerk name equals the given name, or -1
     * while the list is empty or lacks it. Rows are cast to AddGrovedEntity.DataBean, so this only
     * suits the staff list.
     */
    private static int clerk(Activity staff, String name) {
        List<?> rows = data(staff, R.id.rv);
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(((AddGrovedEntity.DataBean) rows.get(i)).getClerkName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The archive shows only the signed-in adviser's customers: one seeded customer is present and
     * another adviser's customer is absent. A search by phone number then narrows the list to a
     * single row.
     */
    @Test
    public void archiveListsOwnCustomersAndSearchesByNameOrPhone() throws Exception {
        final CustomerFileActivity archive = archive();
        assertTrue(names(archive).contains("王丽"));
        assertFalse("another adviser's customer", names(archive).contains("刘芳"));

        // The search button sends the typed text (the list used to reload unfiltered).
        type(archive, R.id.searchEt, "13900000002");
        click(archive, R.id.searchTv);
        // The filtered list arrives after a backend call, so the test polls until one row is left;
        // reading row 0 earlier would see the unfiltered list.
        waitFor("the search", () -> names(archive).size() == 1);
        assertEquals("陈静", names(archive).get(0));
    }

    /**
     * A save without a phone number is refused with a toast and leaves the screen open. Only once
     * the phone and address are filled does the save finish the screen with RESULT_OK.
     */
    @Test
    public void addedCustomerIsSavedAndShownInTheArchive() throws Exception {
        final CustomerFileActivity archive = archive();
        click(archive, R.id.ll_right_img);
        final AddCustomerActivity add = next(archive, AddCustomerActivity.class);
        type(add, R.id.nickname_edit, "孙悦");
        type(add, R.id.et_birthday, "1992年03月15日");
        click(add, R.id.saveTv);
        assertEquals("请输入客户手机号码", lastToast());

        type(add, R.id.et_phone, "13900000009");
        type(add, R.id.et_addr, "杭州市滨江区");
        click(add, R.id.saveTv);
        // The save goes through the backend, so the test polls for isFinishing instead of
        // asserting it at once.
        waitFor("the save", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The archive also asked for permissions at its start: the result is matched to the add screen's intent.
        shadowOf(archive).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        // The archive reloads on that result, so the new name shows up only after the reload
        // completes.
        waitFor("the new customer", () -> names(archive).contains("孙悦"));
    }

    /** The phone's address book: two contacts whose numbers are written with a space and a dash. */
    public static class AddressBook extends ContentProvider {
        /**
         * Returning true reports the provider as created, so its queries can be served.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers by URI path: the contacts list gets ids 1 and 2 with their names, and any other
         * path gets one phone number. The numbers carry a space or dashes, so the import must
         * strip them; for example, 139 3333 4444 has to arrive as 13933334444. MatrixCursor uses
         * the caller's projection as its columns, so a caller must project as many columns as the
         * rows hold values.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/contacts")) {
                rows.addRow(new Object[]{1L, "艾米"});
                rows.addRow(new Object[]{2L, "张三"});
            } else {
                // Only the ending of the selection is checked: a selection ending in =1 gets the
                // spaced number, and any other gets the dashed one.
                rows.addRow(new Object[]{selection.endsWith("=1") ? "139 3333 4444" : "138-0000-1111"});
            }
            return rows;
        }

        /**
         * The remaining overrides return null or 0 and change nothing, because the import only
         * reads contacts.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The archive's batch import, reached from the work tab, listing the phone's two contacts. */
    private static BatchImportActivity openContacts() throws Exception {
        // The provider is registered under the contacts authority and the permission is granted
        // before the import screen is launched, so that screen's contact read reaches AddressBook.
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = login("13800138000");
        click(main, R.id.tv_tab_work);
        ((GridView) main.findViewById(R.id.gv_shop_manager)).performItemClick(null, 1, 1);   // 会员档案
        CustomerFileActivity archive = next(main, CustomerFileActivity.class);
        // From the archive, the batch-manage entry and then its import entry lead to the contact
        // list.
        click(archive, R.id.ll_2);
        BatchManageActivity manage = next(archive, BatchManageActivity.class);
        click(manage, R.id.ll_import);
        final BatchImportActivity contacts = next(manage, BatchImportActivity.class);
        // Polls until both contacts are listed, so callers can index rows 0 and 1 straight away.
        waitFor("the contacts", () -> data(contacts, R.id.rv).size() == 2);
        return contacts;
    }

    /**
     * Each contact's number must be listed without separators. After the select control is tapped
     * and the import is committed, both contacts are stored under their names in the clients
     * table.
     */
    @Test
    public void contactsAreImportedWithTheirWholeNumbers() throws Exception {
        final BatchImportActivity contacts = openContacts();
        assertEquals("13933334444", ((BatchImportEntity.DataBean) data(contacts, R.id.rv).get(0)).getClientPhone());
        assertEquals("13800001111", ((BatchImportEntity.DataBean) data(contacts, R.id.rv).get(1)).getClientPhone());

        click(contacts, R.id.ll_select);
        click(contacts, R.id.tv_commit);
        waitFor("the import", contacts::isFinishing);
        // The rows are looked up by the digits-only number, which checks that the stored phone
        // carries no space or dash.
        assertEquals("艾米", server.store.first("clients", "clientPhone", "13933334444").get("clientName"));
        assertEquals("张三", server.store.first("clients", "clientPhone", "13800001111").get("clientName"));
    }

    /**
     * Filtering by name leaves one row. Tapping that row and committing must import the filtered
     * contact, not the row at the same position in the full list. The counts are taken first
     * because the store may already hold rows with these phones. The test therefore checks the
     * differences: one more row for the tapped contact and no change for the other.
     */
    @Test
    public void aContactTappedInTheSearchResultIsTheOneImported() throws Exception {
        final BatchImportActivity contacts = openContacts();
        int amy = server.store.find("clients", "clientPhone", "13933334444").size();
        int zhang = server.store.find("clients", "clientPhone", "13800001111").size();

        type(contacts, R.id.searchEt, "张三");
        assertEquals(1, data(contacts, R.id.rv).size());
        row(contacts, R.id.rv, 0).findViewById(R.id.root).performClick();
        click(contacts, R.id.tv_commit);
        waitFor("the import", contacts::isFinishing);
        assertEquals(zhang + 1, server.store.find("clients", "clientPhone", "13800001111").size());
        assertEquals(amy, server.store.find("clients", "clientPhone", "13933334444").size());
    }

    /**
     * Opened from the booking screen of a trial card, the archive works as a picker. Tapping a row
     * finishes it with RESULT_OK and the tapped customer in the client extra.
     */
    @Test
    public void archiveAsPickerReturnsTheTappedCustomer() throws Exception {
        // The archive picks the customer of an appointment booked with one of my trial cards.
        click(main, R.id.tv_tab_mine);
        // The card entry sits in the fragment hosted in R.id.fl_main_content, so it is found
        // through that fragment's view.
        main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content).getView().findViewById(R.id.cl_card).performClick();
        final MyOnceCardActivity cards = next(main, MyOnceCardActivity.class);
        // trialCard is -1 until the cards have loaded; its position is looked up again on the next
        // line because the wait keeps no result.
        waitFor("my cards", () -> trialCard(cards) >= 0);
        row(cards, R.id.rv, trialCard(cards)).findViewById(R.id.tv_aoppoinment_comsumer).performClick();
        AppoinmentGuestActivity book = next(cards, AppoinmentGuestActivity.class);
        click(book, R.id.iv_arrow);
        final CustomerFileActivity picker = next(book, CustomerFileActivity.class);
        waitFor("the archive", () -> data(picker, R.id.rv).size() >= 3);
        int at = indexOf(picker, "赵强");
        row(picker, R.id.rv, at).findViewById(R.id.root).performClick();
        // This is asserted straight after the tap, so the row tap must finish the picker without
        // waiting on any backend call.
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        CustomerFileListEntity.DataBean client = (CustomerFileListEntity.DataBean) shadow.getResultIntent().getSerializableExtra("client");
        assertEquals("13900000003", client.getClientPhone());
    }

    @Test
    public void employeeDetailListsThatEmployeesCustomers() throws Exception {
        ((GridView) main.findViewById(R.id.gv_shop_manager)).performItemClick(null, 2, 2);   // 员工管理
        // The work-tab grid position 2 is the staff-management entry named beside the click.
        final EmployeeManagementActivity staff = next(main, EmployeeManagementActivity.class);
        waitFor("the employees", () -> clerk(staff, "周婷") >= 0);
        row(staff, R.id.rv, clerk(staff, "周婷")).findViewById(R.id.root).performClick();
        EmployeeDetailActivity employee = next(staff, EmployeeDetailActivity.class);
        click(employee, R.id.ll_look_customer);
        final EmployeeOfCustomerActivity list = next(employee, EmployeeOfCustomerActivity.class);
        waitFor("the employee's customers", () -> data(list, R.id.rv).size() > 0);
        // Comparing the whole list's string form checks both that the clerk's one customer is
        // there and that no other customer is listed.
        assertEquals("[刘芳]", names(list).toString());
    }

    /**
     * The single-choice picker, reached from an at-once appointment, returns the tapped customer
     * under the entity extra rather than client.
     */
    @Test
    public void singlePickerReturnsTheChosenCustomer() throws Exception {
        // The customer of an appointment made at once, from the work tab's 预约管理.
        ((GridView) main.findViewById(R.id.gv_shop_manager)).performItemClick(null, 0, 0);
        AppointmentListActivity appointments = next(main, AppointmentListActivity.class);
        click(appointments, R.id.tv_sure);
        AtOnceAppointmentActivity book = next(appointments, AtOnceAppointmentActivity.class);
        click(book, R.id.ll_2);
        final SelectCustomActivity picker = next(book, SelectCustomActivity.class);
        waitFor("the customers", () -> data(picker, R.id.rv).size() >= 3);
        // names(picker) reads the same R.id.rv rows, so its index is the row position to tap.
        int at = names(picker).indexOf("陈静");
        row(picker, R.id.rv, at).findViewById(R.id.root).performClick();
        // No confirm tap comes before this check, so the row tap alone must set the result.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        CustomerFileListEntity.DataBean client = (CustomerFileListEntity.DataBean) shadowOf(picker).getResultIntent().getSerializableExtra("entity");
        assertEquals("陈静", client.getClientName());
    }
}
