// Stand-in for the ImagePicker library (com.lzy.imagepicker), not served by any registry: only the members this app calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** Loads a local image file into a view of about the given size; supplied by the app. */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** Called when the picker closes, to drop the thumbnails it loaded. */
    void clearMemoryCache();
}
