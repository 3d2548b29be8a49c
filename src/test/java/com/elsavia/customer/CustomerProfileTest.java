/*
 * Tests the customer profile and the screens opened from its header: written and SMS follow-ups,
 * SMS templates, feedback and calendar plans. Most flows open a screen from the profile or list,
 * save there, and wait for that screen to finish. They then answer the caller's pending request
 * with RESULT_OK so it reloads, and poll until the new text appears among its R.id.rv records.
 * FlowActivity holds its written and SMS pages as fragments, fetched by index after the main
 * looper has run.
 */
package com.elsavia.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.SmsModelEntity;
import com.elsavia.module.bean.responsebean.GetCommallEntity;
import com.elsavia.module.customer.demand.calenderview.CalenderViewActivity;
import com.elsavia.module.customer.detail.DetailCustomerActivity;
import com.elsavia.module.customer.flow.FlowActivity;
import com.elsavia.module.customer.smstype.SmsDetailActivity;
import com.elsavia.module.customer.smstype.SmsTypeActivity;
import com.elsavia.module.view.activity.mine.AddFeedBackActivity;
import com.elsavia.module.view.activity.mine.CustomerFeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerProfileTest extends CustomerAppTest {

    /**
     * Returns true when any row's full record text contains the given text. Rows are cast to
     * GetCommallEntity.DataBean, so a sent template is found by its opening words.
     */
    private static boolean hasRecord(Activity activity, String text) {
        for (Object r : data(activity, R.id.rv)) {
            if (((GetCommallEntity.DataBean) r).getAllRecord().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the position of the template type with exactly this name, or -1 until it has loaded.
     */
    private static int typeAt(Activity types, String name) {
        List<?> rows = data(types, R.id.rv);
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(((SmsModelEntity.DataBean) rows.get(i)).getTypeName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Idling the main looper first lets pending fragment transactions run, so the fragment list is
     * filled. The tests use index 0 as the written follow-up page and index 1 as the SMS page.
     */
    private static View page(FlowActivity flow, int index) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = flow.getSupportFragmentManager().getFragments();
        return pages.get(index).getView();
    }

    @Test
    public void profileShowsTheCustomerAndItsFollowUps() throws Exception {
        DetailCustomerActivity detail = profile("王丽");
        // Row 0 of the profile list is the header with the phone and label; the follow-up records
        // are the rows after it.
        View header = row(detail, R.id.rv, 0);
        assertEquals("13900000001", ((TextView) header.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("VIP", ((TextView) header.findViewById(R.id.tv_lable)).getText().toString());
        assertTrue(hasRecord(detail, "到店做了补水护理"));
        assertTrue(hasRecord(detail, "预约下次面部护理"));
    }

    @Test
    public void writtenFollowUpIsSavedAndShownOnTheProfile() throws Exception {
        final DetailCustomerActivity detail = profile("陈静");
        tapHeader(detail, R.id.tv_flow);
        final FlowActivity flow = next(detail, FlowActivity.class);
        View written = page(flow, 0);

        // An empty save is refused with a toast and leaves the flow screen open.
        written.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入跟进内容", lastToast());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click

        ((TextView) written.findViewById(R.id.tv_flow_content)).setText("电话回访，约周五到店");
        written.findViewById(R.id.tv_save).performClick();
        waitFor("the save", flow::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());

        // The profile started the flow for a result; answering that request makes it reload its
        // records.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor("the new follow-up", () -> hasRecord(detail, "电话回访，约周五到店"));
    }

    @Test
    public void smsFollowUpUsesATemplateAndIsRecordedOnceSent() throws Exception {
        final DetailCustomerActivity detail = profile("赵强");
        tapHeader(detail, R.id.tv_flow);
        final FlowActivity flow = next(detail, FlowActivity.class);
        View sms = page(flow, 1);

        sms.findViewById(R.id.tv_select_template).performClick();
        final SmsTypeActivity types = next(flow, SmsTypeActivity.class);
        waitFor("the template types", () -> data(types, R.id.rv).size() >= 4);
        // Row 1 is the type whose first template carries the greeting that the assertion below
        // checks.
        row(types, R.id.rv, 1).findViewById(R.id.tv_name).performClick();
        final SmsDetailActivity texts = next(types, SmsDetailActivity.class);
        waitFor("the templates", () -> data(texts, R.id.rv).size() > 0);
        row(texts, R.id.rv, 0).findViewById(R.id.tv_name).performClick();
        Intent picked = shadowOf(texts).getResultIntent();
        assertTrue(picked.getStringExtra("sms").startsWith("生日快乐"));

        // The picked text comes back through the type list into the message box.
        shadowOf(types).receiveResult(shadowOf(types).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // The type list passes the picked text on as its own result, so the flow receives the type
        // list's result intent rather than the detail screen's.
        shadowOf(flow).receiveResult(shadowOf(flow).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals(picked.getStringExtra("sms"), ((TextView) sms.findViewById(R.id.et_message)).getText().toString());

        // Saving asks for confirmation in a MaterialDialog; its positive button sends the text
        // through SmsManager, whose shadow records the destination.
        sms.findViewById(R.id.tv_save).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("13900000003", sent.getDestinationAddress());
        // The flow records the SMS only after this broadcast, so it is sent by hand with RESULT_OK
        // as its initial result code.
        flow.sendOrderedBroadcast(new Intent("SMS_SEND_ACTION"), null, null, null, Activity.RESULT_OK, null, null);
        waitFor("the record of the sent SMS", flow::isFinishing);

        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor("the SMS follow-up", () -> hasRecord(detail, "生日快乐"));
    }

    @Test
    public void ownTemplateIsSavedUnderMyTemplates() throws Exception {
        DetailCustomerActivity detail = profile("王丽");
        tapHeader(detail, R.id.tv_flow);
        FlowActivity flow = next(detail, FlowActivity.class);
        View sms = page(flow, 1);
        ((TextView) sms.findViewById(R.id.et_message)).setText("本月会员日全场护理八折");
        sms.findViewById(R.id.tv_save_template).performClick();
        // The save shows up only as a toast, so the test polls for that exact toast text.
        waitFor("the saved template", () -> "模板保存成功".equals(lastToast()));

        sms.findViewById(R.id.tv_select_template).performClick();
        final SmsTypeActivity types = next(flow, SmsTypeActivity.class);
        waitFor("the template types", () -> typeAt(types, "我的模板") >= 0);
        row(types, R.id.rv, typeAt(types, "我的模板")).findViewById(R.id.tv_name).performClick();
        final SmsDetailActivity texts = next(types, SmsDetailActivity.class);
        waitFor("my templates", () -> data(texts, R.id.rv).size() > 0);
    }

    @Test
    public void feedbackIsAddedAndListed() throws Exception {
        DetailCustomerActivity detail = profile("王丽");
        tapHeader(detail, R.id.tv_feedback);
        final CustomerFeedBackActivity feedback = next(detail, CustomerFeedBackActivity.class);
        waitFor("the feedback", () -> hasRecord(feedback, "皮肤比上月明显水润"));

        click(feedback, R.id.ll_right_img);
        final AddFeedBackActivity add = next(feedback, AddFeedBackActivity.class);
        click(add, R.id.tv_save);
        assertEquals("请输入反馈内容", lastToast());
        type(add, R.id.tv_flow_content, "对补水效果很满意");
        click(add, R.id.tv_save);
        waitFor("the save", add::isFinishing);

        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor("the new feedback", () -> hasRecord(feedback, "对补水效果很满意"));
    }

    @Test
    public void planIsAddedForThePickedCalendarDay() throws Exception {
        DetailCustomerActivity detail = profile("王丽");
        tapHeader(detail, R.id.tv_calender);
        final CalenderViewActivity calendar = next(detail, CalenderViewActivity.class);
        waitFor("the plans", () -> hasRecord(calendar, "预约下次面部护理"));

        click(calendar, R.id.tv_add);
        final AddFeedBackActivity add = next(calendar, AddFeedBackActivity.class);
        // The title distinguishes the plan use of this screen from the feedback use.
        assertEquals("添加计划", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        type(add, R.id.tv_flow_content, "下月做眼部护理");
        click(add, R.id.tv_save);
        waitFor("the save", add::isFinishing);

        shadowOf(calendar).receiveResult(shadowOf(calendar).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor("the new plan", () -> hasRecord(calendar, "下月做眼部护理"));
    }
}
