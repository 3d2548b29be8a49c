/*
 * Handles the location permission request for AddressAddActivity. needLocationWithCheck calls
 * needLocation at once if both fine and coarse location are held. Otherwise it asks for both under
 * request code 15. onRequestPermissionsResult calls needLocation only when every result in
 * grantResults is a grant.
 */
package com.elsavia.module.view.activity.mine;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddressAddActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDLOCATION = 15;

  private static final String[] PERMISSION_NEEDLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private AddressAddActivityPermissionsDispatcher() {
  }

  static void needLocationWithCheck(@NonNull AddressAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDLOCATION)) {
      target.needLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDLOCATION, REQUEST_NEEDLOCATION);
    }
  }

  static void onRequestPermissionsResult(@NonNull AddressAddActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDLOCATION:
        // If the app targets an SDK below M and the permissions are still not held, it returns
        // without calling needLocation.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDLOCATION)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needLocation();
        }
      default:
        break;
    }
  }
}
