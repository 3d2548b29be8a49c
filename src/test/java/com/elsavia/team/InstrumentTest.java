/*
 * Drives the instrument screens under Robolectric from a logged-in account: binding codes through
 * the scan screen, searching, unbinding, transferring and reading the records, refusing bad codes,
 * and listing uses. Each test starts from the mine tab and takes the screens its steps open with
 * next. It waits on list row counts or the last toast before checking the stub server's store, so
 * each request has been answered before the next step runs. The binding tests use a fresh account,
 * so its list starts empty; the use history reads the seeded owner's account.
 */
package com.elsavia.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.IntrasnRecordEntity;
import com.elsavia.module.instrument.InputTransferInstrumentActivity;
import com.elsavia.module.instrument.InstrumentSuccessActivity;
import com.elsavia.module.instrument.IntrumentRecordActivity;
import com.elsavia.module.instrument.MyInstrumentListActivity;
import com.elsavia.module.knowledge.KnowledgePPZYActivity;
import com.elsavia.module.use.UseHistoryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InstrumentTest extends TeamAppTest {

    /** Scans an instrument's code from the list's add button; the list reloads on the way back. */
    static void bind(final MyInstrumentListActivity list, String code) throws Exception {
        click(list, R.id.fab);
        final CaptureActivity scan = next(list, CaptureActivity.class);
        scan.<android.widget.EditText>findViewById(android.R.id.edit).setText(code);
        scan.findViewById(android.R.id.button1).performClick();
        // The scan screen finishing marks an accepted binding; only after that has it started the
        // success screen taken next, whose result is then handed back to the list.
        waitFor("the binding", scan::isFinishing);
        next(scan, InstrumentSuccessActivity.class);
        returnResult(scan, list);
    }

    @Test
    public void instrumentsAreBoundSearchedTransferredAndUnbound() throws Exception {
        String phone = newAccount();
        MainActivity main = logIn(phone);
        tapMine(mineTab(main, phone), R.id.cl_instrument);
        final MyInstrumentListActivity list = next(main, MyInstrumentListActivity.class);
        // Both conditions must hold together: the list's title, and zero rows for the fresh
        // account.
        waitFor("the empty list", () -> "我的仪器".equals(text(list, R.id.tv_title)) && rows(list, R.id.rv) == 0);

        bind(list, "SN7101");
        waitFor("the bound instrument", () -> rows(list, R.id.rv) == 1);
        bind(list, "SN7102");
        waitFor("both instruments", () -> rows(list, R.id.rv) == 2);

        // Searching 7102 matches SN7102 but not SN7101, cutting the two rows to one.
        type(list, R.id.searchEt, "7102");
        click(list, R.id.searchTv);
        waitFor("the search", () -> rows(list, R.id.rv) == 1);

        // unbinding the found one frees that instrument only
        tap(list, R.id.rv, 0, R.id.tv_untie);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the unbinding", () -> "解绑成功".equals(lastToast()));
        // An unbound instrument keeps its store row, with its userId emptied instead of the row
        // being removed.
        assertEquals("", server.store.first("team_devices", "equipmentCode", "SN7102").get("userId"));
        // the reload keeps the search, so it is cleared to see the other one
        click(list, R.id.tv_clean);
        waitFor("the one left", () -> rows(list, R.id.rv) == 1);
        // Row 0 is now SN7101, the only instrument left; its tutorial button opens the knowledge
        // screen, checked just by its class.
        tap(list, R.id.rv, 0, R.id.tv_tutorials);
        next(list, KnowledgePPZYActivity.class);
        tap(list, R.id.rv, 0, R.id.tv_transfer);
        final InputTransferInstrumentActivity transfer = next(list, InputTransferInstrumentActivity.class);
        assertEquals("SN7101", text(transfer, R.id.tv_code));
        click(transfer, R.id.tv_sure);
        // Submitting with both fields empty is refused with a toast equal to the name field's hint
        // text.
        assertEquals(((android.widget.TextView) transfer.findViewById(R.id.ed_name)).getHint().toString(), lastToast());
        type(transfer, R.id.ed_name, "周小美");
        type(transfer, R.id.ed_photo, "13800138001");
        click(transfer, R.id.tv_sure);
        waitFor("the transfer", transfer::isFinishing);
        // After the transfer the store row's userId becomes 10002, so the instrument leaves this
        // account and the reloaded list falls to zero rows.
        assertEquals("10002", server.store.first("team_devices", "equipmentCode", "SN7101").get("userId"));
        returnResult(transfer, list);
        waitFor("the list without it", () -> rows(list, R.id.rv) == 0);

        click(list, R.id.ll_right_img);
        final IntrumentRecordActivity records = next(list, IntrumentRecordActivity.class);
        // The records are read by position: the third row, index 2, must carry record type 1002.
        waitFor("the records", () -> rows(records, R.id.rv) == 3);
        assertEquals("1002", ((IntrasnRecordEntity.DataBean) adapter(records, R.id.rv).getItem(2)).getRecordType());
    }

    @Test
    public void boundOrUnknownCodesAreRefused() throws Exception {
        String phone = newAccount();
        MainActivity main = logIn(phone);
        tapMine(mineTab(main, phone), R.id.cl_instrument);
        final MyInstrumentListActivity list = next(main, MyInstrumentListActivity.class);
        click(list, R.id.fab);
        final CaptureActivity scan = next(list, CaptureActivity.class);
        // Confirming with no code entered is answered with a prompt toast.
        scan.findViewById(android.R.id.button1).performClick();
        assertEquals("请输入二维码内容", lastToast());
        // SN7001 is expected to be refused as already bound and NOPE as not found; the toast
        // prefix chosen per code tells which refusal came.
        for (String code : new String[] {"SN7001", "NOPE"}) {
            scan.<android.widget.EditText>findViewById(android.R.id.edit).setText(code);
            scan.findViewById(android.R.id.button1).performClick();
            waitFor("the refusal", () -> lastToast().startsWith(code.equals("NOPE") ? "未找到" : "该仪器已被绑定"));
        }
        // No attempt started a screen, so neither refused code reached the success screen.
        assertNull(org.robolectric.Shadows.shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void useHistoryShowsThisMonthsUses() throws Exception {
        MainActivity main = logIn("13800138000");
        tapMine(mineTab(main, "13800138000"), R.id.cl_use_record);
        final UseHistoryListActivity uses = next(main, UseHistoryListActivity.class);
        // The seeded owner's use history lists two uses for the current month.
        waitFor("this month's uses", () -> rows(uses, R.id.useListView) == 2);
    }
}
