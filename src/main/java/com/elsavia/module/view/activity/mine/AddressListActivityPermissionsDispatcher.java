/*
 * Runs the location-permission flow for AddressListActivity. needLocationWithCheck calls
 * needLocation at once if both permissions are held, passes a rationale request when the system
 * says one should be shown, and otherwise asks for both permissions under REQUEST_NEEDLOCATION.
 * The activity must forward its permission result to onRequestPermissionsResult, which handles
 * only that request code.
 */
package com.elsavia.module.view.activity.mine;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddressListActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDLOCATION = 16;

  private static final String[] PERMISSION_NEEDLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private AddressListActivityPermissionsDispatcher() {
  }

  static void needLocationWithCheck(AddressListActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDLOCATION)) {
      target.needLocation();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDLOCATION)) {
        target.needLocationRationale(new NeedLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDLOCATION, REQUEST_NEEDLOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(AddressListActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDLOCATION:
      // Below target SDK 23 the grant array is not trusted; the real permission state decides, and
      // missing permissions go straight to the denied callback.
      if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDLOCATION))) {
        target.needLocationDenied();
        return;
      }
      // Success needs every entry in grantResults to be granted; one denial sends the denied
      // callback.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needLocation();
      } else {
        target.needLocationDenied();
      }
      break;
      default:
      break;
    }
  }

  /**
   * Given to the rationale callback. It holds the activity weakly so a pending request does not
   * keep a finished activity alive, and both actions do nothing once the activity is gone.
   */
  private static final class NeedLocationPermissionRequest implements PermissionRequest {
    private final WeakReference<AddressListActivity> weakTarget;

    private NeedLocationPermissionRequest(AddressListActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AddressListActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDLOCATION, REQUEST_NEEDLOCATION);
    }

    @Override
    public void cancel() {
      AddressListActivity target = weakTarget.get();
      if (target == null) return;
      target.needLocationDenied();
    }
  }
}
