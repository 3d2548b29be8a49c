/*
 * Collects a customer record in a form, either blank for a new entry or prefilled from a
 * serialized item when the launching intent sets the edit flag, and sends it through the
 * presenter's insert or update call. Sub-screens for batch import, head picture, label and adviser
 * return their choices through onActivityResult under request codes 200, 2, 100 and 300. A picked
 * picture then goes to the system crop action under code 3, which sets headPicPath to a fixed file
 * path. On save, check() gates the submit, and when headPicPath is set the picture is uploaded
 * first so its URL can replace upHeadUrl. loadData closes the screen with a result once the
 * presenter reports success.
 */
package com.elsavia.module.view.activity.work;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.AddCustomerEntity;
import com.elsavia.module.bean.responsebean.AddGrovedEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.customer.label.LableActivity;
import com.elsavia.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.elsavia.module.newwork.batchimport.BatchImportActivity;
import com.elsavia.module.user.SelectPersonPicActivity;
import com.elsavia.shared.callback.UploadCallBack;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.oss.MultipartUpLoadPitcher;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CustomDatePicker;
import com.elsavia.shared.widget.StateView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation pairs with AddCustomerActivityPermissionsDispatcher, which initView and
 * onRequestPermissionsResult call so that needcamrea runs once the camera and storage permissions
 * are held.
 */
