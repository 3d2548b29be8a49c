/*
 * Collects feedback text and up to three images, then submits them through CustomerPresenter.
 * Image slots appear one after another. Each pick returns a path through onActivityResult, which
 * stores it, shows a thumbnail and reveals the next slot. On submit, any chosen images are
 * uploaded first, and the returned values fill file1 to file3 before feedback is sent. Without
 * images, the entity is sent directly. Success arrives in loadData, which shows a toast and closes
 * the screen. Camera and storage permissions are requested as soon as the views are set up.
 */
package com.elsavia.module.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.FeedBackEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.callback.UploadCallBack;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.oss.MultipartUpLoadPitcher;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.SelectPicActivity;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class FeedbackActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    private TextView returnTv, saveTv;
    private ImageView feedback1Iv, feedback2Iv, feedback3Iv;
    private EditText feedbackEt;
    private StateView mStateView;
    /**
     * Paths returned by SelectPicActivity for slots 1 to 3. Each stays null until a pick succeeds,
     * and picPath1 alone decides whether an upload happens.
     */
    private String picPath1, picPath2, picPath3;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_feedback_explain);
        initViews();
    }

    /**
     * Sets the header title on the ButterKnife-bound tv_title inside the base class's initView
     * hook.
     */
    @Override
    public void initView() {
        super.initView();
        tv_title.setText("意见反馈");
    }

    public void back(View v) {
        finish();
    }

    private void initViews() {
        mStateView = StateView.inject(this);
        returnTv = (TextView) findViewById(R.id.returnTv);
        saveTv = (TextView) findViewById(R.id.saveTv);
        feedbackEt = (EditText) findViewById(R.id.feedbackEt);
        returnTv.setOnClickListener(this);
        feedbackEt = (EditText) findViewById(R.id.feedbackEt);
        feedback1Iv = (ImageView) findViewById(R.id.feedback1Iv);
        feedback2Iv = (ImageView) findViewById(R.id.feedback2Iv);
        feedback3Iv = (ImageView) findViewById(R.id.feedback3Iv);
        feedback1Iv.setOnClickListener(this);
        feedback2Iv.setOnClickListener(this);
        feedback3Iv.setOnClickListener(this);
        saveTv.setOnClickListener(this);

        // Asks for the camera and storage permissions at start-up, before any image slot is
        // tapped.
        FeedbackActivityPermissionsDispatcher.needcamreraWithCheck(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == returnTv.getId()) {
            finish();
        } else if (view.getId() == feedback1Iv.getId()) {
            // Request codes 1, 2 and 3 tell onActivityResult which slot the picked image belongs
            // to.
            Intent intent = new Intent(this, SelectPicActivity.class);
            startActivityForResult(intent, 1);
        } else if (view.getId() == feedback2Iv.getId()) {
            Intent intent = new Intent(this, SelectPicActivity.class);
            startActivityForResult(intent, 2);
        } else if (view.getId() == feedback3Iv.getId()) {
            Intent intent = new Intent(this, SelectPicActivity.class);
            startActivityForResult(intent, 3);
        } else if (view.getId() == saveTv.getId()) {
            // The text is trimmed, so input made only of whitespace counts as empty and is
            // rejected with a toast.
            String text = feedbackEt.getText().toString().trim();
            if ("".equals(text)) {
                ToastUtil.error("反馈意见不能为空");
            } else {

                FeedBackEntity feedBackEntity = new FeedBackEntity();
                feedBackEntity.setUserId(PublicData.getUserId());
                feedBackEntity.setUserName(PublicData.getUserName());
                feedBackEntity.setFaultDescribe(text);
                feedBackEntity.setTypeId("1006");
                feedBackEntity.setTypeName("APP反馈");
                // Images are sent only when slot 1 has a path. Slots 2 and 3 are added only when
                // set, so the list holds one to three paths.
                if (picPath1 != null) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(picPath1);
                    if (picPath2 != null) {
                        strings.add(picPath2);
                    }
                    if (picPath3 != null) {
                        strings.add(picPath3);
                    }

                    mStateView.showLoading();
                    // Files go under "Feedback/" plus the current year and month in yyyy-MM form.
                    // Loading is shown before the upload starts, and either callback below ends it
                    // or hands off to the presenter.
                    MultipartUpLoadPitcher.uploadFiles(true, "Feedback/" + TimeUtils.getNowTimeString("yyyy-MM") + "/", strings,
                            new UploadCallBack() {
                                @Override
                                public void patch(HashMap<String, String> maps) {
                                    LogUtil.i("OSS", "OSS:uploadFiles   " + maps.size());

                                    int i = 0;
                                    for (String value : maps.values()) {

                                        if (i == 0) {
                                            feedBackEntity.setFile1(value);
                                        } else if (i == 1) {
                                            feedBackEntity.setFile2(value);
                                        } else if (i == 2) {
                                            feedBackEntity.setFile3(value);
                                        }
                                        i++;
                                    }

                                    mPresenter.feedback(feedBackEntity);
                                }

                                @Override
                                public void upFail() {
                                    // On failure, the content view comes back and nothing is sent,
                                    // so the user can tap submit again.
                                    mStateView.showContent();
                                    ToastUtil.error("图片上传失败,请重新尝试");
                                }
                            });
                } else {
                    HashMap<String, String> maps = new HashMap<>();
                    // Without images, only the text, user and type fields are submitted.
                    mPresenter.feedback(feedBackEntity);
                }
            }
        }
    }

    /**
     * A cancelled or failed pick leaves that slot's path and image as they were. A successful pick
     * for slot 1 reveals slot 2, and one for slot 2 reveals slot 3. Picking again for a slot
     * replaces its path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == 1) {
            picPath1 = data.getStringExtra("photo_path");
            System.out.println(picPath1);
            showCompanyImg(picPath1, feedback1Iv);
            feedback2Iv.setVisibility(View.VISIBLE);
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            picPath2 = data.getStringExtra("photo_path");
            System.out.println(picPath2);
            feedback3Iv.setVisibility(View.VISIBLE);
            showCompanyImg(picPath2, feedback2Iv);
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            picPath3 = data.getStringExtra("photo_path");
            System.out.println(picPath3);
            showCompanyImg(picPath3, feedback3Iv);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the file subsampled by the factor PublicData.setSampleSize derives from its byte
     * length. It then crops a thumbnail to the minimum size of the add-images placeholder so it
     * fits the slot. The stream is closed by try-with-resources, and on any exception the view
     * keeps its previous image.
     */
    private void showCompanyImg(String path, ImageView imageView) {
        Drawable currentIcon = getResources().getDrawable(R.mipmap.set_up_add_images);
        int hight = currentIcon.getMinimumHeight();
        int width = currentIcon.getMinimumWidth();
        try (FileInputStream in = new FileInputStream(path)) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = PublicData.setSampleSize(new File(path).length());
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, hight); // 压缩图片缩略图转换
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once all three permissions are held or have just been granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needcamrera() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher handle the answer for its request code 7.
        FeedbackActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Proceeds at once, so when a rationale would be due, the permissions are simply requested
     * again.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void rationalecamrera(PermissionRequest request) {
        request.proceed();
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
     * Called after a successful submission, and closes the screen.
     */
    @Override
    public void loadData(Object data) {
        ToastUtil.success("提交成功");
        finish();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

}
