/*
 * Screen for entering a follow-up record for one customer, either a feedback entry or a dated
 * plan, depending on the launch type. The launcher methods pack the type, the customer and the
 * plan date into the intent, and initView reads them back. A save click checks the text and sends
 * it through the presenter's followup call. When the presenter answers with a BaseEntity, any
 * picked photos are uploaded under the returned id and then passed to addFlowImg. A String answer,
 * or a save without photos, posts a refresh event, sets RESULT_OK and closes the screen.
 */
package com.elsavia.module.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.FlowImgEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.newwork.worktoday.ImagePickerAdapter;
import com.elsavia.module.tutor.projectmanage.ProjectManageListActivity;
import com.elsavia.shared.callback.UploadAllCallBack;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.oss.MultipartUpLoadPitcher;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddFeedBackActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View, ImagePickerAdapter.OnRecyclerViewItemClickListener {
    private StateView mStateView;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private ImagePickerAdapter adapter;
    /**
     * Position value that onItemClick treats as the add-photo tile; any other position opens the
     * preview of existing images.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Upper bound handed to ImagePickerAdapter when initWidget builds it.
     */
    private int maxImgCount = 3;
    @BindView(R.id.tv_flow_content) EditText tv_flow_content; //内容
    /**
     * Last list returned by the picker or preview screen; it stays null until one of them returns,
     * and the delete handler removes from it before copying it into selImageList.
     */
    ArrayList<ImageItem> images = null;
    private String id = "";
    private int type; //计划(1)/反馈(0)

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.ed_add) EditText ed_add;
    private String name = "";

    @BindView(R.id.tv_plant_date) TextView tv_plant_date;

    /**
     * Replaced in initView by the customer from the intent; its client id and name go into every
     * followup request.
     */
    private CustomerFileListEntity.DataBean dataBean = new CustomerFileListEntity.DataBean();
    /**
     * Stays empty for feedback; for plans it holds the date string that save parses with the
     * pattern yyyy-MM-dd.
     */
    private String plantDate = "";
    /**
     * Set on the first BaseEntity answer, so a later save tap repeats the photo upload instead of
     * creating the record again.
     */
    private BaseEntity savedEntity;

    /**
     * 添加反馈
     *
     * @param srcActivity
     * @param type        计划 1   反馈 0
     * @param item        客户项
     * @param requestCode
     */
    public static void startTargetActivity(Activity srcActivity, int type, CustomerFileListEntity.DataBean item, int requestCode) {
        Intent intent = new Intent(srcActivity, AddFeedBackActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("item", item);
        srcActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 添加计划
     *
     * @param srcActivity
     * @param type        计划 1   反馈 0
     * @param plantDate   计划时间
     * @param item        客户项
     * @param requestCode
     */
    public static void startTargetActivity(Activity srcActivity, int type, String plantDate, CustomerFileListEntity.DataBean item, int requestCode) {
        Intent intent = new Intent(srcActivity, AddFeedBackActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("item", item);
        // Same extras as the feedback launcher plus plantDate, which initView reads only when type
        // is 1.
        intent.putExtra("plantDate", plantDate);
        srcActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_feedback_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        // A missing type extra gives -1, which falls into the feedback branch below, the same as
        // 0.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            tv_title.setText("添加计划");
            tv_flow_content.setHint("请输入计划内容");
            plantDate = getIntent().getStringExtra("plantDate");
            tv_plant_date.setText("计划时间:" + plantDate);
            tv_plant_date.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText("添加反馈");
            tv_flow_content.setHint("请输入反馈内容");
        }
        // Overwrites the field's default with the customer that either launcher put under "item".
        dataBean = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("item");
        initWidget();
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        RecyclerViewHelper.initRecyclerViewG(this, recyclerView, adapter, 4);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and preview results are matched on their result codes first and only then on the
        // request code; project selection is matched on request code 102 together with RESULT_OK.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Clearing and refilling keeps the same list object the adapter was built
                    // with, so the activity and the adapter share one list.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            try {
                List<GetProjectListEntity.DataBean> dataBeans = new ArrayList<>();
                // The extra holds the projects chosen on ProjectManageListActivity; a missing or
                // wrongly typed extra throws and is only logged by the catch below.
                dataBeans.addAll((List) data.getSerializableExtra("item"));
                String name = "";
                for (GetProjectListEntity.DataBean bean : dataBeans) {
                    // Projects A and B build "A,B,", and cutting at the last comma below gives
                    // "A,B".
                    name += bean.getProjectName() + ",";
                }
                if (name.length() > 0) {
                    int location = name.lastIndexOf(",");
                    name = name.substring(0, location);
                    // An empty field takes the names as they are; otherwise a comma joins them to
                    // the existing text, e.g. "X" plus "A,B" becomes "X,A,B".
                    if (CommonUtils.isEmpty(ed_add.getText().toString())) {
                        ed_add.setText(ed_add.getText().toString() + name);
                    } else {
                        ed_add.setText(ed_add.getText().toString() + "," + name);
                    }
                    // Moves the cursor to the end of the combined text.
                    ed_add.setSelection(ed_add.getText().toString().length());
                }


            } catch (Exception e) {
                com.elsavia.shared.util.LogUtil.i("selectList", " selectList Exception:");
            }
        }
    }

    @Override
    public void loadData(Object data) {
        if (data instanceof BaseEntity) {
            BaseEntity entity = (BaseEntity) data;
            // Kept before uploading so that the save button can retry after a failed upload.
            savedEntity = entity;
            // With photos, the screen stays open until the upload callback runs; without them the
            // record is complete and the screen closes at once.
            if (selImageList.size() > 0) {
                // The response data serves as the record id, both as the upload id and inside the
                // storage prefix clientVisit/<id>/.
                final String dataId = entity.getData();
                ArrayList<String> strings = new ArrayList<>();
                for (ImageItem item : selImageList) {
                    strings.add(item.path);
                }
                mStateView.showLoading();
                MultipartUpLoadPitcher.uploadFilesAll(dataId, false, "clientVisit/" + dataId + "/", strings, new UploadAllCallBack() {
                    @Override
                    public void patch(HashMap<String, FlowImgEntity.DataBean> maps) {
                        com.elsavia.shared.util.LogUtil.i("OSS", "OSS:uploadFiles   " + maps.size());
                        // Hands the map of uploaded files to the presenter so they are attached to
                        // the saved record.
                        mPresenter.addFlowImg(maps);
                    }

                    @Override
                    public void upFail() {
                        // Leaves savedEntity set, so the next save tap repeats only the upload.
                        mStateView.showContent();
                        ToastUtil.error("图片上传失败,请重新尝试");
                    }
                });
            } else {
                // Posts the getCommall event through the presenter's RxManager, then reports
                // success to the caller through RESULT_OK.
                mPresenter.mRxManager.post("getCommall", "");
                ToastUtil.success(entity.getMsg());
                setResult(RESULT_OK);
                this.finish();
            }
        } else if (data instanceof String) {
            // A String answer is taken as the final success message and closes the screen in the
            // same way as a save without photos.
            mPresenter.mRxManager.post("getCommall", "");
            ToastUtil.success((String) data);
            setResult(RESULT_OK);
                this.finish();
        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    public void back(View v) {
        this.finish();
    }

    @Override
    public void onRequestStart(String msg) {
        // Loading and content states bracket each presenter request.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @OnClick({R.id.tv_save, R.id.tv_add})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save://保存
                // The record is saved already when only its photos failed: upload them again.
                if (savedEntity != null) {
                    loadData(savedEntity);
                    break;
                }
                // check() shows an error and returns false when the content is empty, so nothing
                // is sent.
                if (check()) {
                    // Plans (type 1) send 1005 instead of the default 1001.
                    String projietId = "1001";
                    if (type == 1) {
                        projietId = "1005";
                    }

                    // Related projects are added to the content in brackets only when ed_add has
                    // text; e.g. content "Met" and projects "A,B" send "Met（相关项目: A,B）".
                    if (CommonUtils.isEmpty(ed_add.getText().toString())) {
                        mPresenter.followup(projietId, tv_flow_content.getText().toString(), dataBean.getClientId(), dataBean.getClientName(), selImageList.size(), TimeUtils.string2Millis(plantDate, "yyyy-MM-dd"));
                    } else {
                        mPresenter.followup(projietId, tv_flow_content.getText().toString() + "（相关项目: " + ed_add.getText().toString() + "）", dataBean.getClientId(), dataBean.getClientName(), selImageList.size(), TimeUtils.string2Millis(plantDate, "yyyy-MM-dd"));
                    }


                }
                break;
            case R.id.tv_add://选择项目
                Intent intent = new Intent(this, ProjectManageListActivity.class);
                // The chosen projects come back under request code 102 and are handled in
                // onActivityResult.
                intent.putExtra("select", true);
                startActivityForResult(intent, 102);
                break;

        }
    }


    //检查输入框
    private boolean check() {
        if (CommonUtils.isEmpty(tv_flow_content.getText().toString())) {
            // The hint doubles as the error text, so it shows the plan or feedback prompt that
            // initView set.
            ToastUtil.error(tv_flow_content.getHint().toString());
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Deletion works on images, the last list returned by the picker or preview, and then
        // copies it into selImageList, so position must index that list.
        if (view.getId() == R.id.iv_delete) {
            LogUtil.e("iv_delete", "iv_delete" + position);
            images.remove(position);
            selImageList.clear();
            selImageList.addAll(images);
            adapter.setImages(selImageList);
        } else {
            // A position of IMAGE_ITEM_ADD opens the picker grid; any other position previews the
            // adapter's images, starting at that position.
            if (position != IMAGE_ITEM_ADD) {
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
            } else {
                Intent intent = new Intent(this, ImageGridActivity.class);
                // The current selection is handed to the picker under the IMAGES key.
                intent.putExtra("IMAGES", images);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        }
    }
}
