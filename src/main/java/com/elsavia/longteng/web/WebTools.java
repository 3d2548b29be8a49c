/*
 * Sends the app's HTTP requests to paths under ServerConfig.BASE_1 and reports the results through
 * WebCallBack. The generic methods build the URL as BASE_1 + "/" + method and send it with
 * OkHttpUtils or, in okWebGet_1, a fresh AsyncHttpClient. They pass the raw response string to
 * onResponse, or the exception to onError. Endpoint methods such as appudp_open fill a parameter
 * map and call a generic method with an inner callback, which parses the string with Gson into an
 * entity class and forwards the entity or any parse exception to the caller's callback. setIamge
 * loads a bitmap into an ImageView, and okWebGetZuse fetches a string synchronously.
 */
package com.elsavia.longteng.web;
import com.elsavia.shared.api.network.ServerConfig;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.OffLineUseDetailEntity;
import com.elsavia.module.bean.normalbean.Appsysnrblogin_getUserInfo;
import com.elsavia.module.bean.responsebean.Appsysnrblogin_testToken;
import com.elsavia.module.bean.responsebean.PushMsgEntity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络连接工具类
 */

public class WebTools {
    private static final String TAG = "WebTools";
    /**
     * The single shared instance, created lazily by Intent().
     */
    private static WebTools intent = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call. The
     * class holds no other mutable state, so the instance only groups the request methods.
     */
    public static WebTools Intent(){
        if(intent==null){
            intent=new WebTools();
        }
        return intent;
    }

