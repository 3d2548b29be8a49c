/*
 * Takes an update URL from the starting intent and copies the response body to one fixed .apk path
 * on a worker thread. It then returns to the main thread to open the installer or toast a failure.
 * Each start ends with stopSelf for its own startId once its result is handled. START_NOT_STICKY
 * keeps the system from restarting the service after it is killed.
 */
package com.elsavia.shared.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.elsavia.shared.util.AppUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the app update named by the "downloadurl" extra to external storage +
 * DOWNLOADPATH + app name + ".apk", where the update check looks for it, then opens the installer.
 */
public class DownLoadService extends Service {
    private static final String TAG = "DownLoadService";
    public static final String DOWNLOADPATH = PublicData.apkDownLoadPath;

    /**
     * Bound to the main looper, so the toasts and the installer launch run on the UI thread after
     * the worker finishes.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A missing intent or an empty URL ends this start at once, without toasting or
        // downloading.
        final String url = intent == null ? null : intent.getStringExtra("downloadurl");
        if (url == null || url.length() == 0) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ToastUtil.success("开始下载新版本");
        // The file is named after the app, so each download writes over the previous one at the
        // same place.
        final File apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + DOWNLOADPATH + AppUtils.getAppName(this) + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = download(url, apk);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            try {
                                AppUtils.installApp(DownLoadService.this, apk.getAbsolutePath());
                            } catch (RuntimeException e) {
                                LogUtil.w(TAG, "install: " + e);
                                ToastUtil.error("安装失败");
                            }
                        } else {
                            ToastUtil.error("下载失败");
                        }
                        // stopSelf(startId) stops the service only if no later start has arrived,
                        // so a newer download still running keeps it alive.
                        stopSelf(startId);
                    }
                });
            }
        }).start();
        return START_NOT_STICKY;
    }

    private boolean download(String url, File dest) {
        HttpURLConnection conn = null;
        try {
            File dir = dest.getParentFile();
            // Missing parent directories are created first; if that fails, the result is false and
            // the user sees 下载失败.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            // With these timeouts, a stalled connect or read ends as a failure after 30 seconds.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // Try-with-resources closes both streams even when copying throws. Any exception,
            // including the one getInputStream throws for an error status, is logged and turned
            // into false.
            try (InputStream in = conn.getInputStream();
                 FileOutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            LogUtil.w(TAG, "download " + url + ": " + e);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
