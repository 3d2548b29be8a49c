/*
 * Runs needcamrea on AddCustomerActivity once the camera permission and both storage permissions
 * are held. It runs at once when they are already granted, or otherwise after the user answers the
 * request issued under code 17.
 */
package com.elsavia.module.view.activity.work;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddCustomerActivityPermissionsDispatcher {
    private static final int REQUEST_NEEDCAMREA = 17;

    private static final String[] PERMISSION_NEEDCAMREA = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private AddCustomerActivityPermissionsDispatcher() {
    }

    /**
     * Called from initView; when the permissions are missing, the answer arrives later through
     * onRequestPermissionsResult.
     */
    static void needcamreaWithCheck(AddCustomerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCAMREA)) {
            target.needcamrea();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDCAMREA, REQUEST_NEEDCAMREA);
        }
    }

    static void onRequestPermissionsResult(AddCustomerActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDCAMREA:
                // For a target SDK below 23 the result is dropped while the permissions are still
                // not held; otherwise every grant result must be a grant.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCAMREA)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needcamrea();
                }
                break;
        }
    }
}
