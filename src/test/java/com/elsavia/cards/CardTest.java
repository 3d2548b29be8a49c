/*
 * End-to-end tests of the once-card screens against the stub server. They cover claiming a free
 * card and buying a paid one, a member's uses and appointments, transferring a card and cancelling
 * the transfer, the shop's templates and shelf, a brand's card home, and paying by scanning a
 * device key. Each test logs in afresh, moves between screens by tapping list rows, and checks
 * both the screens and the rows in server.store. Rows a test adds or changes are put back, in a
 * finally block or at the end, so later tests see the seeded data.
 */
package com.elsavia.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.customer.CustomerFileActivity;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.managementcard.CardTemplateActivity;
import com.elsavia.module.managementcard.ManagementCardActivity;
import com.elsavia.module.managementcard.detail.CardTemplaDetailActivity;
import com.elsavia.module.managementcard.record.CardRecordActivity;
import com.elsavia.module.managementcard.record.CardUseRecordActivity;
import com.elsavia.module.oncecard.OnceCardActivity;
import com.elsavia.module.oncecard.my.AppoinmentGuestActivity;
import com.elsavia.module.oncecard.my.MyOnceCardActivity;
import com.elsavia.module.oncecard.my.MyOnceCardRecordActivity;
import com.elsavia.module.oncecard.my.MyOppionmentGuestRecordActivity;
import com.elsavia.module.oncecard.pay.OnceCardPayActivity;
import com.elsavia.module.oncecard.transfer.InputTransferActivity;
import com.elsavia.module.oncecard.transfer.TransferActivity;
import com.elsavia.module.oncecard.type.OnceCardTypeActivity;
import com.elsavia.module.view.activity.card.CardHomeActivity;
import com.elsavia.module.view.activity.card.CardTypePayActivity;
import com.elsavia.module.view.activity.card.ScanCardActivity;
import com.elsavia.module.view.activity.home.HomeOrgActivity;
import com.elsavia.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CardTest extends CardsAppTest {

    /** The row of a list whose data has the given project name (and card type). */
    static int row(android.app.Activity a, int listId, String projectName, String cardType) {
        // Each data item is written to JSON and read back as a Map with the server's Gson. This
        // lets any bean type be matched by its JSON field names. A null cardType matches any type,
        // and the first match wins.
        List<?> data = adapter(a, listId).getData();
        for (int i = 0; i < data.size(); i++) {
            Map<?, ?> m = StubServer.GSON.fromJson(StubServer.GSON.toJson(data.get(i)), Map.class);
            if (projectName.equals(m.get("projectName")) && (cardType == null || cardType.equals(m.get("cardType")))) {
                return i;
            }
        }
        // A name absent from the list fails the test rather than returning a position that tap()
        // would then misuse.
        throw new AssertionError(projectName + " not listed");
    }

    @Test
    public void aFreeCardIsClaimedOnceAndABoughtOneStaysUnpaid() throws Exception {
        MainActivity main = logIn();
        tap(main, R.id.rv_tools, 11, R.id.root);   // 找卡项
        final OnceCardActivity cards = next(main, OnceCardActivity.class);
        waitFor("the shop's cards", () -> rows(cards, R.id.rv) == 3);   // 身体SPA is off the shelf
        // The claimed card is removed in finally, so the free card can be claimed again when the
        // test runs next.
        try {
            tap(cards, R.id.rv, row(cards, R.id.rv, "肩颈舒缓", null), R.id.root);
            final OnceCardTypeActivity claim = next(cards, OnceCardTypeActivity.class);
            assertEquals("立即领取", ((TextView) claim.findViewById(R.id.tv_detail)).getText().toString());
            click(claim, R.id.tv_detail);
            // The claim screen closes itself once the claim succeeds.
            waitFor("the claim", claim::isFinishing);
            assertEquals("领取成功", lastToast());
            // The claim is stored as a cards row for user 10001 and project P3.
            assertNotNull(server.store.first("cards", "userId", "10001", "projectId", "P3"));

            // A second claim of the same free card must be refused, and the claim screen stays
            // open.
            tap(cards, R.id.rv, row(cards, R.id.rv, "肩颈舒缓", null), R.id.root);
            OnceCardTypeActivity again = next(cards, OnceCardTypeActivity.class);
            click(again, R.id.tv_detail);
            waitFor("the refusal", () -> "领取失败".equals(lastToast()));
            assertFalse(again.isFinishing());
        } finally {
            server.store.table("cards").remove(server.store.first("cards", "userId", "10001", "projectId", "P3"));
        }

        tap(cards, R.id.rv, row(cards, R.id.rv, "面部补水护理", null), R.id.root);
        final OnceCardTypeActivity buy = next(cards, OnceCardTypeActivity.class);
        // This card has two types, and the test buys the second.
        assertEquals(2, rows(buy, R.id.rv));
        tap(buy, R.id.rv, 1, R.id.root);
        click(buy, R.id.tv_detail);
        final OnceCardPayActivity pay = next(buy, OnceCardPayActivity.class);
        // The price shown is that of the type picked at row 1.
        assertEquals("¥1080", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // Paying before a client is chosen is refused with a toast.
        click(pay, R.id.tv_pay);
        assertEquals("请选择客户", lastToast());

        click(pay, R.id.tv_select);
        final CustomerFileActivity clients = next(pay, CustomerFileActivity.class);
        waitFor("the clients", () -> rows(clients, R.id.rv) > 0);
        List<?> people = adapter(clients, R.id.rv).getData();
        int wang = 0;
        // Looks for client 50001 by id rather than by position, since the archive's order is not
        // fixed.
        while (!"50001".equals(((CustomerFileListEntity.DataBean) people.get(wang)).getClientId())) {
            wang++;
        }
        tap(clients, R.id.rv, wang, R.id.root);
        // Hands the picked client back to the pay screen through its activity result.
        returnResult(clients, pay);
        // The card count is taken before paying, so the test can show that placing an order
        // creates no card by itself.
        int cardsBefore = server.store.table("cards").size();
        click(pay, R.id.tv_pay);
        waitFor("the order", () -> server.store.first("card_orders", "shopId", "P2", "clientId", "50001") != null);
        // The unfiltered lookup by shop P2 relies on this order being the first P2 order in the
        // store. It is stored unpaid, and the pay screen stays open.
        assertEquals(false, server.store.first("card_orders", "shopId", "P2").get("paid"));
        assertEquals(cardsBefore, server.store.table("cards").size());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void myCardsShowTheirUsesAndBookAnAppointment() throws Exception {
        MainActivity main = logIn();
        mineTab(main).getView().findViewById(R.id.cl_card).performClick();
        final MyOnceCardActivity mine = next(main, MyOnceCardActivity.class);
        waitFor("my cards", () -> rows(mine, R.id.rv) >= 2);

        // Opens the use record of the PTK card of 面部补水护理, which is expected to list two uses.
        tap(mine, R.id.rv, row(mine, R.id.rv, "面部补水护理", "PTK"), R.id.tv_user_record);
        final MyOnceCardRecordActivity uses = next(mine, MyOnceCardRecordActivity.class);
        waitFor("the uses", () -> rows(uses, R.id.rv) == 2);

        int trial = row(mine, R.id.rv, "眼部护理", "TYK");
        // The number of existing appointments for K0002 is the baseline: after booking there must
        // be exactly one more.
        int booked = server.store.find("card_appointments", "cardCode", "K0002").size();
        tap(mine, R.id.rv, trial, R.id.tv_aoppoinment_comsumer);
        final AppoinmentGuestActivity book = next(mine, AppoinmentGuestActivity.class);
        type(book, R.id.et_appoinment_shop, "美丽人生美容院");
        click(book, R.id.btn);
        // A shop name alone is not enough; the guest's name is checked next.
        assertEquals("请填写好预约客户的姓名", lastToast());
        type(book, R.id.et_guest_name, "孙悦");
        type(book, R.id.et_guest_phone, "1390000");
        click(book, R.id.btn);
        // A seven-digit phone number is rejected as malformed.
        assertEquals("请输入正确的手机号码", lastToast());
        type(book, R.id.et_guest_phone, "13900000009");
        click(book, R.id.btn);
        waitFor("the appointment", book::isFinishing);
        List<Map<String, Object>> made = server.store.find("card_appointments", "cardCode", "K0002");
        assertEquals(booked + 1, made.size());
        // The new appointment is expected at index booked, and its makeDate must be a positive
        // timestamp.
        assertTrue(Long.parseLong(String.valueOf(made.get(booked).get("makeDate"))) > 0);

        // Returning the booking screen's result makes my cards reload. The wait looks up the 眼部护理
        // row again on each check, because its position may change after the reload.
        returnResult(book, mine);
        waitFor("the reload", () -> ((GetcrdetypeEntity.DataBean) adapter(mine, R.id.rv).getData()
                .get(row(mine, R.id.rv, "眼部护理", "TYK"))).getCardRelationsList().size() == booked + 1);
        tap(mine, R.id.rv, row(mine, R.id.rv, "眼部护理", "TYK"), R.id.tv_aoppoinment_record);
        MyOppionmentGuestRecordActivity records = next(mine, MyOppionmentGuestRecordActivity.class);
        assertEquals(booked + 1, rows(records, R.id.rv));
        // Removes the appointment so the baseline is the same on the next run.
        server.store.table("card_appointments").remove(made.get(booked));
    }

    @Test
    public void aTransferredCardLeavesMyCardsUntilTheTransferIsCancelled() throws Exception {
        // A card with two uses left, inserted directly into the store for this test only.
        Map<String, Object> card = StubServer.GSON.fromJson("{\"userId\":\"10001\",\"cardCode\":\"KT1\",\"projectId\":\"P1\","
                + "\"projectName\":\"转移测试卡\",\"cardType\":\"PTK\",\"deviceName\":\"ZYCS01\",\"clientId\":\"50001\","
                + "\"includeCnt\":\"2\",\"projectCount\":\"2\",\"orderMoney\":\"100\",\"placeDate\":1,\"vaildPeriod\":0}", Map.class);
        // The later checks read this same Map, so they rely on the store keeping and updating the
        // object passed to insert.
        server.store.insert("cards", null, card);
        MainActivity main = logIn();
        mineTab(main).getView().findViewById(R.id.cl_project_transfer).performClick();
        final TransferActivity transfers = next(main, TransferActivity.class);
        waitFor("the transfers", () -> rows(transfers, R.id.rv) >= 1);
        int before = rows(transfers, R.id.rv);

        transfers.findViewById(R.id.fab).performClick();
        final InputTransferActivity input = next(transfers, InputTransferActivity.class);
        // Confirming with no card chosen is refused with a toast.
        click(input, R.id.tv_sure);
        assertEquals("请选择卡项", lastToast());
        click(input, R.id.tv_select_card);
        final MyOnceCardActivity pick = next(input, MyOnceCardActivity.class);
        // At least three rows are expected: the inserted card plus the member's others.
        waitFor("my cards", () -> rows(pick, R.id.rv) >= 3);
        tap(pick, R.id.rv, row(pick, R.id.rv, "转移测试卡", null), R.id.root);
        returnResult(pick, input);
        type(input, R.id.ed_name, "陈晨");
        type(input, R.id.ed_photo, "13900000003");
        // Asking for three uses when two are left is refused. Two is accepted, and the card's
        // projectCount drops to "0".
        type(input, R.id.ed_times, "3");
        click(input, R.id.tv_sure);
        assertEquals("转移次数不能大于剩余次数", lastToast());
        type(input, R.id.ed_times, "2");
        click(input, R.id.tv_sure);
        waitFor("the transfer", input::isFinishing);
        assertEquals("0", card.get("projectCount"));

        returnResult(input, transfers);
        // The transfer list gains one row once the input screen's result is handed back.
        waitFor("the new order", () -> rows(transfers, R.id.rv) == before + 1);
        mineTab(main).getView().findViewById(R.id.cl_card).performClick();
        final MyOnceCardActivity mine = next(main, MyOnceCardActivity.class);
        waitFor("my cards", () -> rows(mine, R.id.rv) >= 2);
        List<?> left = adapter(mine, R.id.rv).getData();
        // While it is transferred, the test card must be missing from my cards.
        for (Object o : left) {
            assertFalse("转移测试卡".equals(((GetcrdetypeEntity.DataBean) o).getProjectName()));
        }

        // Cancels the transfer at row 0, which is expected to be the one just made. The
        // confirmation is a MaterialDialog whose positive button is pressed.
        tap(transfers, R.id.rv, 0, R.id.ll_cancle);
        MaterialDialog sure = (MaterialDialog) ShadowDialog.getLatestDialog();
        sure.getActionButton(DialogAction.POSITIVE).performClick();
        // Cancelling restores the card's two uses.
        waitFor("the cancel", () -> "2".equals(card.get("projectCount")));
        server.store.table("cards").remove(card);
    }

    @Test
    public void theShopPublishesTemplatesTakesACardOffTheShelfAndSeesItsBuyers() throws Exception {
        MainActivity main = logIn();
        mineTab(main).getView().findViewById(R.id.cl_2_1).performClick();
        final ManagementCardActivity manage = next(main, ManagementCardActivity.class);
        // The shop starts with five projects, and the list shows the same five.
        waitFor("the totals", () -> "5".equals(((TextView) manage.findViewById(R.id.tv_projectCnt)).getText().toString()));
        assertEquals(5, rows(manage, R.id.rv));
        try {
            manage.findViewById(R.id.cv_btn).performClick();
            final CardTemplateActivity templates = next(manage, CardTemplateActivity.class);
            waitFor("the templates", () -> rows(templates, R.id.rv) == 2);
            // Both templates are selected from the start, so using them publishes two projects and
            // raises the total to seven.
            assertEquals(2, templates.selectId.size());
            click(templates, R.id.tv_use);
            waitFor("the publish", templates::isFinishing);
            returnResult(templates, manage);
            waitFor("the new totals", () -> "7".equals(((TextView) manage.findViewById(R.id.tv_projectCnt)).getText().toString()));

            tap(manage, R.id.rv, row(manage, R.id.rv, "身体SPA", null), R.id.root);
            final CardTemplaDetailActivity offShelf = next(manage, CardTemplaDetailActivity.class);
            // 身体SPA is already off the shelf, so its detail button offers 上架.
            assertEquals("上架", ((TextView) offShelf.findViewById(R.id.tv_finish)).getText().toString());
            tap(manage, R.id.rv, row(manage, R.id.rv, "面部补水护理", null), R.id.root);
            final CardTemplaDetailActivity detail = next(manage, CardTemplaDetailActivity.class);
            click(detail, R.id.tv_finish);
            waitFor("off the shelf", detail::isFinishing);
            // Taking 面部补水护理 off the shelf stores isPutaway "1" on project P1.
            assertEquals("1", server.store.first("card_projects", "projectId", "P1").get("isPutaway"));

            tap(manage, R.id.rv, row(manage, R.id.rv, "面部补水护理", null), R.id.tv_record);
            final CardRecordActivity buyers = next(manage, CardRecordActivity.class);
            waitFor("the buyers", () -> rows(buyers, R.id.rv) == 1);
            // a search that finds no one, then an empty one, which shows every buyer again
            click(buyers, R.id.ll_right_img);
            TextView search = buyers.findViewById(R.id.et_select);
            search.setText("无此人");
            // onEditorAction with IME_ACTION_SEARCH runs the field's editor-action handling, as
            // the keyboard's search key would.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals(0, rows(buyers, R.id.rv));
            search.setText("");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals(1, rows(buyers, R.id.rv));
            tap(buyers, R.id.rv, 0, R.id.root);
            final CardUseRecordActivity uses = next(buyers, CardUseRecordActivity.class);
            waitFor("the uses", () -> rows(uses, R.id.rv) == 2);
        } finally {
            // Puts P1 back on the shelf and drops every project made from a template, which
            // removes the two published here.
            server.store.first("card_projects", "projectId", "P1").put("isPutaway", "0");
            server.store.table("card_projects").removeIf(p -> p.get("templateId") != null);
        }
    }

    @Test
    public void aBrandsCardHomeSellsItsCardTypes() throws Exception {
        MainActivity main = logIn();
        tap(main, R.id.rv_tools, 0, R.id.root);   // 机构: the first brand's home (30001)
        final HomeOrgActivity org = next(main, HomeOrgActivity.class);
        // The tap is repeated on each check, because a tap made before the brand has loaded starts
        // no screen.
        waitFor("the brand", () -> {
            tap(org, R.id.rv_tools, 0, R.id.root);   // 卡项购买, once the brand has come
            return shadowOf(org).peekNextStartedActivity() != null;
        });
        final CardHomeActivity home = next(org, CardHomeActivity.class);
        // The brand's card home lists three cards.
        waitFor("the cards", () -> rows(home, R.id.rv) == 3);
        tap(home, R.id.rv, row(home, R.id.rv, "眼部护理", null), R.id.root);
        CardTypePayActivity type = next(home, CardTypePayActivity.class);
        // 眼部护理 has a single card type.
        assertEquals(1, rows(type, R.id.rv));
        click(type, R.id.tv_detail);
        OnceCardPayActivity pay = next(type, OnceCardPayActivity.class);
        // The chosen type reaches the pay screen as the CardType extra.
        assertEquals("TYK", pay.getIntent().getStringExtra("CardType"));
        click(pay, R.id.tv_pay);   // a trial card is paid by the signed-in user
        // The order is expected under client 10001, the same id as the signed-in member's cards.
        waitFor("the order", () -> server.store.first("card_orders", "shopId", "P4", "clientId", "10001") != null);
    }

    @Test
    public void scanningPaysWithAMembersCardOfTheDevicesType() throws Exception {
        // a trial card of the instrument's kind (MBHL01) beside the member's PTK card K0001
        Map<String, Object> trial = StubServer.GSON.fromJson("{\"userId\":\"10001\",\"cardCode\":\"KS1\",\"projectName\":\"面部补水体验\","
                + "\"cardType\":\"TYK\",\"deviceName\":\"MBHL01\",\"clientId\":\"10001\",\"projectCount\":\"1\",\"projectPrice\":\"0\"}", Map.class);
        // Removed in finally, so the extra trial card never outlives the test.
        server.store.insert("cards", null, trial);
        try {
            MainActivity main = logIn();
            mineTab(main).getView().findViewById(R.id.iv_scan).performClick();
            final CaptureActivity capture = next(main, CaptureActivity.class);
            // Types the key into the capture screen's text field and confirms it with button1,
            // instead of scanning a code.
            type(capture, android.R.id.edit, "KEY7001");
            click(capture, android.R.id.button1);
            waitFor("the payment choice", () -> shadowOf(capture).peekNextStartedActivity() != null);
            final ScanCardActivity scan = next(capture, ScanCardActivity.class);
            // rv2 may not exist until its page is built, so the null check must come before rows()
            // is called.
            waitFor("the member's cards", () -> scan.findViewById(R.id.rv2) != null && rows(scan, R.id.rv2) == 1);
            assertEquals(1, rows(scan, R.id.rv1));   // the trial card is paid on the other page
            click(scan, R.id.tv_pay);
            // Paying finishes the screen with result code 991 and the chosen card as the data
            // extra; that card must be of the device's kind, MBHL01.
            assertEquals(991, shadowOf(scan).getResultCode());
            GetcrdetypeEntity.DataBean paid = (GetcrdetypeEntity.DataBean) shadowOf(scan).getResultIntent().getSerializableExtra("data");
            assertEquals("MBHL01", paid.getDeviceName());
        } finally {
            server.store.table("cards").remove(trial);
        }
    }
}
