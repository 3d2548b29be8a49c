// Stand-in for the EasyPermissions library (pub.devrel.easypermissions), not served by any registry: only the members this app calls.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    /**
     * Asks for the permissions not yet granted. When the system says a rationale should be shown,
     * the rationale is shown in a dialog first and the request follows its OK button.
     */
    public static void requestPermissions(final Activity host, String rationale, final int requestCode,
                                          String... perms) {
        final List<String> missing = new ArrayList<>();
        boolean showRationale = false;
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(host, perm) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perm);
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        final String[] request = missing.toArray(new String[0]);
        if (!showRationale) {
            ActivityCompat.requestPermissions(host, request, requestCode);
            return;
        }
        new AlertDialog.Builder(host)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(host, request, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