    /**
     * get请求接口  字符串结果返回
     * @param method 接口方法
     * @param map 请求参数
     * @param webCallBack 返回接口
     */
    public void okWebGet (final String method, HashMap<String,String> map, final WebCallBack webCallBack, int readTimeOut)throws Exception {
        // For method "a/b" the URL is BASE_1 + "/a/b", and the map becomes query parameters. map
        // must not be null, because it is logged with toString before the request is built.
        String url=ServerConfig.BASE_1 + "/"+method;
        MyLog.i(TAG,"get_接口"+url+":"+map.toString());
        // The token goes out as a tokenCode header taken from PublicData, in addition to any
        // tokenCode the caller puts in map. The connect timeout is fixed at 5000 ms, while the
        // read timeout comes from the caller.
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("tokenCode", PublicData.getToken())//这里添加Token
                .params(map)
                .build()
                .connTimeOut(5000)
                .readTimeOut(readTimeOut)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        webCallBack.onError(id, e);
                        e.printStackTrace();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        //id为请求ID  重做返回接口时  添加为判断项
                        webCallBack.onResponse(response);
                        MyLog.i(TAG,"返回："+response);
                    }
                });
    }

    /**
     * post请求接口  字符串结果返回
     * @param method 接口方法
     * @param map 请求参数
     * @param webCallBack 返回接口
     */
    public void okWebGet_1 (final String method, RequestParams map, final WebCallBack webCallBack, int readTimeOut)throws Exception {
        // This method sends a POST through AsyncHttpClient with the RequestParams as the body, not
        // a GET through OkHttpUtils.
        String url=ServerConfig.BASE_1 + "/"+method;
        MyLog.e(TAG,"get_接口:"+url+"?tokenCode="+PublicData.getToken());
        // A new client is built for each call, so the 5000 ms timeout set below applies only to
        // this request.
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        //设置超时时间
        asyncHttpClient.setTimeout(5000);

        asyncHttpClient.post(url, map, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                LogUtil.w("get","登录成功");
                try {
                    // The body bytes are decoded as UTF-8 before reaching the callback. A decoding
                    // or callback exception is reported through onError, with the HTTP status code
                    // as the id.
                    String json = new String(responseBody,"utf-8");
                    webCallBack.onResponse(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    webCallBack.onError(statusCode, e);
                }
            }

            /**
             * 执行失败
             * @param statusCode
             * @param headers
             * @param responseBody
             * @param error
             */
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.e("get","登录失败");
                // AsyncHttpClient reports a Throwable but WebCallBack takes an Exception, so a
                // non-Exception error such as an Error is wrapped in a new Exception.
                webCallBack.onError(statusCode, error instanceof Exception ? (Exception) error : new Exception(error));
            }
        });


    }
    public void setIamge(final Context context, final ImageView imageView, String url, final int moRen)
    {
        // moRen is a drawable resource id, shown when the download fails or the bitmap cannot be
        // set. The request is tagged with this instance.
        MyLog.i(TAG,"get_图片接口"+url);
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                .connTimeOut(0)                //设置超时时间
                .readTimeOut(10000)
                .writeTimeOut(20000)
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        imageView.setImageResource(moRen);
                    }

                    @Override
                    public void onResponse(final Bitmap response, int id) {
                        try {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageBitmap(response);
                                }
                            });
                        }catch (Exception e){
                            e.printStackTrace();
                            MyLog.e(TAG,"设置网络图片失败");
                            imageView.setImageResource(moRen);
                        }
                    }
                });
    }

    /**
     * get请求接口  字符串结果返回
     * @param method 接口方法
     * @param map 请求参数
     */
    public String okWebGetZuse ( String method, HashMap<String,String> map,int readTimeOut)throws Exception {
        String url=ServerConfig.BASE_1 + "/"+method;
        MyLog.i(TAG,"get_接口"+url+":"+map.toString());
        // execute() without a callback blocks the calling thread until the response arrives, so
        // this method must run off the main thread. Unlike okWebGet, it sends no tokenCode header.
        Response response = OkHttpUtils
                .get()
                .url(url)
                .params(map)
                .build()
                .connTimeOut(5000)
                .readTimeOut(readTimeOut)
                .execute();
        // Only status 200 returns the body. Any other status, including other 2xx codes, closes
        // the response and yields an empty string.
        if(response.code()==200){
            return response.body().string();
        }
        response.close();
        return "";
    }

    /**
     * post请求接口  字符串结果返回
     * @param method 接口方法
     * @param map 请求参数
     * @param webCallBack 返回接口
     */
    public void okWebPost (final String method, HashMap<String,String> map, final WebCallBack webCallBack)throws Exception {
        // Sends map as form fields with a fixed 10000 ms read timeout and, unlike okWebGet, no
        // tokenCode header.
        String url=ServerConfig.BASE_1 + "/"+method;
        MyLog.i(TAG,"post_接口"+url+":"+map.toString());
        OkHttpUtils
                .post()
                .url(url)
                .params(map)
                .build()
                .connTimeOut(5000)
                .readTimeOut(10000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        webCallBack.onError(id, e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //id为请求ID  重做返回接口时  添加为判断项
                        webCallBack.onResponse(response);
                        MyLog.i(TAG,"返回："+response);
                    }
                });
    }

    /**
     * post请求接口  字符串结果返回
     * @param method 接口方法
     * @param map 请求参数
     * @param webCallBack 返回接口
     */
    public void okWebPostFile (final String method, HashMap<String,String> map, String fileKey, String fileName, File file, final WebCallBack webCallBack)throws Exception {
        String url=ServerConfig.BASE_1 + "/"+method;
        MyLog.i(TAG,"post_接口"+url+":"+map.toString());
        // The file part is always sent under the form field name "file" with the given fileName,
        // alongside the map's fields.
        OkHttpUtils.post()
                .url(url)
                .params(map)
                .addFile("file", fileName, file)
                .build()
                .connTimeOut(5000)
                .readTimeOut(10000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        webCallBack.onError(id, e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //id为请求ID  重做返回接口时  添加为判断项
                        webCallBack.onResponse(response);
                        MyLog.i(TAG,"返回："+response);
                    }
                });
    }

    /**
     * 外部接口
     * 校验token
     * @param tokenCode
     * @param webCallBack
     */
    public boolean appsysnrblogin_testToken(String tokenCode, final WebCallBack webCallBack){
        // With no callback there is nowhere to report a result, so the method returns false
        // without sending anything. true means only that the request was started; the outcome
        // arrives later through the callback.
        if(webCallBack==null){
            return false;
        }
        try{
            RequestParams requestParams = new RequestParams();
            requestParams.put("tokenCode", tokenCode);

            // Goes through okWebGet_1, so this check is a POST with tokenCode in the form body.
            // The inner callback turns the response string into Appsysnrblogin_testToken.
            okWebGet_1("/service-appapi/appsysnrblogin/testToken", requestParams, new WebCallBack() {
                @Override
                public void onError(int id, Exception e) {
                    webCallBack.onError(id,e);
                }

                @Override
                public void onResponse(Object response) {
                    Gson gson=new Gson();
                    try {
                        // A Gson parse failure is reported to the caller with the fixed id 666
                        // instead of an id from the network layer.
                        webCallBack.onResponse(gson.fromJson((String) response,Appsysnrblogin_testToken.class));
                    }catch (Exception e){
                        e.printStackTrace();
                        webCallBack.onError(666,e);
                    }
                }
            }, 10000);
            return true;
        }catch (Exception e){
            // Exceptions thrown while starting the request, as opposed to later network errors,
            // also reach onError with id 666 and make the method return false.
            webCallBack.onError(666,e);
            return false;
        }

    }

    /**
     * 联机接口
     * @param tokenCode
     * @param webCallBack
     */
    public boolean appudp_open(String tokenCode, String deviceCode, String clientId, String payType, final WebCallBack webCallBack){
        if(webCallBack==null){
            return false;
        }
        try{
            HashMap<String,String> map=new HashMap<>();
            map.put("tokenCode",tokenCode);
            map.put("deviceCode",deviceCode);
            map.put("payType",payType);
            map.put("clientId",clientId);

            // Sends the four values as query parameters of a GET; a successful response is parsed
            // into OffLineUseDetailEntity.
            okWebGet("/service-appapi/appudp/open", map, new WebCallBack() {
                @Override
                public void onError(int id, Exception e) {
                    webCallBack.onError(id,e);
                }

                @Override
                public void onResponse(Object response) {
                    Gson gson=new Gson();
                    try {
                        webCallBack.onResponse(gson.fromJson((String) response,OffLineUseDetailEntity.class));
                    }catch (Exception e){
                        e.printStackTrace();
                        webCallBack.onError(666,e);
                    }
                }
            }, 10000);
            return true;
        }catch (Exception e){
            webCallBack.onError(666,e);
            return false;
        }

    }

    /**
     * 推送
     * @param tokenCode
     * @param webCallBack
     */
    public boolean getData(String tokenCode, final WebCallBack webCallBack){
        if(webCallBack==null){
            return false;
        }
        try{
            HashMap<String,String> map=new HashMap<>();
            map.put("tokenCode",tokenCode);

            // Follows the same pattern as appudp_open, with tokenCode as the only parameter and
            // PushMsgEntity as the parsed type.
            okWebGet("/service-appapi/appshophomepage/pushmsg", map, new WebCallBack() {
                @Override
                public void onError(int id, Exception e) {
                    webCallBack.onError(id,e);
                }

                @Override
                public void onResponse(Object response) {
                    Gson gson=new Gson();
                    try {
                        webCallBack.onResponse(gson.fromJson((String) response,PushMsgEntity.class));
                    }catch (Exception e){
                        e.printStackTrace();
                        webCallBack.onError(666,e);
                    }
                }
            }, 10000);
            return true;
        }catch (Exception e){
            webCallBack.onError(666,e);
            return false;
        }

    }

    /**
     * Fetches the user's profile through okWebGet and parses it into Appsysnrblogin_getUserInfo.
     * The raw response and any parse error message are also logged.
     */
    public boolean appsysnrblogin_getUserInfo(String tokenCode, final WebCallBack webCallBack){
        if(webCallBack==null){
            return false;
        }
        try{
            HashMap<String,String> map=new HashMap<>();
            map.put("tokenCode",tokenCode);

            okWebGet("/service-appapi/appsysnrblogin/getUserInfo", map, new WebCallBack() {
                @Override
                public void onError(int id, Exception e) {
                    webCallBack.onError(id,e);
                }

                @Override
                public void onResponse(Object response) {
                    LogUtil.w("(String)response", "(String)response"+(String)response);
                    Gson gson=new Gson();
                    try {
                        webCallBack.onResponse(gson.fromJson((String) response,Appsysnrblogin_getUserInfo.class));
                    }catch (Exception e){
                        LogUtil.w("(String)response", "(String)response  Exception"+e.getMessage());
                        e.printStackTrace();
                        webCallBack.onError(666,e);
                    }
                }
            }, 10000);
            return true;
        }catch (Exception e){
            webCallBack.onError(666,e);
            return false;
        }

    }

    /**
     * Uploads the file as a multipart POST through okWebPostFile. Unlike the other endpoint
     * methods, it forwards the raw response string without Gson parsing, so the caller must parse
     * it.
     */
    public boolean upIocImg(String tokenCode, String fileKey, String fileName, File file, final WebCallBack webCallBack){
        if(webCallBack==null){
            return false;
        }
        try{
            HashMap<String,String> map=new HashMap<>();
            map.put("tokenCode",tokenCode);

            okWebPostFile("/service-appapi/appsysnrblogin/updateUserIcon", map, fileKey, fileName, file,new WebCallBack() {
                @Override
                public void onError(int id, Exception e) {
                    webCallBack.onError(id, e);
                }

                @Override
                public void onResponse(Object response) {
                    MyLog.i(TAG, "上传返回："+response);
                    webCallBack.onResponse(response);
                }
            });
            return true;
        }catch (Exception e){
            webCallBack.onError(666,e);
            return false;
        }

    }

}
