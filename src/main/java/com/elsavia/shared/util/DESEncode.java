package com.elsavia.shared.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encoding of what the app sends encrypted (passwords, login codes): DES/ECB/PKCS5Padding
 * with the key's UTF-8 bytes, the result Base64 without line breaks.
 */
public class DESEncode {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String key, String data) {
        return encode(key, data.getBytes(UTF8));
    }

    public static String encode(String key, byte[] data) {
        try {
            DESKeySpec spec = new DESKeySpec(key.getBytes(UTF8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(spec));
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("DESEncode", "encode: " + e);
            return null;
        }
    }
}
