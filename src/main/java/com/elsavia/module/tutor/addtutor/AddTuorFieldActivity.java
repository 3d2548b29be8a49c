/*
 * Expertise step of the add-tutor flow, kept as a growing list of numbered text rows. initView
 * hides the add include, seeds one blank row and attaches a footer; each tap on the footer appends
 * another blank entry and refreshes the adapter so a new row appears. The "next" text opens
 * AddTutorServiceActivity with a plain intent.
 */
package com.elsavia.module.tutor.addtutor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加导师-擅长领域
 *
 */
public class AddTuorFieldActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.include_add)
    LinearLayout include_add;

    @BindView(R.id.rv)
    RecyclerView rv;

    private AddTutorFiledAdapter adapter;
    /**
     * One blank string per row; the list's length decides how many inputs are shown, and the
     * strings themselves are never changed here.
     */
    private List<String> list = new ArrayList<>();

    public void back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.add_tutor_field_layout); // 使用布局xml文件设置Activity界面显示
    }

    @Override
    public void initView() {
        super.initView();
        include_add.setVisibility(View.GONE);  //编辑页面隐藏
        tv_title.setText("添加导师");
        tv_right_text.setText("下一步");
        tv_right_text.setVisibility(View.VISIBLE);

        adapter = new AddTutorFiledAdapter(R.layout.add_tutor_filed_adapter_layout, list);
        // Seeds a single entry so the page opens with row 01 ready for input.
        list.add("");
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);

        View view = getLayoutInflater().inflate(R.layout.tutor_filed_adapter_foot_view, null);
        LinearLayout root_foot = view.findViewById(R.id.root_foot);
        root_foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each footer tap adds exactly one row. notifyDataSetChanged rebinds all rows, and
                // the adapter then gives focus to the last one.
                list.add("");
                adapter.notifyDataSetChanged();
            }
        });
        adapter.addFooterView(view);
    }


    @OnClick(R.id.tv_right_text)
    public void isClick(View view) {
        startActivity(new Intent(this, AddTutorServiceActivity.class));
    }
}
