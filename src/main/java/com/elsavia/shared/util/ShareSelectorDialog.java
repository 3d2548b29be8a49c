/*
 * A dialog, placed with Gravity.BOTTOM, that shares one of three kinds of content to WeChat chat,
 * WeChat timeline or QQ. The constructor used decides the kind: a remote image URL (showImg), an
 * in-memory bitmap (showBitmap), or otherwise a web page with title, description and thumbnail
 * URL. For a remote image, initViews downloads it through GlideUtil.savePicture, and the callback
 * stores the local file path in imgPath, which the image paths read. onClick picks the target and
 * mode, then dismisses the dialog on every click. WeChat requests go through MainActivity.iwxapi,
 * and QQ shares use a new Tencent instance on a separate Looper thread.
 */
package com.elsavia.shared.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.shared.callback.FileCallBack;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ShareSelectorDialog extends Dialog implements View.OnClickListener {
    private ImageView iv;
    private Activity context;
    /**
     * Remote image or thumbnail URL. It is used in image mode and as the thumbnail source in
     * web-page mode.
     */
    private String shareUrlimg = "";
    private boolean showImg = false;
    /**
     * Filled only by the savePicture callback. It stays empty until the download completes, and
     * stays empty if the download fails.
     */
    private String imgPath = "";

    private String shareUrl = "";
    private String title = "";
    private String content = "";

    private boolean showBitmap = false;
    private Bitmap bitmap;
    /**
     * Affects only whether the bitmap is displayed in the dialog. The sharing mode comes from
     * showBitmap.
     */
    private boolean showLoaclImg = false;

    /**
     * Leaves every mode flag false and every string empty, so any share goes down the web-page
     * path with empty fields.
     */
    public ShareSelectorDialog(Activity context) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
    }

    /**
     * Bitmap mode. showBitmap is forced true, so the WeChat and QQ buttons share this bitmap.
     */
    public ShareSelectorDialog(Activity context, Bitmap bitmap, boolean showLoaclImg) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.bitmap = bitmap;
        this.showBitmap = true;
        this.showLoaclImg = showLoaclImg;
    }

    /**
     * Web-page mode. The thumbnail is loaded from shareUrlimg when the user shares to WeChat.
     */
    public ShareSelectorDialog(Activity context, String shareUrl, String title, String content, String shareUrlimg) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.shareUrl = shareUrl;
        this.shareUrlimg = shareUrlimg;
        this.title = title;
        this.content = content;
    }


    /**
     * Image mode only when showImg is true. With false, the dialog falls through to web-page mode
     * with an empty page URL.
     */
    public ShareSelectorDialog(Activity context, String shareUrlimg, boolean showImg) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.shareUrlimg = shareUrlimg;
        this.showImg = showImg;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_selector);
        CommonUtils.initDialogWindow(getWindow(), Gravity.BOTTOM);

        setCanceledOnTouchOutside(true);

        initViews();
    }

    TextView mCloseTv;
    protected TextView wechat_friendTv,wechat_friendsTv,qq_friendTv;
    private Tencent mTencent;

    private void initViews() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mCloseTv = (TextView) findViewById(R.id.closeBtn);
        wechat_friendTv = (TextView) findViewById(R.id.wechat_friend);
        wechat_friendsTv = (TextView) findViewById(R.id.wechat_friends);
        qq_friendTv = (TextView) findViewById(R.id.qq_friend);

        mCloseTv.setOnClickListener(this);
        wechat_friendTv.setOnClickListener(this);
        wechat_friendsTv.setOnClickListener(this);
        qq_friendTv.setOnClickListener(this);

        iv = (ImageView) findViewById(R.id.iv);
        // The download runs in the background. A share tapped before FileUrl fires sees an empty
        // imgPath.
        if (showImg) {
            iv.setVisibility(View.VISIBLE);
            GlideUtil.savePicture(context, shareUrlimg, iv, new FileCallBack() {
                @Override
                public void FileUrl(String url) {
                    imgPath = url;
                    LogUtil.w("ShareSelectorDialog", "ShareSelectorDialog:" + imgPath);
                }

                @Override
                public void loadFailure() {
                    LogUtil.w("ShareSelectorDialog", "ShareSelectorDialog:loadFailure");
                    // On failure the image view gets a placeholder, imgPath stays empty, and the
                    // chat and QQ image shares then only show the error toast.
                    GlideUtil.loadImageViewLoding(context, shareUrlimg, iv, R.drawable.default_image, R.drawable.default_image);
                }
            });
        } else if(showLoaclImg){
            iv.setImageBitmap(bitmap);
        }

    }


    @Override
    public void onClick(View v) {
        // Close needs no action of its own, because dismiss() at the end of onClick handles every
        // button.
        if (v.getId() == mCloseTv.getId()) {

        } else if (v.getId() == wechat_friendTv.getId()) {
            // false selects the WeChat chat scene, and the true value in the next branch selects
            // the timeline.
            boolean isTimelineCb = false;
            if (showImg) {
                if (!CommonUtils.isEmpty(imgPath)) {
                    shareWXImg(isTimelineCb);
                } else {
                    ToastUtil.error("该图片无法分享");
                }
            } else if(showBitmap){
                shareWXBitmap(isTimelineCb);
            }else {
                shareWXUrl(isTimelineCb);
            }
        } else if (v.getId() == wechat_friendsTv.getId()) {
            boolean isTimelineCb = true;
            if (showImg) {
                shareWXImg(isTimelineCb);
            } else if(showBitmap){
                shareWXBitmap(isTimelineCb);
            }else {
                shareWXUrl(isTimelineCb);
            }
        } else if (v.getId() == qq_friendTv.getId()) {
            // mTencent is replaced on each QQ click and is read by the three onClickShare* methods
            // that the runnable calls.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (showImg) {
                        if (!CommonUtils.isEmpty(imgPath)) {
                            onClickShareImg();
                        } else {
                            ToastUtil.error("该图片无法分享");
                        }
                    } else if(showBitmap){
                        onClickShareBitmap();
                    }else {
                        onClickShareUrl();
                    }
                }
            };
            // Starts a worker thread that prepares its own Looper and posts the runnable to a
            // Handler bound to that Looper. The QQ share call therefore runs on that thread, not
            // on the UI thread.
            new Thread() {
                public void run() {
                    Looper.prepare();
                    new Handler().post(runnable);
                    Looper.loop();
                }
            }.start();
        }
        // Runs after every button, including QQ, so the dialog closes while the QQ work continues
        // on the worker thread.
        dismiss();
    }


    /**
     * Every callback is empty, so QQ share results, errors and cancellations are ignored.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {

        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {

        }
    };

    private void shareWXUrl(boolean isTimelineCb) {
        // 0 and 1 are the WeChat SDK values for the chat and timeline scenes, the same constants
        // shareWXImg names explicitly.
        int type = 0;
        if (isTimelineCb) {
            type = 1;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;

        final int finalType = type;
        // A one-element array lets the anonymous listener change the flag. It makes the failure
        // path send at most one request.
        final boolean[] send = {true};
        // The page request is sent only after the thumbnail load settles. On success the
        // downloaded bitmap becomes the thumbnail; on failure the bundled message_banner drawable
        // does.
        Glide.with(context)
                .load(shareUrlimg)
                .asBitmap()
                .placeholder(R.drawable.message_banner)
                .dontAnimate()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        if (send[0]) {
                            try {
                                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.message_banner);
                                // Scales to a THUMB_SIZE square (150×150), and bmpToByteArray then
                                // recycles thumbBmp.
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                                msg.thumbData = bmpToByteArray(thumbBmp, true);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("webpage");
                                req.message = msg;
                                req.scene = finalType;
                                MainActivity.iwxapi.sendReq(req);
                                thumb.recycle();
                            } catch (Exception e1) {
                                ToastUtil.error("分享失败");
                            }
                        }
                        send[0] = false;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide pass the bitmap on to the SimpleTarget below,
                        // which builds and sends the request.
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {

                        LogUtil.i("resource", "resource:" + resource.toString());
                        // The full-size resource is scaled to 150×150, and only the scaled copy is
                        // recycled inside bmpToByteArray.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, THUMB_SIZE, THUMB_SIZE, true);
                        msg.thumbData = bmpToByteArray(thumbBmp, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = finalType;
                        MainActivity.iwxapi.sendReq(req);

                    }
                });


    }

    //微信分享网络图片
    private void shareWXImg(boolean isTimelineCb) {
        FileInputStream fis = null;
        try {
            // If the file cannot be opened, fis stays null, and BitmapFactory.decodeStream returns
            // null for a null stream.
            fis = new FileInputStream(imgPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bmp = BitmapFactory.decodeStream(fis);
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;


        //设置缩略图
        try {
            // Any exception here, such as scaling a bitmap that failed to decode, shows the
            // failure toast and nothing is sent.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            // The original is recycled only after the thumbnail has been scaled from it.
            bmp.recycle();
            msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            if (isTimelineCb) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            MainActivity.iwxapi.sendReq(req);
        } catch (Exception e) {
            ToastUtil.error("分享失败");
            return;
        }

    }

    //微信分享Bitmap
    private void shareWXBitmap(boolean isTimelineCb) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imgPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Uses the bitmap passed to the constructor rather than anything read from imgPath.
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // Recycles the caller's bitmap once the thumbnail exists. The dialog is dismissed right
        // after onClick returns.
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        if (isTimelineCb) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        MainActivity.iwxapi.sendReq(req);

    }

    /**
     * 构造一个用于请求的唯一标识
     *
     * @param type 分享的内容类型
     */
    private String buildTransaction(final String type) {
        // Gives each request a distinct tag: "img" becomes "img" followed by the current
        // milliseconds, and null gives the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Shares the downloaded file at imgPath as a QQ image. It runs on the worker thread started in
     * onClick.
     */
    protected void onClickShareImg() {
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imgPath);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, AppUtils.getAppName(context));
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        mTencent.shareToQQ(context, params, qqShareListener);
    }

    /**
     * A default QQ share is a link card built from title, summary and target URL. The app name and
     * appid are fixed strings here, not taken from AppUtils.
     */
    private void onClickShareUrl() {
        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "女人帮共享平台");
        params.putString("appid" ,"YOUR_QQ_APP_ID");
        mTencent.shareToQQ(context, params, qqShareListener);
    }

    private void onClickShareBitmap() {
        Bundle params = new Bundle();
        // QQ image sharing takes a local path, so the bitmap is first written to a JPEG.
        // saveBitmap returns null on an IO error, and that null is then passed as the path.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, saveBitmap(context, bitmap));
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, AppUtils.getAppName(context));
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        mTencent.shareToQQ(context, params, qqShareListener);
    }

    private static String generateFileName() {
        return UUID.randomUUID().toString();
    }

    //把Bitmap保存为jpg文件
    public static String saveBitmap(Context context, Bitmap mBitmap) {
        String savePath;
        File filePic;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/LadyBang/";
        } else {
            savePath = context.getApplicationContext().getFilesDir()
                    .getAbsolutePath()
                    + IN_PATH;
        }
        try {
            filePic = new File(savePath + generateFileName() + ".jpg");
            if (!filePic.exists()) {
                // Creates the parent directories on first use. Because each name is a new UUID,
                // the file normally does not exist yet.
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            try {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        LogUtil.w("pitch1", "pitch1:" + filePic.getAbsolutePath());
        return filePic.getAbsolutePath();
    }
    private static final String SD_PATH = "/Ladybang/pic/";
    private static final String IN_PATH = "/Ladybang/pic/";

    //微信缩略图大小-64k 以内
    public static final int THUMB_SIZE = 150;

    /**
     * Crops the top-left square, with side min(width, height), into an RGB_565 bitmap (no alpha)
     * and returns it as quality-100 JPEG bytes. For a 150×150 thumbnail the whole image is kept; a
     * 200×100 input would keep its left 100×100. The first pass returns; the lines after the try
     * run only if recycle or close throws.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {


        int height = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp
                .getHeight();

        int width = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp
                .getHeight();


        Bitmap bmpSmall = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmpSmall);

        while (true) {
            canvas.drawBitmap(bmp, new Rect(0, 0, width, height),
                    new Rect(0, 0, width, height), null);

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bmpSmall.compress(Bitmap.CompressFormat.JPEG, 100, output);

            bmpSmall.recycle();
            byte[] result = output.toByteArray();
            try {
                // When needRecycle is true, the caller's bitmap is unusable after this call.
                if (needRecycle) {
                    bmp.recycle();
                }

                output.close();

                return result;
            } catch (Exception e) {
            }
            height = bmp.getHeight();
            width = bmp.getHeight();
        }

    }

}
