/*
 * Shows the splash layout, then after SPLASH_MILLIS picks the next screen from the stored login
 * token. The choice runs on the main thread through a Handler, and this screen finishes itself
 * once the next one starts.
 */
package com.elsavia.module.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;

/**
 * Splash screen and launcher: after a short pause it opens the main screen when a login token is
 * kept, else the login screen.
 */
public class ADActivity extends AppCompatActivity {
    private static final long SPLASH_MILLIS = 1500;
    private final Handler handler = new Handler();
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The token is read when the delay ends, not at creation; an empty token sends the
            // user to login.
            Class<?> target = CommonUtils.isEmpty(PublicData.getToken()) ? LoginActivity.class : MainActivity.class;
            startActivity(new Intent(ADActivity.this, target));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        handler.postDelayed(next, SPLASH_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps a splash screen that was left early from starting
        // the next screen.
        handler.removeCallbacks(next);
        super.onDestroy();
    }
}
