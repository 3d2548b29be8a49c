package com.elsavia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsavia.module.MainActivity;
import com.elsavia.module.splash.ADActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.shared.util.PublicData;
import com.elsavia.stubserver.StubServer;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

/** Shared set-up of the app's tests: the backend stand-in, and waiting for answers on the main thread. */
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    /**
     * ButterKnife ignores a click until a message it posted re-enables clicks; a test that ends
     * before its looper runs that message would leave clicks off for the next test.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * A screen that a test leaves open ends with the test, as the system ends it: its presenters
     * then leave the app's event bus, which would otherwise still answer the next tests' events.
     */
    @After
    public void destroyOpenScreens() {
        for (Activity open : new java.util.ArrayList<>(HostApplication.OPEN)) {
            ReflectionHelpers.callInstanceMethod(open, "performDestroy");
        }
        HostApplication.OPEN.clear();
    }

    /**
     * The app loads pictures through Glide's one application-wide manager, which no screen's end
     * clears, and the test's looper drops its queue at the end: a load whose answer was still queued
     * would stay running in Glide, and every later load of the same picture would wait on it.
     */
    @After
    public void clearPictureLoads() {
        Glide.with(RuntimeEnvironment.getApplication()).onDestroy();
    }

    /** Runs the main looper until the condition holds (answers arrive from the server's threads). */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        Assert.fail("timed out waiting for " + what);
    }

    /** Logs in from the splash screen through the app's own login screen and returns the main screen. */
    protected static MainActivity login(String phone) throws Exception {
        PublicData.setTokenNull();
        ADActivity splash = Robolectric.buildActivity(ADActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return signIn(next(splash, LoginActivity.class), phone, "123456");
    }

    /** Types the phone and password into the login screen and returns the main screen it opens. */
    protected static MainActivity signIn(final LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        final MainActivity main = next(login, MainActivity.class);
        waitFor("the user's info", () -> showsUser(main, phone));
        return main;
    }

    /** Whether the main screen's mine tab (started behind the home tab) shows the user, i.e. has taken in the user's info. */
    protected static boolean showsUser(MainActivity main, String phone) {
        Object name = server.store.first("users", "mobile", phone).get("name");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            TextView shown = f.getView() == null ? null : (TextView) f.getView().findViewById(R.id.tv_user_name);
            if (shown != null && shown.getText().toString().equals(name == null || "".equals(name) ? phone : name)) {
                return true;
            }
        }
        return false;
    }

    /** The controller of the activity that next() built last, which takes it through the system's steps (a rotation). */
    protected static ActivityController<?> lastStarted;

    /** The activity that the given one started last, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        Assert.assertNotNull("no activity started from " + from.getClass().getSimpleName(), started);
        Assert.assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started).setup();
        lastStarted = controller;
        return controller.get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The bytes of the picture that an address answers, which must answer an image. */
    protected static byte[] picture(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        Assert.assertEquals(address, 200, connection.getResponseCode());
        Assert.assertTrue(address, connection.getContentType().startsWith("image/"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            for (int b = in.read(); b >= 0; b = in.read()) {
                bytes.write(b);
            }
        }
        return bytes.toByteArray();
    }

    /** A picture on the phone: a small PNG of one colour. */
    protected static void writePicture(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lays the whole screen out at the display's size, as the system does before the user sees it. */
    protected static void layoutScreen(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
    }

    /**
     * Waits for the first ten rows of a page's list, scrolls the page's scroll view to its bottom as
     * a finger would, and sees the eleventh row, named as given, that this brings under the last row.
     */
    protected static void scrollsToTheEleventh(Activity screen, View page, int scrollId, int listId, int nameId, String name) throws Exception {
        final RecyclerView rows = page.findViewById(listId);
        waitFor("the first ten rows", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 10);
        layoutScreen(screen);
        NestedScrollView scroll = page.findViewById(scrollId);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        waitFor("the eleventh row", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 11);
        layoutScreen(screen);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        View eleventh = rows.getLayoutManager().findViewByPosition(10);
        Assert.assertEquals(name, ((TextView) eleventh.findViewById(nameId)).getText().toString());
        Assert.assertTrue(eleventh.getLocalVisibleRect(new Rect()));
    }

    /** A test account: the seeded owner's row under another phone and a new id, with the given fields (name, value, ...) changed. */
    protected static void accountLikeTheOwner(String mobile, Object... fields) {
        Map<String, Object> user = new LinkedHashMap<>(server.store.first("users", "mobile", "13800138000"));
        user.put("userId", server.store.newId());
        user.put("mobile", mobile);
        for (int i = 0; i < fields.length; i += 2) {
            user.put((String) fields[i], fields[i + 1]);
        }
        server.store.insert("users", null, user);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
