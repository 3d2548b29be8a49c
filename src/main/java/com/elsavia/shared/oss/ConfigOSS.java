/*
 * Holds Alibaba Cloud OSS settings and builds an OSS client from them. initOSS_STS pairs the fixed
 * access ID and key in a credential provider and sets timeouts, concurrency and retry limits. It
 * then enables SDK logging and returns a new OSSClient on each call. The URL and endpoint
 * constants come from ServerConfig.
 */
package com.elsavia.shared.oss;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

/**
 * 通过明文AK/SK的方式获取上传的验证
 */
public class ConfigOSS {

    // 正式bucket
    public static final String ACCESS_ID = "YOUR_ACCESS_KEY_ID";
    public static final String ACCESS_KEY = "YOUR_ACCESS_KEY_SECRET";
    public static final String BUCKET_NAME = "operates";
    public static final String OSS_URL = ServerConfig.OSS_URL;
    public static final String OSS_ENDPOINT = ServerConfig.OSS_ENDPOINT;
    public static final String OSS_STSTOKEN_URL = "htt";

    /**
     * 文件上传用的OSS客户端
     */
    public static OSS initOSS_STS(Context context) {
        // The scheme is prepended here, so the endpoint is reached over plain http.
        String endpoint = "http://" + ConfigOSS.OSS_ENDPOINT;// endPoint是一个OSS区域地址
        // 初始化一个OSSClient
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ConfigOSS.ACCESS_ID,
                ConfigOSS.ACCESS_KEY);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSLog.enableLog(); // 开启日志

        // The application context is passed so the client does not keep the caller's context, such
        // as an Activity, alive.
        OSS oss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);

        return oss;
    }

}
