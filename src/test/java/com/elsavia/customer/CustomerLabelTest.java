/*
 * Creates a customer label end to end. The label list shows each label with its member count, and
 * the add screen refuses an empty name. Members are picked through SelectCustomActivity, and after
 * a save the list reloads to show the new label, whose edit screen lists its member. Results
 * between the add screen, the picker and the label list are passed with receiveResult, because
 * each caller updates only when an activity result arrives.
 */
package com.elsavia.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.LableEntity;
import com.elsavia.module.customer.CustomerFileActivity;
import com.elsavia.module.customer.label.AddLableActivity;
import com.elsavia.module.customer.label.LableActivity;
import com.elsavia.module.customer.selectcustom.SelectCustomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerLabelTest extends CustomerAppTest {

    /**
     * Returns the position of the first label with this exact name, or -1. data() is read again at
     * each step, so a reload during the scan is seen as it stands then.
     */
    private static int labelAt(LableActivity labels, String name) {
        for (int i = 0; i < data(labels, R.id.rv).size(); i++) {
            if (name.equals(((LableEntity.DataBean) data(labels, R.id.rv).get(i)).getLableName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void labelIsCreatedWithAPickedMemberAndListedWithItsCount() throws Exception {
        CustomerFileActivity archive = archive();
        click(archive, R.id.ll_1);   // 标签
        final LableActivity labels = next(archive, LableActivity.class);
        waitFor("the labels", () -> labelAt(labels, "VIP") >= 0);
        // A label row shows the label name followed by its member count in parentheses.
        assertEquals("VIP(2)", ((TextView) row(labels, R.id.rv, labelAt(labels, "VIP")).findViewById(R.id.tv_name)).getText().toString());

        click(labels, R.id.ll_add);
        final AddLableActivity add = next(labels, AddLableActivity.class);
        // Saving before any name is typed must be refused with a toast.
        click(add, R.id.tv_right_text);
        assertEquals("请输入标签名称", lastToast());

        type(add, R.id.et_lable_name, "回访客户");
        click(add, R.id.iv_add);
        final SelectCustomActivity picker = next(add, SelectCustomActivity.class);
        waitFor("the customers", () -> data(picker, R.id.rv).size() >= 3);
        assertEquals(false, picker.findViewById(R.id.tv_commit).isShown());   // the assigning bar is not this mode's
        // This loop keeps the last matching row rather than the first; with one customer of that
        // name, both give the same position.
        int at = -1;
        for (int i = 0; i < data(picker, R.id.rv).size(); i++) {
            if ("陈静".equals(clientName(data(picker, R.id.rv).get(i)))) {
                at = i;
            }
        }
        row(picker, R.id.rv, at).findViewById(R.id.root).performClick();
        // The selection is confirmed with the title-bar action, and the picker's result is checked
        // after it.
        click(picker, R.id.tv_right_text);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The add screen's pending request is answered with the picker's own result intent, so the
        // member count comes from the data the picker produced.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("成员人数(1)", ((TextView) add.findViewById(R.id.tv_count)).getText().toString());

        click(add, R.id.tv_right_text);
        waitFor("the label saved", add::isFinishing);
        // The label list reloads on its add screen's result; the new label appears once that
        // reload completes, with one member.
        shadowOf(labels).receiveResult(shadowOf(labels).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor("the new label", () -> labelAt(labels, "回访客户") >= 0);
        assertEquals("回访客户(1)", ((TextView) row(labels, R.id.rv, labelAt(labels, "回访客户")).findViewById(R.id.tv_name)).getText().toString());

        // Editing the label lists its members.
        row(labels, R.id.rv, labelAt(labels, "回访客户")).findViewById(R.id.root).performClick();
        // Tapping a label row opens the same add screen, which now loads that label's members into
        // its R.id.rv list.
        final AddLableActivity edit = next(labels, AddLableActivity.class);
        waitFor("the members", () -> data(edit, R.id.rv).size() == 1);
        assertEquals("陈静", clientName(data(edit, R.id.rv).get(0)));
    }
}
