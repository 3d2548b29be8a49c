/*
 * Exercises registration, SMS login, password login and password reset against the stub server
 * through the UserAppTest helpers. registerScreen and askCode bring a RegisterActivity to the
 * point where a code has been sent, and codeSentTo reads that code back so it can be typed in.
 * Each successful path ends on MainActivity, where the test checks the stored user or shop and
 * which mine-tab fragment is shown: Mine_CommUserFragment for a member and Mine_OrganUserFragment
 * for an organisation. Refusals are checked through the last toast, and the test waits for the
 * toast only when the refusal comes back from the server.
 */
package com.elsavia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.user.GetPw_Activity;
import com.elsavia.module.user.Mine_CommUserFragment;
import com.elsavia.module.user.Mine_OrganUserFragment;
import com.elsavia.module.user.Mobile_LoginActivity;
import com.elsavia.module.user.Password_LoginActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.module.view.activity.RegisterActivity;
import com.elsavia.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends UserAppTest {

    private static RegisterActivity registerScreen() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_register);
        final RegisterActivity register = next(login, RegisterActivity.class);
        // The role field fills once the server's roles arrive, and the role wheel is only usable
        // after that.
        waitFor("roles", () -> ((android.widget.TextView) register.findViewById(R.id.et_role)).length() > 0);
        return register;
    }

    private static void askCode(RegisterActivity register, String phone) throws Exception {
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_get_code);
        // The toast shows that the code request has completed, so codeSentTo has a code to read
        // back.
        waitFor("the code", () -> "已发向手机发送验证码".equals(lastToast()));
    }

    @Test
    public void memberRegistersAndLandsOnTheMainScreen() throws Exception {
        final RegisterActivity register = registerScreen();
        String phone = "13600000001";
        askCode(register, phone);
        type(register, R.id.et_code, codeSentTo(phone));
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_profession_name, "王芳");
        // the role wheel holds the server's roles: two steps down from 美容师 is 店长
        click(register, R.id.rl_role);
        Dialog roles = ShadowDialog.getLatestDialog();
        View wheel = roles.findViewById(R.id.select_pv);
        // Treats the wheel as five equal rows. For example, a 500 px wheel gives h = 100, so the
        // drag runs from y = 300 to y = 100, two rows up.
        float h = wheel.getHeight() / 5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 3 * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 10, h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 10, h, 0));
        roles.findViewById(R.id.tv_select).performClick();
        assertEquals("店长", text(register, R.id.et_role));
        click(register, R.id.tv_register);
        waitFor("the main screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        MainActivity main = next(register, MainActivity.class);

        Map<String, Object> user = server.store.first("users", "mobile", phone);
        assertEquals("王芳", user.get("name"));
        // The test expects 店长 to be stored as roleId "303".
        assertEquals("303", user.get("roleId"));
        assertTrue(mineTab(main) instanceof Mine_CommUserFragment);
    }

    @Test
    public void organisationNeedsAValidInviteCode() throws Exception {
        final RegisterActivity register = registerScreen();
        click(register, R.id.rl_type);
        // Confirms the type picker's preselected entry, which switches the form to organisation
        // registration with company, area and invite-code fields.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        String phone = "13600000002";
        askCode(register, phone);
        type(register, R.id.et_code, codeSentTo(phone));
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_company_name, "花开美容");
        type(register, R.id.et_area, "广东省广州市天河区");
        type(register, R.id.et_invite_code, "NOPE");
        click(register, R.id.tv_register);
        // The server refuses an unknown invite code, so the result is awaited rather than read at
        // once.
        waitFor("the refusal", () -> "邀请码无效".equals(lastToast()));

        // Fills in the default invite code, which the server then accepts.
        click(register, R.id.tv_get_default_invite_code);
        click(register, R.id.tv_register);
        waitFor("the main screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        MainActivity main = next(register, MainActivity.class);
        showsShop(main, "花开美容");
        assertTrue(mineTab(main) instanceof Mine_OrganUserFragment);
    }

    @Test
    public void registerChecksTheCodeAndTheTakenPhone() throws Exception {
        RegisterActivity register = registerScreen();
        askCode(register, "13800138000");
        type(register, R.id.et_code, "000000x");
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_profession_name, "王芳");
        click(register, R.id.tv_register);
        // A malformed code is refused before any request is sent, so the toast can be read at
        // once. The taken phone number, by contrast, is refused by the server and has to be
        // awaited.
        assertEquals("验证码错误，请重新输入", lastToast());

        type(register, R.id.et_code, codeSentTo("13800138000"));
        click(register, R.id.tv_register);
        waitFor("the refusal", () -> "该手机号已注册".equals(lastToast()));
        assertNull(shadowOf(register).peekNextStartedActivity());
    }

    @Test
    public void smsLoginOfAMemberAndPasswordLoginOfAnOwnerOpenTheirOwnTabs() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_sms_login);
        final Mobile_LoginActivity sms = next(login, Mobile_LoginActivity.class);
        type(sms, R.id.phoneEt, "13800138001");
        click(sms, R.id.getregistercode);
        waitFor("the code", () -> "已发向手机发送验证码".equals(lastToast()));
        type(sms, R.id.captchaEt, "1");
        click(sms, R.id.mobile_login);
        // A wrong code is likewise refused on the phone itself, with no wait.
        assertEquals("验证码不正确", lastToast());
        type(sms, R.id.captchaEt, codeSentTo("13800138001"));
        click(sms, R.id.mobile_login);
        waitFor("the main screen", () -> shadowOf(sms).peekNextStartedActivity() != null);
        final Fragment member = mineTab(next(sms, MainActivity.class));
        assertTrue(member instanceof Mine_CommUserFragment);
        waitFor("the member's balance", () -> "88.50".equals(((TextView) member.getView().findViewById(R.id.tv_wallet_money)).getText().toString()));
        assertEquals("普通用户", ((TextView) member.getView().findViewById(R.id.tv_level)).getText().toString());

        click(sms, R.id.password_login);
        final Password_LoginActivity pwd = next(sms, Password_LoginActivity.class);
        // Wraps the existing login route so that each request's method is recorded before the
        // original handler answers it, which leaves login working as before.
        final StubServer.Handler passwordLogin = server.handler("/appsysnrblogin/login");
        final List<String> methods = new CopyOnWriteArrayList<>();
        server.route("/appsysnrblogin/login", req -> { methods.add(req.method); return passwordLogin.handle(req); });
        type(pwd, R.id.phoneEt, "13800138000");
        type(pwd, R.id.pwEt, "wrong1");
        click(pwd, R.id.passWord_login);
        waitFor("the refusal", () -> "用户名或密码不正确".equals(lastToast()));
        type(pwd, R.id.pwEt, "123456");
        click(pwd, R.id.passWord_login);
        waitFor("the main screen", () -> shadowOf(pwd).peekNextStartedActivity() != null);
        // Both the wrong-password and the right-password attempts are recorded, so two POSTs are
        // expected.
        assertEquals("the password goes in the body, not the address", Arrays.asList("POST", "POST"), methods);
        MainActivity main = next(pwd, MainActivity.class);
        showsShop(main, (String) server.store.first("shops", "id", "20001").get("shopName"));   // as an earlier test may have renamed it
        assertTrue(mineTab(main) instanceof Mine_OrganUserFragment);
    }

    @Test
    public void forgottenPasswordSetsANewOneThatLogsIn() throws Exception {
        String phone = newAccount("old666", 1);
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forget_pw);
        final GetPw_Activity getPw = next(login, GetPw_Activity.class);
        type(getPw, R.id.phoneEt, phone);
        click(getPw, R.id.getPWTv);
        // An empty code is refused before any code has been requested.
        assertEquals("验证码不能为空", lastToast());
        click(getPw, R.id.tv_get_code);
        waitFor("the code", () -> "已发向手机发送验证码".equals(lastToast()));
        type(getPw, R.id.captchaEt, codeSentTo(phone));
        type(getPw, R.id.pwEt, "new888");
        click(getPw, R.id.getPWTv);
        // The screen closes when the new password is accepted.
        waitFor("the new password", () -> getPw.isFinishing());
        assertEquals("密码设置成功", lastToast());

        // Logging in with the new password proves that the server stored it.
        logIn(phone, "new888");
    }
}
