/*
 * Shows a titled grid of report images and opens a full-screen photo viewer when one is tapped.
 * The caller supplies everything through start: the title and the image path list travel as Intent
 * extras. initView reads them back, so the two must use the same "title" and "lists" keys. The
 * list that fills the three-column grid is also the list handed to the viewer, so a tapped
 * position indexes straight into it.
 */
package com.elsavia.module.mall.bandhomepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

public class ReportListActivity extends BaseOptimizeFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private ReportListAdapter adapter;

    private ArrayList<String> lists= new ArrayList<>();

    /**
     * Packs the title and image list into the Intent under the keys that initView reads; the
     * context only needs to be able to start activities.
     */
    public static void start(Context activity,String title, ArrayList<String> lists){
        Intent intent =new Intent(activity,ReportListActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("lists",lists);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_list_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();

        tv_title.setText(getIntent().getStringExtra("title"));

        // Replaces the empty default list with the one passed in, and the adapter and click
        // handler both use this same instance.
        lists = getIntent().getStringArrayListExtra("lists");

        adapter = new ReportListAdapter(R.layout.reprot_adapter_layout,lists);
        // Lays the images out three per row, so six paths fill two rows.
        RecyclerViewHelper.initRecyclerViewG(this,rv,adapter,3);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the viewer at the tapped index over the full list, so tapping position 4
                // starts on the fifth image; "save" is set to true here, unlike the comments
                // screen's viewer launch.
                startActivity(new Intent(ReportListActivity.this,ViewPagerPhotoViewActivity.class).putExtra("type",0)
                        .putExtra("position",position).putExtra("save",true)
                        .putStringArrayListExtra("imgList",lists));
            }
        });
    }

    /**
     * Presumably wired from the layout's back button; it just closes the screen.
     */
    public void  back(View v){
        finish();
    }
    @Override
    public void loadData(Object data) {

    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }
}
