/*
 * Two-level category browser in which one activity class runs in two modes, chosen by the
 * typeLevel extra. At level "1" it loads every category through the presenter, keeps the full set
 * in allList and shows only the top-level entries. Tapping an entry filters allList by superId and
 * opens a second instance at level "2" with those children and the tapped parent. Level "2" opens
 * AddCategoryActivity to rename the parent, rename a child or add one. Results return under
 * request code 101: level "2" passes RESULT_OK up and closes, and level "1" then reloads.
 */
package com.elsavia.module.tutor.addCategory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CategoryEntity;
import com.elsavia.module.bean.responsebean.CategoryListEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryListActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel>
        implements CommomContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_setting)
    TextView tv_setting;

    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.ll_top_c)
    LinearLayout ll_top_c;

    @BindView(R.id.tv_top_count1)
    TextView tv_top_count1;

    @BindView(R.id.tv_top_count2)
    TextView tv_top_count2;

    private CommonListView commonListView;
    private View emptyView;

    private CategoryAdapter adapter;
    /**
     * Rows shown by the adapter. loadData replaces this reference with a filtered list and gives
     * that same list to the adapter, so click positions index into what is on screen.
     */
    private List<CategoryEntity> list = new ArrayList<>();
    /**
     * Every category from the last server load, at both levels; the children of a tapped parent
     * are taken from it.
     */
    private List<CategoryEntity> allList = new ArrayList<>();
    private String typeLevel = "1";
    /**
     * The parent category in level "2" mode, read from the intent; it stays null at level "1".
     */
    private CategoryEntity categoryEntity;


    /**
     * Opens the child view, where list holds the children and categoryEntity holds their parent.
     * Both travel as Serializable extras, so the list object itself must be serializable.
     */
    public static void start(Activity activity, String typeLevel, List<CategoryEntity> list,CategoryEntity categoryEntity) {
        Intent intent = new Intent(activity, CategoryListActivity.class);
        intent.putExtra("typeLevel",typeLevel);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("categoryEntity", categoryEntity);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Opens the top-level view, which fetches its own data.
     */
    public static void start(Activity activity, String typeLevel) {
        Intent intent = new Intent(activity, CategoryListActivity.class);
        intent.putExtra("typeLevel",typeLevel);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_list_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        typeLevel = getIntent().getStringExtra("typeLevel");
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        tv_title.setText("项目类别");
        adapter = new CategoryAdapter(R.layout.category_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, true, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // At level 1 a tap drills down: the children are the allList entries whose superId
                // equals the tapped row's typeId. For example, tapping a row with typeId "7"
                // collects every entry with superId "7". A missing typeId is replaced by "", and
                // equals never matches a null superId.
                if("1".equals(typeLevel)) {
                    List<CategoryEntity> cList = new ArrayList<>();
                    cList = ListUtils.filter(allList, new ListUtilsHook<CategoryEntity>() {
                        @Override
                        public boolean test(CategoryEntity item) {
                            String id = "";
                            if(!CommonUtils.isEmpty(list.get(position).getTypeId())) {
                                id = list.get(position).getTypeId();
                            }
                            return id.equals(item.getSuperId());
                        }
                    });
                    start(CategoryListActivity.this,"2",cList,list.get(position));
                } else {
                    // At level 2 a tap edits that child and passes the parent's name for the
                    // read-only parent row.
                    AddCategoryActivity.start(CategoryListActivity.this,false, "2", list.get(position),categoryEntity.getTypeName());
                }
            }
        });
        if("2".equals(typeLevel)) {
            tv_setting.setVisibility(View.VISIBLE);
            ll_top_c.setVisibility(View.VISIBLE);
            // At level 2 the empty view is set right away because no request runs; at level 1 it
            // waits for onRequestEnd.
            adapter.setEmptyView(emptyView);
            tv_add.setText("添加子类");
            categoryEntity = (CategoryEntity) getIntent().getSerializableExtra("categoryEntity");
            tv_top_count1.setText(categoryEntity.getTypeName());
            // The children come only from the intent and this screen never reloads them. A change
            // is handled by closing back to level 1 instead.
            list.addAll((List<CategoryEntity>) getIntent().getSerializableExtra("list"));
            // Here tv_top_count2 shows the number of children, while at level 1 loadData writes
            // the top-level count to tv_top_count1.
            tv_top_count2.setText(""+list.size());
            adapter.notifyDataSetChanged();
        } else {
            mPresenter.getCategory(PublicData.getCommercialCode());
        }
    }

    @OnClick({R.id.tv_setting,R.id.tv_add})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting:
                // The settings text renames the parent by opening AddCategoryActivity in edit
                // mode, with type "1" and categoryEntity as the target.
                AddCategoryActivity.start(CategoryListActivity.this,false, "1", categoryEntity,"");
                break;
            case R.id.tv_add:
                String name = "";
                // Adding at level 2 passes the parent, so the new child gets the parent's typeId
                // as its superId. At level 1, categoryEntity is null and the name stays empty.
                if("2".equals(typeLevel)) {
                    name = categoryEntity.getTypeName();
                }
                AddCategoryActivity.start(CategoryListActivity.this,true, typeLevel, categoryEntity,name);
                break;
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data, int type) {
        // Both lists are cleared before refilling, so a reload after an edit does not keep stale
        // or duplicate rows.
        allList.clear();
        list.clear();

        CategoryListEntity entity = (CategoryListEntity) data;
        allList.addAll(entity.getData());
        // Keeps only the level "1" entries. For example, a response with parents A and B and a
        // child C under A yields list [A, B], while allList holds all three.
        list = ListUtils.filter(allList, new ListUtilsHook<CategoryEntity>() {
            @Override
            public boolean test(CategoryEntity b) {
                return "1".equals(b.getTypeLevel());
            }
        });
        if("2".equals(typeLevel)) {
            tv_top_count2.setText(""+list.size());
        } else {
            tv_top_count1.setText(""+list.size());
        }
        adapter.setNewData(list);
    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void loadNoData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the code used by both start helpers in this package. Level 1 refreshes from
        // the server; level 2 forwards RESULT_OK and closes, so after an edit the user lands on
        // level 1, which then reloads.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if("1".equals(typeLevel)) {
                mPresenter.getCategory(PublicData.getCommercialCode());
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

}
