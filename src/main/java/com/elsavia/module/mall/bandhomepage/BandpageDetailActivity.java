/*
 * Detail page for one course: a cover image sits on top, with a tab bar and a pager below that
 * BandpageDetailAdapter builds from the course id and description. The page listens on the
 * presenter's RxManager for the BandpageDetailLogFragment event. A GdEntity.DataBean swaps the
 * cover for the video player and plays that item's catalog content; any other object brings the
 * cover back. A back press goes to the video player first, and pausing releases all videos.
 */
package com.elsavia.module.mall.bandhomepage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GdEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.view.activity.home.CouponPageActivity;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.MyJiaoZiVideoPlayer;
import com.elsavia.shared.widget.StateView;

import rx.functions.Action1;

public class BandpageDetailActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.videoplayer)
    MyJiaoZiVideoPlayer jzVideoPlayerStandard;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    /**
     * Holds the StateView that StateView.inject attaches to this activity in initView.
     */
    private StateView stateView;
    private BandpageDetailAdapter adapter;
    private String courseId;
    private String courseDescription;


    /**
     * The extra keys must match those read in initView; coverIcon is used only for the first image
     * load.
     */
    public static void start(Activity activity,String courseId,String courseDescription,String coverIcon){
        Intent intent=new Intent(activity,BandpageDetailActivity.class);
        intent.putExtra("courseId",courseId);
        intent.putExtra("courseDescription",courseDescription);
        intent.putExtra("coverIcon",coverIcon);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.konwledge_other_detail_layout);
    }


    @Override
    public void initView() {
        super.initView();
        setDoApplyKitKatTranslucency();
        stateView = StateView.inject(this);
        courseId = getIntent().getStringExtra("courseId");
        courseDescription = getIntent().getStringExtra("courseDescription");
        // The page starts on the cover image. INVISIBLE keeps the player's space in the layout, so
        // swapping to video later doesn't shift the views around it.
        iv_top.setVisibility(View.VISIBLE);
        jzVideoPlayerStandard.setVisibility(View.INVISIBLE);
        GlideUtil.loadImageViewLoding(this,getIntent().getStringExtra("coverIcon"), iv_top, R.drawable.default_image, R.drawable.default_image);
        // Unselected tabs are black and the selected one is rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        adapter = new BandpageDetailAdapter(getSupportFragmentManager(), courseDescription,courseId);
        my_viewpager.setAdapter(adapter);
        // The pager gets its adapter first, so setupWithViewPager can build the tabs from that
        // adapter's pages.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        my_viewpager.setOffscreenPageLimit(3);
        CouponPageActivity.reflex(my_sliding_tabs);
        // Events are keyed by the string "BandpageDetailLogFragment", and a sender must post under
        // that same key for this handler to run.
        mPresenter.mRxManager.on("BandpageDetailLogFragment", new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof GdEntity.DataBean) {
                    GdEntity.DataBean bean = (GdEntity.DataBean) o;
                    LogUtil.i("BandpageDetailLogFragment"," content:"+(bean.getCatalogContent())+" title:"+bean.getCourseTitle());
                    iv_top.setVisibility(View.INVISIBLE);
                    jzVideoPlayerStandard.setVisibility(View.VISIBLE);
                    // The catalog content is passed as the video source, and the course title
                    // replaces the page title before playback starts.
                    jzVideoPlayerStandard.setUp(bean.getCatalogContent(), 0, "");
                    tvTitle.setText(bean.getCourseTitle());
                    jzVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    jzVideoPlayerStandard.startVideo();
                } else {
                    // Any other event object switches back to the cover image and hides the
                    // player.
                    iv_top.setVisibility(View.VISIBLE);
                    jzVideoPlayerStandard.setVisibility(View.INVISIBLE);

                }
            }
        });
    }
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void loadData(Object data, int type) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every video on pause stops playback once the page leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
