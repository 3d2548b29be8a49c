/*
 * Opens ActivityTransitionToActivity with a shared-element scene transition that starts from the
 * given image view. On devices below Lollipop nothing happens: no activity is started and there is
 * no fallback.
 */
package com.elsavia.shared.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityOptionsCompat;
import android.widget.ImageView;

import com.elsavia.module.photoview.ActivityTransitionToActivity;

public class PhotoViewUtil {
    public static void transition(final ImageView mPhotoView, Activity activity ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(activity, ActivityTransitionToActivity.class);
            // The shared element is tagged with the name "test". The destination view must use the
            // same transition name for the animation to connect.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, mPhotoView, "test");
            activity.startActivity(intent, options.toBundle());
        }
    }
}
