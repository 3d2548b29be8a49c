/*
 * Routes runtime permission requests for Mobile_LoginActivity's storage and camera callbacks. Each
 * WithCheck method runs the activity's granted callback at once if the permissions are held.
 * Otherwise it hands a request object to the rationale method or asks the system directly. The
 * system's answer comes back through onRequestPermissionsResult, which the activity must forward,
 * and is matched by request code to the granted, denied or never-ask callback.
 */
package com.elsavia.module.user;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class Mobile_LoginActivityPermissionsDispatcher {

  /**
   * Codes 8 and 9 must differ so that onRequestPermissionsResult can tell storage answers from
   * camera answers.
   */
  private static final int REQUEST_NEEDSTORAGE = 8;

  private static final String[] PERMISSION_NEEDSTORAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_NEEDCAMERA = 9;

  private static final String[] PERMISSION_NEEDCAMERA = new String[] {"android.permission.CAMERA"};

  private Mobile_LoginActivityPermissionsDispatcher() {
  }

  static void needStorageWithCheck(Mobile_LoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSTORAGE)) {
      target.needStorage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSTORAGE)) {
        target.showRationaleStorage(new NeedStoragePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDSTORAGE, REQUEST_NEEDSTORAGE);
      }
    }
  }

  static void onRequestPermissionsResult(Mobile_LoginActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDSTORAGE:
        // For apps targeting below API 23, the permissions are checked directly, and any missing
        // one counts as a plain denial without consulting grantResults.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSTORAGE)) {
          target.deniedStorage();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needStorage();
        } else {
          // If no rationale is due after a refusal, the user has chosen not to be asked again, so
          // neverAskStorage runs instead of deniedStorage.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSTORAGE)) {
            target.neverAskStorage();
          } else {
            target.deniedStorage();
          }
        }
        break;
      case REQUEST_NEEDCAMERA:
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCAMERA)) {
          target.DeniedCamera();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needCamera();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDCAMERA)) {
            target.NeverAskCamera();
          } else {
            target.DeniedCamera();
          }
        }
        break;
      // Any other request code is ignored.
      default:
        break;
    }
  }

  static void needCameraWithCheck(Mobile_LoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCAMERA)) {
      target.needCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDCAMERA)) {
        target.RationaleCamera(new NeedCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDCAMERA, REQUEST_NEEDCAMERA);
      }
    }
  }

  private static final class NeedStoragePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a finished activity alive; once the
     * reference is cleared, proceed and cancel do nothing.
     */
    private final WeakReference<Mobile_LoginActivity> weakTarget;

    private NeedStoragePermissionRequest(Mobile_LoginActivity target) {
      this.weakTarget = new WeakReference<Mobile_LoginActivity>(target);
    }

    @Override
    public void proceed() {
      Mobile_LoginActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDSTORAGE, REQUEST_NEEDSTORAGE);
    }

    @Override
    public void cancel() {
      Mobile_LoginActivity target = weakTarget.get();
      if (target == null) return;
      target.deniedStorage();
    }
  }

  /**
   * Mirrors the storage request, using the camera permission and code 9, and calls DeniedCamera on
   * cancel.
   */
  private static final class NeedCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<Mobile_LoginActivity> weakTarget;

    private NeedCameraPermissionRequest(Mobile_LoginActivity target) {
      this.weakTarget = new WeakReference<Mobile_LoginActivity>(target);
    }

    @Override
    public void proceed() {
      Mobile_LoginActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDCAMERA, REQUEST_NEEDCAMERA);
    }

    @Override
    public void cancel() {
      Mobile_LoginActivity target = weakTarget.get();
      if (target == null) return;
      target.DeniedCamera();
    }
  }
}
