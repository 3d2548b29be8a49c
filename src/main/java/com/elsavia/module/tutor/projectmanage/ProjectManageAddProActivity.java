/*
 * Builds the add-product screen: four text fields, a checkbox and three image grids (main, advert,
 * detail), with image limits of 1, 3 and 5. Each grid's click listener deletes an image in place,
 * opens the preview screen or opens the image picker. onActivityResult copies what those screens
 * return back into the grid's list and adapter. Each group keeps two lists in step: images,
 * images2 and images3 hold the last returned result, and selImageList to selImageList3 mirror them
 * for the adapters and for check(). The save and preview buttons both run check(), which validates
 * the form field by field.
 */
package com.elsavia.module.tutor.projectmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.MobanEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.newwork.worktoday.ImagePickerAdapter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the customer MVP view, but of its callbacks only onRequestStart and onRequestEnd do
 * any work, switching the StateView between loading and content.
 */
public class ProjectManageAddProActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.ed_pro_name)
    EditText ed_pro_name;

    @BindView(R.id.ed_member_price)
    EditText ed_member_price;

    @BindView(R.id.ed_retail_price)
    EditText ed_retail_price;

    @BindView(R.id.ed_repertory)
    EditText ed_repertory;

    @BindView(R.id.default_check)
    CheckBox default_check;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;

    private StateView stateView;

    /**
     * Position value the item listeners treat as the add tile rather than an existing image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes pair up per group: 100/101 for the main grid, 200/201 for adverts and 300/301
     * for details, the first of each pair for picking and the second for previewing;
     * onActivityResult routes replies on them.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_SELECT2 = 200;
    public static final int REQUEST_CODE_SELECT3 = 300;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_PREVIEW2 = 201;
    public static final int REQUEST_CODE_PREVIEW3 = 301;

    private ImagePickerAdapter imagePickerAdapter;//主图
    private ImagePickerAdapter imagePickerAdapter2;//广告
    private ImagePickerAdapter imagePickerAdapter3;//详情
    private ImagePickerAdapter imagePickerAdapterS;//新增
    private ArrayList<ImageItem> selImageList; //当前选择的图片
    private ArrayList<ImageItem> selImageList2; //当前选择的图片
    private ArrayList<ImageItem> selImageList3; //当前选择的图片
    /**
     * Limits handed to each adapter: 1 main image, 3 advert images, 5 detail images.
     */
    private int maxImgCount = 1;
    /**
     * Last list returned by the picker or preview for the main grid, null until one of them
     * replies; it is also sent to the picker under "IMAGES" when the add tile is tapped.
     */
    ArrayList<ImageItem> images = null;
    private int maxImgCount2 = 3;
    ArrayList<ImageItem> images2 = null;
    private int maxImgCount3 = 5;
    ArrayList<ImageItem> images3 = null;

    private List<MobanEntity.DataBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.project_manage_add_pro_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        // onRequestStart and onRequestEnd call stateView, so it is injected here before any
        // request callbacks can arrive.
        stateView = StateView.inject(this);
        // Creates the three selection lists that onActivityResult clears and refills and that
        // check() reads.
        initWidget();

        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_title.setText("添加产品");
    }

    public void back(View v) {
        finish();
    }

    @OnClick({R.id.tv_right_text, R.id.tv_preview, R.id.tv_formwork1, R.id.tv_formwork2, R.id.tv_formwork3})
    public void isClick(View v) {
        // Save and preview only run the form check. tv_formwork1 opens the template screen with
        // request code 200, and the other two template buttons do nothing.
        switch (v.getId()) {
            case R.id.tv_right_text:
            case R.id.tv_preview:
                check();
                break;

            case R.id.tv_formwork1:
                Intent it = new Intent(this,ProjectManageMobanActivity.class);
                startActivityForResult(it,200);
                break;
            case R.id.tv_formwork2:
                break;
            case R.id.tv_formwork3:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadData(Object data) {

    }

    @Override
    public void loadMoreData(Object data) {
    }

    @Override
    public void loadNoData() {
    }

    /**
     * Shows the loading state while a presenter request runs; onRequestEnd switches back to the
     * content.
     */
    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    /**
     * Each group gets its own list, adapter and grid. These same list objects are later cleared
     * and refilled rather than replaced, so the fields always point at what was last shown.
     */
    private void initWidget() {

        selImageList = new ArrayList<>();
        imagePickerAdapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        RecyclerViewHelper.initRecyclerViewG(this, recyclerView, imagePickerAdapter, 4);

        selImageList2 = new ArrayList<>();
        imagePickerAdapter2 = new ImagePickerAdapter(this, selImageList2, maxImgCount2);
        RecyclerViewHelper.initRecyclerViewG(this, recyclerView2, imagePickerAdapter2, 4);

        selImageList3 = new ArrayList<>();
        imagePickerAdapter3 = new ImagePickerAdapter(this, selImageList3, maxImgCount3);
        RecyclerViewHelper.initRecyclerViewG(this, recyclerView3, imagePickerAdapter3, 4);

        //图片
        imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Delete removes the clicked index from images and rebuilds selImageList from it.
                // For example, images [a, b, c] with position 1 becomes [a, c], and the adapter is
                // reset with that list.
                if (view.getId() == R.id.iv_delete) {
                    LogUtil.e("iv_delete","iv_delete"+position);
                    images.remove(position);
                    selImageList.clear();
                    selImageList.addAll(images);
                    imagePickerAdapter.setImages(selImageList);
                } else {
                    // A real position opens the preview screen with the adapter's current list,
                    // the tapped index and the from-items flag; its reply comes back under
                    // REQUEST_CODE_PREVIEW.
                    if (position != IMAGE_ITEM_ADD) {
                        Intent intentPreview = new Intent(ProjectManageAddProActivity.this, ImagePreviewDelActivity.class);
                        intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imagePickerAdapter.getImages());
                        intentPreview.putExtra("selected_image_position", position);
                        intentPreview.putExtra("extra_from_items", true);
                        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                    } else {
                        imagePickerAdapterS = new ImagePickerAdapter(ProjectManageAddProActivity.this, selImageList, maxImgCount);
                        LogUtil.e("IMAGE_ITEM_ADD", "--IMAGE_ITEM_ADD1" + position);
                        // The add tile opens the picker with the current images; its reply comes
                        // back under REQUEST_CODE_SELECT.
                        Intent intent = new Intent(ProjectManageAddProActivity.this, ImageGridActivity.class);
                        intent.putExtra("IMAGES", images);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }

                }

            }
        });
        //广告
        imagePickerAdapter2.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same delete, preview and add handling as the main grid, but on images2 and
                // selImageList2 with the advert request codes 200 and 201.
                if (view.getId() == R.id.iv_delete) {
                    LogUtil.e("iv_delete","iv_delete"+position);
                    images2.remove(position);
                    selImageList2.clear();
                    selImageList2.addAll(images2);
                    imagePickerAdapter2.setImages(selImageList2);
                } else {
                    if (position != IMAGE_ITEM_ADD) {
                        Intent intentPreview = new Intent(ProjectManageAddProActivity.this, ImagePreviewDelActivity.class);
                        intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imagePickerAdapter2.getImages());
                        intentPreview.putExtra("selected_image_position", position);
                        intentPreview.putExtra("extra_from_items", true);
                        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW2);
                    } else {
                        LogUtil.e("IMAGE_ITEM_ADD2", "--IMAGE_ITEM_ADD2" + position);
                        imagePickerAdapterS = new ImagePickerAdapter(ProjectManageAddProActivity.this, selImageList, maxImgCount2);
                        Intent intent = new Intent(ProjectManageAddProActivity.this, ImageGridActivity.class);
                        intent.putExtra("IMAGES", images2);
                        startActivityForResult(intent, REQUEST_CODE_SELECT2);
                    }

                }

            }
        });
        //详情
        imagePickerAdapter3.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same handling again for the detail grid, on images3 and selImageList3 with
                // request codes 300 and 301.
                if (view.getId() == R.id.iv_delete) {
                    LogUtil.e("iv_delete","iv_delete"+position);
                    images3.remove(position);
                    selImageList3.clear();
                    selImageList3.addAll(images3);
                    imagePickerAdapter3.setImages(selImageList3);
                } else {
                    if (position != IMAGE_ITEM_ADD) {
                        Intent intentPreview = new Intent(ProjectManageAddProActivity.this, ImagePreviewDelActivity.class);
                        intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imagePickerAdapter3.getImages());
                        intentPreview.putExtra("selected_image_position", position);
                        intentPreview.putExtra("extra_from_items", true);
                        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW3);
                    } else {
                        imagePickerAdapterS = new ImagePickerAdapter(ProjectManageAddProActivity.this, selImageList, maxImgCount3);
                        LogUtil.e("IMAGE_ITEM_ADD3", "--IMAGE_ITEM_ADD3" + position);
                        Intent intent = new Intent(ProjectManageAddProActivity.this, ImageGridActivity.class);
                        intent.putExtra("IMAGES", images3);
                        startActivityForResult(intent, REQUEST_CODE_SELECT3);
                    }

                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //点击确定按钮返回的数据
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> result = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // A missing extra keeps the previous selection shown and stored.
                if (result != null) {
                    // The returned list becomes the group's images and is copied into the existing
                    // selImageList object, the one check() reads.
                    images = result;
                    selImageList.clear();
                    selImageList.addAll(images);
                    imagePickerAdapter.setImages(selImageList);
                }
            } else if (data != null && requestCode == REQUEST_CODE_SELECT2) {
                ArrayList<ImageItem> result = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // The advert grid follows the same steps with its own list and adapter.
                if (result != null) {
                    images2 = result;
                    selImageList2.clear();
                    selImageList2.addAll(images2);
                    imagePickerAdapter2.setImages(selImageList2);
                }
            } else if (data != null && requestCode == REQUEST_CODE_SELECT3) {

                ArrayList<ImageItem> result = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (result != null) {
                    images3 = result;
                    selImageList3.clear();
                    selImageList3.addAll(images3);
                    imagePickerAdapter3.setImages(selImageList3);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回的数据
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // Here the field takes the extra before the null test, so a missing extra sets
                // images to null while the adapter keeps its previous list.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    imagePickerAdapter.setImages(selImageList);
                }
            } else if (data != null && requestCode == REQUEST_CODE_PREVIEW2) {
                images2 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images2 != null) {
                    selImageList2.clear();
                    selImageList2.addAll(images2);
                    imagePickerAdapter2.setImages(selImageList2);
                }
            } else if (data != null && requestCode == REQUEST_CODE_PREVIEW3) {
                images3 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images3 != null) {
                    selImageList3.clear();
                    selImageList3.addAll(images3);
                    imagePickerAdapter3.setImages(selImageList3);
                }
            }
        }
    }

    /**
     * Validates in screen order and stops at the first gap with an error toast. The order is name,
     * member price, retail price, stock, then at least one image in each of the main, advert and
     * detail grids. It returns true only when all of these pass. The default checkbox is not
     * examined.
     */
    private boolean check(){

        if (CommonUtils.isEmpty(ed_pro_name.getText().toString())){
            ToastUtil.error("请填写产品名称");
            return false;
        }

        if (CommonUtils.isEmpty(ed_member_price.getText().toString())){
            ToastUtil.error("请填写会员价");
            return false;
        }

        if (CommonUtils.isEmpty(ed_retail_price.getText().toString())){
            ToastUtil.error("请填写零售价");
            return false;
        }

        if (CommonUtils.isEmpty(ed_repertory.getText().toString())){
            ToastUtil.error("请填写库存量");
            return false;
        }

        // A null list and an empty list give the same prompt, so either counts as no main image
        // chosen.
        if (selImageList == null){
            ToastUtil.error("请添加产品主图");
            return false;
        }else {
            if (selImageList != null && selImageList.size() == 0){
                ToastUtil.error("请添加产品主图");
                return false;
            }
        }

        // Same rule for the advert grid, checked only once the main grid has passed.
        if (selImageList2 == null){
            ToastUtil.error("请添加产品广告图");
            return false;
        }else {
            if (selImageList2 != null && selImageList2.size() == 0){
                ToastUtil.error("请添加产品广告图");
                return false;
            }
        }

        if (selImageList3 == null){
            ToastUtil.error("请添加产品详情图");
            return false;
        }else {
            if (selImageList3 != null && selImageList3.size() == 0){
                ToastUtil.error("请添加产品详情图");
                return false;
            }
        }

        // Reached only when every text field passes CommonUtils.isEmpty and each grid holds at
        // least one image.
        return true;
    }
}
