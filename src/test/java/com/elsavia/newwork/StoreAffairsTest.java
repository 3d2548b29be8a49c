/*
 * Walks the seeded shop's work tab through its store-affairs screens under Robolectric: employees,
 * repair reports, customer birthdays, attendance groups and shifts, and contact import. Each test
 * reaches a screen by tapping a grid cell by position or a settings row. It answers any activity
 * started for a result by handing the result back through the shadow, then checks both the screen
 * and the rows written to the server's store. Lists are laid out by hand at 1080 by 2000 before a
 * row's view is tapped. newAttendanceGroup is public and static and returns the rules screen of a
 * freshly created group.
 */
package com.elsavia.newwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.customer.CustomerArchiveTest;
import com.elsavia.module.MainActivity;
import com.elsavia.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.elsavia.module.newwork.affairs.employee.ManageEmployeeActivity;
import com.elsavia.module.newwork.batchimport.BatchImportActivity;
import com.elsavia.module.bean.requestbean.BatchImportEntity;
import com.elsavia.module.bean.responsebean.ClientdayEntity;
import com.elsavia.module.newwork.birthday.BirthdayActivity;
import com.elsavia.module.newwork.birthday.ClientBirthdayActivity;
import com.elsavia.module.newwork.comm.AddAttendanceClassSystemActivity;
import com.elsavia.module.newwork.comm.AttendanceClassSystemSettingActivity;
import com.elsavia.module.newwork.comm.AttendanceDateActivity;
import com.elsavia.module.newwork.comm.AttendanceRuleSettingActivity;
import com.elsavia.module.newwork.comm.AttendanceSettingActivity;
import com.elsavia.module.newwork.comm.BusinessInformationSettingActivity;
import com.elsavia.module.newwork.comm.CreateAttendanceGroupActivity;
import com.elsavia.module.newwork.repair.AddRepairActivity;
import com.elsavia.module.newwork.repair.RepairActivity;
import com.elsavia.shared.widget.DatePickerView;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StoreAffairsTest extends WorkTest {

    @Test
    public void employeesAreListedAndAdded() throws Exception {
        // Cell 2 of the gv_shop_manager grid opens employee management.
        MainActivity main = workTab();
        ((GridView) main.findViewById(R.id.gv_shop_manager)).performItemClick(null, 2, 2);
        final EmployeeManagementActivity staff = next(main, EmployeeManagementActivity.class);
        // The seeded shop must show at least two employees before one is added.
        waitFor("the employees", () -> list(staff, R.id.rv).getData().size() >= 2);

        click(staff, R.id.tv_right_text);
        final ManageEmployeeActivity add = next(staff, ManageEmployeeActivity.class);
        type(add, R.id.nickname_edit, "赵敏");
        type(add, R.id.et_birthday, "1995年05月20日");
        // The phone is cleared first so saving is refused with the toast checked below.
        type(add, R.id.et_phone, "");
        click(add, R.id.tv_right_text);
        assertEquals("请输入客户手机号码", lastToast());

        type(add, R.id.et_phone, "13700001111");
        type(add, R.id.ed_dept, "护理部");
        type(add, R.id.et_zhicheng, "美容师");
        click(add, R.id.tv_right_text);
        // The screen finishes itself after a successful save; the new row must carry the shop's
        // commercialCode.
        waitFor("the save", add::isFinishing);
        Map<String, Object> row = server.store.first("employees", "clerkPhone", "13700001111");
        assertEquals("赵敏", row.get("clerkName"));
        assertEquals("0000179818895", row.get("commercialCode"));
    }

    @Test
    public void aReportedFaultShowsInTheRepairList() throws Exception {
        // Cell 5 of the same grid opens the repair list.
        MainActivity main = workTab();
        ((GridView) main.findViewById(R.id.gv_shop_manager)).performItemClick(null, 5, 5);
        final RepairActivity repairs = next(main, RepairActivity.class);
        click(repairs, R.id.tv_right_text);
        final AddRepairActivity add = next(repairs, AddRepairActivity.class);

        // Committing before any scan is refused.
        click(add, R.id.tv_commit);
        assertEquals("请扫描仪器二维码", lastToast());

        // The scanner hands back the instrument's code key.
        click(add, R.id.tv_code);
        // The scan result carries only a code key; the screen resolves it into the instrument,
        // whose serial then shows in tv_code.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("code", "DEV-KEY-0001"));
        waitFor("the instrument", () -> "SN20190001".equals(text(add, R.id.tv_code)));
        // Position 1 of the fault-type list is picked by calling its child-click listener
        // directly; the stored report later shows 显示屏 as its type name.
        list(add, R.id.rv).getOnItemChildClickListener().onItemChildClick(list(add, R.id.rv), null, 1);
        type(add, R.id.ed_desc, "开机后屏幕闪烁");
        // the add tile opens the picker, which hands back a photo of the fault
        RecyclerView photos = (RecyclerView) add.findViewById(R.id.recyclerView);
        // Position 0 is the add tile, which has a view holder only after this layout.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1080, 2000);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        File photo = new File(add.getCacheDir(), "fault.jpg");
        photo.getParentFile().mkdirs();
        byte[] sent = {(byte) 0xFF, (byte) 0xD8, 7, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), sent);
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        // The result is sent with code 1004 rather than RESULT_OK, and its items list holds one
        // ImageItem whose path is the file just written.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(item))));
        click(add, R.id.tv_commit);
        waitFor("the report", add::isFinishing);
        Map<String, Object> fault = server.store.first("faults", "faultDescribe", "开机后屏幕闪烁");
        assertEquals("显示屏", fault.get("typeName"));
        // A new report is stored with disposeStart 0, and its photo's url as file1.
        assertEquals("0", fault.get("disposeStart"));
        assertArrayEquals(sent, picture((String) fault.get("file1")));   // read back as it was sent
    }

    /** A customer of the shop born 28 years back (a leap year if this one is), the given months on, on the given day (0: the month's last). */
    private static void addClient(String name, String phone, int months, int day) {
        Calendar born = Calendar.getInstance();
        // Starting from the 1st keeps the month and year steps from clamping the day; the wanted
        // day is set only after both.
        born.set(Calendar.DAY_OF_MONTH, 1);
        born.add(Calendar.MONTH, months);
        born.add(Calendar.YEAR, -28);
        // Day 0 takes that month's length; for example, months 1 when the current month is March
        // gives April, so the 30th.
        born.set(Calendar.DAY_OF_MONTH, day == 0 ? born.getActualMaximum(Calendar.DAY_OF_MONTH) : day);
        Map<String, Object> client = new LinkedHashMap<>();
        client.put("commercialCode", "0000179818895");
        client.put("clientName", name);
        client.put("clientPhone", phone);
        client.put("sex", "2");
        // clientDay is stored as epoch milliseconds.
        client.put("clientDay", born.getTimeInMillis());
        server.store.insert("clients", "clientId", client);
    }

    @Test
    public void birthdaysAheadInTheMonthAreListedSearchedAndGreeted() throws Exception {
        // today and last fix what the screen must show: the month-end client is last - today days
        // away, so on the 10th of a 31-day month, 21天.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int last = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        // Four clients: born on today's date, on this month's last day, on the 1st, and at next
        // month's end.
        addClient("周婷", "13600002222", 0, today);
        addClient("吴月", "13600002223", 0, 0);
        addClient("郑秋", "13600002224", 0, 1);
        addClient("冯雪", "13600002225", 1, 0);

        MainActivity main = workTab();
        ((GridView) main.findViewById(R.id.gv_guest_manager)).performItemClick(null, 2, 2);
        final BirthdayActivity birthdays = next(main, BirthdayActivity.class);
        waitFor("the birthdays", () -> list(birthdays, R.id.rv).getData().size() > 0);

        // The month's last day shows the days up to it; the 1st is left out unless it is today;
        // next month's birthday is not answered.
        type(birthdays, R.id.searchEt, "吴月");
        RecyclerView rv = birthdays.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // Laid out so the filtered first row has a view holder whose countdown text can be read.
        rv.layout(0, 0, 1080, 2000);   // lays the row out as on a screen
        assertEquals((last - today) + "天", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_away_days)).getText().toString());
        type(birthdays, R.id.searchEt, "郑秋");
        // 郑秋 is listed only when today is the 1st, since days already past in the month are left
        // out.
        assertEquals(today == 1 ? 1 : 0, list(birthdays, R.id.rv).getData().size());
        type(birthdays, R.id.searchEt, "冯雪");
        assertEquals(0, list(birthdays, R.id.rv).getData().size());

        type(birthdays, R.id.searchEt, "周婷");
        assertEquals(1, list(birthdays, R.id.rv).getData().size());
        // The row's child click opens the greeting screen, which gets the row's entity under item.
        list(birthdays, R.id.rv).getOnItemChildClickListener().onItemChildClick(list(birthdays, R.id.rv), null, 0);
        ClientBirthdayActivity greet = next(birthdays, ClientBirthdayActivity.class);
        assertEquals("周婷", ((ClientdayEntity.DataBean) greet.getIntent().getSerializableExtra("item")).getClientName());
        type(birthdays, R.id.searchEt, "不存在的名字");
        assertEquals(0, list(birthdays, R.id.rv).getData().size());
    }

    /** 考勤规则 of the shop's settings: a new group of the given name and the shop's first employee, at its rules. */
    public static AttendanceRuleSettingActivity newAttendanceGroup(BusinessInformationSettingActivity settings, String name) throws Exception {
        click(settings, R.id.rl_attendance_rule);
        AttendanceSettingActivity attendance = next(settings, AttendanceSettingActivity.class);
        click(attendance, R.id.tv_create_attendance_group);
        CreateAttendanceGroupActivity group = next(attendance, CreateAttendanceGroupActivity.class);
        type(group, R.id.et_attendance_group_name, name);
        click(group, R.id.iv_add);
        // The employee picker is the same management screen, started from the group screen.
        final EmployeeManagementActivity staff = next(group, EmployeeManagementActivity.class);
        waitFor("the employees", () -> list(staff, R.id.rv).getData().size() > 0);
        RecyclerView rv = staff.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        // The first data row sits after any header views, so its adapter position is the header
        // count; its tv_call control picks that employee.
        rv.findViewHolderForAdapterPosition(list(staff, R.id.rv).getHeaderLayoutCount()).itemView.findViewById(R.id.tv_call).performClick();
        // The picked employee reaches the group screen only through this receiveResult, which
        // hands it the picker's result intent.
        shadowOf(group).receiveResult(shadowOf(group).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(staff).getResultIntent());
        click(group, R.id.btn_next);
        return next(group, AttendanceRuleSettingActivity.class);
    }

    /** Taps the given time of the shift's first pair and picks the given hour on the picker's hour wheel. */
    private static void pickHour(AddAttendanceClassSystemActivity shift, int time, String hour) {
        layoutScreen(shift);
        ((RecyclerView) shift.findViewById(R.id.rv_class_setting)).findViewHolderForAdapterPosition(0).itemView.findViewById(time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePickerView wheel = picker.findViewById(R.id.hour_pv);
        wheel.setSelected(hour);
        // A down and an up touch at one point, one millisecond apart, follow setSelected before
        // tv_select confirms the picker.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 10, 10, 0));
        picker.findViewById(R.id.tv_select).performClick();
    }

    @Test
    public void aShiftNeedsANameAndIsSaved() throws Exception {
        // 考勤规则 of the shop's settings: a new group of the first employee, its rules' shifts, and a new shift
        MainActivity main = workTab();
        click(main, R.id.tv_top_change);
        AttendanceRuleSettingActivity rules = newAttendanceGroup(next(main, BusinessInformationSettingActivity.class), "前台组");
        click(rules, R.id.rl_attendance_time);
        AttendanceClassSystemSettingActivity shifts = next(rules, AttendanceClassSystemSettingActivity.class);
        click(shifts, R.id.tv_add_class_system);
        AddAttendanceClassSystemActivity shift = next(shifts, AddAttendanceClassSystemActivity.class);
        // Both ends of the first pair are set, 08 to 18, so the only fault left is the missing
        // name.
        pickHour(shift, R.id.tv_start_work_time, "08");
        pickHour(shift, R.id.tv_endwork_time, "18");
        click(shift, R.id.btn_confirm);
        assertEquals("请填写好班次名称", lastToast());

        // Counting rows before the save lets the test check that exactly one shift is added.
        int before = server.store.table("attendance_shifts").size();
        type(shift, R.id.et_class_name, "早班");
        // a pair that ends before it starts is refused, not sent
        pickHour(shift, R.id.tv_endwork_time, "07");
        click(shift, R.id.btn_confirm);
        assertEquals("请检查时间的合法性", lastToast());
        pickHour(shift, R.id.tv_endwork_time, "18");
        click(shift, R.id.btn_confirm);
        waitFor("the shift", shift::isFinishing);
        assertEquals(before + 1, server.store.table("attendance_shifts").size());
        // shiftsTimes is stored as JSON text; only the over hour 18 is checked, leaving the
        // minutes free.
        assertTrue(String.valueOf(server.store.first("attendance_shifts", "shiftsName", "早班").get("shiftsTimes")).contains("\"over\":\"18:"));

        // picked for the rules, the shift is edited from the weekdays' edit control, and the editor opened again shows the edit
        shadowOf(shifts).receiveResult(shadowOf(shifts).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(shift).getResultIntent());
        layoutScreen(shifts);
        ((RecyclerView) shifts.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb).performClick();
        click(shifts, R.id.btn_confirm);
        shadowOf(rules).receiveResult(shadowOf(rules).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(shifts).getResultIntent());
        click(rules, R.id.rl_attendance_date);
        AttendanceDateActivity days = next(rules, AttendanceDateActivity.class);
        layoutScreen(days);
        ((RecyclerView) days.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_editor).performClick();
        AddAttendanceClassSystemActivity edit = next(days, AddAttendanceClassSystemActivity.class);
        type(edit, R.id.et_class_name, "晚班");
        click(edit, R.id.btn_confirm);
        waitFor("the edited shift", edit::isFinishing);
        // The edited shift is handed back to the days screen, so reopening the editor must show
        // 晚班.
        shadowOf(days).receiveResult(shadowOf(days).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        layoutScreen(days);
        ((RecyclerView) days.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_editor).performClick();
        assertEquals("晚班", text(next(days, AddAttendanceClassSystemActivity.class), R.id.et_class_name));
    }

    @Test
    public void contactsAreGroupedByPinyinAndPicked() throws Exception {
        // Reading contacts needs READ_CONTACTS granted, and CustomerArchiveTest.AddressBook serves
        // the ContactsContract authority.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(CustomerArchiveTest.AddressBook.class, ContactsContract.AUTHORITY);
        // 批量导入 of a new employee, from the work tab's 员工管理
        MainActivity main = workTab();
        ((GridView) main.findViewById(R.id.gv_shop_manager)).performItemClick(null, 2, 2);
        EmployeeManagementActivity staff = next(main, EmployeeManagementActivity.class);
        click(staff, R.id.tv_right_text);
        ManageEmployeeActivity add = next(staff, ManageEmployeeActivity.class);
        click(add, R.id.improt_contact);
        final BatchImportActivity contacts = next(add, BatchImportActivity.class);
        // 艾 (ai) sorts before 张 (zhang); the list fills off the main thread before it is sorted.
        waitFor("the contacts in pinyin order", () -> list(contacts, R.id.rv).getData().size() == 2
                && "艾米".equals(((BatchImportEntity.DataBean) list(contacts, R.id.rv).getData().get(0)).getClientName()));
        // Tapping row 0 puts that contact's name and phone into the screen's result intent.
        list(contacts, R.id.rv).getOnItemChildClickListener().onItemChildClick(list(contacts, R.id.rv), null, 0);
        assertEquals("艾米", shadowOf(contacts).getResultIntent().getStringExtra("name"));
        assertEquals("13933334444", shadowOf(contacts).getResultIntent().getStringExtra("phone"));
    }
}
