/*
 * Guards the call action with CALL_PHONE. needCallWithCheck runs needCall at once if the
 * permission is held, and otherwise requests it with code 6. onRequestPermissionsResult is
 * forwarded from the activity and runs needCall only when every result is granted.
 */
package com.elsavia.module.setting;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AboutNRBActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDCALL = 6;

  private static final String[] PERMISSION_NEEDCALL = new String[] {"android.permission.CALL_PHONE"};

  private AboutNRBActivityPermissionsDispatcher() {
  }

  static void needCallWithCheck(AboutNRBActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCALL)) {
      target.needCall();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDCALL, REQUEST_NEEDCALL);
    }
  }

  static void onRequestPermissionsResult(AboutNRBActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDCALL:
        // When the target SDK is below 23 and the permission is still missing, handling stops
        // without calling needCall.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCALL)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needCall();
        }
        break;
      default:
        break;
    }
  }
}
