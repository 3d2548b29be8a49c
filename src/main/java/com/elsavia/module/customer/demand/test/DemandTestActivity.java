/*
 * Shows the top-level demand test categories, read from the bundled demand_test_data.json asset,
 * as a list with one icon per row, and opens the content screen for the tapped category. initView
 * parses the asset with Gson into TestingEntity objects and hands them, with the fixed icon array,
 * to DemandTestAdapter. A child click passes the chosen entity as "item". When the screen was
 * started with the "inner" extra, it also forwards that flag and the "entity" customer record, so
 * the next screen can tie its result to that customer. The empty CustomerContract.View callbacks
 * only satisfy the interface.
 */
package com.elsavia.module.customer.demand.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.TestingEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DemandTestActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Replaced by the parsed array in initView; Arrays.asList gives a fixed-size list, so rows can
     * be read but not added or removed.
     */
    private List<TestingEntity> list = new ArrayList<>();
    private DemandTestAdapter adapter;
    /**
     * Picked by row position in DemandTestAdapter: row 0 gets the first icon, row 1 the second,
     * and so on.
     */
    private static final int[] images = new int[]{R.mipmap.menbers_beauty, R.mipmap.menbers_beautiful_body, R.mipmap.menbers_spa,};
    /**
     * Stays an empty record unless "inner" is true; it is only forwarded, never read here.
     */
    private CustomerFileListEntity.DataBean dataBean = new CustomerFileListEntity.DataBean();

    /**
     * Decides whether the customer record is read from the intent and passed on to the content
     * screen.
     */
    private boolean inner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demand_test_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("需求检测");
        inner = getIntent().getBooleanExtra("inner", false);
        if (inner){
            dataBean = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("entity");
        }
        LogUtil.i("insertreport","insertreport inner:"+inner);
        // readLine drops the line breaks, which does not change the JSON meaning because newlines
        // only separate tokens.
        try {
            InputStreamReader isr = new InputStreamReader(getAssets().open("demand_test_data.json"));
            BufferedReader br = new BufferedReader(isr);
            //定义一个StringBuilder对象,存储读取到的每一行字符串
            StringBuilder builder = new StringBuilder();
            //定义一个每次读到的行字符串
            String line;
            //循环读取每一行
            while ((line = br.readLine()) != null) {
                //将读取到的每一行的字符串追加到builder中
                builder.append(line);
            }
            // 关流
            br.close();
            isr.close();

            //声明一个Gson对象,将读取到的数组数据解析
            Gson gson = new Gson();
            //获取最终的字符串数据
            String json = builder.toString();
            //解析json
            TestingEntity[] array = gson.fromJson(json, TestingEntity[].class);
            // Fixed-size view over the parsed array.
            list = Arrays.asList(array);
            LogUtil.i("TestingEntity", "TestingEntity.size" + list.size());
            for (TestingEntity entity : list) {
                Gson gson2 = new Gson();
                LogUtil.i("TestingEntity", "TestingEntity.entity" + gson2.toJson(entity));
            }
        } catch (Exception e) {
            // Any read or parse failure is only logged, and list keeps its empty initial value, so
            // the screen shows no rows instead of crashing.
            e.printStackTrace();
            LogUtil.i("areaEntity", "areaEntity.eeeee" + e.toString());

        }
        // Built after the try block, so the adapter exists even when parsing failed.
        adapter = new DemandTestAdapter(R.layout.demand_test_adapter_layout, list, images);
        RecyclerViewHelper.initRecyclerViewV(DemandTestActivity.this, rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter registers only R.id.root, so this fires for row taps; position
                // indexes list directly because no header is added.
                Intent intent = new Intent(DemandTestActivity.this, DemandTestContentActivity.class);
                // The content screen reads this back with getSerializableExtra("item").
                intent.putExtra("item", (Serializable) list.get(position));
                // Flag and record travel together, so the content screen reads "entity" only when
                // "inner" is set.
                if (inner){
                    intent.putExtra("inner",true);
                    intent.putExtra("entity",dataBean);
                }
                startActivity(intent);
            }
        });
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

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }


    /**
     * Public with a single View parameter, so it can be named as a click handler; it just closes
     * the screen.
     */
    public void back(View view) {
      finish();
    }
}
