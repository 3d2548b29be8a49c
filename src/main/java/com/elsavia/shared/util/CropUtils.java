/*
 * Helpers for picking, cropping and showing images. startCrop opens a uCrop screen with a fixed
 * dark style and writes the crop to a "crop" folder in the external cache under the given file
 * name; the result returns through onActivityResult of the activity, or of the fragment in that
 * overload, with the request code given. delectCrop removes that same folder. selectPitcher opens
 * SelectPersonPicActivity for a result. The showCompanyImg methods decode an image file at reduced
 * size into an ImageView and ignore any failure.
 */
package com.elsavia.shared.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.elsavia.MyApplication;
import com.elsavia.module.user.SelectPersonPicActivity;
import com.vondear.rxtool.RxImageTool;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;

public class CropUtils {

    /*剪切图片*/
    public static void startCrop(Activity activity, Uri uri, boolean circle,int width,int higth,String name,int requestCode) {
        UCrop.Options options = new UCrop.Options();
        // The folder must exist before uCrop writes its output; delectCrop deletes the same path.
        LogUtil.i("startCrop", activity.getExternalCacheDir() +"/crop");
        //创建文件夹
        FileUtils.createOrExistsDir(activity.getExternalCacheDir() +"/crop");
        // The output goes to <external cache>/crop/<name>, for example name "head.jpg" gives
        // crop/head.jpg.
        Uri destinationUri = Uri.fromFile(new File(activity.getExternalCacheDir() +"/crop", name));
        UCrop uCrop = UCrop.of(uri, destinationUri);
        // width and higth are a ratio, not pixels: 1 and 1 lock the crop to a square, 16 and 9 to
        // a wide frame.
        uCrop.withAspectRatio(width, higth);
        //长宽比
        options.setAllowedGestures( //三个页签各自允许的手势
                0,  // 缩放页
                0,  // 旋转页
                1);// 比例页
        options.setToolbarTitle("图片剪裁");//标题
        options.setCropGridStrokeWidth(2);//设置网格线宽
        options.setCropFrameStrokeWidth(5);//设置裁剪框宽度
        options.setMaxScaleMultiplier(3);//最大缩放比例
        options.setHideBottomControls(true);//是否隐藏底部控件
        options.setShowCropGrid(true);//是否隐藏或显示裁剪框网格
        // With circle true only the rectangular frame is hidden; the grid from the line above
        // stays visible.
        options.setShowCropFrame(!circle);//是否隐藏或显示裁剪框
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));//标题字的颜色
        // The alpha AA gives a partly see-through black over the area outside the crop.
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        options.setToolbarColor(Color.parseColor("#000000"));//标题栏颜色
        options.setStatusBarColor(Color.parseColor("#000000"));//状态栏颜色

        options.setCropGridColor(Color.parseColor("#ffffff"));//网格颜色
        options.setCropFrameColor(Color.parseColor("#ffffff"));//裁剪框颜色

        uCrop.withOptions(options);
        // The caller must check this same requestCode in onActivityResult to read the cropped Uri.
        uCrop.start(activity,requestCode);
    }
    /*剪切图片*/
    public static void startCrop(Activity activity,Fragment fragment, Uri uri, boolean circle,int width,int higth,String name,int requestCode) {
        // Same settings as the activity overload; only the start call below differs, sending the
        // result to the fragment.
        UCrop.Options options = new UCrop.Options();
         LogUtil.i("startCrop", activity.getExternalCacheDir() +"/crop");
        //创建文件夹
        FileUtils.createOrExistsDir(activity.getExternalCacheDir() +"/crop");
        Uri destinationUri = Uri.fromFile(new File(activity.getExternalCacheDir() +"/crop", name));
        UCrop uCrop = UCrop.of(uri, destinationUri);
        uCrop.withAspectRatio(width, higth);
        //长宽比
        options.setAllowedGestures( //三个页签各自允许的手势
                0,  // 缩放页
                0,  // 旋转页
                1);// 比例页
        options.setToolbarTitle("图片剪裁");//标题
        options.setCropGridStrokeWidth(2);//设置网格线宽
        options.setCropFrameStrokeWidth(5);//设置裁剪框宽度
        options.setMaxScaleMultiplier(3);//最大缩放比例
        options.setHideBottomControls(true);//是否隐藏底部控件
        options.setShowCropGrid(true);//是否隐藏或显示裁剪框网格
        options.setShowCropFrame(!circle);//是否隐藏或显示裁剪框
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));//标题字的颜色
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        options.setToolbarColor(Color.parseColor("#000000"));//标题栏颜色
        options.setStatusBarColor(Color.parseColor("#000000"));//状态栏颜色

        options.setCropGridColor(Color.parseColor("#ffffff"));//网格颜色
        options.setCropFrameColor(Color.parseColor("#ffffff"));//裁剪框颜色

        uCrop.withOptions(options);
        uCrop.start(activity,fragment,requestCode);
    }
    /*剪切图片*/
    public static void startCrop(Activity activity, Uri uri, boolean circle,int width,int higth,String name) {
       // Callers of this overload must match request code 69 in onActivityResult.
       startCrop(activity,uri,circle,width,higth,name,69);
    }

    public static void  delectCrop(Activity activity){//删除切图片
        // Removes the whole crop folder, so every file any startCrop call wrote there is lost.
        FileUtils.deleteDir(activity.getExternalCacheDir() +"/crop");
    }

    public static void selectPitcher(Activity context){
        Intent it = new Intent(context, SelectPersonPicActivity.class);
        // The result comes back with request code 2.
        context.startActivityForResult(it, 2);
    }
    public static void selectPitcher(Activity context,int resultCode){
        Intent it = new Intent(context, SelectPersonPicActivity.class);
        // The value passed as resultCode is used as the request code.
        context.startActivityForResult(it, resultCode);
    }

    //按指定图标的尺寸显示压缩后的图片
    public static void showCompanyImg(String path,ImageView imageView,int id){
        // The target size is taken from the minimum width and height of the drawable with this id.
        Drawable currentIcon = MyApplication.getInstance().getResources().getDrawable(id);
        int hight = currentIcon.getMinimumHeight();
        int width = currentIcon.getMinimumWidth();
        // try-with-resources closes the stream even when decoding throws.
        try (FileInputStream in = new FileInputStream(path)) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Decoding is downsampled by a factor that PublicData.setSampleSize derives from the
            // file length in bytes.
            opts.inSampleSize = PublicData.setSampleSize(new File(path).length() );
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            // The bitmap is recompressed at quality 50, then ThumbnailUtils scales and
            // centre-crops it to the drawable's width and height.
            bitmap=RxImageTool.compressByQuality(bitmap,50);
           bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, hight);


            imageView.setImageBitmap(bitmap);
        }catch (Exception e){
            e.printStackTrace();

        }
    }
    public static void showCompanyImg2(String path,ImageView imageView){
        try (FileInputStream in = new FileInputStream(path)) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Same size-based downsampling as showCompanyImg, but with no resizing to a target
            // size.
            opts.inSampleSize = PublicData.setSampleSize(new File(path).length() );
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            imageView.setImageBitmap(bitmap);
            // FIT_XY stretches the bitmap to the view bounds and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY );
        }catch (Exception e){
            e.printStackTrace();

        }
    }
}
