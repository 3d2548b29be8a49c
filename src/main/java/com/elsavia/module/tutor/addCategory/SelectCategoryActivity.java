/*
 * Shows a two-pane category picker. The left pane lists entries whose typeLevel is "1", and the
 * right pane lists entries whose superId equals the selected left entry's typeId. initView builds
 * both adapters and asks the presenter for the category list. loadData fills allList and derives
 * both panes, with the right pane starting on the first parent's children. Tapping a parent
 * re-filters the right pane, and the confirm text returns the chosen child's typeId and typeName,
 * plus the parent's name, to the caller through setResult.
 */
package com.elsavia.module.tutor.addCategory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.elsavia.shared.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择品类类目
 */
public class SelectCategoryActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.rv_left)
    RecyclerView rv_left;

    @BindView(R.id.rv_right)
    RecyclerView rv_right;


    private CategoryLeftAdapter leftAdapter;
    private CategoryRightAdapter rightAdapter;
    /**
     * Flat list as received from the presenter; both panes are filtered out of it rather than
     * fetched separately.
     */
    private List<CategoryEntity> allList = new ArrayList<>(); //所有数据
    private List<CategoryEntity> leftList = new ArrayList<>();      //一级分类
    private List<CategoryEntity> rightList = new ArrayList<>();     //二级分类
    /**
     * Starts the picker with request code 166, so the caller's onActivityResult must check that
     * code before reading the typeId, typeName and superName extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectCategoryActivity.class);
        activity.startActivityForResult(intent, 166);
    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.select_category_activity_layout); // 使用布局xml文件设置Activity界面显示
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("选择项目类别");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        // The adapters are built over the current list objects, but later filtering assigns new
        // lists to leftList and rightList, so setNewData is what hands those lists to the
        // adapters.
        leftAdapter = new CategoryLeftAdapter(R.layout.category_left_adapter_layout, leftList);
        rightAdapter = new CategoryRightAdapter(R.layout.category_right_adapter_layout, rightList);

        RecyclerViewHelper.initRecyclerViewV(this, rv_left, leftAdapter);
        RecyclerViewHelper.initRecyclerViewV(this, rv_right, rightAdapter);

        //点击某一个一级菜单
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the parent that is already selected does nothing, so the current child
                // choice survives; any other parent rebuilds the right pane.
                if (position != leftAdapter.getSelect_position()) {
                    rightList.clear();
                    //筛选出对应一级下面的二级类别
                    rightList = ListUtils.filter(allList, new ListUtilsHook<CategoryEntity>() {
                        @Override
                        public boolean test(CategoryEntity b) {
                            // Keeps every entry whose superId equals the typeId of the parent at
                            // the tapped position; entries from any level can match, since allList
                            // is not split by level.
                            return leftList.get(position).getTypeId().equals(b.getSuperId());
                        }
                    });
                    // Child selection goes back to row 0 because the old index may not exist under
                    // the new parent. For example, index 3 under a parent with 5 children would
                    // point past the end of a 2-child list.
                    rightAdapter.setSelect_position(0);
                    rightAdapter.setNewData(rightList);
                    leftAdapter.setSelect_position(position);
                }
            }
        });

        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records the index; the choice is read when the confirm text is tapped.
                rightAdapter.setSelect_position(position);
            }
        });

        // The request is keyed by the commercial code, and its response comes back through
        // loadData.
        mPresenter.getCategory(PublicData.getCommercialCode());
    }


    @Override
    public void loadData(Object data, int type) {
        // Casts without checking the type argument, and appends to allList, so a second delivery
        // would add duplicates to both panes.
        CategoryListEntity entity = (CategoryListEntity) data;
        allList.addAll(entity.getData());
        //筛选出所有一级分类
        leftList = ListUtils.filter(allList, new ListUtilsHook<CategoryEntity>() {
            @Override
            public boolean test(CategoryEntity b) {
                // Constant-first equals means an entry with a null typeLevel is simply left out.
                return "1".equals(b.getTypeLevel());
            }
        });

        // With no parents there is nothing to match children against, so rightList keeps its
        // previous contents, which are empty on the first load.
        if (leftList.size() > 0) {
            //筛选出默认一级下面的二级类别
            rightList = ListUtils.filter(allList, new ListUtilsHook<CategoryEntity>() {
                @Override
                public boolean test(CategoryEntity b) {
                    return leftList.get(0).getTypeId().equals(b.getSuperId());
                }
            });

        }

        // Pushes the freshly filtered list objects into the adapters so both panes redraw.
        leftAdapter.setNewData(leftList);
        rightAdapter.setNewData(rightList);
    }

    @Override
    public void loadNoData() {

    }


    /**
     * 提交点击事件
     *
     * @param view
     */
    @OnClick(R.id.tv_right_text)
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                // An empty right pane means there is no child to return, so a toast is shown and
                // the picker stays open.
                if (rightList.size() > 0) {
                    Intent intent = new Intent();
                    // The child comes from the right adapter's selected index and the parent from
                    // the left adapter's. typeId is passed as is, while both names go through
                    // CommonUtils.setEmptyStr.
                    intent.putExtra("typeId",rightList.get(rightAdapter.getSelect_position()).getTypeId());
                    intent.putExtra("typeName", CommonUtils.setEmptyStr(rightList.get(rightAdapter.getSelect_position()).getTypeName()));
                    intent.putExtra("superName", CommonUtils.setEmptyStr(leftList.get(leftAdapter.getSelect_position()).getTypeName()));
                    // RESULT_OK, followed by finish, delivers this intent to the activity that
                    // opened the picker for result, for example through start.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.error("请选择项目");
                }
                break;
        }
    }
}
