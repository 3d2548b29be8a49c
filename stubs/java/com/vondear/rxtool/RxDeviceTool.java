// Stand-in for the RxTool utility library (com.vondear.rxtool), not served by any registry: only the members this app calls.
package com.vondear.rxtool;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

public class RxDeviceTool {

    /** Calls the number, or opens the dialer with it when the call permission is not granted. */
    public static void callPhone(Context context, String phoneNumber) {
        boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
