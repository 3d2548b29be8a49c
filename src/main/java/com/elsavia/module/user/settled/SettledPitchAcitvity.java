/*
 * Final step of merchant registration: it collects a business-license photo, a storefront photo
 * and up to four indoor photos, then submits the registration and uploads the images. Text fields
 * from earlier steps arrive as intent extras written by start and read back in initView under the
 * same keys. Each image view opens a picker with its own request code. The license path is kept as
 * returned, while the other photos go through a UCrop crop whose output file name tells
 * onActivityResult which slot it fills. On commit, checkData gates the request, isClick builds
 * storage keys and calls the presenter, and LoadData uploads the files and opens the main screen.
 */
package com.elsavia.module.user.settled;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.module.bean.SettledEntity;
import com.elsavia.module.user.SelectPersonPicActivity;
import com.elsavia.shared.callback.UploadCallBack;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.oss.MultipartUpLoadPitcher;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.CropUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.SelectPicActivity;
import com.elsavia.shared.util.ToastUtil;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 注册商户
 */
public class SettledPitchAcitvity extends BaseOptimizeFrameActivity<SettledPresenter,SettledModel> implements SettledContract.View {
    /**
     * Tapping it opens the license picker with request code 1, and the chosen image is shown here.
     */
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    /**
     * Storefront photo slot: request code 2, shown after cropping to store.jpg.
     */
    @BindView(R.id.iv_mdzp)
    ImageView iv_mdzp;
    /**
     * Indoor slots 1 to 4 use request codes 3 to 6 and the crop output names indoor1.jpg to
     * indoor4.jpg respectively.
     */
    @BindView(R.id.iv_snzp_1)
    ImageView iv_snzp_1;
    @BindView(R.id.iv_snzp_2)
    ImageView iv_snzp_2;
    @BindView(R.id.iv_snzp_3)
    ImageView iv_snzp_3;
    @BindView(R.id.iv_snzp_4)
    ImageView iv_snzp_4;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private static final String TAG = SettledPitchAcitvity.class.getSimpleName();
    private String invitationCode;//推荐人邀请码
    private String commName;//商户名称
    private String commAdd;//商户地址
    private String PersonName;//联系人名称
    private String commPhone;//联系人电话号码
    private String pwd;//密码
    private String mProvince;//省
    private String mCity;//市
    private String mDistrict;//区
    private String storeSurare;//门店面积
    private String staffCount;//员工数
    private String roomCount;//包厢数
    private String userReferrer;//用户指的您是
    private String comPanyId;//商户key
    private String comPanyName;//商户名称
    private String lat;//纬度
    private String lng;//经度
    private String captchaData;//验证码
    /**
     * Paths of cropped indoor photos in the order their crops finished, not by slot; checkData
     * needs at least two, and upload keys from file2 onward follow this order.
     */
    private List<String> ImgSN = new ArrayList<>();
    /**
     * A finished crop is linked to its slot only through this output name: onActivityResult
     * matches the returned path against these names.
     */
    private static final String MD_PHONE_NAME = "store.jpg";//门店照片
    private static final String INDOOR1_PHONE_NAME = "indoor1.jpg";//室内照片1
    private static final String INDOOR2_PHONE_NAME = "indoor2.jpg";//室内照片2
    private static final String INDOOR3_PHONE_NAME = "indoor3.jpg";//室内照片3
    private static final String INDOOR4_PHONE_NAME = "indoor4.jpg";//室内照片4
    /**
     * Set directly from the license picker's photo_path extra, without cropping; an empty value
     * means no license has been chosen yet, and checkData rejects that.
     */
    private String picPath1 = "";//营业执照存本地路径
    /**
     * Set from the crop output path of the storefront photo.
     */
    private String picPath2 = "";//门店照片存本地路径

    public SettledPitchAcitvity() {

    }

    /**
     * Closes this screen; nothing collected here is kept.
     */
    public void back(View v){
        finish();
    }

