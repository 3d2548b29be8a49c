/*
 * Loads pictures into image views through Glide 3 request chains that differ in placeholder, error
 * picture, scaling, animation, caching and size, and saves pictures to storage. The fit-width
 * loads take the decoded bitmap through a SimpleTarget, and fitWidth sizes the view from it.
 * Saving uses albumFile for the destination and either copy or JPEG compression for the bytes. It
 * then calls scan so the gallery sees the file, and reports the path or the failure through
 * FileCallBack. RoundedCorners is a bitmap transformation that the rounded-corner load runs after
 * a centre crop.
 */
package com.elsavia.shared.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.StringSignature;
import com.elsavia.MyApplication;
import com.elsavia.shared.callback.FileCallBack;
import com.elsavia.shared.callback.ImageCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture loading (Glide 3) with a placeholder while loading and an error picture on failure,
 * and saving pictures to the phone. The numbered variants differ only in how the picture fits
 * its view.
 */
public class GlideUtil {
    /**
     * Folder under the shared Pictures directory that albumFile tries first for saved pictures.
     */
    private static final String ALBUM_DIR = "LadyBang";

    public static void loadImageView(Context mContext, Object path, ImageView mImageView) {
        // The bare load sets no placeholder, error picture, scaling or cache option, so Glide's
        // defaults apply.
        Glide.with(mContext).load(path).into(mImageView);
    }

    public static void loadImageViewLoding(Context mContext, Object path, ImageView mImageView, int lodingImage, int errorImageView) {
        // The placeholder shows while loading, and the error resource replaces it if the load
        // fails; both are drawable resource ids.
        Glide.with(mContext).load(path).placeholder(lodingImage).error(errorImageView).into(mImageView);
    }

    /** Without the fade-in, for pictures that are replaced often (avatars, headers). */
    public static void loadImageViewLoding2(Context mContext, Object path, ImageView mImageView, int lodingImage, int errorImageView) {
        Glide.with(mContext).load(path).placeholder(lodingImage).error(errorImageView).dontAnimate().into(mImageView);
    }

    /** Filling the view, cut to its shape. */
    public static void loadImageViewLoding3(Context mContext, Object path, ImageView mImageView, int lodingImage, int errorImageView) {
        Glide.with(mContext).load(path).placeholder(lodingImage).error(errorImageView).centerCrop().into(mImageView);
    }

    /** Whole picture inside the view. */
    public static void loadImageViewLoding5(Context mContext, Object path, ImageView mImageView, int lodingImage, int errorImageView) {
        Glide.with(mContext).load(path).placeholder(lodingImage).error(errorImageView).fitCenter().into(mImageView);
    }

    /** Filling the view without the fade-in. */
    public static void loadImageViewLoding6(Context mContext, Object path, ImageView mImageView, int lodingImage, int errorImageView) {
        Glide.with(mContext).load(path).placeholder(lodingImage).error(errorImageView).centerCrop().dontAnimate().into(mImageView);
    }

    /**
     * Builds the same chain as loadImageViewLoding2.
     */
    public static void loadImageViewLodingDontAnimate(Context mContext, Object path, ImageView mImageView, int lodingImage, int errorImageView) {
        Glide.with(mContext).load(path).placeholder(lodingImage).error(errorImageView).dontAnimate().into(mImageView);
    }

    /**
     * Builds the same chain as loadImageViewLoding3.
     */
    public static void loadImageViewLodingCrop(Context mContext, Object path, ImageView mImageView, int lodingImage, int errorImageView) {
        Glide.with(mContext).load(path).placeholder(lodingImage).error(errorImageView).centerCrop().into(mImageView);
    }

    /** Always fetched again, for pictures that change under the same address. */
    public static void loadImageViewLodingCropNoCache(Context mContext, Object path, ImageView mImageView, int lodingImage, int errorImageView) {
        // With both the disk and the memory cache skipped, every call downloads and decodes the
        // picture again.
        Glide.with(mContext).load(path).placeholder(lodingImage).error(errorImageView).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(mImageView);
    }

    /** Full colour depth, for pictures viewed large. */
    public static void loadImageViewLoding_PREFER_ARGB_8888(Context mContext, Object path, ImageView mImageView, int lodingImage, int errorImageView) {
        // asBitmap decodes only a GIF's first frame. ARGB_8888 takes 4 bytes per pixel, twice the
        // RGB_565 that Glide 3 prefers by default.
        Glide.with(mContext).load(path).asBitmap().format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(lodingImage).error(errorImageView).into(mImageView);
    }

