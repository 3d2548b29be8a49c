/*
 * Shows one course's catalogue. The course id, title, description and cover path come from the
 * launching Intent, and the presenter is asked for the lessons. Above a tab pager sits an embedded
 * video player. The presenter answers through loadData, which fills the shared lesson list, loads
 * the first lesson into the player and sets the header title. After that, code holding this
 * activity can read the lessons with getList and switch lessons with setVidio. Starting playback
 * reports a view to the presenter, and pausing the screen releases every player.
 */
package com.elsavia.module.knowledge.home.classup;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CoursecatalogEntity;
import com.elsavia.module.discover.DiscoverContract;
import com.elsavia.module.discover.DiscoverModel;
import com.elsavia.module.discover.DiscoverPresenter;
import com.elsavia.module.view.activity.home.CouponPageActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ShareSelectorDialog;
import com.elsavia.shared.widget.MyJiaoZiVideoPlayer;
import com.elsavia.shared.widget.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录
 */

public class KonwledgeOtherDetailActivity extends BaseFrameActivity<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View{
    @BindView(R.id.videoplayer)
    MyJiaoZiVideoPlayer jzVideoPlayerStandard;
    @BindView(R.id.ll_right_share)
    LinearLayout ll_right_share;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ClassDetailAdapter adapter;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    /**
     * Lessons from the catalogue response, filled by loadData and indexed by setVidio, so loadData
     * must have run first.
     */
    private List<CoursecatalogEntity.DataBean> list = new ArrayList<>();
    private String courseId ;
    private String courseDescription ;
    /**
     * Cover image URL from the Intent, shown as the player thumbnail.
     */
    private String path = "";
    /**
     * Used as both the share title and the share text.
     */
    private String title = "" ;
    private StateView stateView;
    private String CoverIcon="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.konwledge_other_detail_layout);

    }
    @Override
    public void initView() {
        super.initView();
        setDoApplyKitKatTranslucency();
        // A missing extra leaves its field null and replaces the "" default.
        courseId = getIntent().getStringExtra("courseId");
        title = getIntent().getStringExtra("title");
        courseDescription = getIntent().getStringExtra("courseDescription");
        path = getIntent().getStringExtra("path");
        LogUtil.i("courseDescription" , "KonwledgeOtherDetailActivity courseDescription:"+courseDescription);
        // The catalogue result comes back through loadData.
        mPresenter.getcourse(courseId);
        // Gives the player an empty source until loadData supplies the first lesson's video.
        jzVideoPlayerStandard.setUp("", 0, "");
        stateView = StateView.inject(this);
        // Unselected tab text is black and selected tab text is pink (252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));

        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        //创建PagerAdapter
        adapter = new ClassDetailAdapter(getSupportFragmentManager() , courseDescription);
        my_viewpager.setAdapter(adapter);
        //将TabLayout和ViewPager绑定在一起
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to three pages on each side alive, so switching tabs does not recreate them.
        my_viewpager.setOffscreenPageLimit(3);
        CouponPageActivity.reflex(my_sliding_tabs);
        jzVideoPlayerStandard.setStartVidioListener(new MyJiaoZiVideoPlayer.mStartVidioListener() {
            @Override
            public void click() {
                // Every start click sends a "couresTime" update for this course to the presenter.
                mPresenter.updatecourse(KonwledgeOtherDetailActivity.this , "couresTime" , courseId);
            }
        });
        }
    @OnClick({R.id.iv_back, R.id.ll_right_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The share link is built from the course id and the current token, and it uses the
            // title as its heading and body.
            case R.id.ll_right_share:
                //分享
                String shareUrl = "https://www.shop.example/shop/knowledge.html?courseId=" + courseId + "&tokenCode=" + PublicData.getToken();
                String tilte = title;
                String content = tilte;
                String shareUrlImg = CoverIcon;
                new ShareSelectorDialog(this, shareUrl, tilte, content, shareUrlImg).show();
                break;
        }
    }
    @Override
    public void loadData(Object data) {
        // Only catalogue responses are handled, and a String result falls into an empty branch.
        // addAll appends, so a second response adds its lessons after the first ones. An empty
        // catalogue makes list.get(0) throw IndexOutOfBoundsException.
        if (data instanceof CoursecatalogEntity) {
            List<CoursecatalogEntity.DataBean> dataBean = ((CoursecatalogEntity) data).getData();
            list.addAll(dataBean);
            // The player gets the first lesson's video with no title, and the header shows that
            // lesson's title.
            jzVideoPlayerStandard.setUp(list.get(0).getVideoPath(), 0, "");
            tvTitle.setText(list.get(0).getCourseTitle());
            jzVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The thumbnail comes from the cover path extra, not from the lesson.
            GlideUtil.loadImageView(this , path , jzVideoPlayerStandard.thumbImageView);
            // Posts an event tagged with this class name through the presenter's RxManager.
            mPresenter.mRxManager.post("KonwledgeOtherDetailActivity" , "");
        } else if (data instanceof String) {


        }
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
    public void onRequestError(String msg) {
    }
    @Override
    public void onRequestEnd() {
    }
    @Override
    public void onInternetError() {
    }

    @Override
    public void onBackPressed() {
        // JZVideoPlayer.backPress returns true when the player handled Back itself, for example by
        // leaving fullscreen. In that case the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every playing video whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
    public List<CoursecatalogEntity.DataBean>  getList(){
        return  list;
    }

    /**
     * Replaces the source with the lesson at position, titled with that lesson's title, and starts
     * playing at once. position must be within list.
     */
    public void setVidio(int position){
        jzVideoPlayerStandard.setUp(list.get(position).getVideoPath(), 0, list.get(position).getCourseTitle());
        jzVideoPlayerStandard.startVideo();
    }
}
