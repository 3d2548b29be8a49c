/*
 * Shows the photos stored for the customer held by the hosting DemandActivity and lets the user
 * view, add and delete them. The presenter is asked for the photo list on setup and again after
 * each delete or insert result. loadData dispatches results by type: it refills the grid, confirms
 * a delete, or starts the file upload after an insert. Adding goes from the add tile to
 * SelectPicActivity; onActivityResult then builds a remote file name and sends the record through
 * insertphoto. The path, file0 and localFile0 fields carry state between these asynchronous steps.
 */
package com.elsavia.module.customer.demand.report;
import com.elsavia.shared.api.network.ServerConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.InsertPhotoEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.bean.responsebean.GetPhotoEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.customer.demand.DemandActivity;
import com.elsavia.shared.callback.UploadCallBack;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.oss.MultipartUpLoadPitcher;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.SelectPicActivity;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 详情报表
 */
public class ReportFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel>
        implements CustomerContract.View, AddReportImgAdapter.OnRecyclerViewItemClickListener {
    private final static String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private View mRootView;
    private StateView mStateView;
    /**
     * Backing list whose indexes match the adapter positions of the photo tiles, since the adapter
     * copies it in the same order and only appends its add tile after it.
     */
    private ArrayList<GetPhotoEntity.DataBean> selImageList = new ArrayList<>();
    private AddReportImgAdapter adapter;
    private String file0;
    private String path;
    /**
     * Stores the type in the arguments bundle under ARG_TIMELINE_TYPE so it is kept when the
     * fragment is recreated.
     */
    public static ReportFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused; if a previous container still holds it, it is
        // detached first, since a view with a parent cannot be added to another one.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.report_fragment_layout, null);
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(getActivity());
        initWidget();
    }

    private void initWidget() {
        // The adapter starts from an empty list, so only the add tile shows until the photo
        // request answers.
        adapter = new AddReportImgAdapter(getActivity(),selImageList,4);
        RecyclerViewHelper.initRecyclerViewG(getActivity(),recyclerView,adapter,4);
        adapter.setOnItemClickListener(this);
        // Requires the hosting activity to be a DemandActivity whose dataBean is already set; the
        // same cast and client id are used by every later reload.
        mPresenter.getphoto(((DemandActivity) getActivity()).dataBean.getClientId());
    }

    @Override
    public void loadData(Object data) {
        if (data instanceof GetPhotoEntity){
            selImageList.clear();
            // Replaces rather than appends, so reloading after an insert or delete does not
            // duplicate entries.
            selImageList.addAll(((GetPhotoEntity) data).getData());
            LogUtil.i("GetPhotoEntity","GetPhotoEntity size:" +selImageList.size());
            adapter.setImages(selImageList);
        }else if (data instanceof BaseSimpleEntity){
            ToastUtil.success(((BaseSimpleEntity) data).getMsg());
            // Removes the file at the path recorded when the delete was confirmed, then reloads
            // the list.
            MultipartUpLoadPitcher.deleteloadFiles(path);
            mPresenter.getphoto(((DemandActivity) getActivity()).dataBean.getClientId());
        }else if (data instanceof String) {
            LogUtil.i("insertphoto","path:" + path + "file0:" + file0);
            ToastUtil.success((String)data);
            HashMap<String, String> uploadN = new HashMap<>();
            ArrayList<String> strings = new ArrayList<>();
            // localFile0 and file0 were set in onActivityResult; the upload pairs the local file
            // with the key file0 mapped to the remote name.
            strings.add(localFile0);
            uploadN.put("file0",file0);
            MultipartUpLoadPitcher.uploadFilesForLater(uploadN, strings, new UploadCallBack() {
                @Override
                public void patch(HashMap<String, String> maps) {
                    // Both success and failure reload the list, so the grid reflects the server
                    // either way.
                    mPresenter.getphoto(((DemandActivity) getActivity()).dataBean.getClientId());
                }

                @Override
                public void upFail() {
                    mPresenter.getphoto(((DemandActivity) getActivity()).dataBean.getClientId());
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
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }
    @Override
    public void onItemClick(View view, final int position) {
        // The delete icon and the tile share this listener, so the view id decides between
        // deleting and opening; position is final because the dialog callback reads it later.
        if (view.getId() == R.id.iv_delete){
            new MaterialDialog.Builder(getActivity())
                    .content("确定删除图片?")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // path is kept for the delete branch of loadData, which removes the
                            // file once the server answers.
                            path = selImageList.get(position).getPhotoPath();
                            mPresenter.deletephoto(selImageList.get(position).getPhotoId());
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .show();
        }else{
            // -1 marks the add tile; any other position indexes both selImageList and the preview
            // list built below.
            if(position != -1){
                LogUtil.i("ReportFragment","点击预览");
                ArrayList<String> stringList = new ArrayList<>();
                for (GetPhotoEntity.DataBean arrayBean : selImageList){
                    stringList.add(arrayBean.getPhotoPath());
                    LogUtil.i("stringList","stringList getPath:" + arrayBean.getPhotoPath());
                }
                getActivity().startActivity(new Intent(getActivity(),ViewPagerPhotoViewActivity.class)
                        .putExtra("type",0)
                        .putExtra("position",position)
                        .putStringArrayListExtra("imgList",stringList));
            }else{
                LogUtil.i("ReportFragment","点击添加");
                Intent intent1 = new Intent(getActivity(), SelectPicActivity.class);
                // Request code 103 is matched in onActivityResult.
                startActivityForResult(intent1,103);
            }
        }

    }
    /**
     * Evaluated when the fragment is constructed, so the month folder stays fixed for the
     * fragment's lifetime.
     */
    private String obsFilePath = "Customer_Require/" + TimeUtils.millis2String(System.currentTimeMillis(),"yyyy-MM")+"/";
    private String localFile0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 103:
                    String uri = data.getStringExtra("photo_path");
                    LogUtil.i("ReportFragment", "返回url：" + uri);
                    localFile0 = uri;
                    // Example: a picked /sdcard/a.jpg at millis 1700 gives
                    // Customer_Require/<year-month>/file0_1700.jpg; the extension is everything
                    // from the last dot of the path, so the path needs a dot.
                    file0 = obsFilePath + "file0_" + System.currentTimeMillis() + uri.substring(uri.lastIndexOf("."));
                    InsertPhotoEntity entity = new InsertPhotoEntity();
                    CustomerFileListEntity.DataBean dataBean = ((DemandActivity) getActivity()).dataBean;
                    entity.setClientId(dataBean.getClientId());
                    entity.setClientName(dataBean.getClientName());
                    // The record stores the full URL, while the upload later uses only the
                    // relative file0 key.
                    entity.setPhotoPath(ServerConfig.OSS_URL + file0);
                    mPresenter.insertphoto(entity);
                    break;
            }
        }
    }
}
