/*
 * Creates or edits one employee record and submits it through the customer presenter. initView
 * reads the boolean "edit" extra; in edit mode initEdit fills the form from the serialized "item"
 * bean. The role list arrives through loadData and feeds the title picker. Saving runs check, then
 * uploads a newly cropped head picture if there is one, then comitData builds a fresh bean and
 * calls update or insert. The head picture comes from a pick (request 2), then a crop (request 3),
 * and batch import (request 200) prefills name and phone.
 */
package com.elsavia.module.newwork.affairs.employee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.ListCommRoleEntity;
import com.elsavia.module.bean.responsebean.AddGrovedEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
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
import com.elsavia.shared.widget.CommonPopupWindow;
import com.elsavia.shared.widget.CustomDatePicker;
import com.elsavia.shared.widget.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManageEmployeeActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    @BindView(R.id.person_head)
    ImageView person_head;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.scroll)
    ScrollView scroll;
    /**
     * customDatePicker1 sets et_birthday and customDatePicker2 sets tv_entry_time; both are built
     * in initDatePicker, which initView calls before any click can show them.
     */
    private CustomDatePicker customDatePicker1, customDatePicker2;
    @BindView(R.id.nickname_edit)
    EditText nickname_edit;
    @BindView(R.id.et_birthday)
    TextView et_birthday;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ed_dept)
    EditText ed_dept;
    @BindView(R.id.et_zhicheng)
    TextView et_zhicheng;
    @BindView(R.id.et_remarks)
    EditText et_remarks;
    @BindView(R.id.et_addr)
    EditText et_addr;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_married)
    RadioButton rb_married;
    @BindView(R.id.rb_unmarried)
    RadioButton rb_unmarried;
    @BindView(R.id.tv_education)
    TextView tv_education;
    /**
     * Fixed once in initView from the "edit" extra; it selects the title text, whether comitData
     * sends the existing record id, and whether updateGroved or insertgroved is called.
     */
    private boolean edit;
    @BindView(R.id.et_clientCntbaby)
    TextView et_clientCntbaby;
    @BindView(R.id.tv_entry_time)
    TextView tv_entry_time;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.womanCheck)
    RadioButton womanCheck;

    /**
     * Stays null until a crop result (request 3) arrives, so a save without a new picture skips
     * the upload and goes straight to comitData.
     */
    private String headPicPath = null;
    /**
     * Starts empty in create mode and as the bean's icon in edit mode, so an unchanged picture is
     * sent back as it was; a successful upload replaces it with the "file0" value.
     */
    private String upHeadUrl = "";
    /**
     * list and ListCommRole are filled together in loadData in the same order, so a popup position
     * into ListCommRole is also a valid index into list when a role is chosen.
     */
    private List<ListCommRoleEntity.DataBean> list = new ArrayList<>();
    private List<String> ListCommRole = new ArrayList<>();
    /**
     * Only changes when a role is picked from the et_zhicheng popup or loaded in initEdit, and is
     * sent as-is by comitData.
     */
    private String commRoleId = "";
    private StateView mStateView;
    /**
     * Set only by initEdit, so it is non-null only in edit mode, where comitData reads its record
     * id.
     */
    private AddGrovedEntity.DataBean dataBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manageemployee_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);
        edit=getIntent().getBooleanExtra("edit",false);
        // Male is checked first as the default; in edit mode initEdit then checks womanCheck when
        // the stored sex is "2".
        man.setChecked(true);

        if (edit){
            tv_title.setText("修改员工档案");
            initEdit();
        }else{
            tv_title.setText("新建员工档案");
        }
        // Runs after initEdit, so in edit mode it loads the stored icon and in create mode an
        // empty URL, which shows the male placeholder.
        GlideUtil.loadImageViewLodingCropNoCache(this, upHeadUrl, person_head, R.drawable.personal_head_male, R.drawable.personal_head_male);

        initDatePicker();

        // The role names are fetched on every open; until loadData receives them, the title popup
        // has an empty list.
        mPresenter.listCommRole();
    }

    private void initEdit() {
        // The "item" extra must hold an AddGrovedEntity.DataBean whenever "edit" is true; a
        // missing extra makes the reads below fail.
        dataBean= (AddGrovedEntity.DataBean) getIntent().getSerializableExtra("item");
        upHeadUrl=dataBean.getClerkIcon();
        GlideUtil.loadImageViewLodingCropNoCache(this, upHeadUrl, person_head, R.drawable.personal_head_male, R.drawable.personal_head_male);

        nickname_edit.setText(CommonUtils.isEmpty(dataBean.getClerkName()) ? "" : dataBean.getClerkName());
        nickname_edit.setSelection(nickname_edit.length());

        womanCheck.setChecked("2".equals(dataBean.getClerkSex()));
        // Dates are stored as epoch milliseconds in a string; an empty value or "0" leaves the
        // field blank instead of showing the epoch date.
        if (!CommonUtils.isEmpty(dataBean.getClerkDay())&&!"0".equals(dataBean.getClerkDay())){
            et_birthday.setText(TimeUtils.millis2String(Long.parseLong(dataBean.getClerkDay()), "yyyy年MM月dd日"));
        }
        et_phone.setText(CommonUtils.isEmpty(dataBean.getClerkPhone()) ? "" : dataBean.getClerkPhone());
        ed_dept.setText(CommonUtils.isEmpty(dataBean.getClerkDept()) ? "" : dataBean.getClerkDept());
        et_zhicheng.setText(CommonUtils.isEmpty(dataBean.getGroveDuty()) ? "" : dataBean.getGroveDuty());
        // The role id is copied directly, so saving without opening the title popup keeps the
        // stored role.
        commRoleId=dataBean.getCommRoleId();
        et_remarks.setText(CommonUtils.isEmpty(dataBean.getRemark()) ? "" : dataBean.getRemark());
        et_addr.setText(CommonUtils.isEmpty(dataBean.getContactAddress()) ? "" : dataBean.getContactAddress());

        // "1" checks married and "2" checks unmarried; any other value leaves both buttons
        // unchanged.
        String  married=dataBean.getIsMarried();
        if ("1".equals(married)){
            rb_married.setChecked(true);
        }else  if ("2".equals(married)){
            rb_unmarried.setChecked(true);
        }

        tv_education.setText(CommonUtils.isEmpty(dataBean.getEducationLevel())?"":dataBean.getEducationLevel());
        et_clientCntbaby.setText(CommonUtils.isEmpty(dataBean.getEducationSchool())?"":dataBean.getEducationSchool());
        if (!CommonUtils.isEmpty(dataBean.getNetryDate())&&!"0".equals(dataBean.getNetryDate())){
            tv_entry_time.setText(TimeUtils.millis2String(Long.parseLong(dataBean.getNetryDate()), "yyyy年MM月dd日"));
        }

        // Maps the stored state code to display text, "1" to "试用期" and "2" to "正式"; comitData
        // reverses the same mapping, and any other code shows an empty field.
        String state="";
        if (!CommonUtils.isEmpty(dataBean.getClerkState())&&dataBean.getClerkState().equals("1")){
            state="试用期";
        }else if (!CommonUtils.isEmpty(dataBean.getClerkState())&&dataBean.getClerkState().equals("2")){
            state="正式";
        }
        tv_job.setText(state);
    }

    private void initDatePicker() {
        // The picker returns "yyyy-MM-dd HH:mm:ss", and the field keeps the "yyyy年MM月dd日" form
        // that check and comitData read back.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                et_birthday.setText(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日",time));
            }
        }, "1900-01-01 00:00:00", "2100-01-01 00:00:00");
        customDatePicker1.showSpecificTime(1);
        customDatePicker1.setIsLoop(false);

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_entry_time.setText(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日",time));
            }
        }, "1900-01-01 00:00:00", "2100-01-01 00:00:00");
        customDatePicker2.showSpecificTime(1);
        customDatePicker2.setIsLoop(false);


    }

    @SuppressLint("NewApi")
    public void uploadAddImage(List<String> mList, View v) {
        CommonPopupWindow popupWindow = new CommonPopupWindow(this, mList);
        popupWindow.setmCallback(new CommonPopupWindow.callback() {
            @Override
            public void setText(String s, int position) {
                ((TextView) v).setText(s);
                // Only the title field also records an id; the education and job popups store text
                // alone, and comitData converts the job text to a code.
                if (v.getId() == R.id.et_zhicheng) {
                    commRoleId = list.get(position).getCommRoleId();
                }
            }
        });
        popupWindow.showAsDropDown(v, 0, 0, 5);
    }

    @OnClick({R.id.person_head, R.id.ll_more, R.id.et_birthday, R.id.rl_zhicheng, R.id.tv_right_text,R.id.tv_entry_time,R.id.rl_education,R.id.rl_job,R.id.improt_contact})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.person_head://头像
                Intent it = new Intent(this, SelectPersonPicActivity.class);
                startActivityForResult(it, 2);
                break;
            case R.id.ll_more://点击更多
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_enter);

                // Toggles the extra detail section and swaps the arrow icon to match.
                if (ll_detail.getVisibility() == View.VISIBLE) {
                    iv_more.setBackground(getResources().getDrawable(R.mipmap.work_an));
                    ll_detail.setVisibility(View.GONE);
                } else {
                    iv_more.setBackground(getResources().getDrawable(R.mipmap.work_pack_up));
                    ll_detail.setVisibility(View.VISIBLE);
                    ll_detail.setAnimation(animation);
                    // Posting the scroll delays it until the newly visible section has been laid
                    // out, so the view can reach the real bottom.
                    scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                break;
            case R.id.et_birthday://生日
                // The current field text is converted to "yyyy-MM-dd" to set the picker's start
                // date; an empty field starts at 1990-01-01.
                customDatePicker1.show(TimeUtils.stringToDate("yyyy年MM月dd日", "yyyy-MM-dd", CommonUtils.isEmpty(et_birthday.getText().toString()) ? "1990年01月01日" : et_birthday.getText().toString()));
                break;
            case R.id.rl_zhicheng://职称
                uploadAddImage(ListCommRole, et_zhicheng);
                break;
            case R.id.tv_right_text:
                // The upload runs only after validation passes, so a failed check never sends a
                // file.
                if (check()) {
                    if (CommonUtils.isEmpty(headPicPath)) {
                        comitData();
                    } else {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(headPicPath);
                        mStateView.showLoading();
                        // The remote folder combines the commercial code and the typed phone
                        // number; the loading view shown just before stays up while the upload
                        // runs.
                        MultipartUpLoadPitcher.uploadFiles(false, "commGroved/"+ PublicData.getCommercialCode() + "/"+et_phone.getText().toString(), strings, new UploadCallBack() {
                            @Override
                            public void patch(HashMap<String, String> maps) {
                                // An empty or null result leaves upHeadUrl unchanged, so comitData
                                // still runs and sends the previous icon, if any.
                                if (maps != null && maps.size() > 0) {
                                    upHeadUrl =maps.get("file0");//修改用户头像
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
            case R.id.tv_entry_time:
                // An empty entry date starts the picker at 2018-01-01.
                customDatePicker2.show(TimeUtils.stringToDate("yyyy年MM月dd日", "yyyy-MM-dd", CommonUtils.isEmpty(tv_entry_time.getText().toString()) ? "2018年01月01日" : tv_entry_time.getText().toString()));
                break;
            case R.id.rl_education:
                // The education choices are built on each click and stored only as text in
                // tv_education.
                List<String> list = new ArrayList<>();
                list.add("本科及以上");
                list.add("大专");
                list.add("高中/中专");
                list.add("初中及以下");
                uploadAddImage(list, tv_education);
                break;
            case R.id.rl_job:
                List<String> jobTypes = new ArrayList<>();
                jobTypes.add("正式");
                jobTypes.add("试用期");
                uploadAddImage(jobTypes, tv_job);
                break;
            // Opens batch import with request 200; its name and phone results are handled in
            // onActivityResult.
            case R.id.improt_contact://批量导入
                Intent intent = new Intent(this, BatchImportActivity.class);
                startActivityForResult(intent, 200);
                break;
            default:
                break;
        }
    }


    /**
     * Checks fields in a fixed order and stops at the first failure, showing one message: the
     * field's hint for name, birthday, department and title, and fixed texts for the phone number.
     * Remarks, address, education, school, entry date and job are optional.
     */
    private boolean check() {
        if (CommonUtils.isEmpty(nickname_edit.getText().toString())) {
            ToastUtil.error(nickname_edit.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(et_birthday.getText().toString())) {
            ToastUtil.error(et_birthday.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtil.error("请输入客户手机号码");
            return false;
        }
        // A number is rejected when PublicData.checkPhoneNum returns true for it.
        if (PublicData.checkPhoneNum(et_phone.getText().toString())) {
            ToastUtil.error("请输入正确的手机号码");
            return false;
        }
        if (CommonUtils.isEmpty(ed_dept.getText().toString())) {
            ToastUtil.error(ed_dept.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(et_zhicheng.getText().toString())) {
            ToastUtil.error(et_zhicheng.getHint().toString());
            return false;
        }
        return true;
    }

    /**
     * Builds a new bean from the form rather than changing dataBean, so only the fields set here
     * are sent.
     */
    private void comitData() {
        AddGrovedEntity.DataBean entity=new AddGrovedEntity.DataBean();
        if (edit){
            entity.setCommGroveId(dataBean.getCommGroveId());
        }
        if (!CommonUtils.isEmpty(upHeadUrl)){
            entity.setClerkIcon(upHeadUrl);//头像
        }
        entity.setClerkName(nickname_edit.getText().toString());//昵称
        // Sex is "1" when man is checked and "2" in every other case.
        entity.setClerkSex(man.isChecked()?"1":"2");//性别   1男   2女
        // The birthday is always converted, because check has already required it; for example
        // "1990年01月01日" becomes that day's millisecond value in the device's time zone.
        entity.setClerkDay(TimeUtils.string2Millis(et_birthday.getText().toString(), "yyyy年MM月dd日") + "");//生日
        entity.setClerkPhone(et_phone.getText().toString());//电话
        entity.setClerkDept(ed_dept.getText().toString());//部门
        entity.setGroveDuty(et_zhicheng.getText().toString());//职称
        entity.setCommRoleId(commRoleId);//角色id
        entity.setRemark(et_remarks.getText().toString());//备注
        entity.setContactAddress(et_addr.getText().toString());//地址

        // Married is "1", unmarried "2", and neither checked sends an empty string.
        String  married="";
        if (rb_married.isChecked()){
            married="1";
        }else if (rb_unmarried.isChecked()){
            married="2";
        }
        entity.setIsMarried(married);
        entity.setEducationLevel(tv_education.getText().toString());
        entity.setEducationSchool(et_clientCntbaby.getText().toString());
        // The entry date is set only when filled in, so an empty field leaves it unset on the new
        // bean.
        if (!CommonUtils.isEmpty(tv_entry_time.getText().toString())){
            entity.setNetryDate(TimeUtils.string2Millis(tv_entry_time.getText().toString(), "yyyy年MM月dd日") + "");
        }

        String state="";
        if (!CommonUtils.isEmpty(tv_job.getText().toString())&&tv_job.getText().toString().equals("正式")){
            state="2";
        }else if (!CommonUtils.isEmpty(tv_job.getText().toString())&&tv_job.getText().toString().equals("试用期")){
            state="1";
        }
        entity.setClerkState(state);
        // The creating user and commercial code are added on every save, both for new and edited
        // records.
        entity.setAddUserid(PublicData.getUserId());
        entity.setCommercialCode(PublicData.getCommercialCode());
        if (edit) {
            mPresenter.updateGroved(entity);
        } else {
            mPresenter.insertgroved(entity);
        }
    }

    public void back(View v) {
        finish();
    }


    @Override
    public void loadData(Object data) {
        // A role list replaces both lists together so their indexes stay aligned.
        if (data instanceof ListCommRoleEntity) {
            list.clear();
            ListCommRole.clear();
            list = ((ListCommRoleEntity) data).getData();
            for (ListCommRoleEntity.DataBean s : list) {
                ListCommRole.add(s.getCommRoleName());
            }
        } else {
            ToastUtil.success((String) data);
            setResult(RESULT_OK);
            finish();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("onActivityResult", "requestCode :" + requestCode + "  resultCode:" + resultCode);
        // Request 2 returns the picked image as a "uri" string, which is then passed to the crop
        // step.
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null) {
                String uri = data.getStringExtra("uri");
                Uri u = Uri.parse(uri);
                crop(u);
            }
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            try {
                // The path matches the crop output URI in crop, so the cropped file is read from
                // the place it was written.
                headPicPath = Environment.getExternalStorageDirectory().getPath() + "/LadyBang/small_m.jpg";
                LogUtil.w("PersonSetActivity", "requestCode  mHeadImageView:" + headPicPath);
                File file = new File(headPicPath);
                MyApplication.random = (int) (Math.random() * 1000000);
                // Shows the cropped file at once as a local preview; it is uploaded only when the
                // user saves.
                GlideUtil.loadImageViewLodingCropNoCache(this, file, person_head, R.drawable.personal_head_male, R.drawable.personal_head_male);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.w("PersonSetActivity", "requestCode  Exception:" + e.toString());
            }

        }else if (resultCode==RESULT_OK&&requestCode==200){
            nickname_edit.setText(data.getStringExtra("name"));
            nickname_edit.setSelection(nickname_edit.getText().toString().length());
            et_phone.setText(data.getStringExtra("phone"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts a square crop (4:4) that writes a JPEG to the output URI instead of returning bitmap
     * data. headPicPath is set when request 3 succeeds so the save step can read the file.
     */
    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 4);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // This output location must match the path onActivityResult assigns to headPicPath for
        // request 3.
        intent.putExtra("output", Uri.parse("file://" + Environment.getExternalStorageDirectory().getPath() + "/LadyBang/small_m" + ".jpg"));
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 3);
    }
}
