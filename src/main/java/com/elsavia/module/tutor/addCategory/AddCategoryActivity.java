/*
 * Screen for creating or renaming a category, opened for a result by CategoryListActivity.
 * initView reads the intent extras into the add, type, superName and categoryEntity fields and
 * shapes the form to match. The save click in isClick builds a fresh CategoryEntity from those
 * fields and the typed name, then sends it to the presenter as an add or a change request. When
 * the presenter answers through loadData, the screen shows the returned message, reports RESULT_OK
 * and closes, and the caller takes that as its cue to refresh.
 */
package com.elsavia.module.tutor.addCategory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.CategoryEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;

public class AddCategoryActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel>
        implements CommomContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;

    @BindView(R.id.tv_parent)
    TextView tv_parent;

    /**
     * True when creating a new category and false when editing categoryEntity; it defaults to true
     * when the extra is absent.
     */
    private boolean add;
    /**
     * Category level as a string: "1" for a top-level category, "2" for a child that points at its
     * parent through superId.
     */
    private String type;
    private String superName;
    /**
     * When adding at level "2", this is the parent whose typeId becomes the new child's superId;
     * when editing, it is the category being renamed.
     */
    private CategoryEntity categoryEntity;


    /**
     * Request code 101 is the code CategoryListActivity.onActivityResult checks for, and the
     * entity travels as a Serializable extra.
     */
    public static void start(Activity activity, boolean add,String type,CategoryEntity categoryEntity, String superName) {
        Intent intent = new Intent(activity, AddCategoryActivity.class);
        intent.putExtra("add",add);
        intent.putExtra("type",type);
        intent.putExtra("superName",superName);
        intent.putExtra("categoryEntity", categoryEntity);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_category_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        add = getIntent().getBooleanExtra("add",true);
        type = getIntent().getStringExtra("type");
        superName = getIntent().getStringExtra("superName");
        // The entity is read only when later code uses it: editing needs its name and ids, and
        // adding at level "2" needs its typeId as the parent id. Adding at level "1" leaves the
        // field null.
        if(!add || "2".equals(type)) {
            categoryEntity = (CategoryEntity) getIntent().getSerializableExtra("categoryEntity");
        }
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("保存");
        if(add) {
            tv_title.setText("新增类别");
        } else {
            if("1".equals(type)) {
                tv_title.setText("修改上级名称");
            } else {
                tv_title.setText("修改类别");
            }

            // Prefills the field with the current name through setEmptyStr and puts the cursor at
            // the end, so the user can edit the name directly.
            et_name.setText(CommonUtils.setEmptyStr(categoryEntity.getTypeName()));
            et_name.setSelection(et_name.getText().length());
        }
        // Only child categories show the read-only parent row, filled from the superName extra.
        if("2".equals(type)) {
            rl_parent.setVisibility(View.VISIBLE);
            tv_parent.setText(superName);
        }
    }



    /**
     * Checks that a name was typed, then builds one of four request shapes: add at level 1 (name
     * only), add at level 2 (superId from the parent's typeId), edit at level 2 (keeps the
     * existing superId and typeId) or edit at level 1 (typeId only). Every request also carries
     * the commercial code from PublicData.
     */
    @OnClick({R.id.tv_right_text})
    public void isClick(View v) {
        if(v.getId() == R.id.tv_right_text) {
            if(add) {
                if(!CommonUtils.isEmpty(et_name.getText().toString())) {
                    if("2".equals(type)) {
                        CategoryEntity entity = new CategoryEntity();
                        entity.setTypeLevel("2");
                        // For a new child, categoryEntity is the parent itself, so its typeId
                        // becomes the link.
                        entity.setSuperId(categoryEntity.getTypeId());
                        entity.setTypeName(et_name.getText().toString());
                        entity.setCommercialCode(PublicData.getCommercialCode());
                        mPresenter.addCategory(entity);
                    } else {
                        CategoryEntity entity = new CategoryEntity();
                        entity.setTypeLevel("1");
                        entity.setTypeName(et_name.getText().toString());
                        entity.setCommercialCode(PublicData.getCommercialCode());
                        mPresenter.addCategory(entity);
                    }
                } else {
                    ToastUtil.error("请输入类别名称");
                }
            } else {
                // Edit mode rejects an empty name before building any entity, the same check that
                // add mode makes in its own branch.
                if(CommonUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtil.error("请输入类别名称");
                    return;
                }
                if("2".equals(type)) {
                    CategoryEntity entity = new CategoryEntity();
                    entity.setTypeLevel("2");
                    // When a child is renamed, the existing parent link is copied over unchanged,
                    // so only the name differs.
                    entity.setSuperId(categoryEntity.getSuperId());
                    entity.setTypeId(categoryEntity.getTypeId());
                    entity.setTypeName(et_name.getText().toString());
                    entity.setCommercialCode(PublicData.getCommercialCode());
                    mPresenter.changeCategory(entity);
                } else {
                    CategoryEntity entity = new CategoryEntity();
                    entity.setTypeLevel("1");
                    entity.setTypeId(categoryEntity.getTypeId());
                    entity.setTypeName(et_name.getText().toString());
                    entity.setCommercialCode(PublicData.getCommercialCode());
                    mPresenter.changeCategory(entity);
                }
            }
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data, int type) {
        BaseSimpleEntity entity = (BaseSimpleEntity) data;
        ToastUtil.success(entity.getMsg());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void loadNoData() {

    }

}
