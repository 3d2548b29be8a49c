/*
 * Runs the location and camera runtime-permission flow for SettledActivitty. needLocationWithCheck
 * and needCameraWithCheck either call the guarded action at once or ask the system.
 * onRequestPermissionsResult then matches the answer by request code and maps it back to the
 * activity's grant, denial or never-ask callbacks. For location, a rationale step may come first:
 * the activity receives a NeedLocationPermissionRequest and later calls proceed or cancel on it.
 */
package com.elsavia.module.user.settled;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SettledActivittyPermissionsDispatcher {
  /**
   * Request codes 11 and 12 must stay distinct, because onRequestPermissionsResult switches on
   * them to tell which flow an answer belongs to.
   */
  private static final int REQUEST_NEEDLOCATION = 11;

  /**
   * Fine and coarse location are checked and requested together as one group.
   */
  private static final String[] PERMISSION_NEEDLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private static final int REQUEST_NEEDCAMERA = 12;

  private static final String[] PERMISSION_NEEDCAMERA = new String[] {"android.permission.CAMERA"};

  private SettledActivittyPermissionsDispatcher() {
  }

  /**
   * When a rationale should be shown, the system request waits: only the request object's
   * proceed() opens the dialog, and its cancel() reports denial.
   */
  static void needLocationWithCheck(SettledActivitty target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDLOCATION)) {
      target.needLocation();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDLOCATION)) {
        target.rationaleLocation(new NeedLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDLOCATION, REQUEST_NEEDLOCATION);
      }
    }
  }

  /**
   * Camera has no rationale step, so a missing permission goes straight to the system dialog.
   */
  static void needCameraWithCheck(SettledActivitty target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCAMERA)) {
      target.needCamera();
    } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDCAMERA, REQUEST_NEEDCAMERA);
    }
  }

  /**
   * The activity's own result callback must forward to this method; codes other than the two above
   * reach default and are ignored.
   */
  static void onRequestPermissionsResult(SettledActivitty target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDLOCATION:
        // With a target SDK below 23 the grant array is not consulted; a location permission that
        // is still missing is reported as denied directly.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDLOCATION)) {
          target.deniedLocation();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needLocation();
        } else {
          // After a refusal, the absence of a rationale is taken as "don't ask again", so
          // neverAskLocation is called instead of deniedLocation.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDLOCATION)) {
            target.neverAskLocation();
          } else {
            target.deniedLocation();
          }
        }
        break;
      case REQUEST_NEEDCAMERA:
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCAMERA)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needCamera();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDCAMERA)) {
            target.noAskneedCamera();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly so a pending rationale dialog doesn't keep a destroyed activity
   * alive; once it has been collected, proceed and cancel do nothing.
   */
  private static final class NeedLocationPermissionRequest implements PermissionRequest {
    private final WeakReference<SettledActivitty> weakTarget;

    private NeedLocationPermissionRequest(SettledActivitty target) {
      this.weakTarget = new WeakReference<SettledActivitty>(target);
    }

    @Override
    public void proceed() {
      SettledActivitty target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDLOCATION, REQUEST_NEEDLOCATION);
    }

    @Override
    public void cancel() {
      SettledActivitty target = weakTarget.get();
      if (target == null) return;
      target.deniedLocation();
    }
  }
}
