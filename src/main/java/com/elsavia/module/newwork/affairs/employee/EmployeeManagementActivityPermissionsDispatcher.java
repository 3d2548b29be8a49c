/*
 * Routes the employee screen's dial action through the CALL_PHONE runtime check. needCallWithCheck
 * calls needCall at once if the permission is held, and otherwise requests it. The activity then
 * passes the answer to onRequestPermissionsResult, which calls needCall or deniedCall.
 */
package com.elsavia.module.newwork.affairs.employee;

import android.Manifest;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EmployeeManagementActivityPermissionsDispatcher {

    /**
     * Sent with the permission request and matched when the answer comes back; any other request
     * code is ignored.
     */
    private static final int REQUEST_NEEDCALL = 3;

    private static final String[] PERMISSION_NEEDCALL = new String[] {Manifest.permission.CALL_PHONE};

    private EmployeeManagementActivityPermissionsDispatcher() {}

    static void needCallWithCheck(@NonNull EmployeeManagementActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCALL)) {
            target.needCall();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDCALL, REQUEST_NEEDCALL);
        }
    }

    static void onRequestPermissionsResult(@NonNull EmployeeManagementActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDCALL:
                // For apps targeting below M the grant results are not consulted; whether the
                // permission is actually held decides.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCALL)) {
                    target.deniedCall();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needCall();
                } else {
                    target.deniedCall();
                }
                break;
            default:
                break;
        }
    }
}
