/*
 * Builds a bottom sheet in code with three rows over a grey backdrop. The camera row goes through
 * takePhoto, which may first detour through a runtime permission request and come back via
 * onRequestPermissionsResult. The gallery row starts ACTION_PICK directly. Both paths meet in
 * onActivityResult, which uses the request code to tell them apart, writes the picture into a
 * fresh cache file and only then sets RESULT_OK and finishes.
 */
package com.elsavia.shared.util;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user take a photo or pick one from the gallery. The picture is copied to the app's
 * cache, and the result (RESULT_OK) carries its file path as "photo_path" and its file Uri as
 * "uri". Cancelling returns RESULT_CANCELED.
 */
public class SelectPicActivity extends AppCompatActivity {
    /**
     * The three request codes only need to differ from one another; they link each start call to
     * the callback branch that handles its answer.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        root.setBackgroundColor(0xFFF2F2F2);
        // A tap on the backdrop outside the rows finishes without setResult, so the caller gets
        // the default RESULT_CANCELED.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(option("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        }));
        root.addView(option("从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_GALLERY);
            }
        }));
        TextView cancel = option("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = CommonUtils.dip2px(this, 8);
        root.addView(cancel);
        setContentView(root);
    }

    private TextView option(String text, View.OnClickListener listener) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF333333);
        tv.setBackgroundColor(Color.WHITE);
        tv.setOnClickListener(listener);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(this, 50));
        // The 1px gap lets the grey root show through as a divider between the white rows.
        lp.bottomMargin = 1;
        tv.setLayoutParams(lp);
        return tv;
    }

    private void takePhoto() {
        // From API 23 the camera permission is granted at runtime; without it the request is made
        // and takePhoto is called again from onRequestPermissionsResult once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app able to handle the capture intent, starting it would throw
        // ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtil.error("没有可用的相机");
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array, which Android gives when the request is interrupted, is
            // treated the same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ToastUtil.error("请在设置中允许拍照权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty answer leaves this activity open, so the user can pick again.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The millisecond timestamp gives each pick its own file name in the cache directory.
        File file = new File(getCacheDir(), "pic_" + System.currentTimeMillis() + ".jpg");
        try {
            // Without EXTRA_OUTPUT the camera returns only a thumbnail Bitmap in the "data" extra,
            // which is re-encoded here as JPEG at quality 100.
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                OutputStream out = new FileOutputStream(file);
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
                // try-with-resources closes both streams even when the copy throws, and a null
                // stream from the resolver is turned into the same IOException path.
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    if (in == null) {
                        throw new IOException("no picture at " + data.getData());
                    }
                    try (OutputStream out = new FileOutputStream(file)) {
                        GlideUtil.copy(in, out);
                    }
                }
            } else {
                // Any other combination, such as a camera answer without a bitmap, returns without
                // a result and leaves the activity open.
                return;
            }
        } catch (IOException e) {
            LogUtil.w("SelectPicActivity", "picture: " + e);
            ToastUtil.error("图片读取失败");
            return;
        }
        // Reached only after the file has been written, so both extras point to a complete
        // picture.
        Intent result = new Intent();
        result.putExtra("photo_path", file.getAbsolutePath());
        result.putExtra("uri", Uri.fromFile(file).toString());
        setResult(RESULT_OK, result);
        finish();
    }
}
