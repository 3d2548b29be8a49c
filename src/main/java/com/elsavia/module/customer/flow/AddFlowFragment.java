/*
 * Lets the user write a follow-up note for a client, optionally tag projects, and attach up to
 * three images, then saves it through the presenter. Save first checks that the note is not empty.
 * It appends any chosen project names and calls followup with the client id and name read from the
 * host FlowActivity. The presenter's reply arrives in loadData, which uploads any selected images
 * under a folder named after the returned id and passes the results to addFlowImg. A String reply
 * finishes the activity with RESULT_OK. Image picking, previewing and project selection all come
 * back through onActivityResult, which refreshes the image list and adapter or the project field.
 */
package com.elsavia.module.customer.flow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.FlowImgEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.newwork.worktoday.ImagePickerAdapter;
import com.elsavia.module.tutor.projectmanage.ProjectManageListActivity;
import com.elsavia.shared.callback.UploadAllCallBack;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.oss.MultipartUpLoadPitcher;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view for CustomerPresenter and as the click listener of its own image grid
 * adapter; save casts getActivity() to FlowActivity, so it must be hosted there.
 */
public class AddFlowFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.View, ImagePickerAdapter.OnRecyclerViewItemClickListener {
    private View mRootView;
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_flow_content)
    EditText tv_flow_content;
    @BindView(R.id.ed_add)
    EditText ed_add;
    private ImagePickerAdapter adapter;
    /**
     * Read only when the adapter is built in initWidget.
     */
    private int maxImgCount = 3;
    /**
     * This same list instance is given to the adapter, and every update clears it, refills it and
     * then calls setImages.
     */
    private ArrayList<ImageItem> selImageList; //当前选中的图片集合
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Position value that onItemClick treats as the add-image cell rather than an existing image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Last list returned by the picker or preview screen; it is handed back to the picker and is
     * edited in place when an image is deleted.
     */
    ArrayList<ImageItem> images = null;
    private String id = "";
    private String name = "";
    /**
     * Reply from the first successful followup call; once set, save skips validation and followup
     * and replays loadData with it, so a failed image upload can be retried without creating a
     * second record.
     */
    private BaseEntity savedFlowEntity;

    public AddFlowFragment() {

    }

    /**
     * Stores type under ARG_TIMELINE_TYPE; this class never reads it back.
     */
    public static AddFlowFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        AddFlowFragment fragment = new AddFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and reused when the view is recreated, but initView still runs
        // each time and rebuilds the image list and adapter.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.addflow_activity_fragment_layout, null);
        }
        //缓存的rootView需要判断是否已经被加过parent，  如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Binding must come before initView, because initWidget uses recyclerView.
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    private StateView mStateView;

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(getActivity());
        initWidget();
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(getActivity(), selImageList, maxImgCount);
        // Lays the image cells out in a 4-column grid.
        RecyclerViewHelper.initRecyclerViewG(getActivity(), recyclerView, adapter, 4);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two image branches test resultCode first and requestCode second; the project branch
        // is reached only when resultCode is neither 1004 nor 1005.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Replaces the whole selection with the picker's result rather than appending to
                // it.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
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
                List<GetProjectListEntity.DataBean> dataBeans = new ArrayList<GetProjectListEntity.DataBean>();
                // A missing or mistyped extra throws here and is caught below, which leaves ed_add
                // unchanged.
                dataBeans.addAll((List<GetProjectListEntity.DataBean>) data.getSerializableExtra("item"));
                String name = "";
                // Joins the names with commas and then drops the trailing comma: projects A and B
                // give "A,B," and then "A,B". An empty selection leaves name empty, so nothing
                // changes.
                for (GetProjectListEntity.DataBean bean : dataBeans) {
                    name += bean.getProjectName() + ",";
                }
                if (name.length() > 0) {
                    int location = name.lastIndexOf(",");
                    name = name.substring(0, location);
                    // New names are appended after a comma, so existing text "C" plus "A,B"
                    // becomes "C,A,B"; an empty field simply takes "A,B".
                    if (CommonUtils.isEmpty(ed_add.getText().toString())) {
                        ed_add.setText(ed_add.getText().toString() + name);
                    } else {
                        ed_add.setText(ed_add.getText().toString() + "," + name);
                    }
                    ed_add.setSelection(ed_add.getText().toString().length());
                }
            } catch (Exception e) {
                LogUtil.i("selectList", " selectList" + " Exception:");
            }
        }
    }


    @Override
    public void loadData(Object data) {
        // A BaseEntity is the followup reply; its data value becomes the record id used to name
        // the image folder.
        if (data instanceof BaseEntity) {
            BaseEntity entity = (BaseEntity) data;
            savedFlowEntity = entity;
            // With no images the follow-up is complete, and the activity finishes with RESULT_OK
            // at once.
            if (selImageList.size() > 0) {
                // This local id shadows the field of the same name.
                String id = entity.getData();
                ArrayList<String> strings = new ArrayList<>();
                for (ImageItem item : selImageList) {
                    strings.add(item.path);
                }
                mStateView.showLoading();
                // Uploads every selected local path under clientVisit/<id>/; on success the map of
                // results goes to addFlowImg, whose reply comes back through loadData.
                MultipartUpLoadPitcher.uploadFilesAll(id, false, "clientVisit/" + id + "/", strings, new UploadAllCallBack() {
                    @Override
                    public void patch(HashMap<String, FlowImgEntity.DataBean> maps) {
                        LogUtil.i("OSS", "OSS:uploadFiles   " + maps.size());
                        mPresenter.addFlowImg(maps);
                    }

                    @Override
                    public void upFail() {
                        // savedFlowEntity stays set here, so the next save press retries only this
                        // upload.
                        mStateView.showContent();
                        ToastUtil.error("图片上传失败,请重新尝试");
                    }
                });
            } else {
                ToastUtil.success(entity.getMsg());
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else if (data instanceof String) {
            ToastUtil.success((String) data);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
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
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @OnClick({R.id.tv_save, R.id.tv_add})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Replaying the saved reply bypasses check() and the followup call entirely.
                if (savedFlowEntity != null) {
                    loadData(savedFlowEntity);
                    break;
                }
                if (check()) {
                    if (CommonUtils.isEmpty(ed_add.getText().toString())) {
                        // Passes the fixed code "1002", the note, the host's client id and name,
                        // the image count and 0L.
                        mPresenter.followup("1002", tv_flow_content.getText().toString(), ((FlowActivity) getActivity()).getClientId(), ((FlowActivity) getActivity()).getClientName(), selImageList.size(), 0L);
                    } else {
                        // With projects, a note "Met today" plus "A,B" is sent as "Met today（相关项目:
                        // A,B）".
                        mPresenter.followup("1002", tv_flow_content.getText().toString() + "（相关项目: " + ed_add.getText().toString() + "）", ((FlowActivity) getActivity()).getClientId(), ((FlowActivity) getActivity()).getClientName(), selImageList.size(), 0L);
                    }
                }
                break;
            case R.id.tv_add:
                Intent intent = new Intent(getActivity(), ProjectManageListActivity.class);
                // Opens the project list in selection mode; its picks return under request 102.
                intent.putExtra("select", true);
                startActivityForResult(intent, 102);
                break;
        }

    }


    private boolean check() {
        if (CommonUtils.isEmpty(tv_flow_content.getText().toString())) {
            // The field's hint text is used as the error message.
            ToastUtil.error(tv_flow_content.getHint().toString());
            return false;
        }
        return true;
    }


    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            //删除图片
            LogUtil.e("iv_delete", "iv_delete" + position);
            // Deletion edits images and copies it into selImageList, so it relies on images
            // matching the displayed list.
            images.remove(position);
            selImageList.clear();
            selImageList.addAll(images);
            adapter.setImages(selImageList);
        } else if (position != IMAGE_ITEM_ADD) {
            //打开预览
            Intent intentPreview = new Intent(getActivity(), ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        } else {
            //打开选择
            Intent intent = new Intent(getActivity(), ImageGridActivity.class);
            // Hands the current images to the picker under the IMAGES extra; its result replaces
            // the selection under REQUEST_CODE_SELECT.
            intent.putExtra("IMAGES", images);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }

    }
}
