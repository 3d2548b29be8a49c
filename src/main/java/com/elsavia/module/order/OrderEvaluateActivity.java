/*
 * Lets a user rate a shop order from one to five stars, choose labels, write text and attach up to
 * three pictures, then posts the evaluation through the presenter and uploads the pictures
 * afterwards. initView reads shopId, shopOrderId and a JSON shop description from the launching
 * intent, and extends the storage folder with shopId. commitData builds the picture URLs from that
 * folder and a timestamp kept in time. loadData receives the server's answer and reuses the same
 * folder and timestamp as object keys, so the uploaded files land where the posted URLs point. The
 * screen closes with RESULT_OK after the upload succeeds or fails, or at once when no picture was
 * chosen.
 */
package com.elsavia.module.order;
import com.elsavia.shared.api.network.ServerConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.Insertevauate;
import com.elsavia.module.bean.ShopDescEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.module.model.mine.AddressModel;
import com.elsavia.module.newwork.worktoday.ImagePickerAdapter;
import com.elsavia.module.presenter.mine.AddressPresenter;
import com.elsavia.shared.callback.UploadCallBack;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.oss.MultipartUpLoadPitcher;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderEvaluateActivity extends BaseFrameActivity<AddressPresenter, AddressModel> implements AddressContract.View, ImagePickerAdapter.OnRecyclerViewItemClickListener {

    private static final String TAG = OrderEvaluateActivity.class.getSimpleName();
    private StateView stateView;
    /**
     * Indexed by star count minus one, so index 4 holds the text for five stars.
     */
    private String[] desc = {"非常不满意", "不满意，比较差", "一般，还需改善", "比较满意，仍可改善", "非常满意，无可挑剔"};
    /**
     * Label texts. The label adapter is reset to this full list whenever the rating changes.
     */
    private String[] goodStr = {"价格实惠", "没有副作用", "质量好", "皮肤好", "有耐心", "高大上", "效果好", "体验很棒", "热情周到", "物流快", "值得信赖", "放松舒服"};
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ed)
    MaterialEditText ed;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.check)
    CheckBox check;

    private OrderLableAdapter adapter;

    /**
     * The caller gets the outcome in its onActivityResult under request code 100. shopDesc must be
     * JSON that Gson can map to ShopDescEntity, because initView uses the parsed object directly.
     */
    public static void startActivity(Activity activity,String desc,String shopId,String shopOrderId){
        Intent intent=new Intent(activity,OrderEvaluateActivity.class);
        intent.putExtra("shopDesc",desc);
        intent.putExtra("shopId",shopId);
        intent.putExtra("shopOrderId",shopOrderId);
        activity.startActivityForResult(intent,100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_evaluate_activity_layout);
    }

    /**
     * The last list returned by the picker or preview screen. It stays null until one of them
     * returns; onItemClick edits it and also hands it to the picker.
     */
    ArrayList<ImageItem> images = null;
    /**
     * 初始化控件
     */
    private void initWidget() {
        // The picker adapter shares selImageList, is capped at maxImgCount and is shown in a
        // four-column grid.
        selImageList = new ArrayList<>();
        imagePickerAdapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        RecyclerViewHelper.initRecyclerViewG(this,recyclerView,imagePickerAdapter,4);
        imagePickerAdapter.setOnItemClickListener(this);
    }
    private String shopId,shopOrderId;
    @Override
    public void initView() {
        super.initView();
        tv_title.setText("发表评价");
        stateView = StateView.inject(this);
        // Starts with the five-star description before the user touches the bar.
        tv_desc.setText(desc[4]);
        tv_right_text.setText("发表");
        tv_right_text.setVisibility(View.VISIBLE);
        shopId=getIntent().getStringExtra("shopId");
        String shopDesc=getIntent().getStringExtra("shopDesc");
        shopOrderId=getIntent().getStringExtra("shopOrderId");
        // Gives each shop its own folder, e.g. "ShopEvaluation/<yyyy-MM>/" becomes
        // "ShopEvaluation/<yyyy-MM>/42/" for shopId "42".
        obsFilePath=obsFilePath+shopId+"/";
        Gson gson=new Gson();
        ShopDescEntity descEntity=gson.fromJson(shopDesc,ShopDescEntity.class);
        GlideUtil.loadImageViewLodingDontAnimate(this, descEntity.getURL(), iv, R.drawable.default_image, R.drawable.default_image);
        ratingbar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // Ratings below one are pushed back to one on both references to the bar, so zero
                // stars cannot stay selected.
                if (rating < 1) {
                    ratingbar.setRating(1);
                    ratingBar.setRating(1);
                }
                // Fractions are truncated, e.g. 3.5 gives 3 and the text desc[2]. The range test
                // keeps the index inside desc.
                int num = (int) rating;
                LogUtil.i("OrderEvaluateActivity", "OrderEvaluateActivity num:" + num);
                if (num >= 1 && num <= 5) {
                    tv_desc.setText(desc[num - 1]);
                    // Each rating change resets the label adapter to the full list and sets its
                    // good flag.
                    adapter.setNewData(Arrays.asList(goodStr));
                    adapter.good = true;
                }
            }
        });
        adapter = new OrderLableAdapter(R.layout.order_lable_adapter_layout, Arrays.asList(goodStr), true);
        RecyclerViewHelper.initRecyclerViewG(this,rv,adapter,3);
        initWidget();
    }

    public void back(View v) {
        finish();
    }

    @OnClick(R.id.tv_right_text)
    public void isClick(View v) {
        commitData();
    }

    /**
     * Also passed to the picker adapter as its limit. loadData maps upload keys only for the first
     * three positions.
     */
    private int maxImgCount = 3;// 允许选择图片最大数
    private ArrayList<ImageItem> selImageList; // 当前选择的所有图片
    private ImagePickerAdapter imagePickerAdapter;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * The folder prefix is fixed with the current year and month when the activity object is
     * created, and initView appends shopId to it.
     */
    private String obsFilePath = "ShopEvaluation/" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM") + "/";//文件存储路径
    private String mPath = "";

    @Override
    public void del(int position) {
    }

    @Override
    public void up() {
    }

    private void commitData() {
        if (!check()) {
            return;
        }
        // loadData reuses this timestamp to name the uploaded objects, so it must be set before
        // the request is sent.
        time = System.currentTimeMillis();
        mPath = "";
        // Each picture gets a URL of the form OSS_URL + folder + "file<n>_<time><ext>", with n
        // counting from 1, and the URLs are joined by commas. For example, a.jpg and b.png give
        // ".../file1_T.jpg,.../file2_T.png" once the trailing comma is cut.
        for (int i=0;i<selImageList.size();i++){
            String path=selImageList.get(i).path;
            mPath=mPath+ServerConfig.OSS_URL+obsFilePath+"file"+(i+1)+"_"+time+path.substring(path.lastIndexOf("."))+",";
        }
        if (mPath.endsWith(",")){
            mPath=mPath.substring(0,mPath.length()-1);
        }
        final Insertevauate insertevauate = new Insertevauate();
        insertevauate.setUserName(PublicData.getUserName());
        insertevauate.setUserId(PublicData.getUserId());
        insertevauate.setUserIcon(PublicData.getUserPath());
        // When the text box is empty, the rating description shown in tv_desc is sent as the
        // content.
        String content=CommonUtils.isEmpty(ed.getText().toString()) ? tv_desc.getText().toString() : ed.getText().toString();
        insertevauate.setEvaluateCountent(content);
        String str = adapter.getStr();
        insertevauate.setEvaluateLabel(str);
        insertevauate.setEvaluatePicture(mPath);
        int rating = (int) ratingbar.getRating();
        // A rating still below one is sent as one, matching the listener's clamp.
        rating = rating < 1 ? 1 : rating;
        insertevauate.setEvaluateScore(rating);
        // The checkbox decides isShow: "1" when checked, otherwise "0".
        insertevauate.setIsShow(check.isChecked() ? "1" : "0");
        insertevauate.setShopId(shopId);
        insertevauate.setShopOrderId(shopOrderId);
        LogUtil.d(TAG,"isShow="+insertevauate.getIsShow());
        mPresenter.insertevauate(this, insertevauate);

    }

    private boolean check() {


        return true;
    }

    private long time;

    @Override
    public void loadData(Object o) {
        // Any other answer type is ignored, and the screen stays open.
        if (o instanceof BaseSimpleEntity) {
            if (selImageList.size()>0){
                HashMap<String, String> maps = new HashMap<>();
                List<String> strings=new ArrayList<>();
                // Keys file0 to file2 pair with object names file1 to file3, the same names
                // commitData put into the posted URLs. strings keeps the local paths in the same
                // order for the uploader.
                for (int i = 0; i < selImageList.size(); i++) {
                    String path = selImageList.get(i).path;
                    if (i==0){
                        maps.put("file" + 0, obsFilePath+"file1_"+time+ path.substring(path.lastIndexOf(".")));
                       LogUtil.i("getUploadFilePath","path:"+path+"  file1:"+obsFilePath+"file1_"+time+ path.substring(path.lastIndexOf(".")));
                    }else  if (i==1){
                        maps.put("file" + 1, obsFilePath+"file2_"+time+ path.substring(path.lastIndexOf(".")));
                        LogUtil.i("getUploadFilePath","path:"+path+"  file2:"+obsFilePath+"file2_"+time+ path.substring(path.lastIndexOf(".")));
                    }else  if (i==2){
                        maps.put("file" + 2, obsFilePath+"file3_"+time+ path.substring(path.lastIndexOf(".")));
                        LogUtil.i("getUploadFilePath","path:"+path+"  file3:"+obsFilePath+"file3_"+time+ path.substring(path.lastIndexOf(".")));
                    }
                    strings.add(path);
                }
                MultipartUpLoadPitcher.uploadFilesForLater(maps, strings, new UploadCallBack() {
                    @Override
                    public void patch(HashMap<String, String> map) {
                        // The toast shows the message from the evaluation request, not from the
                        // upload.
                        ToastUtil.success(((BaseSimpleEntity) o).getMsg());
                        setResult(-1);
                        finish();
                    }

                    // An upload failure still sets RESULT_OK and closes the screen, since the
                    // evaluation exists, but tells the user the pictures were not uploaded.
                    @Override
                    public void upFail() {
                        ToastUtil.error("评价已提交，但图片上传失败");
                        setResult(-1);
                        finish();
                    }
                });
            }else{
                // With no pictures, the screen closes as soon as the server answers.
                ToastUtil.success(((BaseSimpleEntity) o).getMsg());
                setResult(-1);
                finish();
            }
        }
    }

    @Override
    public void loadMoreData(Object o) {
    }

    @Override
    public void loadNoData() {
    }

    @Override
    public void onRequestStart(String url) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is accepted only when its request code matches its result code. It replaces the
        // whole selection with the returned list instead of appending.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data
                        .getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    imagePickerAdapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            if (requestCode == REQUEST_CODE_PREVIEW && data != null) {
                images = (ArrayList<ImageItem>) data
                        .getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    imagePickerAdapter.setImages(selImageList);
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Deleting edits images and then copies it back into selImageList, so both lists stay
        // equal.
        if (view.getId() == R.id.iv_delete) {//删除当前
            LogUtil.e("iv_delete", "iv_delete" + position);
            images.remove(position);
            selImageList.clear();
            selImageList.addAll(images);
            imagePickerAdapter.setImages(selImageList);
        } else {
            // A position equal to IMAGE_ITEM_ADD opens the picker with the current list. Any other
            // position opens the preview at that index.
            if (position != IMAGE_ITEM_ADD) {
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imagePickerAdapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
            } else {
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES",images);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        }
    }

}
