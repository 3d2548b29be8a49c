/*
 * Handles the activity's location-permission request. needlocationWithCheck calls needlocation at
 * once when both location permissions are held; otherwise it asks for them with request code 5.
 * onRequestPermissionsResult, fed from the activity, turns the answer into needlocation or, when
 * the user refused and asked not to be asked again, nolocation.
 */
package com.elsavia.module.newwork.comm;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ChangeCommNameActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDLOCATION = 5;

  private static final String[] PERMISSION_NEEDLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private ChangeCommNameActivityPermissionsDispatcher() {
  }

  static void needlocationWithCheck(@NonNull ChangeCommNameActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDLOCATION)) {
      target.needlocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDLOCATION, REQUEST_NEEDLOCATION);
    }
  }

  static void onRequestPermissionsResult(@NonNull ChangeCommNameActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDLOCATION:
      // Below target SDK 23 the grant results are not used. If the permissions are still missing,
      // the callback ends without calling either method.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDLOCATION)) {
            return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needlocation();
      } else {
        // When the system would not show a rationale after a denial, the denial is permanent, so
        // nolocation is called.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDLOCATION)) {
          target.nolocation();
        }
      }
      break;
      default:
      break;
    }
  }
}
