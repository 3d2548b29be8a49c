/*
 * Drives the runtime-permission flow for the six permissions named in Password_LoginActivity's
 * annotated methods. needCameraWithCheck calls needCamera when all of them are held; otherwise it
 * either hands a NeedCameraPermissionRequest to rationaleCamra or asks the system directly with
 * request code 10. The activity forwards results to onRequestPermissionsResult, which for code 10
 * calls needCamera, neverAskCamra or deniedCamra.
 */
package com.elsavia.module.user;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class Password_LoginActivityPermissionsDispatcher {
  /**
   * Identifies this flow's results; any other request code is ignored by
   * onRequestPermissionsResult.
   */
  private static final int REQUEST_NEEDCAMERA = 10;

  private static final String[] PERMISSION_NEEDCAMERA = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_CONTACTS"};

  private Password_LoginActivityPermissionsDispatcher() {
  }

  static void needCameraWithCheck(Password_LoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCAMERA)) {
      target.needCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDCAMERA)) {
        target.rationaleCamra(new NeedCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDCAMERA, REQUEST_NEEDCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(Password_LoginActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDCAMERA:
      // For a target SDK below 23 the grant array is not consulted; the current permission state
      // decides, and any missing permission counts as a denial.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCAMERA)) {
        target.deniedCamra();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needCamera();
      } else {        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDCAMERA)) {
          target.neverAskCamra();
        } else {
          target.deniedCamra();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class NeedCameraPermissionRequest implements PermissionRequest {
    /**
     * A weak reference lets the activity be released while the request is pending; proceed and
     * cancel then do nothing.
     */
    private final WeakReference<Password_LoginActivity> weakTarget;

    private NeedCameraPermissionRequest(Password_LoginActivity target) {
      this.weakTarget = new WeakReference<Password_LoginActivity>(target);
    }

    @Override
    public void proceed() {
      Password_LoginActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDCAMERA, REQUEST_NEEDCAMERA);
    }

    @Override
    public void cancel() {
      Password_LoginActivity target = weakTarget.get();
      if (target == null) return;
      target.deniedCamra();
    }
  }
}
