/*
 * Shows one category of photos for the record whose id the host CommMaterialActivity holds, and
 * lets the user add, replace or delete them when change is true. lazyLoad fetches the list through
 * the presenter, and loadData puts it into lists, which the MaterialAdapter shares. A picked photo
 * comes back through onActivityResult, sometimes after a crop step, into setImagePath.
 * setImagePath uploads the file and then asks the presenter to insert or update it. Those results
 * return to loadData, which fetches the list again. When change is true and mType is not 0, index
 * 0 of lists is an empty placeholder tile, so real photos start at index 1.
 */
package com.elsavia.module.newwork.comm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.UpdataCommPhotoEntity;
import com.elsavia.module.bean.requestbean.CommInPhotoEntity;
import com.elsavia.module.bean.requestbean.FlowImgEntity;
import com.elsavia.module.bean.responsebean.CommPhotoEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.user.SelectPersonPicActivity;
import com.elsavia.shared.callback.UploadAllCallBack;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.oss.MultipartUpLoadPitcher;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.CropUtils;
import com.elsavia.shared.util.FileUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.SelectPicActivity;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommMaterialFragment extends BaseLazyFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    /**
     * Kept across onCreateView calls so the layout is inflated only once and then reused.
     */
    private View mRootView;
    private int mType;
    @BindView(R.id.rv)
    RecyclerView rv;
    private MaterialAdapter adapter;
    /**
     * The adapter holds this same list, so it is only ever changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<CommPhotoEntity.DataBean> lists = new ArrayList<>();
    /**
     * Path of the photo chosen for replacement, passed to deleteloadFiles when a later insert,
     * update or delete result arrives in loadData.
     */
    private String SN_photo;
    private View emptyView;
    private CommonListView commonListView;
    /**
     * Indexed by mType to choose the category for fetches and uploads; an mType outside 0 to 5
     * throws ArrayIndexOutOfBoundsException.
     */
    private String[] typeStr = {"zl", "hj", "ver", "pra", "ele", "al"};
    private boolean change;
    private String currentT = "";
    /**
     * Empty when adding a new photo, or the id of the photo being replaced; setImagePath uses it
     * to choose update over insert.
     */
    private String imageId;
    /**
     * Passed as the crop target so the crop result comes back to this fragment's onActivityResult.
     */
    private CommMaterialFragment fragment;
    /**
     * Crop aspect values. initView sets them to 5 and 7 whenever no placeholder is used, which
     * includes the only path that crops (mType 0 with change true).
     */
    private int width = 1;
    private int higth = 1;

    public static CommMaterialFragment newInstance(int typeId) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, typeId);
        CommMaterialFragment fragment = new CommMaterialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.commmaterial_fragment_layout, null);
        }
        // A view can have only one parent, so the cached root is detached from any earlier
        // container before it is returned again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mType = getArguments().getInt(ARG_TIMELINE_TYPE);
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        fragment = this;
        change = ((CommMaterialActivity) getActivity()).change;
        currentT = PublicData.getCommercialCode();
        // initView runs on every onCreateView, so the list is reset before the placeholder is
        // added again.
        lists.clear();
        stateView = StateView.inject(getActivity());
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();

        // The empty DataBean at index 0 is drawn by MaterialAdapter as the add tile.
        if (mType != 0 && change) {
            CommPhotoEntity.DataBean dataBean = new CommPhotoEntity.DataBean();
            lists.add(dataBean);
        } else {
            width = 5;
            higth = 7;
        }
        adapter = new MaterialAdapter(R.layout.comm_photo_adapter_layout, lists, mType, change);
        // One grid column for mType 0, two for the other categories.
        RecyclerViewHelper.initRecyclerViewG(getActivity(), rv, adapter, mType == 0 ? 1 : 2);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ratio_iv_item:

                        // Tapping the add tile starts a fresh pick (request 103); the empty
                        // imageId makes the upload an insert.
                        if (change && position == 0 && mType != 0) {
                            imageId = "";
                            Intent intent = new Intent(getActivity(), SelectPicActivity.class);
                            startActivityForResult(intent, 103);
                        } else if (mType == 0 && change) {
                            imageId = lists.get(position).getImgId();
                            SN_photo = lists.get(position).getPath();
                            Intent intent = new Intent(getActivity(), SelectPersonPicActivity.class);
                            startActivityForResult(intent, 101);
                        } else {
                            ArrayList<String> list = new ArrayList<>();
                            int size = lists.size();
                            int offset = change ? 1 : 0;
                            for (int i = offset; i < size; i++) list.add(lists.get(i).getPath());
                            startActivity(new Intent(getActivity(), ViewPagerPhotoViewActivity.class)
                                    .putExtra("type", 0).putExtra("position", position - offset)
                                    .putStringArrayListExtra("imgList", list));
                        }

                        break;
                    case R.id.tv_delete:


                        new MaterialDialog.Builder(getActivity())
                                .content("确认删除此照片吗？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // The position captured by the click is sent along with
                                        // the image id of that row.
                                        mPresenter.deleteinicon(lists.get(position).getImgId(), position);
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

                        break;
                }
            }
        });
    }

    @Override
    public void loadData(Object data) {
        if (data instanceof CommPhotoEntity) {
            lists.clear();
            if (mType != 0 && change) {
                CommPhotoEntity.DataBean dataBean = new CommPhotoEntity.DataBean();
                lists.add(dataBean);
            }
            CommPhotoEntity entity = (CommPhotoEntity) data;
            // For mType 0 only the first returned item is kept; the other categories show all of
            // them.
            if (mType == 0) lists.add(entity.getData().get(0));
            else lists.addAll(entity.getData());
            adapter.notifyDataSetChanged();
        } else if (data instanceof UpdataCommPhotoEntity || data instanceof Integer) {
            mPresenter.getCommPitcher(((CommMaterialActivity) getActivity()).getCommercialId, typeStr[mType]);
            MultipartUpLoadPitcher.deleteloadFiles(SN_photo);
        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // When change is true, an empty result still leaves one empty tile, which is the add tile
        // or, for mType 0, the default image.
        if (change) {
            lists.clear();
            CommPhotoEntity.DataBean dataBean = new CommPhotoEntity.DataBean();
            lists.add(dataBean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        // Attached after each request so the empty view appears when the list has no items.
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void lazyLoad() {
        // Needs the host to be CommMaterialActivity; the cast fails otherwise.
        mPresenter.getCommPitcher(((CommMaterialActivity) getActivity()).getCommercialId, typeStr[mType]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returns a uri string that is cropped with width and higth, and the result
        // comes back as request 102.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            String uri = data.getStringExtra("uri");
            LogUtil.i("picpath", "headPicPath uri:" + uri);
            Uri u = Uri.parse(uri);
            //图片裁剪
            CropUtils.startCrop(getActivity(), fragment, u, false, width, higth, "Material" + currentT + ".jpg", 102);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            LogUtil.i("onActivityResult", "onActivityResult..:");
            final Uri resultUri = UCrop.getOutput(data);
            String uriStr = resultUri.getPath();
            setImagePath(uriStr);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            String uriStr = data.getStringExtra("photo_path");
            setImagePath(uriStr);
        }


    }

    private void setImagePath(String uriStr) {
        // Example: currentT "C1" and time 1000 give the upload folder "RegStore/C1/1000".
        String obsFilePath = "RegStore/" + currentT + "/" + System.currentTimeMillis();
        // substring uses the last dot, so a path without a dot makes lastIndexOf return -1 and
        // substring throw.
        String file0 = obsFilePath + "fileup_" + currentT + uriStr.substring(uriStr.lastIndexOf("."));
        ArrayList<String> strings = new ArrayList<>();
        strings.add(uriStr);
        HashMap<String, String> temp = new HashMap<>();
        temp.put("fileN", file0);
        MultipartUpLoadPitcher.uploadFilesAll("", false, obsFilePath, strings, new UploadAllCallBack() {
            @Override
            public void patch(HashMap<String, FlowImgEntity.DataBean> maps) {
                LogUtil.i("OSS", "OSS:uploadFiles   " + maps.size());
                Set<Map.Entry<String, FlowImgEntity.DataBean>> entryseSet = maps.entrySet();
                Iterator<Map.Entry<String, FlowImgEntity.DataBean>> it = entryseSet.iterator();
                CommInPhotoEntity entity = new CommInPhotoEntity();
                entity.setTableName("my_commercial");
                // Each entry writes into the same entity object, so its fields end up holding the
                // values of the last entry visited.
                while (it.hasNext()) {
                    Map.Entry<String, FlowImgEntity.DataBean> entry = it.next();
                    LogUtil.i("OSSS", " name:" + entry.getValue().getImgName() + " size:" + entry.getValue().getImgSize() + " type:" + entry.getValue().getImgType() + " path:" + entry.getValue().getPath());
                    entity.setDataId(((CommMaterialActivity) getActivity()).getCommercialId);
                    entity.setImgName(FileUtils.getFileName(entry.getValue().getPath()));
                    entity.setImgSize(entry.getValue().getImgSize());
                    entity.setImgType(typeStr[mType]);
                    entity.setPath(entry.getValue().getPath());
                }
                // A non-empty imageId means a replacement (update), otherwise this is a new photo
                // (insert); both results come back through loadData.
                if (!CommonUtils.isEmpty(imageId)) {
                    entity.setImgId(imageId);
                    mPresenter.updateinicon(entity, 0);
                } else {
                    mPresenter.insertinicon(entity);
                }
            }

            @Override
            public void upFail() {
                ToastUtil.error("图片上传失败,请重新尝试");
            }
        });
    }


}
