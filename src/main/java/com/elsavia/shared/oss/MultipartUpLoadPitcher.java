/*
 * Uploads local files to the "operates" OSS bucket one at a time, compressing each with Luban
 * first. Each public entry starts a chain: an ossUpload variant takes the head of urls, compresses
 * it into an upload folder on external storage, then hands it to an upload method. On success that
 * method removes the head and calls the ossUpload variant again with name + 1, so the caller's
 * list and map are shared mutable state, consumed and filled across async callbacks. An empty list
 * ends the chain with patch(maps); any failed put calls upFail and stops the chain.
 * deleteloadFiles empties the local upload folder and deletes one remote object.
 */
package com.elsavia.shared.oss;
import com.elsavia.shared.api.network.ServerConfig;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.elsavia.MyApplication;
import com.elsavia.module.bean.requestbean.FlowImgEntity;
import com.elsavia.shared.callback.UploadAllCallBack;
import com.elsavia.shared.callback.UploadCallBack;
import com.elsavia.shared.util.FileUtils;
import com.elsavia.shared.util.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 逐个压缩并上传文件到 OSS
 */
public class MultipartUpLoadPitcher {
    private static final String TAG = MultipartUpLoadPitcher.class.getSimpleName();

    public static void uploadFiles(boolean addTime, String updatePath, List<String> urls, final UploadCallBack callBack) {
        // A null or empty list returns without calling callBack at all, so the caller gets neither
        // patch nor upFail.
        if (urls == null || urls.size() == 0) {
            return;
        }

        HashMap<String, String> maps = new HashMap<>();
        // name is the index suffix for map keys; it starts at 0 and rises by one per consumed
        // entry, so "fileN" always matches the entry's original position in urls.
        int name = 0;
        // urls is consumed by remove(0) as the chain advances, so the caller must pass a mutable
        // list and should not rely on its contents afterwards.
        ossUpload(addTime, updatePath, urls, maps, name, callBack);
    }

    public static void uploadFilesAll(String dataId, boolean addTime, String updatePath, List<String> urls, final UploadAllCallBack callBack) {
        if (urls == null || urls.size() == 0) {
            return;
        }

        HashMap<String, FlowImgEntity.DataBean> maps = new HashMap<>();
        int name = 0;
        // Same chain as uploadFiles, but each map value is a DataBean that also carries dataId,
        // size, name and type.
        ossUploadAll(dataId, addTime, updatePath, urls, maps, name, callBack);
    }

    /**
     * Handles only the current head of urls and recurses for the rest. For example, with urls
     * ["a.jpg", "", "b.png"], file0 and file2 receive URLs and file1 receives "", so the map keeps
     * one slot per input entry.
     */
    public static void ossUpload(boolean addTime, String updatePath, List<String> urls, HashMap<String, String> maps, int name, UploadCallBack callBack) {
        // Base case: no entries remain, so the map is complete and is handed to patch.
        if (urls.size() <= 0) {
            callBack.patch(maps);
            return;
        }

        String url = urls.get(0);
        // An empty path still occupies a slot: it is stored as "" under its key and skipped
        // without any upload.
        if (TextUtils.isEmpty(url)) {
            urls.remove(0);
            int newName = name;
            newName++;
            maps.put("file" + name, "");
            ossUpload(addTime, updatePath, urls, maps, newName, callBack);
            return;
        }
        File file = new File(url);
        // A path to a missing file is treated like an empty one: "" is recorded and the chain
        // moves on.
        if (!file.exists()) {
            urls.remove(0);
            int newName = name;
            newName++;
            maps.put("file" + name, "");
            ossUpload(addTime, updatePath, urls, maps, newName, callBack);
            return;
        }

        // The extension keeps its dot, e.g. "photo.jpg" gives ".jpg". A name without a dot, or an
        // existing directory, gives "".
        String extenal = "";
        if (file.isFile()) {
            int dotIndex = file.getName().lastIndexOf(".");
            if (dotIndex >= 0) {
                extenal = file.getName().substring(dotIndex);
            }
        }
        String objectKey;
        // With addTime the key is updatePath + millis + extension, e.g. "img/" + 123 + ".jpg"
        // gives "img/123.jpg". Without it the key is updatePath + extension only, and name is not
        // part of the key.
        if (addTime) {
            objectKey = updatePath + System.currentTimeMillis() + "" + extenal;
        } else {
            objectKey = updatePath + extenal;
        }
        String filePath = "";


        // The compression target folder is set only when external storage is mounted; otherwise
        // filePath stays "" when it reaches LubanImg.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LadyBang/upload";
            File uploadDir = new File(filePath);
            if (!uploadDir.exists()) {
                uploadDir.mkdirs();
            }
        }

