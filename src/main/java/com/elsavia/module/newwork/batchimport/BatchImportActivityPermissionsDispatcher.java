/*
 * Guards BatchImportActivity.need() behind the READ_CONTACTS permission: the method runs at once
 * if the permission is held, and otherwise after the user grants it. A request is tied to its
 * answer by request code 4, and a permanent denial leads to noask(). An ordinary denial does
 * nothing.
 */
package com.elsavia.module.newwork.batchimport;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BatchImportActivityPermissionsDispatcher {
  private static final int REQUEST_NEED = 4;

  private static final String[] PERMISSION_NEED = {"android.permission.READ_CONTACTS"};

  private BatchImportActivityPermissionsDispatcher() {
  }

  static void needWithCheck(BatchImportActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEED)) {
      target.need();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEED, REQUEST_NEED);
    }
  }

  static void onRequestPermissionsResult(BatchImportActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEED:
        // With a target SDK below 23, a result that still lacks the permission ends here without
        // calling need() or noask().
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEED)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.need();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEED)) {
            target.noask();
          }
        }
        break;
      default:
        break;
    }
  }
}
