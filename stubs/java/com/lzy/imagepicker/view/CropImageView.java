// Stand-in for the ImagePicker library (com.lzy.imagepicker), not served by any registry: only the members this app calls.
package com.lzy.imagepicker.view;

/** Only the crop frame shape is used by this app. */
public final class CropImageView {

    public enum Style {
        RECTANGLE
    }

    private CropImageView() {
    }
}
