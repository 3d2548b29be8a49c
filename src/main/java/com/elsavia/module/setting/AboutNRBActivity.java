/*
 * Shows the app version and contact rows, and runs a manual update check. Tapping the check button
 * asks SettingPresenter to check, and the answer arrives in loadData. loadData compares the server
 * and local versions as integers, keeps the server version in serV and posts a code to the
 * VersionHandler. The handler then shows a toast, shows a dialog or starts a download, and every
 * download goes through goDownload. goDownload installs an APK already on external storage if its
 * package, version and signature match, and otherwise starts DownLoadService. The call row goes
 * through the permission dispatcher before the dialer opens.
 */
package com.elsavia.module.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.VersionEntity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.service.DownLoadService;
import com.elsavia.shared.util.AppUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.util.VersionHandler;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.dialog.CustomDialog;

import java.io.File;
import java.util.Arrays;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AboutNRBActivity extends BaseFrameActivity<SettingPresenter, SettingModel> implements SettingContract.View, View.OnClickListener {

    private TextView versionTv, checkUpTv;
    private RelativeLayout wechatLayout, blogLayout, websiteLayout, callLayout;
    private StateView mStateView;
    private TextView tv_title;
    private CustomDialog customDialog;
    /**
     * Server version code from the most recent loadData. goDownload compares a stored APK's
     * version against it, so it stays 0 until a check has returned data.
     */
    private int serV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_set);
        initViews();
    }

    /**
     * Binds the views and routes each clickable row to onClick. mStateView is injected here and is
     * later used by onRequestStart and onRequestEnd to switch between loading and content.
     */
    private void initViews() {
        mStateView = StateView.inject(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("关于女人帮");
        checkUpTv = (TextView) findViewById(R.id.checkUpTv);
        checkUpTv.setOnClickListener(this);
        versionTv = (TextView) findViewById(R.id.versionTv);
        wechatLayout = (RelativeLayout) findViewById(R.id.wechatLayout);
        blogLayout = (RelativeLayout) findViewById(R.id.blogLayout);
        websiteLayout = (RelativeLayout) findViewById(R.id.websiteLayout);
        callLayout = (RelativeLayout) findViewById(R.id.callLayout);  // 拨打客服电话
        wechatLayout.setOnClickListener(this);
        blogLayout.setOnClickListener(this);
        websiteLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);

        versionTv.setText(getVersion());
    }

    @Override
    public void onClick(View view) {
        // Views are matched by id. Only the check button and the call row lead to an action in
        // this chain.
        if (view.getId() == checkUpTv.getId()) {
            mPresenter.check();
        } else if (view.getId() == wechatLayout.getId()) {
        } else if (view.getId() == blogLayout.getId()) {
        } else if (view.getId() == websiteLayout.getId()) {
        } else if (view.getId() == callLayout.getId()) {
            // The dispatcher calls needCall at once when CALL_PHONE is already held. Otherwise it
            // requests the permission, and needCall runs later from onRequestPermissionsResult if
            // it is granted.
            AboutNRBActivityPermissionsDispatcher.needCallWithCheck(this);
        }
    }

    /**
     * ACTION_DIAL with a tel: URI opens the dialer with the number filled in, and the user still
     * places the call.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds the label from this package's versionName, so versionName "12" gives the label
     * followed by "V12". If the lookup throws, the result is the bare string "0.0" with no label.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = "当前版本号： V" + info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0.0";
    }

    public void back(View v) {
        finish();
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void needCall() {
        call("010-55501234");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result to the dispatcher is what lets needCall run after the user grants
        // the permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AboutNRBActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Turns the check result into a handler message. Code 100 means nothing newer. 200 means an
     * optional update and 300 means a forced one. A null data bean is treated as up to date.
     */
    @Override
    public void loadData(Object data, int type) {
        Message msg = Message.obtain();
        VersionEntity entity = (VersionEntity) data;
        if (entity.getData() != null) {
            String serVersion = entity.getData().getServerversion();  // 服务器版本
            // Stored in a field because goDownload later checks a stored APK's version against it.
            serV=Integer.parseInt(serVersion);

            // The local versionName is parsed as an integer and compared with the server value.
            // Local 12 and server 12 gives 100. Local 12 and server 13 gives 300 when lastforce is
            // "1", and 200 otherwise.
            int localVersionCode =Integer.parseInt(AppUtils.getAppVersionName(this));// 本地的版本
            if (localVersionCode >= serV) {
                msg.what = 100;  // 版本一致
                handler.sendMessage(msg);
            } else if (localVersionCode < serV) {   // 需更新
                // Comparing with the literal first means a null lastforce counts as not forced,
                // which gives code 200.
                if (!"1".equals(entity.getData().getLastforce())) {//不是强制更新
                    msg.what = 200;
                } else {//强制更新
                    msg.what = 300;
                }
                // The data bean travels in msg.obj, so the handler receives the update text, the
                // server version and the download URL.
                msg.obj = entity.getData();
                handler.sendMessage(msg);
            }


        } else {// 已是最新
            msg.what = 100;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    /**
     * Receives the messages that loadData posts and calls one of the three callbacks below.
     */
    private VersionHandler handler = new VersionHandler(this, mStateView) {
        /**
         * 已是最新版本不做任何操作
         */
        @Override
        public void noNeedUpdate() {
            ToastUtil.success("已是最新版本！");
        }

        /**
         * 需要升级
         * @param Info
         */
        @Override
        public void needUpdateYes(final VersionEntity.DataBean Info) {

            // The dialog shows the update text and "V" plus the server version. Its listener
            // dismisses the dialog for any button, but starts a download only for Dlg_Yes.
            customDialog = new CustomDialog(AboutNRBActivity.this, R.style.CustomDialog,"发现新版本", Info.getUpdateinfo(), false, "V" + Info.getServerversion(),
                    (view) -> {
                        customDialog.dismiss();
                        if (view.getId() == R.id.Dlg_Yes) {
                            goDownload(Info);//去下载
                        }
                    });
            customDialog.show();
        }

        @Override
        public void lastforce(VersionEntity.DataBean Info) {
            // For a forced update there is no dialog, and the download or install starts straight
            // away.
            goDownload(Info);
            ToastUtil.success("正在下载最新版本！");
        }
    };



    /**
     * Reuses a stored APK only when all checks pass. Anything else, including any exception,
     * starts a fresh download through goIntent.
     */
    private void goDownload(VersionEntity.DataBean Info) {

        String app_Name = AppUtils.getAppName(MyApplication.getInstance());//获取文件名字
            String app_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + DownLoadService.DOWNLOADPATH + app_Name +".apk";
        //检测本地是不是有安装包
        File path = new File(app_Path);
        if (path.exists()) {
            try {
                //获取本地安装包信息
                int downCode;
                // Reads the archive's manifest and signatures without installing it. If the file
                // can't be parsed, getPackageArchiveInfo returns null, and the resulting exception
                // lands in the catch, which downloads again.
                PackageInfo packageInfo = getPackageManager().getPackageArchiveInfo(app_Path, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
                downCode = Integer.parseInt(packageInfo.versionName);
                PackageManager manager=getPackageManager();
                PackageInfo info=manager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
                //判断版本信息、包名和签名
                if (packageInfo.packageName.equals(info.packageName)&&serV==downCode&&isSameSignature(packageInfo, info)){
                    // Above API 23, a plain file URI can't be handed to another app, so the APK is
                    // shared through a FileProvider content URI with a temporary read grant.
                    if (Build.VERSION.SDK_INT > 23){
                        String appName = AppUtils.getAppName(MyApplication.getInstance());
                        String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + DownLoadService.DOWNLOADPATH + appName +".apk";
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        File file = new File(apkPath);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.example.installapkdemo_ad22", file);
            //Granting Temporary Permissions to a URI
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        startActivity(intent);
                    }else {
                        String appName = AppUtils.getAppName(MyApplication.getInstance());
                        String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + DownLoadService.DOWNLOADPATH + appName +".apk";
                        // On API 23 and below, AppUtils installs straight from the file path.
                        AppUtils.installApp(getApplicationContext(), apkPath);//安装应用
                    }
                }else {
                    goIntent(Info);
                }
            }catch (Exception e){
                goIntent(Info);
                e.printStackTrace();
            }
        }else {
            goIntent(Info);
        }
    }

    /**
     * The archive must carry at least one signature. Arrays.equals then compares both arrays
     * element by element, so both count and order must match.
     */
    private boolean isSameSignature(PackageInfo archive, PackageInfo installed) {
        return archive.signatures != null && archive.signatures.length > 0
                && installed.signatures != null
                && Arrays.equals(archive.signatures, installed.signatures);
    }

    /**
     * Hands the update URL to DownLoadService under the extra key "downloadurl".
     */
    private void goIntent(VersionEntity.DataBean info) {
        Intent downLoadService = new Intent(this, DownLoadService.class);
        downLoadService.putExtra("downloadurl", info.getUpdateurl());
        startService(downLoadService);
    }


}
