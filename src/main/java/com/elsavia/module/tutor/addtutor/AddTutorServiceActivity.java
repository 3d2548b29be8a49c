/*
 * Shows the service-project list for adding a tutor in a swipe-menu RecyclerView. Swiping a row
 * reveals a red delete button that removes that row. A tap on include_add opens
 * SelectServiceActivity for a result. The adapter and the swipe handler share one list instance,
 * so removing an entry and notifying the adapter is what updates the screen. The header texts and
 * the list are set up once in initView.
 */
package com.elsavia.module.tutor.addtutor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.AddTutorServiceEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.tutor.tutorinfo.TutorInfoServiceAdapter;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.divider.SimpleDividerDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AddTutorServiceActivity extends BaseActivity {
    private TutorInfoServiceAdapter adapter;
    @BindView(R.id.rv)
    SwipeMenuRecyclerView rv;
    /**
     * Handed to the adapter by reference, so the delete handler can edit it directly; it must stay
     * the same instance the adapter holds.
     */
    private List<GetProjectListEntity.DataBean> list = new ArrayList<>();
    private AddTutorServiceEntity.addPitcher1 addPitcher1;
    private AddTutorServiceEntity.addPitcher2 addPitcher2;
    @BindView(R.id.tv_top_name)
    TextView tv_top_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies rv, tv_top_name, tv_title, tv_right_text and include_add, which the bound
        // fields and the click handler look up by id.
        setContentView(R.layout.add_tutor_field_layout);
    }


    @Override
    public void initView() {
        super.initView();
        // Fills the header: the title, a right-hand action text made visible, and the section
        // label above the list.
        tv_title.setText("添加导师");
        tv_right_text.setText("完成");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_top_name.setText("服务项目");
        // Uses row layout tutor_info_service_adapter_layout1, unlike the layout
        // SelectServiceActivity passes to the same adapter class.
        adapter = new TutorInfoServiceAdapter(R.layout.tutor_info_service_adapter_layout1, list);
        //侧滑删除
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

                // Builds one delete item for the right-hand menu of every row: 80dp converted to
                // pixels for the width, full row height, and white text on a red background.
                SwipeMenuItem deleteItem = new SwipeMenuItem(AddTutorServiceActivity.this)
                        .setBackgroundColorResource(R.color.red)
                        .setWidth(CommonUtils.dip2px(AddTutorServiceActivity.this, 80))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setText("删除")
                        .setTextColorResource(R.color.white);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Closes the open menu before removing the row, then notifyDataSetChanged rebinds
                // every remaining row instead of animating a single removal.
                menuBridge.closeMenu();
                int adapterPosition = menuBridge.getAdapterPosition();
                // List.remove(int) removes by index, so the adapter position must still match the
                // order of list when the click arrives.
                list.remove(adapterPosition);
                adapter.notifyDataSetChanged();
            }
        };
        rv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rv.setSwipeMenuCreator(mSwipeMenuCreator);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Configuration.ORIENTATION_PORTRAIT is 1, the same value as LinearLayoutManager.VERTICAL,
        // so the rows stack vertically.
        layoutManager.setOrientation(getResources().getConfiguration().ORIENTATION_PORTRAIT);
        rv.setLayoutManager(layoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.addItemDecoration(new SimpleDividerDecoration(this));
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.include_add)
    public void isClick(View v) {
        if (v.getId() == R.id.include_add) {
            // Request code 100 tags the result that comes back when SelectServiceActivity
            // finishes.
            startActivityForResult(new Intent(this, SelectServiceActivity.class), 100);
        }
    }

    /**
     * Closes the screen without returning data. Its public View-parameter signature is the form an
     * android:onClick handler needs.
     */
    public void back(View v) {
        finish();
    }
}
