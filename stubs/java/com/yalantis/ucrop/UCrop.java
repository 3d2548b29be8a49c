// Stand-in for the uCrop image cropper (com.yalantis.ucrop), not served by any registry: only the members this app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;

/**
 * Starts {@link UCropActivity} to crop a source image into a destination file. The result comes
 * back with RESULT_OK and the output uri, or with RESULT_ERROR and the error.
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

    private final Bundle cropOptions = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropOptions.putParcelable(EXTRA_INPUT_URI, source);
        cropOptions.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Width to height ratio of the crop; 0 and 0 keep the image's own ratio. */
    public UCrop withAspectRatio(float x, float y) {
        cropOptions.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptions.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptions.putAll(options.bundle);
        return this;
    }

    private Intent getIntent(Context context) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtras(cropOptions);
        return intent;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(activity), requestCode);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** Look of the crop screen. */
    public static class Options {
        static final String TOOLBAR_TITLE = "com.yalantis.ucrop.ToolbarTitle";
        static final String TOOLBAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
        static final String TOOLBAR_WIDGET_COLOR = "com.yalantis.ucrop.ToolbarWidgetColor";
        static final String STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
        static final String DIMMED_LAYER_COLOR = "com.yalantis.ucrop.DimmedLayerColor";
        static final String SHOW_CROP_FRAME = "com.yalantis.ucrop.ShowCropFrame";
        static final String CROP_FRAME_COLOR = "com.yalantis.ucrop.CropFrameColor";
        static final String CROP_FRAME_STROKE_WIDTH = "com.yalantis.ucrop.CropFrameStrokeWidth";
        static final String SHOW_CROP_GRID = "com.yalantis.ucrop.ShowCropGrid";
        static final String CROP_GRID_COLOR = "com.yalantis.ucrop.CropGridColor";
        static final String CROP_GRID_STROKE_WIDTH = "com.yalantis.ucrop.CropGridStrokeWidth";
        static final String HIDE_BOTTOM_CONTROLS = "com.yalantis.ucrop.HideBottomControls";
        static final String MAX_SCALE_MULTIPLIER = "com.yalantis.ucrop.MaxScaleMultiplier";
        static final String ALLOWED_GESTURES = "com.yalantis.ucrop.AllowedGestures";

        private final Bundle bundle = new Bundle();

        public void setToolbarTitle(String text) {
            bundle.putString(TOOLBAR_TITLE, text);
        }

        public void setToolbarColor(@ColorInt int color) {
            bundle.putInt(TOOLBAR_COLOR, color);
        }

        public void setToolbarWidgetColor(@ColorInt int color) {
            bundle.putInt(TOOLBAR_WIDGET_COLOR, color);
        }

        public void setStatusBarColor(@ColorInt int color) {
            bundle.putInt(STATUS_BAR_COLOR, color);
        }

        public void setDimmedLayerColor(@ColorInt int color) {
            bundle.putInt(DIMMED_LAYER_COLOR, color);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean(SHOW_CROP_FRAME, show);
        }

        public void setCropFrameColor(@ColorInt int color) {
            bundle.putInt(CROP_FRAME_COLOR, color);
        }

        public void setCropFrameStrokeWidth(int width) {
            bundle.putInt(CROP_FRAME_STROKE_WIDTH, width);
        }

        public void setShowCropGrid(boolean show) {
            bundle.putBoolean(SHOW_CROP_GRID, show);
        }

        public void setCropGridColor(@ColorInt int color) {
            bundle.putInt(CROP_GRID_COLOR, color);
        }

        public void setCropGridStrokeWidth(int width) {
            bundle.putInt(CROP_GRID_STROKE_WIDTH, width);
        }

        /** Hides the bottom bar; the crop is then confirmed from the title bar. */
        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean(HIDE_BOTTOM_CONTROLS, hide);
        }

        /** How far the image may be zoomed in, as a multiple of the fitted size. */
        public void setMaxScaleMultiplier(float multiplier) {
            bundle.putFloat(MAX_SCALE_MULTIPLIER, multiplier);
        }

        /** Gestures of the scale, rotate and ratio tabs: 0 none, 1 scale, 2 rotate, 3 all. */
        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            bundle.putIntArray(ALLOWED_GESTURES, new int[]{tabScale, tabRotate, tabAspectRatio});
        }
    }
}
