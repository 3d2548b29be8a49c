/*
 * Runs the app from the splash screen through login to the main screen, saving a PNG of each
 * screen to target/screens. Robolectric's main looper is paused, so the test moves fake time
 * forward with idleFor to let the splash's delayed hand-over run. It fills the login form only
 * once no loading overlay shows. It then waits for the main screen to be started before drawing
 * it.
 */
package com.elsavia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elsavia.module.MainActivity;
import com.elsavia.module.splash.ADActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.StateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The README's start command: the app from its launcher, with a PNG of each screen it passes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

    @Test
    public void startLogInAndShowTheMainScreen() throws Exception {
        // Starts signed out, so next() below expects the splash to hand over to LoginActivity.
        PublicData.setTokenNull();
        ADActivity splash = Robolectric.buildActivity(ADActivity.class).setup().get();
        screenshot(splash, "1-splash");
        // Runs every task posted to the main looper that falls due within the next two seconds of
        // fake time; the splash's switch to the next screen must happen inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        final LoginActivity login = next(splash, LoginActivity.class);
        waitFor("the login key", () -> !loading(login));
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "123456");
        screenshot(login, "2-login");
        click(login, R.id.tv_login);
        // peekNextStartedActivity leaves the intent in the queue, so next() can still take it
        // after the wait ends.
        waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = next(login, MainActivity.class);
        // Gives the main screen three fake seconds to run its delayed work before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screenshot(main, "3-main");
    }

    /** Whether the screen's loading overlay shows (a request is on its way). */
    private static boolean loading(Activity activity) {
        // Only the direct children of the content frame are checked, so a StateView nested deeper
        // would not count as loading.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof StateView && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 1080x1920 whatever size the window reports. Layout
        // must follow measure before draw, and the bitmap has the same size, so nothing is
        // clipped.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and each run overwrites files
        // of the same name.
        File dir = new File("target/screens");
        // mkdirs returns false when the directory already exists; the result is ignored, and a
        // directory that truly could not be made shows up as an exception from the
        // FileOutputStream.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