    /** Cached under the given key, so a new key shows a changed picture at the same address. */
    public static void loadImageViewLodingRandom(Context mContext, Object path, ImageView mImageView, int lodingImage, String signature) {
        // The placeholder also serves as the error picture. The signature becomes part of the
        // cache key, so the same string reuses the cached copy and a new string, such as a
        // timestamp, forces a fresh fetch.
        Glide.with(mContext).load(path).placeholder(lodingImage).error(lodingImage)
                .signature(new StringSignature(signature)).into(mImageView);
    }

    public static void loadImageViewLodingCorners(Context mContext, Object path, ImageView mImageView, int lodingImage, int errorImageView, int radius) {
        // The transformations run in order: the bitmap is first cropped to fill the target size,
        // then its corners are rounded, so the radius applies to the displayed size.
        Glide.with(mContext).load(path).placeholder(lodingImage).error(errorImageView)
                .bitmapTransform(new CenterCrop(mContext), new RoundedCorners(mContext, radius)).into(mImageView);
    }

    public static void loadImageViewLodingSize(Context mContext, Object path, int width, int height, ImageView mImageView, int lodingImage, int errorImageView) {
        // override fixes the decode size in pixels instead of measuring the view.
        Glide.with(mContext).load(path).override(width, height).placeholder(lodingImage).error(errorImageView).into(mImageView);
    }

    public static void loadImageViewGIF(Context mContext, Object path, ImageView mImageView) {
        // asGif makes a source that is not a GIF fail the load.
        Glide.with(mContext).load(path).asGif().into(mImageView);
    }

    /** A small preview first, then the picture. */
    public static void loadImageViewThumbnail(Context mContext, Object path, int lodingImage, ImageView mImageView) {
        // thumbnail(0.1f) loads the same source at a tenth of the target size as well, and shows
        // it until the full picture arrives.
        Glide.with(mContext).load(path).placeholder(lodingImage).error(lodingImage).thumbnail(0.1f).into(mImageView);
    }

    public static void loadImageViewThumbnail2(Context mContext, Object path, int lodingImage, ImageView mImageView) {
        Glide.with(mContext).load(path).placeholder(lodingImage).error(lodingImage).thumbnail(0.1f).centerCrop().into(mImageView);
    }

