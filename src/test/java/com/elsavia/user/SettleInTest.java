/*
 * Robolectric test of a new shop settling in: from the password login screen to the invite-code
 * screen, then the base-info form, ending on a logged-in main screen. It checks the refusals for a
 * bad code and an empty form, the shop stored in the commreps table with its referrer and
 * coordinates, and that the new phone and password can log in.
 */
package com.elsavia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.user.Mine_OrganUserFragment;
import com.elsavia.module.user.Mobile_LoginActivity;
import com.elsavia.module.user.Password_LoginActivity;
import com.elsavia.module.user.settled.SettledBaseInfoActivity;
import com.elsavia.module.user.settled.SettledCodeActivity;
import com.elsavia.module.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettleInTest extends UserAppTest {

    /** 签约入驻 from the password login screen, which the SMS login screen links. */
    private static SettledCodeActivity codeScreen() {
        // The settle-in entry is on the password screen, reached from the login screen through the
        // SMS screen.
        LoginActivity login = loginScreen();
        click(login, R.id.tv_sms_login);
        Mobile_LoginActivity sms = next(login, Mobile_LoginActivity.class);
        click(sms, R.id.password_login);
        Password_LoginActivity pwd = next(sms, Password_LoginActivity.class);
        click(pwd, R.id.tv_settled);
        return next(pwd, SettledCodeActivity.class);
    }

    @Test
    public void shopSettlesInAndIsLoggedIn() throws Exception {
        final SettledCodeActivity code = codeScreen();
        type(code, R.id.ed_invite, "NOPE");
        click(code, R.id.tv_next);
        waitFor("the refusal", () -> "邀请码无效".equals(lastToast()));
        type(code, R.id.ed_invite, "A1B2C3");
        click(code, R.id.tv_next);
        // A good code starts the next screen asynchronously, so the wait is on the started
        // activity.
        waitFor("the code's shop", () -> shadowOf(code).peekNextStartedActivity() != null);
        final SettledBaseInfoActivity info = next(code, SettledBaseInfoActivity.class);

        // With the shop name empty, submit is refused at once, before any request.
        click(info, R.id.tv_skip);
        assertEquals("请输入店铺名称", lastToast());
        type(info, R.id.tv_comm_name, "悦颜美容");
        type(info, R.id.et_getLoacation, "广东省广州市天河区");
        type(info, R.id.et_getLoacation_detail, "天河路208号");
        type(info, R.id.tv_p_name, "陈悦");
        type(info, R.id.et_phone, "13500000001");
        click(info, R.id.timeBtn);
        waitFor("the code", () -> "已发向手机发送验证码".equals(lastToast()));
        // The SMS code is read back from the captchas table for the owner's phone.
        type(info, R.id.et_count, codeSentTo("13500000001"));
        type(info, R.id.et_pwd, "shop666");
        type(info, R.id.ed_storeSurare, "120");
        type(info, R.id.ed_staffCount, "8");
        type(info, R.id.ed_roomCount, "4");
        click(info, R.id.tv_skip);
        waitFor("the main screen", () -> shadowOf(info).peekNextStartedActivity() != null);
        MainActivity main = next(info, MainActivity.class);
        showsShop(main, "悦颜美容");
        assertTrue(mineTab(main) instanceof Mine_OrganUserFragment);

        Map<String, Object> application = server.store.first("commreps", "commPhone", "13500000001");
        assertEquals("悦颜美容", application.get("commName"));
        // The referrer is the one expected for the accepted invite code.
        assertEquals("10001", application.get("userReferrer"));
        // the map web API's geocoder placed the address
        assertEquals("23.1325", application.get("lat"));
        assertEquals("113.3226", application.get("lng"));
        // Logging in with the new phone and password shows the account was created with them.
        logIn("13500000001", "shop666");
    }
}
