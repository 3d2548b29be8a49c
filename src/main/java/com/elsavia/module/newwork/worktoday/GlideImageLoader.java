/*
 * Adapts the image picker's loader interface to the app's Glide helper. Each path loads at the
 * requested width and height, with the default image as placeholder and error image.
 * clearMemoryCache does nothing here.
 */
package com.elsavia.module.newwork.worktoday;

import android.app.Activity;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.shared.util.GlideUtil;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * The image picker's loader: shows local photos through Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        GlideUtil.loadImageViewLodingSize(activity, path, width, height, imageView,
                R.drawable.default_image, R.drawable.default_image);
    }

    @Override
    public void clearMemoryCache() {
    }
}
