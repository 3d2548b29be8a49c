/*
 * Guards BatchImportActivity.needConteacts behind the READ_CONTACTS runtime permission.
 * needConteactsWithCheck runs it at once when the permission is already held and otherwise
 * requests it with a fixed code. onRequestPermissionsResult runs it when that request comes back
 * granted.
 */
package com.elsavia.module.view.activity.work;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BatchImportActivityPermissionsDispatcher {
    /**
     * Request code used to recognise this permission's reply; replies with other codes are
     * ignored.
     */
    private static final int REQUEST_NEEDCONTEACTS = 18;

    private static final String[] PERMISSION_NEEDCONTEACTS = new String[]{"android.permission.READ_CONTACTS"};

    private BatchImportActivityPermissionsDispatcher() {
    }

    static void needConteactsWithCheck(BatchImportActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCONTEACTS)) {
            target.needConteacts();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDCONTEACTS, REQUEST_NEEDCONTEACTS);
        }
    }

    static void onRequestPermissionsResult(BatchImportActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDCONTEACTS:
                // For apps targeting an SDK below 23, the reply is checked against the actual
                // permission state, and nothing runs if the permission is still missing.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCONTEACTS)) {
                    return;
                }

                // On denial nothing is called, so the contact list stays empty.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needConteacts();
                }
                break;
            default:
                break;
        }
    }
}
