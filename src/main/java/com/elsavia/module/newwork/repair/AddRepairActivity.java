/*
 * Lets a user file a repair request: scan a device code, tick faulty parts, describe the fault,
 * attach up to three images, then submit. A scan result (request 200) is passed to the presenter's
 * getdevicecode, and its answer fills bean and tv_code. Commit builds a FeedBackEntity whose image
 * URLs come from one shared timestamp. The later BaseSimpleEntity result uploads the images under
 * matching keys, then closes with RESULT_OK. selImageList mirrors images, the last list returned
 * by the picker or preview screen, and both the adapter and the upload read it.
 */
package com.elsavia.module.newwork.repair;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.bean.RepairPartEntity;
import com.elsavia.module.bean.requestbean.FeedBackEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GetdeviceCodekeyEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.newwork.worktoday.ImagePickerAdapter;
import com.elsavia.shared.callback.UploadCallBack;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.oss.MultipartUpLoadPitcher;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddRepairActivity extends BaseOptimizeFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View, ImagePickerAdapter.OnRecyclerViewItemClickListener{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    private StateView mStateView;
    private RepairImgAdapter adapter;
    /**
     * The five fault parts shown in rv; each entity holds its own selection state, which the
     * child-click listener flips.
     */
    private List<RepairPartEntity> list = new ArrayList<>();
    /**
     * Device returned by the lookup of the scanned code; commit reads its code and name from here.
     */
    private GetdeviceCodekeyEntity.DataBean bean;
    @BindView(R.id.ed_desc)
    MaterialEditText ed_desc;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ImagePickerAdapter imagePickerAdapter;
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ArrayList<ImageItem> selImageList;
    /**
     * Cap passed to ImagePickerAdapter; the URL and upload code only handle indexes 0 to 2, which
     * matches this limit.
     */
    private int maxImgCount = 3;
    /**
     * Last list returned from the picker or preview screen, null until one of them returns; delete
     * clicks edit it and then copy it into selImageList.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Set at commit and reused at upload time, so the file names in the submitted URLs match the
     * uploaded keys.
     */
    private long time;

    /**
     * Built once when the class loads, from the current year and month, giving keys under
     * Repair/yyyy-MM/; a screen left open past a month change keeps the earlier folder.
     */
    public static final String obsFilePath = "Repair/" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM")  + "/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_repair_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("添加报修");
        mStateView = StateView.inject(this);
        initWidget();
        // Each part pairs a label, an icon and an id; on commit the ids and labels are joined into
        // typeId and typeName.
        RepairPartEntity partEntity1 = new RepairPartEntity("探头",R.mipmap.repair_probe,"1001");
        RepairPartEntity partEntity2 = new RepairPartEntity("显示屏",R.mipmap.repair_display,"1002");
        RepairPartEntity partEntity3 = new RepairPartEntity("电源线",R.mipmap.repair_power_cord,"1003");
        RepairPartEntity partEntity4 = new RepairPartEntity("面罩",R.mipmap.repair_mask,"1004");
        RepairPartEntity partEntity5 = new RepairPartEntity("其他",R.mipmap.repair_other,"1005");
        list.add(partEntity1);
        list.add(partEntity2);
        list.add(partEntity3);
        list.add(partEntity4);
        list.add(partEntity5);
        adapter = new RepairImgAdapter(R.layout.repairimgadapter_layout,list);
        RecyclerViewHelper.initRecyclerViewG(this,rv,adapter,4);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the part's flag and redraws the whole list so the mask overlay follows it;
                // clicks on both the cell root and iv_mask arrive here.
                if(list.get(position).isSelect()){
                    list.get(position).setSelect(false);
                }else{
                    list.get(position).setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        // The adapter receives selImageList itself; later setImages calls pass the same list after
        // it has been cleared and refilled.
        imagePickerAdapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        RecyclerViewHelper.initRecyclerViewG(this,recyclerView, imagePickerAdapter,4);
        imagePickerAdapter.setOnItemClickListener(this);
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data) {
        // Device lookup answer: stores the bean and shows its code, or an empty string when the
        // code is empty.
        if(data instanceof GetdeviceCodekeyEntity) {
            bean = ((GetdeviceCodekeyEntity) data).getData();
            tv_code.setText(CommonUtils.isEmpty(bean.getDeviceCode()) ? "" : bean.getDeviceCode());
        } else if(data instanceof BaseSimpleEntity){
            // With no images selected there is nothing to upload, so the screen closes at once.
            if(selImageList.size() == 0){
                finishThis();
                return;
            }
            HashMap<String,String> maps = new HashMap<>();
            List<String> strings = new ArrayList<>();
            // Keys are zero-based (file0 to file2) while the remote names are one-based. For
            // example, the first image /x/a.jpg with time T maps key file0 to obsFilePath +
            // file1_T.jpg, the same name commit passed to setFile1. The extension is everything
            // from the last dot.
            for (int i = 0; i < selImageList.size(); i++) {
                String path = selImageList.get(i).path;
                if(i == 0){
                    maps.put("file0",obsFilePath + "file1_" + time + path.substring(path.lastIndexOf(".")));
                    LogUtil.i("getUploadFilePath","path:"+path+"  file1:"+obsFilePath + "file1_" + System.currentTimeMillis() + path.substring(path.lastIndexOf(".")));
                }else if(i == 1){
                    maps.put("file1",obsFilePath + "file2_" + time + path.substring(path.lastIndexOf(".")));
                }else if(i == 2){
                    maps.put("file2",obsFilePath + "file3_" + time + path.substring(path.lastIndexOf(".")));
                }
                strings.add(path);
            }

            // Both success and failure close the screen with RESULT_OK, so the list screen reloads
            // in either case.
            MultipartUpLoadPitcher.uploadFilesForLater(maps, strings, new UploadCallBack() {
                @Override
                public void patch(HashMap<String, String> maps) {
                    finishThis();
                }

                @Override
                public void upFail() {
                    finishThis();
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
    public void onItemClick(View view, int position) {
        // Delete edits images, the picker's last result, then copies it into selImageList so the
        // two lists stay equal.
        if(view.getId() == R.id.iv_delete){
            LogUtil.e("iv_delete","iv_delete"+position);
            images.remove(position);
            selImageList.clear();
            selImageList.addAll(images);
            imagePickerAdapter.setImages(selImageList);
        }else{
            // A position equal to IMAGE_ITEM_ADD (-1) marks the add tile; the current images list
            // is passed so the picker opens with it.
            if (position == IMAGE_ITEM_ADD) {
                //打开选择
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES",images);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            } else {
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imagePickerAdapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items",true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == 1004) {
            // Only the picker's request code is accepted here; the returned list replaces images
            // and selImageList instead of being appended.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if(images!=null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    imagePickerAdapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview may have dropped images, so its returned list also replaces the
                // whole selection.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    imagePickerAdapter.setImages(selImageList);
                }
            }
        } else if(resultCode == RESULT_OK && requestCode == 200){
            // Scanner result from the tv_code click; a non-empty code starts the device lookup,
            // whose answer arrives in loadData.
            String code = data.getStringExtra("code");
            if(!CommonUtils.isEmpty(code)){
                mPresenter.getdevicecode(code);
            }

        }
    }
    @OnClick({R.id.tv_commit,R.id.tv_code})
    public void isClick(View v){
        switch (v.getId()){
            case R.id.tv_code:
                // Request code 200 is what onActivityResult matches to read the scanned code.
                startActivityForResult(new Intent(this, CaptureActivity.class).putExtra("type",3),200);
                break;
            case R.id.tv_commit:
                if(check()){
                    FeedBackEntity feedBackEntity = new FeedBackEntity();
                    feedBackEntity.setUserId(PublicData.getUserId());
                    feedBackEntity.setUserName(PublicData.getUserName());
                    feedBackEntity.setDeviceCode(bean.getDeviceCode());
                    feedBackEntity.setDeviceName(bean.getDeviceName());
                    feedBackEntity.setFaultDescribe(ed_desc.getText().toString());
                    // Selected part ids and names are joined with ';' and the trailing separator
                    // is cut. For example, probe and mask give typeId 1001;1004.
                    String typeId = "";
                    String typeName = "";
                    List<RepairPartEntity> repairPartEntities = adapter.getSelect();
                    for (RepairPartEntity partEntity : repairPartEntities) {
                        typeId += partEntity.getId()+";";
                        typeName += partEntity.getName()+";";
                    }
                    if(typeId.endsWith(";")){
                        typeId = typeId.substring(0,typeId.length()-1);
                    }
                    if(typeName.endsWith(";")){
                        typeName = typeName.substring(0,typeName.length()-1);
                    }
                    feedBackEntity.setTypeId(typeId);
                    feedBackEntity.setTypeName(typeName);
                    LogUtil.i("feedBackEntity","typeId:"+typeId+" typeName:"+typeName);
                    // Must be set before the URLs below are built, since the upload in loadData
                    // reuses it for its keys.
                    time = System.currentTimeMillis();
                    // Each URL is ServerConfig.OSS_URL plus the same key the upload uses for that
                    // index.
                    for (int i = 0; i < selImageList.size(); i++) {
                        String path = selImageList.get(i).path;
                        if(i == 0){
                            feedBackEntity.setFile1(ServerConfig.OSS_URL + obsFilePath + "file1_" + time + path.substring(path.lastIndexOf(".")));
                        }else if(i == 1){
                            feedBackEntity.setFile2(ServerConfig.OSS_URL + obsFilePath + "file2_" + time + path.substring(path.lastIndexOf(".")));
                        }else if(i == 2){
                            feedBackEntity.setFile3(ServerConfig.OSS_URL + obsFilePath + "file3_" + time + path.substring(path.lastIndexOf(".")));
                        }
                    }

                    mPresenter.feedback(feedBackEntity);
                }
                break;
        }
    }



    /**
     * Checks run in order and only the first failure is shown: no device code, no part selected,
     * then an empty description, which uses the field's hint as its message.
     */
    private boolean check() {
        if(CommonUtils.isEmpty(tv_code.getText().toString())){
            ToastUtil.error("请扫描仪器二维码");
        }else if(adapter.getSelect().size() == 0){
            ToastUtil.error("请选择故障部位");
        }else if(CommonUtils.isEmpty(ed_desc.getText().toString())){
            ToastUtil.error(ed_desc.getHint().toString());
        }else{
            return true;
        }
        return false;
    }
    /**
     * Runs on the UI thread so the upload callbacks can call it; RESULT_OK is what makes
     * RepairActivity request its list again.
     */
    private void finishThis(){
        runOnUiThread(new Runnable() {
            @Override public void run() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
