/*
 * Drives the real login flow under Robolectric against the test server from AppTest. Each test
 * starts at the splash screen with any stored token cleared, fills the login form and follows the
 * Intents each screen starts. Server answers arrive on other threads, so steps that depend on them
 * use waitFor, while checks made before any request are asserted at once.
 */
package com.elsavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elsavia.module.MainActivity;
import com.elsavia.module.splash.ADActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.shared.util.PublicData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    private static LoginActivity launchToLogin() {
        PublicData.setTokenNull();
        ADActivity splash = Robolectric.buildActivity(ADActivity.class).setup().get();
        // Advances the main looper's clock by two seconds, so any work the splash screen has
        // posted within that time runs and starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(splash, LoginActivity.class);
    }

    @Test
    public void seededAccountLogsInToTheMainScreen() throws Exception {
        final LoginActivity login = launchToLogin();
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = next(login, MainActivity.class);
        assertEquals("10001", PublicData.getUserId());
        assertEquals("1", PublicData.getUserType());
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
    }

    @Test
    public void wrongPasswordAndEmptyPhoneStayOnLogin() throws Exception {
        final LoginActivity login = launchToLogin();
        type(login, R.id.et_phone, "");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        // No waitFor here: the empty phone must be refused by the login screen itself, within the
        // click.
        assertEquals("手机号不能为空", lastToast());

        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        waitFor("the server's answer", () -> "用户名或密码不正确".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void keptTokenOpensTheMainScreen() throws Exception {
        // login leaves a token stored, so a fresh splash screen is expected to open the main
        // screen instead of the login screen.
        login("13800138000");
        ADActivity splash = Robolectric.buildActivity(ADActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(splash, MainActivity.class);
    }
}