        String finalObjectKey = objectKey;
        LubanImg(file, filePath, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The last argument is true only when Luban wrote a new file at a different path,
                // so only that compressed copy is later deleted and the user's original is left
                // alone.
                upOssPath(addTime, updatePath, urls, maps, name, callBack, file.getAbsolutePath(), finalObjectKey, !file.getAbsolutePath().equals(new File(url).getAbsolutePath()));
            }

            @Override
            public void onError(Throwable e) {
                // If compression fails, the original file is uploaded and the flag is false, so
                // the source file is never deleted.
                upOssPath(addTime, updatePath, urls, maps, name, callBack, url, finalObjectKey, false);
            }
        });

    }

    /**
     * Same chain as ossUpload, but it stores DataBeans, and without addTime the key includes the
     * index, e.g. "flow/" + "file2" + ".png" gives "flow/file2.png".
     */
    public static void ossUploadAll(String dataId, boolean addTime, String updatePath, List<String> urls, HashMap<String, FlowImgEntity.DataBean> maps, int name, UploadAllCallBack callBack) {
        if (urls.size() <= 0) {
            callBack.patch(maps);
            return;
        }

        String url = urls.get(0);
        if (TextUtils.isEmpty(url)) {
            urls.remove(0);
            int newName = name;
            newName++;
            // The placeholder bean has only an empty path set; dataId, size, name and type stay
            // unset for skipped entries.
            FlowImgEntity.DataBean entity = new FlowImgEntity.DataBean();
            entity.setPath("");
            maps.put("file" + name, entity);
            ossUploadAll(dataId, addTime, updatePath, urls, maps, newName, callBack);
            return;
        }
        File file = new File(url);
        if (!file.exists()) {
            urls.remove(0);
            int newName = name;
            newName++;
            FlowImgEntity.DataBean entity = new FlowImgEntity.DataBean();
            entity.setPath("");
            maps.put("file" + name, entity);
            ossUploadAll(dataId, addTime, updatePath, urls, maps, newName, callBack);
            return;
        }

        String extenal = "";
        if (file.isFile()) {
            int dotIndex = file.getName().lastIndexOf(".");
            if (dotIndex >= 0) {
                extenal = file.getName().substring(dotIndex);
            }
        }
        String objectKey;
        if (addTime) {
            objectKey = updatePath + System.currentTimeMillis() + "" + extenal;
        } else {
            objectKey = updatePath + "file" + name + extenal;
        }
        String filePath = "";


        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LadyBang/upload";
            File uploadDir = new File(filePath);
            if (!uploadDir.exists()) {
                uploadDir.mkdirs();
            }
        }

        String finalObjectKey = objectKey;
        LogUtil.i("finalObjectKey", "finalObjectKey1:" + finalObjectKey);
        LubanImg(file, filePath, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Unlike the ossUpload chain, no deletion flag is passed, so the compressed copy
                // stays in the upload folder until deleteloadFiles empties it.
                upOssPathAll(dataId, addTime, updatePath, urls, maps, name, callBack, file.getAbsolutePath(), finalObjectKey);
            }

            @Override
            public void onError(Throwable e) {
                upOssPathAll(dataId, addTime, updatePath, urls, maps, name, callBack, url, finalObjectKey);
            }
        });

    }

    /**
     * Puts one file and, only after success, advances the chain. Because remove(0) happens in
     * onSuccess, each upload starts only after the previous one finishes, and on failure the
     * failed entry remains at the head of urls.
     */
    private static void upOssPath(boolean addTime, String updatePath, List<String> urls, HashMap<String, String> maps, int name, UploadCallBack callBack, String url, String objectKey, boolean yasuo) {
        PutObjectRequest put = new PutObjectRequest("operates", objectKey, url);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        LogUtil.w("getUploadFilePath","getUploadFilePath :" + objectKey);

        String finalObjectKey = objectKey;
        // The put is asynchronous; the recursion into ossUpload runs from this callback rather
        // than from the caller's stack.
        ConfigOSS.initOSS_STS(MyApplication.getInstance().getApplicationContext()).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                urls.remove(0);
                LogUtil.i(TAG, "OSS:getUploadFilePath   " + request.getUploadFilePath());
                int newName = name;
                newName++;
                if (yasuo) {
                    FileUtils.deleteDir(url);
                }
                // The stored value is the public URL: ServerConfig.OSS_URL followed by the object
                // key.
                maps.put("file" + name, ServerConfig.OSS_URL + finalObjectKey);
                ossUpload(addTime, updatePath, urls, maps, newName, callBack);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failure ends the whole batch: patch is never called, and the entries already
                // written to maps stay there.
                callBack.upFail();
                if (clientExcepion != null) {
                    LogUtil.w(TAG, "getUploadFilePath OSS ErrorCode" + clientExcepion.getMessage());
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    LogUtil.w(TAG, "getUploadFilePath OSS ErrorCode" + serviceException.getErrorCode());
                    LogUtil.w(TAG, "getUploadFilePath OSS RequestId" + serviceException.getRequestId());
                    LogUtil.w(TAG, "getUploadFilePath OSS HostId" + serviceException.getHostId());
                    LogUtil.w(TAG, "getUploadFilePath OSS RawMessage" + serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Like upOssPath, but it records metadata as well as the URL, and it never deletes the
     * uploaded file.
     */
    private static void upOssPathAll(String dataId, boolean addTime, String updatePath, List<String> urls, HashMap<String, FlowImgEntity.DataBean> maps, int name, UploadAllCallBack callBack, String url, String objectKey) {

        PutObjectRequest put = new PutObjectRequest("operates", objectKey, url);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        LogUtil.w("getUploadFilePath","getUploadFilePath :" + objectKey);
        String finalObjectKey = objectKey;
        ConfigOSS.initOSS_STS(MyApplication.getInstance().getApplicationContext()).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                urls.remove(0);
                LogUtil.i(TAG, "OSS:getUploadFilePath   " + request.getUploadFilePath());
                int newName = name;
                newName++;
                FlowImgEntity.DataBean entity = new FlowImgEntity.DataBean();
                entity.setPath(ServerConfig.OSS_URL + finalObjectKey);
                // Size, name and type are read from url, which is the compressed copy when
                // compression succeeded, so they describe the uploaded bytes rather than the
                // source file.
                entity.setImgSize(FileUtils.getFileLength(url)+"");
                entity.setDataId(dataId);
                // The display name is "file" + index + "." + FileUtils.getFileExtension(url),
                // independent of the object key even when addTime adds a timestamp.
                entity.setImgName("file" + name + "." + FileUtils.getFileExtension(url));
                entity.setImgType(FileUtils.getFileExtension(url));
                entity.setTableName("comm_allocation");
                maps.put("file" + name, entity);
                ossUploadAll(dataId, addTime, updatePath, urls, maps, newName, callBack);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                callBack.upFail();
                if (clientExcepion != null) {
                    LogUtil.w(TAG, "getUploadFilePath OSS ErrorCode" + clientExcepion.getMessage());
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    LogUtil.w(TAG, "getUploadFilePath OSS ErrorCode" + serviceException.getErrorCode());
                    LogUtil.w(TAG, "getUploadFilePath OSS RequestId" + serviceException.getRequestId());
                    LogUtil.w(TAG, "getUploadFilePath OSS HostId" + serviceException.getHostId());
                    LogUtil.w(TAG, "getUploadFilePath OSS RawMessage" + serviceException.getRawMessage());
                }
            }
        });

    }

    /**
     * Wraps Luban so every compression result is logged and then forwarded to the given listener.
     * ignoreBy(10) sets Luban's size threshold; smaller files come back uncompressed at their own
     * path, which is why callers compare paths before deleting.
     */
    private static void LubanImg(File file, String filePath, OnCompressListener listener) {
        Luban.with(MyApplication.getInstance().getApplicationContext())
                .load(file)
                .ignoreBy(10)
                .setTargetDir(filePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtil.i("Luban", "Luban onStart:");
                        listener.onStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.i("Luban", "Luban onSuccess:" + file.getAbsolutePath());
                        listener.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("Luban", "Luban Throwable:");
                        listener.onError(e);
                    }
                }).launch();
    }

    /*==========================================延时上传==========================================*/
    public static void uploadFilesForLater(HashMap<String, String> maps, List<String> urls, final UploadCallBack callBack) {
        // Delayed upload: the caller supplies both the files and a map that already holds the
        // object key for each index, so nothing new is written to the map. As in uploadFiles, a
        // null or empty list returns with no callback.
        if (urls == null || urls.size() == 0) {
            return;
        }

        int name = 0;
        ossUpload(urls, maps, name, callBack);
    }

    /**
     * The object key comes from maps.get("file" + name), so the map must already hold a "fileN"
     * key for each upload index N; skipped entries still advance name to keep indices aligned.
     */
    private static void ossUpload(List<String> urls, HashMap<String, String> maps, int name, UploadCallBack callBack) {
        if (urls.size() <= 0) {
            callBack.patch(maps);
            return;
        }

        String url = urls.get(0);
        if (TextUtils.isEmpty(url)) {
            // Skipped entries leave the map untouched, unlike the other chains, which store "".
            urls.remove(0);

            int newName = name;
            newName++;
            ossUpload(urls, maps, newName, callBack);
            return;
        }
        File file = new File(url);
        if (!file.exists()) {
            urls.remove(0);
            int newName = name;
            newName++;
            ossUpload(urls, maps, newName, callBack);
            return;
        }

        // The key is looked up by original list index, e.g. the third entry uses
        // maps.get("file2").
        String objectKey = maps.get("file" + name);

        String filePath = "";

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LadyBang/upload";
            File uploadDir = new File(filePath);
            if (!uploadDir.exists()) {
                uploadDir.mkdirs();
            }
        }

        LubanImg(file, filePath, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Same deletion rule as in ossUpload: only a distinct compressed copy is deleted
                // after upload.
                UpOssImgForLatter(urls, maps, name, callBack, file.getAbsolutePath(), objectKey, !file.getAbsolutePath().equals(new File(url).getAbsolutePath()));
            }

            @Override
            public void onError(Throwable e) {
                UpOssImgForLatter(urls, maps, name, callBack, url, objectKey, false);
            }
        });
    }

    /**
     * Uploads one file under its preset key and, on success, advances the chain. The map is passed
     * through unchanged and returned via patch at the end.
     */
    private static void UpOssImgForLatter(List<String> urls, HashMap<String, String> maps, int name, UploadCallBack callBack, String url, String objectKey, boolean yasuo) {
        PutObjectRequest put = new PutObjectRequest("operates", objectKey, url);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        LogUtil.w("getUploadFilePath","objectKey :" + objectKey);

        ConfigOSS.initOSS_STS(MyApplication.getInstance().getApplicationContext()).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Logs the head of urls before it is removed; the head is still the entry being
                // uploaded, because removal happens only after success.
                LogUtil.e(TAG, "OSS:request.getUploadFilePath   " + request.getUploadFilePath() + " url:" + url + " urls.get(0):" + urls.get(0));
                urls.remove(0);

                int newName = name;
                newName++;
                if (yasuo) {
                    FileUtils.deleteDir(url);
                }

                // Recurses with name + 1 so the next entry reads the next "fileN" key.
                ossUpload(urls, maps, newName, callBack);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Any failure stops the delayed chain; already uploaded files stay on OSS, and the
                // remaining entries stay in urls.
                callBack.upFail();
                if (clientExcepion != null) {
                    LogUtil.w(TAG, "getUploadFilePath OSS ErrorCode" + clientExcepion.getMessage());
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    LogUtil.w(TAG, "getUploadFilePath OSS ErrorCode" + serviceException.getErrorCode());
                    LogUtil.w(TAG, "getUploadFilePath OSS RequestId" + serviceException.getRequestId());
                    LogUtil.w(TAG, "getUploadFilePath OSS HostId" + serviceException.getHostId());
                    LogUtil.w(TAG, "getUploadFilePath OSS RawMessage" + serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Empties the local upload folder first, whether or not storage is mounted, then deletes one
     * remote object.
     */
    public static void deleteloadFiles(String updatePath) {

        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LadyBang/upload";
        FileUtils.deleteFilesInDir(filePath);

        try {
            // split treats OSS_URL as a regular expression. With a prefix "P" and input
            // "Pimg/a.jpg", it yields ["", "img/a.jpg"] and the key "img/a.jpg".
            String[] strs = updatePath.split(ServerConfig.OSS_URL);
            LogUtil.i("updatePath"," updatePath1"  + strs[1]);
            updatePath = strs[1];
        }catch (Exception e){
            LogUtil.i("updatePath"," updatePatheeee"  + e.toString());
        }


        DeleteObjectRequest delete = new DeleteObjectRequest("operates", updatePath);
        String finalUpdatePath = updatePath;
        // The delete is asynchronous and its outcome is only logged; the caller gets no result.
        ConfigOSS.initOSS_STS(MyApplication.getInstance()).asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                LogUtil.w("ErrorCode", "commId onSuccess:" + finalUpdatePath);
            }

            @Override
            public void onFailure(DeleteObjectRequest request,
                                  ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    LogUtil.w("ErrorCode", "本地异常如网络异常等");
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.w("ErrorCode", serviceException.getErrorCode());
                    LogUtil.w("RequestId", serviceException.getRequestId());
                    LogUtil.w("HostId", serviceException.getHostId());
                    LogUtil.w("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

}
