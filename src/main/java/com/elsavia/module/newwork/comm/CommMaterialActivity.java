/*
 * Hosts a scrollable tab strip over a ViewPager of CommMaterialAdapter pages. The commercial id
 * and an edit flag are kept in public fields for other code to read.
 */
package com.elsavia.module.newwork.comm;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.LogUtil;
import com.yalantis.ucrop.UCrop;

public class CommMaterialActivity extends BaseActivity {
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private CommMaterialAdapter adapter;
    public String getCommercialId;
    /**
     * True when the intent has no "change" extra. When false, the screen shows the display title
     * and opens the tab given by "po".
     */
    public boolean change;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_material_activity_layout);
        change = getIntent().getBooleanExtra("change", true);
    }

    @Override
    public void initView() {
        super.initView();
        getCommercialId = getIntent().getStringExtra("commId");
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        adapter = new CommMaterialAdapter(getSupportFragmentManager());
        my_viewpager.setAdapter(adapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A limit of 5 with six pages keeps every page alive: from page 0, pages 1 to 5 all fall
        // inside the limit.
        my_viewpager.setOffscreenPageLimit(5);
        tv_title.setText("资料上传及修改");
        // "po" is read only in display mode and is applied after the adapter is set, so it selects
        // a real page; in edit mode the first tab shows.
        if (!change) {
            tv_title.setText("资料展示");
            my_viewpager.setCurrentItem(getIntent().getIntExtra("po", 0));
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 102 is handled, and its cropped path is only logged.
        if (resultCode == RESULT_OK && requestCode == 102) {
            //获取剪切后图片的Uri
            Uri resultUri = UCrop.getOutput(data);
            String uriStr = resultUri.getPath();
            LogUtil.i("onActivityResult", "onActivityResult..uriStr:" + uriStr);
        }
    }

}
