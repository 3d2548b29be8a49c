/*
 * Screen for knowledge course playback: onCreate sets the layout, and initView sizes a spacer view
 * to the status bar height and writes the intent's "title" extra into the title bar. back(View)
 * just closes the screen.
 */
package com.elsavia.module.knowledge.content;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CommonUtils;
import com.vondear.rxtool.RxBarTool;

/**
 * 功能：知识课程播放Activity
 */
public class Knowledge_videoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mv_view)
    TextView mvView;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.knowledge_videoactivity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        int statusBarHeight = RxBarTool.getStatusBarHeight(this);
        // When the reported height is zero or less, the spacer keeps its layout-defined size;
        // otherwise its height becomes exactly the status bar height, using LinearLayout params.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            mvView.setLayoutParams(sp_params);
        }
        setDoApplyKitKatTranslucency();
        String title = getIntent().getStringExtra("title");
        // A title that CommonUtils.isEmpty treats as empty, including a missing extra, is shown as
        // blank text.
        tv_title.setText(CommonUtils.isEmpty(title) ? "" : title);
    }

    public void back(View v) {
        finish();
    }
}
