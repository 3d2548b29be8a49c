/*
 * Exercises the marketing screens reached from the work tab's gv_activ grid. The tests list group
 * buys by status and end one early, read a flash sale's quantity and buyer records, create a red
 * packet from a template, and add an activity visitor as a customer. kind opens one kind's list
 * screen, and page waits for a status tab to hold enough rows. Each test then checks both the
 * views and the rows in the server's store.
 */
package com.elsavia.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.WrokPageEntity;
import com.elsavia.module.newwork.TokerActivity;
import com.elsavia.module.newwork.TokerItemActivity;
import com.elsavia.module.work.details.WrokPageDetailsActivity;
import com.elsavia.module.work.pages.WrokPageFragment;
import com.elsavia.module.work.record.TokerRecordActivity;
import com.elsavia.module.work.record.WrokRecordActivity;
import com.elsavia.module.work.setup.WrokSetUpActivity;
import com.elsavia.module.work.template.TemplateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarketingTest extends WorkPartTest {

    /** The marketing screen's entry {@code id} (rl_1 红包 .. rl_4 限时抢购). */
    static TokerItemActivity kind(int id) throws Exception {
        // Item 0 of gv_activ opens the marketing screen, and the given entry id there opens the
        // list for one kind.
        MainActivity main = openFromWorkTab(R.id.gv_activ, 0);
        TokerActivity toker = next(main, TokerActivity.class);
        click(toker, id);
        return next(toker, TokerItemActivity.class);
    }

    /** Tab i (0 进行中, 1 未进行, 2 已失效) of the kind's activities, once loaded. */
    static WrokPageFragment page(TokerItemActivity item, int i, int rows) throws Exception {
        // fragment's index counts only WrokPageFragment instances that have a view, so tab i must
        // already be created.
        final WrokPageFragment page = fragment(item, WrokPageFragment.class, i);
        // rows is only a minimum, so callers still assert exact counts themselves.
        waitFor("the activities", () -> data(page.getView(), R.id.rv).size() >= rows);
        return page;
    }

    @Test
    public void groupBuysAreListedByStatusAndEndedEarly() throws Exception {
        TokerItemActivity item = kind(R.id.rl_2);
        assertEquals("拼团优惠", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        WrokPageFragment running = page(item, 0, 1);
        WrokPageFragment coming = page(item, 1, 1);
        List<?> now = data(running.getView(), R.id.rv);
        assertEquals(1, now.size());
        assertEquals("三人拼团补水护理", ((WrokPageEntity.DataBean) now.get(0)).getTitle());
        assertEquals("暑期拼团", ((WrokPageEntity.DataBean) data(coming.getView(), R.id.rv).get(0)).getTitle());

        tapRow(running.getView(), R.id.rv, 0, R.id.ll_root);
        final WrokPageDetailsActivity details = next(item, WrokPageDetailsActivity.class);
        click(details, R.id.tv_finish);
        // The finish button's label changes once the early end succeeds. The stored bargain item
        // 82001 must then hold state 2.
        waitFor("the early end", () -> "已结束".equals(((TextView) details.findViewById(R.id.tv_finish)).getText().toString()));
        assertEquals("2", server.store.first("bargain_contents", "acitvityItmeId", "82001").get("state"));
    }

    @Test
    public void flashSaleShowsItsQuantityAndItsBuyers() throws Exception {
        TokerItemActivity item = kind(R.id.rl_4);
        WrokPageFragment running = page(item, 0, 1);
        tapRow(running.getView(), R.id.rv, 0, R.id.ll_root);
        // tapRow's layout pass leaves row 0 with a view holder, whose tv_1_1 shows the quantity.
        TextView quantity = (TextView) ((android.support.v7.widget.RecyclerView) running.getView().findViewById(R.id.rv))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_1_1);
        assertEquals("30", quantity.getText().toString());

        // ll_record in the same row opens the buyer records, which are expected to hold one row.
        tapRow(running.getView(), R.id.rv, 0, R.id.ll_record);
        final WrokRecordActivity records = next(item, WrokRecordActivity.class);
        waitFor("the buyers", () -> data(records.getWindow().getDecorView(), R.id.rv).size() == 1);
    }

    @Test
    public void aRedPacketIsCreatedFromATemplate() throws Exception {
        TokerItemActivity item = kind(R.id.rl_1);
        click(item, R.id.ll_right_img);
        WrokSetUpActivity setup = next(item, WrokSetUpActivity.class);
        assertFalse(setup.findViewById(R.id.et_minimumprice).isShown());   // a red packet asks no minimum price
        // Saving an empty form is refused with the first missing-field toast. Once the fields are
        // filled, the next refusal is for the missing template.
        click(setup, R.id.tv_right_text);
        assertEquals("请填写红包转发时的名称", lastToast());

        type(setup, R.id.et_ac_title, "周年庆红包");
        type(setup, R.id.et_originalprice, "30");
        type(setup, R.id.et_joinnumber, "20");
        type(setup, R.id.et_markNeed, "老客专享");
        type(setup, R.id.et_content, "满300可用");
        click(setup, R.id.tv_right_text);
        assertEquals("请选择活动模板", lastToast());

        click(setup, R.id.cv_mb);
        final TemplateActivity templates = next(setup, TemplateActivity.class);
        // Waits for two templates in the pager. The right-hand button then picks the shown one,
        // and confirm accepts the dialog that follows.
        waitFor("the templates", () -> ((android.support.v4.view.ViewPager) templates.findViewById(R.id.vp)).getAdapter().getCount() == 2);
        click(templates, R.id.tv_right_text);
        confirm();
        // The template result goes back under request code 100, after which tv_mb shows the
        // template's name.
        AppointmentTest.receive(setup, 100, org.robolectric.Shadows.shadowOf(templates).getResultIntent());
        assertEquals("红包模板一", ((TextView) setup.findViewById(R.id.tv_mb)).getText().toString());

        click(setup, R.id.tv_right_text);
        // The save finishes the setup screen, and the stored row found by its name must carry the
        // expected shareUrl.
        waitFor("the save", setup::isFinishing);
        assertEquals("http://share.example/parcel/1",
                server.store.first("tookeens", "tookeenName", "周年庆红包").get("shareUrl"));
    }

    @Test
    public void aVisitorFromAnActivityIsAddedAsCustomer() throws Exception {
        MainActivity main = openFromWorkTab(R.id.gv_activ, 0);
        TokerActivity toker = next(main, TokerActivity.class);
        click(toker, R.id.tv_toker_record);
        final TokerRecordActivity records = next(toker, TokerRecordActivity.class);
        // Four visitors are listed. Adding row 0 must set isAdd to 1 on activity make 84001, and a
        // matching client row must then exist.
        waitFor("the visitors", () -> data(records.getWindow().getDecorView(), R.id.rv).size() == 4);
        tapRow(records.getWindow().getDecorView(), R.id.rv, 0, R.id.tv_add);
        waitFor("the customer", () -> "1".equals(server.store.first("activity_makes", "acitvityMakeId", "84001").get("isAdd")));
        assertTrue(server.store.first("clients", "clientPhone", "13600000001") != null);
    }
}
