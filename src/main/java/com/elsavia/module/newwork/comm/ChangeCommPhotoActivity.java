/*
 * Lets the user replace a shop's main photo and add, replace or delete extra photos, each picked
 * through SelectPersonPicActivity, cropped with CropUtils and uploaded through
 * MultipartUpLoadPitcher. initLoad asks the presenter for the photo list and subscribes to the
 * "updataImg" event, which each successful change posts, so the list is reloaded after every edit.
 * Extra photos are uploaded first and recorded afterwards through the presenter, insert when
 * imageId is empty and update otherwise. The main photo is recorded first and is uploaded only
 * when loadData receives a BaseSimpleEntity. The pick, crop and upload steps share their state in
 * fields: imageId, picPath, SN_photo, orgPicUrl_file_0 and photo.
 */
package com.elsavia.module.newwork.comm;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.UpdataCommPhotoEntity;
import com.elsavia.module.bean.requestbean.CommInPhotoEntity;
import com.elsavia.module.bean.requestbean.FlowImgEntity;
import com.elsavia.module.bean.requestbean.UpdateFindShopByPkEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.CommPhotoEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.user.SelectPersonPicActivity;
import com.elsavia.shared.callback.UploadAllCallBack;
import com.elsavia.shared.callback.UploadCallBack;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.oss.MultipartUpLoadPitcher;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.CropUtils;
import com.elsavia.shared.util.FileUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.imageviewall.RatioImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

/**
 * 手动上传门店照片页面
 */
