/*
 * Lets the user edit their profile (nickname, sex and head picture), seeded from the
 * UserInfo_SEntity.DataBean passed in the "person" extra. A click on the head image asks for
 * storage permission and opens SelectPersonPicActivity. The "uri" that activity returns goes to
 * CropUtils.startCrop, and the cropped file's path is kept in headPicPath and shown. Tapping the
 * title bar's right text checks the name and sex, uploads headPicPath first if one was set, then
 * sends an UpdateCommUserInfoEntity through the presenter; loadData handles the reply. The check
 * boxes and the seed data share sexIndex.
 */
package com.elsavia.module.user;
import com.elsavia.shared.api.network.ServerConfig;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.utils.MyBitmapTool;
import com.elsavia.module.bean.requestbean.UpdateCommUserInfoEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.shared.callback.UploadCallBack;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.oss.MultipartUpLoadPitcher;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.CropUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.yalantis.ucrop.UCrop;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implements UserContract.View so the presenter can drive the loading overlay
 * (onRequestStart/onRequestEnd) and report results through loadData.
 */
public class PersonSetActivity extends BaseFrameActivity<UserPresenter, UserModel> implements UserContract.View, View.OnClickListener {
    private static final String TAG = PersonSetActivity.class.getName();
    private TextView returnTv, saveTv, phoneTv, nickname_clearTv, integrationTv;
    private ImageView mHeadImageView;
    private EditText nickname_edit;
    private CheckBox manCheckBox;
    private CheckBox womanCheckBox;
    private SharedPreferences sharedPreferences;
    /**
     * Stays null until a crop succeeds; a non-empty value makes saving upload the picture before
     * the profile update.
     */
    private String headPicPath = null;
    private StateView mStateView;
    private Context context;
    /**
     * Request codes are what onActivityResult and doNext route on, so they must stay distinct from
     * each other and from UCrop.REQUEST_CROP.
     */
    public final static int TO_SELECT_PHOTO = 2;
    public static final int PHOTO_REQUEST_CUT = 3;
    final int REQUEST_WRITE = 1;
    /**
     * The profile being edited; its user id is sent with every update, and it is forwarded to the
     * QR code screen.
     */
    private UserInfo_SEntity.DataBean bean;
    /**
     * 0 means no sex chosen and blocks saving; 1 is man and 2 is woman, the value sent in the
     * update entity.
     */
    private Short sexIndex = 0;
    private TextView personal_qr_codeTv;
    /**
     * Filled in by PersonSetActivity_ViewBinding rather than findViewById, which also wires
     * isClick to this view.
     */
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_person_set);
    }

    @Override
    public void initView() {
        // StateView supplies the loading overlay that onRequestStart, onRequestEnd and the upload
        // paths toggle.
        mStateView = StateView.inject(this);
        tv_title.setText("个人信息");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("保存");

        mHeadImageView = (ImageView) findViewById(R.id.person_head);
        returnTv = (TextView) findViewById(R.id.returnTv);
        saveTv = (TextView) findViewById(R.id.saveTv);
        phoneTv = (TextView) findViewById(R.id.phoneTv);
        integrationTv = (TextView) findViewById(R.id.integration);
        personal_qr_codeTv = (TextView) findViewById(R.id.personal_qr_codeTv);
        Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
        personal_qr_codeTv.setTypeface(font);
        mHeadImageView.setOnClickListener(this);
        saveTv.setOnClickListener(this);
        personal_qr_codeTv.setOnClickListener(this);
        nickname_edit = (EditText) findViewById(R.id.nickname_edit);
        manCheckBox = (CheckBox) findViewById(R.id.man);
        womanCheckBox = (CheckBox) findViewById(R.id.womanCheck);
        nickname_clearTv = (TextView) findViewById(R.id.nickname_clear);
        nickname_clearTv.setOnClickListener(this);
        returnTv.setOnClickListener(this);
        nickname_edit.addTextChangedListener(new NickNameEditChangedListener());
        // The two listeners keep the boxes mutually exclusive. If man is checked (sexIndex 1) and
        // woman is tapped, woman's listener unchecks man, and man's listener then sees b false
        // with woman checked, so it leaves sexIndex alone; woman's listener then sets 2.
        // Unchecking the only checked box resets sexIndex to 0.
        manCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    manCheckBox.setChecked(true);
                    womanCheckBox.setChecked(false);
                    sexIndex = 1;
                } else if (!womanCheckBox.isChecked()) {
                    sexIndex = 0;
                }
            }
        });
        womanCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    womanCheckBox.setChecked(true);
                    manCheckBox.setChecked(false);
                    sexIndex = 2;
                } else if (!manCheckBox.isChecked()) {
                    sexIndex = 0;
                }
            }
        });
        // Without this extra, bean stays null and the fields keep their layout defaults.
        if (getIntent().getSerializableExtra("person") != null) {
            bean = (UserInfo_SEntity.DataBean) getIntent().getSerializableExtra("person");
            GlideUtil.loadImageViewLodingCropNoCache(context, bean.getUserImgUrl(), mHeadImageView,
                    R.drawable.personal_head_male, R.drawable.personal_head_male);
            nickname_edit.setText(bean.getName());
            LogUtil.w("appsysnrblogin_getUserInfo", "appsysnrblogin_getUserInfo name:" + bean.getName() + " phone:" + bean.getMobile() + " sex:" + bean.getSex());
            // Puts the cursor after the last character of the loaded nickname.
            nickname_edit.setSelection(nickname_edit.getText().toString().length());
            phoneTv.setText(bean.getMobile());
            // The catch absorbs a null sex; any value other than "1" or "2" leaves sexIndex 0, so
            // the user must pick one before saving.
            try {
                if (bean.getSex().equals("1")) {
                    manCheckBox.setChecked(true);
                    sexIndex = 1;
                } else if (bean.getSex().equals("2")) {
                    womanCheckBox.setChecked(true);
                    sexIndex = 2;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void back(View v) {
        // Result code 1 is returned on every back or cancel path here; only a successful save
        // returns -1.
        setResult(1);
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks the system crop action for a 4:4 JPEG written to a fixed file on external storage, not
     * returned as intent data; the PHOTO_REQUEST_CUT branch of onActivityResult reads that same
     * path back.
     */
    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        // 设置裁剪
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 4);

        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//返回格式
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + Environment.getExternalStorageDirectory().getPath() + "/LadyBang/small_s.jpg"));
        intent.putExtra("noFaceDetection", true); // no face detection

        // 启动intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, PHOTO_REQUEST_CUT);
        } else {
            ToastUtil.error("您的系统没有剪裁功能");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        LogUtil.w("PersonSetActivity", "requestCode  PersonSetActivity:" + requestCode);
        // Branches are tested in order; the RESULT_ERROR branch checks only the result code, so it
        // catches a crop error whatever the request code.
        if (resultCode == RESULT_OK && requestCode == TO_SELECT_PHOTO) {
            if (data != null) {
                String uri = data.getStringExtra("uri");
                Uri u = Uri.parse(uri);
                LogUtil.i("picpath", "headPicPath uri:" + uri);
                // The picker returns a string extra, not intent data; the cropped output comes
                // back under UCrop.REQUEST_CROP and is handled by the next branch.
                CropUtils.startCrop(this, u, true, 1, 1, "headImg.jpg");
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            // Math.random() is below 1, so the stored value falls in 0 to 999999.
            MyApplication.random = (int) (Math.random() * 1000000);
            // Storing the path here is what makes the next save upload a new picture.
            headPicPath = resultUri.getPath();
            LogUtil.i("picpath", "headPicPath:" + headPicPath);
            GlideUtil.loadImageViewLodingCropNoCache(context, resultUri, mHeadImageView,
                    R.drawable.personal_head_male, R.drawable.personal_head_male);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            ToastUtil.error("遇到点小错误，剪裁失败了~");

        } else if (resultCode == RESULT_OK && requestCode == PHOTO_REQUEST_CUT) {
            try {
                // Must match the EXTRA_OUTPUT path that crop() gave the crop activity.
                headPicPath = Environment.getExternalStorageDirectory().getPath() + "/LadyBang/small_s.jpg";
                LogUtil.w("PersonSetActivity", "requestCode  mHeadImageView:" + headPicPath);
                File file =  new File(headPicPath);
                MyApplication.random = (int) (Math.random() * 1000000);
                GlideUtil.loadImageViewLodingCropNoCache(context, file, mHeadImageView,
                        R.drawable.personal_head_male, R.drawable.personal_head_male);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.w("PersonSetActivity", "requestCode  Exception:" + e.toString());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == mHeadImageView.getId()) {
            // The permission request is asynchronous and the picker opens at once; if access is
            // denied, doNext later finishes the screen.
            initPermission();
            Intent it = new Intent(this, SelectPersonPicActivity.class);
            startActivityForResult(it, TO_SELECT_PHOTO);
        } else if (view.getId() == personal_qr_codeTv.getId()) {
            Intent it = new Intent(this, MyPerson_QR_CodeActivity.class);
            it.putExtra("item", bean);
            // The drawing cache exposes the head bitmap currently on screen, sent as bytes in the
            // "bitmap" extra; the cache is turned off again once the intent has been sent.
            mHeadImageView.setDrawingCacheEnabled(true);
            Bitmap bm = mHeadImageView.getDrawingCache();
            it.putExtra("bitmap", MyBitmapTool.Intent().Bitmap2Bytes(bm));
            startActivity(it);
            mHeadImageView.setDrawingCacheEnabled(false);
        } else if (view.getId() == nickname_clearTv.getId()) {
            nickname_edit.setText("");
        } else if (view.getId() == returnTv.getId()) {
            setResult(1);
            finish();
        }
    }

    @OnClick({R.id.tv_right_text})
    public void isClick(final View v) {
        // Checks run in order: a nickname that is empty after trimming is rejected first, then an
        // unset sex; only then is anything sent.
        final String nickNameText = nickname_edit.getText().toString().trim();
        if ("".equals(nickNameText)) {
            ToastUtil.error("昵名不能为空");
        } else if (sexIndex == 0) {
            ToastUtil.error("姓别不能为空");
        } else {
            if(CommonUtils.isEmpty(headPicPath)){
                LogUtil.i("headPic", "headPic null");

                final UpdateCommUserInfoEntity entity = new UpdateCommUserInfoEntity();
                entity.setName(nickNameText);
                entity.setSex(sexIndex);
                entity.setId(bean.getUserId());
                mPresenter.updateCommUserInfoPost(entity);
            } else{
                // upload head img
                ArrayList<String> strings = new ArrayList<>();
                strings.add(headPicPath);
                mStateView.showLoading();
                // The file goes under "userIcon/" plus the user id. The first file's URL comes
                // back under key "file0"; a null or empty map leaves the path as "", which is
                // still sent.
                MultipartUpLoadPitcher.uploadFiles(false, "userIcon/" + PublicData.getUserId(), strings, new UploadCallBack() {
                    @Override
                    public void patch(HashMap<String, String> maps) {
                        LogUtil.i("headPic", "headPic patch :" + headPicPath);
                        String path = "";
                        if (maps != null && maps.size() > 0)
                            path = maps.get("file0");

                        CropUtils.delectCrop(PersonSetActivity.this);
                        final UpdateCommUserInfoEntity entity = new UpdateCommUserInfoEntity();
                        entity.setName(nickNameText);
                        entity.setSex(sexIndex);
                        entity.setUserImgUrl(path);
                        entity.setId(bean.getUserId());
                        mPresenter.updateCommUserInfoPost(entity);
                    }

                    @Override
                    public void upFail() {
                        // No profile request follows a failed upload, so the overlay must be
                        // cleared here.
                        mStateView.showContent();
                        ToastUtil.error("图片上传失败,请重新尝试");
                    }
                });
            }
        }
    }

    /**
     * Scales to exactly 300x300 whatever the aspect ratio, then encodes as PNG, which is lossless
     * and ignores the quality value of 100.
     */
    public byte[] saveBitmapFile(Bitmap bitmap) {
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 300, 300, true);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private void initPermission() {
        // Runtime permissions exist only from API 23; earlier versions grant at install, so
        // nothing is asked. Both branches make the same request, answered in
        // onRequestPermissionsResult under REQUEST_WRITE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_WRITE);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_WRITE);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_WRITE) {
            // an empty result means the request was cancelled
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.error("请在应用管理中打开“相机”访问权限！");
                setResult(1);
                finish();
                return;
            }
        }
    }

    class NickNameEditChangedListener implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * The clear button shows whenever the text is non-empty, untrimmed, so a single space
         * still shows it.
         */
        public void afterTextChanged(Editable editable) {
            if ("".equals(editable.toString())) {
                nickname_clearTv.setVisibility(View.GONE);
            } else {
                nickname_clearTv.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void loadData(Object data, int type) {
        // Posts "person_reflesh" on the presenter's RxManager before handling the reply; the toast
        // shows the reply via toString.
        mPresenter.mRxManager.post("person_reflesh", "");
        ToastUtil.success(data.toString());
        // Only type 0 closes the screen, with -1 (RESULT_OK); other types just show the toast and
        // stay.
        if (type == 0) {
            setResult(-1);
            finish();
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
     * Sends the token both as a header and as a query parameter, with a 30 second timeout. On a
     * "flag" of true, the whole body is parsed with Gson, its fields are cached in PublicData and
     * the form is refilled on the UI thread.
     */
    private void getUserInfo() {
        AsyncHttpClient request = new AsyncHttpClient();
        request.setTimeout(30000);
        request.addHeader("tokenCode", PublicData.getToken());
        String url = ServerConfig.BASE + "/appsysnrblogin/getUserInfo";
        try {
            RequestParams params = new RequestParams();
            params.put("tokenCode", PublicData.getToken());
            request.get(url, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        String json = new String(responseBody, "utf-8");
                        System.out.println("json=" + json);
                        JSONObject mResponseObject = new JSONObject(json);
                        Boolean mCode = (mResponseObject.getBoolean("flag"));
                        // getString throws JSONException when "data" is absent, which skips the
                        // update through the outer catch.
                        mResponseObject.getString("data");

                        if (mCode) {
                            Gson gson = new Gson();
                            UserInfo_SEntity userInfoEntity = gson.fromJson(json, UserInfo_SEntity.class);
                            bean = userInfoEntity.getData();

                            PublicData.setUserPath(bean.getUserImgUrl());
                            PublicData.setInvitCode(bean.getInvitationCode());
                            PublicData.setUserId(bean.getUserId());
                            PublicData.setGrade(bean.getGrade());
                            PublicData.setUnionid(bean.getUnionid());
                            PublicData.setsuplusMoney(bean.getSurplusMoney() + "");
                            PublicData.setUserName(bean.getName());
                            PublicData.phone = bean.getMobile();
                            // The response handler may run off the main thread, so view updates
                            // are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GlideUtil.loadImageViewLoding(context, bean.getUserImgUrl(), mHeadImageView,
                                            R.mipmap.personal_head_girl, R.mipmap.personal_head_girl);
                                    nickname_edit.setText(bean.getName());
                                    LogUtil.w("appsysnrblogin_getUserInfo", "appsysnrblogin_getUserInfo name:" + bean.getName() + " phone:" + bean.getMobile() + " sex:" + bean.getSex());
                                    nickname_edit.setSelection(nickname_edit.getText().toString().length());
                                    phoneTv.setText(bean.getMobile());
                                    try {
                                        if (bean.getSex().equals("1")) {
                                            manCheckBox.setChecked(true);
                                            sexIndex = 1;
                                        } else if (bean.getSex().equals("2")) {
                                            womanCheckBox.setChecked(true);
                                            sexIndex = 2;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBackPressed() {
        setResult(1);
        super.onBackPressed();
        LogUtil.w("back", "back onBackPressed");
        finish();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event (repeat count 0) is taken here; it finishes with result 1,
        // and repeats or other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            LogUtil.w("back", "back onKeyDown");
            setResult(1);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
