/*
 * Shows the signed-in user's QR business card: avatar, name, phone, grade badge and a QR image
 * built with a bitmap passed in the launching intent. When the intent carries an "item" user
 * record, initView fills the card from it and encodes a DES-encoded JSON payload as the QR text.
 * Otherwise getUserInfo fetches the record by token, caches its fields in PublicData and renders
 * on the UI thread, with the plain invitation code as the QR text. Both paths leave the record in
 * bean and the image in qrCodeBitmap. The title-bar share action in getUserInfoShare needs both
 * before it can open the share dialog.
 */
package com.elsavia.module.user;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.utils.MyBitmapTool;
import com.elsavia.module.bean.QRCodeEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.module.scan.encoding.EncodingHandler;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.DESEncode;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ShareSelectorDialog;
import com.elsavia.shared.util.ToastUtil;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

/**
 * 功能：二维码名片
 */
public class MyPerson_QR_CodeActivity extends BaseActivity implements View.OnClickListener
{

    private int leveIndex;
    private ImageView person_headIv;
    private TextView returnTv,shareTv;
    private ImageView profile_leveImage;
    private TextView profile_partnerImage;
    private TextView nickNameTv, phoneTv;
    private Context context;
    private ImageView myQRCodeImageView;
    /**
     * User record shown on screen, set either from the intent extra in initView or from the token
     * query response. setLeve and getUserInfoShare read it, so they depend on one of those paths
     * having filled it first.
     */
    private UserInfo_SEntity.DataBean bean;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    //生成二维码图片
    private Bitmap qrCodeBitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_myperson_qr_code);
    }


    /**
     * Looks up the card views by id and fills them. Any exception inside the outer try is caught
     * and printed, so a failure part-way leaves some views unfilled instead of crashing the
     * screen.
     */
    @Override
    public void initView() {
        tv_title.setText("二维码名片");
        ll_right_img.setVisibility(View.VISIBLE);
        person_headIv = (ImageView) findViewById(R.id.person_head);
        returnTv = (TextView) findViewById(R.id.returnTv);
        shareTv = (TextView) findViewById(R.id.shareTv);
        profile_leveImage = (ImageView) findViewById(R.id.profile_leve);
        profile_partnerImage = (TextView) findViewById(R.id.profile_partner);
        nickNameTv = (TextView) findViewById(R.id.nickname);
        phoneTv = (TextView) findViewById(R.id.person_phone);
        returnTv.setOnClickListener(this);
        shareTv.setOnClickListener(this);
        myQRCodeImageView = (ImageView)findViewById(R.id.myQRCode);

        try {
            // path stays empty unless the bean has a non-empty image URL. The male head drawable
            // is passed as both the loading and the error image.
            String path ="";
            if (getIntent().getSerializableExtra("item") != null)
            {
                bean = (UserInfo_SEntity.DataBean) getIntent().getSerializableExtra("item");

                if (bean != null && !CommonUtils.isEmpty(bean.getUserImgUrl())) {
                    path = bean.getUserImgUrl();
                }
                LogUtil.i("UserImgUrl", "bean.getUserImgUrl():" + bean.getUserImgUrl());
                GlideUtil.loadImageViewLodingCropNoCache(this, path, person_headIv, R.drawable.personal_head_male, R.drawable.personal_head_male);

                // The payload mixes sources: grade, user id and user name come from PublicData,
                // while the invitation code comes from the intent's bean. Appending "" turns the
                // code into a String whatever its declared type.
                QRCodeEntity qrCodeEntity = new QRCodeEntity();
                qrCodeEntity.setQrgrade(PublicData.getGrade());
                qrCodeEntity.setQrinvitationCode(bean.getInvitationCode() + "");
                qrCodeEntity.setQruserId(PublicData.getUserId());
                qrCodeEntity.setQruserName(PublicData.getUserName());
                LogUtil.i("qrCodeEntity", "qrCodeEntity:" + PublicData.getUserName());
                Gson gson = new Gson();
                // Gson serialises the entity to JSON, and its bytes (platform default charset) are
                // encoded by DESEncode with a fixed key string. The line after frames the result,
                // so an encoded string E becomes the QR text "ZZ" + E + "END".
                String keyData = DESEncode.encode("YOUR_DES_KEY", gson.toJson(qrCodeEntity).getBytes());
                keyData = "ZZ" + keyData + "END";
                //从intent中获取上一个Activity传过来的bitmap的Byte数组
                byte[] mByte = getIntent().getByteArrayExtra("bitmap");
                Bitmap bitmap = MyBitmapTool.Intent().Bytes2Bimap(mByte);
                qrCodeBitmap = EncodingHandler.createQRCode(keyData, CommonUtils.dip2px(this, 140), bitmap);
                myQRCodeImageView.setImageBitmap(qrCodeBitmap);

                // The grade arrives as a string and is parsed here. A non-numeric or null grade
                // throws, and the throw is caught locally so the name and phone below are still
                // set.
                try {
                    setLeve(Integer.parseInt(bean.getGrade()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                nickNameTv.setText(bean.getName());
                phoneTv.setText(bean.getMobile());
            }
            else
            {
                // Without the "item" extra the card is filled only when the asynchronous request
                // answers. Until then bean and qrCodeBitmap stay null, so a share tap in that
                // window reports failure.
                getUserInfo();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onClick(View view) {
    }

    @OnClick(R.id.ll_right_img)
    public void isClick(View v) {
        getUserInfoShare();
    }

    /**
     * Sends a GET to queryInfoByToken with the token both as a header and as a query parameter,
     * with a 30-second timeout. The card is only updated when the parsed response has flag true
     * and non-null data. A false flag or null data is silently ignored, and a parse error is
     * printed. A transport failure shows a network-error toast.
     */
    private void getUserInfo() {
        AsyncHttpClient request = new AsyncHttpClient();
        request.setTimeout(30000);
        request.addHeader("tokenCode", PublicData.getToken());
        String url = ServerConfig.BASE + "/service-pg/commUserLoginReg/queryInfoByToken";
        try {
            RequestParams params = new RequestParams();
            params.put("tokenCode", PublicData.getToken());
            request.get(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        String json = new String(responseBody, "utf-8");
                        Gson gson = new Gson();
                        UserInfo_SEntity info = gson.fromJson(json, UserInfo_SEntity.class);
                        if (info.isFlag()) {
                            if (info.getData() != null) {
                                // Replacing bean and caching its fields in PublicData also changes
                                // what initView would use for grade, user id and name on a later
                                // visit.
                                bean = info.getData();
                                PublicData.setUserPath(bean.getUserImgUrl());
                                PublicData.setInvitCode(bean.getInvitationCode());
                                PublicData.setUserId(bean.getUserId());
                                PublicData.setGrade(bean.getGrade());
                                PublicData.setUserName(bean.getName());
                                PublicData.setUnionid(bean.getUnionid());
                                PublicData.phone = bean.getMobile();
                                // Views are touched only inside runOnUiThread, so the update runs
                                // on the main thread whichever thread delivers the HTTP callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            byte[] mByte = getIntent().getByteArrayExtra("bitmap");
                                            Bitmap bitmap = MyBitmapTool.Intent().Bytes2Bimap(mByte);
                                            // Unlike the intent path in initView, this path
                                            // encodes the bare invitation code rather than the
                                            // framed DES payload, so the two paths produce
                                            // different QR contents.
                                            qrCodeBitmap = EncodingHandler.createQRCode(bean.getInvitationCode(), CommonUtils.dip2px(MyPerson_QR_CodeActivity.this, 140), bitmap);
                                            myQRCodeImageView.setImageBitmap(qrCodeBitmap);
                                        } catch (WriterException e) {
                                            e.printStackTrace();
                                        }
                                        GlideUtil.loadImageViewLodingCropNoCache(MyPerson_QR_CodeActivity.this, bean.getUserImgUrl(), person_headIv, R.drawable.personal_head_male, R.drawable.personal_head_male);
                                        try {
                                            setLeve(Integer.parseInt(bean.getGrade()));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        nickNameTv.setText(bean.getName());
                                        phoneTv.setText(bean.getMobile());
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    ToastUtil.error("提交失败，请检查网络");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps the numeric grade to the badge views. 0 hides the badge image. 1, 2, 4, 5 and 6 each
     * set a badge drawable, for example 4 selects personal_level3. 7 and 10 only show the partner
     * label and keep whatever image the badge view already has. Any other value, such as 3,
     * changes neither view's visibility. In every case the label text is then set from the bean's
     * grade name.
     */
    private void setLeve(int leveIndex) {
        if (leveIndex == 0) {
            profile_leveImage.setVisibility(View.GONE);
            profile_partnerImage.setVisibility(View.VISIBLE);
        } else
        {
            if (leveIndex == 1) {
                Drawable d = getResources().getDrawable(R.mipmap.profile_level1);
                profile_leveImage.setImageDrawable(d);
                profile_partnerImage.setVisibility(View.VISIBLE);
            } else if (leveIndex == 2) {
                Drawable d = getResources().getDrawable(R.mipmap.personal_level2);
                profile_leveImage.setImageDrawable(d);
                profile_partnerImage.setVisibility(View.VISIBLE);
            } else if (leveIndex == 4) {
                Drawable d = getResources().getDrawable(R.mipmap.personal_level3);
                profile_leveImage.setImageDrawable(d);
                profile_partnerImage.setVisibility(View.VISIBLE);
            } else if (leveIndex == 5) {
                Drawable d = getResources().getDrawable(R.mipmap.personal_level4);
                profile_leveImage.setImageDrawable(d);
                profile_partnerImage.setVisibility(View.VISIBLE);
            } else if (leveIndex == 6) {
                Drawable d = getResources().getDrawable(R.mipmap.personal_level5);
                profile_leveImage.setImageDrawable(d);
                profile_partnerImage.setVisibility(View.VISIBLE);
            } else if (leveIndex == 7) {
                profile_partnerImage.setVisibility(View.VISIBLE);
            } else if (leveIndex == 10) {
                profile_partnerImage.setVisibility(View.VISIBLE);
            }
        }
        // Both callers assign bean before calling this, so the grade name is read from the record
        // just displayed. setEmptyStr is applied to the name before it is shown.
        profile_partnerImage.setText(CommonUtils.setEmptyStr(bean.getGradeName()));
    }


    /**
     * Sends a GET to getuserShare with the token and the bean's invitation code. The response body
     * is never read, and a successful reply only acts as the go-ahead to open ShareSelectorDialog.
     */
    private void getUserInfoShare() {
        AsyncHttpClient request = new AsyncHttpClient();
        request.setTimeout(30000);
        request.addHeader("tokenCode", PublicData.getToken());
        String url = ServerConfig.BASE + "/service-appapi/appsharenrb/getuserShare";
        try {
            RequestParams params = new RequestParams();
            params.put("tokenCode", PublicData.getToken());
            params.put("invitationCode",bean.getInvitationCode());
            request.get(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // A bitmap created from the current QR image goes to the dialog. If no QR has
                    // been generated yet, the same share-failed toast as a network failure is
                    // shown.
                    if (qrCodeBitmap == null) {
                        ToastUtil.error("分享失败");
                        return;
                    }
                    Bitmap bitmap = Bitmap.createBitmap(qrCodeBitmap);
                    new ShareSelectorDialog(MyPerson_QR_CodeActivity.this,bitmap,true).show();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    ToastUtil.error("分享失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
