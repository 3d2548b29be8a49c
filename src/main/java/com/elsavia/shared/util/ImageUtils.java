/*
 * Two static bitmap helpers: downloadImage opens an HTTP connection with 10-second connect and
 * read timeouts and decodes the body, and toRoundBitmap crops a bitmap to its centred circle by
 * drawing a circle mask and then the picture through SRC_IN.
 */
package com.elsavia.shared.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtils {

    /** Fetches and decodes the picture; null when it cannot be had. Not on the main thread. */
    public static Bitmap downloadImage(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            // Every failure ends here as a logged null, from a malformed URL to an error status
            // that makes getInputStream throw; a body decodeStream cannot read also gives null,
            // without reaching this branch.
            LogUtil.w("ImageUtils", "downloadImage " + url + ": " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** The largest centred circle of the picture, on a transparent square. */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The mask must be drawn before the xfermode is set, because SRC_IN keeps the picture's
        // pixels only where this circle is already opaque.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centres the square crop, e.g. a 300x200 picture gives size 200, left 50, top 0.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return out;
    }
}
