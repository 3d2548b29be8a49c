/*
 * Puts needCall behind the CALL_PHONE runtime permission. needCallWithCheck calls it at once if
 * the permission is held, and otherwise requests it under code 2. The activity forwards the
 * permission result here, and needCall runs only when the grant results verify as granted; any
 * other request code is ignored.
 */
package com.elsavia.module.newwork.affairs.employee;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EmployeeDetailActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDCALL = 2;

  private static final String[] PERMISSION_NEEDCALL = new String[]{"android.permission.CALL_PHONE"};

  private EmployeeDetailActivityPermissionsDispatcher() {
  }

  static void needCallWithCheck(EmployeeDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCALL)) {
      target.needCall();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDCALL, REQUEST_NEEDCALL);
    }
  }

  static void onRequestPermissionsResult(EmployeeDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDCALL:
        // On target SDK below 23, if the permission is still not held, the result is dropped
        // without calling needCall.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCALL)) {
          break;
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