public class ChangeCommPhotoActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private CommPhotoAdapter adapter;

    /**
     * Extra photos from the last load; the adapter is given this same list instance, so clearing
     * and refilling it in loadData changes what the adapter shows.
     */
    private List<CommPhotoEntity.DataBean> photos = new ArrayList<>();
    /**
     * Footer tile for adding a new photo; loadData attaches it only while fewer than four photos
     * are listed.
     */
    private View foot_view;
    private RatioImageView ratio_iv_foot;

    /**
     * Shop id from the intent; used to load the photo list and as the dataId or id of every record
     * this screen writes.
     */
    private String commId = "";
    /**
     * URL of the current main photo. It is deleted from storage after a replacement uploads, and
     * in the BaseSimpleEntity path it is then set to the new URL so the next replacement deletes
     * the right file.
     */
    private String photo = "";
    private RatioImageView ratioImageView;
    private StateView stateView;
    /**
     * Commercial code; part of every crop file name and of the extra-photo upload folder.
     */
    private String currentT = "";

    /**
     * Id of the extra photo being replaced. It is cleared for the header and footer taps so that a
     * new record is sent without an id.
     */
    private String imageId = "";
    //图片信息
    private String picPath;
    // 图片名称
    private String orgPicUrl_file_0;
    /**
     * 1 进门头照
     */
    private static final String SN_NAME = "indoor";
    /**
     * 2 脱鞋照
     */
    private static final String SN_FOOT_NAME = "indoorfoot";
    /**
     * 3 门牌照
     */
    private static final String MD_PHONE_NAME = "mddoor";

    /**
     * Storage path of the last tapped extra photo, taken on every item tap and deleted once a
     * replace or delete result arrives in loadData.
     */
    private String SN_photo = "";
    private static final String PHOTO_TYPE = "jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_comm_photo_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        currentT = PublicData.getCommercialCode();

        commId = getIntent().getStringExtra("commId");
        photo = getIntent().getStringExtra("photo");
        LogUtil.i("commId", "commId:" + commId + "  photo:" + photo);

        stateView = StateView.inject(this);
        tv_title.setText("修改店铺照片");
        // head
        View view = View.inflate(this, R.layout.comm_photo_adapter_head_layout, null);
        ratioImageView = (RatioImageView) view.findViewById(R.id.ratio_iv);
        // 显示公司图片
        GlideUtil.loadImageViewLoding(this, photo, ratioImageView, R.drawable.default_image, R.drawable.default_image);


        // The head view carries the main photo above the extra photos.
        adapter = new CommPhotoAdapter(R.layout.comm_photo_adapter_layout, photos);
        adapter.addHeaderView(view);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        foot_view = View.inflate(this, R.layout.comm_photo_adapter_foot_layout, null);
        ratio_iv_foot = (RatioImageView) foot_view.findViewById(R.id.ratio_iv_foot);
        // The footer is not attached yet; loadData and loadNoData add it once the photo count is
        // known.
        adapter.removeFooterView(foot_view);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each picker launch has its own request code (101 main photo, 102 new extra photo, 103
        // replaced extra photo), and onActivityResult uses that code to choose the crop file name.
        ratioImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageId = "";
                Intent intent = new Intent(ChangeCommPhotoActivity.this, SelectPersonPicActivity.class);
                startActivityForResult(intent, 101);
            }
        });
        ratio_iv_foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing imageId keeps a stale id from an earlier item tap out of the new
                // record.
                imageId = "";
                Intent intent = new Intent(ChangeCommPhotoActivity.this, SelectPersonPicActivity.class);
                startActivityForResult(intent, 102);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Taken before the switch, so the path is kept whether the tap was to replace or
                // to delete.
                SN_photo = photos.get(position).getPath();
                LogUtil.i("SN_photo", "SN_photo:" + SN_photo);
                switch (view.getId()) {
                    case R.id.ratio_iv_item:
                        imageId = photos.get(position).getImgId();
                        Intent intent = new Intent(ChangeCommPhotoActivity.this, SelectPersonPicActivity.class);
                        startActivityForResult(intent, 103);
                        break;
                    case R.id.tv_delete:
                        new MaterialDialog.Builder(ChangeCommPhotoActivity.this)
                                .content("确认删除此照片吗？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // position is final, so the dialog callback deletes the
                                        // item that was tapped even though it runs later.
                                        mPresenter.deleteinicon(photos.get(position).getImgId(), position);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).canceledOnTouchOutside(false)
                                .show();
                        break;
                }
            }
        });
    }

    @Override
    public void initLoad() {
        super.initLoad();
        // The photos this screen adds carry their file type as imgType, that of its .jpg crops.
        mPresenter.getCommPitcher(commId, PHOTO_TYPE);
        // Changes are not patched into the list locally; each one posts this event and the list is
        // fetched again.
        mPresenter.mRxManager.on("updataImg", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mPresenter.getCommPitcher(commId, PHOTO_TYPE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        // The first three branches parse the picker's "uri" extra; the prefix of the crop file
        // name is what later tells the kinds of photo apart.
        if (resultCode == RESULT_OK && requestCode == 101) {
            //获取选择照片的的Uri
            String uriStr = data.getStringExtra("uri");
            LogUtil.i("picpath", "headPicPath uri:" + uriStr);
            uri = Uri.parse(uriStr);
            // Only the main-photo crop passes an explicit request code, 105, so its result takes
            // the separate branch at the end.
            CropUtils.startCrop(this, uri, false, 2, 1, MD_PHONE_NAME + currentT + ".jpg", 105);
        } else if (resultCode == RESULT_OK && requestCode == 102) {
            //获取选择照片的的Uri
            String uriStr = data.getStringExtra("uri");
            LogUtil.i("picpath", "headPicPath uri:" + uriStr);
            uri = Uri.parse(uriStr);
            // The SN_FOOT_NAME prefix in this crop name is what the UCrop.REQUEST_CROP branch
            // reads to insert a new record.
            CropUtils.startCrop(this, uri, false, 2, 1, SN_FOOT_NAME + currentT + ".jpg");
        } else if (resultCode == RESULT_OK && requestCode == 103) {
            //获取选择照片的的Uri
            String uriStr = data.getStringExtra("uri");
            LogUtil.i("picpath", "headPicPath uri:" + uriStr);
            uri = Uri.parse(uriStr);
            // The SN_NAME prefix makes the UCrop.REQUEST_CROP branch update the record whose id is
            // in imageId.
            CropUtils.startCrop(this, uri, false, 2, 1, SN_NAME + currentT + ".jpg");
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //获取剪切后图片的Uri
            Uri resultUri = UCrop.getOutput(data);
            String uriStr = resultUri.getPath();
            picPath = uriStr;

            // With currentT "C01", a clock reading of 1000 ms and a .jpg crop, fileN is
            // "RegStore/C01/1000" and file0 is "RegStore/C01/1000fileup_C01.jpg".
            String fileN = "RegStore" + "/" + currentT + "/" + System.currentTimeMillis();
            String file0 = fileN + "fileup_" + currentT + uriStr.substring(uriStr.lastIndexOf("."));
            LogUtil.i("upload", "upload..:" + file0);

            ArrayList<String> strings = new ArrayList<>();
            strings.add(picPath);
            HashMap<String, String> maps = new HashMap<>();
            maps.put("fileN", file0);
            // A single file is uploaded, and its record is written only inside patch, so a failed
            // upload writes no record.
            MultipartUpLoadPitcher.uploadFilesAll("", false, fileN, strings, new UploadAllCallBack() {
                @Override
                public void patch(HashMap<String, FlowImgEntity.DataBean> maps) {
                    LogUtil.i("OSS", "OSS:uploadFiles   " + maps.size());
                    Set<Map.Entry<String, FlowImgEntity.DataBean>> entryseSet = maps.entrySet();
                    CommInPhotoEntity commercial = new CommInPhotoEntity();
                    //遍历集合
                    for (Map.Entry<String, FlowImgEntity.DataBean> entry : entryseSet) {

                        LogUtil.i("OSSS", " name:" + entry.getValue().getImgName() + " size:" + entry.getValue().getImgSize() + " type:" + entry.getValue().getImgType() + " path:" + entry.getValue().getPath());

                        // An empty imageId leaves the id unset; that is the only difference
                        // between a new photo and a replacement.
                        if (!CommonUtils.isEmpty(imageId)) {
                            commercial.setImgId(imageId);
                        }
                        commercial.setDataId(commId);
                        commercial.setImgName(FileUtils.getFileName(entry.getValue().getPath()));
                        commercial.setImgSize(entry.getValue().getImgSize());
                        commercial.setImgType(entry.getValue().getImgType());
                        commercial.setPath(entry.getValue().getPath());
                        commercial.setTableName("my_commercial");
                    }
                    // SN_FOOT_NAME must be tested first because "indoorfoot" also contains
                    // "indoor"; in the other order every new photo would become an update. A path
                    // with neither prefix writes nothing.
                    if (uriStr.contains(SN_FOOT_NAME)) {
                        mPresenter.insertinicon(commercial);
                    } else if (uriStr.contains(SN_NAME)) {
                        mPresenter.updateinicon(commercial, 0);
                    }
                }

                @Override
                public void upFail() {
                    ToastUtil.error("图片上传失败,请重新尝试");
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == 105) {
            //获取剪切后图片的Uri
            Uri resultUri = UCrop.getOutput(data);
            String uriStr = resultUri.getPath();
            picPath = uriStr;

            // fileN is "RegStore/<day>/", and for a crop ending in .jpg file0 becomes
            // "RegStore/<day>/file0_<millis>.jpg"; the stored URL is OSS_URL followed by that key.
            String fileN = "RegStore" + "/" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + "/";
            String file0 = fileN + "file0_" + System.currentTimeMillis() + uriStr.substring(uriStr.lastIndexOf("."));
            LogUtil.i("upload", "upload..:" + file0);

            // Unlike the extra photos, the main photo's URL is saved on the shop before the file
            // exists; loadData uploads the file under orgPicUrl_file_0 when a BaseSimpleEntity
            // with typeTemp 0 comes back.
            UpdateFindShopByPkEntity commercial = new UpdateFindShopByPkEntity();
            commercial.setId(commId);
            commercial.setOrgPicUrl(ServerConfig.OSS_URL + file0);
            orgPicUrl_file_0 = file0;
            Log.i("orgPicUrl_file_0", "orgPicUrl_file_0=" + (ServerConfig.OSS_URL + file0));
            mPresenter.updateFindShopByPkPost_2(commercial, 0);
        }
    }

    /**
     * Shows the local crop straight from disk instead of loading the new URL. The sample size
     * comes from PublicData.setSampleSize applied to the file length, and any exception from
     * opening or decoding the file is only logged.
     */
    private void showCompanyImg(String path, ImageView imageView) {
        LogUtil.i("showCompanyImg", "showCompanyImg:" + path);
        try (FileInputStream in = new FileInputStream(path)) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = PublicData.setSampleSize(new File(path).length());
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.invalidate();
            LogUtil.i("showCompanyImg1", "showCompanyImg:" + path);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i("showCompanyImg2", "showCompanyImg:" + e.toString());
        }
    }


    public void back(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CropUtils.delectCrop(this);
    }

    /**
     * Dispatches presenter results by their runtime type. Each branch that changes photos ends by
     * posting "updataImg", which reloads the list through the subscription in initLoad.
     */
    @Override
    public void loadData(Object data) {
        if (data instanceof BaseSimpleEntity) {
            if (((BaseSimpleEntity) data).getTypeTemp() == 0) {
                // picPath still holds the crop from onActivityResult, so this upload relies on no
                // newer pick having replaced it.
                ArrayList<String> strings = new ArrayList<>();
                strings.add(picPath);
                HashMap<String, String> maps = new HashMap<>();
                maps.put("file0", orgPicUrl_file_0);
                MultipartUpLoadPitcher.uploadFilesForLater(maps, strings, new UploadCallBack() {
                    @Override
                    public void patch(HashMap<String, String> maps) {
                        // runOnUiThread puts the view updates on the UI thread, whichever thread
                        // the upload callback arrives on.
                        ChangeCommPhotoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showCompanyImg(picPath, ratioImageView);
                                mPresenter.mRxManager.post("updataImg", "");
                                ToastUtil.success("修改成功");
                                // The old file is deleted before photo is reassigned; swapping the
                                // two lines would delete the new upload.
                                MultipartUpLoadPitcher.deleteloadFiles(photo);
                                photo = ServerConfig.OSS_URL + orgPicUrl_file_0;
                            }
                        });

                    }

                    @Override
                    public void upFail() {
                        ToastUtil.error("图片上传失败,请重新尝试");
                    }
                });
            }
        } else if (data instanceof UpdataCommPhotoEntity) {
            // Type 0 uploads the crop under the key the server returned, shows it in the header
            // and deletes the previous main photo.
            if (((UpdataCommPhotoEntity) data).getType() == 0) {
                ArrayList<String> strings = new ArrayList<>();
                strings.add(picPath);
                HashMap<String, String> maps = new HashMap<>();
                maps.put("file0", ((UpdataCommPhotoEntity) data).getPatch());
                MultipartUpLoadPitcher.uploadFilesForLater(maps, strings, new UploadCallBack() {
                    @Override
                    public void patch(HashMap<String, String> maps) {
                        ChangeCommPhotoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showCompanyImg(picPath, ratioImageView);
                                mPresenter.mRxManager.post("updataImg", "");
                                ToastUtil.success("修改成功");
                                MultipartUpLoadPitcher.deleteloadFiles(photo);
                            }
                        });

                    }

                    @Override
                    public void upFail() {
                        ToastUtil.error("图片上传失败,请重新尝试");
                    }
                });
            } else if (((UpdataCommPhotoEntity) data).getType() == 1) {
                // Type 1 only reloads the list after the upload, and the file deleted is the
                // tapped item's SN_photo, not the main photo.
                ArrayList<String> strings = new ArrayList<>();
                strings.add(picPath);
                HashMap<String, String> maps = new HashMap<>();
                maps.put("file0", ((UpdataCommPhotoEntity) data).getPatch());
                MultipartUpLoadPitcher.uploadFilesForLater(maps, strings, new UploadCallBack() {
                    @Override
                    public void patch(HashMap<String, String> maps) {
                        ChangeCommPhotoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.mRxManager.post("updataImg", "");
                                ToastUtil.success("修改成功");
                                MultipartUpLoadPitcher.deleteloadFiles(SN_photo);
                            }
                        });

                    }

                    @Override
                    public void upFail() {
                        ToastUtil.error("图片上传失败,请重新尝试");
                    }
                });
            } else if (((UpdataCommPhotoEntity) data).getType() == 2) {
                // Type 2 needs no upload; only the list is refreshed.
                mPresenter.mRxManager.post("updataImg", "");
            }
        } else if (data instanceof Integer) {
            // An Integer result reloads the list and deletes the file at SN_photo, the path of the
            // last tapped item.
            mPresenter.mRxManager.post("updataImg", "");
            MultipartUpLoadPitcher.deleteloadFiles(SN_photo);
        } else if (data instanceof CommPhotoEntity) {
            // The list is refilled in place because the adapter holds this same instance.
            photos.clear();
            photos.addAll(((CommPhotoEntity) data).getData());
            adapter.setNewData(photos);
            // Removing first keeps the footer from being attached twice. It then stays only while
            // fewer than four photos exist: with 3 photos the add tile shows, with 4 it is hidden.
            adapter.removeFooterView(foot_view);
            if (photos.size() < 4) {
                adapter.addFooterView(foot_view);
            } else {
                adapter.removeFooterView(foot_view);
            }
        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // With no photos the add tile is always shown; it is removed first so it is not attached
        // twice.
        photos.clear();
        adapter.setNewData(photos);
        adapter.removeFooterView(foot_view);
        adapter.addFooterView(foot_view);
    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }
}