@RuntimePermissions
public class AddCustomerActivity  extends BaseFrameActivity<CustomerPresenter, CustomerModel>
        implements CustomerContract.View {
    /**
     * Optional detail fields addressed by position: 0 occupation, 1 like, 2 family, 3 baby count,
     * 4 married date, 5 freedom; initEdit, isClick and comitData all use these indices, so
     * reordering the ids shifts every field.
     */
    @BindViews({R.id.et_clientOccupation,R.id.et_clientLike,R.id.et_clientFamily,R.id.et_clientCntbaby,R.id.et_clientMarried,R.id.et_clientFreedom})
    List<TextView> ed_selects;
    /**
     * Main fields by position: 0 name, 1 birthday, 2 phone, 3 label, 4 address, 5 remarks; check()
     * requires 0, 1, 2 and 4 and shows the hints of 0, 1 and 4 as error text.
     */
    @BindViews({R.id.nickname_edit,R.id.et_birthday,R.id.et_phone,R.id.et_label,R.id.et_addr,R.id.et_remarks})
    List<TextView> tv_needs;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.womanCheck)
    RadioButton womanCheck;
    @BindView(R.id.tv_guwen)
    TextView tv_guwen;
    @BindView(R.id.person_head)
    ImageView person_head;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    /**
     * Local path of the cropped head picture; it stays null until a crop under request code 3
     * returns OK, and its presence makes save upload the file before submitting.
     */
    private String headPicPath = null;
    private CustomDatePicker customDatePicker1, customDatePicker2;
    /**
     * Id of the chosen label, taken from the edited record or from the label screen, and sent only
     * when non-empty.
     */
    private String lableId = "";
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private StateView mStateView;
    private boolean edit = false;
    /**
     * Replaced by the intent's item in edit mode; comitData reads its client id so the update
     * targets that record.
     */
    private CustomerFileListEntity.DataBean dataBean = new CustomerFileListEntity.DataBean();
    /**
     * Remote head picture URL: empty for a new record, the record's icon when editing, or the
     * upload result; while it is empty the gender toggle swaps the placeholder background.
     */
    private String upHeadUrl = "";
    /**
     * User id of the chosen adviser, sent together with tv_guwen's text in comitData.
     */
    private String add_userId = "";
    private int default_icon = R.drawable.work_head_portrait_girl;
    private AddGrovedEntity.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcustomer_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("新建会员档案");
        // Edit mode comes from the intent; a new record defaults to female, which keeps the female
        // placeholder shown.
        edit = getIntent().getBooleanExtra("edit",false);
        if(edit){
            tv_title.setText("修改会员档案");
        }else {
            womanCheck.setChecked(true);
        }
        mStateView = StateView.inject(this);
        // Requests camera and storage permissions as soon as the form opens, before the head
        // picture screen can be used.
        AddCustomerActivityPermissionsDispatcher.needcamreaWithCheck(this);
        GlideUtil.loadImageView(this, upHeadUrl, person_head);
        // The pickers are built before initEdit because initDatePicker writes today's date into
        // the birthday field; initEdit then overwrites it only when the record has a positive
        // birthday, so a record without one shows today.
        initDatePicker();
        if(edit){
            dataBean = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("item");
            initEdit();
        }
        // Registered after initEdit, so setting the gender from the record does not reach this
        // listener; later toggles change the placeholder only while no head picture URL exists.
        womanCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(CommonUtils.isEmpty(upHeadUrl)){
                    if(b){
                        person_head.setBackgroundResource(R.drawable.work_head_portrait_girl);
                    }else {
                        person_head.setBackgroundResource(R.drawable.personal_head_male);
                    }
                }
            }
        });
    }

    /**
     * Copies the record into the form: sex "2" maps to female and any other value to male, and
     * millisecond birthday and married values become yyyy年MM月dd日 text, the format comitData parses
     * back; non-positive millis leave the field unchanged.
     */
    private void initEdit() {
        upHeadUrl = dataBean.getClientIcon();
        tv_needs.get(0).setText(CommonUtils.isEmpty(dataBean.getClientName())?"":dataBean.getClientName());
        ((EditText)tv_needs.get(0)).setSelection(tv_needs.get(0).length());
        GlideUtil.loadImageView(AddCustomerActivity.this, upHeadUrl, person_head);
        man.setChecked(!"2".equals(dataBean.getSex()));
        womanCheck.setChecked("2".equals(dataBean.getSex()));
        tv_guwen.setText(dataBean.getAddUsername());
        add_userId = dataBean.getAddUserid();
        // The gender listener is not attached yet at this point, so the male placeholder has to be
        // set here directly.
        if(!"2".equals(dataBean.getSex())) {
            person_head.setBackgroundResource(R.drawable.personal_head_male);
        }
        if(0<dataBean.getClientDay()){
            tv_needs.get(1).setText(TimeUtils.millis2String(dataBean.getClientDay(), "yyyy年MM月dd日"));
        }
        tv_needs.get(2).setText(CommonUtils.isEmpty(dataBean.getClientPhone())?"":dataBean.getClientPhone());
        lableId = dataBean.getLableId();
        tv_needs.get(3).setText(CommonUtils.isEmpty(dataBean.getLableName())?"":dataBean.getLableName());
        tv_needs.get(4).setText(CommonUtils.isEmpty(dataBean.getClientAdd())?"":dataBean.getClientAdd());
        tv_needs.get(5).setText(CommonUtils.isEmpty(dataBean.getRemark())?"":dataBean.getRemark());
        ed_selects.get(0).setText(CommonUtils.isEmpty(dataBean.getClientOccupation())?"":dataBean.getClientOccupation());
        ed_selects.get(1).setText(CommonUtils.isEmpty(dataBean.getClientLike())?"":dataBean.getClientLike());
        ed_selects.get(2).setText(CommonUtils.isEmpty(dataBean.getClientFamily())?"":dataBean.getClientFamily());
        ed_selects.get(3).setText(""+dataBean.getClientCntbaby());
        if(0<dataBean.getClientMarried()){
            ed_selects.get(4).setText(TimeUtils.millis2String(dataBean.getClientMarried(), "yyyy年MM月dd日"));
        }
        ed_selects.get(5).setText(CommonUtils.isEmpty(dataBean.getClientFreedom())?"":dataBean.getClientFreedom());
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Sets the birthday field to today and builds two pickers. Each handler reformats the picker's
     * yyyy-MM-dd HH:mm:ss result into yyyy年MM月dd日: the first writes the birthday field and the
     * second writes the married field.
     */
    private void initDatePicker() {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        String now = sdf1.format(new Date());
        tv_needs.get(1).setText(now);
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tv_needs.get(1).setText(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日", time));
            }
        }, "1900-01-01 00:00:00", "2100-01-01 00:00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm:ss，否则不能正常运行
        customDatePicker1.showSpecificTime(1); // 显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                ed_selects.get(4).setText(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日", time));
            }
        }, "1900-01-01 00:00:00", "2100-01-01 00:00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm:ss，否则不能正常运行
        customDatePicker2.showSpecificTime(1); // 显示时和分
        customDatePicker2.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * One handler for all clickable views, dispatched on the view id; each sub-screen is started
     * under the request code that onActivityResult checks for it.
     */
    @OnClick({R.id.returnTv, R.id.person_head, R.id.iv_more, R.id.saveTv,R.id.rl_gw
            , R.id.rl_birthday, R.id.rl_married, R.id.rl_lable,R.id.improt_contact})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.returnTv:
                finish();
                break;
            case R.id.improt_contact:
                Intent intent = new Intent(this, BatchImportActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.person_head:
                Intent it = new Intent(this,SelectPersonPicActivity.class);
                startActivityForResult(it, 2);
                break;
            case R.id.iv_more:

                break;
            case R.id.rl_birthday:
                // The picker opens at the field's current date, converted from the display format
                // back to yyyy-MM-dd.
                customDatePicker1.show(TimeUtils.stringToDate("yyyy年MM月dd日", "yyyy-MM-dd", tv_needs.get(1).getText().toString()));
                break;
            case R.id.rl_married:
                // An empty married field opens the picker at a fixed default date instead.
                if(CommonUtils.isEmpty(ed_selects.get(4).getText().toString())){
                    customDatePicker2.show(TimeUtils.stringToDate("yyyy年MM月dd日", "yyyy-MM-dd", "2018年1月1日"));
                }else{
                    customDatePicker2.show(TimeUtils.stringToDate("yyyy年MM月dd日", "yyyy-MM-dd", ed_selects.get(4).getText().toString()));
                }
                break;
            case R.id.rl_lable:
                Intent labelIntent = new Intent(this, LableActivity.class);
                labelIntent.putExtra("select", true);
                startActivityForResult(labelIntent, 100);
                break;
            case R.id.rl_gw:
                Intent mintent = new Intent(this, EmployeeManagementActivity.class);
                mintent.putExtra("type",2);
                startActivityForResult(mintent,300);
                break;
            case R.id.saveTv:
                // Nothing is sent unless every required field passes; check() has already shown
                // the error otherwise.
                if (check()) {
                    // headPicPath is set only once a crop has succeeded. Without it, the save
                    // goes straight out with the current upHeadUrl.
                    if(CommonUtils.isEmpty(headPicPath)){
                        comitData();
                    }else {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(headPicPath);
                        mStateView.showLoading();
                        // The remote folder is the client prefix with the phone number appended,
                        // so the phone must already have passed check(). The loading view stays up
                        // until comitData's request ends or the upload fails.
                        MultipartUpLoadPitcher.uploadFiles(false, "commClient/client" + tv_needs.get(2).getText().toString(), strings, new UploadCallBack() {
                            @Override
                            public void patch(HashMap<String, String> maps) {
                                // The URL of the single uploaded file comes back under key file0;
                                // an empty map leaves upHeadUrl unchanged and the record is still
                                // submitted.
                                if (maps != null && maps.size() > 0) {
                                    upHeadUrl = maps.get("file0");
                                }
                                LogUtil.i("headPic", "headPic patch :" + upHeadUrl);
                                comitData();
                            }

                            @Override
                            public void upFail() {
                                mStateView.showContent();
                                ToastUtil.error("图片上传失败,请重新尝试");
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Builds the request from the current form values and sends it as an update in edit mode or as
     * an insert otherwise; results arrive through loadData and the request start and end
     * callbacks.
     */
    private void comitData() {
        AddCustomerEntity addCustomerEntity = new AddCustomerEntity();
        if(edit){
            // Only an update carries the client id.
            addCustomerEntity.setClientId(dataBean.getClientId());
        }
        if(!CommonUtils.isEmpty(upHeadUrl)){
            addCustomerEntity.setClientIcon(upHeadUrl);
        }
        addCustomerEntity.setClientName(tv_needs.get(0).getText().toString());
        // Sex is 1 when man is checked and 2 otherwise, matching the "2" that initEdit reads as
        // female.
        addCustomerEntity.setSex(man.isChecked() ? "1" : "2");
        // Birthday millis and age are both derived from the same yyyy年MM月dd日 text in field 1.
        addCustomerEntity.setClientDay(TimeUtils.string2Millis(tv_needs.get(1).getText().toString(),"yyyy年MM月dd日"));
        addCustomerEntity.setClientPhone(tv_needs.get(2).getText().toString());
        addCustomerEntity.setClientAge(TimeUtils.getAge(tv_needs.get(1).getText().toString(),"yyyy年MM月dd日"));
        addCustomerEntity.setLableName(tv_needs.get(3).getText().toString());
        if(!CommonUtils.isEmpty(lableId)){
            addCustomerEntity.setLableId(lableId);
        }
        addCustomerEntity.setClientAdd(tv_needs.get(4).getText().toString());
        addCustomerEntity.setRemark(tv_needs.get(5).getText().toString());
        addCustomerEntity.setClientOccupation(ed_selects.get(0).getText().toString());
        addCustomerEntity.setClientLike(ed_selects.get(1).getText().toString());
        addCustomerEntity.setClientFamily(ed_selects.get(2).getText().toString());
        addCustomerEntity.setClientCntbaby(ed_selects.get(3).getText().toString());
        // The married date is sent only when one was picked, since empty text has no millis value.
        if(!CommonUtils.isEmpty(ed_selects.get(4).getText().toString())) {
            addCustomerEntity.setClientMarried(TimeUtils.string2Millis(ed_selects.get(4).getText().toString(),"yyyy年MM月dd日"));
        }
        addCustomerEntity.setClientFreedom(ed_selects.get(5).getText().toString());
        // With no adviser chosen, the current user is recorded as the adder; otherwise the chosen
        // name and add_userId are sent together.
        if(CommonUtils.isEmpty(tv_guwen.getText().toString())){
            addCustomerEntity.setAddUsername(PublicData.getUserName());
            addCustomerEntity.setAddUserid(PublicData.getUserId());
        }else {
            addCustomerEntity.setAddUsername(tv_guwen.getText().toString());
            addCustomerEntity.setAddUserid(add_userId);
        }
        addCustomerEntity.setCommercialCode(PublicData.getCommercialCode());
        if(edit){
            mPresenter.updateCustomer(addCustomerEntity);
        }else {
            mPresenter.insertCustomer(addCustomerEntity);
        }
    }

    /**
     * Stops at the first failing rule and shows one error: name, birthday, phone presence, then
     * the PublicData.checkPhoneNum test, then address. The label, remarks and all ed_selects
     * fields are never required.
     */
    private boolean check() {
        if (CommonUtils.isEmpty(tv_needs.get(0).getText().toString())) {
            ToastUtil.error(tv_needs.get(0).getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(tv_needs.get(1).getText().toString())) {
            ToastUtil.error(tv_needs.get(1).getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(tv_needs.get(2).getText().toString())) {
            ToastUtil.error("请输入客户手机号码");
            return false;
        }
        if (PublicData.checkPhoneNum(tv_needs.get(2).getText().toString())) {
            ToastUtil.error("请输入正确的手机号码");
            return false;
        }
        if (CommonUtils.isEmpty(tv_needs.get(4).getText().toString())) {
            ToastUtil.error(tv_needs.get(4).getHint().toString());
            return false;
        }
        return true;
    }

    @Override
    public void loadData(Object data) {
        ToastUtil.success("保存成功");
        setResult(-1);
        finish();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String mes) {
        // Loading and content views follow the presenter's request, which also ends the loading
        // view shown before an upload.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needcamrea() {

    }

    /**
     * Forwards the result to the dispatcher, which runs needcamrea when the grant succeeded.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        AddCustomerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Only RESULT_OK results act, each request code matching the screen launched for it;
     * cancellations and other codes just reach the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("onActivityResult", "requestCode :" + requestCode + "  resultCode:" + resultCode);
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null) {
                String uri = data.getStringExtra("uri");
                // The picked picture is not shown directly; it goes to the crop step first.
                crop(Uri.parse(uri));
            }
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            try {
                // This is the same file the crop intent was told to write, so headPicPath now
                // names the cropped image.
                headPicPath = Environment.getExternalStorageDirectory().getPath() + "/LadyBang/small_m.jpg";
                LogUtil.w("PersonSetActivity", "requestCode  mHeadImageView:" + headPicPath);
                File file = new File(headPicPath);
                // A new random string is passed on each load, while the file name is the same
                // after every crop.
                GlideUtil.loadImageViewLodingRandom(this, file, person_head,R.drawable.default_image, "" + (int) (Math.random() * 1000000));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.w("PersonSetActivity", "requestCode  Exception:" + e.toString());
            }

        }else if(resultCode == RESULT_OK && requestCode == 100){
            // Both the label id and its display name come back from the label screen.
            lableId = data.getStringExtra("lableId");
            LogUtil.i("onActivityResult", "requestCode :" + requestCode + "  resultCode:" + resultCode +" lableId:"+lableId+" lableName:"+data.getStringExtra("lableName"));
            tv_needs.get(3).setText(data.getStringExtra("lableName"));
        }else if(resultCode == RESULT_OK && requestCode == 200){
                // Batch import fills name and phone only, with the cursor placed at the end of the
                // name.
                tv_needs.get(0).setText(data.getStringExtra("name"));
                ((EditText)tv_needs.get(0)).setSelection(tv_needs.get(0).getText().toString().length());
                tv_needs.get(2).setText(data.getStringExtra("phone"));
        }else if(resultCode == RESULT_OK && requestCode == 300){
            // Keeps the adviser's user id alongside the displayed clerk name for comitData.
            bean = (AddGrovedEntity.DataBean) data.getSerializableExtra("item");
            tv_guwen.setText(bean.getClerkName());
            add_userId = bean.getUserId();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts the system crop action on the picked image with equal aspect values, so the crop is
     * square. It asks for no bitmap in the result but for a JPEG written to the shared file, and
     * the result comes back under request code 3.
     */
    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 4);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The "output" URI below must name the file that request code 3 sets as headPicPath once
        // the crop succeeds; a cancelled crop keeps the earlier headPicPath.
        intent.putExtra(
                "output",
                Uri.parse("file://"
                        + Environment.getExternalStorageDirectory().getPath()
                        + "/LadyBang/small_m.jpg"));
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 3);
    }

}
