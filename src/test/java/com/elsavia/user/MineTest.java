/*
 * Robolectric tests of the main screen's mine tab: the user's name and asset counts, the rows that
 * open other screens, saving a profile, and the order badges after logging out and back in by SMS
 * code. Each test logs in, opens the tab with mineTab, which waits for the expected name, then
 * clicks views on the fragment and follows each started screen with next. Checks read server.store
 * directly, and two tests add their own account and orders there rather than change the fixed
 * login's data.
 */
package com.elsavia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.customer.CustomerFileActivity;
import com.elsavia.module.setting.SettingActivity;
import com.elsavia.module.user.Mine_OrganUserFragment;
import com.elsavia.module.user.Mobile_LoginActivity;
import com.elsavia.module.user.MyPerson_QR_CodeActivity;
import com.elsavia.module.user.PersonSetActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.shared.util.PublicData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends UserAppTest {

    /** The mine tab of the main screen after logging in, once it shows the user. */
    static Fragment mineTab(MainActivity main, final String name) throws Exception {
        // The fragment is looked up only after the tab click, since the click decides what
        // fl_main_content holds; the wait then holds the caller back until the user's name has
        // arrived.
        click(main, R.id.tv_tab_mine);
        final Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        waitFor("the user", () -> name.equals(text(mine, R.id.tv_user_name)));
        return mine;
    }

    /**
     * An id that is missing or not a TextView fails with an exception rather than returning a
     * value.
     */
    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheShopOwnerAndOpensItsRows() throws Exception {
        MainActivity main = logIn("13800138000", "123456");
        final Fragment mine = mineTab(main, "林美");
        assertTrue(mine instanceof Mine_OrganUserFragment);
        // Only the card count is waited for; the coupon count and partner label are asserted
        // straight after, so they are expected to be filled by the same update.
        waitFor("the assets", () -> "3".equals(text(mine, R.id.tv_card_num)));
        assertEquals("2", text(mine, R.id.tv_coupon_num));
        assertEquals("普通机构", text(mine, R.id.tv_partner));

        // next(main, X) names the activity each click is expected to start.
        mine.getView().findViewById(R.id.iv_setting).performClick();
        next(main, SettingActivity.class);
        mine.getView().findViewById(R.id.person_head).performClick();
        next(main, PersonSetActivity.class);
    }

    @Test
    public void profileIsSavedAndShownOnTheMineTab() throws Exception {
        // A fresh account of user type 1, so saving a profile never renames the fixed login the
        // other tests use.
        String phone = newAccount("pass66", 1);
        MainActivity main = logIn(phone, "pass66");
        final Fragment mine = mineTab(main, (String) server.store.first("users", "mobile", phone).get("name"));
        mine.getView().findViewById(R.id.person_head).performClick();
        final PersonSetActivity set = next(main, PersonSetActivity.class);
        // An empty nickname is refused with a toast at once, with no wait, so the check comes
        // before any request.
        type(set, R.id.nickname_edit, "");
        click(set, R.id.tv_right_text);
        assertEquals("昵名不能为空", lastToast());

        type(set, R.id.nickname_edit, "李娜");
        click(set, R.id.man);
        click(set, R.id.man);   // ticked off again, no gender is chosen
        click(set, R.id.tv_right_text);
        assertEquals("姓别不能为空", lastToast());
        // With one gender ticked the save goes through; after the screen finishes, the stored row
        // must hold the new name and sex "1".
        click(set, R.id.man);
        click(set, R.id.tv_right_text);
        waitFor("the save", () -> set.isFinishing());
        assertEquals("李娜", server.store.first("users", "mobile", phone).get("name"));
        assertEquals("1", server.store.first("users", "mobile", phone).get("sex"));
        waitFor("the new name", () -> "李娜".equals(text(mine, R.id.tv_user_name)));
    }

    @Test
    public void qrCardShowsTheCodeAndShares() throws Exception {
        MainActivity main = logIn("13800138000", "123456");
        Fragment mine = mineTab(main, "林美");
        mine.getView().findViewById(R.id.cl_visiting_card).performClick();
        final MyPerson_QR_CodeActivity card = next(main, MyPerson_QR_CodeActivity.class);
        assertNotNull(((ImageView) card.findViewById(R.id.myQRCode)).getDrawable());
        assertEquals("林美", ((TextView) card.findViewById(R.id.nickname)).getText().toString());
        // The level (grade 1, a whole number) shows its badge and name.
        assertNotNull(((ImageView) card.findViewById(R.id.profile_leve)).getDrawable());
        assertEquals("店长", ((TextView) card.findViewById(R.id.profile_partner)).getText().toString());
        click(card, R.id.ll_right_img);
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shopManagersArchiveListsOnlyTheirOwnCustomers() throws Exception {
        MainActivity main = logIn("13800138000", "123456");
        Fragment mine = mineTab(main, "林美");
        mine.getView().findViewById(R.id.cl_1_2).performClick();
        final CustomerFileActivity archive = next(main, CustomerFileActivity.class);
        final RecyclerView rv = (RecyclerView) archive.findViewById(R.id.rv);
        // At least three rows are awaited, so a partly loaded list is not judged; the checks below
        // are on names, not order.
        waitFor("the archive", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 3);
        List<String> names = new ArrayList<>();
        // Each item is cast to CustomerFileListEntity.DataBean to read its client name; any other
        // item type fails the cast.
        for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            names.add(((CustomerFileListEntity.DataBean) row).getClientName());
        }
        assertTrue(names.contains("王丽"));
        assertFalse("another adviser's customer", names.contains("刘芳"));
    }

    @Test
    public void logoutAndAnSmsLoginAsAnotherAccountShowThatAccountsOrderBadges() throws Exception {
        MainActivity main = logIn("13800138000", "123456");
        Fragment mine = mineTab(main, "林美");
        mine.getView().findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.textViewLogOut);
        LoginActivity login = next(settings, LoginActivity.class);
        // Logging out must clear the token to an empty string and close the settings screen.
        assertEquals("", PublicData.getToken());
        assertTrue(settings.isFinishing());

        // another account with two unpaid orders (test data); the seeded one has one order in each state
        String phone = newAccount("pass77", 1);
        // Two orders with isSucceed "1" belong to the new account, so its unpaid badge should read
        // 2 while the other badges stay empty.
        for (int i = 0; i < 2; i++) {
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("userId", server.store.first("users", "mobile", phone).get("userId"));
            order.put("isSucceed", "1");
            server.store.insert("orders", "orderId", order);
        }
        click(login, R.id.tv_sms_login);
        final Mobile_LoginActivity sms = next(login, Mobile_LoginActivity.class);
        type(sms, R.id.phoneEt, phone);
        click(sms, R.id.getregistercode);
        waitFor("the code", () -> "已发向手机发送验证码".equals(lastToast()));
        type(sms, R.id.captchaEt, codeSentTo(phone));
        click(sms, R.id.mobile_login);
        // The SMS login answers asynchronously, so the wait is on a started activity before next
        // looks for it.
        waitFor("the main screen", () -> shadowOf(sms).peekNextStartedActivity() != null);
        MainActivity otherMain = next(sms, MainActivity.class);
        final Fragment other = mineTab(otherMain, (String) server.store.first("users", "mobile", phone).get("name"));
        waitFor("the unpaid badge", () -> "2".equals(badge(other, "mWaitingPaymentBadge")));
        assertNull(badge(other, "mTakeDeliveryBadge"));
        assertNull(badge(other, "mWaitingCommentBadge"));

        // both paid: back on the tab, no unpaid badge is left
        for (Map<String, Object> order : server.store.find("orders", "userId", String.valueOf(server.store.first("users", "mobile", phone).get("userId")))) {
            order.put("isSucceed", "3");
        }
        // Leaving the tab and coming back makes it load its counts again; the same fragment object
        // is checked after, so the tab is expected to be reused.
        click(otherMain, R.id.tv_tab_home);
        click(otherMain, R.id.tv_tab_mine);
        // Both orders now count as awaiting delivery, giving 2, and none as unpaid.
        waitFor("the delivery badge", () -> "2".equals(badge(other, "mTakeDeliveryBadge")));
        assertNull(badge(other, "mWaitingPaymentBadge"));
    }

    /**
     * The field is looked up on Mine_OrganUserFragment itself, so a renamed field fails with
     * NoSuchFieldException; a null badge text is what the tests take as no badge shown.
     */
    private static String badge(Fragment mine, String field) throws Exception {
        Field f = Mine_OrganUserFragment.class.getDeclaredField(field);
        f.setAccessible(true);
        return ((Badge) f.get(mine)).getBadgeText();
    }
}