    /** The picture at the view's width and its own proportions; the height is reported. */
    public static void loadIntoUseFitWidth(Context mContext, final String url, final ImageView imageView, final ImageCallBack callBack) {
        // A SimpleTarget hands the bitmap to code instead of a view, so the layout height can be
        // set before the bitmap is shown. Without a given size, it asks for the original
        // dimensions.
        Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int height = fitWidth(imageView, resource);
                // Runs on the main thread, like Glide's other target callbacks, so the callback
                // may touch views.
                callBack.hight(height, url);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                callBack.loadFailure();
            }
        });
    }

    /**
     * Fits the width in the same way but has no callback; on failure the view shows the error
     * resource instead.
     */
    public static void loadIntoUseFitWidth(Context mContext, String url, final int errorImageView, final ImageView imageView) {
        Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                fitWidth(imageView, resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                imageView.setImageResource(errorImageView);
            }
        });
    }

    private static int fitWidth(ImageView imageView, Bitmap bitmap) {
        // Before the view is laid out its width is 0, so the screen width is used.
        int width = imageView.getWidth() > 0 ? imageView.getWidth() : CommonUtils.getScreenWidth(imageView.getContext());
        // Keeps the picture's aspect ratio in integer arithmetic: a 1080-wide view and an 800×600
        // bitmap give 1080*600/800 = 810. A zero-width bitmap gives 0 rather than dividing by
        // zero.
        int height = bitmap.getWidth() == 0 ? 0 : width * bitmap.getHeight() / bitmap.getWidth();
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Without layout params, the height is only computed and returned, and the view is not
        // resized.
        if (lp != null) {
            lp.height = height;
            imageView.setLayoutParams(lp);
        }
        imageView.setImageBitmap(bitmap);
        return height;
    }

    /** Shows the picture and saves a copy in the album; the copy's path goes to the callback. */
    public static void savePicture(final Context context, final String url, final ImageView imageView, final FileCallBack callBack) {
        savePicture(context, url, new FileCallBack() {
            @Override
            public void FileUrl(String s) {
                // The view loads the saved copy from disk, not the url.
                Glide.with(context).load(new File(s)).into(imageView);
                callBack.FileUrl(s);
            }

            @Override
            public void loadFailure() {
                callBack.loadFailure();
            }
        });
    }

    /** Fetches the picture and saves a copy in the album; the copy's path goes to the callback. */
    public static void savePicture(final Context context, final String url, final FileCallBack callBack) {
        // downloadOnly yields the file in Glide's disk cache, which Glide may evict later, so a
        // copy is written to the album.
        Glide.with(context).load(url).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                // The name comes from the current time in millis; albumFile appends ".jpg".
                File dest = albumFile(context, "IMG_" + System.currentTimeMillis());
                try {
                    try (FileInputStream in = new FileInputStream(resource);
                         FileOutputStream out = new FileOutputStream(dest)) {
                        copy(in, out);
                    }
                    // The scan runs after both streams are closed, so the media scanner reads the
                    // complete file.
                    scan(context, dest);
                    callBack.FileUrl(dest.getAbsolutePath());
                } catch (IOException e) {
                    LogUtil.w("GlideUtil", "savePicture: " + e);
                    callBack.loadFailure();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                callBack.loadFailure();
            }
        });
    }

    public static void saveBitmapToPhotoAlbum(Bitmap bitmap, Context context, String name, FileCallBack callBack) {
        File dest = albumFile(context, name);
        try {
            FileOutputStream out = new FileOutputStream(dest);
            // Quality 100 is the highest JPEG quality; albumFile has already given the name a
            // ".jpg" ending.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // Scanning after close lets the gallery pick up the finished file.
            scan(context, dest);
            callBack.FileUrl(dest.getAbsolutePath());
        } catch (IOException e) {
            LogUtil.w("GlideUtil", "saveBitmapToPhotoAlbum: " + e);
            callBack.loadFailure();
        }
    }

    /** Writes the bytes to the app's files folder under the name; the path goes to the callback. */
    public static void savaFileToSD(String name, byte[] bytes, FileCallBack callBack) {
        // getFilesDir is the app's private internal storage, which needs no storage permission. An
        // existing file with the same name is overwritten.
        File dest = new File(MyApplication.getInstance().getFilesDir(), name);
        try {
            try (FileOutputStream out = new FileOutputStream(dest)) {
                out.write(bytes);
            }
            callBack.FileUrl(dest.getAbsolutePath());
        } catch (IOException e) {
            LogUtil.w("GlideUtil", "savaFileToSD: " + e);
            callBack.loadFailure();
        }
    }

    private static File albumFile(Context context, String name) {
        // Tries the shared Pictures/LadyBang folder first. If it is missing and cannot be created,
        // it falls back to the app's own external Pictures folder, then to internal files when no
        // external storage is available.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ALBUM_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = context.getFilesDir();
            }
        }
        // Appends ".jpg" unless the name already ends with it, so "a" and "a.jpg" both give
        // "a.jpg".
        return new File(dir, name.endsWith(".jpg") ? name : name + ".jpg");
    }

    /** Copies the stream to the end; the caller closes both. */
    static void copy(InputStream in, OutputStream out) throws IOException {
        // Uses an 8 KB buffer; read returns -1 only at the end of the stream.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }

    private static void scan(Context context, File file) {
        // Asks the media scanner to index the file so it shows in the gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /** Rounds the corners of the picture by the radius in pixels. */
    private static class RoundedCorners extends BitmapTransformation {
        private final int radius;

        /**
         * super(context) gives the transformation Glide's bitmap pool for that context.
         */
        RoundedCorners(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The result keeps the source's own size, not outWidth×outHeight; a pooled bitmap of
            // that size is reused if the pool has one, and a new one is created otherwise.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader fills the rounded rectangle with the source pixels at the same
            // coordinates; CLAMP never repeats because the rectangle matches the source size.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide 3 caches transformed results by this id, so it includes the radius to keep
            // results with different radii apart.
            return "GlideUtil.RoundedCorners" + radius;
        }
    }
}
