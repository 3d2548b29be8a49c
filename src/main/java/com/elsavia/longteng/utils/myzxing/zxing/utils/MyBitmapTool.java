package com.elsavia.longteng.utils.myzxing.zxing.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Turns a picture into bytes and back, to pass it between screens in an Intent.
 */
public class MyBitmapTool {
    private static final MyBitmapTool INSTANCE = new MyBitmapTool();

    public static MyBitmapTool Intent() {
        return INSTANCE;
    }

    /** PNG bytes of the picture; null for no picture. */
    public byte[] Bitmap2Bytes(Bitmap bm) {
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The picture of the bytes; null for none. */
    public Bitmap Bytes2Bimap(byte[] b) {
        if (b == null || b.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }
}
