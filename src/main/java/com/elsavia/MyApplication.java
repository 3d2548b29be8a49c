package com.elsavia;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import cn.jpush.im.android.api.JMessageClient;

/**
 * The application: one instance serves as the app-wide Context, and a few screens share values
 * through its static fields.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static String imgpath;   //用户头像地址
    public static int random;       //头像更新后刷新图片缓存用
    public static String commname;  //当前店铺名称

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        JMessageClient.init(this);
    }
}