    /**
     * @param invitationCode 邀请码
     * @param commName   商户
     * @param commAdd    商户地址
     * @param commPhone  商户  联系人电话号
     * @param pwd         密码
     * @param mProvince   省
     * @param mCity       市
     * @param mDistrict   区
     * @param storeSurare 门店面积
     * @param staffCount  员工
     * @param roomCount   包厢数 多少包厢
     * @param comPanyId   商户key
     * @param comPanyName 商户名称
     * @param lat         纬度
     * @param lng         经度
     */
    public static void start(Activity activity,String invitationCode, String commName, String commAdd, String PersonName, String commPhone,
                             String pwd, String mProvince, String mCity, String mDistrict,   String storeSurare,
                             String staffCount,String roomCount, String userReferrer,String comPanyId,String comPanyName, String lat, String lng) {
        // Every extra key here must match the key read in initView, or that field arrives as null.
        Intent intent = new Intent(activity, SettledPitchAcitvity.class);
        intent.putExtra("invitationCode", invitationCode);
        intent.putExtra("commName", commName);//商户的名称
        intent.putExtra("commAdd", commAdd);//商户地址
        intent.putExtra("PersonName", PersonName);//联系人
        intent.putExtra("commPhone", commPhone);//商户联系电话
        intent.putExtra("pwd", pwd);//密码
        intent.putExtra("mProvince", mProvince);//省
        intent.putExtra("mCity", mCity);//市
        intent.putExtra("mDistrict", mDistrict);//区
        intent.putExtra("storeSurare", storeSurare);//门店面积
        intent.putExtra("staffCount", staffCount);//员工数
        intent.putExtra("roomCount", roomCount);//包厢数多少包厢
        intent.putExtra("userReferrer", userReferrer);//用户指的您是
        intent.putExtra("comPanyId", comPanyId);//商户
        intent.putExtra("comPanyName", comPanyName);//商户名。称
        intent.putExtra("lat", lat);//纬度
        intent.putExtra("lng", lng);//经度
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settled_layout_3);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("注册");
        // Values come from extras written by start; getStringExtra returns null for any key absent
        // from the intent.
        invitationCode = getIntent().getStringExtra("invitationCode");//邀请码
        commName = getIntent().getStringExtra("commName");//商户
        commAdd = getIntent().getStringExtra("commAdd");//商户地址
        PersonName = getIntent().getStringExtra("PersonName");//联系人
        commPhone = getIntent().getStringExtra("commPhone");//商户  联系人电话号
        pwd = getIntent().getStringExtra("pwd");//密码
        mProvince = getIntent().getStringExtra("mProvince");//省
        mCity = getIntent().getStringExtra("mCity");//市
        mDistrict = getIntent().getStringExtra("mDistrict");//区
        storeSurare = getIntent().getStringExtra("storeSurare");//门店面积
        staffCount = getIntent().getStringExtra("staffCount");//员工
        roomCount = getIntent().getStringExtra("roomCount");//包厢数 多少包厢
        userReferrer = getIntent().getStringExtra("userReferrer");
        comPanyId = getIntent().getStringExtra("comPanyId");//商户
        comPanyName = getIntent().getStringExtra("comPanyName");//商户
        lat = getIntent().getStringExtra("lat");//纬度
        lng = getIntent().getStringExtra("lng");//经度
    }

    /**
     * Request codes 1 to 6 tie each result back to its image slot in onActivityResult.
     */
    @OnClick({R.id.iv_yyzz, R.id.iv_mdzp, R.id.iv_snzp_1, R.id.iv_snzp_2,R.id.iv_snzp_3,R.id.iv_snzp_4,R.id.tv_commit})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.iv_yyzz:
                // The license picker is a different activity from the others and returns a file
                // path rather than a URI, so this image skips cropping.
                Intent intent1 = new Intent(this, SelectPicActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.iv_mdzp:
                Intent intent2 = new Intent(this, SelectPersonPicActivity.class);
                startActivityForResult(intent2, 2);
                break;
            case R.id.iv_snzp_1://室内照片
                Intent intent3 = new Intent(this, SelectPersonPicActivity.class);
                startActivityForResult(intent3, 3);
                break;
            case R.id.iv_snzp_2://室内照片
                Intent intent4 = new Intent(this, SelectPersonPicActivity.class);
                startActivityForResult(intent4, 4);
                break;
            case R.id.iv_snzp_3://室内照片
                Intent intent5 = new Intent(this, SelectPersonPicActivity.class);
                startActivityForResult(intent5, 5);
                break;
            case R.id.iv_snzp_4://室内照片
                Intent intent6 = new Intent(this, SelectPersonPicActivity.class);
                startActivityForResult(intent6, 6);
                break;
            case R.id.tv_commit:
                // Nothing is sent unless all three photo requirements in checkData hold.
                boolean check = checkData();
                if(check) {
                    HashMap<String, String> uploadN = new HashMap<>();
                    // One folder per submission, named by the current time; every key below shares
                    // it.
                    String obsFilePath = "RegStore/" + System.currentTimeMillis() + "/";
                    // Keys take the form folder + fileN_ + time + the source file's extension; for
                    // example, a license at /a/b.png yields RegStore/<t>/file0_<t>.png.
                    String file0 = obsFilePath + "file0_" + System.currentTimeMillis() + picPath1.substring(picPath1.lastIndexOf("."));
                    String file1 = obsFilePath + "file1_" + System.currentTimeMillis() + picPath2.substring(picPath2.lastIndexOf("."));
                    uploadN.put("file0", file0);
                    uploadN.put("file1", file1);
                    // Indoor photos take keys from file2 onward, in ImgSN order; with three indoor
                    // photos the map holds file0 to file4.
                    for (int i = 0; i < ImgSN.size(); i++) {
                        String file = obsFilePath + "file" + (i + 2) + "_" + System.currentTimeMillis() + ImgSN.get(i).substring(ImgSN.get(i).lastIndexOf("."));
                        uploadN.put("file" + (i + 2), file);
                        LogUtil.i("upload", "upload..:" + file);
                    }
                    // The map only names where the files will go; the files themselves are
                    // uploaded later in LoadData, once the presenter reports success.
                    mPresenter.insercommrep(invitationCode, commName, commAdd, PersonName, commPhone, pwd, uploadN, mProvince, mCity, mDistrict, storeSurare, staffCount, roomCount,
                            userReferrer, comPanyId, comPanyName, lat, lng);
                }
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure, so only one error toast shows; text
     * fields from earlier steps are not checked here.
     */
    private boolean checkData() {
        if (CommonUtils.isEmpty(picPath1)) {
            ToastUtil.error("请上传营业执照图片");
            return false;
        }
        if (CommonUtils.isEmpty(picPath2)) {
            ToastUtil.error("请上传门店照片");
            return false;
        }
        // Any two of the four indoor slots are enough, and extra ones are uploaded too.
        if (ImgSN.size()<2) {
            ToastUtil.error("最少上传2张室内照片");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK reach only the crop-error branch, so the slot keeps its
        // previous image.
        if (resultCode == RESULT_OK && requestCode == 1) {
            picPath1 = data.getStringExtra("photo_path");
            CropUtils.showCompanyImg(picPath1, iv_yyzz, R.mipmap.set_up_add_images);
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            String uri = data.getStringExtra("uri");
            LogUtil.i("picpath", "headPicPath uri:" + uri);
            Uri u = Uri.parse(uri);
            // Starts a crop whose output file name marks it as the storefront photo; the result
            // comes back later under UCrop.REQUEST_CROP.
            CropUtils.startCrop(this, u, false,2,1,MD_PHONE_NAME);

        } else if (resultCode == RESULT_OK && requestCode == 3) {//室内1
            String uri = data.getStringExtra("uri");
            LogUtil.i("picpath", "indoor1 uri:" + uri);
            Uri u = Uri.parse(uri);
            // Same crop call as for the storefront, differing only in the output name that
            // identifies indoor slot 1.
            CropUtils.startCrop(this, u, false,2,1,INDOOR1_PHONE_NAME);
        }else if (resultCode == RESULT_OK && requestCode == 4) {//室内2
            String uri = data.getStringExtra("uri");
            LogUtil.i("picpath", "indoor2 uri:" + uri);
            Uri u = Uri.parse(uri);
            CropUtils.startCrop(this, u, false,2,1,INDOOR2_PHONE_NAME);
        }else if (resultCode == RESULT_OK && requestCode == 5) {//室内3
            String uri = data.getStringExtra("uri");
            LogUtil.i("picpath", "indoor3 uri:" + uri);
            Uri u = Uri.parse(uri);
            CropUtils.startCrop(this, u, false,2,1,INDOOR3_PHONE_NAME);
        }else if (resultCode == RESULT_OK && requestCode == 6) {//室内4
            String uri = data.getStringExtra("uri");
            LogUtil.i("picpath", "indoor4 uri:" + uri);
            Uri u = Uri.parse(uri);
            CropUtils.startCrop(this, u, false,2,1,INDOOR4_PHONE_NAME);
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            String uriStr = resultUri.getPath();
            LogUtil.i("picpath", "ImgSN:" + uriStr);

            // The storefront name is checked first, then the indoor names in slot order, and the
            // first match wins.
            if (uriStr.contains(MD_PHONE_NAME)) {//门店照片
                picPath2 = uriStr;
                CropUtils.showCompanyImg2(uriStr, iv_mdzp);
            } else if(uriStr.contains(INDOOR1_PHONE_NAME)) {//室内照片
                // Removing before adding keeps one entry per path when a slot is cropped again to
                // the same path, but moves it to the end: cropping indoor2 then indoor1 gives
                // ImgSN [indoor2, indoor1], so indoor2 becomes file2.
                ImgSN.remove(uriStr);
                ImgSN.add(uriStr);
                CropUtils.showCompanyImg2(uriStr, iv_snzp_1);
            }else if(uriStr.contains(INDOOR2_PHONE_NAME)) {//室内照片
                ImgSN.remove(uriStr);
                ImgSN.add(uriStr);
                CropUtils.showCompanyImg2(uriStr, iv_snzp_2);
            }else if(uriStr.contains(INDOOR3_PHONE_NAME)) {//室内照片
                ImgSN.remove(uriStr);
                ImgSN.add(uriStr);
                CropUtils.showCompanyImg2(uriStr, iv_snzp_3);
            }else if(uriStr.contains(INDOOR4_PHONE_NAME)) {//室内照片
                ImgSN.remove(uriStr);
                ImgSN.add(uriStr);
                CropUtils.showCompanyImg2(uriStr, iv_snzp_4);
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            LogUtil.i("picpath", "cropError:" + cropError.toString());
            ToastUtil.error("遇到点小错误，剪裁失败了~");
        }


    }

    /**
     * The presenter's cic call delivers its result here with type 0; this screen ignores it.
     */
    @Override
    public void loadData(Object data, int type) {

    }

    @Override
    public void loadNoData() {

    }

    /**
     * Preference key under which the contact phone is saved when the image upload fails.
     */
    private static final String key = "login_phone";
    /**
     * 上传图片
     * @param maps
     */
    @Override
    public void LoadData(HashMap<String, String> maps, Object data) {
        // The presenter calls this only after registration succeeds, passing the key map built in
        // isClick; the list order of license, storefront, then ImgSN matches the key numbering
        // file0, file1, file2 onward.
        ArrayList<String> strings = new ArrayList<>();
        strings.add(picPath1);
        strings.add(picPath2);
        strings.addAll(ImgSN);
        // The loading state stays until one of the two callbacks restores the content.
        stateView.showLoading();
        MultipartUpLoadPitcher.uploadFilesForLater(maps, strings, new UploadCallBack() {
            @Override
            public void patch(HashMap<String, String> maps) {
                // Removes the cropped files through CropUtils before leaving; the failure path
                // leaves them in place.
                CropUtils.delectCrop(SettledPitchAcitvity.this);
                // Switches to the main thread before touching views, since the callback is not
                // assumed to arrive there.
                SettledPitchAcitvity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stateView.showContent();
                        // The presenter passes the SettledEntity it received and has already
                        // checked that its data list is non-empty, so index 0 exists.
                        SettledEntity entity = (SettledEntity) data;
                        PublicData.setToken(entity.getData().get(0).getTokenCode());
                        LoginActivity.openMain(SettledPitchAcitvity.this);
                    }
                });
            }

            @Override
            public void upFail() {
                // Registration has already succeeded at this point, so after a failed upload it
                // still stores the token, saves the phone under login_phone, shows a toast and
                // opens the main screen.
                SettledPitchAcitvity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stateView.showContent();
                        SettledEntity entity = (SettledEntity) data;
                        PublicData.setToken(entity.getData().get(0).getTokenCode());
                        PublicData.setKey(key,commPhone);
                        ToastUtil.error("图片上传失败");
                        LoginActivity.openMain(SettledPitchAcitvity.this);
                    }
                });
            }
        });

    }


}
