/*
 * Runs SettledCodeActivity.needpermission only once camera, fine location and coarse location are
 * all held. needpermissionWithCheck runs it at once or asks the system under
 * REQUEST_NEEDPERMISSION. onRequestPermissionsResult runs it later only for that request code with
 * every permission granted.
 */
package com.elsavia.module.user.settled;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SettledCodeActivityPermissionsDispatcher {

  private static final int REQUEST_NEEDPERMISSION = 13;

  private static final String[] PERMISSION_NEEDPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private SettledCodeActivityPermissionsDispatcher() {
  }

  static void needpermissionWithCheck(SettledCodeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
      target.needpermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
    }
  }

  static void onRequestPermissionsResult(SettledCodeActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSION:
        // For apps targeting below API 23, the grant array is not relied on. The held permissions
        // are checked again, and the method stops if any is still missing.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needpermission();
        }
        break;
      default:
        break;
    }
  }
}
