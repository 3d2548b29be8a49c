/*
 * Checks and requests the two SMS permissions for MessageFlowFragment, and calls its needSMS once
 * they are held.
 */
package com.elsavia.module.customer.flow;

import permissions.dispatcher.PermissionUtils;

final class MessageFlowFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_NEEDSMS = new String[] {"android.permission.SEND_SMS", "android.permission.RECEIVE_SMS"};

  private static final int REQUEST_NEEDSMS = 1;

  private MessageFlowFragmentPermissionsDispatcher() {
  }

  /**
   * Calls needSMS at once if both permissions are held; otherwise asks for them with request code
   * 1.
   */
  static void needSMSWithCheck(MessageFlowFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDSMS)) {
      target.needSMS();
    } else {
      target.requestPermissions(PERMISSION_NEEDSMS, REQUEST_NEEDSMS);
    }
  }

  static void onRequestPermissionsResult(MessageFlowFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDSMS:
      // For apps targeting below API 23, the result is ignored if the permissions are still
      // missing; otherwise every grant result must be positive before needSMS runs.
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDSMS)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needSMS();
      }
      break;
      default:
      break;
    }
  }
}
