package com.elsavia.module.view.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetPigenholeEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.view.adapter.SelectProjectAdapter;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目: the shop's projects (ShopProjectFragment) and the client's done projects
 * (DoneProjectFragment) in two tabs. The pages toggle ids in selectId and beans in selectList /
 * selectDoneList; 完成 returns both as "item", a list of GetProjectListEntity.DataBean.
 */
public class SelectProjectActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;

    public String clientId;
    /** detailIds of shop projects and commPigeonholeIds of done projects chosen so far. */
    public ArrayList<String> selectId = new ArrayList<>();
    public List<GetProjectListEntity.DataBean> selectList = new ArrayList<>();
    public List<GetPigenholeEntity.DataBean> selectDoneList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_project_activity_layout);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        super.initView();
        tv_title.setText("选择项目");
        clientId = getIntent().getStringExtra("clientId");
        // Earlier picks come back in "entity"; the pages add their beans as they load them.
        List<GetProjectListEntity.DataBean> old = (List<GetProjectListEntity.DataBean>) getIntent().getSerializableExtra("entity");
        if (old != null) {
            for (GetProjectListEntity.DataBean bean : old) {
                selectId.add(bean.getDetailId());
            }
        }
        my_viewpager.setAdapter(new SelectProjectAdapter(getSupportFragmentManager()));
        my_sliding_tabs.setupWithViewPager(my_viewpager);
    }

    @OnClick(R.id.tv_right_text)
    public void isClick(View v) {
        List<GetProjectListEntity.DataBean> back = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (GetProjectListEntity.DataBean bean : selectList) {
            if (selectId.contains(bean.getDetailId()) && !ids.contains(bean.getDetailId())) {
                ids.add(bean.getDetailId());
                back.add(bean);
            }
        }
        // A done project is booked under its archive id, at the price it was ordered for, with
        // type "1", the index of its tab (shop projects come as type "0").
        for (GetPigenholeEntity.DataBean done : selectDoneList) {
            if (selectId.contains(done.getCommPigeonholeId()) && !ids.contains(done.getCommPigeonholeId())) {
                ids.add(done.getCommPigeonholeId());
                GetProjectListEntity.DataBean bean = new GetProjectListEntity.DataBean();
                bean.setDetailId(done.getCommPigeonholeId());
                bean.setProjectName(done.getProjectName());
                bean.setProjectDuration(done.getProjectDuration());
                bean.setType("1");
                String money = CommonUtils.setEmptyStr(done.getOrderMoney());
                bean.setProductMoney(CommonUtils.isEmpty(money) ? 0 : Double.parseDouble(money));
                back.add(bean);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("item", (Serializable) back);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void back(View v) {
        finish();
    }
}
