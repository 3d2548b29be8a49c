/*
 * A form screen that creates or edits a project. In edit mode it fills the fields from a
 * serialized record passed in the intent; otherwise it starts blank. Popups, dialogs and pickers
 * fill the fields. The main and detail images each come either from a device photo that is cropped
 * locally or from a template URL. Saving runs check(), builds a ProductDetailEntity and hands it
 * to the presenter. loadData then uploads any local crops to the object keys already written into
 * that entity, broadcasts "android.project.manage" and closes the screen.
 */
package com.elsavia.module.tutor.projectmanage;
import com.elsavia.shared.api.network.ServerConfig;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.ProductDetailEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.tutor.addCategory.SelectCategoryActivity;
import com.elsavia.module.user.SelectPersonPicActivity;
import com.elsavia.shared.callback.UploadCallBack;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.oss.MultipartUpLoadPitcher;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.CropUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.ClearEditText;
import com.elsavia.shared.widget.CommonPopupWindow;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.dialog.AddServiceDialog;
import com.elsavia.shared.widget.dialog.CustomDialog;
import com.elsavia.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProjectManageChangeActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    /**
     * Record being edited. It is set only when the "edit" extra is true. Save reads it again to
     * copy the detail id and to compare the original image URLs.
     */
    private GetProjectListEntity.DataBean bean;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.ed_1)
    ClearEditText ed_1;
    @BindView(R.id.ed_2)
    ClearEditText ed_2;
    @BindView(R.id.ed_3)
    ClearEditText ed_3;
    @BindView(R.id.ed_4)
    ClearEditText ed_4;
    @BindView(R.id.ed_5)
    ClearEditText ed_5;
    @BindView(R.id.ed_7)
    ClearEditText ed_7;
    @BindView(R.id.tv_select_num)
    TextView tv_select_num;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    @BindView(R.id.tv_select_photo)
    TextView tv_select_photo;
    @BindView(R.id.tv_select_photo2)
    TextView tv_select_photo2;
    @BindView(R.id.tv_bw)
    TextView tv_bw;
    @BindView(R.id.tv_gx)
    TextView tv_gx;
    @BindView(R.id.iv_remove)
    ImageView iv_remove;
    @BindView(R.id.iv_remove2)
    ImageView iv_remove2;
    @BindView(R.id.default_check)
    CheckBox default_check;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_main)
    ImageView iv_main;
    @BindView(R.id.iv_detail)
    ImageView iv_detail;
    @BindView(R.id.iv_main_2)
    ImageView iv_main_2;
    @BindView(R.id.iv_detail_2)
    ImageView iv_detail_2;
    @BindView(R.id.ed_useProduct)
    ClearEditText ed_useProduct;

    @BindView(R.id.tv_projectType)
    TextView tv_projectType;
    @BindView(R.id.tv_select_category)
    TextView tv_select_category;

    private StateView stateView;

    /**
     * Maps each project-type label to the code sent as the project type id. It is filled in
     * initView. A label missing from the map gives a null id.
     */
    private HashMap<String, String> map = new HashMap<>();

    //服务部位
    private AddServiceDialog flexDialog1;
    //产品功效
    private AddServiceDialog flexDialog;

    /**
     * Object key (a relative path) reserved for a newly cropped main image. Save prefixes it with
     * ServerConfig.OSS_URL, and loadData uploads the crop to this key. It is empty or null when
     * the main image is an existing or template URL.
     */
    private String ProductIcon = "";
    private String ProductDescimg = "";

    /**
     * On-device path of the cropped main image, used for the preview and as the upload source. It
     * is set together with ProductIcon and cleared together with it.
     */
    private String local_ProductIcon = "";
    private String local_ProductDescimg = "";

    /**
     * Full URL of a main image that needs no upload: the record's existing icon in edit mode, or a
     * template chosen on request 200. Each new crop sets it to null, and each template result
     * clears the crop fields, so only one source is current per slot.
     */
    private String selectUrl_main;
    private String selectUrl_detail;
    /**
     * Category id and name from the category result or from the edited record. They are sent as
     * they are, so they stay empty strings if neither source sets them.
     */
    private String typeId = "";
    private String typeName = "";

    /**
     * Read once in initView. It picks the title, whether fields are prefilled, and whether save
     * sends an update (true) or an add.
     */
    private boolean edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_manage_change_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        edit = getIntent().getBooleanExtra("edit", false);
        stateView = StateView.inject(this);
        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);

        // One code for each label offered in the tv_projectType popup, so any popup choice
        // resolves to a code.
        map.put("疗程卡", "1001");
        map.put("单次卡", "1002");
        map.put("季度卡", "1003");
        map.put("月卡", "1004");
        map.put("半年卡", "1005");
        map.put("年卡", "1006");
        map.put("体验卡", "1007");
        map.put("储蓄卡", "1008");

        // setEditData reads bean directly, so the "entity" extra is required whenever "edit" is
        // true.
        if (edit) {
            tv_title.setText("修改项目");
            bean = (GetProjectListEntity.DataBean) getIntent().getSerializableExtra("entity");
            setEditData();
        } else {
            tv_title.setText("添加项目");
        }
    }

    private void setEditData() {
        typeName = bean.getTypeName();
        typeId = bean.getTypeId();
        tv_select_category.setText(typeName);
        ed_1.setText(bean.getProjectName());
        // Puts the cursor after the prefilled name.
        ed_1.setSelection(ed_1.getText().toString().length());
        default_check.setChecked("Y".equals(bean.getIsOnline()));
        // Appending "" turns the returned value into text, so a number shows in its decimal form.
        ed_2.setText(bean.getProductOriginal() + "");
        ed_3.setText(bean.getProductMoney() + "");
        ed_4.setText(bean.getProjectNumber());
        tv_select_num.setText(bean.getNumberNuit());
        ed_5.setText(bean.getProjectDuration());
        tv_gx.setText(CommonUtils.isEmpty(bean.getProductEfficacy()) ? "" : bean.getProductEfficacy());
        tv_bw.setText(CommonUtils.isEmpty(bean.getUsePart()) ? "" : bean.getUsePart());
        ed_7.setText(CommonUtils.isEmpty(bean.getUseFlow()) ? "" : bean.getUseFlow());
        tv_projectType.setText(CommonUtils.isEmpty(bean.getProjectTypename()) ? "" : bean.getProjectTypename());
        ed_useProduct.setText(CommonUtils.isEmpty(bean.getUseProduct()) ? "" : bean.getUseProduct());

        // An existing icon switches the main slot to its preview state and stores the URL in
        // selectUrl_main. check() then accepts the main image without a new upload.
        if (bean.getProductIcon() != null) {
            GlideUtil.loadImageViewThumbnail(this, bean.getProductIcon(), R.drawable.default_image, iv_main_2);
            selectUrl_main = bean.getProductIcon();

            iv_remove.setVisibility(View.VISIBLE);
            iv_main.setVisibility(View.GONE);
            iv_main_2.setVisibility(View.VISIBLE);
        }

        // The detail image gets the same treatment, loaded at 600 by 600 with the default drawable
        // as placeholder and error image.
        if (bean.getProductDescimg() != null) {
            GlideUtil.loadImageViewLodingSize(this, bean.getProductDescimg(), 600, 600, iv_detail_2,
                    R.drawable.default_image, R.drawable.default_image);
            selectUrl_detail = bean.getProductDescimg();

            iv_remove2.setVisibility(View.VISIBLE);
            iv_detail.setVisibility(View.GONE);
            iv_detail_2.setVisibility(View.VISIBLE);
        }
    }


    public void back(View v) {
        finish();
    }

    @OnClick({R.id.tv_right_text, R.id.tv_projectType, R.id.tv_select_photo, R.id.tv_select_photo2,
            R.id.rl_gx, R.id.rl_bw, R.id.iv_main, R.id.iv_main_2, R.id.iv_remove,
            R.id.iv_detail_2, R.id.iv_detail, R.id.iv_remove2, R.id.tv_select_num, R.id.tv_select_time,
            R.id.tv_select_category})
    public void isClick(View v) {

        // One handler serves every bound click and dispatches on the view id.
        switch (v.getId()) {
            case R.id.tv_select_category:
                SelectCategoryActivity.start(this);
                break;
            case R.id.rl_bw:
                // The dialog receives the current text of tv_bw. Only the confirm button (Dlg_Yes)
                // writes the new selection back; any other button just dismisses.
                String[] SS1 = {"全身", "面部", "头部", "肩颈", "背部", "胸部", "腰腹部", "手部", "腿部"};
                //服务部位
                flexDialog1 = new AddServiceDialog(this, "服务部位", SS1, tv_bw.getText().toString(), new CustomDialog.DialogListenter() {
                    @Override
                    public void OnClick(View v) {
                        flexDialog1.dismiss();
                        if (v.getId() == R.id.Dlg_Yes) {
                            tv_bw.setText(flexDialog1.getCheckData());
                        }
                    }
                });
                flexDialog1.show();
                break;
            case R.id.rl_gx:
                // Same dialog flow as the body-part choice above, but it writes the checked
                // effects into tv_gx.
                String[] SS = {"清洁补水", "美白嫩肤", "小气泡", "祛痘祛斑", "瘦身塑形", "手部护理",
                        "胸部保养", "臀部保养", "补水保湿", "抗衰", "美白", "淡斑", "SPA按摩", "艾灸/拔罐", "瘦身纤体", "经络疏通"};
                //产品功效
                flexDialog = new AddServiceDialog(this, "产品功效", SS, tv_gx.getText().toString(), new CustomDialog.DialogListenter() {
                    @Override
                    public void OnClick(View v) {
                        flexDialog.dismiss();
                        if (v.getId() == R.id.Dlg_Yes) {
                            tv_gx.setText(flexDialog.getCheckData());
                        }
                    }
                });
                flexDialog.show();
                break;
            case R.id.tv_projectType:
                // The popup order differs from the map's insertion order. The code lookup on save
                // is by label, so the order does not matter.
                List<String> list0 = new ArrayList<String>();
                list0.add("储蓄卡");
                list0.add("疗程卡");
                list0.add("单次卡");
                list0.add("季度卡");
                list0.add("月卡");
                list0.add("半年卡");
                list0.add("年卡");
                list0.add("体验卡");
                uploadAddImage(list0, tv_projectType);
                break;

            case R.id.tv_select_num:
                // Unit choices written into tv_select_num through the same popup.
                List<String> list = new ArrayList<String>();
                list.add("个");
                list.add("次");
                list.add("张");
                uploadAddImage(list, tv_select_num);
                break;

            case R.id.iv_main:
                // Opens the photo picker. onActivityResult sends the returned uri to the cropper,
                // whose result comes back under 103 for main and 104 for detail.
                Intent intent1 = new Intent(this, SelectPersonPicActivity.class);
                startActivityForResult(intent1, 101);
                break;

            case R.id.iv_detail:
                Intent intent2 = new Intent(this, SelectPersonPicActivity.class);
                startActivityForResult(intent2, 102);
                break;

            case R.id.iv_remove:
                // Clearing all three main-image fields returns the slot to empty. check() will
                // then refuse to save until a new image is chosen.
                ProductIcon = null;
                local_ProductIcon = null;
                selectUrl_main = null;
                iv_remove.setVisibility(View.GONE);
                iv_main_2.setVisibility(View.GONE);
                iv_main.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_remove2:
                // Same reset for the detail slot.
                ProductDescimg = null;
                local_ProductDescimg = null;
                selectUrl_detail = null;
                iv_remove2.setVisibility(View.GONE);
                iv_detail.setVisibility(View.VISIBLE);
                iv_detail_2.setVisibility(View.GONE);
                break;
            case R.id.iv_main_2:
                // The three fields make a priority order: a pending local crop first, then a URL.
                // With neither set the tap does nothing.
                ArrayList<String> s = new ArrayList<>();
                // A local crop is shown in the app's viewer from its file path, because it has not
                // been uploaded yet; a file URI handed to another app would throw on Android 7 and
                // later. Otherwise the remote URL is shown.
                if (!CommonUtils.isEmpty(local_ProductIcon)) {
                    s.add(local_ProductIcon);
                    ViewPagerPhotoViewActivity.start(this, 0, 0, s, false);
                    return;
                }
                if (!CommonUtils.isEmpty(selectUrl_main)) {
                    s.add(selectUrl_main);
                    ViewPagerPhotoViewActivity.start(this, 0, 0, s, false);
                }
                break;
            case R.id.iv_detail_2:
                // Detail preview, with the same local-first priority as the main preview.
                ArrayList<String> s2 = new ArrayList<>();
                if (!CommonUtils.isEmpty(local_ProductDescimg)) {
                    s2.add(local_ProductDescimg);
                    ViewPagerPhotoViewActivity.start(this, 0, 0, s2, false);
                    return;
                }
                if (!CommonUtils.isEmpty(selectUrl_detail)) {
                    s2.add(selectUrl_detail);
                    ViewPagerPhotoViewActivity.start(this, 0, 0, s2, false);
                }

                break;

            case R.id.tv_select_photo:
                // Opens the template picker: 200 for the main image and 300 for the detail image.
                // The result carries a URL in the "selectUrl" extra.
                Intent add = new Intent((this), ProjectManageMobanActivity.class);
                startActivityForResult(add, 200);
                break;

            case R.id.tv_select_photo2:
                Intent add2 = new Intent((this), ProjectManageMobanActivity.class);
                startActivityForResult(add2, 300);
                break;

            case R.id.tv_right_text:
                // Nothing is sent unless every required field and both images pass check().
                boolean check = check();
                if (check) {
                    if (edit) {
                        // The edit entity has the same fields as the add entity plus the record's
                        // detail id. It is passed to the presenter with true.
                        ProductDetailEntity entity = new ProductDetailEntity();
                        entity.setDetailId(bean.getDetailId());
                        entity.setCommercialCode(PublicData.getCommercialCode());
                        entity.setUserId(PublicData.getUserId());
                        entity.setUserName(PublicData.getUserName());
                        entity.setProjectName(ed_1.getText().toString());
                        entity.setProjectNumber(ed_4.getText().toString());
                        entity.setNumberNuit(tv_select_num.getText().toString());
                        entity.setProjectDuration(ed_5.getText().toString());
                        entity.setProductOriginal(ed_2.getText().toString());
                        entity.setProductMoney(ed_3.getText().toString());
                        entity.setProductEfficacy(tv_gx.getText().toString());
                        entity.setUsePart(tv_bw.getText().toString());
                        entity.setUseProduct(ed_useProduct.getText().toString());
                        entity.setUseFlow(ed_7.getText().toString());
                        entity.setTypeId(typeId);
                        entity.setTypeName(typeName);
                        entity.setIsOnline(default_check.isChecked() ? "Y" : "N");

                        // Main image priority: the unchanged original URL first, then a new crop's
                        // key under OSS_URL, then any other selected URL. For example, if the
                        // original "a.png" is replaced by template "b.png", the first test fails,
                        // ProductIcon is null, and "b.png" is sent.
                        if (bean.getProductIcon() != null && bean.getProductIcon().equals(selectUrl_main)) {
                            entity.setProductIcon(selectUrl_main);
                        } else if (!CommonUtils.isEmpty(ProductIcon)) {
                            entity.setProductIcon(ServerConfig.OSS_URL + ProductIcon);
                        } else if (!CommonUtils.isEmpty(selectUrl_main)) {
                            entity.setProductIcon(selectUrl_main);
                        }

                        // Same three-way choice for the detail image.
                        if (bean.getProductDescimg() != null && bean.getProductDescimg().equals(selectUrl_detail)) {
                            entity.setProductDescimg(selectUrl_detail);
                        } else if (!CommonUtils.isEmpty(ProductDescimg)) {
                            entity.setProductDescimg(ServerConfig.OSS_URL + ProductDescimg);
                        } else if (!CommonUtils.isEmpty(selectUrl_detail)) {
                            entity.setProductDescimg(selectUrl_detail);
                        }

                        entity.setProjectTypename(tv_projectType.getText().toString());
                        // An unknown label gives a null id instead of an error. The catch keeps
                        // any exception from the lookup from stopping the save.
                        try {
                            entity.setProjectTypeid(map.get(tv_projectType.getText().toString()));
                        } catch (Exception r) {
                        }

                        if (CommonUtils.isEmpty(ProductDescimg) && CommonUtils.isEmpty(ProductIcon) && CommonUtils.isEmpty(selectUrl_main) && CommonUtils.isEmpty(selectUrl_detail)) {
                            return;
                        }

                        mPresenter.addOrUpdateProject(entity, true);
                    } else {
                        // The add entity has no detail id and is passed to the presenter with
                        // false.
                        ProductDetailEntity entity = new ProductDetailEntity();
                        entity.setCommercialCode(PublicData.getCommercialCode());
                        entity.setUserId(PublicData.getUserId());
                        entity.setUserName(PublicData.getUserName());
                        entity.setProjectName(ed_1.getText().toString());
                        entity.setProjectNumber(ed_4.getText().toString());
                        entity.setNumberNuit(tv_select_num.getText().toString());
                        entity.setProjectDuration(ed_5.getText().toString());
                        entity.setProductOriginal(ed_2.getText().toString());
                        entity.setProductMoney(ed_3.getText().toString());
                        entity.setProductEfficacy(tv_gx.getText().toString());
                        entity.setUsePart(tv_bw.getText().toString());
                        entity.setUseProduct(ed_useProduct.getText().toString());
                        entity.setUseFlow(ed_7.getText().toString());

                        entity.setIsOnline(default_check.isChecked() ? "Y" : "N");

                        // With no original to keep, a new crop's key wins over a template URL.
                        if (!CommonUtils.isEmpty(ProductIcon)) {
                            entity.setProductIcon(ServerConfig.OSS_URL + ProductIcon);
                        } else if (!CommonUtils.isEmpty(selectUrl_main)) {
                            entity.setProductIcon(selectUrl_main);
                        }

                        entity.setTypeId(typeId);
                        entity.setTypeName(typeName);

                        if (!CommonUtils.isEmpty(ProductDescimg)) {
                            entity.setProductDescimg(ServerConfig.OSS_URL + ProductDescimg);
                        } else if (!CommonUtils.isEmpty(selectUrl_detail)) {
                            entity.setProductDescimg(selectUrl_detail);
                        }
                        entity.setProjectTypename(tv_projectType.getText().toString());
                        try {
                            entity.setProjectTypeid(map.get(tv_projectType.getText().toString()));
                        } catch (Exception r) {
                        }

                        if (CommonUtils.isEmpty(ProductDescimg) && CommonUtils.isEmpty(ProductIcon) && CommonUtils.isEmpty(selectUrl_main) && CommonUtils.isEmpty(selectUrl_detail)) {
                            return;
                        }
                        mPresenter.addOrUpdateProject(entity, false);
                    }
                }
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure. The toast shows either a
     * fixed message or the field's own hint. Each image passes if a crop key or a selected URL
     * exists.
     */
    private boolean check() {

        if (CommonUtils.isEmpty(tv_select_category.getText().toString())) {
            ToastUtil.error("请选择项目类别");
            return false;
        }

        if (CommonUtils.isEmpty(ed_1.getText().toString())) {
            ToastUtil.error(ed_1.getHint().toString());
            return false;
        }

        if (CommonUtils.isEmpty(tv_projectType.getText().toString())) {
            ToastUtil.error("请选择项目类型");
            return false;
        }
        if (CommonUtils.isEmpty(ed_2.getText().toString())) {
            ToastUtil.error(ed_2.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(ed_3.getText().toString())) {
            ToastUtil.error(ed_3.getHint().toString());
            return false;
        }

        if (CommonUtils.isEmpty(ed_4.getText().toString())) {
            ToastUtil.error(ed_4.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(ed_5.getText().toString())) {
            ToastUtil.error(ed_5.getHint().toString());
            return false;
        }

        if (CommonUtils.isEmpty(ed_useProduct.getText().toString())) {
            ToastUtil.error(ed_useProduct.getHint().toString());
            return false;
        }

        if (CommonUtils.isEmpty(tv_gx.getText().toString())) {
            ToastUtil.error(tv_gx.getHint().toString());
            return false;
        }

        if (CommonUtils.isEmpty(tv_bw.getText().toString())) {
            ToastUtil.error(tv_bw.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(ed_7.getText().toString())) {
            ToastUtil.error(ed_7.getHint().toString());
            return false;
        }

        if (CommonUtils.isEmpty(ProductIcon) && CommonUtils.isEmpty(selectUrl_main)) {
            ToastUtil.error("请添加项目主图");
            return false;
        }

        if (CommonUtils.isEmpty(ProductDescimg) && CommonUtils.isEmpty(selectUrl_detail)) {
            ToastUtil.error("请添加项目主图");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker result: the "uri" extra is parsed and sent to the cropper with a file name
        // stamped with the current time. Its output returns as 103.
        if (resultCode == RESULT_OK && requestCode == 101) {
            String uri = data.getStringExtra("uri");
            LogUtil.i("picpath", "headPicPath uri:" + uri);
            Uri u = Uri.parse(uri);
            CropUtils.startCrop(this, u, false, 1, 1, System.currentTimeMillis() + "_projectMain.jpg", 103);
        } else if (resultCode == RESULT_OK && requestCode == 102) {
            String uri = data.getStringExtra("uri");
            Uri u = Uri.parse(uri);
            CropUtils.startCrop(this, u, false, 1, 1, System.currentTimeMillis() + "ProductDescimg_.jpg", 104);
        } else if (resultCode == RESULT_OK && requestCode == 103) {
            // Crop finished: the preview loads the file path. A key is then reserved under
            // Product/<year-month>/ with a millisecond stamp, such as
            // Product/<yyyy-MM>/ProductIcon_<millis>.png. Clearing selectUrl_main makes save and
            // loadData treat this image as one to upload.
            final Uri resultUri = UCrop.getOutput(data);
            String uriStr = resultUri.getPath();
            GlideUtil.loadImageViewThumbnail(this, uriStr, R.drawable.default_image, iv_main_2);

            iv_main.setVisibility(View.GONE);
            iv_remove.setVisibility(View.VISIBLE);
            iv_main_2.setVisibility(View.VISIBLE);
            // Logs the image state before the lines below overwrite it.
            LogUtil.i("picpath01", "ProductDescimg:" + ProductDescimg + " local_ProductDescimg:" + local_ProductDescimg
                    + "  ProductIcon:" + ProductIcon + " local_ProductIcon:" + local_ProductIcon);
            String obsFilePath = "Product/" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM") + "/";
            ProductIcon = obsFilePath + "ProductIcon_" + System.currentTimeMillis() + ".png";
            local_ProductIcon = uriStr;

            selectUrl_main = null;
        } else if (resultCode == RESULT_OK && requestCode == 104) {
            // Detail crop finished. The same steps reserve a ProductDescimg_ key and clear
            // selectUrl_detail.
            final Uri resultUri = UCrop.getOutput(data);
            String uriStr = resultUri.getPath();
            GlideUtil.loadImageViewLodingSize(this, uriStr, 600, 600, iv_detail_2,
                    R.drawable.default_image, R.drawable.default_image);
            iv_detail.setVisibility(View.GONE);
            iv_remove2.setVisibility(View.VISIBLE);
            iv_detail_2.setVisibility(View.VISIBLE);
            String obsFilePath = "Product/" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM") + "/";
            ProductDescimg = obsFilePath + "ProductDescimg_" + System.currentTimeMillis() + ".png";
            local_ProductDescimg = uriStr;

            selectUrl_detail = null;
            LogUtil.i("picpath02", "ProductDescimg:" + ProductDescimg + " local_ProductDescimg:" + local_ProductDescimg
                    + "  ProductIcon:" + ProductIcon + " local_ProductIcon:" + local_ProductIcon);
        } else if (resultCode == RESULT_OK && requestCode == 166) {
            // The category result carries typeName, typeId and superName. The label shows the
            // parent and child joined by "  >  ".
            typeName = data.getStringExtra("typeName");
            typeId = data.getStringExtra("typeId");
            tv_select_category.setText(data.getStringExtra("superName") + "  >  " + typeName);
        } else if (resultCode == RESULT_OK && requestCode == 200) {
            // Template chosen: its URL becomes the source, and both crop fields are cleared so
            // this slot uploads nothing.
            selectUrl_main = data.getStringExtra("selectUrl");
            ProductIcon = null;
            local_ProductIcon = null;
            GlideUtil.loadImageView(this, selectUrl_main, iv_main_2);

            iv_main.setVisibility(View.GONE);
            iv_remove.setVisibility(View.VISIBLE);
            iv_main_2.setVisibility(View.VISIBLE);
        } else if (resultCode == RESULT_OK && requestCode == 300) {
            selectUrl_detail = data.getStringExtra("selectUrl");
            ProductDescimg = null;
            local_ProductDescimg = null;
            GlideUtil.loadImageView(this, selectUrl_detail, iv_detail_2);

            iv_detail.setVisibility(View.GONE);
            iv_remove2.setVisibility(View.VISIBLE);
            iv_detail_2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes crop files left by this screen, then drops the references held by the fields.
        CropUtils.delectCrop(this);
        map = null;
        bean = null;
        local_ProductDescimg = null;
        local_ProductIcon = null;
        ProductDescimg = null;
        ProductIcon = null;
    }

    @SuppressLint("NewApi")
    public void uploadAddImage(List<String> mList, View v) {
        CommonPopupWindow popupWindow = new CommonPopupWindow(this, mList);
        popupWindow.setmCallback(new CommonPopupWindow.callback() {
            @Override
            public void setText(String s, int position) {
                ((TextView) v).setText(s);
            }
        });
        popupWindow.showAsDropDown(v, 0, 0, 5);
    }

    @Override
    public void loadData(Object data) {
        // View callback from the presenter. When both images are URLs, nothing needs uploading, so
        // it broadcasts and closes at once. Otherwise it uploads each pending crop first.
        stateView.showLoading();

        if (!CommonUtils.isEmpty(selectUrl_main) && !CommonUtils.isEmpty(selectUrl_detail)) {
            Intent intent = new Intent("android.project.manage");
            sendBroadcast(intent);
            finish();
        } else {
            // strings holds the file paths and uploadN the target keys, numbered file0 and file1
            // in the order added. With both crops, main is file0 and detail is file1. With only a
            // detail crop, the detail takes file0.
            ArrayList<String> strings = new ArrayList<>();
            HashMap<String, String> uploadN = new HashMap<>();
            if (!CommonUtils.isEmpty(local_ProductIcon) && !CommonUtils.isEmpty(ProductIcon)) {
                strings.add(local_ProductIcon);
                uploadN.put("file0", ProductIcon);
            }

            if (!CommonUtils.isEmpty(local_ProductIcon) && !CommonUtils.isEmpty(ProductIcon) && !CommonUtils.isEmpty(local_ProductDescimg) && !CommonUtils.isEmpty(ProductDescimg)) {
                strings.add(local_ProductDescimg);
                uploadN.put("file1", ProductDescimg);
            } else if (!CommonUtils.isEmpty(local_ProductDescimg) && !CommonUtils.isEmpty(ProductDescimg)) {
                strings.add(local_ProductDescimg);
                uploadN.put("file0", ProductDescimg);
            }

            MultipartUpLoadPitcher.uploadFilesForLater(uploadN, strings, new UploadCallBack() {
                @Override
                public void patch(final HashMap<String, String> maps) {
                    LogUtil.i("getUploadFilePath", "图片上传完毕");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CropUtils.delectCrop(ProjectManageChangeActivity.this);
                            ToastUtil.success(data.toString());
                            setResult(RESULT_OK);
                            Intent intent = new Intent("android.project.manage");
                            sendBroadcast(intent);
                            finish();
                        }
                    });
                }

                @Override
                public void upFail() {
                    LogUtil.i("getUploadFilePath", "图片上传失败");
                    ToastUtil.error("图片上传失败");
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        // The loading overlay follows the presenter's request: it shows at the start and returns
        // to the content at the end.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }
}
