package com.elsavia.newwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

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

@RunWith(RobolectricTestRunner.class)
public class WorkTabTest extends WorkTest {



    @Test
    public void previewShowsTheShopAsCustomersSeeIt() throws Exception {
        MainActivity main = workTab();
        click(main, R.id.tv_preview);
        final ShopPreviewActivity preview = next(main, ShopPreviewActivity.class);
        waitFor("the preview", () -> !text(preview, R.id.tv_comm_name).isEmpty());
        assertEquals(server.store.first("shops", "id", "20001").get("shopName"), text(preview, R.id.tv_comm_name));
    }

    @Test
    public void todaysWorkLogIsWrittenAndHandedBack() throws Exception {
        MainActivity main = workTab();
        ((GridView) main.findViewById(R.id.gv_human_manager)).performItemClick(null, 7, 7);
        WorkTodayActivity today = next(main, WorkTodayActivity.class);
        click(today, R.id.iv_add);
        WorkWriteLogActivity log = next(today, WorkWriteLogActivity.class);

        click(log, R.id.tv_commit);
        assertEquals("请输入今日工作内容", lastToast());

        type(log, R.id.et_content, "完成3位顾客面部护理");
        click(log, R.id.tv_commit);
        assertTrue(log.isFinishing());
        ShadowActivity shadow = shadowOf(log);
        assertEquals(WorkWriteLogActivity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("完成3位顾客面部护理", result.getStringExtra("content"));
    }
}
