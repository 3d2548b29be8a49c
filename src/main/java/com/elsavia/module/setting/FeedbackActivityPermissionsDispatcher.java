/*
 * Requests camera, read-storage and write-storage permissions for FeedbackActivity under request
 * code 7. needcamreraWithCheck calls needcamrera when all three are held. When the system says a
 * rationale is due, it hands a PermissionRequest to rationalecamrera. Otherwise it requests the
 * permissions directly. onRequestPermissionsResult calls needcamrera only when every result in
 * grantResults is granted.
 */
package com.elsavia.module.setting;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FeedbackActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDCAMRERA = 7;

  private static final String[] PERMISSION_NEEDCAMRERA = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private FeedbackActivityPermissionsDispatcher() {
  }

  static void needcamreraWithCheck(FeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCAMRERA)) {
      target.needcamrera();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDCAMRERA)) {
      target.rationalecamrera(new NeedcamreraPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDCAMRERA, REQUEST_NEEDCAMRERA);
    }
  }

  static void onRequestPermissionsResult(FeedbackActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDCAMRERA:
        // When the target SDK is below 23 and any of the three is still missing, handling stops
        // without calling needcamrera.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCAMRERA)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needcamrera();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity through a WeakReference, so a pending rationale does not keep a finished
   * activity in memory. proceed does nothing once the activity has been collected.
   */
  private static final class NeedcamreraPermissionRequest implements PermissionRequest {
    private final WeakReference<FeedbackActivity> weakTarget;

    private NeedcamreraPermissionRequest(FeedbackActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      FeedbackActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDCAMRERA, REQUEST_NEEDCAMRERA);
    }

    /**
     * Cancelling takes no action, so no callback reaches the activity.
     */
    @Override
    public void cancel() {
    }
  }
}
