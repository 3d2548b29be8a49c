package com.elsavia.user;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;

import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.shared.util.PublicData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** The account part's tests: accounts of their own in the stand-in, and the login screen as the app starts it. */
public abstract class UserAppTest extends AppTest {
    private static int phones;

    /** A new account in the stand-in's user table (test data), so that no test changes the seeded one. */
    static String newAccount(String password, int userType) {
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", server.store.newId());
        user.put("mobile", phone);
        user.put("password", password);
        user.put("name", "测试" + phones);
        user.put("userType", userType);
        user.put("invitationCode", "T" + phones);
        server.store.insert("users", null, user);
        return phone;
    }

    /** The SMS code the stand-in sent to the phone last. */
    static String codeSentTo(String phone) {
        return (String) server.store.first("captchas", "phone", phone).get("code");
    }

    /** The login screens ask for these on start; the user has granted them, so no request stands among the started screens. */
    static LoginActivity loginScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS);
        PublicData.setTokenNull();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in on the login screen and returns the main screen it opens. */
    static MainActivity logIn(String phone, String password) throws Exception {
        return signIn(loginScreen(), phone, password);
    }

    /** The work tab, once it shows the shop that the user's info names (without the mine tab opened). */
    static void showsShop(final MainActivity main, final String shop) throws Exception {
        click(main, R.id.tv_tab_work);
        waitFor("the user's shop", () -> shop.equals(text(main, R.id.tv_comm_name)));
    }

    /** The mine tab, opened after the others. */
    static Fragment mineTab(MainActivity main) {
        click(main, R.id.tv_tab_mine);
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
    }
}
