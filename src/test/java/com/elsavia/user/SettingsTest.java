/*
 * Robolectric tests of the settings screens reached from the mine tab: changing the password, the
 * invite code, the version check and feedback. Before each test a fresh account is made and logged
 * in, and the settings screen is opened through the mine tab's settings icon; each test then
 * starts its screen from that same settings activity. Results are checked against toasts and
 * server.store, and the version test puts back the row it changes.
 */
package com.elsavia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.setting.AboutNRBActivity;
import com.elsavia.module.setting.FeedbackActivity;
import com.elsavia.module.setting.InviteFriendActivity;
import com.elsavia.module.setting.ReviseActivity;
import com.elsavia.module.setting.SettingActivity;
import com.elsavia.module.setting.VersionExplainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends UserAppTest {
    /**
     * Fresh for each test, so the password change cannot break other tests' logins.
     */
    private String phone;
    private SettingActivity settings;

    /** The settings screen of a logged-in account, as the mine tab opens it. */
    @Before
    public void openSettings() throws Exception {
        phone = newAccount("pass66", 1);
        MainActivity main = logIn(phone, "pass66");
        click(main, R.id.tv_tab_mine);
        main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content).getView().findViewById(R.id.iv_setting).performClick();
        settings = next(main, SettingActivity.class);
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        click(settings, R.id.layout);
        final ReviseActivity revise = next(settings, ReviseActivity.class);
        // Saving is tried only after the activity's private keyData field is set by the screen
        // itself.
        waitFor("the key", () -> field(revise, "keyData") != null);
        type(revise, R.id.oldPwEt, "pass66");
        type(revise, R.id.newPwEt, "abc");
        click(revise, R.id.saveTv);
        // "abc" is under the length rule and is refused locally, with no wait.
        assertEquals("新密码必须大于6位", lastToast());

        // Here the new password is valid, so the refusal has to come from the server's check of
        // the old one.
        type(revise, R.id.oldPwEt, "wrong6");
        type(revise, R.id.newPwEt, "better7");
        click(revise, R.id.saveTv);
        waitFor("the refusal", () -> "原密码不正确".equals(lastToast()));

        // Only the old password is retyped; the new field still holds "better7", and logging in
        // with it below proves the stored change.
        type(revise, R.id.oldPwEt, "pass66");
        click(revise, R.id.saveTv);
        waitFor("the change", () -> revise.isFinishing());
        logIn(phone, "better7");
    }

    @Test
    public void inviteShowsTheCodeCopiesAndShares() throws Exception {
        click(settings, R.id.layout1);
        InviteFriendActivity invite = next(settings, InviteFriendActivity.class);
        String code = (String) server.store.first("users", "mobile", phone).get("invitationCode");
        // The label may carry text before the code, so only its end is compared.
        assertTrue(((TextView) invite.findViewById(R.id.invite_codeTv)).getText().toString().endsWith(code));
        click(invite, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(invite, R.id.invite_shareTv);
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutChecksTheVersion() throws Exception {
        click(settings, R.id.layout3);
        next(settings, VersionExplainActivity.class);
        click(settings, R.id.layout2);
        AboutNRBActivity about = next(settings, AboutNRBActivity.class);
        click(about, R.id.checkUpTv);
        waitFor("the answer", () -> "已是最新版本！".equals(lastToast()));

        Map<String, Object> version = server.store.first("versions", "versionType", "android");
        Object served = version.get("serverversion");
        // The served version is raised so the check offers an update; finally puts the old value
        // back so later tests on the same store see it.
        version.put("serverversion", "102");
        try {
            click(about, R.id.checkUpTv);
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            version.put("serverversion", served);
        }
    }

    @Test
    public void feedbackNeedsTextAndIsKept() throws Exception {
        click(settings, R.id.layout4);
        final FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        click(feedback, R.id.saveTv);
        assertEquals("反馈意见不能为空", lastToast());
        type(feedback, R.id.feedbackEt, "希望增加夜间模式");
        click(feedback, R.id.saveTv);
        waitFor("the submit", () -> feedback.isFinishing());
        assertEquals("提交成功", lastToast());
        // The feedback row is found by its text and must carry typeId "1006".
        assertEquals("1006", server.store.first("faults", "faultDescribe", "希望增加夜间模式").get("typeId"));
    }

    /**
     * Searches only the object's own class, not its superclasses, and opens private fields.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
