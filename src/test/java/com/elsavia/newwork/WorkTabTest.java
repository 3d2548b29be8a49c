/*
 * Drives the main screen's work tab through Robolectric, starting most tests from workTab(), which
 * logs the seeded owner in and waits for the shop header. Each test moves from screen to screen
 * with next(), type() and click(), then checks what the screens show or hand back against the shop
 * row with id 20001 in server.store. Saves and loads finish later than the tap that starts them,
 * so the tests wait with waitFor before asserting. Validation messages are read back through
 * lastToast().
 */
package com.elsavia.newwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.elsavia.module.newwork.comm.BusinessInformationSettingActivity;
import com.elsavia.module.newwork.comm.ChangeCommNameActivity;
import com.elsavia.module.newwork.shoppreview.ShopPreviewActivity;
import com.elsavia.module.newwork.worktoday.WorkTodayActivity;
import com.elsavia.module.newwork.worktoday.WorkWriteLogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkTabTest extends WorkTest {

    @Test
    public void headerShowsTheShopAndToolsOpenTheirScreens() throws Exception {
        MainActivity main = workTab();
        // The expected name comes from the store rather than a literal, because
        // basicInfoIsSavedAndShownAgain rewrites it.
        assertEquals(server.store.first("shops", "id", "20001").get("shopName"), text(main, R.id.tv_comm_name));
        assertEquals("浙江省杭州市西湖区文三路100号", text(main, R.id.tv_addr));

        ((GridView) main.findViewById(R.id.gv_shop_manager)).performItemClick(null, 2, 2);
        assertEquals(EmployeeManagementActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ((GridView) main.findViewById(R.id.gv_human_manager)).performItemClick(null, 1, 1);
        assertEquals("敬请期待", lastToast());
    }

    @Test
    public void basicInfoIsSavedAndShownAgain() throws Exception {
        MainActivity main = workTab();
        click(main, R.id.tv_top_change);
        BusinessInformationSettingActivity menu = next(main, BusinessInformationSettingActivity.class);
        click(menu, R.id.rl_bussiness_base_info);
        final ChangeCommNameActivity edit = next(menu, ChangeCommNameActivity.class);

        // The empty name is tried first, because the name check runs before the email check and
        // would otherwise hide the email message.
        type(edit, R.id.et_comm_name, "");
        click(edit, R.id.tv_right_text);
        assertEquals("请输入商铺名称", lastToast());

        type(edit, R.id.et_comm_name, "雅致美容会所");
        type(edit, R.id.et_email, "not-an-email");
        click(edit, R.id.tv_right_text);
        assertEquals("请输入正确的邮箱", lastToast());

        type(edit, R.id.et_email, "yazhi@example.com");
        click(edit, R.id.tv_right_text);
        // The save answers asynchronously, so the test waits until the edit screen finishes before
        // reading the store.
        waitFor("the save", edit::isFinishing);
        assertEquals("雅致美容会所", server.store.first("shops", "id", "20001").get("shopName"));
        assertEquals("yazhi@example.com", server.store.first("shops", "id", "20001").get("shopEmail"));
        // The header keeps its old text until it is refreshed, so the new name only shows after
        // tv_refresh.
        click(main, R.id.tv_refresh);
        assertEquals("雅致美容会所", text(main, R.id.tv_comm_name));
    }

    @Test
    public void previewShowsTheShopAsCustomersSeeIt() throws Exception {
        MainActivity main = workTab();
        click(main, R.id.tv_preview);
        final ShopPreviewActivity preview = next(main, ShopPreviewActivity.class);
        // The preview loads its shop after it opens, so the test waits until the name field is
        // filled.
        waitFor("the preview", () -> !text(preview, R.id.tv_comm_name).isEmpty());
        assertEquals(server.store.first("shops", "id", "20001").get("shopName"), text(preview, R.id.tv_comm_name));
        // the shop's teachers show, with their count, their rows and 更多导师
        assertTrue(preview.findViewById(R.id.ll_teacher).isShown());
        // "2" is the number of teachers that the preview shows for shop 20001, matching the two
        // rows checked below.
        assertEquals("2", text(preview, R.id.tv_coun3));
        // A RecyclerView creates its row views only in a layout pass, so getChildAt below would
        // find no rows without this call.
        layoutScreen(preview);
        RecyclerView teachers = preview.findViewById(R.id.rv_beautician);
        assertTrue(teachers.isShown());
        assertEquals("王丽", ((TextView) teachers.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("陈晓", ((TextView) teachers.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    /** 今日工作, from the work tab. */
    private static WorkTodayActivity openToday() throws Exception {
        MainActivity main = workTab();
        ((GridView) main.findViewById(R.id.gv_human_manager)).performItemClick(null, 7, 7);
        WorkTodayActivity today = next(main, WorkTodayActivity.class);
        return today;
    }

    @Test
    public void todaysStorePickerConfirmedAsOpenedKeepsTheStore() throws Exception {
        WorkTodayActivity today = openToday();
        click(today, R.id.fl_select);
        // Confirming the dialog without picking another store must leave the store name that the
        // screen opened with.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        assertEquals("示例店总部", text(today, R.id.tv_select_dept));
    }

    @Test
    public void todaysWorkLogIsWrittenAndHandedBack() throws Exception {
        WorkTodayActivity today = openToday();
        click(today, R.id.iv_add);
        WorkWriteLogActivity log = next(today, WorkWriteLogActivity.class);

        // An empty log is refused with a toast, and the screen stays open.
        click(log, R.id.tv_commit);
        assertEquals("请输入今日工作内容", lastToast());

        type(log, R.id.et_content, "完成3位顾客面部护理");
        click(log, R.id.tv_commit);
        // The screen finishes as soon as the commit is tapped, without waiting, so its result is
        // already set when it is read below.
        assertTrue(log.isFinishing());
        ShadowActivity shadow = shadowOf(log);
        assertEquals(WorkWriteLogActivity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("完成3位顾客面部护理", result.getStringExtra("content"));
    }
}
