/*
 * Builds Retrofit service proxies for the API interfaces named in its getters, all made the same
 * way: a lenient Gson converter, the RxJava call adapter, and an OkHttpClient with two
 * interceptors and 60-second timeouts. Callers get the single instance through
 * getInstance(Context) and then call a getter. The getter returns its cached field when that field
 * is set and otherwise runs configRetrofit, which calls configClient. Both interceptors ask the
 * LiveNetworkMonitor made in the constructor and throw NoNetworkException when offline. The
 * network-level interceptor also adds the tokenCode header to every outgoing request.
 */
package com.elsavia.shared.api.network;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.shared.api.apis.AddApi;
import com.elsavia.shared.api.apis.ApplyCashApi;
import com.elsavia.shared.api.apis.AutoLoginApi;
import com.elsavia.shared.api.apis.BankCardApi;
import com.elsavia.shared.api.apis.DemoApi;
import com.elsavia.shared.api.apis.FindApi;
import com.elsavia.shared.api.apis.HomeApi;
import com.elsavia.shared.api.apis.MallApi;
import com.elsavia.shared.api.apis.MessageApi;
import com.elsavia.shared.api.apis.MyApi;
import com.elsavia.shared.api.apis.MyTeamApi;
import com.elsavia.shared.api.apis.OnceCardApi;
import com.elsavia.shared.api.apis.SettiingApi;
import com.elsavia.shared.api.apis.ShoppingCarApi;
import com.elsavia.shared.api.apis.WrokApi;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Networks {
    private final static String TAG = Networks.class.getSimpleName();
    /**
     * In seconds, and applied equally to the connect, write and read timeouts in configClient.
     */
    private static final int DEFAULT_TIMEOUT = 60;
    /**
     * Reassigned by every configRetrofit call, so it holds whichever Retrofit was built last.
     */
    private static Retrofit retrofit = null;

    /**
     * The interceptors do not read this value; the tokenCode header comes from
     * PublicData.getToken().
     */
    public static String getToken() {
        return mToken;
    }

    public static void setToken(String mToken) {
        Networks.mToken = mToken;
    }

    private static String mToken = "";

    private static DemoApi demoApi;//要使用token请求必须有的Api

    private static MyApi myApi;

    private static AutoLoginApi mAutoLoginApi;

    private static BankCardApi mBankCardApi;

    private static MallApi mMallApi;

    private static MyTeamApi mMyTeamApi;

    private static MessageApi mMessageApi;

    private static SettiingApi mSettiingApi;

    private static AddApi mAddApi;

    private static ApplyCashApi mApplyCashApi;

    private static WrokApi mWrokApi;

    private static HomeApi mHomeApi;

    private static OnceCardApi mOnceCardApi;

    private static FindApi mFindApi;

    private ShoppingCarApi mShoppingCarApi;


    private static Networks mNetworks;

    private LiveNetworkMonitor networkMonitor;

    /**
     * Lazy singleton: the context is used only on the first call to build the monitor, and
     * contexts passed in later calls are ignored.
     */
    public static Networks getInstance(Context context) {
        if (mNetworks == null) {
            mNetworks = new Networks(context);
        }
        return mNetworks;
    }


    private Networks(Context context) {
        networkMonitor = new LiveNetworkMonitor(context);
    }

    /**
     * 要获得Token码的Api
     */
    public DemoApi getTokenApi() {
        // Every getter below follows this pattern: if its field is null, configRetrofit builds a
        // new Gson, OkHttpClient and Retrofit and returns a fresh proxy.
        return demoApi == null ? configRetrofit(DemoApi.class, true) : demoApi;
    }


    /**
     * 我的
     */
    public MyApi getMyApi() {
        return myApi == null ? configRetrofit(MyApi.class, true) : myApi;
    }

    /**
     * 判断是否能自动登录
     */
    public AutoLoginApi getAutoLoginApi() {
        return mAutoLoginApi == null ? configRetrofit(AutoLoginApi.class, true) : mAutoLoginApi;
    }

    /**
     * 银行卡
     */
    public BankCardApi getBankCardApi() {
        return mBankCardApi == null ? configRetrofit(BankCardApi.class, true) : mBankCardApi;
    }

    /**
     * 商城
     */
    public MallApi getmMallApi() {
        return mMallApi == null ? configRetrofit(MallApi.class, true) : mMallApi;
    }

    /**
     * 我的团队
     */
    public MyTeamApi getMyTeamApi() {
        return mMyTeamApi == null ? configRetrofit(MyTeamApi.class, true) : mMyTeamApi;
    }


    /**
     * 消息中心
     */
    public MessageApi getMessageApi() {
        return mMessageApi == null ? configRetrofit(MessageApi.class, true) : mMessageApi;
    }


/**
 * 设置
 */
    public SettiingApi getSettiingApi() {
        return mSettiingApi == null ? configRetrofit(SettiingApi.class, true) : mSettiingApi;
    }


    /**
     * 添加
     */
    public AddApi getAddApi() {
        return mAddApi == null ? configRetrofit(AddApi.class, true) : mAddApi;
    }

    /**
     * 申请提现
     */
    public ApplyCashApi getApplyCashApi() {
        return mApplyCashApi == null ? configRetrofit(ApplyCashApi.class, true) : mApplyCashApi;
    }

    public WrokApi getWrokApi() {
        return mWrokApi == null ? configRetrofit(WrokApi.class, true) : mWrokApi;
    }

    /**
     * 首页
     */
    public HomeApi getHomeApi() {
        return mHomeApi == null ? configRetrofit(HomeApi.class, true) : mHomeApi;
    }

    /**
     * 购物车
     */
    public ShoppingCarApi getShoppingCarApi() {
        return mShoppingCarApi == null ? configRetrofit(ShoppingCarApi.class, true) : mShoppingCarApi;
    }

    /**
     * 发现
     */
    public FindApi getFindApi() {
        return mFindApi == null ? configRetrofit(FindApi.class, true) : mFindApi;
    }

    /**
     * 一卡通
     */
    public OnceCardApi getOnceCardApi() {
        return mOnceCardApi == null ? configRetrofit(OnceCardApi.class, true) : mOnceCardApi;
    }

    /**
     * The Gson instance is lenient, so it also accepts JSON that strict parsing would reject, such
     * as unquoted names.
     */
    private <T> T configRetrofit(Class<T> service, boolean isGetToken) {
        Gson gson = new GsonBuilder()
                .setLenient()// json宽松
                .create();

        // Retrofit requires the base URL to end in a slash, so one is appended; an absolute @Url
        // value in a service method replaces this base entirely, and a relative one is resolved
        // against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE + "/")
                .client(configClient(isGetToken))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    /**
     * Registers loggingIntercept as an application interceptor and networkIntercept as a network
     * interceptor, so each call passes the logging one first and the token one just before bytes
     * go on the wire.
     */
    private OkHttpClient configClient(boolean isGetToken) {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

        /**
         * 设置请求拦截器，添加token，检测网络连接等
         */
        Interceptor networkIntercept = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // This check runs again for every network attempt, including redirects and retries
                // that happen after the first check in loggingIntercept.
                boolean connected = networkMonitor.isConnected();
                LogUtil.i(TAG, "okHttpClient one Is connetcted !" + connected);
                Request request = null;

                if (!connected) {
                    LogUtil.i(TAG, "okHttpClient NoNetworkException:");
                    throw new NoNetworkException();
                } else {
                    // A new Request is built because OkHttp requests are immutable; the log line
                    // after it prints chain.request(), which does not yet have the tokenCode
                    // header.
                    request = chain.request().newBuilder().addHeader("tokenCode", PublicData.getToken()).build();
                    LogUtil.i(TAG, "okHttpClient request:" + chain.request());
                }
                return chain.proceed(request);
            }
        };


        /**
         * 设置拦截器，查看请求的连接和请求参数
         */
        Interceptor loggingIntercept = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {


                // This check runs before chain.proceed, so an offline device fails here before any
                // connection is opened.
                boolean connected = networkMonitor.isConnected();
                MyLog.d("NetWotk State:", "two Is connetcted !" + connected);
                if (!connected) {
                    throw new NoNetworkException();
                }

                Request request = chain.request();
                okhttp3.Response response = chain.proceed(request);

                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE bytes pulls the whole response body into memory so
                // that it can be logged.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                Charset UTF8 = Charset.forName("UTF-8");
                    // Reading from a clone leaves the original buffer unread, so the Gson
                    // converter still receives the full body later.
                    MyLog.v("RESPONE_JSON", buffer.clone().readString(UTF8));
                    // Logs the application-level request, which lacks the tokenCode header because
                    // networkIntercept adds it further down the chain.
                    MyLog.v("REQUEST_URL", request.toString());

                return response;
            }
        };


        // Application interceptors run once per call, ahead of every network interceptor, so this
        // one sees the final response after any redirects.
        okHttpClient.addInterceptor(loggingIntercept);

        /**
         * 设置超时条件
         */
        okHttpClient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okHttpClient.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        /**
         * 注意： 设置 addNetworkInterceptor 在服务器返回读取的时候，不会被调用。只有在执行网络操作的时候被调用。
         */

        /**
         * 添加网络的拦截器
         */
        okHttpClient.addNetworkInterceptor(networkIntercept);

        // A new client is returned on each call, so services built by separate getter calls share
        // no connection pool.
        return okHttpClient.build();
    }
}
